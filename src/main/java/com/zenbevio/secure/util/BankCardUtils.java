/*
 * Checks whether a saved card can pay the current order.
 */
package com.zenbevio.secure.util;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;

import java.math.BigDecimal;

public class BankCardUtils {

    /**
     * A saved card without a sign agreement number cannot pay.
     */
    public static boolean isUnavailable(BankCard card) {
        return DialogUtils.isEmpty(card.agreementNo);
    }

    /**
     * True when the order amount is above the card's single or daily limit. An empty or unreadable
     * amount or limit, or a limit of 0, sets no limit.
     */
    public static boolean isLimited(BasicInfo info, BankCard card) {
        BigDecimal amount = toAmount(info == null ? null : info.orderAmount);
        if (amount == null) {
            return false;
        }
        BigDecimal single = toAmount(card.singleLimit);
        BigDecimal day = toAmount(card.dayLimit);
        return (single != null && single.signum() > 0 && amount.compareTo(single) > 0)
                || (day != null && day.signum() > 0 && amount.compareTo(day) > 0);
    }

    private static BigDecimal toAmount(String s) {
        if (DialogUtils.isBlank(s)) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
