/*
 * Rounds decimal values given as text or doubles to a number of places with a chosen RoundingMode,
 * returning a BigDecimal, plain text or a double. The private helpers read their scale from
 * ParamStore on every call, so changing those settings changes later results. Double inputs become
 * text through d + "" before reaching BigDecimal. Text that is not a valid number makes the
 * BigDecimal constructor throw NumberFormatException.
 */
package syleza.cloudpos.presenter.utils;

import syleza.cloudpos.presenter.mvp.model.ParamStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {
    /**
     * HALF_UP rounds ties away from zero: "2.345" at scale 2 gives 2.35 and "-2.345" gives -2.35.
     * A negative scale rounds to tens, hundreds and so on.
     */
    public static BigDecimal scaleHalfUp(int i, String str) {
        return new BigDecimal(str).setScale(i, RoundingMode.HALF_UP);
    }

    public static String formatTwoDecimals(String str) {
        // toPlainString keeps trailing zeros and never uses exponent form, so "5" gives "5.00".
        return scaleHalfUp(2, str).toPlainString();
    }

    public static double roundHalfEven(int i, double d) {
        // BigDecimal.valueOf(double) uses the shortest decimal form of d. So 2.675 at scale 2 gives
        // 2.68, even though it is stored as 2.67499...
        return BigDecimal.valueOf(d).setScale(i, RoundingMode.HALF_EVEN).doubleValue();
    }

    public static String formatHalfEven(int i, String str) {
        // Ties go to the even neighbour: "2.345" gives "2.34" and "2.355" gives "2.36".
        return new BigDecimal(str).setScale(i, RoundingMode.HALF_EVEN).toPlainString();
    }

    public static String formatWithConfiguredScale(String str) {
        return scaleConfigured(str + "").toPlainString();
    }

    private static BigDecimal scaleConfigured(String str) {
        return scaleHalfUp(ParamStore.getZkDigit(), str);
    }

    private static BigDecimal scaleDefault(String str) {
        return scaleHalfUp(ParamStore.getJeDigit(), str);
    }

    private static BigDecimal scaleDownDefault(String str) {
        return roundHalfDown(ParamStore.getJeDigit(), str);
    }

    private static BigDecimal scaleAltOne(String str) {
        return scaleHalfUp(ParamStore.getDjDigit(), str);
    }

    private static BigDecimal scaleAltTwo(String str) {
        return scaleHalfUp(ParamStore.getSlDigit(), str);
    }

    public static BigDecimal roundHalfDown(int i, String str) {
        // Ties round toward zero: "2.345" at scale 2 gives 2.34, while "2.346" still gives 2.35.
        return new BigDecimal(str).setScale(i, RoundingMode.HALF_DOWN);
    }

    public static String formatDouble(double d) {
        // Keeps at most four decimals and drops trailing zeros, so 1.50 gives "1.5" and 2.0 gives
        // "2"; the decimal separator follows the default locale.
        return new DecimalFormat("0.####").format(d);
    }

    public static double roundDefaultDouble(double d) {
        // Because -0.0 == 0.0 is true, negative zero also comes back as positive 0.0 and skips the
        // text round trip.
        if (d == 0.0d) {
            return 0.0d;
        }
        // Double.toString can give exponent text such as "1.0E-5", which BigDecimal still parses.
        return scaleDefault(d + "").doubleValue();
    }

    public static String formatDefault(String str) {
        return scaleDefault(str).toPlainString();
    }

    public static double scaleHalfDownDouble(double d) {
        return scaleDownDefault(d + "").doubleValue();
    }

    public static double scaleAltOneDouble(double d) {
        return scaleAltOne(d + "").doubleValue();
    }

    public static String scaleAltOnePlain(String str) {
        return scaleAltOne(str).toPlainString();
    }

    public static String scaleAltTwoPlain(String str) {
        return scaleAltTwo(str + "").toPlainString();
    }

    public static double scaleAltTwoDouble(double d) {
        return Double.parseDouble(scaleAltTwo(d + "").toPlainString());
    }

    public static BigDecimal truncateDown(int i, String str) {
        // DOWN truncates toward zero: "2.349" gives 2.34 and "-2.349" gives -2.34.
        return new BigDecimal(str).setScale(i, RoundingMode.DOWN);
    }

    public static BigDecimal roundHalfUp(int i, String str) {
        // Gives the same result as scaleHalfUp for the same arguments.
        return new BigDecimal(str).setScale(i, RoundingMode.HALF_UP);
    }
}
