/*
 * Carries an account's isAtv flag, BigDecimal balance, account name and hxApk string, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes balance, account, the
 * isAtv ordinal and hxApk in that order. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order, so both methods must change together.
 */
package com.mirario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirario.enums.YesNoFlag;

import java.math.BigDecimal;

public class HxAccountInfo implements Parcelable {

    /**
     * 是否激活
     */
    private YesNoFlag isAtv;

    /**
     * 余额
     */
    private BigDecimal balance;

    /**
     * 账户名,开户名称
     */
    private String account;

    private String hxApk;

    public String getHxApk() {
        return hxApk;
    }

    public void setHxApk(String hxApk) {
        this.hxApk = hxApk;
    }

    public YesNoFlag getIsAtv() {
        return isAtv;
    }

    public void setIsAtv(YesNoFlag isAtv) {
        this.isAtv = isAtv;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }


    public HxAccountInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order: isAtv is declared first but written
     * third. The constructor follows this write order, not the declarations.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.balance);
        dest.writeString(this.account);
        // A null isAtv is written as -1 and restored as null; any other value is an ordinal used
        // to index YesNoFlag.values().
        dest.writeInt(this.isAtv == null ? -1 : this.isAtv.ordinal());
        dest.writeString(this.hxApk);
    }

    protected HxAccountInfo(Parcel in) {
        this.balance = (BigDecimal) in.readSerializable();
        this.account = in.readString();
        int tmpIsAtv = in.readInt();
        this.isAtv = tmpIsAtv == -1 ? null : YesNoFlag.values()[tmpIsAtv];
        this.hxApk = in.readString();
    }

    public static final Creator<HxAccountInfo> CREATOR = new Creator<HxAccountInfo>() {
        @Override
        public HxAccountInfo createFromParcel(Parcel source) {
            return new HxAccountInfo(source);
        }

        @Override
        public HxAccountInfo[] newArray(int size) {
            return new HxAccountInfo[size];
        }
    };
}
