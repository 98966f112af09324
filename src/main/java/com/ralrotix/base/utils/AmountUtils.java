/*
 * Converts amounts in fen to yuan text for display.
 */
package com.ralrotix.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AmountUtils {

    /**
     * Fen (cents) to yuan with two decimals: "1990" gives "19.90". Null or empty counts as 0; other
     * text that is not a number throws NumberFormatException.
     */
    public static String changeF2Y(String fen) {
        if (fen == null || fen.trim().isEmpty()) {
            fen = "0";
        }
        // movePointLeft(2) divides by 100 exactly, and setScale pads or rounds HALF_UP to two
        // places: "5" gives "0.05" and "1995.7" gives "19.96". toPlainString keeps the result out
        // of scientific notation.
        return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String changeF2Y(long fen) {
        return changeF2Y(String.valueOf(fen));
    }
}
