/*
 * Declares one Retrofit form POST that updates a log-download record and returns a CloudResult
 * with an untyped payload.
 */
package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;

import java.util.Map;

public interface LogDownloadApi {

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/LogDownloadService/UpdateLogDownload")
    io.reactivex.Observable<CloudResult<Object>> updateLogDownload(@retrofit2.http.FieldMap Map<String, String> map);
}
