/*
 * Contract through which a presenter passes a message, possibly null, on to be shown.
 */
package syleza.cloudpos.presenter.mvp.contract

/**
 * 消息提示
 */
interface MessageListener {

    fun onMessage(message: String?)

}
