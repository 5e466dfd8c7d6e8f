package com.mivorio.dev533261.app532248;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		// Nothing is read from the parcel, so every unparcelled item is a fresh default.
		return new AudioItem();
	}

	@Override
	public final Object[] newArray(int size) {
		// The element type must be AudioItem so that typed array casts succeed.
		return new AudioItem[size];
	}
}
