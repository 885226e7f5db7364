/*
 * A content provider over one SQLite table of feed entries. insert adds rows and notifies
 * CONTENT_URI, and query hands out cursors registered on that URI, so open lists are told of each
 * new entry. The helper built in onCreate creates the database on first use, and the uri argument
 * is never used to pick a table.
 */
package com.mivorio.dev440028.app479969;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The stored feed entries. An entry is known by its feed and guid, so storing it again keeps
 * the stored row and its _id.
 */
public final class EntryProvider extends ContentProvider {

	public static final Uri CONTENT_URI =
			Uri.parse("content://com.mivorio.dev440028.app479969.entries/entries");

	/**
	 * Stored dates are in DateFormatter's text form, so sorting the text sorts by time; among rows
	 * with equal dates, the one inserted later comes first.
	 */
	static final String NEWEST_FIRST = "pubdate DESC, _id DESC";
	private static final String TABLE = "entries";

	private SQLiteOpenHelper helper;

	@Override
	public final boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "entries.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, feed TEXT NOT NULL,"
						+ " guid TEXT NOT NULL, title TEXT, summary TEXT, link TEXT, content TEXT, pubdate TEXT,"
						+ " thumb TEXT, media_link TEXT, UNIQUE (feed, guid))");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// A null sortOrder falls back to NEWEST_FIRST, so callers that pass null get the feed's
		// newest entry at position 0.
		Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs,
				null, null, sortOrder != null ? sortOrder : NEWEST_FIRST);
		cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
		return cursor;
	}

	/**
	 * Returns null, and tells no observer, when the entry is stored already.
	 */
	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
				SQLiteDatabase.CONFLICT_IGNORE);
		// -1 comes back both when UNIQUE (feed, guid) ignores the row and when the insert fails.
		if (id == -1) {
			return null;
		}
		Context context = getContext();
		context.getContentResolver().notifyChange(CONTENT_URI, null);
		return ContentUris.withAppendedId(CONTENT_URI, id);
	}

	@Override
	public final String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd.com.mivorio.dev440028.app479969.entry";
	}

	@Override
	public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
