package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Pages are the rows of the cursor. Item ids come from the "_id" column and are truncated to int.
 */
public abstract class CursorPagerAdapter extends FragmentPagerAdapter {

	protected Context context;
	protected boolean cursorValid;
	protected Cursor cursor;
	protected int idColumn;

	// this map lets us figure out what the current position of a
	// recreated fragment is.
	protected HashMap itemPositions = new HashMap();

	protected SparseIntArray positionMap;

	public CursorPagerAdapter(Context context, FragmentManager fm, Cursor c) {
		super(fm);

		// A null cursor gives a count of 0 and idColumn -1. In that state instantiateItem throws.
		boolean cursorPresent = c != null;
		cursor = c;
		cursorValid = cursorPresent;
		this.context = context;

		// getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no "_id"
		// column.
		if (cursorPresent) {
			// store column index of _id values in the cursor
			idColumn = cursor.getColumnIndexOrThrow("_id");

		} else {
			idColumn = -1;
		}
	}

	public abstract Fragment getFragment(Cursor c);

	/**
	 * Forget the item id stored for the destroyed fragment.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the entry keeps itemPositions from holding destroyed fragments.
		itemPositions.remove(object);

		super.destroyItem(container, position, object);
	}

	/**
	 * If valid, get count from cursor.  Otherwise, 0.
	 */
	@Override
	public int getCount() {
		if (cursorValid) {
			return cursor.getCount();
		} else {
			return 0;
		}
	}

	@Override
	public Fragment getItem(int position) {
		Fragment frag = null;

		if (cursorValid) {
			// getFragment receives the cursor already moved to this row and must read it before
			// the cursor moves again.
			cursor.moveToPosition(position);
			frag = getFragment(cursor);
		}

		return frag;
	}

	// The served support-v4 (r7) FragmentPagerAdapter has no getItemId: it names its fragments by
	// position, so this id is only the row's own.
	public long getItemId(int position) {
		if (cursorValid && cursor.moveToPosition(position)) {
			return cursor.getInt(idColumn);
		}

		return position;
	}

	/**
	 * Looks up the position of a fragment through its item id. Fragments
	 * without a known position return POSITION_NONE, causing them to be
	 * recreated, which means that getFragment will be called again.
	 *
	 * @see android.support.v4.app.FragmentPagerAdapter#getItemPosition(java.lang.Object)
	 */
	@Override
	public int getItemPosition(Object object) {
		Integer id = (Integer)itemPositions.get(object);
		if (id != null && positionMap != null) {
			// While positionMap is null, every fragment reports POSITION_NONE and is recreated on
			// notifyDataSetChanged.
			return positionMap.get(id.intValue(), POSITION_NONE);
		}

		// default
		return POSITION_NONE;
	}

	/**
	 * Instantiates the item at a given position and remembers its item id.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (cursorValid) {
			if (cursor.moveToPosition(position)) {

				// The id is read before super.instantiateItem, because that call may call
				// getItemId or getItem, and both move the cursor.
				int id = cursor.getInt(idColumn);

				Object obj = super.instantiateItem(container, position);

				// in case this gets recreated, we'll need to know its id
				itemPositions.put(obj, Integer.valueOf(id));

				return obj;
			} else {
				// moveToPosition fails for positions outside 0 to count - 1.
				throw new IllegalStateException("couldn't move cursor to position " + position);
			}
		}

		throw new IllegalStateException("this should only be called when the cursor is valid");
	}

}
