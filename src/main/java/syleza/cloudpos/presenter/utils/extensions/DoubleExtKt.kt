/*
 * Double extensions that hand arithmetic to DoubleUtil and formatting to DecimalUtils. The parse
 * functions format the value first and then read the text back, so the returned Double carries
 * that format's rounding.
 */
package syleza.cloudpos.presenter.utils.extensions

import syleza.cloudpos.presenter.mvp.model.ParamStore
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil

//两数相加
fun Double.add2(other: Double): Double = DoubleUtil.add(this, other)


//两数相除
fun Double.divide2(divisor: Double, scale: Int = ParamStore.djDigit): Double
    = DoubleUtil.divide(this, divisor, scale)

//按金额格式化
fun Double.formatMoney2() = DecimalUtils.formatDefault(toString())!!

fun Double.parseMoney() = formatMoney2().toDouble()

//按单价格式化
fun Double.formatPrice2() = DecimalUtils.scaleAltOnePlain(toString())!!

fun Double.parsePrice() = formatPrice2().toDouble()

//按数量格式化
fun Double.formatQuantity4() = DecimalUtils.scaleAltTwoPlain(toString())!!

fun Double.parseQuantity() = formatQuantity4().toDouble()

//两数相乘
fun Double.multiply(value: Double): Double = DoubleUtil.mul(this, value)
fun Double.multiplyInt(value: Int): Double = multiply(value.toDouble())
/**
 * The vararg DoubleArray is boxed into an Array<Double> so it can be spread into DoubleUtil.muls.
 */
fun Double.multiplyAll(vararg values: Double): Double = DoubleUtil.muls(this, *values.toTypedArray())

//两数相减
fun Double.subtract(d1: Double): Double = DoubleUtil.sub(this, d1)
fun Double.subtractAll(vararg values: Double): Double = DoubleUtil.subs(this, *values.toTypedArray())
