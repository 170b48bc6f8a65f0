/*
 * Creates and caches Retrofit instances for the app's backends, each bound to an address held in
 * NetworkConfig, and hands out typed service proxies from them. getInstance first fills any unset
 * service addresses from ParamConfigDao, then builds a key from the base URL, those addresses and
 * a timeout. It returns the wrapper stored under that key, building it under lock when absent.
 * OkHttp clients are shared through the companion's clientCache by timeout, so every wrapper
 * reuses one 60-second and one 30-second client. getInstanceForUrl switches the base URL and
 * evicts wrappers whose key contains the old one.
 */
package syleza.cloudpos.presenter.mvp.model

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.util.SparseArray
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import syleza.cloudpos.presenter.dao.ParamConfigDao
import syleza.cloudpos.presenter.mvp.model.interceptor.HttpLoggingInterceptor
import syleza.cloudpos.presenter.mvp.model.interceptor.NetworkInterceptor
import syleza.cloudpos.presenter.converter.gson.GsonConverterFactory
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.UrlUtils
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText
import syleza.cloudpos.presenter.utils.http.ResourceNotFoundInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Instances come only from the companion's factories; init reads the NetworkConfig addresses as
 * they stand at construction.
 */
class ApiWrapper private constructor(baseUrl: String) {

    private val mainRetrofit: Retrofit
    private val localRetrofit: Retrofit
    private val apiServiceRetrofit: Retrofit
    private val memberServiceRetrofit: Retrofit
    private val couponsServiceRetrofit: Retrofit
    private val dbRetrofit: Retrofit
    private val uploadRetrofit: Retrofit
    private val payRetrofit: Retrofit
    private val storeApiRetrofit: Retrofit
    private val selfStoreRetrofit: Retrofit
    private val devRetrofit: Retrofit

    init {
        // Timeouts are in seconds: the 60-second client serves most backends, and the 30-second
        // one serves pay, store API and self-store.
        val clientMain = createClient(60)
        val clientPay = createClient(30)

        mainRetrofit = createRetrofit(clientMain, baseUrl)

        // An app service address still empty here falls back to the global base URL; dbAddress
        // instead falls back to a fixed host.
        if (NetworkConfig.appServiceAddress.isEmpty()) {
            NetworkConfig.appServiceAddress = NetworkConfig.baseUrl
        }
        if (NetworkConfig.dbAddress.isEmpty()) {
            NetworkConfig.dbAddress = "http://app.service-one.example:9632"
        }
        localRetrofit = createRetrofit(clientMain, NetworkConfig.appServiceAddress)
        apiServiceRetrofit = createRetrofit(clientMain, NetworkConfig.apiServiceAddress)
        memberServiceRetrofit = createRetrofit(clientMain, NetworkConfig.memberServiceAddress)
        couponsServiceRetrofit = createRetrofit(clientMain, NetworkConfig.couponsServiceAddress)
        dbRetrofit = createRetrofit(clientMain, NetworkConfig.dbAddress)
        uploadRetrofit = createRetrofit(clientMain, NetworkConfig.uploadBaseUrl)
        payRetrofit = createRetrofit(clientPay, NetworkConfig.payGatewayAddress)
        storeApiRetrofit = createRetrofit(clientPay, NetworkConfig.storeApiAddress)
        selfStoreRetrofit = createRetrofit(clientPay, NetworkConfig.selfStoreAddress)
        devRetrofit = createRetrofit(clientMain, "http://192.168.1.79:36")
    }

    /**
     * Connect and read timeouts share one value; since clientCache lives in the companion, a
     * client built here serves every later wrapper asking for that timeout.
     */
    private fun createClient(timeout: Int): OkHttpClient {
        // 使用 SparseArray 缓存不同超时时间的 client，key 为超时时间（秒）
        val cached = clientCache[timeout]
        if (cached != null) return cached

        return synchronized(lock) {
            // 双重检查锁定
            clientCache[timeout] ?: run {
                val builder = OkHttpClient.Builder()
                    .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(timeout.toLong(), TimeUnit.SECONDS)

                // Application interceptors run in the order added: NetworkInterceptor first, the
                // body logger on debug-signed builds next, ResourceNotFoundInterceptor last.
                builder.addInterceptor(NetworkInterceptor)
                if (DeviceInfo.helper.isDebugSigned(AppContextHolder.getAppContext())) {
                    val logging = HttpLoggingInterceptor().apply {
                        setLevel(HttpLoggingInterceptor.Level.BODY)
                    }
                    builder.addInterceptor(logging)
                }
                builder.addInterceptor(ResourceNotFoundInterceptor)
                builder.dns(Ipv4FallbackDns)

                val client = builder.build()
                // 缓存 client
                clientCache.put(timeout, client)
                client
            }
        }
    }

    /**
     * Each Retrofit parses JSON with a fresh Gson and accepts RxJava 2 return types such as
     * Observable.
     */
    private fun createRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(buildBaseUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
        return retrofit
    }

    private fun buildBaseUrl(baseUrl: String): String =
        if (!UrlUtils.isValidUrl(baseUrl))
            "http://$baseUrl/"
        else
            baseUrl

    fun <T> createMainService(services: Class<T>): T {
        return mainRetrofit.create(services)
    }

    fun <T> createLocalService(services: Class<T>): T {
        return localRetrofit.create(services)
    }

    fun <T> createCouponsService(services: Class<T>): T {
        return couponsServiceRetrofit.create(services)
    }

    fun <T> createMemberService(services: Class<T>): T {
        return memberServiceRetrofit.create(services)
    }

    fun <T> createSelfStoreService(services: Class<T>): T {
        return selfStoreRetrofit.create(services)
    }

    fun <T> createPayService(services: Class<T>): T {
        return payRetrofit.create(services)
    }

    fun <T> createStoreApiService(services: Class<T>): T {
        return storeApiRetrofit.create(services)
    }

    fun <T> createDbService(services: Class<T>): T {
        return dbRetrofit.create(services)
    }

    companion object {
        private var baseUrl: String = NetworkConfig.baseUrl
        /**
         * Keyed by buildCacheKey output, so changing any address in the key yields a new wrapper;
         * old entries stay until getInstanceForUrl evicts them.
         */
        private val wrapperMap: HashMap<String, ApiWrapper> = hashMapOf()
        private val clientCache = SparseArray<OkHttpClient>()
        private val lock = Any()

        /**
         * Besides building the key, lazily fills each empty NetworkConfig service address from
         * ParamConfigDao, falling back to NetworkConfig.baseUrl when the stored value is null or
         * fails isNotEmptyText, so later calls find them already set. With the default timeout the
         * key reads like base,app,api,member,coupons,upload,db,60.
         */
        private fun buildCacheKey(url: String, timeoutSeconds: Int = 60): String {
            // Created at most once per call, by the first branch that needs it, and reused through
            // ensureDao.
            var paramConfigDao: ParamConfigDao? = null
            if (NetworkConfig.appServiceAddress.isEmpty()) {
                NetworkConfig.appServiceAddress = NetworkConfig.baseUrl
                paramConfigDao = ensureDao(null)
                NetworkConfig.appServiceAddress =
                    paramConfigDao.getAppServiceAddress().let { value ->
                        if (value?.isNotEmptyText() == true) value else NetworkConfig.baseUrl
                    }
            }
            if (NetworkConfig.apiServiceAddress.isEmpty()) {
                paramConfigDao = ensureDao(paramConfigDao)
                NetworkConfig.apiServiceAddress = paramConfigDao.getApiServiceAddress().let { value ->
                    if (value?.isNotEmptyText() == true) value else NetworkConfig.baseUrl
                }
            }
            if (NetworkConfig.memberServiceAddress.isEmpty()) {
                paramConfigDao = ensureDao(paramConfigDao)
                NetworkConfig.memberServiceAddress = paramConfigDao.getMemberServiceAddress().let { value ->
                    if (value?.isNotEmptyText() == true) value else NetworkConfig.baseUrl
                }
            }
            if (NetworkConfig.couponsServiceAddress.isEmpty()) {
                NetworkConfig.couponsServiceAddress =
                    ensureDao(paramConfigDao).getCouponServiceAddress().let { value ->
                        if (value?.isNotEmptyText() == true) value else NetworkConfig.baseUrl
                    }
            }
            return listOf(
                url,
                NetworkConfig.appServiceAddress,
                NetworkConfig.apiServiceAddress,
                NetworkConfig.memberServiceAddress,
                NetworkConfig.couponsServiceAddress,
                NetworkConfig.uploadBaseUrl,
                NetworkConfig.dbAddress,
                timeoutSeconds.toString()
            ).joinToString(",")
        }

        private fun ensureDao(paramConfigDao: ParamConfigDao?): ParamConfigDao {
            return paramConfigDao ?: ParamConfigDao()
        }

        /**
         * Reports false when there is no context, no ConnectivityManager or no active network;
         * otherwise returns the active network's isAvailable flag.
         */
        @SuppressLint("MissingPermission")
        private fun isNetworkAvailable(context: Context?): Boolean {
            return context?.let {
                val connectivityManager = ContextCompat.getSystemService(it, ConnectivityManager::class.java)
                val networkInfo = connectivityManager?.activeNetworkInfo
                networkInfo?.isAvailable
            } ?: false
        }

        /**
         * Only shows a toast; getInstance carries on regardless.
         */
        private fun checkNetwork() {
            if (!isNetworkAvailable(AppContextHolder.getAppContext())) {
                ToastUtils.showShort("当前网络不可用")
            }
        }

        /**
         * The second read inside lock makes callers that miss together store one wrapper per key.
         */
        @JvmStatic
        fun getInstance(): ApiWrapper {
            checkNetwork()
            // Must run before construction because it fills the addresses the init block reads.
            val key = buildCacheKey(baseUrl)
            return wrapperMap[key] as ApiWrapper? ?: synchronized(lock) {
                wrapperMap[key] as ApiWrapper? ?: ApiWrapper(baseUrl).also {
                    wrapperMap[key] = it
                }
            }
        }

        /**
         * A blank URL or the current one skips straight to getInstance. Otherwise keys containing
         * the old base plus a comma are dropped: with base a, the key
         * a,app,api,member,coupons,upload,db,60 goes.
         */
        @JvmStatic
        fun getInstanceForUrl(url: String): ApiWrapper {
            if (url.isNotEmptyText() && url != baseUrl) {
                val oldBaseUrl = "$baseUrl,"
                val oldWrappers = mutableListOf<String>()
                for (key in wrapperMap.keys) {
                    if (key.contains(oldBaseUrl)) { //移除掉baseUrl不同的实例
                        oldWrappers.add(key)
                    }
                }
                for (key in oldWrappers) {
                    wrapperMap.remove(key)
                }
                baseUrl = url  //这里对url赋值，会导致baseUrl不在指定synchronized区域内，转为getInstance中分配对象时获取生效
            }
            return getInstance()
        }
    }
}
