package syleza.cloudpos.presenter.utils.log

/**
 * One log entry; time is private and only affects data-class equality.
 */
data class LogBean(val date: String, private val time: Long, val content: String)
