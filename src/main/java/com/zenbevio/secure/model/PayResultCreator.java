/*
 * Parcelable creator for PayResult that reads the single JSON string written by writeToParcel and
 * reparses it through the PayResult constructor.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PayResultCreator implements Parcelable.Creator {
	
    public PayResult readPayResult(Parcel p) {
        return new PayResult(p.readString());
    }

    public PayResult[] newPayResultArray(int size) {
        return null;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readPayResult(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newPayResultArray(size);
    }

}
