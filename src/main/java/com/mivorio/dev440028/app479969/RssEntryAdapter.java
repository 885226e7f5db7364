/*
 * Cursor adapter that binds feed entry rows from fixed column names: title, summary, relative date
 * and an optional thumbnail. It also keeps the list on the same entry when the cursor refreshes.
 * newView inflates a row and stores its views in a ViewHolder tag, and bindView reads that holder.
 * bindView then shows a cached thumbnail or starts a ThumbnailLoader, and fills the text views.
 * Thumbnails are shared by all instances through a static map of soft references keyed by provider
 * URI. ThumbnailLoader fills that map through cacheBitmap after a successful decode.
 */
package com.mivorio.dev440028.app479969;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class RssEntryAdapter
  extends CursorAdapter
{
  /**
   * Keys are ThumbnailProvider URI strings and values are SoftReference bitmaps, so the runtime
   * can reclaim images under memory pressure. 15 is only the initial capacity.
   */
  protected static final ConcurrentHashMap imageCache = new ConcurrentHashMap(15);
  static Html.ImageGetter imageGetter = new EmptyImageGetter();
  /**
   * Transparent drawable returned by EmptyImageGetter for each image in an HTML title.
   */
  protected static ColorDrawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
  protected int contentColumn;
  protected Context context;
  protected int dateColumn;
  protected int dateViewId;
  protected int descriptionViewId;
  /**
   * When true, onContentChanged subtracts one from the first visible position so the header row is
   * not counted as an entry.
   */
  protected boolean hasHeader = false;
  /**
   * When true, newView hides the date view and drops it from the holder, so bindView never sets a
   * date.
   */
  protected boolean hideDate = false;
  protected int idColumn;
  protected final LayoutInflater inflater;
  protected int layoutResId;
  protected ListView listView;
  protected int linkColumn;
  protected int mediaLinkColumn;
  /**
   * When true, bindView checks the media_link column before falling back to thumb.
   */
  protected boolean preferMediaLink = false;
  protected int summaryColumn;
  protected int thumbColumn;
  protected int thumbGravity = Gravity.CENTER;
  /**
   * thumbWidth and thumbHeight must both be non-zero for newView to resize the thumbnail and its
   * selector.
   */
  protected int thumbHeight = 0;
  protected int thumbWidth = 0;
  protected int thumbnailViewId;
  protected boolean thumbnailsEnabled = false;
  protected int titleColumn;
  protected int titleViewId;
  
  public RssEntryAdapter(Context context, Cursor cursor, ListView listView, int layoutResId)
  {
    // The true flag is CursorAdapter's autoRequery, so cursor content changes reach
    // onContentChanged. getColumnIndexOrThrow throws IllegalArgumentException if any of the eight
    // named columns is missing.
    super(context, cursor, true);
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.layoutResId = layoutResId;
    this.idColumn = cursor.getColumnIndexOrThrow("_id");
    this.titleColumn = cursor.getColumnIndexOrThrow("title");
    this.summaryColumn = cursor.getColumnIndexOrThrow("summary");
    this.linkColumn = cursor.getColumnIndexOrThrow("link");
    this.contentColumn = cursor.getColumnIndexOrThrow("content");
    this.dateColumn = cursor.getColumnIndexOrThrow("pubdate");
    this.thumbColumn = cursor.getColumnIndexOrThrow("thumb");
    this.mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");
    this.titleViewId = R.id.entry_title;
    this.descriptionViewId = R.id.entry_description;
    this.dateViewId = R.id.entry_date;
    this.listView = listView;
    this.hasHeader = false;
    this.hideDate = false;
  }
  
  /**
   * The byte's value is unused. Choosing this constructor turns thumbnails on and binds
   * R.id.thumbnail; the other constructor leaves thumbnailViewId at 0.
   */
  public RssEntryAdapter(Context context, Cursor cursor, ListView listView, int layoutResId, byte withThumbnails)
  {
    super(context, cursor, true);
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.layoutResId = layoutResId;
    this.idColumn = cursor.getColumnIndexOrThrow("_id");
    this.titleColumn = cursor.getColumnIndexOrThrow("title");
    this.summaryColumn = cursor.getColumnIndexOrThrow("summary");
    this.linkColumn = cursor.getColumnIndexOrThrow("link");
    this.contentColumn = cursor.getColumnIndexOrThrow("content");
    this.dateColumn = cursor.getColumnIndexOrThrow("pubdate");
    this.thumbColumn = cursor.getColumnIndexOrThrow("thumb");
    this.mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");
    this.titleViewId = R.id.entry_title;
    this.descriptionViewId = R.id.entry_description;
    this.dateViewId = R.id.entry_date;
    this.thumbnailViewId = R.id.thumbnail;
    this.thumbnailsEnabled = true;
    this.listView = listView;
    this.hasHeader = false;
    this.hideDate = false;
  }
  
  /**
   * Null bitmaps are skipped, so a failed decode never leaves a cache entry; an existing entry for
   * the same key is replaced.
   */
  static void cacheBitmap(String key, Bitmap bitmap)
  {
    if (bitmap != null) {
      imageCache.put(key, new SoftReference(bitmap));
    }
  }
  
  @Override
  public final void bindView(View view, Context context, Cursor cursor)
  {
    if ((view == null) || (cursor == null)) {
      return;
    }
    // Rows not built by newView carry no holder and are left unbound.
    ViewHolder holder = (ViewHolder)view.getTag();
    if (holder == null) {
      return;
    }
    // Kept on the holder so onContentChanged can tell which entry the top row shows.
    holder.entryId = cursor.getInt(this.idColumn);
    if ((this.thumbnailsEnabled) && (holder.thumbnailView != null))
    {
      ImageView thumbnail = holder.thumbnailView;
      if ((thumbnail != null) && (cursor != null))
      {
        // Clearing the tag detaches any loader still running for this recycled view, so that
        // loader's late result fails its tag check and cannot overwrite this entry.
        thumbnail.setTag(null);
        try
        {
          // The cache key comes from the entry id, not the image link, so each entry maps to one
          // provider URI.
          Uri uri = ContentUris.withAppendedId(ThumbnailProvider.CONTENT_URI, cursor.getInt(this.idColumn));
          if (uri != null)
          {
            String key = uri.toString();
            SoftReference reference = (SoftReference)imageCache.get(key);
            Bitmap bitmap;
            if (reference != null)
            {
              bitmap = (Bitmap)reference.get();
              // The collector cleared the soft reference, so the stale entry is removed and the
              // image is loaded again.
              if (bitmap == null)
              {
                imageCache.remove(key);
                bitmap = null;
              }
            }
            else
            {
              bitmap = null;
            }
            if (bitmap != null)
            {
              thumbnail.setImageBitmap(bitmap);
              thumbnail.setTag(null);
            }
            else
            {
              String imageLink;
              // With preferMediaLink off, or media_link null or empty, the thumb column is used.
              // The chosen link only decides whether to load at all, since the loader reads the
              // provider URI.
              if ((!this.preferMediaLink) || ((imageLink = cursor.getString(this.mediaLinkColumn)) == null) || (imageLink.equals(""))) {
                imageLink = cursor.getString(this.thumbColumn);
              }
              if ((imageLink != null) && (!imageLink.equals("")))
              {
                // Blanked while loading so a recycled row does not show the previous entry's
                // picture.
                thumbnail.setImageBitmap(null);
                ThumbnailLoader loader = new ThumbnailLoader(this, thumbnail);
                // The tag marks this loader as current for the view; ThumbnailLoader sets the
                // image only while the tag still points to it.
                thumbnail.setTag(loader);
                loader.execute(new Uri[] { uri });
              }
              else
              {
                thumbnail.setImageResource(R.drawable.rss_feed_default);
              }
            }
          }
        }
        catch (Exception e)
        {
          // A thumbnail that cannot be shown leaves the row without one
        }
      }
    }
    if (holder.titleView != null)
    {
      String title = cursor.getString(this.titleColumn);
      if (title != null) {
        holder.titleView.setText(Html.fromHtml(title, imageGetter, null));
      } else {
        holder.titleView.setText("");
      }
    }
    if (holder.descriptionView != null)
    {
      String summary = cursor.getString(this.summaryColumn);
      if (summary != null)
      {
        // The summary is hidden when it equals the title or is empty; otherwise leading whitespace
        // is stripped before display.
        if ((!summary.equals(cursor.getString(this.titleColumn))) && (!summary.equals("")))
        {
          holder.descriptionView.setText(summary.replaceAll("^\\s+", ""));
          if (holder.descriptionView.getVisibility() != View.VISIBLE) {
            holder.descriptionView.setVisibility(View.VISIBLE);
          }
        }
        else
        {
          holder.descriptionView.setVisibility(View.GONE);
        }
      }
      else
      {
        holder.descriptionView.setVisibility(View.GONE);
      }
    }
    if (holder.dateView != null)
    {
      String pubDate = cursor.getString(this.dateColumn);
      if ((pubDate != null) && (!pubDate.equals("")))
      {
        // Formatted relative to the time of binding, so the text only updates when the row is
        // bound again.
        Date published = DateFormatter.parseDate(pubDate);
        Date now = new Date();
        if (published != null)
        {
          holder.dateView.setText(DateFormatter.formatRelative(published, now));
          holder.dateView.setVisibility(View.VISIBLE);
        }
        else
        {
          // An unparsable date blanks the text but leaves the view's visibility unchanged.
          holder.dateView.setText("");
        }
      }
      else
      {
        holder.dateView.setText("");
      }
    }
  }
  
  /**
   * Records the entry id of the top visible row, lets CursorAdapter requery, then finds that id in
   * the new cursor and keeps it at the top. Example: the top row showed entry 42 at cursor
   * position 5, and after two new entries it sits at position 7. If the list still reports 5 as
   * first visible, selection becomes 7 - 5 + 5 = 7, placed at the old row's pixel offset.
   */
  @Override
  protected final void onContentChanged()
  {
    int fallbackTop = 0;
    int firstVisiblePosition;
    int firstEntryId;
    // Remember which entry is at the top so the list stays there after the update
    if (this.listView != null)
    {
      firstVisiblePosition = this.listView.getFirstVisiblePosition();
      if (this.hasHeader) {
        // Turns the list position into a cursor position by skipping the header; when the header
        // itself is on top this gives -1 and no anchor.
        firstVisiblePosition--;
      }
      if (firstVisiblePosition >= 0)
      {
        View firstChild = this.listView.getChildAt(0);
        if (firstChild != null)
        {
          ViewHolder holder = (ViewHolder)firstChild.getTag();
          if (holder != null) {
            firstEntryId = holder.entryId;
          } else {
            firstEntryId = -1;
          }
        }
        else
        {
          firstEntryId = -1;
        }
      }
      else
      {
        firstEntryId = -1;
      }
    }
    else
    {
      firstEntryId = -1;
      firstVisiblePosition = 0;
    }
    // The anchor is read before this call, because the requery here changes which entry each
    // position holds.
    super.onContentChanged();
    if ((firstEntryId != -1) && (this.listView != null))
    {
      Cursor cursor = getCursor();
      if ((cursor != null) && (!cursor.isClosed()) && (cursor.moveToFirst()))
      {
        int position = 0;
        do
        {
          if (cursor.getInt(this.idColumn) == firstEntryId)
          {
            // If the entry kept its position nothing moves; otherwise the shift is added to the
            // list's current first visible position.
            if (position != firstVisiblePosition)
            {
              int selection = position - firstVisiblePosition + this.listView.getFirstVisiblePosition();
              View firstChild = this.listView.getChildAt(0);
              // fallbackTop is 0, so with no child view the entry is placed at the list's top
              // edge.
              int top = firstChild != null ? firstChild.getTop() : fallbackTop;
              this.listView.setSelectionFromTop(selection, top);
            }
            // Stops at the first match; if the id is no longer in the cursor, no scroll happens.
            return;
          }
          position++;
        } while (cursor.moveToNext());
      }
    }
  }
  
  @Override
  public final View newView(Context context, Cursor cursor, ViewGroup parent)
  {
    // attachToRoot is false because the list adds the row itself; parent only supplies layout
    // parameters.
    View view = this.inflater.inflate(this.layoutResId, parent, false);
    if (view != null)
    {
      ViewHolder holder = new ViewHolder();
      holder.titleView = ((TextView)view.findViewById(this.titleViewId));
      holder.descriptionView = ((TextView)view.findViewById(this.descriptionViewId));
      holder.dateView = ((TextView)view.findViewById(this.dateViewId));
      if (this.hideDate)
      {
        if (holder.dateView != null) {
          holder.dateView.setVisibility(View.GONE);
        }
        // Nulling the reference makes bindView skip the date entirely.
        holder.dateView = null;
      }
      if (this.thumbnailsEnabled) {
        holder.thumbnailView = ((ImageView)view.findViewById(this.thumbnailViewId));
      } else {
        holder.thumbnailView = null;
      }
      // The selector overlay gets the same size so it covers the thumbnail; FrameLayout params
      // require both views to sit in a FrameLayout.
      if ((this.thumbWidth != 0) && (this.thumbHeight != 0) && (holder.thumbnailView != null))
      {
        holder.thumbnailView.setLayoutParams(new FrameLayout.LayoutParams(this.thumbWidth, this.thumbHeight, Gravity.CENTER));
        ImageView selector = (ImageView)view.findViewById(R.id.thumbnail_selector);
        if (selector != null) {
          selector.setLayoutParams(new FrameLayout.LayoutParams(this.thumbWidth, this.thumbHeight, Gravity.CENTER));
        }
      }
      view.setTag(holder);
    }
    return view;
  }
}
