/*
 * Keeps the coupon and member system info beans in memory, each backed by a JSON string in
 * KeyValueStore under its own key. Getters return the in-memory bean first and otherwise parse the
 * stored JSON when it is non-empty. Setters replace the field and the stored JSON together.
 */
package syleza.cloudpos.presenter.utils

import syleza.cloudpos.presenter.bean.server.cloud.CouponSysInfoBean
import syleza.cloudpos.presenter.bean.server.cloud.MemberSysInfoBean

object SysInfoCache {
    /**
     * Lets Java callers reach the object itself through this field.
     */
    @JvmField
    val instance = this

    private var couponSysInfo: CouponSysInfoBean? = null
    private var memberSysInfo: MemberSysInfoBean? = null

    fun getCouponSysInfo(): CouponSysInfoBean? {
        // A null field, including one left null by a failed parse, makes every call read the store
        // again.
        if (couponSysInfo != null) {
            return couponSysInfo
        }
        var couponsSysInfoJson = KeyValueStore.getString("couponsSysInfo", "")
        if (couponsSysInfoJson.isNotEmpty()) {
            try {
                couponSysInfo = JsonUtils.fromJson(couponsSysInfoJson, CouponSysInfoBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return couponSysInfo
    }

    fun getMemberSysInfo(): MemberSysInfoBean? {
        if (memberSysInfo != null) {
            return memberSysInfo
        }
        var memberSysInfoJson = KeyValueStore.getString("MemberSysInfo", "")
        if (memberSysInfoJson.isNotEmpty()) {
            try {
                memberSysInfo = JsonUtils.fromJson(memberSysInfoJson, MemberSysInfoBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return memberSysInfo
    }

    /**
     * Passing null clears the field and stores whatever JsonUtils.toJson returns for null.
     */
    fun setCouponSysInfo(info: CouponSysInfoBean?) {
        this.couponSysInfo = info
        val json = JsonUtils.toJson(info)
        KeyValueStore.putString("couponsSysInfo", json)
    }

    fun setMemberSysInfo(memberSysInfo: MemberSysInfoBean?) {
        this.memberSysInfo = memberSysInfo
        val json = JsonUtils.toJson(memberSysInfo)
        KeyValueStore.putString("MemberSysInfo", json)
    }
}
