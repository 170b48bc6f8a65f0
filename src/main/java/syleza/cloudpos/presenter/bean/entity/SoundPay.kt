/*
 * Ties an id and a resourceId to a Long delayTime.
 */
package syleza.cloudpos.presenter.bean.entity

data class SoundPay(var id: Int, var resourceId: Int, var delayTime: Long)
