/*
 * Turns an RSS or Atom stream into rows of EntryProvider. The constructor registers path handlers
 * on one ParserContext, and all of them write into the single RssEntry target. parse drives the
 * read, and at the close of every item or entry element EndHandler calls store. store builds the
 * row, inserts it and resets the entry for the next one. All handlers must be registered before
 * parse runs, and one FeedParser holds the state of one stream at a time.
 */
package com.mivorio.dev440028.app479969;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.xml.parser.handler.ElementHandler;
import com.xml.parser.handler.ParserContext;

import org.jsoup.Jsoup;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads RSS 2.0 items and Atom entries into one RssEntry, which is stored and reset at the end of
 * each item. Stored entries belong to the feed they were read from.
 */
final class FeedParser {

	final String feedUrl;
	final RssEntry entry;
	private final ParserContext context = new ParserContext();

	FeedParser(ContentResolver resolver, String feedUrl, boolean keepHtml) {
		this.feedUrl = feedUrl;
		entry = new RssEntry(resolver, 0L, keepHtml, false);
		context.setTarget(entry);
		// Each set of alternative element names maps to one key: RSS guid and Atom id both fill
		// guid, and description and summary both fill description.
		for (String item : new String[] {"item", "entry"}) {
			new FieldHandler(context, item + "/title", "title");
			new FieldHandler(context, item + "/guid", "guid");
			new FieldHandler(context, item + "/id", "guid");
			new FieldHandler(context, item + "/description", "description");
			new FieldHandler(context, item + "/summary", "description");
			new FieldHandler(context, item + "/content", "content");
			new FieldHandler(context, item + "/content:encoded", "encoded");
			new FieldHandler(context, item + "/pubDate", "pubdate");
			new FieldHandler(context, item + "/published", "pubdate");
			new FieldHandler(context, item + "/dc:date", "pubdate");
			new FieldHandler(context, item + "/updated", "updated");
			new FieldHandler(context, item, "xmlbase", "xml:base");
			new ThumbUrlHandler(this, context, item + "/media:thumbnail", "url");
			new ThumbHandler(this, context, item + "/media:group/media:thumbnail", "url");
			new ImageEnclosureHandler(this, context, item + "/media:content", "url", "type");
			new EndHandler(context, item);
		}
		new FieldHandler(context, "item/link", "link");
		// Atom links sit in attributes, so entry/link is read by LinkHandler with type, rel and
		// href rather than as element text.
		new LinkHandler(this, context, "entry/link", "type", "rel", "href");
		new ImageEnclosureHandler(this, context, "item/enclosure", "url", "type");
		new FieldHandler(context, "feed", "feed_xmlbase", "xml:base");
		new FieldHandler(context, "channel/image/url", "channel_image");
	}

	/**
	 * Stores every entry of the feed that is not stored yet. Malformed XML throws SAXException;
	 * the entries before the fault stay stored.
	 */
	final void parse(InputStream input) throws IOException, SAXException {
		context.parse(input);
	}

	final void store() {
		String content = entry.content.equals("") ? entry.encoded : entry.content;
		// The thumbnail is looked for in the description first, and in the content only when the
		// description yields none.
		if (!entry.extractThumbnail(entry.description)) {
			entry.extractThumbnail(content);
		}
		// Guid falls back to link, then to title; an RSS item with no guid is keyed by its link,
		// so items that share a link in one feed are stored once.
		String guid = !entry.guid.equals("") ? entry.guid : !entry.link.equals("") ? entry.link : entry.title;
		// Atom entries may give only their update time
		String date = entry.pubDate.equals(entry.fetchedDate) && !entry.updated.equals("") ? entry.updated : entry.pubDate;

		ContentValues values = new ContentValues();
		values.put("feed", feedUrl);
		values.put("guid", guid);
		values.put("title", entry.title);
		// Unless keepHtml is set, the summary keeps only the description's text, with the markup
		// stripped by Jsoup.
		values.put("summary", entry.keepHtml ? entry.description : Jsoup.parse(entry.description).text());
		values.put("link", entry.link);
		values.put("content", content);
		values.put("pubdate", date);
		values.put("thumb", entry.thumb);
		values.put("media_link", entry.mediaLink);
		// A duplicate of a stored entry inserts nothing; the reset still runs before the next item
		// is read.
		entry.cr.insert(EntryProvider.CONTENT_URI, values);
		entry.reset();
	}

	/**
	 * Hands the element's text, or its one named attribute, to RssEntry.setField under key.
	 */
	private static final class FieldHandler extends ElementHandler {
		private final String key;

		FieldHandler(ParserContext context, String path, String key, String... names) {
			super(context, path, names);
			this.key = key;
		}

		@Override
		public final void onValue(int index, String value, Object target) {
			// Null values are skipped, which leaves the key's earlier value in place.
			if (value != null) {
				((RssEntry)target).setField(key, value);
			}
		}
	}

	/**
	 * Stores the entry when its element ends.
	 */
	private final class EndHandler extends ElementHandler {
		EndHandler(ParserContext context, String path) {
			super(context, path);
		}

		@Override
		public final void onValue(int index, String value, Object target) {
			store();
		}
	}
}
