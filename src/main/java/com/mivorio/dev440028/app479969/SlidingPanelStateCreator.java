package com.mivorio.dev440028.app479969;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SlidingPanel.SavedState from a parcel; newArray returns size empty slots.
 */
final class SlidingPanelStateCreator
    implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new SlidingPanel.SavedState(parcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new SlidingPanel.SavedState[size];
    }
}
