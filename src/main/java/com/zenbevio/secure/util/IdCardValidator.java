/*
 * Checks a mainland China resident ID number.
 */
package com.zenbevio.secure.util;

public class IdCardValidator {

    private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

    private static final char[] CHECK_CODES = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

    /**
     * 18 characters: 17 digits and a check character (digit or X) that matches the weighted sum of
     * the first 17; or the old form of 15 digits.
     */
    public static boolean isValid(String idNo) {
        if (DialogUtils.isEmpty(idNo)) {
            return false;
        }
        if (idNo.length() == 15) {
            return idNo.matches("\\d{15}");
        }
        if (idNo.length() != 18 || !idNo.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idNo.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
