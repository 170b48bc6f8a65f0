/*
 * Replaces each response body with a ProgressResponseBody tagged with the request URL. Progress is
 * reported as the caller reads the body, not when intercept returns. Status and headers come from
 * the original response unchanged.
 */
package syleza.cloudpos.presenter.exchange

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 进度拦截器，用于监听文件下载进度。
 */
class ProgressInterceptor(private val progressListener: ProgressListener) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(
                ProgressResponseBody(
                    chain.request().url().toString(),
                    originalResponse.body()!!,
                    progressListener
                )
            )
            .build()
    }
}
