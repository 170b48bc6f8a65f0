package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.CouponSysInfoBean;
import syleza.cloudpos.presenter.bean.server.cloud.MemberSysInfoBean;
import syleza.cloudpos.presenter.bean.server.cloud.RepaidCardPaymentBean;
import syleza.cloudpos.presenter.bean.server.cloud.VerificationBean;

import java.util.Map;

public interface MemberApi {

    /**
     * This method and sendTemplateMessage return a raw CloudResult, so their payload is untyped.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("MemberService/JeCL")
    io.reactivex.m<CloudResult> queryJeCl(@retrofit2.v.d_2 Map<String, String> map);

    /**
     * These paths have no leading slash, so they resolve relative to the base URL's path. Paths
     * with a leading slash resolve from the host root.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("WXMemberCard/SendTpMsg")
    io.reactivex.m<CloudResult> sendTemplateMessage(@retrofit2.v.d_2 Map<String, String> map);

    /**
     * 查询会员系统信息
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("/SystemService/GetMemberSysInfo")
    io.reactivex.m<CloudResult<MemberSysInfoBean>> getMemberSysInfo(@retrofit2.v.d_2 Map<String,String> map);

    /**
     * 查询卡券系统信息
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("/SystemService/GetCouponSysInfo")
    io.reactivex.m<CloudResult<CouponSysInfoBean>> getCouponSysInfo(@retrofit2.v.d_2 Map<String,String> map);

    /**
     * 会员消费
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("/MemberService/JeConsume")
    io.reactivex.m<CloudResult<RepaidCardPaymentBean>> memberConsume(@retrofit2.v.d_2 Map<String,String> map);


    /**
     * 查询会员信息
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("MemberService/CheckHY")
    io.reactivex.m<CloudResult<VerificationBean>> checkMemberVerification(@retrofit2.v.d_2 Map<String, String> map);
}
