/*
 * Declares two member-points calls. One queries points credited, and the other combines an amount
 * consumption with a points query, each returning its own typed bean inside CloudResult.
 */
package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.IntegralArrivedBean;
import syleza.cloudpos.presenter.bean.server.cloud.JeConsumeAndJfDxBean;

import java.util.Map;

public interface MemberIntegralApi {
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/MemberService/Jfdx")
    io.reactivex.Observable<CloudResult<IntegralArrivedBean>> queryIntegralArrived(@retrofit2.http.FieldMap Map<String,String> map);

    /**
     * Posts to a path separate from the plain consume endpoint in MemberApi, and its reply parses
     * into JeConsumeAndJfDxBean, not RepaidCardPaymentBean.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/MemberService/JeConsumeAndJfdx")
    io.reactivex.Observable<CloudResult<JeConsumeAndJfDxBean>> queryJeConsumeAndJfdx(@retrofit2.http.FieldMap Map<String,String> map);

}
