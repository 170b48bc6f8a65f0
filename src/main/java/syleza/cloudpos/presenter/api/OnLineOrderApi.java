package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.OnLineCountBean;

import java.util.Map;

public interface OnLineOrderApi {

    /**
     * This path is relative to the base URL.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("LsService/QueryLsddCountNew")
    io.reactivex.m<CloudResult<OnLineCountBean>> queryOnlineOrderCount(@retrofit2.v.d_2 Map<String, String> map);

    /**
     * The request carries the target state and the order in map fields, and the result has no
     * typed payload.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("LsService/ChangeLsddStateOperat")
    io.reactivex.m<CloudResult> changeOnlineOrderState(@retrofit2.v.d_2 Map<String, String> map);

}
