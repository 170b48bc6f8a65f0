/*
 * Shows promotions with their gifts in a list and turns the chosen gift quantities into goods for
 * a listener. A caller chains setOnConfirmClickListener, then show(manager, data), which stores
 * the promotions before the fragment is shown. initView flattens them into header and gift rows;
 * onStart rejects an empty list and styles the window. The buy button builds goods from the
 * adapter's rows, while the close image only reports a cancel; both reset the timer and dismiss.
 */
package com.syleza.selfservice.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.syleza.b_selfservicepresenter.mvp.presenter.MemberPresenterBase
import com.syleza.selfservice.adapter.GiftSelectAdapter
import com.syleza.selfservice.base.BaseNewLeakDialogFragment
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.BillExchangeBuyDialogBinding
import app.selfservice.view.CartBaseView as BillExchangeBuyPresenter
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Promotion
import syleza.cloudpos.presenter.bean.gift.GiftContentItem
import syleza.cloudpos.presenter.bean.gift.GiftHeaderItem
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

class BillExchangeBuyDialogFragment : BaseNewLeakDialogFragment(), MvpView {
    interface OnConfirmClickListener {
        fun onSuccess(goods: MutableList<Goods?>)
        fun onCancel()
        fun onTimerReset()
    }

    companion object {
        const val TAG = "BillExchangeBuyDialogFragment"
    }

    /**
     * doConfirm reads the selection from this adapter's data, not from mPromotionList.
     */
    private var mAdapter = GiftSelectAdapter(mutableListOf())

    private lateinit var mBinding : BillExchangeBuyDialogBinding
    private var mOnConfirmClickListener: OnConfirmClickListener? = null

    /**
     * Null until show(manager, data) runs; initView and onStart both read it.
     */
    private var mPromotionList : MutableList<Promotion>? = null

    private fun doConfirm() {
        // The timer is reset before the goods are built, whatever the selection.
        mOnConfirmClickListener?.onTimerReset()
        val goods = mutableListOf<Goods?>()
        val selectedList = mutableListOf<GiftContentItem>()
        mAdapter.data.forEach {
            if (it is GiftContentItem) {
                selectedList.add(it)
            }
        }

        selectedList.forEach {
            // Gifts left at zero are skipped, so with nothing chosen onSuccess gets an empty list.
            if (it.gift.quantity > 0) {
                val newGoods = it.gift.goods
                newGoods.price = it.gift.price
                newGoods.quantity = it.gift.quantity
                // For example price 10, quantity 2 and discount 0.9 give subTotal 18, which is
                // also stored as je_ys.
                newGoods.subTotal = newGoods.price * newGoods.quantity * newGoods.discount
                newGoods.je_ys = newGoods.subTotal
                goods.add(newGoods)
            }
        }
        mOnConfirmClickListener?.onSuccess(goods)
        dismiss()
    }

    private val mPresenter: BillExchangeBuyPresenter by lazy { MemberPresenterBase() }
    override fun getPresenter(): MvpPresenter<*>? = mPresenter

    override fun getRootViewId(): Int = LayoutResources.dialog_frag_bill_exchange_buy

    override fun doInitFirst() {
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        doubleClickFilter(mBinding.buyButton) {
            doConfirm()
        }

        // Closing reports onCancel, then onTimerReset, and passes no goods.
        mBinding.closeImage.setOnClickListener {
            mOnConfirmClickListener?.onCancel()
            mOnConfirmClickListener?.onTimerReset()
            dismiss()
        }

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false

            adapter = mAdapter
        }

        val list = mutableListOf<MultiItemEntity>()
        // Each promotion adds one header row followed by one row per gift; a promotion with two
        // gifts and one with a null gift list give 1 + 2 + 1 = 4 rows.
        mPromotionList?.forEach { promotion ->
            list.add(GiftHeaderItem(promotion))
            promotion.giftList?.forEach {
                list.add(GiftContentItem(promotion, it))
            }
        }
        mAdapter.setList(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // mBinding is lateinit, so it must be bound here before anything reads it; the !! throws
        // if the parent returns no view.
        mBinding = BillExchangeBuyDialogBinding.bind(view!!)
        return view
    }

    override fun onStart() {
        super.onStart()
        // With no promotions only a tip is shown and the window keeps its default look.
        if (mPromotionList.isNullOrEmpty()) {
            showTipsNow("换购数据异常，请重试！")
            return
        }
        dialog?.window?.run {
            //去掉后父类Dialog的默认底色
            setBackgroundDrawable(ColorDrawable(0))
            addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            //设置自定义宽高
            val params = attributes
            // Width is fixed at 870dp converted to pixels; height follows the content.
            params.width = ConvertUtils.dp2px(870f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    /**
     * Returns this so show can be chained after it.
     */
    fun setOnConfirmClickListener(listener: OnConfirmClickListener) : BillExchangeBuyDialogFragment {
        mOnConfirmClickListener = listener
        return this
    }

    fun show(manager: FragmentManager, data: MutableList<Promotion>) {
        mPromotionList = data
        super.show(manager, TAG)
    }
}
