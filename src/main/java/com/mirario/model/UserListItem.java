/*
 * Row data for a user list: payEndTime, regTime, userIdSum, userName, userPhone and inHandFunds,
 * all kept as strings, plus an expand flag. The strings are stored as given and never parsed, so
 * dates and amounts here are plain text. expand is independent of the string fields and changes
 * only through setExpand.
 */
package com.mirario.model;

public class UserListItem {

    private String payEndTime;
    private String regTime;
    private String userIdSum;
    private String userName;
    private String userPhone;
    private String inHandFunds;
    /**
     * The initializer repeats the boolean default, so every new item has expand false until
     * setExpand(true) is called.
     */
    private boolean expand = false;

    public String getPayEndTime() {
        return payEndTime;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getUserIdSum() {
        return userIdSum;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getInHandFunds() {
        return inHandFunds;
    }

    public void setInHandFunds(String inHandFunds) {
        this.inHandFunds = inHandFunds;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setUserIdSum(String userIdSum) {
        this.userIdSum = userIdSum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
