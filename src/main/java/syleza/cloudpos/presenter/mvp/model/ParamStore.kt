/*
 * Caches the parameter table in memory and exposes typed getters over it. initParams runs once
 * when the object is first touched and can be called again to refresh. It loads parmList, copies a
 * fixed set of integer and double codes into intParams and doubleParams, derives the picture size,
 * and rebuilds shopParmPairs from both the global and shop tables. Some getters read the maps
 * filled at load time, while others search parmList on every call, so map-backed values change
 * only after initParams runs again.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.bean.db.Ts_parmBean
import syleza.cloudpos.presenter.bean.db.Ts_parm_shopBean
import syleza.cloudpos.presenter.dao.ParamDao
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.WeightBarcodeParser

/**
 * 参数 model 层门面。类加载时读取参数表，并缓存常用的整数/小数参数。
 */
object ParamStore {
    private val intParams = HashMap<String, Int>()
    private val doubleParams = HashMap<String, Double>()
    var parmList = ArrayList<Ts_parmBean>()
        private set
    @JvmStatic
    var shopParmPairs: MutableList<Pair<String, String>> = ArrayList()
        private set

    /**
     * The maps and lists above must already be initialised when this runs, since Kotlin runs
     * object initialisers in source order; moving this block above them would hand initParams null
     * fields.
     */
    init {
        initParams()
    }

    @JvmStatic
    val spBarcodeSearchN: Int
        get() = if (intParams.containsKey("sp_barcode_search_n")) {
            intParams["sp_barcode_search_n"]!!
        } else 0

    /** sppic_size 形如 "宽x高" */
    private fun loadPictureSize() {
        val size = getStringParam("sppic_size", "640x480")
        // With the default "640x480" this gives width 640 and height 480; a value without "x" or
        // with non-numbers throws before either key is written, and initParams then stores 640 and
        // 480.
        val width = size.split("x").toTypedArray()[0].toInt()
        val height = size.split("x").toTypedArray()[1].toInt()
        intParams["sppic_size_width"] = width
        intParams["sppic_size_height"] = height
    }

    @JvmStatic
    fun initParams() {
        val PARAMS: ArrayList<Ts_parmBean> = try {
            // A failing query, or a result that is not an ArrayList, leaves parmList empty, so
            // every getter below falls back to its default.
            ParamDao().findAllParams() as ArrayList<Ts_parmBean>
        } catch (e: Exception) {
            ArrayList()
        }
        parmList = PARAMS
        try {
            // getIntParam returns 0 for a missing or non-numeric row rather than throwing, so each
            // listed key is put into intParams even when the table lacks it.
            intParams["dj_digit"] = getIntParam("dj_digit")
            intParams["sl_digit"] = getIntParam("sl_digit")
            intParams["zk_digit"] = getIntParam("zk_digit")
            intParams["je_digit"] = getIntParam("je_digit")
            intParams["pos_ck_default"] = getIntParam("pos_ck_default")
            intParams["hy_shopshare"] = getIntParam("hy_shopshare")
            intParams["hy_listshop"] = getIntParam("hy_listshop")
            intParams["xs_allow_pfjlessjhj"] = getIntParam("xs_allow_pfjlessjhj")
            intParams["hy_cx_select"] = getIntParam("hy_cx_select")
            intParams["sp_barcode_search_n"] = getIntParam("sp_barcode_search_n")
            intParams["isxs_productiondate"] = getIntParam("isxs_productiondate")
            intParams["is_spfl_czkpay"] = getIntParam("is_spfl_czkpay")
            doubleParams["nocodesale_maxdj"] = getDoubleParam("nocodesale_maxdj")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            loadPictureSize()
        } catch (e: Exception) {
            intParams["sppic_size_width"] = 640
            intParams["sppic_size_height"] = 480
            e.printStackTrace()
        }
        try {
            WeightBarcodeParser.loadGeneralSettings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Run last so shopParmPairs is built from the parmList just loaded.
        loadShopParms()
    }

    private fun addNonEmpty(addTo: MutableList<String>, one: String) {
        if (one.isNotEmpty()) addTo.add(one)
    }

    private fun addShopParm(rundb_parm_shop: List<Ts_parm_shopBean>, parmcode: String) {
        // A row in the global parameter table wins over the shop table; when neither has the code,
        // nothing is added.
        val parm = parmList.find { parmcode == it.parmcode }
        if (parm == null) {
            val ptb2 = rundb_parm_shop.find { parmcode == it.parmcode }
            if (ptb2 != null)
                shopParmPairs.add(Pair(ptb2.parmcode, ptb2.parmvalue))
        } else {
            shopParmPairs.add(Pair(parm.parmcode, parm.parmvalue))
        }
    }

    @JvmStatic
    val zkDigit: Int
        get() = if (intParams.containsKey("zk_digit")) {
            intParams["zk_digit"]!!
        } else 2

    /** 金额小数位，上限为 2。 */
    @JvmStatic
    val jeDigit: Int
        get() = if (intParams.containsKey("je_digit")) {
            val v = intParams["je_digit"]!!
            // Example: a stored 3 yields 2, a stored 1 stays 1.
            if (v > 2) 2 else v
        } else 2

    @JvmStatic
    val djDigit: Int
        get() = if (intParams.containsKey("dj_digit")) {
            intParams["dj_digit"]!!
        } else 2

    @JvmStatic
    val slDigit: Int
        get() = if (intParams.containsKey("sl_digit")) {
            intParams["sl_digit"]!!
        } else 2

    @JvmStatic
    val dzcBs: String
        get() = getStringParam("dzc_bs", "22")

    @JvmStatic
    val dzcFs: String
        get() = getStringParam("dzc_fs", "je")

    @JvmStatic
    val footLines: List<String>
        get() {
            val list = ArrayList<String>()
            addNonEmpty(list, getStringParam("foot_1", ""))
            addNonEmpty(list, getStringParam("foot_2", ""))
            addNonEmpty(list, getStringParam("foot_3", ""))
            addNonEmpty(list, getStringParam("foot_4", ""))
            addNonEmpty(list, getStringParam("foot_5", ""))
            // The AppSettings lines are used only when all five foot_ params are missing or empty;
            // a single set foot_2 gives one line and no fallback.
            if (list.isEmpty()) {
                val s = AppSettings
                addNonEmpty(list, s.foot1)
                addNonEmpty(list, s.foot2)
                addNonEmpty(list, s.foot3)
                addNonEmpty(list, s.foot4)
                addNonEmpty(list, s.foot5)
            }
            return list
        }

    @JvmStatic
    val headLines: List<String>
        get() {
            val list = ArrayList<String>()
            addNonEmpty(list, getStringParam("head_1", ""))
            addNonEmpty(list, getStringParam("head_2", ""))
            addNonEmpty(list, getStringParam("head_3", ""))
            addNonEmpty(list, getStringParam("head_4", ""))
            addNonEmpty(list, getStringParam("head_5", ""))
            // Same all-or-nothing fallback as footLines.
            if (list.isEmpty()) {
                val s = AppSettings
                addNonEmpty(list, s.head1)
                addNonEmpty(list, s.head2)
                addNonEmpty(list, s.head3)
                addNonEmpty(list, s.head4)
                addNonEmpty(list, s.head5)
            }
            return list
        }

    @JvmStatic
    val hyCxSelect: String
        get() {
            val vipUseJifen = "hy_cx_select"
            val value = intParams[vipUseJifen]
            // Yields "" only when the key is absent from intParams; after initParams a missing row
            // reads as "0".
            return if (value == null) "" else value.toString()
        }

    @JvmStatic
    val hySubPwd: String
        get() = getStringParam("hy_subpwd", "")

    @JvmStatic
    val hyShopShare: Int
        get() = if (intParams.containsKey("hy_shopshare")) {
            intParams["hy_shopshare"]!!
        } else 1

    @JvmStatic
    val posDzcJeDigit: String
        get() = getStringParam("pos_dzc_je_digit", "2")

    @JvmStatic
    val posDzcSlDigit: String
        get() = getStringParam("pos_dzc_sl_digit", "2")

    @JvmStatic
    val posMl: Int
        get() = getIntParamOr("pos_ml", 0)

    @JvmStatic
    val isTjcxZsz: Boolean
        get() = getIntParamOr("tjcx_zsz", 1) == 1

    /**
     * 取 zzjgrant 参数：参数表优先，缺失时退到门店参数。
     */
    @JvmStatic
    val zzjGrant: String
        get() {
            val parm = parmList.find { it.parmcode == "zzjgrant" }
            if (parm == null) {
                // getShopParms(false) may load the shop cache, which in turn rebuilds
                // shopParmPairs.
                return ShopParamStore.getShopParms(false)
                    .find { it.parmcode == "zzjgrant" }?.parmvalue.orEmpty()
            }
            return parm.parmvalue.orEmpty()
        }

    @JvmStatic
    val isSpflCzkpay: Boolean
        get() {
            val value = if (intParams.containsKey("is_spfl_czkpay")) intParams["is_spfl_czkpay"]!! else 0
            return 1 == value
        }

    /** double 参数，缺失记录或空值时返回 0 */
    @JvmStatic
    fun getDoubleParam(code: String): Double = getDoubleParamOr(code, 0.0)

    /** double 参数带调用方默认，缺失记录或空值时返回 [default] */
    @JvmStatic
    fun getDoubleParamOr(code: String, default: Double): Double = try {
        parmList.find { code == it.parmcode }?.parmvalue?.toDouble() ?: default
    } catch (e: Exception) {
        default
    }

    /** int 参数，缺失记录或空值时返回 0 */
    @JvmStatic
    fun getIntParam(code: String): Int = getIntParamOr(code, 0)

    /** int 参数带调用方默认，缺失记录或空值时返回 [default] */
    @JvmStatic
    fun getIntParamOr(code: String, default: Int): Int = try {
        // Same fallback as getDoubleParamOr but with toInt, so "2.5" also fails and yields
        // default.
        parmList.find { code == it.parmcode }?.parmvalue?.toInt() ?: default
    } catch (e: Exception) {
        default
    }

    @JvmStatic
    fun getStringParam(code: String, defaultString: String): String {
        val item = parmList.find { code == it.parmcode }
        // The default applies only when the row is missing; a row with an empty value returns that
        // empty string.
        return if (item != null) item.parmvalue else defaultString
    }

    fun loadShopParms() {
        // A fresh list on each call keeps repeated reloads from stacking duplicate pairs.
        shopParmPairs = ArrayList()
        // Passing true keeps ShopParamStore from calling back into this method when its cache is
        // empty.
        val rundb_parm_shop = ShopParamStore.getShopParms(true)
        addShopParm(rundb_parm_shop, "zzjxgwd")
        addShopParm(rundb_parm_shop, "zzjzgwd")
        addShopParm(rundb_parm_shop, "zzjdgwd")
    }
}
