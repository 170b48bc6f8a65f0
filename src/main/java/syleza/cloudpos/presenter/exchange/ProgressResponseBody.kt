/*
 * Wraps a ResponseBody so that every read through source() reports cumulative progress. source()
 * wraps the delegate's source in a counting ForwardingSource once and caches the buffered result,
 * so all reads share one counter. Content length and type come straight from the delegate.
 */
package syleza.cloudpos.presenter.exchange

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

/**
 * 进度响应主体类，扩展 ResponseBody 类，用于在响应主体读取过程中跟踪和报告下载进度。
 */
class ProgressResponseBody(
    private val url: String,
    private val responseBody: ResponseBody,
    private val progressListener: ProgressListener
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            // The wrapper is built only once; a second wrapper would restart its count at zero.
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()))
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            private var bytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesReadNow = super.read(sink, byteCount)
                // A return of -1 means end of stream and adds nothing. For example, reads of 8192,
                // 100 and -1 report 8192, 8292 and 8292, with done true only on the last.
                bytesRead += if (bytesReadNow != -1L) bytesReadNow else 0L
                // contentLength() can be -1 when the length is unknown, so listeners must handle
                // that before computing a percentage.
                progressListener.onProgress(
                    url,
                    bytesRead,
                    responseBody.contentLength(),
                    bytesReadNow == -1L
                )
                return bytesReadNow
            }
        }
    }
}
