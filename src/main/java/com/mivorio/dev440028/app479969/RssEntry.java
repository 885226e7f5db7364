/*
 * Collects the fields of one feed item while a parser feeds it key/value pairs through setField.
 * reset clears the per-item fields so the same object can take the next item. The feed-level base
 * URL and channel image survive reset. Relative links are resolved against a base built from
 * xml:base values. extractThumbnail can fill a missing thumbnail from HTML afterwards.
 */
package com.mivorio.dev440028.app479969;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class RssEntry
{
    boolean allowFetch = false;
    private String baseUrl;
    String channelImage;
    String content;
    ContentResolver cr;
    String description;
    String encoded;
    private String feedBaseUrl;
    long entryid;
    String fetchedDate;
    String guid;
    boolean hasDate;
    String link;
    boolean valid;
    String mediaLink;
    String pubDate;
    String thumb;
    String title;
    String updated;
    boolean keepHtml;

    RssEntry(ContentResolver cr, long entryid, boolean keepHtml, boolean allowFetch)
    {
        this.keepHtml = keepHtml;
        this.cr = cr;
        this.entryid = entryid;
        this.allowFetch = allowFetch;
        this.fetchedDate = "";
        // This must run before reset, because reset uses it as the default pubDate.
        this.fetchedDate = DateFormatter.now();
        reset();
        // These are set after reset and are not touched by it, so they carry over from item to
        // item.
        this.feedBaseUrl = "";
        this.channelImage = "";
    }

    public final void reset()
    {
        this.title = "";
        this.guid = "";
        this.link = "";
        this.mediaLink = "";
        this.thumb = "";
        this.description = "";
        this.content = "";
        // Items without a date of their own fall back to the fetch time; hasDate tells the two
        // cases apart.
        this.pubDate = this.fetchedDate;
        this.updated = "";
        this.encoded = "";
        this.baseUrl = "";
        this.valid = true;
        this.hasDate = false;
    }

    public final void setField(String key, String value)
    {
        // Keys are compared with ==, so callers must pass the same literal constants used here; an
        // equal string built at run time matches no branch.
        if (key == "title")
            this.title = value;
        else if (key == "guid")
            this.guid = value;
        else if (key == "link")
        {
            if (value.startsWith("/"))
                value = value.substring(1);
            if (value != null)
            {
                if ((!this.baseUrl.equals("")) && (value.indexOf("http://") == -1) && (value.indexOf("https://") == -1))
                    this.link = (this.baseUrl + "/" + value);
                else
                    this.link = value;
            }
            // NUL characters and surrounding whitespace are stripped from the link.
            this.link = this.link.replaceAll("\000", "");
            this.link = this.link.trim();
        }
        else if (key == "media_link")
        {
            if (value.startsWith("/"))
                value = value.substring(1);
            if (value != null)
            {
                if ((!this.baseUrl.equals("")) && (value.indexOf("http://") == -1) && (value.indexOf("https://") == -1))
                    this.mediaLink = (this.baseUrl + "/" + value);
                else
                    this.mediaLink = value;

            }
            this.mediaLink = this.mediaLink.replaceAll("\000", "");
        }
        else if (key == "description")
        {
            // Repeated description or content values are concatenated with one space between them,
            // not replaced.
            if (!this.description.equals(""))
                this.description = (this.description + " ");
            this.description = (this.description + value);
        }
        else if (key == "content")
        {
            if (!this.content.equals(""))
                this.content = (this.content + " ");
            this.content = (this.content + value);
        }
        else if (key == "pubdate")
        {
            this.hasDate = true;
            this.pubDate = DateFormatter.format(value);
        }
        else if (key == "updated")
        {
            this.hasDate = true;
            this.updated = DateFormatter.format(value);
        }
        else if (key == "thumb")
            this.thumb = value;
        else if (key == "encoded")
            this.encoded = value;
        else if (key == "xmlbase")
        {
            if (value.startsWith("/"))
                value = value.substring(1);
            if (value.endsWith("/"))
                value = value.substring(0, -1 + value.length());
            if (this.baseUrl.equals(""))
            {
                if (!this.feedBaseUrl.equals(""))
                    this.baseUrl = (this.feedBaseUrl + "/" + value);
                else
                    this.baseUrl = value;
            }
            else
                this.baseUrl = (this.baseUrl + "/" + value);
        }
        else if (key == "feed_xmlbase")
        {
            int lastSlash = value.lastIndexOf("/");
            if ((lastSlash != -1) && (value.indexOf(".", lastSlash) != -1))
                value = value.substring(0, lastSlash);
            if (value.endsWith("/"))
                value = value.substring(0, -1 + value.length());
            this.feedBaseUrl = value;
        }
        else if (key == "channel_image")
            this.channelImage = value;
    }

    // Takes the first img src of the given HTML as thumbnail when none is set yet.
    final boolean extractThumbnail(String html)
    {
        // Returns true only when this call filled an empty thumbnail; an already set thumbnail
        // leaves it unchanged and returns false.
        boolean found = false;
        if ((this.thumb == null) || (this.thumb.equals("")))
        {
            Document document = Jsoup.parse(html);
            if (document == null)
                document = Jsoup.parseBodyFragment(html);
            if (document != null)
            {
                // Only the src of the first img element is used.
                Element image = document.select("img").first();
                if (image != null)
                    this.thumb = image.attr("src");
            }
            if ((this.thumb != null) && (!this.thumb.equals("")))
                found = true;
        }
        return found;
    }
}
