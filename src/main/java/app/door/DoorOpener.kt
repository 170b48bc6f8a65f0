/*
 * Decides whether to ask the cloud service to open the door, and sends that request when allowed.
 * The shop parameter "iskt_self_opendoor" is read once and cached in cachedOpenDoor.
 * setCachedOpenDoor can reset or override that cache. When the feature is on and staff duty hours
 * are configured, no request is sent while today is marked as a duty day and the current time
 * falls inside the duty window. The result of the request is only logged, through
 * OpenDoorSubscriber.
 */
package app.door

import android.text.TextUtils
import syleza.cloudpos.presenter.mvp.model.CloudMsgArraySubscriber
import syleza.cloudpos.presenter.mvp.model.DoorOpenModel
import syleza.cloudpos.presenter.mvp.model.ShopParamStore
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.AppSettings
import java.util.Calendar
import java.util.Locale

object DoorOpener {

    /**
     * Null means the parameter has not been read yet; otherwise it is true only when the parameter
     * exists and its value is "1".
     */
    private var cachedOpenDoor: Boolean? = null

    fun openDoor() {
        if (cachedOpenDoor == null) {
            val paramsBean = ShopParamStore.findShopParm("iskt_self_opendoor")
            cachedOpenDoor = paramsBean != null && TextUtils.equals("1", paramsBean.parmvalue)
        }
        if (!cachedOpenDoor!!) {
            return
        }
        if (AppSettings.hasEmployeesOnDuty) {
            val dutyTimes = AppSettings.employeesOnDutyTimeList
            val calendar = Calendar.getInstance(Locale.getDefault())
            // Map Calendar's Sunday-first day to a Monday-first index
            var dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            if (dayOfWeek == Calendar.SUNDAY) {
                dayOfWeek = 6
            } else {
                // For example, Monday (2) becomes 0 and Saturday (7) becomes 5, and Sunday was
                // mapped to 6 above, so the index runs from 0 to 6 into dutyTimes.
                dayOfWeek -= 2
            }
            if (dutyTimes[dayOfWeek]) {
                val dutyStartEnd = AppSettings.employeesOnDutyDayOfTimeList
                AppLogger.logInfo((calendar.get(Calendar.HOUR_OF_DAY) * 60).toString())
                AppLogger.logInfo(calendar.get(Calendar.MINUTE).toString())
                // Minutes since midnight, for example 09:30 gives 570, compared against duty
                // bounds in the same unit.
                val currentMinutes =
                    calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
                // Only the first and last entries form the window; entries between them are not
                // consulted.
                val minStart = dutyStartEnd.first()
                val maxEnd = dutyStartEnd.last()
                // Staff on duty: no automatic opening
                if (currentMinutes >= minStart && currentMinutes <= maxEnd) {
                    return
                }
            }
        }
        DoorOpenModel().sendOpenDoorRequest(OpenDoorSubscriber())
    }

    /**
     * Passing null makes the next openDoor call read the shop parameter again.
     */
    fun setCachedOpenDoor(value: Boolean?) {
        cachedOpenDoor = value
    }

    /**
     * Success and failure are only logged, and onFinish does nothing.
     */
    class OpenDoorSubscriber : CloudMsgArraySubscriber<Any>() {
        override fun onFailure(error: String) {
            AppLogger.logError("开门失败，失败原因（" + error + "）")
        }

        override fun onFinish() {
        }

        override fun onSuccess(data: Any) {
            AppLogger.logError("开门成功")
        }
    }
}
