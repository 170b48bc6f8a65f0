/*
 * Rounds or cuts a non-negative amount of money to a chosen unit of fen, jiao or yuan, picked by a
 * RemoveFlag that flagOf builds from a stored ordinal. removeFraction formats the amount half-up
 * to the unit's decimal places. For the truncating flags it then steps back one unit when the
 * rounding went up. The two DOWN_TO flags reuse this by calling removeFraction recursively.
 */
package syleza.cloudpos.presenter.utils

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 抹零工具
 */
class MoLingUtils {

    /**
     * 分币精度标记
     * none:不抹零 jiao:保留一位小数 yuan:整数钱 round_jiao:四舍五入到角 round_yuan:四舍五入到元,down_to_jiao:抹零到角,down_to_yuan:抹零到元
     */
    enum class RemoveFlag {
        NONE, JIAO, YUAN, ROUND_JIAO, ROUND_YUAN, DOWN_TO_JIAO, DOWN_TO_YUAN, FEN
    }

    companion object {
        /**
         * 把某个Int型数转换成精度枚举
         */
        fun flagOf(yn: Int): RemoveFlag {
            // Matching is by ordinal, so 0, any unknown value and FEN's ordinal 7 all map to NONE.
            return when (yn) {
                RemoveFlag.JIAO.ordinal -> RemoveFlag.JIAO
                RemoveFlag.YUAN.ordinal -> RemoveFlag.YUAN
                RemoveFlag.ROUND_JIAO.ordinal -> RemoveFlag.ROUND_JIAO
                RemoveFlag.ROUND_YUAN.ordinal -> RemoveFlag.ROUND_YUAN
                RemoveFlag.DOWN_TO_JIAO.ordinal -> RemoveFlag.DOWN_TO_JIAO
                RemoveFlag.DOWN_TO_YUAN.ordinal -> RemoveFlag.DOWN_TO_YUAN
                else -> RemoveFlag.NONE
            }
        }

        /**
         * 按精度抹零
         */
        fun removeFraction(flag: RemoveFlag, d: Double?): Double {
            if (d == null || d.isNaN() || d.isInfinite())
                return 0.0
            if (d < 0)
                return d

            val v: Double

            // 计算格式串的长度
            val scale = if (flag == RemoveFlag.NONE) {
                return d
            } else if (flag == RemoveFlag.FEN) {
                4
            } else if (flag == RemoveFlag.JIAO || flag == RemoveFlag.ROUND_JIAO) {
                3
            } else if (flag == RemoveFlag.DOWN_TO_JIAO) {

                val jiao = removeFraction(RemoveFlag.JIAO, d)
                val fen = removeFraction(RemoveFlag.FEN, d)

                // Rounds down to the nearest 0.05. For 12.37, jiao is 12.3 and fen is 12.37; the
                // 0.07 gap exceeds 0.04, so the result is 12.35. For 12.34 the result is 12.3.
                if ((DecimalFormat("0.00").format(DoubleUtil.sub(fen, jiao)).toDouble() > 0.04)) {
                    return DoubleUtil.add(jiao, 0.05)
                }

                return jiao
            } else if (flag == RemoveFlag.DOWN_TO_YUAN) {

                val yuan = removeFraction(RemoveFlag.YUAN, d)
                val jiao = removeFraction(RemoveFlag.JIAO, d)

                // Same idea at half a yuan. For 12.67, yuan is 12 and jiao is 12.6; the 0.6 gap
                // exceeds 0.4, so the result is 12.5. For 12.37 the result is 12.
                if ((DecimalFormat("0.0").format(DoubleUtil.sub(jiao, yuan)).toDouble() > 0.4)) {
                    return DoubleUtil.add(yuan, 0.5)
                }

                return yuan
            } else {
                1
            }

            // 转成指定小数位数的字符串
            val z = "0.0000".substring(0, scale)
            // Rounded half-up (四舍五入), which ROUND_JIAO and ROUND_YUAN keep.
            val s = (DecimalFormat(z).apply { roundingMode = RoundingMode.HALF_UP }.format(d)).toDouble()
            v = s

            var dl = v
            /*
			 * 格式化后结果大于原值（被进位）时,
			 * FEN、JIAO、YUAN 需减去一个单位,确保为向下取整
			 * 否则保持格式化后的值
			 */
            if (v > d) {
                // Example for JIAO: 12.37 formats to 12.4, which exceeds 12.37, so 12.3 is
                // returned. ROUND_JIAO and ROUND_YUAN keep the rounded-up value, since dl still
                // equals v.
                if (flag == RemoveFlag.FEN) {
                    dl = DecimalFormat("0.00").format(DoubleUtil.sub(v, 0.01)).toDouble()
                }
                if (flag == RemoveFlag.JIAO) {
                    dl = DoubleUtil.sub(v, 0.1)
                }
                if (flag == RemoveFlag.YUAN) {
                    dl = DoubleUtil.sub(v, 1.0)
                }
                return dl
            }
            return v
        }
    }

}
