/*
 * Parses the sample feeds and small inline documents with FeedParser, then reads back what
 * EntryProvider stored under that feed name and compares the rows flattened to text. It also
 * checks DateFormatter, whose stored form the newest-first order depends on.
 */
package com.mivorio.dev440028.app479969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.SAXException;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedParserTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/**
	 * The file name doubles as the feed key, so each test reads back only its own rows.
	 */
	private List<String> parse(String feed) throws Exception {
		try (InputStream input = new FileInputStream("stubs/feedserver/" + feed)) {
			new FeedParser(resolver, feed, false).parse(input);
		}
		List<String> rows = new ArrayList<>();
		try (Cursor cursor = resolver.query(EntryProvider.CONTENT_URI, null, "feed = ?", new String[] {feed}, null)) {
			while (cursor.moveToNext()) {
				StringBuilder row = new StringBuilder();
				for (String column : new String[] {"title", "summary", "link", "content", "pubdate", "thumb", "media_link"}) {
					// Columns are joined in a fixed order. A null value would print as null, so
					// the expected strings show that empty columns were stored as empty text.
					row.append(column).append('=').append(cursor.getString(cursor.getColumnIndexOrThrow(column))).append('|');
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}

	@Test
	public void storesEachRssItemOnceNewestFirst() throws Exception {
		// Only the first ten characters, the date, are compared, because the undated item is
		// stamped with the current time and so sorts first.
		String today = DateFormatter.now().substring(0, 10);
		List<String> rows = parse("one.rss");
		assertEquals(5, rows.size());
		assertEquals(today, rows.get(0).replaceAll(".*pubdate=(\\S{10}).*", "$1"));
		// Everything from pubdate on is cut off, because this row's stamp comes from the clock.
		assertEquals("title=Undated notice|summary=A notice without a date.|link=http://localhost:8940/posts/notice.html|content=|", rows.get(0).replaceAll("pubdate=.*", ""));
		assertEquals("title=Night sky photos|summary=Readers' pictures.|link=http://localhost:8940/posts/sky.html|content=|"
				+ "pubdate=2026-12-15 20:15:00|thumb=http://localhost:8940/images/navy.png|media_link=|", rows.get(1));
		assertEquals("title=Market week ahead|summary=Prices to watch this week.|link=http://localhost:8940/posts/market.html|content=|"
				+ "pubdate=2026-12-15 07:00:00|thumb=http://localhost:8940/images/teal.png|media_link=http://localhost:8940/images/teal.png|", rows.get(2));
		assertEquals("title=Harbour bridge reopens|summary=The bridge is open again after repairs.|link=http://localhost:8940/posts/bridge.html|"
				+ "content=<p>The bridge is open again after <a href=\"http://localhost:8940/posts/repairs.html\">repairs</a>. Call <a href=\"tel:5551234\">the office</a>.</p>|"
				+ "pubdate=2026-12-14 09:30:00|thumb=http://localhost:8940/images/red.png|media_link=|", rows.get(3));
		assertEquals("title=From the archive|summary=A story from the archive.|link=http://localhost:8940/archive/posts/archive.html|content=|"
				+ "pubdate=2026-12-13 12:00:00|thumb=http://localhost:8940/images/missing.png|media_link=|", rows.get(4));

		// A second parse of the same file adds no rows. Row 0 is left out of the comparison
		// because its stamp comes from the clock.
		List<String> again = parse("one.rss");
		assertEquals(rows.subList(1, 5), again.subList(1, 5));
		assertEquals(5, again.size());
	}

	@Test
	public void readsAtomLinksEnclosuresAndXmlBase() throws Exception {
		List<String> rows = parse("two.atom");
		assertEquals(5, rows.size());
		assertEquals("title=New compiler release|summary=Faster builds and clearer errors.|link=http://localhost:8940/tech/compiler.html|"
				+ "content=<p>Faster builds and <em>clearer</em> errors.</p>|pubdate=2026-12-15 10:00:00|thumb=http://localhost:8940/images/red.png|media_link=|", rows.get(1));
		assertEquals("title=Phone teardown|summary=What is inside.|link=http://localhost:8940/tech/teardown.html|content=|"
				+ "pubdate=2026-12-14 16:30:00|thumb=http://localhost:8940/images/teal.png|media_link=http://localhost:8940/images/teal.png|", rows.get(2));
		assertEquals("title=Screenshots of the week|summary=Five screens.|link=http://localhost:8940/tech/screens.html|content=|"
				+ "pubdate=2026-12-13 07:45:00|thumb=http://localhost:8940/images/navy.png|media_link=|", rows.get(3));
		// An entry with no image stores both image columns as empty text.
		assertEquals("title=Release notes|summary=All the changes.|link=http://localhost:8940/tech/notes/changes.html|content=|"
				+ "pubdate=2026-12-12 09:00:00|thumb=|media_link=|", rows.get(4));

		// The item has an xml:base but absolute https links; the stored link and enclosure keep
		// their own scheme and host, so the base does not replace absolute URLs.
		new FeedParser(resolver, "secure", false).parse(new ByteArrayInputStream(("<rss><channel><item xml:base=\"http://localhost:8940/archive/\">"
				+ "<link>https://localhost:8940/posts/a.html</link><enclosure url=\"https://localhost:8940/images/red.png\" type=\"image/png\"/>"
				+ "</item></channel></rss>").getBytes("UTF-8")));
		try (Cursor cursor = resolver.query(EntryProvider.CONTENT_URI, new String[] {"link", "media_link"}, "feed = ?", new String[] {"secure"}, null)) {
			cursor.moveToFirst();
			assertEquals("https://localhost:8940/posts/a.html", cursor.getString(0));
			assertEquals("https://localhost:8940/images/red.png", cursor.getString(1));
		}
	}

	@Test
	public void malformedXmlIsAnErrorForTheCaller() throws Exception {
		try {
			// The stream ends inside the second item's title.
			new FeedParser(resolver, "bad", false).parse(new ByteArrayInputStream(
					"<rss><channel><item><title>Kept</title></item><item><title>Cut".getBytes("UTF-8")));
			// Reached only if parse returned normally.
			fail();
		} catch (SAXException expected) {
		}
		try (Cursor cursor = resolver.query(EntryProvider.CONTENT_URI, null, "feed = ?", new String[] {"bad"}, null)) {
			// The first item is stored before the error, so entries are written as they are parsed
			// and a failed parse keeps them.
			assertEquals(1, cursor.getCount());
		}
	}

	@Test
	public void datesOfBothFormatsSortAsStored() {
		// Dates are stored in UTC as year-month-day hours:minutes:seconds, so text order is time
		// order; 08:00 at +0100 becomes 07:00.
		assertEquals("2026-12-15 07:00:00", DateFormatter.format("Tue, 15 Dec 2026 08:00:00 +0100"));
		// EST is five hours behind UTC, so 08:00 becomes 13:00.
		assertEquals("2026-12-15 13:00:00", DateFormatter.format("15 Dec 2026 08:00:00 EST"));
		// Surrounding spaces are trimmed, and 18:30 at +02:00 becomes 16:30.
		assertEquals("2026-12-14 16:30:00", DateFormatter.format(" 2026-12-14T18:30:00+02:00 "));
		// Fractional seconds are dropped.
		assertEquals("2026-12-13 07:45:00", DateFormatter.format("2026-12-13T07:45:00.250Z"));
		// Text that matches no pattern is stored unchanged, and parseDate returns null for it.
		assertEquals("next Tuesday", DateFormatter.format("next Tuesday"));
		assertNull(DateFormatter.parseDate("next Tuesday"));
		Date date = DateFormatter.parseDate("2026-12-15 07:00:00");
		// The second argument serves as now: five minutes and three hours later give minute and
		// hour wording.
		assertEquals("5 minutes ago", DateFormatter.formatRelative(date, new Date(date.getTime() + 5 * 60000)));
		assertEquals("3 hours ago", DateFormatter.formatRelative(date, new Date(date.getTime() + 3 * 3600000)));
	}
}
