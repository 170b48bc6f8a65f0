package syleza.cloudpos.presenter.utils

import syleza.cloudpos.presenter.mvp.model.interceptor.HttpLoggingInterceptor.Logger
import java.util.Date

/**
 * Only logError produces output; debug, info and warning calls are dropped, so HTTP traffic from
 * the interceptor is never recorded.
 */
object LogUtils : Logger {

    /**
     * [AppLogger] 로 위임하여 [logMessage] 를 날짜 및 부가 정보와 함께 기록합니다.
     *
     * @param logMessage      로그로 기록할 메시지
     * @param timeStamp       로그가 기록되는 날짜와 시간
     * @param subModuleName   로그가 기록될 서브모듈 이름
     * @param logDetails      로그에 대한 추가 세부정보
     */
    @JvmStatic
    @JvmOverloads
    fun logWithDate(logMessage: String, timeStamp: Date = Date(), subModuleName: String? = null, logDetails: String? = null) {
        AppLogger.queueVerboseRecord(logMessage, timeStamp, subModuleName, logDetails)
    }

    /** HttpLoggingInterceptor 의 로그를 [logMessage] 로 전달합니다. */
    override fun log(logMessage: String) {
        // Routed through the debug level, which discards everything.
        logMessage(logMessage)
    }

    /**
     * 디버그 수준 로그입니다. 아무것도 기록하지 않습니다.
     *
     * @param logMessage  로그의 내용
     */
    @JvmStatic
    fun logMessage(logMessage: String) {
        // 아무것도 하지 않음
    }

    @JvmStatic
    fun logInfo(logMessage: String) {
        // 아무것도 하지 않음
    }

    @JvmStatic
    fun logWarning(logMessage: String) {
        // 아무것도 하지 않음
    }

    /** 오류 로그는 현재 날짜와 함께 [logWithDate] 로 기록합니다. */
    @JvmStatic
    fun logError(logMessage: String) {
        // Uses the default timestamp, so the time recorded is when this call runs.
        logWithDate(logMessage)
    }
}
