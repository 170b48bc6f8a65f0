/*
 * An empty class with no fields or methods, so its instances carry no state.
 */
package syleza.cloudpos.presenter.bean.db.local;

public class LocalDbStub {

}
