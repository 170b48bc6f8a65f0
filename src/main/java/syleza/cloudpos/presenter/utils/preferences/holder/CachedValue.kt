/*
 * Base for the preference delegates: one volatile field, where null means the value is not loaded
 * yet.
 */
package syleza.cloudpos.presenter.utils.preferences.holder

abstract class CachedValue<T : Any> {

    @Volatile
    private var mCached: T? = null

    protected fun getCached(): T? = mCached

    protected fun setCached(value: T?) {
        mCached = value
    }
}
