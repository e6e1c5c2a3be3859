/*
 * One bank in the bank picker: card type, bank code and name, and a status where "0" means the bank
 * can be chosen.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankItem implements Parcelable {

    public String cardType; // 卡类型
    public String bankCode; // 银行编号
    public String bankName; // 银行名称
    public String status; // "0" 可选

    public BankItem() {
    }

    public BankItem(Parcel p) {
        cardType = p.readString();
        bankCode = p.readString();
        bankName = p.readString();
        status = p.readString();
    }

    public static final Parcelable.Creator CREATOR = new BankItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardType);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(status);
    }
}
