/*
 * Holds one immutable record of four Double amounts and an id_hy string.
 */
package syleza.cloudpos.presenter.bean.server.cloud

data class BatchConsume(
        val add_je: Double,
        val add_je_zs: Double,
        val id_hy: String,
        val je_qm: Double,
        val je_qm_zs: Double
)
