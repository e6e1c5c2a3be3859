/*
 * Wraps a BidItem and a BidInfo2 for one list row and reports the row kind through
 * ItemViewTypeProvider.
 */
package com.mirario.model;

/** 标项目,用于在列表中呈现标项目的概要,必须的两个成员变量:bid,claims,主要依靠bid及claims进行呈现 **/
public class BidListItem implements ItemViewTypeProvider {

    private BidItem bid;

    private BidInfo2 claims;

    private boolean bidType;

    public boolean isBidType() {
        return bidType;
    }

    public void setBidType(boolean bidType) {
        this.bidType = bidType;
    }

    /**
     * Returns 2 when bidType is true and 3 otherwise; bidType defaults to false, so an item whose
     * flag was never set reports 3.
     */
    @Override
    public int getItemViewType() {
        return bidType ? 2 : 3;
    }

    public BidItem getBid() {
        return bid;
    }

    public BidInfo2 getClaims() {
        return claims;
    }

    public void setBid(BidItem bid) {
        this.bid = bid;
    }

    public void setClaims(BidInfo2 claims) {
        this.claims = claims;
    }
}
