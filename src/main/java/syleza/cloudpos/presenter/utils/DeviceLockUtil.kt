/*
 * Decides whether this terminal has been locked from the back office, keyed by its device id.
 * checkLock allows one check per 15 minutes when forceServer is true and looks at the local
 * Ts_lszdBean record first. A missing or stopped record falls through to checkLockedByNet, which
 * asks the server, rewrites the local record and reports the result. Each result is posted as a
 * StatusMessageEvent when there is no listener or sendEventBus is true, and is passed to the
 * listener if there is one. The work runs in GlobalScope coroutines or the network callback, so
 * checkLock returns before any result arrives.
 */
package syleza.cloudpos.presenter.utils

import android.text.TextUtils
import syleza.cloudpos.presenter.bean.db.Ts_lszdBean
import syleza.cloudpos.presenter.bean.entity.Ts_lszdEntity
import syleza.cloudpos.presenter.dao.DbHolder
import syleza.cloudpos.presenter.dao.LsZdDao
import syleza.cloudpos.presenter.event.StatusMessageEvent
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.mvp.model.devicestatus.DeviceStatusModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设备锁定工具
 */
object DeviceLockUtil {

    /**
     * onLocked fires only when the server reports flag_stop equal to 1. onError(null) means the
     * device was found not locked, while onError with a Throwable carries a failure message.
     */
    interface LockListener {
        fun onLocked()
        fun onError(e: Throwable?)
    }

    /**
     * 实时校验设备是否被锁住
     *
     * @param listener 回调接口
     * @param sendEventBus listener为null或此值为true时发送状态事件
     * @param forceServer 为true时每隔15分钟才校验一次并优先读取本地记录，为false时直接请求后台
     */
    @JvmStatic
    fun checkLock(listener: LockListener? = null, sendEventBus: Boolean = false, forceServer: Boolean = true) {
        // A missing or unparsable stored value falls back to 0, so the elapsed time is huge and
        // the throttled check runs.
        var devicesLoginTime: Long
        try {
            devicesLoginTime = KeyValueStore.getString("devicesLoginTime", "0").toLong()
        } catch (e: Exception) {
            devicesLoginTime = 0
        }
        // Without a device id no lookup is possible, so the failure is reported and the method
        // stops before the timestamp is touched.
        val macTemp = DeviceInfo.getDeviceId(AppContextHolder.getAppContext())
        if (TextUtils.isEmpty(macTemp)) {
            if (listener == null || sendEventBus) {
                EventBusUtils.post(StatusMessageEvent(false, "IMEI获取失败，请联系技术人员"))
            }
            listener?.onError(Throwable("IMEI获取失败，请联系技术人员"))
            return
        }
        if (!forceServer) {
            checkLockedByNet(macTemp, listener, sendEventBus)
        } else {
            // Only when at least 15 minutes (900000 ms) have passed since the last check; inside
            // the window nothing is checked and no listener callback fires.
            if ((System.currentTimeMillis() - devicesLoginTime) >= 15 * 60 * 1000) {//每隔15分钟判断一次
                // The timestamp is saved before the coroutine runs, so even a check that later
                // fails holds off the next one for 15 minutes.
                KeyValueStore.putString("devicesLoginTime", System.currentTimeMillis().toString())
                GlobalScope.launch {
                    val ts_lszdBean = LsZdDao().findByMac(macTemp)
                    if (ts_lszdBean != null) {
                        // A local record that is not stopped (flag_stop null or anything but 1)
                        // counts as unlocked without a server call. A stopped or missing record is
                        // confirmed with the server instead, so onLocked only ever follows a
                        // server reply.
                        if (ts_lszdBean.flag_stop == null || ts_lszdBean.flag_stop != 1) {
                            if (listener == null || sendEventBus) {
                                EventBusUtils.post(StatusMessageEvent(false))
                            }
                            // The listener is called on the main thread, while the event above is
                            // posted from the coroutine's background thread.
                            withContext(Dispatchers.Main) {
                                listener?.onError(null)
                            }
                        } else {
                            DeviceLockUtil.checkLockedByNet(macTemp, listener, sendEventBus)
                        }
                    } else {
                        DeviceLockUtil.checkLockedByNet(macTemp, listener, sendEventBus)
                    }
                }
            }
        }
    }

    private fun checkLockedByNet(mac: String?, listener: LockListener?, sendEventBus: Boolean) {
        DeviceStatusModel().queryDeviceStatus(
            mac,
            object : CloudSubscriber<Ts_lszdEntity>() {
                override fun onSuccess(data: Ts_lszdEntity?) {
                    data?.apply {
                        GlobalScope.launch {
                            val ts_lszdBean = Ts_lszdBean()
                            ts_lszdBean.id_shop = data.id_shop
                            ts_lszdBean.id = data.id
                            ts_lszdBean.os = data.os
                            ts_lszdBean.mac = data.mac
                            ts_lszdBean.osversion = data.osversion
                            ts_lszdBean.screen = data.screen
                            ts_lszdBean.hardware = data.hardware
                            ts_lszdBean.flag_stop = data.flag_stop
                            ts_lszdBean.rq_create = data.rq_create
                            // nlast is reset to 0 on every refresh, and the other fields are
                            // copied from the server reply.
                            ts_lszdBean.nlast = 0

                            val ts_lszdEntity = data
                            try {
                                // A failed delete is printed and ignored, so saveOrUpdate below
                                // still stores the fresh record.
                                DbHolder.getDb().deleteById(Ts_lszdEntity::class.java, ts_lszdEntity.id)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            DbHolder.getDb().saveOrUpdate(ts_lszdBean)

                            withContext(Dispatchers.Main) {
                                if (data.flag_stop == null || data.flag_stop != 1) {
                                    if (listener == null || sendEventBus) {
                                        EventBusUtils.post(StatusMessageEvent(false))
                                    }
                                    listener?.onError(null)
                                } else {
                                    if (listener == null || sendEventBus) {
                                        EventBusUtils.post(StatusMessageEvent(true))
                                    }
                                    listener?.onLocked()
                                }
                            }
                        }
                    } ?: run {
                        if (listener == null || sendEventBus) {
                            EventBusUtils.post(StatusMessageEvent(false, "当前零售终端设备号异常，请重新进行门店注册后再登录！"))
                        }
                        listener?.onError(Throwable("当前零售终端设备号异常，请重新进行门店注册后再登录！"))
                    }
                }

                override fun onFailure(message: String) {
                    if (listener == null || sendEventBus) {
                        EventBusUtils.post(StatusMessageEvent(false, message))
                    }
                    listener?.onError(Throwable(message))
                }

                override fun onFinish() {}
            }
        )
    }
}
