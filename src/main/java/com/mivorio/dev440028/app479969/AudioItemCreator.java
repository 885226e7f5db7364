/*
 * A Parcelable creator for AudioItem that reads nothing from the parcel: each call returns a fresh
 * AudioItem, and newArray returns a typed array.
 */
package com.mivorio.dev440028.app479969;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new AudioItem((byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new AudioItem[size];
	}
}
