/*
 * Runs each RemoveFlag mode of the Kotlin companion's removeFraction through the off helper on
 * small amounts. The cases cover truncation, half-up rounding, snapping down to the half step, and
 * the cases left unchanged.
 */
package syleza.cloudpos.presenter.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import syleza.cloudpos.presenter.utils.MoLingUtils.RemoveFlag;

/** Rounding-off of the amount due: each mode gives an exact decimal, never a binary leftover. */
public class MoLingUtilsTest {

    private static double off(RemoveFlag flag, double amount) {
        return MoLingUtils.Companion.removeFraction(flag, amount);
    }

    @Test
    public void dropsToTheJiaoOrYuanBelow() {
        // A delta of 0.0 demands exact equality with the double literal.
        assertEquals(12.3, off(RemoveFlag.JIAO, 12.37), 0.0);
        assertEquals(12.0, off(RemoveFlag.YUAN, 12.7), 0.0);
    }

    @Test
    public void roundModesRoundHalfUp() {
        // 12.25 is exact in binary; half-up gives 12.3 where half-even would give 12.2.
        assertEquals(12.3, off(RemoveFlag.ROUND_JIAO, 12.25), 0.0);
        assertEquals(13.0, off(RemoveFlag.ROUND_YUAN, 12.5), 0.0);
    }

    @Test
    public void downToModesSnapToTheHalfStep() {
        // 12.37 lies between 12.35 and 12.40, so it drops to 12.35. 12.33 lies below 12.35, so it
        // drops to 12.3.
        assertEquals(12.35, off(RemoveFlag.DOWN_TO_JIAO, 12.37), 0.0);
        assertEquals(12.3, off(RemoveFlag.DOWN_TO_JIAO, 12.33), 0.0);
        assertEquals(12.5, off(RemoveFlag.DOWN_TO_YUAN, 12.7), 0.0);
        assertEquals(12.0, off(RemoveFlag.DOWN_TO_YUAN, 12.3), 0.0);
    }

    @Test
    public void noneAndNegativeAmountsStayAsTheyAre() {
        assertEquals(12.37, off(RemoveFlag.NONE, 12.37), 0.0);
        // A negative amount is left alone even under JIAO.
        assertEquals(-1.27, off(RemoveFlag.JIAO, -1.27), 0.0);
    }
}
