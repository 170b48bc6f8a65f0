/*
 * Lets the user pick a date range and resend the bills in it. Confirming checks both time fields,
 * shows a loading state and asks the presenter to count bills in the range. The presenter answers
 * through onQueryCount, which either reports that nothing was found or, in exchange mode, launches
 * the database retransfer. Completion arrives later as a ReUploadFinishEvent on the event bus,
 * which clears the loading state and shows a completion tip; event bus registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.syleza.selfservice.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.selfservice.view.BillRetransmitPresenter as RetransmitPresenter
import app.selfservice.view.RetransmitView
import com.blankj.utilcode.util.ConvertUtils
import com.syleza.b_selfservicepresenter.mvp.presenter.CountPresenter
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.RetransmitBillDialogBinding
import com.syleza.selfservice.widget.DateTimePickerDialog
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.event.ReUploadFinishEvent
import syleza.cloudpos.presenter.exchange.ExchangeConfig
import syleza.cloudpos.presenter.exchange.ExchangeLauncher
import syleza.cloudpos.presenter.utils.DateUtils
import syleza.cloudpos.presenter.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RetransmitBillDialog : BaseNewLeakDialogFragment(),RetransmitView {
    companion object {
        const val TAG = "RetransmitBillDialog"
    }

    /**
     * Created on first access; the same instance is handed out by getPresenter and receives the
     * count request.
     */
    private val mPresenter: RetransmitPresenter by lazy {
        CountPresenter()
    }

    private lateinit var mBinding: RetransmitBillDialogBinding

    override fun getPresenter(): MvpPresenter<*> {
        return mPresenter
    }

    override fun getRootViewId() = LayoutResources.dialog_frag_retransmit_bill

    /**
     * Both fields hold "yyyy-MM-dd HH:mm:ss" text written by initView or the pickers; each failed
     * check shows a tip and returns before any request is made.
     */
    private fun doConfirm() {
        if (mBinding.startTimeView.text.isNullOrEmpty()) {
            showTipsNow("请选择开始时间！")
            return
        }
        if (mBinding.endTimeView.text.isNullOrEmpty()) {
            showTipsNow("请选择结束时间！")
            return
        }
        val startTime = mBinding.startTimeView.text.toString()
        val endTime = mBinding.endTimeView.text.toString()

        // A negative result from DateUtils.compareDates stops here, before the loading state is
        // shown.
        if (DateUtils.compareDates(startTime, endTime) < 0) {
            showTipsNow("开始时间不能大于结束时间！")
            return
        }
        // The loading state stays up until onQueryCount or the finish event dismisses it.
        showLoadingNow("正在查询单据...")
        mPresenter.countByDateRange(startTime, endTime)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Needed so onReUploadFinishEventListener receives events; onDestroy undoes it.
        EventBusUtils.registerIfNotRegistered(this)
        mBinding.closeIcon.setOnClickListener {
            dismiss()
        }
        doubleClickFilter(mBinding.confirmButton) {
            doConfirm()
        }
        // The defaults cover all of today, from 00:00:00 to 23:59:59, and both pickers append the
        // same fixed times, so only the date part ever changes.
        mBinding.startTimeView.setText("${DateUtils.formatNow("yyyy-MM-dd")} 00:00:00")
        mBinding.endTimeView.setText("${DateUtils.formatNow("yyyy-MM-dd")} 23:59:59")
        doubleClickFilter(mBinding.startTimeView){
            // Only dateOnly is used, so a picked start always falls at the beginning of its day
            // and a picked end at its last second.
            DateTimePickerDialog(mContext).showPicker{
                dateOnly, timeOnly ->
                mBinding.startTimeView.setText("$dateOnly 00:00:00")
            }
        }
        doubleClickFilter(mBinding.endTimeView){
            DateTimePickerDialog(mContext).showPicker{
                dateOnly, timeOnly ->
                mBinding.endTimeView.setText("$dateOnly 23:59:59")
            }
        }
    }

    override fun doInitFirst() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mBinding is lateinit, so reading it before this bind runs throws; the !! throws if the
        // base class returns no view.
        return super.onCreateView(inflater, container, savedInstanceState)!!.also {
            mBinding = RetransmitBillDialogBinding.bind(it)
        }
    }

    override fun onDestroy() {
        EventBusUtils.unregisterIfRegistered(this)
        super.onDestroy()
    }

    override fun onQueryCount(count: Long, startTime: String, endTime: String) {
        // Zero or negative counts end the flow here with a tip and no retransfer.
        if (count <= 0) {
            dismissLoadingNow()
            showTipsNow("没查询到该时间段的单据！")
        } else {
            showLoadingNow("正在重传单据，请稍后...")

            // The retransfer is only launched in exchange mode; its loading message is cleared by
            // the ReUploadFinishEvent handler.
            if (ExchangeConfig.isExchangeMode()) {
                ExchangeLauncher.startDbRetransfer(requireContext(), startTime, endTime)
            }
        }
    }

    /**
     * Delivered on the main thread because it changes dialog UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReUploadFinishEventListener(event: ReUploadFinishEvent) {
        dismissLoadingNow()
        showTipsNow("重传单据完成！")
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // Runs after super.onStart so the dialog window exists; the transparent background lets
        // the layout draw its own shape, and the width is fixed at 870dp converted to pixels while
        // the height wraps content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val lp = window.attributes
        lp.width = ConvertUtils.dp2px(870f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    /**
     * Uses TAG as the fragment tag so the instance can be found in the manager.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

}
