/*
 * Reprints the most recent sale bill and controls whether the self-service screen shows the
 * leave-shop button. printBill looks up the latest bill, its item lines and its payment lines in
 * the background, turns them into goods and payment text, and fills a reprint template. The
 * template's print items are then posted on the event bus inside a print callback. checkOpenDoor
 * reads one shop parameter and keeps the cached door flag and the button's visibility in step.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import android.text.TextUtils
import android.view.View

import app.door.DoorOpener
import com.syleza.selfservice.mvp.contract.AdContract
import com.syleza.selfservice.mvp.contract.AdView

import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.dao.MemberDao
import syleza.cloudpos.presenter.dao.PaymentTypeDao
import syleza.cloudpos.presenter.dao.SaleRecordDao
import syleza.cloudpos.presenter.dao.ShopSpDao
import syleza.cloudpos.presenter.dao.UserAccountDao
import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.mvp.model.ShopParamStore
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.MemberUtil
import syleza.cloudpos.presenter.utils.PromotionPriceUtils
import syleza.cloudpos.printerlib.printers.PrintItem
import syleza.cloudpos.printerlib.printers.repayment.RePaymentPrintTemplate
import syleza.cloudpos.printerlib.service.PrinterNewService

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdPresenter:BasePresenter<AdView>(),AdContract{

    private val userAccountDao = UserAccountDao()
    private val saleRecordDao = SaleRecordDao()
    private val memberDao = MemberDao()
    private val shopSpDao = ShopSpDao()
    private val payTypeDao= PaymentTypeDao()

    //格式化商品数据
    private fun toGoods(list: List<Td_ls_2cBean>): List<Goods> {
        // Item lines whose goods id has no goods record are skipped, except id_sp "0", which is
        // still passed to createGoods even when sp is null.
        val listGoods = arrayListOf<Goods>()
        for (bean in list) {
            val sp = shopSpDao.findBySpId(bean.id_sp)
            if (sp == null && bean.id_sp != "0") continue
            val goods = PromotionPriceUtils.createGoods(sp)
            goods.dj_hy = bean.dj_hy?:0.0
            goods.dj_ls = bean.dj_ls?:0.0
            goods.unit = bean.dw
            goods.quantity = bean.sl?:0.0
            // The special price wins unless it is null or 0.0; for example, dj_tj 0.0 and dj 12.5
            // give 12.5, and both null gives 0.0.
            goods.price = bean.dj_tj?.takeIf { it != 0.0 } ?: bean.dj ?: 0.0
            // A missing discount defaults to 1.0, while the amount fields below default to 0.0.
            goods.discount = bean.zk?:1.0
            goods.je = bean.je?:0.0
            goods.je_zk = bean.je_zk?:0.0
            goods.je_yh = bean.je_yh?:0.0
            goods.je_yh_cx = bean.je_yh_cx?:0.0
            goods.je_cx_yh_zsz = bean.je_yh_cx_zsz?:0.0
            goods.je_yh_total = bean.je_yh_total?:0.0
            goods.je_ys = bean.je_ys?:0.0
            goods.id_billcx = bean.id_billcx
            goods.id_billcx_zsz = bean.id_billcx_zsz
            goods.rulename_cx_zsz = bean.rulename_cx_zsz
            goods.cx_rule_name = bean.rulename_cx
            goods.sl_cx = bean.sl_cx ?: 0.0
            goods.sl_cx_zsz = bean.sl_cx_zsz ?: 0.0
            goods.dj_tj_cx = bean.dj_tj ?: 0.0
            goods.sl_cx = bean.sl_cx ?: 0.0
            // For id_sp "0" lines with no goods name, the line's bz text is shown as the name
            // instead.
            if (goods.name.isNullOrEmpty() && bean.id_sp == "0") {
                goods.name = bean.bz
            }
            listGoods.add(goods)
        }
        return listGoods

    }


    //打印字符串格式化
    private fun toPaymentLines(list: List<Td_ls_skcBean>): ArrayList<String> {
        val arrayList1 = arrayListOf<String>()
        for (bean in list) {
            // Reads the sorted payment types again for each payment line and takes the first whose
            // id equals id_pay.
            val pay = payTypeDao.findAllSorted().firstNotNullOfOrNull { if(it.id == bean.id_pay) it else null}
            // Lines with an unknown payment type are left out; the others become "name：amount".
            if (pay != null) arrayList1.add("${pay.mc}：${bean.je}")
        }
        return arrayList1
    }

    private fun startPrint(){
        // The work runs in a GlobalScope coroutine, so it is not cancelled with the presenter, and
        // the tips below are sent from that coroutine.
        GlobalScope.launch {
            val bean = saleRecordDao.getLatestSaleBill()
            if (bean == null) {
                view?.showTipsNow("没有查询到单据，请消费后再试！")
                return@launch
            }

            val list = saleRecordDao.getSaleBillItems(bean.id)
            val list1 = saleRecordDao.getSaleBillSkus(bean.id)
            // Printing goes ahead only if the bill has at least one item line and at least one
            // payment line.
            if (list.isNullOrEmpty() || list1.isNullOrEmpty()) {
                view?.showTipsNow("单据数据错误，请稍后再试！")
                return@launch
            }

            val template = RePaymentPrintTemplate()
            template.setBillNo(bean.dh)
            if (!bean.id_jbr.isNullOrEmpty()) {
                val clerk = userAccountDao.findById(bean.id_jbr)
                template.setClerkName(clerk?.bm)
            }
            template.setReceivable(bean.je_ys?:0.0)
            // Points are set only when the member id resolves to a stored member.
            if (bean.id_hy != null) {
                val member = memberDao.findMember(bean.id_hy)
                if (member != null) {
                    template.setMember(MemberUtil.toMember(member))
                    template.points = bean.jf_yd_mxtotal.toDouble()
                }
            }
            template.setGoodsList(toGoods(list))
            template.createTime = bean.rq_create

            template.setTotalDiscount(bean.je_yh_total?:0.0)
            template.setPayments(toPaymentLines(list1).toTypedArray())
            template.setRemark(bean.bz)
            template.setOrderBean(bean)

            // The callback methods are empty, so print success or failure is not reported back to
            // the view.
            val callback = object : PrinterNewService.PrintCallback() {
                override fun onPrinted() {}

                override fun onFailure(reason: String) {}

                override fun onFinish() {}
            }
            callback.mode = 1
            callback.items = template.printItems as ArrayList<PrintItem>
            // Printing is handed off by posting the callback with the template's items on the
            // event bus.
            EventBusUtils.post(callback)

        }

    }

    override fun printBill() {
        // Returns at once, because startPrint only launches the coroutine.
        startPrint()
    }

    /**
     * 检查门店是否启用开门功能
     */
    override fun checkOpenDoor() {
        // Only a parameter value of exactly "1" enables the door. A missing parameter or any other
        // value hides the leave-shop button and caches false.
        val paramBean = ShopParamStore.findShopParm("iskt_self_opendoor")
        if (paramBean != null && TextUtils.equals("1",paramBean.parmvalue)) {
            DoorOpener.setCachedOpenDoor(true)
            view?.setLeaveShopVisibility(View.VISIBLE)
        } else {
            DoorOpener.setCachedOpenDoor(false)
            view?.setLeaveShopVisibility(View.GONE)

        }
    }
}
