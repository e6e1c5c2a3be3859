/*
 * Three bill filters, each with a display label and a filter value; Z and J use their own names as
 * values.
 */
package com.mirario.enums;

public enum BillType {
    ALL("全部", ""), Z("收入", "Z"), J("支出", "J");

    private String label;
    private String value;

    BillType(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
