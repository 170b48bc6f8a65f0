package syleza.cloudpos.presenter.event

/**
 * 操作结果事件
 */
class OperationResultEvent(
    var success: Boolean,
    var error: String = ""
)
