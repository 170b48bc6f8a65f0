/*
 * Holds receive-goods working state in one serializable object: chosen and order suppliers,
 * selected order, goods list and save message.
 */
package syleza.cloudpos.presenter.bean.entity

import syleza.cloudpos.presenter.bean.db.Tb_gysBean
import syleza.cloudpos.presenter.bean.server.cloud.ReceiveGoodsUnDoneOrderBean

import java.io.Serializable

class ReceiveGoodsLocalData : Serializable {
    var selectSupplier: Tb_gysBean? = null
    var orderSupplier: Tb_gysBean? = null

    var orderBean: ReceiveGoodsUnDoneOrderBean? = null

    /**
     * Starts at -1, outside any valid list index, until a position is set.
     */
    var selectOrderPosition: Int = -1
    var data: ArrayList<Goods>? = null

    var saveMessage: String = ""

    private val serialVersionUID = 2512122078978850810L
}
