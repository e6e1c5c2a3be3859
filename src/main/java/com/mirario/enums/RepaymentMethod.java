/*
 * Four repayment methods, each with a short title and a longer explanatory description, both
 * exposed through getters.
 */
package com.mirario.enums;

public enum RepaymentMethod {
    DEBX("等额本息", "等额本息是指在还款期内，每月偿还同等数额的贷款(包括本金和利息)。"),
    MYFX("每月付息，到期还本", "每月付息到期还本是指，每月偿还相同额度的利息，借款到期日一次性归还借款本金。"),
    YCFQ("本息到期，一次付清", "本息到期一次付清是指在借款期内不是按月偿还本息，而是借款到期后一次性归还本金和利息。"),
    DEBJ("等额本金", "等额本金是在还款期内把贷款数总额等分，每月偿还同等数额的本金和剩余贷款在该月所产生的利息。");

    /**
     * The constructor sets both fields once, and nothing here changes them afterwards.
     */
    private String title, description;

    RepaymentMethod(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
