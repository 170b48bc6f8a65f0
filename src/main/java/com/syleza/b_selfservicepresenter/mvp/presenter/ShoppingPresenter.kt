/*
 * Runs a self-service checkout cart: it looks up goods by keyword or weight barcode, merges them
 * into the cart the view holds, reprices the cart for the selected member and promotions, and
 * starts payment by member card, scanned pay code or face pay. Lookups and promotion processing
 * run on the io scheduler, and their results come back on the Android main thread through the
 * view. Payment goes from handlePromotion to rePayment to startPayment, which computes the amount,
 * checks it and hands an Intent to the view. member, goodsList and isPaying are shared state;
 * isPaying blocks further pay codes until clearPayState or showPayError resets it.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import pos.selfservice.core.R
import pos.selfservice.core.mvp.contract.ShoppingPresenterContract
import pos.selfservice.core.mvp.contract.ShoppingView
import com.syleza.b_selfservicepresenter.event.SelfServiceGoodsEvent
import syleza.cloudpos.paymentlib.promotion.PromotionHandler
import syleza.cloudpos.paymentlib.util.RePaymentUtil
import syleza.cloudpos.presenter.PresenterApplication
import syleza.cloudpos.presenter.bean.dataExbean.WeightBarcodeAnalysisBean
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.entity.bean.PromotedGoods
import syleza.cloudpos.presenter.dao.BarcodeDao
import syleza.cloudpos.presenter.dao.PayConfigCache
import syleza.cloudpos.presenter.dao.SpPicDao
import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.mvp.model.ParamStore
import syleza.cloudpos.presenter.mvp.model.PosParamStore
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.mvp.model.ShopParamStore
import syleza.cloudpos.presenter.mvp.model.loader.ShopSearchModel
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.MoLingUtils
import syleza.cloudpos.presenter.utils.PaySoundPlayer
import syleza.cloudpos.presenter.utils.PayTypeCache
import syleza.cloudpos.presenter.utils.PromotionPriceUtils
import syleza.cloudpos.presenter.utils.CardNumberUtils
import syleza.cloudpos.presenter.utils.WeightBarcodeParser
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyCollection
import syleza.cloudpos.presenter.WeighQuantityCalculator
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.ConcurrentModificationException
import java.util.concurrent.Callable

/**
 * 收银的Presenter实现
 */
class ShoppingPresenter : BasePresenter<ShoppingView>(), ShoppingPresenterContract {
    /**
     * Only used to build the WeightBarcodeParser in queryGoods.
     */
    private val application: PresenterApplication
    /**
     * Source of the Tb_shopspBean queries for keyword search, weight-barcode search and shopping
     * bag lookup.
     */
    private val goodsLoader: ShopSearchModel
    /**
     * Asked once per converted item in toGoods for the picture path.
     */
    private val picDao: SpPicDao
    /**
     * Asked once per converted item in toGoods for a barcode, which is stored into brandName.
     */
    private val barcodeDao: BarcodeDao
    /**
     * Checked by onPayCodeScanned and payByQrCode to drop new pay codes. It is set true only after
     * startPayment passes every check, and reset by showPayError and clearPayState. Volatile makes
     * a write on one thread visible to readers on another.
     */
    @Volatile
    private var isPaying: Boolean = false
    /**
     * The list of goods being paid for, set in rePayment's success callback. It is cleared on
     * promotion or rePayment errors and by clearPayState, and startPayment refuses to run while it
     * is null.
     */
    private var goodsList: ArrayList<Goods>? = null
    /**
     * The selected member. It is used to price every cart line and as the fallback payer when a
     * call passes no member.
     */
    private var member: Member? = null
    /**
     * The last amount computed by startPayment, exposed through getPayReceivable. It is not reset
     * by clearPayState and not saved to the Bundle.
     */
    private var receivable: Double = 0.toDouble()

    init {
        this.application = AppContextHolder.getAppContext()
        this.goodsLoader = ShopSearchModel()
        this.picDao = SpPicDao()
        this.barcodeDao = BarcodeDao()
    }

    /**
     * 检查支付配置
     *
     * @param payFlagType 支付通道标识 WX_FACE=11,ALIPAY=4,WEIXIN=5
     * @return 是否通过校验: true 通过
     */
    private fun checkPayConfig(payFlagType: Int): Boolean {
        // A null result means the channel has no pay type set up at all, so this check comes
        // first.
        val tbPayBean = PayTypeCache.findByFlagType(payFlagType)
        // Used only to name the channel in tip text; an unknown flag falls back to the generic
        // wording.
        val payChannel = when (payFlagType) {
            5 -> "微信"
            4 -> "支付宝"
            11 -> "微信人脸"
            else -> null
        }
        if (tbPayBean == null) {
            view?.showLongTipsNow("没有设置" + (payChannel ?: "该") + "支付类型，不能进行支付")
            return false
        }
        // Only WeChat (5) and Alipay (4) have an enable switch; face pay (11) and other flags skip
        // this check.
        val isDisable = when (payFlagType) {
            5 -> !PayConfigCache.isParamEnabled("pay_wx_is_use")
            4 -> !PayConfigCache.isParamEnabled("pay_alipay_is_use")
            else -> false
        }
        if (isDisable) {
            view?.showLongTipsNow("没有启用" + (payChannel ?: "该") + "支付方式，不能进行支付")
            return false
        }
        // Needs a store in SessionStore.cloudStore; a null value there throws at this point.
        val idShop = SessionStore.cloudStore!!.id_shop
        val channelPayConfig = PayConfigCache.getChannelPayConfig(idShop)
        // The last gate checks that the channel's merchant id is non-empty. Any flag other than 4,
        // 5 or 11 returns false here, so only those three can pass. Example: flag 5 with a pay
        // type, the switch enabled and an empty childMchID shows the sub-merchant tip and returns
        // false.
        when (payFlagType) {
            5 -> if (channelPayConfig.childMchID.isNullOrEmpty()) {
                view?.showLongTipsNow("没有设置微信支付子商户号，不能支付！")
                return false
            }
            4 -> if (channelPayConfig.aliPayPartner.isNullOrEmpty()) {
                view?.showLongTipsNow("没有设置支付宝商户身份编号，不能支付！")
                return false
            }
            11 -> if (channelPayConfig.wxFaceMchId.isNullOrEmpty()) {
                view?.showLongTipsNow("没有设置微信人脸支付商户号，不能支付！")
                return false
            }
            else -> return false
        }
        return true
    }

    /**
     * 转换成Goods类的被观察者
     *
     * @param observable 被观察者
     */
    private fun toGoodsObservable(observable: Observable<List<Tb_shopspBean>>): Single<ArrayList<Goods>> {
        // Flattens each emitted list into single rows, converts each row with toGoods and collects
        // them all into one ArrayList. An empty query result gives an empty list, which the
        // callers' isEmpty branches handle. Because of subscribeOn, the database lookups in
        // toGoods run on the io scheduler, and the list is delivered on the main thread.
        return observable
                .flatMap<Tb_shopspBean>(object : Function<List<Tb_shopspBean>, ObservableSource<Tb_shopspBean>> {
                    @Throws(Exception::class)
                    override fun apply(t: List<Tb_shopspBean>): ObservableSource<Tb_shopspBean> {
                        return Observable.fromIterable(t)
                    }
                })
                .map<Goods>(object : Function<Tb_shopspBean, Goods> {
                    @Throws(Exception::class)
                    override fun apply(goods: Tb_shopspBean): Goods {
                        return toGoods(goods)
                    }
                })
                .collect<ArrayList<Goods>>(
                        object : Callable<ArrayList<Goods>> {
                            @Throws(Exception::class)
                            override fun call(): ArrayList<Goods> {
                                return ArrayList<Goods>()
                            }
                        },
                        object : BiConsumer<ArrayList<Goods>, Goods> {
                            @Throws(Exception::class)
                            override fun accept(t1: ArrayList<Goods>, t2: Goods) {
                                t1.add(t2)
                            }
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 数据库商品转换成Goods，并补充图片路径和条码
     */
    private fun toGoods(goods: Tb_shopspBean): Goods {
        // picPath starts as "", so a missing picture or a failed lookup leaves an empty path.
        // addShoppingBag treats that as having no picture.
        val goodsBean = PromotionPriceUtils.createGoods(goods)
        var picPath: String? = ""
        // Both lookups share one try block: if the picture lookup throws, the barcode lookup is
        // skipped, but the goods are still returned.
        try {
            val tbSpPic = picDao.findPicBySpId(goodsBean.id_sp)
            if (tbSpPic != null) {
                picPath = tbSpPic.pic_path
            }
            val tbShopBarcode = barcodeDao.findBySpId(goodsBean.id_sp)
            if (tbShopBarcode != null) {
                goodsBean.brandName = tbShopBarcode.barcode
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set after the try block so the path, even an empty one, is assigned on every route.
        goodsBean.pic_path = picPath
        return goodsBean
    }

    /**
     * Reprices each cart line in place and sends the view only the indices whose subTotal changed,
     * so it can redraw just those rows. Lines with a promoteBean get a subtotal based on the
     * summed quantity of the same goods across the cart. Example: two lines of one promoted item
     * with quantities 1 and 2 are each formatted with quantity 3.
     */
    override fun recalculateGoodsPrice() {
        val goodsList = view?.getCartGoods() ?: return
        // This is a copy of the list, but it holds the same Goods objects, so the repricing below
        // changes the view's items directly.
        val oldGoodsList = goodsList.toMutableList()
        // 价格被改变的商品索引
        val goodsSpChangePrice = ArrayList<Int>()
        for ((i, goods) in oldGoodsList.withIndex()) {
            val subtotal = goods.subTotal

            // Membership price, then promotion, then subtotal: the same order setMember and
            // addGoodsList use.
            PromotionPriceUtils.applyMembershipPrice(member, goods)
            PromotionPriceUtils.applyPromotion(member, goods)

            if (null == goods.promoteBean) {
                PromotionPriceUtils.formatSubtotal(member, goods, goods.quantity)
            } else {
                PromotionPriceUtils.formatSubtotal(member, goods, PromotionPriceUtils.sumQuantityOfSameGoods(oldGoodsList, goods))
            }

            // An exact double comparison, so any change to the subtotal marks the row.
            if (subtotal != goods.subTotal) goodsSpChangePrice.add(i)
        }
        view?.notifyGoodsPriceChanged(goodsSpChangePrice)
    }

    override fun calculateReceivable(goodsList: List<Goods>?, isReturns: Boolean): Double {
        // isReturns is passed straight through; every call in this class passes false.
        return PromotionPriceUtils.calculateTotal(goodsList, member, isReturns)
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        // A null Bundle (first creation) leaves every field as it is. The keys must match those
        // written in saveInstanceState.
        if (null != savedInstanceState) {
            // 会员信息
            val m = savedInstanceState.getSerializable("SHOPPING_PRESENT_MEMBER")
            // A missing or non-Member value clears the member.
            member = if (m is Member) m else null
            // 商品List
            val g = savedInstanceState.getSerializable("SHOPPING_PRESENT_GOODS_LIST")
            // Any serialized ArrayList is accepted as the goods list; anything else clears it.
            goodsList = if (g is ArrayList<*>) g as ArrayList<Goods>? else null
            // 是否正在支付中
            isPaying = savedInstanceState.getBoolean("SHOPPING_PRESENT_IS_PAYING_NOW", false)
        }
    }

    override fun onPayCodeScanned(qrCode: String) {
        // Pay codes scanned while a payment is in progress are ignored.
        if (isPaying) return // 正在支付中

        // isIdCard codes are checked against the WeChat setup (5) and isCard2530 codes against
        // Alipay (4). Any other code sets isCall false, and nothing more happens and no tip is
        // shown.
        val isCall = when {
            // 微信
            CardNumberUtils.isIdCard(qrCode) -> checkPayConfig(5)
            // 支付宝
            CardNumberUtils.isCard2530(qrCode) -> checkPayConfig(4)
            else -> false
        }
        // A non-empty pay code makes handlePromotion pay with the selected member rather than the
        // argument.
        if (isCall) handlePromotion(member, qrCode)
    }

    override fun recalculateWeighGoods(goodsList: List<Goods>?, member: Member?) {
        // A null list is a no-op. Only goods with weighMoney above zero get their quantity
        // recomputed, using the member argument and not the selected one.
        if (goodsList == null) return
        goodsList
                .filter { goods -> goods.weighMoney > 0 } // 过滤出称重金额大于 0 的商品
                .forEach { goods -> WeighQuantityCalculator.calcWeighQuantity(goods, member) }
    }

    override fun payWithMember(member: Member?) {
        // A given member goes through the full promotion path; rePayment later stores it as the
        // selected member.
        if (null != member) {
            handlePromotion(member)
        } else {
            // With no argument, the card payment reuses the existing goodsList without redoing
            // promotions. If no member is selected either, nothing happens.
            if (this.member != null) {
                view?.showLoadingNow("正在支付，请稍候...")
                startPayment(1, null, false)
            }
        }
    }

    override fun clearPayState() {
        // Called after a payment ends; receivable keeps its last value.
        member = null
        goodsList = null
        isPaying = false
    }

    override fun payByWxFace() {
        // Face pay reuses the existing goodsList, so startPayment rejects it if rePayment has not
        // filled the list yet.
        startPayment(3, null, false)
    }

    override fun getPayGoodsList(): ArrayList<Goods>? {
        return goodsList
    }

    override fun getPayReceivable(): Double {
        return receivable
    }

    @SuppressLint("CheckResult")
    override fun handlePromotion(member: Member?, payCode: String?) {
        // An empty or missing cart returns quietly, before any loading indicator is shown.
        val goodsList = view?.getCartGoods()
        if (goodsList == null || goodsList.isEmpty()) return

        // When a pay code is given, the selected member is used even if a member argument is
        // passed. Without a code, the argument is used and falls back to the selected member.
        val payMember = if (payCode.isNullOrEmpty()) member ?: this.member else this.member // 获取会员信息

        val payType = payCode
        view?.showLoadingNow("正在处理中...")
        AppLogger.logMessage("-------------------开始处理促销-------------------")
        Observable.create(object : ObservableOnSubscribe<PromotedGoods> {
            override fun subscribe(emitter: ObservableEmitter<PromotedGoods>) {
                // Runs on the io scheduler; an exception here reaches the error consumer below.
                val promotedGoods = PromotionHandler.process(goodsList, payMember)
                emitter.onNext(promotedGoods)
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { promotedGoodsInfo ->
                            AppLogger.logMessage("-------------------结束处理促销-------------------")
                            // 如果有赠品，先显示赠品数据
                            val giftGoodsList = ArrayList<Goods>()
                            // The promoted list replaces the cart contents for the rest of the
                            // payment flow.
                            val goodsList = promotedGoodsInfo.newGoodsList
                            val list = promotedGoodsInfo.promotionList
                            if (list != null) {
                                for (promotion in list) {
                                    // Gift goods from every promotion are gathered only to decide
                                    // whether any gifts exist.
                                    if (promotion.giftList.isNotEmptyCollection()) {
                                        giftGoodsList.addAll(promotion.giftList.map { it.goods })
                                    }
                                }
                            }
                            if (giftGoodsList.isNotEmptyCollection()) {
                                // When gifts exist, payment does not start here. The view gets the
                                // goods, member argument, pay code and promotions instead.
                                view?.showGiftGoods(goodsList!!, member, payType, promotedGoodsInfo.promotionList!!)
                            } else {
                                // Passes the member argument, which may be null; rePayment then
                                // falls back to the selected member for the Intent.
                                rePayment(goodsList!!, member, payType)
                            }
                        },
                        { thr ->
                            AppLogger.logMessage("处理促销错误，" + thr.message)
                            view?.dismissLoadingNow()
                            view?.showLongTipsNow("加载促销数据失败，请重试！")
                            // Clearing the snapshot makes startPayment refuse until a new one is
                            // built.
                            this@ShoppingPresenter.goodsList = null
                        }
                )
    }

    @SuppressLint("CheckResult")
    override fun addShoppingBag() {
        // Each pair holds a key that picks a fallback image and a value used to look up the goods.
        val spList = ParamStore.shopParmPairs
        // With no configured pairs, no query runs and the view shows the no-bag state.
        if (spList == null || spList.isEmpty()) {
            view?.showNoShoppingBag()
            return
        }
        Observable.create(object : ObservableOnSubscribe<ArrayList<Pair<String, Goods>>> {
            override fun subscribe(emitter: ObservableEmitter<ArrayList<Pair<String, Goods>>>) {
                val goodsList = ArrayList<Pair<String, Goods>>()
                // A lookup that throws or finds nothing skips only that entry; the others are
                // still collected.
                for (item in spList) {
                    try {
                        val goods = goodsLoader.findShopSp(item.second)
                        if (null != goods) {
                            val goodsBean = toGoods(goods)
                            val picDrawable = goodsBean.pic_path
                            if (picDrawable.isNullOrEmpty()) {
                                // Each of the three keys maps to its own bundled bag image. Any
                                // other key gives -1 and leaves picDrawable unset.
                                val id = when (item.first) {
                                    "zzjzgwd" -> R.drawable.ic_shopping_bag_m
                                    "zzjdgwd" -> R.drawable.ic_shopping_bag_l
                                    "zzjxgwd" -> R.drawable.ic_shopping_bag_s
                                    else -> -1
                                }
                                if (id != -1) {
                                    goodsBean.picDrawable = id
                                }
                            }
                            goodsList.add(Pair(item.first, goodsBean))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                emitter.onNext(goodsList)
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ goodsList -> onCartLoaded(goodsList) },
                        { thr -> onCartError(thr) }
                )
    }

    @SuppressLint("CheckResult")
    override fun rePayment(goodsList: List<Goods>, member: Member?, payCode: String?) {
        // The Intent is built on the io scheduler and wrapped in a RePaymentUtil. On the main
        // thread, the result becomes the payment list, and the callback picks one path: pay code
        // first, then member card, otherwise the self-service pay screen.
        Observable.create(object : ObservableOnSubscribe<RePaymentUtil> {
            override fun subscribe(emitter: ObservableEmitter<RePaymentUtil>) {
                val intent = Intent()
                // The list must really be an ArrayList; any other List type throws here and goes
                // to the error consumer.
                intent.putExtra("data", goodsList as ArrayList<Goods>)
                intent.putExtra("isReturns", false)
                val receivable = calculateReceivable(goodsList, false)
                intent.putExtra("receivable", receivable)
                // A null member argument falls back to the selected member.
                intent.putExtra("member", if (member == null) this@ShoppingPresenter.member else member)
                emitter.onNext(RePaymentUtil(intent))
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<RePaymentUtil> {
                    @Throws(Exception::class)
                    override fun accept(rePaymentInfo: RePaymentUtil) {
                        // The snapshot is taken from RePaymentUtil's list, not from the argument.
                        this@ShoppingPresenter.goodsList = rePaymentInfo.goodsList as ArrayList<Goods>
                        if (!payCode.isNullOrEmpty()) {
                            startPayment(2, payCode, false)
                            return
                        }
                        // 有会员，会员卡支付
                        if (null != member) {
                            // Storing the member lets startPayment's balance check and later
                            // repricing use it.
                            this@ShoppingPresenter.member = member
                            view?.showLoadingNow("正在支付，请稍候...")
                            startPayment(1, null, false)
                        } else {
                            view?.dismissLoadingNow()
                            // A zero or negative amount is rejected. The message depends on
                            // wholeDiscount: for example, receivable 0.0 with wholeDiscount 0.3
                            // shows the rounding-off message.
                            if (rePaymentInfo.receivable <= 0) {
                                val errorInfo = if (rePaymentInfo.wholeDiscount > 0) "抹零后金额为0，不能进行支付"
                                else "金额为0不能进行支付"
                                showPayError(errorInfo)
                                return
                            }
                            // The view receives the snapshot and the amount as a string.
                            view?.showSelfServicePay(SelfServiceGoodsEvent(this@ShoppingPresenter.goodsList!!, rePaymentInfo.receivable.toString()))
                        }
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(thr: Throwable) {
                        thr.printStackTrace()
                        // Clearing the snapshot after an error makes any later startPayment
                        // refuse.
                        this@ShoppingPresenter.goodsList = null
                        view?.showToastDialog(thr.message)
                        view?.dismissLoadingNow()
                    }
                })
    }

    fun playFailSound() {
        // Played on every failed or ambiguous goods lookup.
        PaySoundPlayer.notifySmsFail()
    }

    @SuppressLint("CheckResult")
    override fun queryGoods(text: String) {
        // For fresh-goods barcodes, only the extracted goods-code part is searched, and the full
        // text is kept for weight and amount analysis.
        if (WeightBarcodeParser.isValidBarcode(text)) { // 是生鲜条码
            AppLogger.logMessage("输入生鲜条码搜索：$text")
            val weightBarcodeUtils = WeightBarcodeParser(application, text)
            toGoodsObservable(goodsLoader.searchBySXBarcode(weightBarcodeUtils.extractGoodsBarcode()))
                    .subscribe(
                            { list -> onWeightBarcodeQueried(text, weightBarcodeUtils, list) },
                            { thr -> onBarcodeQueryError(thr) }
                    )
        } else {
            AppLogger.logMessage("输入条码搜索：$text")
            // Any other input is treated as a keyword or plain barcode search.
            toGoodsObservable(goodsLoader.searchByKeyNow(text))
                    .subscribe(
                            { list -> onKeywordQueried(text, list) },
                            { thr -> onKeywordQueryError(thr) }
                    )
        }
    }

    fun playSuccessSound(){
        // Played by addGoodsList only when showAnim is true.
        PaySoundPlayer.notifySmsOk()
    }

    private fun onWeightBarcodeQueried(code: String, weightBarcodeUtils: WeightBarcodeParser, goodsList: ArrayList<Goods>) {
        // No match: shows a tip, hides the loading indicator, plays the fail sound and adds
        // nothing.
        if (goodsList.isEmpty()) {
            AppLogger.logMessage("未查找到该商品的相关信息：$code")
            view?.showTipsNow("未查找到该商品的相关信息")
            view?.dismissLoadingNow()
            playFailSound()
            return
        }
        val barcodes = goodsList.joinToString("、") { goods ->
            "${goods.name}, ${goods.barcode}"
        }
        AppLogger.logDebug("查找到的商品：$barcodes")
        AppLogger.logMessage("查找到的商品：$barcodes")
        // Unlike the keyword path, rows are not merged by id_sp, so any two rows open the chooser
        // with the scanned code.
        if (goodsList.size > 1) { // 商品不止一个，显示让用户选择
            view?.dismissLoadingNow()
            view?.showGoodsChooser(code)
            playFailSound()
            return
        }
        val analysisBean: WeightBarcodeAnalysisBean = weightBarcodeUtils.analyze()
        val goods = goodsList[0]
        // Barcode with a weight: quantity becomes the weight, and if an amount is also present,
        // price becomes amount / weight with priceDecimal + 3 digits. Example: amount 12.0 and
        // weight 1.5 give price 8.0.
        if (analysisBean.weight != 0.0) {
            // 条码带重量
            goods.quantity = analysisBean.weight
            if (analysisBean.money != 0.0) {
                goods.price = DoubleUtil.divide(analysisBean.money, analysisBean.weight, analysisBean.priceDecimal + 3)
            }
        } else {
            // 条码只带金额
            if (goods.price == 0.0) {
                goods.price = 1.0
            }
            if (ShopParamStore.isDzcCctjEnabled) {
                goods.weighMoney = analysisBean.money
                WeighQuantityCalculator.calcWeighQuantity(goods, member)
            } else {
                goods.quantity = DoubleUtil.divide(analysisBean.money, goods.price, analysisBean.quantityDecimal + 3).toDouble()
            }
        }
        // A price in the barcode overrides any price set above. A quantity already computed from
        // the earlier price is left unchanged.
        if (analysisBean.price != 0.0) {
            goods.price = analysisBean.price
        }
        addGoods(goodsList, true)
    }

    private fun onBarcodeQueryError(thr: Throwable) {
        thr.printStackTrace()
        view?.showTipsNow("查找商品错误，" + thr.message)
        view?.dismissLoadingNow()
        playFailSound()
    }

    private fun onCartError(thr: Throwable) {
        // Unlike the lookup errors, this does not hide the loading indicator or play a sound.
        view?.showTipsNow("添加购物袋异常，异常原因：(" + thr.message + ")")
    }

    private fun onCartLoaded(goodsList: ArrayList<Pair<String, Goods>>) {
        // An empty result asks the shopper to scan a shopping bag.
        if (goodsList.isEmpty()) {
            view?.showTipsNow("没有找到购物袋，请扫购物袋码后再收款！")
            return
        }
        val firstGoods = goodsList.first()
        // A single bag is added with showAnim false, so no success sound plays.
        if (goodsList.size == 1) { // 只检测到一个购物袋，直接添加到购物车
            val list = ArrayList<Goods>()
            list.add(firstGoods.second)
            addGoods(list, false)
            return
        }
        // 有多个购物袋，显示让用户选择
        view?.showShoppingBagChooser(goodsList)
    }

    /**
     * Rows are merged by id_sp before counting, so several rows for the same goods count as one.
     * Example: rows with id_sp A, A, B give two entries and open the chooser; rows A, A add only
     * the first A.
     */
    private fun onKeywordQueried(code: String, goodsList: ArrayList<Goods>) {
        if (goodsList.isEmpty()) {
            view?.showTipsNow("未查找到该商品的相关信息")
            view?.dismissLoadingNow()
            playFailSound()
            return
        }
        val barcodes = goodsList.joinToString("、") { goods ->
            "${goods.name}, ${goods.barcode}"
        }
        AppLogger.logDebug("查找到的商品：$barcodes")
        AppLogger.logMessage("查找到的商品：$barcodes")
        // 合并后的商品列表
        val mergedGoodsList = goodsList.groupBy { it.id_sp } // 按 id_sp 分组
            .mapNotNull { eachGoods -> eachGoods.value.firstOrNull() } // 取每个分组的第一个商品
        if (mergedGoodsList.size > 1) { // 通过扫描关键字正常查找，如果商品又不止一个，显示让用户选择
            view?.dismissLoadingNow()
            view?.showGoodsChooser(code)
            playFailSound()
        } else {
            addGoods(mergedGoodsList, true)
        }
    }

    private fun onKeywordQueryError(thr: Throwable) {
        AppLogger.logWarning(thr.message)
        thr.printStackTrace()
        view?.showTipsNow("查找商品错误，" + thr.message)
        view?.dismissLoadingNow()
        playFailSound()
    }

    private fun showPayError(showInfo: String) {
        view?.dismissLoadingNow()
        view?.showToastDialog(showInfo)
        // Resetting isPaying lets a new pay code start; goodsList is kept for a retry.
        isPaying = false
    }

    override fun payByQrCode(qrCode: String) {
        // Skips promotion and channel-config checks and pays with the existing goodsList.
        if (isPaying) return  // 已经在支付中，不能重复支付
        startPayment(2, qrCode, false)
    }

    override fun setMember(member: Member?) {
        if (member != null) {
            AppLogger.logMessage("用户选择会员：${member.name}，手机：${member.phone}，卡号：${member.cardNumber}")
        } else {
            AppLogger.logMessage("用户取消了会员")
        }
        // Setting null clears the member, and the cart is repriced without member pricing.
        this.member = member
        val goodsList = view?.getCartGoods()
        if (goodsList != null && goodsList.isNotEmpty()) {
            for (goods in goodsList) {
                PromotionPriceUtils.applyMembershipPrice(this.member, goods)
                PromotionPriceUtils.applyPromotion(this.member, goods)

                if (goods.promoteBean == null) {
                    PromotionPriceUtils.formatSubtotal(member, goods, goods.quantity)
                } else {
                    PromotionPriceUtils.formatSubtotal(member, goods, PromotionPriceUtils.sumQuantityOfSameGoods(goodsList, goods))
                }
            }
            // Refreshes the whole cart rather than only the changed indices.
            view?.refreshGoods()
        }
    }

    override fun addGoods(addGoodsList: List<Goods>, showAnim: Boolean) {
        this.addGoodsList(addGoodsList, showAnim)
    }

    /**
     * Merges incoming goods into a copy of the cart. A matching id adds to the existing quantity,
     * with a zero quantity counting as 1; anything unmatched is appended as a new line. It then
     * reprices every line. Example: cart [A qty 2] plus A qty 0 gives A qty 3, position 0 and no
     * new lines.
     */
    private fun addGoodsList(goodsList: List<Goods>, showAnim: Boolean) {
        if (goodsList.isEmpty()) {
            view?.showTipsNow("暂无该商品相关信息")
            view?.dismissLoadingNow()
            return
        }
        val selectedGoods = goodsList.first()
        AppLogger.logMessage("添加商品：" + selectedGoods.name + "，编码：" + selectedGoods.encoding)
        // With no view attached, the merge starts from an empty cart.
        val oldGoodsList = if (view != null) {
            view!!.getCartGoods()?.toMutableList() ?: ArrayList()
        } else ArrayList()
        val newGoods = ArrayList<Goods>() // 购物车中没有的商品会添加到新商品列表中
        var position = -1
        // A ConcurrentModificationException during the merge restarts addGoods with the same
        // arguments and returns, so the view is told only once.
        try {
            for ((i, goods) in goodsList.withIndex()) {
                var isAdded = false
                // Goods with id "0" or with isPresent set are never merged; they always become new
                // lines.
                if ("0" != goods.id && !goods.isPresent) {
                    val oldLen = oldGoodsList.size
                    // 如果购物车已存在，进行编辑
                    var j = 0
                    while (j < oldLen) {
                        val oldGoods = oldGoodsList[j]
                        if (oldGoods.id == goods.id) {
                            // An existing line with flag_czfs 1 or 2 is never merged; breaking out
                            // leaves isAdded false, so the goods becomes a separate line.
                            if (oldGoods.flag_czfs == 1 || oldGoods.flag_czfs == 2) break
                            val qty = if (goods.quantity == 0.0) 1.0 else goods.quantity
                            val currentQty = DoubleUtil.add(qty, oldGoods.quantity)
                            oldGoods.quantity = currentQty.toDouble()
                            // Only the last incoming goods sets the scroll position, and only when
                            // it was merged.
                            if (i == goodsList.size - 1) position = j
                            isAdded = true
                            break
                        }
                        j++
                    }
                }
                if (!isAdded) newGoods.add(goods)
            }
        } catch (e: ConcurrentModificationException) {
            // 购物车在遍历时被修改，重新添加
            addGoods(goodsList, showAnim)
            return
        }
        // Marks where the existing lines end and the appended lines begin.
        val oldGoodsLen = oldGoodsList.size
        oldGoodsList.addAll(newGoods)

        // If nothing set the position, it points to the last line. Example: cart of 3 plus 1 new
        // line gives position 3.
        if (-1 == position) position = oldGoodsList.size - 1

        // 设置商品小计金额，记录小计金额发生变化的商品
        val modifiedGoods = ArrayList<Int>()
        for ((o, goods) in oldGoodsList.withIndex()) {
            val subtotal = goods.subTotal

            PromotionPriceUtils.applyMembershipPrice(member, goods)
            PromotionPriceUtils.applyPromotion(member, goods)

            if (null == goods.promoteBean) {
                PromotionPriceUtils.formatSubtotal(member, goods, goods.quantity)
            } else {
                PromotionPriceUtils.formatSubtotal(member, goods, PromotionPriceUtils.sumQuantityOfSameGoods(oldGoodsList, goods))
            }

            // Only existing lines are reported as modified; new lines reach the view through
            // newGoods.
            if (oldGoodsLen > o && subtotal != goods.subTotal) modifiedGoods.add(o)
        }
        // 更新购物车数据
        view?.onGoodsAdded(newGoods, position, modifiedGoods)
        view?.dismissLoadingNow()
        // The success sound plays only when showAnim is true.
        if (showAnim) playSuccessSound()
    }

    override fun getSelectedMember(): Member? {
        return member
    }

    /**
     * 处理支付
     *
     * @param paymentType 支付类型：1 会员卡，2 付款码，3 微信人脸
     * @param payCode 付款码
     * @param isInStoreFaceCharge 为true时把付款码对应的支付类型通知给界面
     */
    private fun startPayment(paymentType: Int, payCode: String?, isInStoreFaceCharge: Boolean) {
        // Works on the goodsList snapshot built by rePayment and refuses to run while it is null.
        if (goodsList == null) {
            showPayError("商品信息为空，请重试")
            return
        }
        // The amount is stored even when a later check rejects the payment.
        receivable = calculateReceivable(goodsList!!, false)
        if (receivable <= 0) {
            showPayError("金额为0不能进行支付")
            return
        }

        // 如果有抹零，检测支付后金额
        val wholeType = PosParamStore.posMl
        // A non-zero posMl turns on rounding off; if the rounded-off amount is zero or less,
        // payment is refused.
        if (wholeType != 0 && DecimalUtils.roundDefaultDouble(MoLingUtils.removeFraction(MoLingUtils.flagOf(wholeType), receivable)) <= 0) {
            showPayError("抹零后金额为0，不能进行支付")
            return
        }

        // 初始化数据
        val intent = Intent()
        intent.putExtra("data", goodsList)
        intent.putExtra("isReturns", false)
        intent.putExtra("receivable", receivable)
        intent.putExtra("member", member)
        when (paymentType) {
            1 -> {
                intent.putExtra("payMemberCard", true)
                // Card payment needs a selected member, which every caller ensures; a balance
                // below the amount rejects the payment.
                if (member!!.balance.toDouble() < receivable) {
                    showPayError("会员卡余额不足，请使用其他方式进行支付")
                    return
                }
            }

            2 -> {
                intent.putExtra("payQrCode", true)
                intent.putExtra("qrCodeNum", payCode)
                // The extras above are written before this check, but returning here discards the
                // Intent.
                if (payCode.isNullOrEmpty()) {
                    showPayError("付款码为空，请重新进行支付")
                    return
                }
                if (isInStoreFaceCharge) {
                    val goodsBeans = SelfServiceGoodsEvent(goodsList!!, receivable.toString())
                    // Uses the same code classification as onPayCodeScanned: isIdCard codes go to
                    // the view as type 5, and any other code as type 4.
                    if (CardNumberUtils.isIdCard(payCode)) {
                        goodsBeans.payType = 5
                    } else {
                        goodsBeans.payType = 4
                    }
                    view?.notifySelfServicePay(goodsBeans)
                }
            }

            3 -> intent.putExtra("payWxFacePay", true)
        }
        // isPaying is set only after every check passes, right before the view starts the payment.
        isPaying = true
        view?.startPay(intent)
    }

    /**
     * Keys mirror restoreInstanceState. receivable is not saved because startPayment recomputes
     * it.
     */
    override fun saveInstanceState(outState: Bundle) {
        // 会员信息
        outState.putSerializable("SHOPPING_PRESENT_MEMBER", member)
        // 商品List
        outState.putSerializable("SHOPPING_PRESENT_GOODS_LIST", goodsList)
        // 是否正在支付中
        outState.putBoolean("SHOPPING_PRESENT_IS_PAYING_NOW", isPaying)
    }
}
