/*
 * Serves entry images as files. openFile takes the entry id from the URI's last segment. On a
 * cache miss it looks up the image URL through EntryProvider and downloads the image into the
 * cache folder before opening it. The only cache check is whether the file exists, so a stored
 * image is never fetched again. Only openFile and getType serve images; query returns null and the
 * write operations throw.
 */
package com.mivorio.dev440028.app479969;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * CONTENT_URI/ID is the image of entry ID: its thumb, or its media_link when it has no thumb.
 * The image is fetched once and then read from the app's cache folder.
 */
public final class ThumbnailProvider extends ContentProvider {

	public static final Uri CONTENT_URI =
			Uri.parse("content://com.mivorio.dev440028.app479969.thumbnails/thumbnails");

	@Override
	public final boolean onCreate() {
		return true;
	}

	/**
	 * FileNotFoundException when the entry has no image or its fetch fails.
	 */
	@Override
	public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		String id = uri.getLastPathSegment();
		// One file per entry id, in a thumbnails folder inside the cache directory.
		File file = new File(new File(getContext().getCacheDir(), "thumbnails"), id);
		if (!file.exists()) {
			fetch(imageUrl(id), file);
		}
		// The file is opened read-only, whatever mode the caller asked for.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	private String imageUrl(String id) throws FileNotFoundException {
		Cursor cursor = getContext().getContentResolver().query(EntryProvider.CONTENT_URI,
				new String[] {"thumb", "media_link"}, "_id = ?", new String[] {id}, null);
		try {
			// A null cursor, or no row for the id, falls through to the exception below.
			if (cursor != null && cursor.moveToFirst()) {
				String url = cursor.getString(0);
				// An empty thumb counts as absent, so media_link is tried next; when both are null
				// or empty, the entry has no image.
				if (url == null || url.equals("")) {
					url = cursor.getString(1);
				}
				if (url != null && !url.equals("")) {
					return url;
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		throw new FileNotFoundException("no image for entry " + id);
	}

	private void fetch(String url, File file) throws FileNotFoundException {
		try {
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new FileNotFoundException(url + ": HTTP " + connection.getResponseCode());
				}
				// Creates the thumbnails folder on first use; the output stream below cannot be
				// opened without it.
				file.getParentFile().mkdirs();
				// Written aside first, so a broken fetch leaves no partial image behind.
				File part = new File(file.getPath() + ".part");
				InputStream input = connection.getInputStream();
				OutputStream output = new FileOutputStream(part);
				try {
					byte[] buffer = new byte[4096];
					for (int n; (n = input.read(buffer)) != -1; ) {
						output.write(buffer, 0, n);
					}
				} finally {
					output.close();
					input.close();
				}
				// The image takes its final name only after the copy is complete, and that name is
				// what openFile's exists check looks for.
				if (!part.renameTo(file)) {
					throw new IOException("cannot keep " + file);
				}
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			// Every IOException, including the one for a non-200 status, is rethrown as a
			// FileNotFoundException with the URL as its message and the original as its cause,
			// since openFile may throw only that type.
			FileNotFoundException notFound = new FileNotFoundException(url);
			notFound.initCause(e);
			throw notFound;
		}
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	@Override
	public final String getType(Uri uri) {
		// Every URI reports the same generic image type.
		return "image/*";
	}

	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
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
