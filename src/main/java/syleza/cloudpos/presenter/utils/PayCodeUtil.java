/*
 * Tells payment codes apart with regular expressions on length and leading digits. matches() needs
 * the whole string, so surrounding spaces fail. null gives false.
 */
package syleza.cloudpos.presenter.utils;

/**
 * 付款码识别
 */
public class PayCodeUtil {
    //微信付款码：18位，10~15开头
    public static boolean isWxPayCode(String code) {
        return code != null && code.matches("^1[0-5]\\d{16}$");
    }

    //支付宝付款码：16~24位，25~30开头
    public static boolean isAlipayCode(String code) {
        return code != null && code.matches("^(2[5-9]|30)\\d{14,22}$");
    }

    //云闪付付款码：19位，62开头
    public static boolean isUnionPayCode(String code) {
        return code != null && code.matches("^62\\d{17}$");
    }
}
