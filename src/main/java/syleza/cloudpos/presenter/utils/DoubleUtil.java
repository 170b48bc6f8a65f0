/*
 * Each operation converts its Double arguments to BigDecimal, with null becoming zero, does the
 * arithmetic there and converts back to double only once.
 */
package syleza.cloudpos.presenter.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的小数运算（null 按 0 计）
 */
public class DoubleUtil {
    //默认除法精度
    private static final int DEF_DIV_SCALE = 10;

    private static BigDecimal of(Double d) {
        // valueOf works from the shortest decimal text of the double, so 0.1 becomes exactly 0.1;
        // hence add(0.1, 0.2) gives 0.3 rather than 0.30000000000000004. A NaN or infinite
        // argument throws NumberFormatException.
        return d == null ? BigDecimal.ZERO : BigDecimal.valueOf(d);
    }

    //两数相加
    public static double add(Double v1, Double v2) {
        return of(v1).add(of(v2)).doubleValue();
    }

    //两数相减
    public static double sub(Double v1, Double v2) {
        return of(v1).subtract(of(v2)).doubleValue();
    }

    //两数相乘
    public static double mul(Double v1, Double v2) {
        return of(v1).multiply(of(v2)).doubleValue();
    }

    //两数相除，默认保留10位小数
    public static double divide(Double v1, Double v2) {
        return divide(v1, v2, DEF_DIV_SCALE);
    }

    //两数相除，四舍五入保留scale位小数
    public static double divide(Double v1, Double v2, int scale) {
        // A zero or null divisor throws ArithmeticException. Otherwise the result is rounded half
        // up to scale digits, for example divide(2.0, 3.0, 2) gives 0.67.
        return of(v1).divide(of(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    //依次相加
    public static double adds(Double v1, Double... values) {
        BigDecimal r = of(v1);
        // Null entries in values count as zero; with no extra values, the result is v1 alone.
        for (Double v : values) r = r.add(of(v));
        return r.doubleValue();
    }

    //依次相减
    public static double subs(Double v1, Double... values) {
        BigDecimal r = of(v1);
        for (Double v : values) r = r.subtract(of(v));
        return r.doubleValue();
    }

    //依次相乘
    public static double muls(Double v1, Double... values) {
        BigDecimal r = of(v1);
        for (Double v : values) r = r.multiply(of(v));
        return r.doubleValue();
    }

    //转成double，空或非数字为0
    public static double toDouble(Object value) {
        if (value == null) return 0.0;
        try {
            // The text is trimmed first, so " 12.5 " gives 12.5.
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
