/*
 * Screen contract for a file download that reports progress in bytes with a speed, then either
 * success with the file or failure.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpView
import java.io.File

interface DownloadView : MvpView {
    fun showDownloadSuccess(dstFile: File)
    fun updateProgress(byteCount: Long, contentLength: Long, speed: Long)
    fun showDownloadFailed()
}
