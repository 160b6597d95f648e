/*
 * Turns typed text into the numbers the app shows and sends. maskNumber hides characters of a card
 * or phone number, and the two amount parsers return 0 instead of throwing. A single SecureRandom,
 * shared by every call, draws the six-digit trace numbers.
 */
package io.alrotia.upg.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.Locale;

public class NumberUtil extends NoProguard {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Lays the number's characters over the pattern: '#' keeps one, 'x' masks one, any other
     * pattern character is written as it is. For example "01012345678" with "###-xxxxx-###"
     * gives "010-xxxxx-678". Stops when the number runs out.
     */
    public static String maskNumber(String number, String pattern) {
        StringBuilder masked = new StringBuilder();
        int next = 0;
        // Literal pattern characters use up no character of the number, and the loop stops when
        // the last character is used; "1234" with "##-##-##" gives "12-34" with no trailing dash.
        for (int i = 0; i < pattern.length() && next < number.length(); i++) {
            char slot = pattern.charAt(i);
            if (slot == '#') {
                masked.append(number.charAt(next++));
            } else if (slot == 'x') {
                masked.append('x');
                next++;
            } else {
                masked.append(slot);
            }
        }
        return masked.toString();
    }

    /**
     * The typed amount in minor units, for example "12.5" gives 1250; nothing typed, or what is
     * not an amount within the int range, gives 0.
     */
    public static int formatPaymentAmountToServer(String amount) {
        try {
            // movePointRight(2) turns 12.345 into 1234.5 and HALF_UP rounds that to 1235.
            // intValueExact throws ArithmeticException past the int range, and that exception maps
            // to 0 like an empty or malformed string does.
            return new BigDecimal(amount.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return 0;
        }
    }

    /**
     * The typed amount in major units, for example "12.5" gives 12.5; nothing typed, or what is
     * not a number, gives 0.
     */
    public static double parseTypedAmount(String amount) {
        try {
            return Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A six-digit system trace number.
     */
    public static String generateRandomNumber() {
        // nextInt(1000000) gives 0 to 999999, and %06d pads it, so 42 becomes "000042".
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.ENGLISH, "%06d", RANDOM.nextInt(1000000));
    }
}
