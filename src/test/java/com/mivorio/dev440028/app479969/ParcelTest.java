/*
 * Checks that an AudioItem and a SlidingPanel's saved state come back as the same types after a
 * Parcel round trip, and that the panel accepts the parcelled state on restore. roundTrip does the
 * write, rewind and read for each value.
 */
package com.mivorio.dev440028.app479969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

	private static Parcelable roundTrip(Parcelable value) {
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(value, 0);
		parcel.setDataPosition(0);
		Parcelable read = parcel.readParcelable(ParcelTest.class.getClassLoader());
		// The read must stop exactly where the write stopped; a field written but never read, or
		// read twice, leaves the position off.
		assertEquals(parcel.dataSize(), parcel.dataPosition());
		parcel.recycle();
		return read;
	}

	@Test
	public void audioItemsAndSlidingPanelStatesComeBackFromAParcel() {
		assertTrue(roundTrip(new AudioItem((byte) 0)) instanceof AudioItem);

		SlidingPanel panel = new SlidingPanel(RuntimeEnvironment.getApplication(), null);
		// saveHierarchyState stores state only for views that have an id, keyed by that id, which
		// is why the state is fetched with get(7).
		panel.setId(7);
		SparseArray<Parcelable> states = new SparseArray<>();
		panel.saveHierarchyState(states);
		Parcelable state = roundTrip(states.get(7));
		assertTrue(state instanceof SlidingPanel.SavedState);
		states.put(7, state);
		panel.restoreHierarchyState(states);
	}
}
