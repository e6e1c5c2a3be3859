/*
 * Rebuilds a BankCard from a Parcel by reading fourteen strings in a fixed order into its fields.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BankCardCreator implements Parcelable.Creator {

	/**
	 * The read order must match exactly the order in which these fields were written, because
	 * Parcel strings carry no names. If one read is added or dropped, every later field gets the
	 * wrong value.
	 */
	public BankCard readBankCard(Parcel p) {
		BankCard bc = new BankCard();

		bc.agreementNo = p.readString();
		bc.cardNo = p.readString();
		bc.bankCode = p.readString();
		bc.bankName = p.readString();
		bc.cardType = p.readString();
		bc.holderName = p.readString();
		bc.idType = p.readString();
		bc.idNo = p.readString();
		bc.phone = p.readString();
		bc.validDate = p.readString();
		bc.cvv2 = p.readString();
		bc.bankLogo = p.readString();
		bc.singleLimit = p.readString();
		bc.dayLimit = p.readString();

		return bc;
	}

	public BankCard[] newBankCardArray(int size) {
		return null;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readBankCard(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newBankCardArray(size);
	}

}
