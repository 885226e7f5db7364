/*
 * Saves nothing beyond the view's own state, but wraps that state in its own SavedState type,
 * which restore unwraps before handing it on to FrameLayout.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that HidePanelOnAnimationEnd hides once it has slid away. Its saved state holds only
 * what View itself saves.
 */
public final class SlidingPanel extends FrameLayout {

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final Parcelable onSaveInstanceState() {
		return new SavedState(super.onSaveInstanceState());
	}

	@Override
	protected final void onRestoreInstanceState(Parcelable state) {
		// The state must be a SavedState made by this class; any other Parcelable fails the cast.
		super.onRestoreInstanceState(((SavedState)state).getSuperState());
	}

	public static final class SavedState extends BaseSavedState {

		public static final Parcelable.Creator CREATOR = new SlidingPanelStateCreator();

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * The byte argument is never read; it only gives this constructor a signature of its own.
		 */
		SavedState(Parcel source, byte unused) {
			super(source);
		}
	}
}
