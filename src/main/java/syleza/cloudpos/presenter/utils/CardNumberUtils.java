/*
 * Checks whether a number string matches a fixed format by its first two characters and its
 * length. Formats are 25–30 with 16–24 characters, 62 with exactly 19, and 10–15 with exactly 18.
 * Each public method hands its input to a private matcher. A null input, or one shorter than two
 * characters, throws inside the matcher and ends as false.
 */
package syleza.cloudpos.presenter.utils;

import java.util.Arrays;
import java.util.List;

public class CardNumberUtils {

    /**
     * 检查是否为25~30开头、长度16~24位的号码
     * @param cardNumber 待检查的字符串
     * @return 是否符合该格式
     */
    private static boolean matchesCard2530Format(String cardNumber) {
        try{
            int len = cardNumber.length();
            List<String> list = Arrays.asList("25", "26", "27", "28", "29", "30");
            // For example, "2512345678901234" has prefix 25 and length 16, so it passes. Both
            // length bounds are inclusive.
            if (!list.contains(cardNumber.substring(0, 2)) || (len < 16 || len > 24))
                return false;
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 判断输入的号码是否为25~30开头、长度16~24位的号码
     * @param cardNumber 待检查的字符串
     * @return 是否符合该格式
     */
    public static boolean isCard2530(String cardNumber) {
        return matchesCard2530Format(cardNumber);
    }

    /**
     * 检查是否为62开头的19位号码
     * @param cardNumber 待检查的字符串
     * @return 是否符合该格式
     */
    private static boolean matchesUnionPayFormat(String cardNumber) {
        // This matcher has no catch of its own. isUnionPay catches the exception that a null or
        // one-character input causes.
        int len = cardNumber.length();
        List<String> list = Arrays.asList( "62");
        if (!list.contains(cardNumber.substring(0, 2)) || len!=19)
            return false;
        return true;
    }

    /**
     * 判断输入的号码是否为62开头的19位号码
     * @param data 待检查的字符串
     * @return 是否符合该格式
     */
    public static boolean isUnionPay(String data) {
        try {
            return matchesUnionPayFormat(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查是否为10~15开头的18位号码
     * @param cardNumber 待检查的字符串
     * @return 是否符合该格式
     */
    private static boolean matchesIdCardFormat(String cardNumber) {
        try{
            int len = cardNumber.length();
            List<String> list = Arrays.asList("10", "11", "12", "13", "14", "15");
            // For example, "110000000000000000" has prefix 11 and length 18, so it passes. Length
            // 17 or 19 fails.
            if (!list.contains(cardNumber.substring(0, 2)) || len!=18)
                return false;
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断输入的号码是否为10~15开头的18位号码
     * @param data 待检查的字符串
     * @return 是否符合该格式
     */
    public static boolean isIdCard(String data) {
        return matchesIdCardFormat(data);
    }
}
