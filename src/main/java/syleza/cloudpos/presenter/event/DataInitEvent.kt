package syleza.cloudpos.presenter.event

/**
 * 初始化进度信息事件
 */
data class DataInitEvent(val success: Boolean, val finished: Boolean, val text: String)
