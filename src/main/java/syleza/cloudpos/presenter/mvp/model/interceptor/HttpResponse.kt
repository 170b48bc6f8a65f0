package syleza.cloudpos.presenter.mvp.model.interceptor

import okhttp3.Response

fun Response.contentLength(): Long {
    // A missing or non-numeric Content-Length yields -1, meaning unknown.
    return this.header("Content-Length")?.toLongOrNull() ?: -1
}

fun Response.hasBody(): Boolean {
    // HEAD requests never yield a body regardless of the response headers.
    if (this.request().method() == "HEAD") return false
    if (this.code() / 100 == 1 // 1xx无内容
        || this.code() == 204 // 无内容
        || this.code() == 304) { // 无内容
        // 1xx, 204 and 304 count as having a body only when a length or chunked transfer is
        // declared.
        return (this.contentLength() != -1L || "chunked".equals(this.header("Transfer-Encoding"), true))
    }
    return true
}
