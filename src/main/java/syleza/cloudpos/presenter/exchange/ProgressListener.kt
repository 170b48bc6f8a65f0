/*
 * Callback receiving cumulative bytes read, total length and an end flag per URL.
 */
package syleza.cloudpos.presenter.exchange

/**
 * 进度监听器接口，用于监听文件下载进度变化。
 */
interface ProgressListener {
    fun onProgress(url: String, bytesRead: Long, contentLength: Long, done: Boolean)
}
