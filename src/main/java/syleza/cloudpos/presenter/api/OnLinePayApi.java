package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.OnLinePayBean;

import java.util.Map;

public interface OnLinePayApi {
    /**
     * These three endpoints share the OnLinePayBean result type.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("LsService/AddPosSk")
    io.reactivex.m<CloudResult<OnLinePayBean>> addPosSk(@retrofit2.v.d_2 Map<String,String> map);

    @retrofit2.v.e_2
    @retrofit2.v.o("LsService/AddPosLs")
    io.reactivex.m<CloudResult<OnLinePayBean>> addPosLs(@retrofit2.v.d_2 Map<String,String> map);

    /**
     * Each endpoint is form-encoded and relative to the base URL.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("LsService/AddPos")
    io.reactivex.m<CloudResult<OnLinePayBean>> addPos(@retrofit2.v.d_2 Map<String,String> map);


}
