/*
 * Shows a settings dialog with four tab labels (title, weight, remote open door, print) that each
 * swap a different settings page into one container. The current tab is tracked only by the
 * `isSelected` flags on those four views. Exactly one flag is true after any tab handler runs.
 * `onCreateView` must assign `mBinding` before `initView`, which reads it to select the title tab
 * and load the common settings page. The weight tab is shown or hidden once, when the click
 * handlers are installed, from the exchange configuration.
 */
package com.syleza.selfservice.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.fragment.commonsettings.CommonSettingsFragment
import com.syleza.selfservice.fragment.commonsettings.PrintSettingsFragment
import com.syleza.selfservice.fragment.commonsettings.RemoteOpenDoorSettingsFragment
import com.syleza.selfservice.fragment.commonsettings.WeighSettingsFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds
import com.syleza.selfservice.lib.binding.HardWareSettingDialogBinding
import syleza.cloudpos.presenter.exchange.ExchangeConfig
import syleza.cloudpos.presenter.mvp.MvpPresenter

/**
 * `mIsFromRegister` is passed on to every `CommonSettingsFragment` this dialog creates, both at
 * start and when the title tab is clicked again.
 */
class SelfSettingDialogFragment(private var mIsFromRegister: Boolean = false) :
     BaseNewLeakDialogFragment() {

    /**
     * Bound in `onCreateView`; any access before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mBinding : HardWareSettingDialogBinding

    /**
     * This dialog has no presenter of its own.
     */
    override fun getPresenter(): MvpPresenter<*>? {
        return null
    }

    override fun doInitFirst() {
        mContext = activity
    }

    override fun getRootViewId(): Int {
        return LayoutResources.dialog_frag_setting
    }

    override fun initView() {
        // Marking the title tab selected first matches the page loaded next, and makes its own
        // click handler ignore a repeat click.
        mBinding.titleText.isSelected = true
        showFragment(CommonSettingsFragment(mIsFromRegister))
        initEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState);
        // Relies on the base class returning a non-null view; a null view would throw here.
        mBinding = HardWareSettingDialogBinding.bind(view!!)
        return view;
    }

    /**
     * `replace` removes whatever page is in `fly_container`, so only one settings page is attached
     * at a time; `commit` schedules the change rather than running it immediately.
     */
    private fun showFragment(fragment: Fragment) {
        val fragmentManager = childFragmentManager
        val tr = fragmentManager.beginTransaction()
        tr.replace(ViewIds.fly_container, fragment)
        tr.commit()
    }

    private fun initEvent() {
        // The weight tab is visible only when exchange mode is off and the weight setting is
        // enabled; with exchange mode on it stays `GONE` whatever the setting says.
        val exchangeMode = ExchangeConfig.isExchangeMode()
        if (!exchangeMode && ExchangeConfig.getShowWeightSetting()) {
            mBinding.weightText.visibility = View.VISIBLE
        } else {
            mBinding.weightText.visibility = View.GONE
        }
        doubleClickFilter(mBinding.closeIcon) { dismiss() }
        // Each tab handler returns early if its tab is already selected, so the page is not
        // rebuilt. Otherwise it clears the other three flags, selects itself, hides the soft
        // keyboard left open by the old page, then loads its page.
        doubleClickFilter(mBinding.titleText) {
            if (mBinding.titleText.isSelected) {
                return@doubleClickFilter
            }
            mBinding.weightText.isSelected = false
            mBinding.remoteOpenDoorText.isSelected = false
            mBinding.printText.isSelected = false
            mBinding.titleText.isSelected = true
            KeyboardUtils.hideSoftInput(requireActivity())
            showFragment(CommonSettingsFragment(mIsFromRegister))
        }
        // Same pattern as the title tab, loading the weighing settings page.
        doubleClickFilter(mBinding.weightText) {
            if (mBinding.weightText.isSelected) {
                return@doubleClickFilter
            }
            mBinding.titleText.isSelected = false
            mBinding.remoteOpenDoorText.isSelected = false
            mBinding.printText.isSelected = false
            mBinding.weightText.isSelected = true
            KeyboardUtils.hideSoftInput(requireActivity())
            showFragment(WeighSettingsFragment())
        }
        // Same pattern, loading the remote open door settings page.
        doubleClickFilter(mBinding.remoteOpenDoorText) {
            if (mBinding.remoteOpenDoorText.isSelected) {
                return@doubleClickFilter
            }
            mBinding.titleText.isSelected = false
            mBinding.weightText.isSelected = false
            mBinding.printText.isSelected = false
            mBinding.remoteOpenDoorText.isSelected = true
            KeyboardUtils.hideSoftInput(requireActivity())
            showFragment(RemoteOpenDoorSettingsFragment())
        }
        // Same pattern, loading the print settings page.
        doubleClickFilter(mBinding.printText) {
            if (mBinding.printText.isSelected) {
                return@doubleClickFilter
            }
            mBinding.titleText.isSelected = false
            mBinding.weightText.isSelected = false
            mBinding.remoteOpenDoorText.isSelected = false
            mBinding.printText.isSelected = true
            KeyboardUtils.hideSoftInput(requireActivity())
            showFragment(PrintSettingsFragment())
        }
    }

    override fun onStart() {
        super.onStart()
        // `dialog` and its window may be null, so the size is only applied when both exist.
        val window = dialog?.window
        window?.run {
            //下面的代码是用于设置Dialog的宽度和高度。
            val layoutParams = attributes
            // The sizes are given in dp and converted to pixels; for example, at a density of 2.0,
            // 860×1260 dp becomes 1720×2520 px.
            layoutParams.width = ConvertUtils.dp2px(860f) // 宽度
            layoutParams.height = ConvertUtils.dp2px(1260f) // 高度
            attributes = layoutParams
        }
    }

    companion object {
        const val TAG = "SelfSettingDialogFragment"
    }


}
