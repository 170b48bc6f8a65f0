package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.IntegralArrivedBean;
import syleza.cloudpos.presenter.bean.server.cloud.JeConsumeAndJfDxBean;

import java.util.Map;

public interface MemberIntegralApi {
    /**
     * These two calls share a form-encoded map format. The second combines a balance consumption
     * with an integral deduction in one call.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("/MemberService/Jfdx")
    io.reactivex.m<CloudResult<IntegralArrivedBean>> queryIntegralArrived(@retrofit2.v.d_2 Map<String,String> map);

    @retrofit2.v.e_2
    @retrofit2.v.o("/MemberService/JeConsumeAndJfdx")
    io.reactivex.m<CloudResult<JeConsumeAndJfDxBean>> queryJeConsumeAndJfdx(@retrofit2.v.d_2 Map<String,String> map);

}
