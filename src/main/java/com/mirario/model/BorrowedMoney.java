/*
 * Carries one borrowed-money record (a bid with amounts, a pay end time, status strings, a period
 * count and two YesNoFlag flags) and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence. The Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so the two methods must change
 * together. The nested YesNo enum pairs Y and N with display text.
 */
package com.mirario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirario.enums.YesNoFlag;

import java.math.BigDecimal;

public class BorrowedMoney implements Parcelable {

    private int bidId;
    private String bidCode;
    private String title;
    private String overdue;
    /**
     * Amounts are BigDecimal so they keep exact decimal digits; they cross the Parcel as
     * Serializable objects.
     */
    private BigDecimal amount;
    private long payEndTime;
    private BigDecimal totalAmount;
    private String paymentUser;

    private String lowerStatus;
    private int periodNum;
    private YesNoFlag isHxrepayAuto;
    private YesNoFlag isHx;


    public YesNoFlag getIsHx() {
        return isHx;
    }

    public void setIsHx(YesNoFlag isHx) {
        this.isHx = isHx;
    }

    public YesNoFlag getIsHxrepayAuto() {
        return isHxrepayAuto;
    }

    public void setIsHxrepayAuto(YesNoFlag isHxrepayAuto) {
        this.isHxrepayAuto = isHxrepayAuto;
    }

    public int getBidId() {
        return bidId;
    }

    public void setBidId(int bidId) {
        this.bidId = bidId;
    }

    public String getBidCode() {
        return bidCode;
    }

    public void setBidCode(String bidCode) {
        this.bidCode = bidCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public long getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(long payEndTime) {
        this.payEndTime = payEndTime;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getLowerStatus() {
        return lowerStatus;
    }

    public void setLowerStatus(String lowerStatus) {
        this.lowerStatus = lowerStatus;
    }

    public String getPaymentUser() {
        return paymentUser;
    }

    public void setPaymentUser(String paymentUser) {
        this.paymentUser = paymentUser;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }


    @Override
    public int describeContents() {
        // 0 means the parcelled form holds no file descriptors.
        return 0;
    }

    /**
     * Every field is written in a fixed order that BorrowedMoney(Parcel) must read back exactly;
     * inserting, removing or reordering one write without matching the constructor shifts every
     * later read onto another field's data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bidId);
        dest.writeString(this.bidCode);
        dest.writeString(this.title);
        dest.writeString(this.overdue);
        // BigDecimal has no dedicated Parcel method, so it goes through Java serialization; a null
        // amount is written as a null serializable and read back as null.
        dest.writeSerializable(this.amount);
        dest.writeLong(this.payEndTime);
        dest.writeSerializable(this.totalAmount);
        dest.writeString(this.lowerStatus);
        dest.writeString(this.paymentUser);
        dest.writeInt(this.periodNum);
        // Enums are stored as their ordinal, with -1 marking null; a flag with ordinal 1 is
        // written as 1 and restored as YesNoFlag.values()[1]. Because ordinals are positions,
        // reordering the YesNoFlag constants changes what a stored value means.
        dest.writeInt(this.isHxrepayAuto == null ? -1 : this.isHxrepayAuto.ordinal());
        dest.writeInt(this.isHx == null ? -1 : this.isHx.ordinal());
    }

    /**
     * Leaves every reference field null and the int and long fields at 0.
     */
    public BorrowedMoney() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading the fields in the order
     * they were written.
     */
    protected BorrowedMoney(Parcel in) {
        this.bidId = in.readInt();
        this.bidCode = in.readString();
        this.title = in.readString();
        this.overdue = in.readString();
        this.amount = (BigDecimal) in.readSerializable();
        this.payEndTime = in.readLong();
        this.totalAmount = (BigDecimal) in.readSerializable();
        this.lowerStatus = in.readString();
        this.paymentUser = in.readString();
        this.periodNum = in.readInt();
        // -1 maps back to null; any other value is used as an index into YesNoFlag.values().
        int tmpIsHxrepayAuto = in.readInt();
        this.isHxrepayAuto = tmpIsHxrepayAuto == -1 ? null : YesNoFlag.values()[tmpIsHxrepayAuto];
        int tmpIsHx = in.readInt();
        this.isHx = tmpIsHx == -1 ? null : YesNoFlag.values()[tmpIsHx];
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<BorrowedMoney> CREATOR = new Creator<BorrowedMoney>() {
        @Override
        public BorrowedMoney createFromParcel(Parcel source) {
            return new BorrowedMoney(source);
        }

        @Override
        public BorrowedMoney[] newArray(int size) {
            return new BorrowedMoney[size];
        }
    };

    /**
     * Two constants, Y and N, each carrying a display string set when the constant is created.
     */
    public enum YesNo {
        Y("是"),
        N("否");

        YesNo(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /**
         * Enum constants are single shared instances, so setText changes the text that every user
         * of that constant sees for the rest of the process.
         */
        public void setText(String text) {
            this.text = text;
        }

        private String text;

    }
}
