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

    RssEntry(ContentResolver paramContentResolver, long paramLong, boolean paramBoolean1, boolean paramBoolean2)
    {
        this.keepHtml = paramBoolean1;
        this.cr = paramContentResolver;
        this.entryid = paramLong;
        this.allowFetch = paramBoolean2;
        this.fetchedDate = "";
        this.fetchedDate = DateFormatter.now();
        String str = "Setting mFetchedDate: " + this.fetchedDate;
        // reset copies fetchedDate into pubDate, so it must run after fetchedDate is assigned.
        reset();
        // Feed-level values are set outside reset, so they survive a reset between entries.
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
        this.pubDate = this.fetchedDate;
        this.updated = "";
        this.encoded = "";
        this.baseUrl = "";
        this.valid = true;
        this.hasDate = false;
    }

    /**
     * Keys are compared by reference, so callers must pass these same literal constants. An equal
     * but separately built string matches nothing and the value is dropped.
     */
    public final void setField(String paramString, String value)
    {
        if (paramString == "title")
            this.title = value;
        else if (paramString == "guid")
            this.guid = value;
        else if (paramString == "link")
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
            // Null characters and surrounding whitespace are removed from the stored link.
            this.link = this.link.replaceAll("\000", "");
            this.link = this.link.trim();
        }
        else if (paramString == "media_link")
        {
            // Joined to baseUrl the same way as link, but the result is not trimmed.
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
            String str = "RSSFeed.Entries.MEDIA_LINK: " + this.mediaLink;
        }
        else if (paramString == "description")
        {
            // Repeated values accumulate with one space between them until reset clears the field.
            if (!this.description.equals(""))
                this.description = (this.description + " ");
            this.description = (this.description + value);
        }
        else if (paramString == "content")
        {
            if (!this.content.equals(""))
                this.content = (this.content + " ");
            this.content = (this.content + value);
        }
        else if (paramString == "pubdate")
        {
            // Either date key marks the entry as dated; without one, pubDate keeps the fetch time.
            this.hasDate = true;
            this.pubDate = DateFormatter.format(value);
        }
        else if (paramString == "updated")
        {
            this.hasDate = true;
            this.updated = DateFormatter.format(value);
        }
        else if (paramString == "thumb")
            this.thumb = value;
        else if (paramString == "encoded")
            this.encoded = value;
        else if (paramString == "xmlbase")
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
        else if (paramString == "feed_xmlbase")
        {
            int i = value.lastIndexOf("/");
            if ((i != -1) && (value.indexOf(".", i) != -1))
                value = value.substring(0, i);
            if (value.endsWith("/"))
                value = value.substring(0, -1 + value.length());
            this.feedBaseUrl = value;
        }
        else if (paramString == "channel_image")
            this.channelImage = value;
    }

    // Takes the first img src of the given HTML as thumbnail when none is set yet.
    final boolean extractThumbnail(String html)
    {
        // Returns true only when thumb was empty and an img src was found; an existing thumb is
        // never replaced.
        boolean bool = false;
        if ((this.thumb == null) || (this.thumb.equals("")))
        {
            Document localDocument = Jsoup.parse(html);
            if (localDocument == null)
                localDocument = Jsoup.parseBodyFragment(html);
            if (localDocument != null)
            {
                Element localElement = localDocument.select("img").first();
                if (localElement != null)
                    this.thumb = localElement.attr("src");
            }
            if ((this.thumb != null) && (!this.thumb.equals("")))
                bool = true;
        }
        return bool;
    }
}
