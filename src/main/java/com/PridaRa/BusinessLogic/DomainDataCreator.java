package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs DomainData.CREATOR; each parcel becomes a new DomainData read in write order.
 */
class DomainDataCreator implements Parcelable.Creator<DomainData> {
    @Override
    public DomainData createFromParcel(Parcel source) {
    	return readDomainData(source);
    }
    @Override
    public DomainData[] newArray(int size) {
    	return allocateDomainData(size);
    }
    public DomainData readDomainData(Parcel parcel) {
		return new DomainData(parcel);
	}
	public DomainData[] allocateDomainData(int size) {
		return new DomainData[size];
	}
}
