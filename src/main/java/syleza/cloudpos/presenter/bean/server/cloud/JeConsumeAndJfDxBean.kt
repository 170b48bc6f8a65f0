/*
 * Groups a nullable list of BatchConsume records with nullable add_jf and jf_qm Doubles.
 */
package syleza.cloudpos.presenter.bean.server.cloud

data class JeConsumeAndJfDxBean(
        val BatchConsume: List<BatchConsume>?,
        val add_jf: Double?,
        val jf_qm: Double?
)
