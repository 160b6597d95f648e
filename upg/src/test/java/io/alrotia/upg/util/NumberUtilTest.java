/*
 * Checks NumberUtil's digit masking, its conversion of typed amounts to whole minor units and its
 * six-digit trace numbers.
 */
package io.alrotia.upg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NumberUtilTest {

    @Test
    public void masksDigitsByPattern() {
        assertEquals("010-xxxxx-678", NumberUtil.maskNumber("01012345678", "###-xxxxx-###"));
        // A shorter number stops the pattern where its digits run out: five digits fill the three
        // '#' and two 'x' after the dash.
        assertEquals("010-xx", NumberUtil.maskNumber("01012", "###-xxxxx-###"));
    }

    @Test
    public void turnsTypedAmountsIntoMinorUnits() {
        assertEquals(1250, NumberUtil.formatPaymentAmountToServer("12.5"));
        assertEquals(1000, NumberUtil.formatPaymentAmountToServer("10"));
        // Half a minor unit rounds up to 1; a blank, a lone '.' or eleven nines all give 0.
        assertEquals(1, NumberUtil.formatPaymentAmountToServer("0.005"));
        assertEquals(0, NumberUtil.formatPaymentAmountToServer(" "));
        assertEquals(0, NumberUtil.formatPaymentAmountToServer("."));
        assertEquals(0, NumberUtil.formatPaymentAmountToServer("99999999999"));
        assertEquals(0, NumberUtil.parseTypedAmount("."), 0);
    }

    @Test
    public void traceNumbersHaveSixDigits() {
        assertTrue(NumberUtil.generateRandomNumber().matches("[0-9]{6}"));
    }
}
