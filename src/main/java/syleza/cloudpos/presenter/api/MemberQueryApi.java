/*
 * Declares one Retrofit form POST that fetches a member's base information as a CloudResult
 * wrapping MemberInfoBean.
 */
package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.MemberInfoBean;

import java.util.Map;

public interface MemberQueryApi {
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/MemberService/BaseQuery")
    io.reactivex.Observable<CloudResult<MemberInfoBean>> queryBaseInfo(@retrofit2.http.FieldMap Map<String,String> map);
}
