package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;

import java.util.Map;

public interface LogDownloadApi {

    /**
     * A form-encoded call. Its result payload is untyped and comes back as Object.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("/LogDownloadService/UpdateLogDownload")
    io.reactivex.m<CloudResult<Object>> updateLogDownload(@retrofit2.v.d_2 Map<String, String> map);
}
