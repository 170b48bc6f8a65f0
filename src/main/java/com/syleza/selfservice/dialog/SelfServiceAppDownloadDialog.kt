/*
 * Offers an app download in a dialog that cannot be cancelled. The update button hides the choice
 * buttons, shows progress views and a cancel-download button, and starts the presenter's download
 * of mUrl. The presenter then reports back through updateProgress, showDownloadFailed and
 * showDownloadSuccess. A failure restores the original buttons so the user can try again. On
 * success a package-added receiver is registered on the application context, the APK install is
 * started and the dialog finishes. The receiver launches a newly added package when it matches one
 * of two fixed names other than this app's own, and it is unregistered when the Lifecycle given to
 * the constructor reaches ON_DESTROY.
 */
package com.syleza.selfservice.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.selfservice.view.DownloadView
import com.blankj.utilcode.util.AppUtils
import com.syleza.b_selfservicepresenter.mvp.presenter.ApkDownloadPresenter
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.StringIds
import com.syleza.selfservice.lib.binding.DownloadProgressBinding
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.FileUtils2
import java.io.File

/**
 * @param mUrl 应用下载地址
 */
class SelfServiceAppDownloadDialog(private val mLifecycle: Lifecycle, private val mUrl: String) : BaseNewLeakDialogFragment(), DownloadView {
    /**
     * Bound in onCreateView; initView and the presenter callbacks read views through it.
     */
    private lateinit var mBinding: DownloadProgressBinding
    private val mPresenter = ApkDownloadPresenter()

    override fun getPresenter(): MvpPresenter<*> {
        return mPresenter
    }

    override fun getRootViewId(): Int {
        return LayoutResources.dialog_app_update
    }

    override fun initView() {
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // buttons or after a successful download.
        isCancelable = false

        // Hides the choice buttons and shows the progress views before the presenter starts
        // downloading mUrl.
        doubleClickFilter(mBinding.tvUpdate) {
            mBinding.tvCancel.visibility = View.GONE
            mBinding.childDivider1.visibility = View.GONE
            mBinding.tvUpdate.visibility = View.GONE
            mBinding.tvCancelDownload.visibility = View.VISIBLE

            mBinding.progressBar.visibility = View.VISIBLE
            mBinding.tvDownloadSize.visibility = View.VISIBLE
            mBinding.tvDownloadRate.visibility = View.VISIBLE
            mPresenter.download(mUrl)
        }

        doubleClickFilter(mBinding.tvCancel) {
            finish()
        }

        // The presenter is told to cancel before the dialog finishes.
        doubleClickFilter(mBinding.tvCancelDownload) {
            mPresenter.cancel()
            finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DownloadProgressBinding.bind(view!!)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Adds FLAG_ALT_FOCUSABLE_IM and a transparent window background, so only the inflated
            // layout is drawn; the size wraps the content.
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
    }

    /**
     * Registers on the application context rather than the dialog, so the receiver keeps working
     * after finish(). Package-added broadcasts carry a package: data URI, so the filter needs that
     * scheme or nothing matches. Unregistering is tied to the outer mLifecycle's ON_DESTROY.
     */
    fun register() {
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        AppContextHolder.getAppContext().registerReceiver(mInstallListener, filter)

        mLifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AppContextHolder.getAppContext().unregisterReceiver(mInstallListener)
                }
            }
        })
    }

    /**
     * Puts the buttons back as they were before the download started.
     */
    override fun showDownloadFailed() {
        showTips("应用下载失败, 请确认网络正常后再试！")

        mBinding.progressBar.visibility = View.GONE
        mBinding.tvDownloadSize.visibility = View.GONE
        mBinding.tvDownloadRate.visibility = View.GONE
        mBinding.tvCancelDownload.visibility = View.GONE

        mBinding.tvCancel.visibility = View.VISIBLE
        mBinding.childDivider1.visibility = View.VISIBLE
        mBinding.tvUpdate.visibility = View.VISIBLE
    }

    override fun showDownloadSuccess(apkFile: File) {
        // The receiver is registered before AppUtils.installApp is handed the file, so an install that finishes
        // quickly is still seen.
        register()
        AppUtils.installApp(apkFile)
        finish()
    }

    override fun updateProgress(downloaded: Long, total: Long, speed: Long) {
        val downloadSize = FileUtils2.formatFileSize(downloaded)
        val totalSize = FileUtils2.formatFileSize(total)
        // The speed is multiplied by 1000 before formatting; for example, 2048 is formatted as
        // 2048000.
        val downloadRate = FileUtils2.formatFileSize(speed * 1000)

        mBinding.tvDownloadSize.text = getString(StringIds.download_size_template, downloadSize, totalSize)
        mBinding.tvDownloadRate.text = getString(StringIds.download_rate_template, downloadRate)

        // The percentage is computed with integer division, e.g. 512 of 2048 gives 25; a zero or
        // unknown total gives 0.
        val progress = if (total > 0L) (downloaded * 100 / total).toInt() else 0
        mBinding.progressBar.progress = progress
    }

    /**
     * 监听应用安装
     */
    private var mInstallListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // For a package: URI the scheme-specific part is the package name; a broadcast missing
            // its data, that part or its action is ignored.
            val data = intent.data ?: return
            val packageName = data.schemeSpecificPart ?: return
            val action = intent.action ?: return

            // A broadcast about this app's own package is ignored.
            if (AppContextHolder.getAppContext().packageName == packageName) {
                return
            }

            if (Intent.ACTION_PACKAGE_ADDED == action) {
                // 只针对自助服务主体程序监听
                if ("com.syleza.cloudpos.selfservice" == packageName || "com.syleza.selfservice" == packageName) {
                    AppUtils.launchApp(packageName)
                }
            }
        }
    }

    companion object {
        const val TAG = "SelfServiceAppDownloadDialog"
    }
}
