/*
 * Declares Retrofit calls for member services: an amount query, a card template message, member
 * and coupon system info, member consumption, and member verification. Each call sends its map as
 * form fields and returns an RxJava Observable of CloudResult. Paths starting with "/" resolve
 * from the host root, while the others resolve against the base URL's path, so changing the base
 * URL's path affects only the second group.
 */
package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.CouponSysInfoBean;
import syleza.cloudpos.presenter.bean.server.cloud.MemberSysInfoBean;
import syleza.cloudpos.presenter.bean.server.cloud.RepaidCardPaymentBean;
import syleza.cloudpos.presenter.bean.server.cloud.VerificationBean;

import java.util.Map;

public interface MemberApi {

    /**
     * Uses the raw CloudResult type, so callers get no typed payload and must cast or inspect the
     * data themselves.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("MemberService/JeCL")
    io.reactivex.Observable<CloudResult> queryJeCl(@retrofit2.http.FieldMap Map<String, String> map);

    /**
     * Relative path, so it resolves under the base URL's path. The raw CloudResult means only the
     * wrapper's own fields are typed.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("WXMemberCard/SendTpMsg")
    io.reactivex.Observable<CloudResult> sendTemplateMessage(@retrofit2.http.FieldMap Map<String, String> map);

    /**
     * 查询会员系统信息
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/SystemService/GetMemberSysInfo")
    io.reactivex.Observable<CloudResult<MemberSysInfoBean>> getMemberSysInfo(@retrofit2.http.FieldMap Map<String,String> map);

    /**
     * 查询卡券系统信息
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/SystemService/GetCouponSysInfo")
    io.reactivex.Observable<CloudResult<CouponSysInfoBean>> getCouponSysInfo(@retrofit2.http.FieldMap Map<String,String> map);

    /**
     * 会员消费
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/MemberService/JeConsume")
    io.reactivex.Observable<CloudResult<RepaidCardPaymentBean>> memberConsume(@retrofit2.http.FieldMap Map<String,String> map);


    /**
     * 查询会员信息
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("MemberService/CheckHY")
    io.reactivex.Observable<CloudResult<VerificationBean>> checkMemberVerification(@retrofit2.http.FieldMap Map<String, String> map);
}
