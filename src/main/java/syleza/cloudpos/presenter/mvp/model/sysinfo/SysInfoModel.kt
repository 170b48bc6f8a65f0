/*
 * Refreshes the cached coupon and member system info. Each sync method signs an empty parameter
 * map with the shop signature, calls the matching MemberApi endpoint on the local service, and
 * hands the result to a subscriber that stores it in SysInfoCache. Calls are fire-and-forget, and
 * failures and completion are ignored, so the cache keeps its previous value when a request fails.
 */
package syleza.cloudpos.presenter.mvp.model.sysinfo

import syleza.cloudpos.presenter.bean.server.cloud.CouponSysInfoBean
import syleza.cloudpos.presenter.bean.server.cloud.MemberSysInfoBean
import syleza.cloudpos.presenter.mvp.model.ApiWrapper
import syleza.cloudpos.presenter.mvp.model.BaseSignModel
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.api.MemberApi
import syleza.cloudpos.presenter.utils.SysInfoCache

import java.util.TreeMap

open class SysInfoModel : BaseSignModel() {
    fun syncCouponInfo() {
        val mSubscriber = CouponSysInfoSubscriber()
        ApiWrapper.getInstance().createLocalService(MemberApi::class.java)
                .getCouponSysInfo(addShopSign(TreeMap()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(mSubscriber)
    }

    fun syncMemberInfo() {
        val mSubscriber = MemberSysInfoSubscriber()
        ApiWrapper.getInstance().createLocalService(MemberApi::class.java)
                .getMemberSysInfo(addShopSign(TreeMap()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(mSubscriber)
    }

    internal class CouponSysInfoSubscriber : CloudSubscriber<CouponSysInfoBean>() {

        override fun onSuccess(data: CouponSysInfoBean) {
            SysInfoCache.instance.setCouponSysInfo(data)
        }

        /**
         * Left empty so a failed sync leaves SysInfoCache untouched and reports nothing.
         */
        override fun onFailure(message: String) {
        }

        override fun onFinish() {
        }
    }

    internal class MemberSysInfoSubscriber : CloudSubscriber<MemberSysInfoBean>() {

        override fun onSuccess(data: MemberSysInfoBean) {
            SysInfoCache.instance.setMemberSysInfo(data)
        }

        override fun onFailure(message: String) {
        }

        override fun onFinish() {
        }
    }

}
