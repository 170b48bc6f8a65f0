package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.LoginAccountBean;

import java.util.Map;

public interface AccountApi {


    /**
     * A form-encoded login call. Credentials travel in the map fields.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("/AccountService/UserLogin")
    io.reactivex.m<CloudResult<LoginAccountBean>> userLogin(@retrofit2.v.d_2 Map<String, String> map);
}
