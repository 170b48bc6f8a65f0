/*
 * Lets the user choose between two exchange modes and whether to show a weight setting, saving
 * both to ExchangeConfig only when confirm is pressed. initView wires the listeners first and then
 * loads the stored values into the controls, so the listeners lay out the weight-setting views to
 * match. The radio choice shows or hides those views, and the checkbox moves the overlay's top
 * constraint.
 */
package com.syleza.selfservice.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds
import com.syleza.selfservice.lib.binding.WeightSettingBinding
import syleza.cloudpos.presenter.exchange.ExchangeConfig
import syleza.cloudpos.presenter.mvp.MvpPresenter

class ExchangeModeDialog : BaseNewLeakDialogFragment() {
    companion object {
        const val TAG = "ExchangeModeDialog"
    }

    private lateinit var mBinding : WeightSettingBinding

    override fun getRootViewId(): Int = LayoutResources.dialog_exchange_mode

    override fun initView() {
        mBinding.closeImage.setOnClickListener {
            dismiss()
        }

        // The rb_db button saves mode 0 and any other choice saves 1; the checkbox state is saved
        // with it, while closing saves nothing.
        doubleClickFilter(mBinding.confirmButton) {
            if (mBinding.modeGroup.checkedRadioButtonId == ViewIds.rb_db) {
                ExchangeConfig.setExchangeMode(0)
            } else {
                ExchangeConfig.setExchangeMode(1)
            }
            ExchangeConfig.setShowWeightSetting(mBinding.weightSettingCheckBox.isChecked)

            dismiss()
        }

        mBinding.modeGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            if (checkedId == ViewIds.rb_db) {
                mBinding.run {
                    weightSettingText.visibility = View.GONE
                    weightSettingCheckBox.visibility = View.GONE
                    overlay.visibility = View.GONE
                }
            } else {
                mBinding.run {
                    weightSettingText.visibility = View.VISIBLE
                    weightSettingCheckBox.visibility = View.VISIBLE
                    overlay.visibility = View.VISIBLE
                }
            }
        }

        mBinding.weightSettingCheckBox.setOnCheckedChangeListener { _, b ->
            (mBinding.overlay.layoutParams as ConstraintLayout.LayoutParams).run {
                // Setting -1 clears the other top constraint, so checked places the overlay below
                // cb_show_weight_setting and unchecked aligns its top with that view's top.
                if (b) {
                    topToTop = -1
                    topToBottom = ViewIds.cb_show_weight_setting
                    // Reassigning layoutParams makes the changed constraint take effect.
                    mBinding.overlay.layoutParams = this
                } else {
                    topToTop = ViewIds.cb_show_weight_setting
                    topToBottom = -1
                    mBinding.overlay.layoutParams = this
                }
            }
        }

        // Set after the listeners so these calls run them whenever they change the state.
        mBinding.weightSettingCheckBox.isChecked = ExchangeConfig.getShowWeightSetting()

        // A true isExchangeMode selects rb_db, otherwise rb_net.
        if (ExchangeConfig.isExchangeMode()) {
            mBinding.modeGroup.check(ViewIds.rb_db)
        } else {
            mBinding.modeGroup.check(ViewIds.rb_net)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the parent returns no view; mBinding must be bound here before initView
        // uses it.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        mBinding = WeightSettingBinding.bind(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Clears the background to transparent, adds FLAG_ALT_FOCUSABLE_IM and fixes the width at
        // 870dp in pixels with the height following the content.
        dialog?.window?.run {
            //去掉后父类Dialog的默认底色
            setBackgroundDrawable(ColorDrawable(0))

            addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            //设置自定义宽高
            val params = attributes
            params.width = ConvertUtils.dp2px(870f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    /**
     * No presenter is used; all state goes through ExchangeConfig.
     */
    override fun getPresenter(): MvpPresenter<*>? = null

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }
}
