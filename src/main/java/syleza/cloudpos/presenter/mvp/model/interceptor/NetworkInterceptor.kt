/*
 * Logs each HTTP exchange through AppLogger. It applies per-request timeouts taken from custom
 * request headers, proceeds down the chain, and queues a record pairing the request text (URL plus
 * form fields) and its start time with a summary of the response. Responses for two bypassed paths
 * are returned unlogged. Otherwise the record notes an exception, an empty body, a non-gzip
 * encoding, a binary body, or the decoded text. The body is read only from a clone of OkHttp's
 * buffered source, so the caller still receives the full, unconsumed response.
 */
package syleza.cloudpos.presenter.mvp.model.interceptor

import syleza.cloudpos.presenter.utils.AppLogger

import java.io.EOFException
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer
import okio.GzipSource

/**
 * 网络连接拦截器
 */
object NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.headers()

        var timedChain = chain
        // Each header value is parsed as milliseconds, and a non-numeric value makes toInt throw
        // before the request is sent. The chain is reassigned each time so all three overrides
        // accumulate.
        headers["NETWORK_CONNECT_TIMEOUT"]?.apply { timedChain = timedChain.withConnectTimeout(this.toInt(), TimeUnit.MILLISECONDS) }
        headers["NETWORK_READ_TIMEOUT"]?.apply { timedChain = timedChain.withReadTimeout(this.toInt(), TimeUnit.MILLISECONDS) }
        headers["NETWORK_WRITE_TIMEOUT"]?.apply { timedChain = timedChain.withWriteTimeout(this.toInt(), TimeUnit.MILLISECONDS) }

        // Built before proceeding so it is available to the failure log below.
        val requestContent = getRequestContent(request)
        val requestTime = Date()
        val response: Response
        try {
            response = timedChain.proceed(request)
        } catch (ex: Exception) {
            // 请求异常记录日志
            AppLogger.queuePairRecords("请求报文： $requestContent", requestTime, null, null, "返回报文： 请求异常：" + ex.message, null, null, "\r\n")
            // Rethrown after logging so callers still see the original failure.
            throw ex
        }

        val relativeUrl = response.request().url().encodedPath()
        if (isBypassedUrl(relativeUrl)) {
            return response
        }

        if (!response.hasBody()) { // 空内容
            AppLogger.queuePairRecords("请求报文： $requestContent", requestTime, null, null,
                "返回报文： PromisesBody", null, null, "\r\n")
            return response
        }

        // 内容经过加密则不再记录，内容无字符串则显示字节大小
        if (isEncoded(response.headers())) {
            AppLogger.queuePairRecords("请求报文： $requestContent", requestTime, null, null,
                "返回报文： encoded body omitted", null, null, "\r\n")
            return response
        }

        val responseBody = response.body()
        val source = responseBody!!.source()
        // Buffers the whole body in memory. The buffer is then only cloned or copied, never read,
        // so the downstream reader still gets every byte.
        source.request(java.lang.Long.MAX_VALUE)

        var buffer = source.buffer()
        if ("gzip".equals(response.headers()["Content-Encoding"], true)) {
            // Decompresses a clone into a fresh buffer used only for logging; the response keeps
            // its compressed bytes.
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            }
        }
        val contentType = responseBody.contentType()
        val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        // Example: a body starting with a NUL byte is judged binary, and only its size is logged.
        if (!isPlainText(buffer)) {
            AppLogger.queuePairRecords("请求报文： $requestContent", requestTime, null, null,
                "返回报文： (binary ${buffer.size()}-byte body omitted)", null, null, "\r\n")
            return response
        }
        // contentLength is -1 when unknown, so only an explicitly zero-length body skips the text
        // log.
        if (responseBody.contentLength() != 0L) {
            val readString = buffer.clone().readString(charset)

            AppLogger.queuePairRecords("请求报文： $requestContent", requestTime, null, null, "返回报文： $readString", null, null, "\r\n")
        }

        return response
    }

    /**
     * 获取请求报文
     * [request] 请求报文
     */
    private fun getRequestContent(request: Request): String {
        var requestContent = request.url().toString()
        val requestBody = request.body()
        if ("GET" != request.method() && requestBody is FormBody && requestBody.size() > 0) {
            val namesAndValues = ArrayList<Pair<String, String>>()
            for (i in 0 until requestBody.size()) {
                namesAndValues.add(requestBody.encodedName(i) to requestBody.encodedValue(i))
            }
            if (!requestContent.contains("?")) {
                requestContent += "?"
            }
            val parametersContent = namesAndValues.joinToString("&") {
                "${it.first}=${it.second}"
            }
            requestContent += parametersContent
        }
        return requestContent
    }

    /**
     * 不记录请求的连接
     * [url] 请求地址
     */
    private fun isBypassedUrl(url: String): Boolean {
        return url.endsWith("/ExchangeService/get") || url.endsWith("/SystemService/ShopRegister")
    }

    /** Returns true if the body uses an encoding other than identity or gzip. */
    private fun isEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"] ?: return false
        return !contentEncoding.equals("identity", ignoreCase = true) &&
                !contentEncoding.equals("gzip", ignoreCase = true)
    }

    /** Returns truth if the body is likely to be text. */
    private fun isPlainText(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Checks at most 64 bytes and 16 code points; a 10-byte body is copied whole.
            val byteCount = if (buffer.size() < 64) buffer.size() else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }
}
