/*
 * Keeps the session's user, cloud store and register client in memory fields backed by CacheHelper
 * entries. Registration flags and the registration time are read and written directly in the
 * key-value store. Each cached getter returns the field when it is set and otherwise loads from
 * the cache; each setter updates both.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient
import syleza.cloudpos.presenter.bean.entity.User
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import syleza.cloudpos.presenter.utils.KeyValueStore

/**
 * 会话相关
 */
object SessionStore : CacheHelper() {

    private var userField : User? = null

    private var cloudStoreField: CloudStore? = null

    private var registerClientField: RegisterClient? = null

    /**
     * Both the fields and the cache entries must be cleared, since a getter returns a non-null
     * field without reading the cache. tag_register_time is not among the removed keys, so
     * registerTime is kept.
     */
    @JvmStatic
    fun clearSession() {
        userField = null
        cloudStoreField = null
        registerClientField = null
        removeCache("db_login_tag")
        removeCache("cloudClient")
        removeCache("User")
        removeCache("register_tag")
        removeCache("demo_register_tag")
    }

    /**
     * The cloud store and register client stay as they are.
     */
    @JvmStatic
    fun clearUser() {
        userField = null
        removeCache("User")
    }

    @JvmStatic
    var registerClient: RegisterClient?
        get() {
            // A null result from the cache is stored in the field too, so every read goes back to
            // the cache until a value exists.
            return registerClientField ?: getCache("db_login_tag", RegisterClient::class.java)
                .also {
                    registerClientField = it
                }
        }
        set(value) {
            registerClientField = value
            putCache("db_login_tag", value)
        }

    @JvmStatic
    var isDemoRegistered: Boolean
        get() = KeyValueStore.getBoolean("demo_register_tag", false)
        set(value) = KeyValueStore.putBoolean("demo_register_tag", value)

    @JvmStatic
    var isRegistered: Boolean
        get() = KeyValueStore.getBoolean("register_tag", false)
        set(value) = KeyValueStore.putBoolean("register_tag", value)

    @JvmStatic
    var registerTime: String
        get() = KeyValueStore.getString("tag_register_time", "")
        set(value) {
            KeyValueStore.putString("tag_register_time", value)
        }

    @JvmStatic
    var cloudStore: CloudStore?
        get() {
            return cloudStoreField ?: getCache(
                "cloudClient",
                CloudStore::class.java
            ).also {
                cloudStoreField = it
            }
        }
        set(value) {
            cloudStoreField = value
            putCache("cloudClient", value)
        }

    @JvmStatic
    var user: User?
        get() {
            return userField ?: getCache(
                "User",
                User::class.java
            ).also {
                userField = it
            }
        }
        set(value) {
            userField = value
            putCache("User", value)
        }

}
