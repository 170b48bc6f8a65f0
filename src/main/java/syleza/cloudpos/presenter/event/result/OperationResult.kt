package syleza.cloudpos.presenter.event.result

/**
 * 操作是否成功及相关错误信息。
 */
class OperationResult(
    val success: Boolean = false,
    private val error: String = "",
)
