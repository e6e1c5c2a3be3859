/*
 * Three ticket states, each constructed with a display label.
 */
package com.mirario.enums;

public enum TicketStatus {
    KSY("可使用"), YSY("已使用"), YGQ("已过期");
    private String label;

    TicketStatus(String label) {
        this.label = label;
    }
}
