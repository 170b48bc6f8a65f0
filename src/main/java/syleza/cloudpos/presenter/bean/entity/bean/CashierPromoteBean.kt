/*
 * Holds the promotion data for one cashier sale as two lists, SpsBean rows and LargessesBean rows.
 * Every field is a mutable property with a default, so Gson can fill it through the no-argument
 * constructor. The only member with custom mapping is je_yh. SpsBean is a plain class, so two rows
 * are equal only when they are the same object.
 */
package syleza.cloudpos.presenter.bean.entity.bean

import com.google.gson.annotations.SerializedName

class CashierPromoteBean {

    /**
     * Both lists stay null when their key is absent from the input, so readers must handle null as
     * well as empty.
     */
    var sps: List<SpsBean>? = null
    var largesses: List<LargessesBean>? = null

    class LargessesBean {
        var ls_dh: String = ""
        var ls_cx_style_name: String? = null
        var ls_cx_rule_name: String? = null
        var li_rule_xh: Int = 0
        var id_sl_largess: Double = 0.toDouble()
        var id_dj_largess: Double = 0.toDouble()
        var is_largess: String? = null
        /**
         * The capital first letter is part of the name, so the JSON key must be exactly
         * LargessDetails for this to be filled.
         */
        var LargessDetails: List<LargessDetail>? = null
    }

    class SpsBean {
        var xh: Int = 0
        var id_sp: String = ""
        var id_shop: String? = null
        var id_shopsp: String? = null
        var id_spfl: String? = null
        var spfl_path: String? = null
        var bm: String? = null
        var mc: String? = null
        var dw: String? = null
        var barcode: String? = null
        var dj_ls: Double = 0.toDouble()
        var dj_hy: Double = 0.toDouble()
        var dj_jh: Double = 0.toDouble()
        var dj_pf: Double = 0.toDouble()
        var is_dj_hy: Int = 0
        var dj: Double = 0.toDouble()
        var je: Double = 0.toDouble()
        var sl: Double = 0.toDouble()
        var zh_group: String? = null
        /**
         * Gson reads and writes this value under the key je_yh, not je_yh_cx.
         */
        @SerializedName("je_yh")
        var je_yh_cx: Double = 0.toDouble()
        @Transient
        var je_yh: Double = 0.toDouble()
        var je_cx_yh_zsz: Double = 0.toDouble()
        var sl_cx_hyk: Double = 0.toDouble()
        var sl_cx_gsjg: Double = 0.toDouble()
        var sl_cx: Double = 0.toDouble()
        var sl_cx_zsz: Double = 0.toDouble()
        var cx_style_name: String? = null
        var cx_rule_name: String? = null
        var rulename_cx_zsz: String? = null
        var style: String? = null
        var bm_djlx_zsz: String? = null
        var preferential: String? = null
        var id_billcx: String? = null
        var id_billcx_zsz: String? = null
        var cx_zh_group: String? = null
        var cx_examine: String? = null
        var sl_billxl: Double = 0.toDouble()
        var bm_djlx: String? = null
        /**
         * 普通促销
         */
        var dj_pt_cx: Double = 0.toDouble()
        var dj_tj_cx: Double = 0.toDouble()
        var dj_ms_cx: Double = 0.toDouble()
        var sl_hy_xl: Double = 0.toDouble()
        /**
         * Stays true when the input omits it.
         */
        var enableCx: Boolean = true
        var sl_dbcx_xl: Double = 0.toDouble()
        var sl_dbcx_hyxl: Double = 0.toDouble()
        /**
         * Lists all 45 properties, including the transient je_yh, so a newly added property shows
         * in logs only once it is added here by hand.
         */
        override fun toString(): String {
            return "SpsBean(xh=$xh, id_sp='$id_sp', id_shop=$id_shop, id_shopsp=$id_shopsp, id_spfl=$id_spfl, spfl_path=$spfl_path, bm=$bm, mc=$mc, dw=$dw, barcode=$barcode, dj_ls=$dj_ls, dj_hy=$dj_hy, dj_jh=$dj_jh, dj_pf=$dj_pf, dj=$dj, je=$je, sl=$sl, zh_group=$zh_group, je_yh_cx=$je_yh_cx, je_cx_yh_zsz=$je_cx_yh_zsz, sl_cx_hyk=$sl_cx_hyk, sl_cx_gsjg=$sl_cx_gsjg, sl_cx=$sl_cx, sl_cx_zsz=$sl_cx_zsz, cx_style_name=$cx_style_name, cx_rule_name=$cx_rule_name, rulename_cx_zsz=$rulename_cx_zsz, style=$style, bm_djlx_zsz=$bm_djlx_zsz, preferential=$preferential, id_billcx=$id_billcx, id_billcx_zsz=$id_billcx_zsz, cx_zh_group=$cx_zh_group, cx_examine=$cx_examine, sl_billxl=$sl_billxl, bm_djlx=$bm_djlx, dj_tj_cx=$dj_tj_cx, dj_ms_cx=$dj_ms_cx, dj_pt_cx=$dj_pt_cx, is_dj_hy=$is_dj_hy, sl_hy_xl=$sl_hy_xl, enableCx=$enableCx, je_yh=$je_yh, sl_dbcx_xl=$sl_dbcx_xl, sl_dbcx_hyxl=$sl_dbcx_hyxl)"
        }


    }
}
