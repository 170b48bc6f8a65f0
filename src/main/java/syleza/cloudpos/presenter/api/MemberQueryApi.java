package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.MemberInfoBean;

import java.util.Map;

public interface MemberQueryApi {
    /**
     * A base member lookup whose result is wrapped in CloudResult and sent as a form-encoded map.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("/MemberService/BaseQuery")
    io.reactivex.m<CloudResult<MemberInfoBean>> queryBaseInfo(@retrofit2.v.d_2 Map<String,String> map);
}
