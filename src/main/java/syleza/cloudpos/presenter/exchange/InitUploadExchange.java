/*
 * Full database upload for initialisation: creating it immediately zips the local database and
 * sends the Init request.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;

/**
 *    全量上传服务器报文处理
 */
class InitUploadExchange extends InitDbExchange {

    //全量上传数据库
    InitUploadExchange(Context context, RegisterClient client) {
        super(context, client);
        zipDbAndInit();

    }
}
