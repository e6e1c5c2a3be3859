/*
 * Holds a user's money figures as thirteen BigDecimal values, ten of them in five plain and HX
 * pairs, plus an int unread count, and lets Android pass them between components as a Parcelable.
 * writeToParcel writes the BigDecimal fields in declaration order, followed by unReadCount. The
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. Because
 * every BigDecimal goes through readSerializable, any change to the field list must be made in
 * both methods at the same position, or later reads pick up the wrong value.
 */
package com.mirario.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 资金账户信息
 */
public class UserAccountInfo implements Parcelable {

    /**
     * The pairs run plain first, then HX: balance_WL with balance_HXWL, balance_SD with
     * balance_HXSD, and interests, principal and allRepay each with an hx_ counterpart.
     */
    private BigDecimal balance_WL;
    private BigDecimal balance_HXWL;
    private BigDecimal balance_SD;
    private BigDecimal balance_HXSD;
    private BigDecimal interests;
    private BigDecimal hx_interests;
    private BigDecimal principal;
    private BigDecimal hx_principal;
    private BigDecimal allRepay;
    private BigDecimal hx_allRepay;
    private BigDecimal tjbBalance;
    private BigDecimal totalIncome;
    private BigDecimal senvenDayBorrowMoney;
    /**
     * Primitive int, so it starts at 0 rather than null and is written with writeInt instead of
     * writeSerializable.
     */
    private int unReadCount;

    public BigDecimal getBalance_HXWL() {
        return balance_HXWL;
    }

    public void setBalance_HXWL(BigDecimal balance_HXWL) {
        this.balance_HXWL = balance_HXWL;
    }

    public BigDecimal getBalance_HXSD() {
        return balance_HXSD;
    }

    public void setBalance_HXSD(BigDecimal balance_HXSD) {
        this.balance_HXSD = balance_HXSD;
    }

    public BigDecimal getHx_interests() {
        return hx_interests;
    }

    public void setHx_interests(BigDecimal hx_interests) {
        this.hx_interests = hx_interests;
    }

    public BigDecimal getHx_principal() {
        return hx_principal;
    }

    public void setHx_principal(BigDecimal hx_principal) {
        this.hx_principal = hx_principal;
    }

    public BigDecimal getHx_allRepay() {
        return hx_allRepay;
    }

    public void setHx_allRepay(BigDecimal hx_allRepay) {
        this.hx_allRepay = hx_allRepay;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public BigDecimal getSenvenDayBorrowMoney() {
        return senvenDayBorrowMoney;
    }

    public void setSenvenDayBorrowMoney(BigDecimal senvenDayBorrowMoney) {
        this.senvenDayBorrowMoney = senvenDayBorrowMoney;
    }

    public BigDecimal getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(BigDecimal totalIncome) {
        this.totalIncome = totalIncome;
    }

    public BigDecimal getBalance_WL() {
        return balance_WL;
    }

    public void setBalance_WL(BigDecimal balance_WL) {
        this.balance_WL = balance_WL;
    }

    public BigDecimal getBalance_SD() {
        return balance_SD;
    }

    public void setBalance_SD(BigDecimal balance_SD) {
        this.balance_SD = balance_SD;
    }

    public BigDecimal getInterests() {
        return interests;
    }

    public void setInterests(BigDecimal interests) {
        this.interests = interests;
    }

    public BigDecimal getPrincipal() {
        return principal;
    }

    public void setPrincipal(BigDecimal principal) {
        this.principal = principal;
    }

    public BigDecimal getAllRepay() {
        return allRepay;
    }

    public void setAllRepay(BigDecimal allRepay) {
        this.allRepay = allRepay;
    }

    public BigDecimal getTjbBalance() {
        return tjbBalance;
    }

    public void setTjbBalance(BigDecimal tjbBalance) {
        this.tjbBalance = tjbBalance;
    }


    @Override
    public int describeContents() {
        // 0 means the parcelled form carries no file descriptors.
        return 0;
    }

    /**
     * The order here is the wire format: each BigDecimal is serialized in declaration order, with
     * the int last. A null field is written as a null serializable and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.balance_WL);
        dest.writeSerializable(this.balance_HXWL);
        dest.writeSerializable(this.balance_SD);
        dest.writeSerializable(this.balance_HXSD);
        dest.writeSerializable(this.interests);
        dest.writeSerializable(this.hx_interests);
        dest.writeSerializable(this.principal);
        dest.writeSerializable(this.hx_principal);
        dest.writeSerializable(this.allRepay);
        dest.writeSerializable(this.hx_allRepay);
        dest.writeSerializable(this.tjbBalance);
        dest.writeSerializable(this.totalIncome);
        dest.writeSerializable(this.senvenDayBorrowMoney);
        dest.writeInt(this.unReadCount);
    }

    /**
     * Leaves all thirteen BigDecimal fields null and unReadCount at 0 until the setters run.
     */
    public UserAccountInfo() {
    }

    /**
     * Reads in the same sequence that writeToParcel wrote. Each cast matches only because every
     * slot was written from a BigDecimal field in this order, so dropping or moving one write
     * hands each later field another field's value.
     */
    protected UserAccountInfo(Parcel in) {
        this.balance_WL = (BigDecimal) in.readSerializable();
        this.balance_HXWL = (BigDecimal) in.readSerializable();
        this.balance_SD = (BigDecimal) in.readSerializable();
        this.balance_HXSD = (BigDecimal) in.readSerializable();
        this.interests = (BigDecimal) in.readSerializable();
        this.hx_interests = (BigDecimal) in.readSerializable();
        this.principal = (BigDecimal) in.readSerializable();
        this.hx_principal = (BigDecimal) in.readSerializable();
        this.allRepay = (BigDecimal) in.readSerializable();
        this.hx_allRepay = (BigDecimal) in.readSerializable();
        this.tjbBalance = (BigDecimal) in.readSerializable();
        this.totalIncome = (BigDecimal) in.readSerializable();
        this.senvenDayBorrowMoney = (BigDecimal) in.readSerializable();
        this.unReadCount = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size arrays of them; the
     * slots returned by newArray start null.
     */
    public static final Creator<UserAccountInfo> CREATOR = new Creator<UserAccountInfo>() {
        @Override
        public UserAccountInfo createFromParcel(Parcel source) {
            return new UserAccountInfo(source);
        }

        @Override
        public UserAccountInfo[] newArray(int size) {
            return new UserAccountInfo[size];
        }
    };
}
