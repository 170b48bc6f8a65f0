/*
 * Shows a service agreement that the user must tick before continuing. The close icon dismisses
 * it. Confirm opens ScanLeaveShopBarcodeDialog in the parent fragment's child FragmentManager,
 * then dismisses this dialog. The tappable checked text and the check box mirror each other in
 * both directions. Every handler reads mBinding, which is assigned only in onCreateView, so
 * initView must run after the view is created.
 */
package com.syleza.selfservice.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.AgreementDialogBinding
import syleza.cloudpos.presenter.mvp.MvpPresenter

class ScanLeaveShopAgreementDialog: BaseNewLeakDialogFragment() {

    private lateinit var mBinding: AgreementDialogBinding

    companion object{
        const val TAG = "ScanLeaveShopAgreementDialog"
    }

    override fun getPresenter(): MvpPresenter<*>? = null

    override fun getRootViewId(): Int = LayoutResources.dialog_scan_levae_shop_agreement

    override fun initView() {
        initEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        mBinding = AgreementDialogBinding.bind(view)

        return view
    }

    private fun initEvent(){
        doubleClickFilter(mBinding.closeIcon){
            dismiss()
        }
        doubleClickFilter(mBinding.agreementCheckedText){
            // Flips the text first, then copies its state to the box. The box's listener then
            // writes the same value back to the text, so the two settle without looping.
            mBinding.agreementCheckedText.isChecked = !mBinding.agreementCheckedText.isChecked
            mBinding.agreementCheckBox.isChecked = mBinding.agreementCheckedText.isChecked
        }
        // Covers taps on the box itself, keeping the text in step.
        mBinding.agreementCheckBox.setOnCheckedChangeListener{ compoundButton, isChecked ->
            mBinding.agreementCheckedText.isChecked = isChecked
        }
        doubleClickFilter(mBinding.confirmButton){
            // Confirmation is refused until the box is ticked; only a toast dialog is shown.
            if(!mBinding.agreementCheckBox.isChecked){
                showToastDialog("请仔细阅读服务协议并确认后方可进行下一步操作！")
                return@doubleClickFilter
            }

            val barcode = ScanLeaveShopBarcodeDialog()
            // requireParentFragment throws IllegalStateException if this dialog was not hosted by
            // a fragment.
            barcode.show(requireParentFragment().childFragmentManager)

            // Dismissed only after the barcode dialog has been handed to the parent's manager.
            dismiss()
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
                // The window is the size from ScreenUtils.getAppScreenWidth() and ScreenUtils.getAppScreenHeight() reduced by the same margin in each
                // direction.
                val margin = ConvertUtils.dp2px(240F)
                // For example, at density 2.0 the margin is 480 px, so a 1080 px wide screen gives
                // a 600 px wide window.
                lp.width = ScreenUtils.getAppScreenWidth() - margin
                lp.height = ScreenUtils.getAppScreenHeight() - margin
                attributes = lp
            }
        }
    }

    fun show(supportFragmentManager: FragmentManager){
        show(supportFragmentManager, TAG)
    }
}
