/*
 * Displays a QR code for a barcode string delivered through the BarcodeDisplayView callbacks, and
 * closes itself after a 20-second countdown. Tapping the image resets the countdown and asks the
 * presenter to load the barcode again. A successful load hides the refresh layout and draws the QR
 * bitmap. A failed load or encoding error reveals the refresh layout and shows a tip instead. The
 * countdown is a chain of one-second coroutines that run only while the dialog is showing;
 * mCountDown is shared between that chain and the main-thread click handler.
 */
package com.syleza.selfservice.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.selfservice.view.BarcodeDisplayView
import app.selfservice.view.BarcodeLoadView
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.b_selfservicepresenter.mvp.presenter.BarcodePresenter
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.RefreshBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import syleza.cloudpos.presenter.mvp.MvpPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanLeaveShopBarcodeDialog: BaseNewLeakDialogFragment(), BarcodeDisplayView {

    lateinit var mBinding: RefreshBinding
    /**
     * Seconds left before auto-close; the image tap resets it to 20.
     */
    private var mCountDown: Int = 20

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun getRootViewId(): Int = LayoutResources.dialog_scan_levae_shop_barcode


    companion object{
        const val TAG = "ScanLeaveShopBarcodeDialog"
    }

    private val mPresenter: BarcodeLoadView = BarcodePresenter()

    override fun initView() {
        initEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        mBinding = RefreshBinding.bind(view)

        return view
    }

    private fun initEvent(){
        doubleClickFilter(mBinding.closeIcon){
            dismiss()
        }
        doubleClickFilter(mBinding.barcodeText){
            dismiss()
        }
        doubleClickFilter(mBinding.barcodeImage){
            // Only the counter is reset; the running chain picks up the new value on its next
            // tick, so no second chain starts.
            mCountDown = 20
            mPresenter.loadBarcode()
        }

        startCountDown()
    }

    // Ticks once per second; closes the dialog when the countdown reaches zero
    @SuppressLint("SetTextI18n")
    fun startCountDown(){
        // Each launch waits one second and decrements. At zero it dismisses; otherwise it updates
        // the label on the main thread and launches the next tick. Starting from 20, the first
        // label shows 19, and the twentieth tick reaches 0 and dismisses. The chain ends once the
        // dialog is no longer showing.
        GlobalScope.launch {
            delay(1000)

            mCountDown--
            if(mCountDown <= 0){
                withContext(Dispatchers.Main){
                    // Any exception from dismiss is caught and printed rather than propagated out
                    // of the coroutine.
                    try {
                        dismiss()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }else if (dialog?.isShowing == true){
                //变更线程,运行主线程否则会崩溃
                withContext(Dispatchers.Main){
                    mBinding.barcodeText.text = "返回首页（${mCountDown}）"

                    startCountDown()
                }
            }
        }

    }

    override fun doInitFirst() {
        mContext = activity
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.run {
            val window = dialog.window
            window?.apply {
                val lp = attributes
                // Fixed size in dp converted to pixels, independent of the screen size.
                lp.width = ConvertUtils.dp2px(960F)
                lp.height = ConvertUtils.dp2px(1440F)
                attributes = lp
            }
        }
    }

    fun show(supportFragmentManager: FragmentManager){
        show(supportFragmentManager, TAG)
    }

    override fun showBarcode(barcode: String) {
        mBinding.refreshLayout.visibility = View.GONE

        try {
            // Encodes into a 500 by 500 module matrix; set modules become opaque black and the
            // rest opaque white.
            val result: BitMatrix = QRCodeWriter().encode(barcode, BarcodeFormat.QR_CODE, 500, 500)
            val pixels = IntArray(500 * 500)
            for (y in 0..499) {
                for (x in 0..499) {
                    if (result.get(x, y)) {
                        // Row-major index; for example, x 3, y 2 maps to 2 * 500 + 3 = 1003.
                        pixels[y * 500 + x] = 0xff000000.toInt()
                    } else pixels[y * 500 + x] = 0xffffffff.toInt()
                }
            }
            val bmp: Bitmap = Bitmap.createBitmap(pixels, 500, 500, Bitmap.Config.RGB_565)
            mBinding.barcodeImage.setImageBitmap(bmp)
        } catch (e: WriterException) {
            // Encoding failures take the same path as load failures, revealing the refresh layout.
            showLoadBarcodeFailed("二维码加载失败，失败原因（${e.message}）,请点击中间二位码区域尝试刷新！")
            e.printStackTrace()
        }
    }

    override fun showLoadBarcodeFailed(tip: String) {
        // Makes the refresh area visible again before showing the tip.
        mBinding.refreshLayout.visibility = View.VISIBLE
        showTips(tip)
    }
}
