/*
 * Aggregates one user's profile: an int uid, the last login time as a Date and four nested
 * records, a UserInfo, a UserAccountInfo, a BankCard2 and a MasterInfo. Each part is replaced
 * whole through its setter, and its getter returns that same object, so changes made through a
 * returned part show up in this profile.
 */
package com.mirario.model;

import java.util.Date;

public class UserProfile {
    /**
     * uid is a primitive int and reads 0 until setUid is called; every object field reads null
     * until it is set.
     */
    private int uid;
    /**
     * 上次登录时间
     */
    private Date lastLoginTime;
    /**
     * 基本信息
     */
    private UserInfo userInfo;
    /**
     * 金额信息
     */
    private UserAccountInfo userAccountInfo;
    /**
     * 绑卡信息
     */
    private BankCard2 userBankCardInfo;
    /**
     * 大师信息
     */
    private MasterInfo userMasterInfo;

    public BankCard2 getUserBankCardInfo() {
        return userBankCardInfo;
    }

    public void setUserBankCardInfo(BankCard2 userBankCardInfo) {
        this.userBankCardInfo = userBankCardInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserAccountInfo getUserAccountInfo() {
        return userAccountInfo;
    }

    public MasterInfo getUserMasterInfo() {
        return userMasterInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserAccountInfo(UserAccountInfo userAccountInfo) {
        this.userAccountInfo = userAccountInfo;
    }

    public void setUserMasterInfo(MasterInfo userMasterInfo) {
        this.userMasterInfo = userMasterInfo;
    }

    public int getUid() {
        return uid;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
