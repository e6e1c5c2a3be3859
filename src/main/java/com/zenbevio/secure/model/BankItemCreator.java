/*
 * Parcelable creator that rebuilds BankItem objects by passing the Parcel to BankItem's Parcel
 * constructor, and allocates typed BankItem arrays.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BankItemCreator implements Parcelable.Creator
{

    public BankItem readBankItem(Parcel p)
    {
        return new BankItem(p);
    }

    public BankItem[] newBankItemArray(int size)
    {
        // The new array holds size null slots.
        return new BankItem[size];
    }

    @Override
    public Object createFromParcel(Parcel source)
    {
        return readBankItem(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newBankItemArray(size);
    }

}
