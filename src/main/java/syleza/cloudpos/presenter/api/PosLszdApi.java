/*
 * Declares one Retrofit form POST that fetches a Ts_lszdEntity wrapped in CloudResult from the
 * system service.
 */
package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.entity.Ts_lszdEntity;
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;

import java.util.Map;

public interface PosLszdApi {

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("SystemService/GetPosLszd")
    io.reactivex.Observable<CloudResult<Ts_lszdEntity>> getPosLszd(@retrofit2.http.FieldMap Map<String,String> map);
}
