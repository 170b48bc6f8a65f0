package syleza.cloudpos.presenter.event

/**
 * 基础数据更新事件
 */
data class DataUpdateEvent(var success: Boolean, var finished: Boolean, var text: String)
