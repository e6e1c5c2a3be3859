package com.mirario.enums;

/**
 * 标的状态
 */
public enum BidStatus {
    SQZ("申请中"), DSH("待审核"), DFB("待发布"), YLB("已流标"), YDF("已垫付"), YZF("已作废"), PDZ("排队中"),
    DFK("待放款"), TBZ("投标中"), HKZ("还款中"), YJQ("已结清"), YFB("预发布");

    private String label;

    BidStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
