/*
 * Checks a transaction amount in yuan.
 */
package com.zenbevio.secure.util;

import java.math.BigDecimal;

public class AmountValidator {

    /**
     * A plain number with at most two decimals, above 0: "100", "0.01" and "12.50" pass, "0",
     * "1.234", "-5" and "1,000.00" fail.
     */
    public static boolean isValid(String amount) {
        if (DialogUtils.isEmpty(amount) || !amount.matches("\\d+(\\.\\d{1,2})?")) {
            return false;
        }
        return new BigDecimal(amount).signum() > 0;
    }
}
