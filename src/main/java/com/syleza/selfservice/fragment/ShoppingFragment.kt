/*
 * Cart screen of the self-service checkout. Scans and taps go to ShoppingPresenter, which reads
 * the cart through getCartGoods and answers through ShoppingView callbacks that refresh rows and
 * totals or open the gift, bag and payment dialogs. Payment state travels over the event bus: the
 * cart is posted as a sticky SelfServiceGoodsEvent for the payment dialog, and loading and tip
 * events drive the overlay. A sticky SelfPaymentResultEvent ends the sale, either clearing the
 * cart and going home or restoring the member and showing the error.
 */
package com.syleza.selfservice.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.door.DoorOpener
import com.syleza.b_selfservicepresenter.event.SelfDismissLoadingEvent
import com.syleza.b_selfservicepresenter.event.SelfServiceGoodsEvent
import com.syleza.b_selfservicepresenter.event.SelfShowLoadingDialogEvent
import com.syleza.b_selfservicepresenter.event.SelfShowTipNowEvent
import com.syleza.b_selfservicepresenter.event.SelfShowToastDialogEvent
import com.syleza.b_selfservicepresenter.mvp.presenter.ShoppingPresenter
import com.syleza.selfservice.adapter.ShoppingCartAdapter
import com.syleza.selfservice.base.BaseNewLeakFragment
import com.syleza.selfservice.dialog.BillExchangeBuyDialogFragment
import com.syleza.selfservice.dialog.GoodsQuantityModifyDialogFragment
import com.syleza.selfservice.dialog.InputBarcodeFragment
import com.syleza.selfservice.dialog.MemberDialogFragment
import com.syleza.selfservice.dialog.PaymentSelectedDialogFragment
import com.syleza.selfservice.event.SelfHomeTab
import com.syleza.selfservice.event.SelfShowPaymentSucceedEvent
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds
import com.syleza.selfservice.lib.binding.ShoppingBinding
import com.syleza.selfservice.payment.SelfPaymentPresenter
import com.syleza.selfservice.widget.ShoppingBagBubbleAttachPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pos.selfservice.core.mvp.contract.ShoppingPresenterContract
import pos.selfservice.core.mvp.contract.ShoppingView
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.entity.Promotion
import syleza.cloudpos.presenter.event.SelfPaymentResultEvent
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.PromotionPriceUtils

/**
 * 购物车页：扫码加购、会员、购物袋、赠品与支付入口；支付结果回来后清空购物车并回到首页。
 */
class ShoppingFragment : BaseNewLeakFragment(), ShoppingView {

    /**
     * Bound in initView from the base class's inflated root, so it is unset before then.
     */
    private lateinit var mBinding: ShoppingBinding
    /**
     * Created once per fragment instance and returned by getPresenter. Its state goes through the
     * Bundle hooks below.
     */
    private val mPresenter: ShoppingPresenterContract = ShoppingPresenter()
    private val mAdapter = ShoppingCartAdapter()

    override fun getRootViewId(): Int = LayoutResources.fragment_shopping

    override fun getPresenter(): MvpPresenter<*> = mPresenter

    override fun initView() {
        mBinding = ShoppingBinding.bind(mContainerView)
        mBinding.shoppingList.layoutManager = LinearLayoutManager(context)
        mBinding.shoppingList.adapter = mAdapter
        // Row child clicks are routed by view id to onCartItemClick.
        mAdapter.setOnItemChildClickListener { _, view, position -> onCartItemClick(view.id, position) }
        // The pay button goes through handlePromotion(null) rather than starting a payment
        // directly.
        doubleClickFilter(mBinding.shoppingPayButton) { mPresenter.handlePromotion(null) }
        doubleClickFilter(mBinding.shoppingBagButton) { mPresenter.addShoppingBag() }
        doubleClickFilter(mBinding.memberLayout) { showMemberDialog() }
        doubleClickFilter(mBinding.inputBarcodeText) {
            InputBarcodeFragment().apply { setOnConfirmClickListener { onInputBarcode(it) } }.show(childFragmentManager)
        }
        // 取消购物：清空购物车并回到首页
        doubleClickFilter(mBinding.cancelText) { clearCart() }
        // Shows the count and amount for whatever the adapter holds right after binding.
        refreshTotal()
    }

    override fun onStart() {
        super.onStart()
        // BaseNewLeakFragment unregisters on every stop, so registration is renewed here.
        EventBusUtils.registerIfNotRegistered(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Presenter state is written into the same Bundle as the fragment's own, and it is read
        // back after the view state is restored.
        mPresenter.saveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mPresenter.restoreInstanceState(savedInstanceState)
    }

    /** 扫码枪输入的商品条码 */
    fun onInputBarcode(code: String) {
        // An empty scan is ignored.
        if (code.isNotEmpty()) mPresenter.queryGoods(code)
    }

    /** 扫码枪输入的付款码 */
    fun onQrCodeScanned(code: String) {
        mPresenter.onPayCodeScanned(code)
    }

    private fun onCartItemClick(viewId: Int, position: Int) {
        // A position no longer in the adapter, such as a click arriving after a removal, is
        // ignored.
        val goods = mAdapter.data.getOrNull(position) ?: return
        when (viewId) {
            ViewIds.tv_item_shopping_delete -> removeGoods(position)
            // At a quantity of 1 or below, minus removes the row; otherwise it lowers the quantity
            // by one. For example, 2.5 becomes 1.5, and 1 removes the item.
            ViewIds.iv_sub -> if (goods.quantity <= 1) removeGoods(position) else changeQuantity(goods, goods.quantity - 1)
            ViewIds.iv_plus -> changeQuantity(goods, goods.quantity + 1)
            // The modify dialog opens with the current quantity and writes back the confirmed one.
            ViewIds.tv_item_shopping_count -> GoodsQuantityModifyDialogFragment().apply {
                setOnConfirmClickListener(object : GoodsQuantityModifyDialogFragment.OnConfirmClickListener {
                    override fun onCancel() {}
                    override fun onSuccess(quantity: Double) = changeQuantity(goods, quantity)
                    override fun onTimerReset() {}
                })
            }.show(childFragmentManager, goods.quantity)
        }
    }

    private fun changeQuantity(goods: Goods, quantity: Double) {
        // The quantity is changed on the adapter's own Goods object, then the presenter
        // recalculates prices.
        goods.quantity = quantity
        mPresenter.recalculateGoodsPrice()
    }

    private fun removeGoods(position: Int) {
        // The row is removed from the adapter list, which is the cart, so the presenter
        // recalculates over the remaining rows before the totals are redrawn.
        mAdapter.removeAt(position)
        mPresenter.recalculateGoodsPrice()
        refreshTotal()
    }

    /**
     * Picking a member only sets it; the pay variant also starts a member payment.
     */
    private fun showMemberDialog() {
        MemberDialogFragment().apply {
            setOnConfirmClickListener(object : MemberDialogFragment.OnConfirmClickListener {
                override fun onResult(member: Member) = this@ShoppingFragment.setMember(member)
                override fun onResultAndPay(member: Member) {
                    this@ShoppingFragment.setMember(member)
                    mPresenter.payWithMember(member)
                }
                override fun onValidationSucceed(pass: String) {}
                override fun onCancel() {}
                override fun onTimerReset() {}
            })
        }.show(childFragmentManager, MemberDialogFragment.TAG)
    }

    private fun setMember(member: Member?) {
        // The adapter, the member label and the presenter are kept on the same member. Null clears
        // all three, and the label becomes an empty string.
        mAdapter.member = member
        mBinding.memberText.text = member?.name ?: ""
        mPresenter.setMember(member)
    }

    private fun clearCart() {
        // Order: empty the list, drop the member, clear the presenter's pay state, redraw totals
        // for the empty cart, then post SelfHomeTab.AD to switch the home screen.
        mAdapter.setList(null)
        setMember(null)
        mPresenter.clearPayState()
        refreshTotal()
        EventBusUtils.post(SelfHomeTab.AD)
    }

    private fun refreshTotal() {
        val goods = mAdapter.data
        // Count and amount are derived from the adapter rows on each call rather than stored.
        mBinding.totalCountText.text = PromotionPriceUtils.countItems(goods).toString()
        mBinding.totalMoneyText.text = DecimalUtils.formatDouble(mPresenter.calculateReceivable(goods, false))
    }

    /**
     * The presenter reads the cart from here, so the adapter's list is the one source of cart
     * contents.
     */
    override fun getCartGoods(): List<Goods> = mAdapter.data

    override fun notifyGoodsPriceChanged(positions: List<Int>) {
        // Only the changed rows are rebound, then the totals are redrawn.
        positions.forEach { mAdapter.notifyItemChanged(it) }
        refreshTotal()
    }

    override fun onGoodsAdded(newGoods: List<Goods>, position: Int, modifiedGoods: List<Int>) {
        // Changed rows are rebound before the new goods are appended, so their positions still
        // refer to existing rows. Weighed goods are then recalculated over the whole cart with the
        // selected member. Scrolling is skipped for an out-of-range position such as -1.
        modifiedGoods.forEach { mAdapter.notifyItemChanged(it) }
        if (newGoods.isNotEmpty()) mAdapter.addData(newGoods)
        mPresenter.recalculateWeighGoods(mAdapter.data, mPresenter.getSelectedMember())
        if (position >= 0 && position < mAdapter.itemCount) mBinding.shoppingList.scrollToPosition(position)
        refreshTotal()
        dismissLoadingDialog()
    }

    override fun refreshGoods() {
        mAdapter.notifyDataSetChanged()
        refreshTotal()
    }

    override fun showGoodsChooser(code: String) {
        showTipsNow("条码[$code]对应多个商品，请输入完整条码")
    }

    override fun showShoppingBagChooser(goodsList: List<Pair<String, Goods>>) {
        // The chosen bag goes through the same addGoods path as other goods, as a one-item list.
        ShoppingBagBubbleAttachPopup(requireContext(), goodsList) { mPresenter.addGoods(listOf(it), false) }.show()
    }

    override fun showNoShoppingBag() {
        showTipsNow("没有找到购物袋，请扫购物袋码后再收款！")
    }

    override fun showGiftGoods(goodsList: List<Goods>, member: Member?, payCode: String?, promotionList: List<Promotion>) {
        dismissLoadingDialog()
        BillExchangeBuyDialogFragment().setOnConfirmClickListener(object : BillExchangeBuyDialogFragment.OnConfirmClickListener {
            override fun onSuccess(goods: MutableList<Goods?>) {
                // The chosen gifts are appended to the original goods, with null choices dropped.
                // For example, 3 goods plus [gift, null] gives 4, which are paid again with the
                // same member and pay code.
                mPresenter.rePayment(goodsList + goods.filterNotNull(), member, payCode)
            }
            override fun onCancel() {}
            override fun onTimerReset() {}
        }).show(childFragmentManager, promotionList.toMutableList())
    }

    override fun showSelfServicePay(event: SelfServiceGoodsEvent) {
        dismissLoadingDialog()
        // Posted sticky before the dialog is shown, so the dialog receives it when it registers in
        // its initView.
        EventBus.getDefault().postSticky(event)
        PaymentSelectedDialogFragment().setOnPaymentSelectedListener(object : PaymentSelectedDialogFragment.OnPaymentSelectedListener {
            override fun onQrCode(code: String) = mPresenter.payByQrCode(code)
            override fun onWxFace() = mPresenter.payByWxFace()
            override fun onMemberCard(member: Member) {
                setMember(member)
                mPresenter.payWithMember(member)
            }
            override fun onCancel() {
                mPresenter.clearPayState()
                mPresenter.setMember(mAdapter.member) // the member shown on the cart stays the sale's member
            }
        }).show(childFragmentManager, PaymentSelectedDialogFragment.TAG)
    }

    override fun notifySelfServicePay(event: SelfServiceGoodsEvent) {
        event.isPaying = true
        // postSticky replaces the previous sticky event of this type, so a subscriber that
        // registers later sees isPaying as true.
        EventBus.getDefault().postSticky(event)
    }

    override fun startPay(intent: Intent) {
        // Each call builds a new SelfPaymentPresenter from the intent.
        SelfPaymentPresenter(requireContext(), intent).startFromIntent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSelfPaymentResultEvent(event: SelfPaymentResultEvent) {
        // The sticky result is removed at once; otherwise it would be delivered again on the next
        // registration in onStart.
        EventBus.getDefault().removeStickyEvent(event)
        // The overlay and the payment-choice dialog are closed for either outcome.
        dismissLoadingDialog()
        (childFragmentManager.findFragmentByTag(PaymentSelectedDialogFragment.TAG) as? PaymentSelectedDialogFragment)?.dismissAllowingStateLoss()
        if (event.payState) {
            // On success, the cart and member are cleared and the home tab is requested, then the
            // door is opened and a success event is posted.
            clearCart()
            DoorOpener.openDoor()
            EventBusUtils.post(SelfShowPaymentSucceedEvent())
        } else {
            // On failure, the cart is kept. The pay state is reset and the presenter's member is
            // realigned with the one shown, and a dialog appears only for a non-empty error text.
            mPresenter.clearPayState()
            mPresenter.setMember(mAdapter.member)
            if (!event.errorTips.isNullOrEmpty()) showToastDialog(event.errorTips)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfDismissLoadingEvent(event: SelfDismissLoadingEvent) {
        dismissLoadingDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfShowLoadingDialogEvent(event: SelfShowLoadingDialogEvent) {
        // Every loading request shows the same paying message; payFlagType is not read.
        showLoadingDialog("正在支付，请稍候...")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfShowTipNowEvent(event: SelfShowTipNowEvent) {
        showTipsNow(event.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfShowToastDialogEvent(event: SelfShowToastDialogEvent) {
        showToastDialog(event.msg)
    }
}
