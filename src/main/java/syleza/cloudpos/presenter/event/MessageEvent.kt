package syleza.cloudpos.presenter.event

/**
 * 消息事件
 */
class MessageEvent(
    val message: String?)
