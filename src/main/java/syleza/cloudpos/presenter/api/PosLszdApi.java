package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.entity.Ts_lszdEntity;
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;

import java.util.Map;

/**
 * The server result is wrapped in CloudResult, so callers must check its status before reading the
 * entity.
 */
public interface PosLszdApi {

    @retrofit2.v.e_2
    @retrofit2.v.o("SystemService/GetPosLszd")
    io.reactivex.m<CloudResult<Ts_lszdEntity>> getPosLszd(@retrofit2.v.d_2 Map<String,String> map);
}
