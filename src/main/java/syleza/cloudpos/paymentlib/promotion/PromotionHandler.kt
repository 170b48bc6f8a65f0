/*
 * Computes promotions for a list of goods and returns clones of those goods carrying the results,
 * plus the gift promotions earned. process turns each Goods into an SpsBean whose xh is its list
 * index. It then runs processPromotions over those same bean objects and copies each bean's
 * promotion fields back onto a clone of the Goods at the same index. processPromotions makes a
 * single-item pass and then a common pass, and both passes share the beans and one gift list, so
 * the second pass sees what the first applied. buildPromotions finally turns the collected gift
 * beans into Promotion objects.
 */
package syleza.cloudpos.paymentlib.promotion

import syleza.cloudpos.paymentlib.util.DiscountRuleFactory
import syleza.cloudpos.paymentlib.util.DiscountRuleFactory2
import syleza.cloudpos.paymentlib.util.PromotionProcessorFactory
import syleza.cloudpos.paymentlib.util.PromotionRuleFactory
import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_sortBean
import syleza.cloudpos.presenter.bean.entity.Gift
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.entity.Promotion
import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromotedGoods
import syleza.cloudpos.presenter.dao.ShopSpDao
import syleza.cloudpos.presenter.mvp.model.ParamStore
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.PromotionPriceUtils
import syleza.cloudpos.presenter.utils.extensions.divide2
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyCollection
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText
import syleza.cloudpos.presenter.utils.extensions.multiply
import syleza.cloudpos.presenter.utils.extensions.parseMoney
import syleza.cloudpos.presenter.utils.extensions.parsePrice
import syleza.cloudpos.presenter.utils.extensions.parseQuantity

class PromotionHandler {

    companion object {

        /**
         * Orders beans by xh ascending; compareValues puts a null bean or a null xh before any
         * number.
         */
        private class XhComparator : Comparator<CashierPromoteBean.SpsBean> {
            override fun compare(o1: CashierPromoteBean.SpsBean?, o2: CashierPromoteBean.SpsBean?): Int {
                return compareValues(o1?.xh, o2?.xh)
            }
        }

        /**
         * Turns each gift bean gathered by applyPromoteSort into a Promotion. Every LargessDetails
         * entry is resolved to a Gift through ShopSpDao. A null input list yields an empty result,
         * and a bean with no details still yields a Promotion whose giftList is not assigned.
         */
        private fun buildPromotions(giftInfoList: MutableList<CashierPromoteBean.LargessesBean>?): MutableList<Promotion> {
            val promotionList = mutableListOf<Promotion>()
            giftInfoList?.forEach { promoteInfo ->
                val promotion = Promotion().apply {
                    dh = promoteInfo.ls_dh
                    giftsLimit = promoteInfo.id_sl_largess
                    rule_name = promoteInfo.ls_cx_rule_name
                    is_largess = promoteInfo.is_largess
                }

                val promoteDetails = promoteInfo.LargessDetails
                if (promoteDetails.isNotEmptyCollection()) {
                    val tb_shopsp = ShopSpDao()
                    val giftList = mutableListOf<Gift>()
                    promoteDetails!!.forEach { detail ->
                        val gift = Gift(detail.id_sp)
                        // Any exception thrown during the lookup is swallowed, so whether a
                        // failing detail is kept depends only on whether gift.goods was assigned
                        // before the failure.
                        try {
                            // When the product record exists, the gift's goods is built from it
                            // and flagged isJjg. When it does not, only a placeholder name is set
                            // and goods is not assigned here.
                            tb_shopsp.findBySpId(detail.id_sp)?.apply shopSp@{
                                gift.goods = PromotionPriceUtils.createGoods(this) // 根据商品档案创建商品对象
                                gift.goods.apply {
                                    isJjg = true
                                }

                                gift.apply {
                                    name = this@shopSp.mc
                                    id_spfl = this@shopSp.id_spfl
                                    id = this@shopSp.id
                                    unit = this@shopSp.dw
                                    dj_ls = this@shopSp.dj_ls
                                    flag_czfs = this@shopSp.flag_czfs
                                    promotionStyle = promoteInfo.ls_cx_style_name
                                    promotionName = promoteInfo.ls_cx_rule_name
                                    billNumber = promoteInfo.ls_dh
                                }

                                gift.goods.apply {
                                    id_billcx = promotion.dh
                                    cx_rule_name = promoteInfo.ls_cx_rule_name
                                    bm_djlx = promotion.bm_djlx
                                    isLock = true
                                    // The gift goods is locked at the bean's id_dj_largess. With
                                    // price 2.0, quantity 3 and discount 1.0, subTotal and je_ys
                                    // both become 6.0.
                                    price = promoteInfo.id_dj_largess
                                    subTotal = price * quantity * discount
                                    je_ys = subTotal
                                }

                                gift.apply {
                                    id = this@shopSp.id
                                    fl_path = gift.goods.fl_path

                                }
                            } ?: run {
                                gift.name = "未找到该商品"
                            }
                        } catch (ex: Exception) {
                        }

                        // Only gifts whose goods was assigned are listed, so a detail whose
                        // product was not found is not added to giftList. The gift's own price and
                        // id_sp are set again from the bean and the detail.
                        if (gift.goods != null) {
                            gift.apply {
                                promotionStyle = promoteInfo.ls_cx_style_name
                                promotionName = promoteInfo.ls_cx_rule_name
                                billNumber = promoteInfo.ls_dh
                                price = promoteInfo.id_dj_largess
                                id_sp = detail.id_sp
                            }
                            giftList.add(gift)
                        }
                    }
                    promotion.giftList = giftList
                }
                promotionList.add(promotion)
            }
            return promotionList
        }

        /**
         * 克隆商品并写入促销计算结果
         */
        @Throws(CloneNotSupportedException::class)
        private fun cloneGoodsWithPromotion(member: Member?, wayMode: String?, list: List<Goods>, list1: MutableList<CashierPromoteBean.SpsBean>): ArrayList<Goods> {
            // Pairs goods and beans by position, so list1 must hold at least as many beans as
            // list, in the same order. process guarantees this because each bean's xh is its goods
            // index and the promotion passes mutate the beans in place without reordering spsList.
            val list2 = ArrayList<Goods>()
            list.forEachIndexed { index, goods ->
                list1[index].apply {
                    // The caller's Goods is left unchanged; all promotion results go onto the
                    // clone g2, and a failing clone propagates CloneNotSupportedException.
                    val g2 = goods.clone()

                    g2.sl_cx = sl_cx
                    g2.je_yh_cx = je_yh_cx
                    g2.cx_style_name = cx_style_name
                    g2.cx_rule_name = cx_rule_name
                    g2.style = style
                    g2.preferential = preferential
                    g2.id_billcx = id_billcx
                    g2.cx_zh_group = cx_zh_group
                    g2.sl_billxl = sl_billxl
                    g2.bm_djlx = bm_djlx

                    g2.sl_cx_zsz = sl_cx_zsz
                    g2.je_cx_yh_zsz = je_cx_yh_zsz
                    g2.rulename_cx_zsz = rulename_cx_zsz
                    g2.id_billcx_zsz = id_billcx_zsz
                    g2.bm_djlx_zsz = bm_djlx_zsz

                    g2.dj_tj_cx = this@apply.dj_tj_cx
                    // 有会员且方式为2时，享受了促销优惠的商品恢复为零售价（锁价商品保留当前价），并取消折扣
                    if (member != null && wayMode == "2" && (g2.je_yh_cx > 0 || g2.je_cx_yh_zsz > 0)) {
                        g2.apply {
                            // A locked item keeps its current price and any other item falls back
                            // to dj_ls. Either value is passed through
                            // DecimalUtils.scaleAltOnePlain as a string and parsed back to Double.
                            price = if (isLock) {
                                DecimalUtils.scaleAltOnePlain(g2.price.toString()).toDouble()
                            } else {
                                DecimalUtils.scaleAltOnePlain(g2.dj_ls.toString()).toDouble()
                            }
                            discount = 1.0
                        }
                    }
                    list2.add(g2)
                }
            }
            return list2
        }

        /**
         * 处理商品促销
         * @param goodsList 促销的商品列表
         * @return PromotedGoods 包含促销信息的商品对象
         */
        @Throws(CloneNotSupportedException::class)
        fun process(goodsList: List<Goods>, member: Member?): PromotedGoods {
            // wayMode comes from ParamStore.hyCxSelect and steers both the bean amounts built here
            // and the member handling in processPromoteGroup; "1" and "2" are the values the code
            // tests.
            val wayMode = ParamStore.hyCxSelect
            val spsList = mutableListOf<CashierPromoteBean.SpsBean>()
            // spsListClone receives the very same bean objects as spsList, not copies. So every
            // field processPromotions writes is what cloneGoodsWithPromotion later reads through
            // spsList.
            val spsListClone = mutableListOf<CashierPromoteBean.SpsBean>()

            goodsList.forEachIndexed { index, goods ->
                spsList.add(CashierPromoteBean.SpsBean().apply {
                    // xh is the goods index. applyPromoteSort matches promoted items back to beans
                    // through ii_xh, and cloneGoodsWithPromotion pairs beans with goods by
                    // position.
                    this.xh = index
                    this.zh_group = "A"
                    this.mc = goods.name
                    this.bm = goods.encoding
                    this.barcode = goods.barcode
                    this.dj_ls = goods.dj_ls
                    this.is_dj_hy = goods.is_dj_hy
                    this.id_sp = goods.id_sp
                    this.id_spfl = goods.id_spfl
                    val je1 = goods.dj_ls.multiply(goods.quantity)
                    val je11 = goods.price.multiply(goods.quantity)
                    this.je = goods.je_ys.parseMoney()
                    // je ends up as dj_ls times quantity when wayMode is "2" and dj_tj_cx is not
                    // above zero; otherwise it is price times quantity. With dj_ls 10, price 8 and
                    // quantity 3 that gives 30 or 24, and dj is then je divided by sl: 10 or 8.
                    this.je = if (wayMode == "2" && goods.dj_tj_cx <= 0) je1.parseMoney() else je11.parseMoney()
                    this.sl = goods.quantity.parseQuantity()
                    this.dj = this.je.divide2(this.sl).parsePrice()
                    // Promotion fields already on the goods are carried into the bean so the
                    // passes can skip goods promoted earlier; sl_hy_xl starts at 0.0 for every
                    // bean.
                    this.sl_cx = goods.sl_cx
                    this.je_yh_cx = goods.je_yh_cx
                    this.cx_style_name = goods.cx_style_name
                    this.cx_rule_name = goods.cx_rule_name
                    this.style = goods.style
                    this.preferential = goods.preferential
                    this.id_billcx = goods.id_billcx
                    this.cx_zh_group = goods.cx_zh_group
                    this.sl_billxl = goods.sl_billxl

                    this.sl_cx_zsz = goods.sl_cx_zsz
                    this.je_cx_yh_zsz = goods.je_cx_yh_zsz
                    this.rulename_cx_zsz = goods.rulename_cx_zsz
                    this.id_billcx_zsz = goods.id_billcx_zsz
                    this.bm_djlx_zsz = goods.bm_djlx_zsz
                    this.dj_tj_cx = goods.dj_tj_cx
                    this.sl_hy_xl = 0.0
                })
                spsListClone.add(spsList.last())
            }

            // 应用商品促销
            val promotedSpsList = processPromotions(wayMode, member?.typeId, spsListClone)

            // Runs after processPromotions, so the clones pick up the promotion fields written
            // onto the shared beans.
            val goodsClone = cloneGoodsWithPromotion(member, wayMode, goodsList, spsList)

            // Converts the gift beans collected across both passes into Promotion objects.
            val promotedGoodsList = buildPromotions(promotedSpsList) // 赠品对象数据处理

            return PromotedGoods(goodsClone, promotedGoodsList)
        }

        /**
         * 处理商品促销信息
         * @param wayMode 会员促销方式
         * @param memberType 会员类型
         * @param spsList 商品列表
         * @return 赠品列表
         */
        private fun processPromotions(wayMode: String?, memberType: String?, spsList: List<CashierPromoteBean.SpsBean>): MutableList<CashierPromoteBean.LargessesBean> {
            // Both lookups use !!, so a missing cloud session or shop id throws before any
            // promotion is queried.
            val sessionStore = SessionStore.cloudStore!!
            val shopId = sessionStore.id_shop!!
            val promoteSortList = PromotionQuery.querySortList2()
            val goodsIds = spsList.map { it.id_sp }
            val largessBeanList = mutableListOf<CashierPromoteBean.LargessesBean>()

            // 先进行单品促销 ------------------------------------------------------------------------------------------------------------
            AppLogger.log("-------------------先处理单品促销-------------------")
            // The single-item pass gets the goods ids and runs first. The second pass gets no ids,
            // has isCommon true, and works on the same beans and gift list, so beans promoted in
            // the first pass are caught by the skip checks in applyPromoteSort.
            processPromoteGroup(wayMode, memberType, shopId, goodsIds, promoteSortList, spsList, largessBeanList, false)

            // 再处理非单品促销 ------------------------------------------------------------------------------------------------------------
            AppLogger.log("-------------------处理非单品促销-------------------")
            processPromoteGroup(wayMode, memberType, shopId, emptyList(), promoteSortList, spsList, largessBeanList, true)

            return largessBeanList
        }

        private fun processPromoteGroup(wayMode: String?, memberType: String?, shopId: String, goodsIds: List<String>, promoteSortList: List<Tb_promote_sortBean>, spsList: List<CashierPromoteBean.SpsBean>, largessBeanList: MutableList<CashierPromoteBean.LargessesBean>, isCommon: Boolean) {
            // 1.根据不同的查询参数，查询出各个促销方式的促销支持列表
            val promotionQuery = PromotionQuery.queryPromotions(shopId, goodsIds, isCommon)
            // A null or empty query ends the pass with the beans unchanged.
            if (promotionQuery.isNullOrEmpty()) {
                AppLogger.log("没有查询到${if (isCommon) "非" else ""}单品促销")
                return
            }
            AppLogger.log("查询到所有的${if (isCommon) "非" else ""}单品促销：${promotionQuery.joinToString { it.rule_name }}")

            // Returns unless wayMode has text, so with no mode set nothing is applied even when
            // promotions were found.
            if (!wayMode.isNotEmptyText()) return

            // 2.方式为1时，有会员价的商品不参与促销
            if (wayMode == "1") {
                // In mode "1" any bean whose is_dj_hy is not 0 is disabled. enableCx is never set
                // back to true here, so the flag still holds in the second pass.
                spsList.forEach { item ->
                    if (item.is_dj_hy != 0) {
                        item.enableCx = false
                    }
                }
            }

            // 3.确定要处理的商品列表
            spsList.let {
                // In mode "1" only enabled beans are processed; if none remain, the return exits
                // processPromoteGroup itself because let and filter are inline. Every other mode
                // uses all beans. Either way the list is sorted by xh and still holds the same
                // bean objects.
                val processedSpsList = when (wayMode) {
                    "1" -> spsList.let { sps -> sps.filter { it.enableCx }.takeIf { it.isNotEmpty() } ?: return }
                    else -> spsList
                }.sortedWith(XhComparator())

                // 4.根据不同的条件过滤促销
                val conditionQueryList = promotionQuery.filter { promote ->
                    val memberKey = if (memberType.isNullOrEmpty()) ",nohy," else ",${memberType},"
                    // 过滤会员类型
                    promote.id_hyfl_list?.contains(memberKey) ?: false || promote.id_hyfl_list == ",all,"
                }.toMutableList()

                // conditionQueryList above keeps a promotion when id_hyfl_list contains the member
                // type wrapped in commas, or equals ",all,". For example, type 3 gives ",3,",
                // which matches ",1,3," but not ",13,", and a missing type gives ",nohy,".
                val promoteSortStyleList = mutableListOf<Tb_promote_sortBean>()
                // With goods ids (the single-item pass), only sort rows of style "dp" are used,
                // whatever the query returned. Without ids, a row is kept only if some filtered
                // promotion shares its style, and the isCommon pass also drops "dp". An empty
                // goods list reaches the else branch with isCommon false.
                if (goodsIds.isNotEmpty()) {
                    promoteSortStyleList.addAll(promoteSortList.filter { it.style == "dp" })
                } else {
                    // 5 根据查到的促销列表，过滤掉排序表中不需要的促销方式
                    if (isCommon) {
                        promoteSortStyleList.addAll(promoteSortList.filter { sortBean ->
                            sortBean.style != "dp" && conditionQueryList.any { promoteQuery -> promoteQuery.style == sortBean.style }
                        })
                    } else {
                        promoteSortStyleList.addAll(promoteSortList.filter { sortBean ->
                            conditionQueryList.any { promoteQuery -> promoteQuery.style == sortBean.style }
                        })
                    }
                }
                AppLogger.log("过滤后的促销方式：${promoteSortStyleList.joinToString { it.style }}")
                if (conditionQueryList.isEmpty()) {
                    AppLogger.log("根据条件过滤促销，过滤后没有符合条件的${if (isCommon) "非" else ""}单品促销")
                } else {
                    AppLogger.log("根据条件过滤后的${if (isCommon) "非" else ""}单品促销：${conditionQueryList.joinToString { it.rule_name }}")
                }

                // ** 6.遍历promotionQuery列表，处理非折上折的促销
                if (conditionQueryList.any { it.flag_zsz != 1 }) {
                    // The flag_zsz 0 pass runs before the flag 1 pass, and the flag 1 pass decides
                    // between stacked and regular fields by the sl_cx the earlier pass wrote.
                    // applyPromoteSort keeps only promotions whose flag_zsz equals the value
                    // passed in.
                    applyPromoteSort(promoteSortStyleList, processedSpsList, conditionQueryList, 0, largessBeanList)
                }

                // ** 7.遍历promotionQuery列表，处理折上折的促销
                if (conditionQueryList.any { it.flag_zsz == 1 }) {
                    applyPromoteSort(promoteSortStyleList, processedSpsList, conditionQueryList, 1, largessBeanList)
                }
            }
        }

        private fun applyPromoteSort(promoteSortStyleList: MutableList<Tb_promote_sortBean>, processedSpsList: List<CashierPromoteBean.SpsBean>, conditionQueryList: MutableList<Tb_promoteBean>, flagZsz: Int, largessBeanList: MutableList<CashierPromoteBean.LargessesBean>) {
            // Styles are tried in the sort list's order, and later styles see the fields earlier
            // ones wrote, so they skip beans already marked.
            promoteSortStyleList.forEach { sortBean ->
                val style = sortBean.style
                val promoteList = conditionQueryList.filter { promoteListItem ->
                    promoteListItem.style == style && promoteListItem.flag_zsz == flagZsz
                }.toMutableList()
                if (promoteList.isEmpty()) {
                    return@forEach
                }
                // A style for which the factory returns no processor is skipped without logging.
                val promotionProcessor = PromotionProcessorFactory.createPromotionProcessor(style) ?: return@forEach // 工厂模式

                val isTjcxZsz = ParamStore.isTjcxZsz
                AppLogger.log("开始处理${if (flagZsz == 1) "" else "非"}折上折的${style}类型的促销，${promoteList.first().rule_name}，单号：${promoteList.first().id_bill}")

                processedSpsList.forEach { processedSpItem ->
                    // 过滤参与折上折的商品
                    if (flagZsz == 1) {
                        // When isTjcxZsz is false, a bean with sl_cx_zsz of exactly 0.0 is set to
                        // 1.0 and then skipped by the next check. That 1.0 stays on the bean and
                        // is copied to the goods by cloneGoodsWithPromotion.
                        if (!isTjcxZsz && processedSpItem.sl_cx_zsz == 0.0) {
                            processedSpItem.sl_cx_zsz = 1.0
                        }
                        if (processedSpItem.sl_cx_zsz > 0.0) {
                            AppLogger.logDebug("商品[${processedSpItem.mc}]已执行过折上折促销")
                            AppLogger.log("商品[${processedSpItem.mc}]已执行过折上折促销")
                            return@forEach
                        }
                    } else if (processedSpItem.sl_cx > 0.0 || processedSpItem.sl_billxl > 0.0 || processedSpItem.dj_tj_cx > 0.0 || processedSpItem.dj_ms_cx > 0.0) { // 过滤参与调价的商品和已经参与促销的商品
                        AppLogger.logDebug("商品[${processedSpItem.mc}]已执行过非折上折促销")
                        AppLogger.log("商品[${processedSpItem.mc}]已执行过非折上折促销")
                        return@forEach
                    }

                    val processedSpItemIdSpfl = processedSpItem.id_spfl
                    // Beans without an id_spfl never reach the processor.
                    if (processedSpItemIdSpfl.isNullOrEmpty()) {
                        return@forEach
                    }

                    // 8.每个商品再循环每个促销，检查条件符合的商品，看看是否满足该促销方式的条件
                    val promoteSettingBean = promotionProcessor.createTheme(flagZsz, processedSpItem.id_sp, processedSpItemIdSpfl, processedSpsList, promoteList) // 工厂模式
                    // createTheme sees the whole bean list and this style's promotions for the
                    // given flag. A null result, or one without in_promote_sps or in_rules, means
                    // this bean takes no part.
                    if (promoteSettingBean == null || promoteSettingBean.in_promote_sps.isNullOrEmpty() || promoteSettingBean.in_rules.isNullOrEmpty()) {
                        AppLogger.log("商品[${processedSpItem.mc}]不参与${promoteSettingBean?.rule_name}的促销")
                        return@forEach
                    }

                    // 9.取促销的考核方式
                    val examine = promoteSettingBean.examine
                    if (examine.isNullOrEmpty()) {
                        return@forEach
                    }

                    // The rule is chosen by examine, and initAmount runs on the setting bean
                    // before findCondition picks the satisfied entries from in_rules. An empty
                    // selection ends the work for this bean.
                    val promotionRule = PromotionRuleFactory.createRule(examine) ?: return@forEach // 工厂模式
                    promotionRule.initAmount(promoteSettingBean)
                    val conditionItems = promoteSettingBean.in_rules!!
                    val selectedRules = promotionRule.findCondition(conditionItems)
                    if (selectedRules.isEmpty()) {
                        AppLogger.log("商品[${processedSpItem.mc}]不符合${promoteSettingBean.rule_name}的考核规则")
                        return@forEach
                    }

                    // 10.按促销策略和优惠方式计算促销结果
                    val discountRule = DiscountRuleFactory2.createDiscountRule(promoteSettingBean.strategy) ?: return@forEach // 工厂模式
                    val distributionRule = DiscountRuleFactory.createDiscount(promoteSettingBean.preferential) ?: return@forEach
                    // strategy picks the discount rule and preferential picks the distribution
                    // rule, and select receives both plus the examine rule. A null from either
                    // factory skips the bean.
                    val discountItemRules = discountRule.select(promotionRule, distributionRule, promoteSettingBean)

                    // 11.没有促销结果则跳过，进入下一个商品的循环判断
                    if (discountItemRules.isNullOrEmpty()) {
                        AppLogger.log("商品[${processedSpItem.mc}]不符合根据${promoteSettingBean.rule_name}的策略对象创建的结果")
                        return@forEach
                    }

                    // 12.分配优惠，生成本次促销的赠品
                    val largessList = mutableListOf<CashierPromoteBean.LargessesBean>()
                    // distribute fills the fresh largessList. It joins the shared gift list only
                    // after the in_promote_sps results have been written back.
                    distributionRule.distribute(promoteSettingBean, discountItemRules, largessList)

                    // Each in_promote_sps entry is matched to a bean by ii_xh equal to xh, and an
                    // entry with no matching bean is ignored. The matched beans can include others
                    // besides processedSpItem.
                    promoteSettingBean.in_promote_sps!!.forEach { inPromoteSp ->
                        val sp = processedSpsList.find { it.xh == inPromoteSp.ii_xh }
                        sp?.apply {
                            // A bean that already has a regular promoted quantity gets the stacked
                            // fields. Otherwise it gets the regular fields, even in the flag 1
                            // pass.
                            if (flagZsz == 1 && sp.sl_cx > 0) {
                                // 折上折
                                this.sl_cx_zsz = inPromoteSp.id_sl_cx
                                if (inPromoteSp.id_je_yh < 0) { // 处理优惠金额,如果优惠金额小于0，则设置为0
                                    inPromoteSp.id_je_yh = 0.0
                                }
                                // When the bean's id_billcx equals this promotion's dh, only
                                // sl_cx_zsz is written for the stacked result.
                                if (sp.id_billcx != promoteSettingBean.dh) {
                                    this.je_cx_yh_zsz = inPromoteSp.id_je_yh
                                    this.cx_style_name = promoteSettingBean.style_name
                                    this.rulename_cx_zsz = promoteSettingBean.rule_name
                                    this.style = promoteSettingBean.style
                                    this.preferential = promoteSettingBean.preferential
                                    this.id_billcx_zsz = promoteSettingBean.dh
                                    this.cx_zh_group = inPromoteSp.is_group
                                    this.sl_billxl = promoteSettingBean.sl_billxl
                                    this.bm_djlx_zsz = promoteSettingBean.bm_djlx
                                    this.sl_dbcx_xl = promoteSettingBean.sl_all_xl
                                    this.sl_dbcx_hyxl = promoteSettingBean.sl_hy_xl
                                }
                            } else {
                                // cx_examine is set only in this branch; the stacked branch leaves
                                // it as it was.
                                this.sl_cx = inPromoteSp.id_sl_cx // 商品参与促销的数量
                                if (inPromoteSp.id_je_yh < 0) { // 处理优惠金额,如果优惠金额小于0，则设置为0
                                    inPromoteSp.id_je_yh = 0.0
                                }
                                this.je_yh_cx = inPromoteSp.id_je_yh
                                this.cx_style_name = promoteSettingBean.style_name
                                this.cx_rule_name = promoteSettingBean.rule_name
                                this.style = promoteSettingBean.style
                                this.preferential = promoteSettingBean.preferential
                                this.id_billcx = promoteSettingBean.dh
                                this.cx_zh_group = inPromoteSp.is_group
                                this.cx_examine = promoteSettingBean.examine
                                this.sl_billxl = promoteSettingBean.sl_billxl
                                this.bm_djlx = promoteSettingBean.bm_djlx
                                this.sl_dbcx_xl = promoteSettingBean.sl_all_xl
                                this.sl_dbcx_hyxl = promoteSettingBean.sl_hy_xl
                            }
                        }
                    }
                    largessList.forEach {
                        // 设置赠品单号
                        it.ls_dh = promoteSettingBean.dh
                        it.ls_cx_style_name = promoteSettingBean.style_name
                        it.ls_cx_rule_name = promoteSettingBean.rule_name
                        val billXrXhs = it.is_largess
                        billXrXhs?.let { billXh ->
                            it.LargessDetails = PromotionQuery.queryLargessDetails(billXh, it.ls_dh)
                        }
                    }
                    largessBeanList.addAll(largessList)

                    AppLogger.log("商品[${processedSpItem.mc}]已满足${promoteSettingBean.rule_name}的促销要求")
                } // end goods forEach
            }
        }
    }
}
