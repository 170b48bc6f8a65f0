/*
 * An OkHttp interceptor that passes every response through unchanged but watches for ones whose
 * final URL ends in /Error/404. On a match it records the URL originally requested and starts a
 * background refresh of the network configuration through ParamConfigDao.
 */
package syleza.cloudpos.presenter.utils.http

import syleza.cloudpos.presenter.dao.ParamConfigDao
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 描述: 服务器返回404时重新初始化APP参数
 */
object ResourceNotFoundInterceptor : Interceptor {

    private var notFoundUrl: String? = ""

    private fun reInitAppAddress() {
        GlobalScope.launch {
            ParamConfigDao().refreshNetworkConfig()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val originalResponse = chain.proceed(originalRequest)

        try {
            // The response's request is the last one sent, after any redirects, so this URL can
            // differ from originalRequest when the server redirected to its error page.
            val uri = originalResponse.request().url().toString()
            if (uri.endsWith("/Error/404")) {
                notFoundUrl = originalRequest.url().toString()
                reInitAppAddress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return originalResponse
    }

    fun getLastNotFoundUrl(): String {
        return notFoundUrl ?: ""
    }
}
