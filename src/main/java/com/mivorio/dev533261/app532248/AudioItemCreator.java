/*
 * Rebuilds AudioItem values from a Parcel without reading any fields, so each one arrives as a
 * fresh default instance.
 */
package com.mivorio.dev533261.app532248;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator<AudioItem> {

	@Override
	public final AudioItem createFromParcel(Parcel source) {
		return new AudioItem();
	}

	@Override
	public final AudioItem[] newArray(int size) {
		return new AudioItem[size];
	}
}
