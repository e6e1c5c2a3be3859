/*
 * One bank card of the payer: a saved (bound) card from the pay context, or the card a payment is
 * made with. Parcelled through BankCardCreator; cardId and status are not parcelled.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {

    public String agreementNo; // 签约协议号
    public String cardNo; // 银行卡号
    public String bankCode; // 银行编号
    public String bankName; // 银行名称
    public String cardType; // 卡类型
    public String holderName; // 持卡人姓名
    public String idType; // 证件类型
    public String idNo; // 证件号码
    public String phone; // 银行预留手机号
    public String validDate; // 信用卡有效期 YYMM
    public String cvv2; // 信用卡 CVV2
    public String bankLogo; // 银行图标
    public String singleLimit; // 单笔限额
    public String dayLimit; // 单日限额
    public String cardId; // 卡标识
    public String status; // 卡状态，"0" 为已验证

    public BankCard() {
    }

    public static final Parcelable.Creator CREATOR = new BankCardCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as BankCardCreator.readBankCard reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agreementNo);
        dest.writeString(cardNo);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(cardType);
        dest.writeString(holderName);
        dest.writeString(idType);
        dest.writeString(idNo);
        dest.writeString(phone);
        dest.writeString(validDate);
        dest.writeString(cvv2);
        dest.writeString(bankLogo);
        dest.writeString(singleLimit);
        dest.writeString(dayLimit);
    }
}
