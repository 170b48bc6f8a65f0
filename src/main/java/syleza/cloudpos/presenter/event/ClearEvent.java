/*
 * Carries no data; only its type tells receivers what happened.
 */
package syleza.cloudpos.presenter.event;

public class ClearEvent {
}
