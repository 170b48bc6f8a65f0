/*
 * Adapts BarcodeModel.fetchBarcodePage to a four-argument function object, so paged barcode
 * download code can call it with a date, page, row count and subscriber.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.bean.db.Tb_sp_barcodeBean
import syleza.cloudpos.presenter.bean.server.c8.DataDownloadBean
import kotlin.jvm.functions.Function4

// 条码数据分页下载的函数引用
private class StartDownloadDataFunction(
    private val receiver: BarcodeModel
) : Function4<String, Int, Int, CloudSubscriber<DataDownloadBean<Tb_sp_barcodeBean>>, Any> {

    /**
     * Returns Unit, which meets Function4's Any result type.
     */
    override fun invoke(
        date: String,
        page: Int,
        rows: Int,
        expectation: CloudSubscriber<DataDownloadBean<Tb_sp_barcodeBean>>
    ) {
        receiver.fetchBarcodePage(date, page, rows, expectation)
    }

}
