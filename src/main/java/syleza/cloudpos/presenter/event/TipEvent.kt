/*
 * Mutable holder for optional tip text, which stays null until it is set.
 */
package syleza.cloudpos.presenter.event

class TipEvent {
    var tip: String? = null
}
