/*
 * Delegates each switch check to PayConfigCache; JvmStatic lets Java callers invoke it as a static
 * method.
 */
package syleza.cloudpos.presenter.dao

/**
 * 系统参数开关：参数保存在支付配置表(tb_pay_config)中，按当前门店读取，值为"1"时启用。
 */
object SystemParamDao {

    @JvmStatic
    fun isEnabled(parmCode: String): Boolean = PayConfigCache.isParamEnabledForCurrentStore(parmCode)
}
