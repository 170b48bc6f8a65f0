/*
 * Writes the cash and online amounts received to the dated log, one line per call.
 */
package syleza.cloudpos.presenter.utils;

/**
 * 抹零后的收款金额写入日志
 */
public class PayAmountRecorder {
    public static void recordCash(double amount) {
        LogUtils.logWithDate("现金收款金额：" + amount);
    }

    public static void recordOnline(double amount) {
        LogUtils.logWithDate("线上收款金额：" + amount);
    }
}
