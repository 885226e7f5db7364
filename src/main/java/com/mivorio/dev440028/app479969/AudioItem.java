/*
 * An empty Parcelable: describeContents returns 0, declaring no file descriptors in the parcel,
 * and the byte given to the constructor is ignored.
 */
package com.mivorio.dev440028.app479969;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no state, so it writes nothing to a parcel and AudioItemCreator reads nothing back.
 */
public final class AudioItem implements Parcelable {

	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	AudioItem(byte unused) {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
	}
}
