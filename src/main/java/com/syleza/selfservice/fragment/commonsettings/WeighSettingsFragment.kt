/*
 * Edits the weight-barcode settings cached in WeightBarcodeParser. initView maps the cached style
 * string to a format-spinner position and shows the identifier in the prefix input. A commit tap
 * maps the position back to a style string and stores both fields in the same cached object. The
 * two mappings must stay mirror images, or a saved style would reopen at a different position.
 */
package com.syleza.selfservice.fragment.commonsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syleza.selfservice.mvp.contract.settings.WeighSettingsPresenter
import com.syleza.b_selfservicepresenter.mvp.presenter.serialport.ReportPresenter
import com.syleza.selfservice.base.BaseNewLeakFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.PluCodeSettingBinding
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView
import syleza.cloudpos.presenter.utils.WeightBarcodeParser

class WeighSettingsFragment : BaseNewLeakFragment(), MvpView {

    private lateinit var mBinding : PluCodeSettingBinding

    private val weighSettingsPresenter: WeighSettingsPresenter = ReportPresenter()

    override fun getRootViewId(): Int = LayoutResources.fragment_weigh_settings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding = PluCodeSettingBinding.bind(view!!)
        return view
    }

    override fun initView() {
        val cachedSettings = WeightBarcodeParser.getCachedSettings()

        val style = cachedSettings.style
        // An unknown style and "13位金额码" both land on position 0. saveWeighSettings turns position
        // 0 back into "13位金额码".
        val index = when(style) {
            "18位重量+金额码" -> 2
            "18位重量+单价码" -> 3
            "18位单价+重量码" -> 4
            "18位单价+18位金额+重量码" -> 5
            "13位重量码" -> 1
            else -> 0
        }
        mBinding.formatSpinner.setSelection(index);
        mBinding.prefixInput.setText(cachedSettings.identifier);
        // Places the cursor after the restored prefix.
        mBinding.prefixInput.setSelection(mBinding.prefixInput.text.toString().length);

        bindClickListeners()
    }

    // ========== 事件绑定 ==========
    private fun bindClickListeners() {
        doubleClickFilter(mBinding.commitButton) {
            saveWeighSettings()
        }
    }

    private fun saveWeighSettings() {
        // The cached object is fetched again and mutated in place, so fields other than identifier
        // and style keep their values when it is stored back.
        val settings = WeightBarcodeParser.getCachedSettings()
        val style = when (mBinding.formatSpinner.selectedItemPosition) {
            0 -> "13位金额码"
            1 -> "13位重量码"
            2 -> "18位重量+金额码"
            3 -> "18位重量+单价码"
            4 -> "18位单价+重量码"
            5 -> "18位单价+18位金额+重量码"
            else -> "13位金额码"
        }
        // The prefix is stored exactly as typed, with no check, and an empty value is accepted.
        settings.identifier = mBinding.prefixInput.text.toString();
        settings.style = style
        WeightBarcodeParser.setCachedSettings(settings)
        showTips("设置保存成功！")
    }

    override fun getPresenter(): MvpPresenter<*>? = weighSettingsPresenter
}
