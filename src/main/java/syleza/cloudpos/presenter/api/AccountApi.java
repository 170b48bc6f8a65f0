/*
 * Declares a Retrofit service with one form-encoded login POST; each map entry becomes a form
 * field, and the reply parses into CloudResult holding a LoginAccountBean.
 */
package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.LoginAccountBean;

import java.util.Map;

public interface AccountApi {


    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/AccountService/UserLogin")
    io.reactivex.Observable<CloudResult<LoginAccountBean>> userLogin(@retrofit2.http.FieldMap Map<String, String> map);
}
