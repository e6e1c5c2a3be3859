/*
 * Mutable pair of a BigDecimal amount and an int levelNumber; the amount starts null and the level
 * number starts at 0.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class LevelAmount {
    private BigDecimal amount;
    private int levelNumber;

    public BigDecimal getAmount() {
        return amount;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }
}
