/*
 * Pins the length and leading-two-digit rules of three pay-code checks in CardNumberUtils. Each
 * check is shown with a code it accepts and with codes that fail on length or on prefix.
 */
package syleza.cloudpos.presenter.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Pay-code detection that the scanned-code payment rests on. */
public class CardNumberUtilsTest {

    @Test
    public void wechatCodeIs18DigitsStartingTenToFifteen() {
        assertTrue(CardNumberUtils.isIdCard("134567890123456789"));
        // Seventeen digits: the prefix 13 is fine, but the code is one digit short.
        assertFalse(CardNumberUtils.isIdCard("13456789012345678"));
        // Eighteen digits, but the prefix 16 lies above the range of 10 to 15.
        assertFalse(CardNumberUtils.isIdCard("164567890123456789"));
    }

    @Test
    public void alipayCodeStartsTwentyFiveToThirtyWithSixteenToTwentyFourDigits() {
        assertTrue(CardNumberUtils.isCard2530("2812345678901234"));
        assertTrue(CardNumberUtils.isCard2530("301234567890123456789012"));
        // Twenty-five digits, one more than the 24 allowed.
        assertFalse(CardNumberUtils.isCard2530("3012345678901234567890123"));
        assertFalse(CardNumberUtils.isCard2530("2412345678901234"));
    }

    @Test
    public void unionPayCodeIs19DigitsStartingSixtyTwo() {
        assertTrue(CardNumberUtils.isUnionPay("6212345678901234567"));
        assertFalse(CardNumberUtils.isUnionPay("621234567890123456"));
    }

    @Test
    public void shortOrMissingInputIsNoPayCode() {
        assertFalse(CardNumberUtils.isIdCard("1"));
        // A null input must give false rather than throw.
        assertFalse(CardNumberUtils.isCard2530(null));
        assertFalse(CardNumberUtils.isUnionPay(""));
    }
}
