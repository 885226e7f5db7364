/*
 * Converts feed dates into one stored text form and back. format tries RFC 3339 first, then each
 * RFC 822 pattern in turn, and writes the first match through stored(). parseDate reads that form
 * back into a Date, and formatRelative turns two Dates into words. A value that no pattern accepts
 * is kept as text, and parseDate gives null for it.
 */
package com.mivorio.dev440028.app479969;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates are stored as "yyyy-MM-dd HH:mm:ss" in UTC, so they sort by time as text.
 */
public final class DateFormatter {

	private static final String STORED = "yyyy-MM-dd HH:mm:ss";

	// RFC 822 as RSS uses it: with or without the day name, numeric or named zones
	private static final String[] RFC_822 = {
			"EEE, d MMM yyyy HH:mm:ss Z", "EEE, d MMM yyyy HH:mm:ss z",
			"d MMM yyyy HH:mm:ss Z", "d MMM yyyy HH:mm:ss z",
			"EEE, d MMM yyyy HH:mm Z", "EEE, d MMM yyyy HH:mm z"};

	/**
	 * A new formatter is built on each call because SimpleDateFormat is not thread-safe; strict
	 * parsing rejects out-of-range fields such as a 13th month.
	 */
	private static SimpleDateFormat stored() {
		SimpleDateFormat format = new SimpleDateFormat(STORED, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		format.setLenient(false);
		return format;
	}

	public static String now() {
		return stored().format(new Date());
	}

	/**
	 * An RSS (RFC 822) or Atom (RFC 3339) date in the stored form; a value that is neither is
	 * returned trimmed but otherwise as it came.
	 */
	public static String format(String value) {
		String date = value.trim();
		try {
			// OffsetDateTime requires an offset; for example, a time at +02:00 is written two
			// hours earlier, in UTC.
			return stored().format(new Date(OffsetDateTime.parse(date).toInstant().toEpochMilli()));
		} catch (RuntimeException e) {
			// not RFC 3339
		}
		for (String pattern : RFC_822) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			format.setLenient(false);
			try {
				return stored().format(format.parse(date));
			} catch (ParseException e) {
				// try the next pattern
			}
		}
		return date;
	}

	/**
	 * The date of a stored value, or null when it is not in the stored form.
	 */
	public static Date parseDate(String value) {
		try {
			return stored().parse(value);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Words such as "5 minutes ago", from the platform's resources.
	 */
	public static String formatRelative(Date date, Date now) {
		return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(),
				DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
