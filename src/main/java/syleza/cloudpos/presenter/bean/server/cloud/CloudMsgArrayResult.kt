/*
 * Models a generic server result whose Data payload is typed by T, alongside a nullable Success
 * flag, a message list, Number and Level.
 */
package syleza.cloudpos.presenter.bean.server.cloud

import java.lang.reflect.Type

/**
 * 帐务流水服务器返回对象
 */
class CloudMsgArrayResult<T> {
    /**
     * Success : true  操作标识
     * Data : 实现泛型数据（数据对象）
     * Message : 信息 或 错误信息
     * Number : 帐号
     */

    var Success: Boolean? = false
    var Data: T? = null
    var Message: List<Any>? = null
    var Number: String? = null
    var Level: Int? = 0

    /**
     * Treats a null Success as false, so callers always get a plain Boolean.
     */
    fun isSuccess(): Boolean {
        return Success ?: false
    }

    /**
     * Builds a debug string of Success, Data, Message and Number, quoting every value except Data.
     */
    override fun toString(): String {
        return "CloudMsgArrayResult{" +
                "Success='" + Success + '\''.toString() +
                ", Data=" + Data +
                ", Message='" + Message + '\''.toString() +
                ", Number='" + Number + '\''.toString() +
                '}'.toString()
    }

    companion object {
        private val SUCCESS = "Done"

        infix fun compareTo(java: Class<out Type>): Int {
            return 1
        }
    }
}
