/*
 * Card comparisons of the card list.
 */
package com.zenbevio.secure.util;

import com.zenbevio.secure.model.BankCard;

public class CardUtils {

    /**
     * Same card when both exist and their card numbers match.
     */
    public static boolean isSameCard(BankCard a, BankCard b) {
        if (a == null || b == null || DialogUtils.isEmpty(a.cardNo)) {
            return false;
        }
        return a.cardNo.equals(b.cardNo);
    }

    /**
     * A card whose status is not "0" is not verified yet and gets a tag in the list.
     */
    public static boolean isFlagged(BankCard card) {
        return !"0".equals(card.status);
    }
}
