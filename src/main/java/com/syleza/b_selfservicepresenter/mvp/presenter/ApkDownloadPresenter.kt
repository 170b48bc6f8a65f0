/*
 * Downloads a file over HTTP into the device download directory as a randomly named .apk, and
 * reports progress, smoothed speed, success or failure to an attached DownloadView. download
 * resets the speed-tracking fields, builds a fresh OkHttpClient whose progress interceptor feeds
 * those fields, and enqueues the request; the response callback then streams the body to disk.
 * cancel only raises a flag, which both the progress listener and the copy loop poll, so it takes
 * effect at the next progress event or buffer read.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import android.os.SystemClock

import app.selfservice.view.DownloadView

import com.blankj.utilcode.util.ThreadUtils

import syleza.cloudpos.presenter.exchange.ProgressInterceptor
import syleza.cloudpos.presenter.exchange.ProgressListener
import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.model.interceptor.HttpLoggingInterceptor
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.FileUtils
import syleza.cloudpos.presenter.utils.UuidGenerator

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ApkDownloadPresenter : BasePresenter<DownloadView>(), MvpPresenter<DownloadView> {

    /**
     * Smoothed speed in bytes per millisecond, because the raw rate divides a byte delta by an
     * elapsedRealtime delta; zero means no sample has been taken yet.
     */
    private var speed: Long = 0
    /**
     * Byte count and clock reading at the last report; a zero in either one makes the next
     * progress event the new baseline.
     */
    private var lastBytes: Long = 0
    private var lastTimeMillis: Long = 0
    /**
     * Set by cancel and cleared by the copy loop once it has deleted the partial file; while it is
     * true, progress events are dropped.
     */
    private var cancelled: Boolean = false

    /**
     * Builds a new client for each download, with a 10 s connect timeout, a 15 s read timeout, a
     * network-level progress interceptor and an application-level logging interceptor.
     */
    private fun buildHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        interceptor.apply { level = HttpLoggingInterceptor.Level.BODY }
        return OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(ProgressInterceptor(object : ProgressListener {
                    override fun onProgress(url: String, bytesRead: Long, contentLength: Long, done: Boolean) {
                        if (cancelled) {
                            return
                        }

                        // First event after download resets the fields: record the baseline and
                        // report at once with whatever speed is stored.
                        if (lastBytes == 0L || lastTimeMillis == 0L) {
                            lastBytes = bytesRead
                            lastTimeMillis = SystemClock.elapsedRealtime()
                            reportProgress(lastBytes, contentLength, speed)
                        } else {
                            val timeNow = SystemClock.elapsedRealtime()
                            val timeDiff = timeNow - lastTimeMillis
                            // Limits reports to at most one per second; events in between change
                            // none of the fields.
                            if (timeDiff > 1000) {
                                val bytesDiff = bytesRead - lastBytes
                                // For example, 300000 bytes over 1500 ms gives 200.
                                val currentSpeed = bytesDiff / timeDiff
                                // 平滑计算下载速度
                                speed = if (speed == 0L) currentSpeed else (currentSpeed + speed * 3) / 4
                                lastBytes = bytesRead
                                lastTimeMillis = timeNow
                                reportProgress(lastBytes, contentLength, speed)
                            }
                        }
                    }
                }))
                .addInterceptor(interceptor)
                .build()
    }

    /**
     * Posts to the UI thread so the view is touched only there; the null-safe call skips the
     * update when no view is attached.
     */
    private fun reportProgress(bytesRead: Long, contentLength: Long, speed: Long) {
        ThreadUtils.runOnUiThread {
            run {
                view?.updateProgress(bytesRead, contentLength, speed)
            }
        }
    }

    private fun showDownloadSuccessOnUi(apkFile: File) {
        view?.showDownloadSuccess(apkFile)
    }

    private fun showDownloadFailedOnUi() {
        view?.showDownloadFailed()
    }

    // 取消
    fun cancel() {
        // Only sets the flag; the running transfer notices it at its next read.
        this.cancelled = true
    }

    // 下载
    fun download(url: String) {
        // Clears the speed state so that the first progress event of this download becomes a fresh
        // baseline; cancelled is not reset here.
        speed = 0
        lastBytes = 0
        lastTimeMillis = 0

        val call = buildHttpClient().newCall(Request.Builder().url(url).get().build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                ThreadUtils.runOnUiThread { showDownloadFailedOnUi() }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    var input: InputStream? = null
                    var output: FileOutputStream? = null
                    try {
                        val buffer = ByteArray(8192)
                        input = body!!.byteStream()

                        // A random UUID under the download directory gives each download its own
                        // file name.
                        val fileName = DeviceInfo.getDownloadDir2(AppContextHolder.appContext) + UuidGenerator.generateUuid()
                        val apkFile = File("$fileName.apk")
                        output = FileOutputStream(apkFile)

                        do {
                            // read returns -1 at end of stream, which ends the loop; the cancel
                            // check comes after a successful read, so that chunk is discarded.
                            val length = input.read(buffer)
                            if (length == -1) {
                                break
                            }

                            if (cancelled) {
                                input.close()
                                // Clearing the flag lets a later download run; the partial file is
                                // deleted, and neither success nor failure is reported.
                                cancelled = false
                                FileUtils.deleteFile(apkFile)
                                return
                            }

                            output.write(buffer, 0, length)
                        } while (true)

                        if (!cancelled) {
                            onDownloadSuccess(apkFile)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        input?.close()
                        output?.close()
                        onDownloadFailed()
                    }
                } else {
                    // A non-2xx status or a missing body is reported the same way as a transport
                    // failure.
                    onDownloadFailed()
                }
            }

            // 下载成功
            private fun onDownloadSuccess(apkFile: File) {
                ThreadUtils.runOnUiThread { showDownloadSuccessOnUi(apkFile) }
            }

            // 下载失败
            private fun onDownloadFailed() {
                ThreadUtils.runOnUiThread { showDownloadFailedOnUi() }
            }
        })
    }
}
