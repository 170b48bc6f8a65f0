/*
 * Holds terminal-level parameters read through PosParamDao and resolves the scale-related values,
 * each falling back to the matching ParamStore getter when the terminal row is absent or empty.
 * The list is read once on first access and replaced wholesale by loadPosParms.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.bean.db.Ts_parm_posBean
import syleza.cloudpos.presenter.dao.PosParamDao

/**
 * 端级参数 model 层门面，在类加载时一次性读表缓存。
 * 端级参数为空时退回 [ParamStore] 中的同类参数。
 */
object PosParamStore {
    private var posParmList: ArrayList<Ts_parm_posBean> = ArrayList<Ts_parm_posBean>()

    init {
        loadPosParms()
    }

    /** 端级 dzc_bs，为空时取 [ParamStore.dzcBs] */
    @JvmStatic
    val posDzcBs: String
        get() = getPosStringParam("dzc_bs", "")
            .ifEmpty { ParamStore.dzcBs }

    @JvmStatic
    val posDzcFs: String
        get() = getPosStringParam("dzc_fs", "")
            .ifEmpty { ParamStore.dzcFs }

    /**
     * An empty pos_dzc_je_digit row counts as unset, because ifEmpty cannot tell it from a missing
     * row.
     */
    @JvmStatic
    val posDzcJeDigit: String
        get() = getPosStringParam("pos_dzc_je_digit", "")
            .ifEmpty { ParamStore.posDzcJeDigit }

    @JvmStatic
    val posDzcSlDigit: String
        get() = getPosStringParam("pos_dzc_sl_digit", "")
            .ifEmpty { ParamStore.posDzcSlDigit }

    /** pos_ml 缺失或为 -1 时取 [ParamStore.posMl]。*/
    @JvmStatic
    val posMl: Int
        get() = getPosIntParam("pos_ml", -1)
            .takeIf { it != -1 }
            ?: ParamStore.posMl

    @JvmStatic
    fun getPosIntParam(code: String, defaultInt: Int): Int = try {
        // Null, empty or non-numeric values yield defaultInt instead of throwing.
        posParmList.find { code == it.parmcode }?.parmvalue?.toInt() ?: defaultInt
    } catch (e: Exception) {
        defaultInt
    }

    @JvmStatic
    fun getPosStringParam(code: String, defaultString: String): String {
        val item = posParmList.find { code == it.parmcode }
        return if (item != null) item.parmvalue else defaultString
    }

    /** 重新读取端级参数，刷新内存缓存。*/
    @JvmStatic
    fun loadPosParms() {
        // Assigning a new list replaces the cache in one step; a failing query or a non-ArrayList
        // result empties it rather than keeping the old values.
        posParmList = try {
            PosParamDao().findAllPosParams() as ArrayList<Ts_parm_posBean>
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
