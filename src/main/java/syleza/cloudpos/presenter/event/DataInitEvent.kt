package syleza.cloudpos.presenter.event

/**
 * 初始化进度信息事件
 */
data class DataInitEvent(val isSuccess: Boolean, val isFinished: Boolean, val text: String)
