/*
 * Defines the local database row for one payment made against a time-card purchase. The row links
 * a consumption flow id to a payment id, with the amount, the payment type and optional coupon
 * details.
 */
package syleza.cloudpos.presenter.bean.db.local

import com.core.base.db.annotation.Id
import com.core.base.db.annotation.NoAutoIncrement
import com.core.base.db.annotation.Table
import syleza.cloudpos.presenter.utils.UuidGenerator

/**
 * The id is not auto-incremented. Each new instance gets a generated UUID unless an id is passed
 * in.
 */
@Table(name = "tb_buy_time_card_pay")
data class TbBuyTimeCardPayBean(

    //id
    @Id
    @NoAutoIncrement
    var id:String = UuidGenerator.generateUuid(),
    //id_time_card_flow:消费id
    var id_time_card_flow:String,
    //id_pay:支付id
    var id_pay:String,
    //je_pay:支付金额
    var je_pay:Double,
    //rq_create:创建日期
    var rq_create:String,
    //flag_paytype:支付方式
    var flag_paytype:Int? =null,
    //dh_pay:流水号
    var dh_pay:String?=null,
    //id_yhq:优惠券id
    var id_yhq:String?=null,
    //bm_yhq:优惠券编码
    var bm_yhq:String?=null,
    //sortId 序号
    var sort_id:Int

)
