/*
 * Three transfer states, each with a display label read through getLabel().
 */
package com.mirario.enums;

public enum TransferableStatus {
    KZR("可转让"), ZRZ("转让中"), YZR("已转让");

    private String label;

    TransferableStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
