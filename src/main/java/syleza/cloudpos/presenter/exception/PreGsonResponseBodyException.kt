package syleza.cloudpos.presenter.exception

import java.io.IOException

import org.json.JSONObject

/**
 * 携带服务器返回的 JSON 响应以及错误消息的 IO 异常。
 */
class PreGsonResponseBodyException(
    val jsonObject: JSONObject,
    message: String,
) : IOException(message)
