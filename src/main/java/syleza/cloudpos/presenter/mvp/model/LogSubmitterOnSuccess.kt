/*
 * Holds the arguments of a log-upload request so that, after a file upload succeeds, run() can
 * pass them with the returned response to UploadLogModel.uploadLogStatic.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.bean.server.cloud.UploadLogFileResponse

// 自定义请求成功回调函数
private class LogSubmitterOnSuccess(

    private val model: UploadLogModel,
    private val logId: String,
    private val rqBegin: String,
    private val rqEnd: String,
    private val rzLx: String,
    private val data: UploadLogFileResponse,
    private val subscriber: CloudSubscriber<Any>,

    ) {

    /**
     * The store is read from the model when run() is called, not when this object is built.
     */
    fun run() {
        UploadLogModel.uploadLogStatic(
            model,
            logId,
            model.store,
            rqBegin,
            rqEnd,
            rzLx,
            data,
            subscriber
        )
    }
}
