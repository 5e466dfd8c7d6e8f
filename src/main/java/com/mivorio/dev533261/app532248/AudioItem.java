package com.mivorio.dev533261.app532248;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioItem implements Parcelable {
	/**
	 * Parcelable needs a static field of exactly this name to rebuild items.
	 */
	public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

	AudioItem() {
	}

	@Override
	public final int describeContents() {
		// 0 says the item holds no file descriptors.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// An item has no state, so nothing is written.
	}
}
