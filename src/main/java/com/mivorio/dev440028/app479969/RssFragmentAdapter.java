/*
 * Pager adapter that builds one RSSContentFragment per cursor row. Each fragment gets the row's
 * title, link, content, relative date text and the activity's content settings.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RssFragmentAdapter
  extends CursorPagerAdapter
{
  final RSSClassicContentActivity activity;
  
  public RssFragmentAdapter(RSSClassicContentActivity activity, Context context, FragmentManager fragmentManager, Cursor cursor)
  {
    super(context, fragmentManager, cursor);
    this.activity = activity;
  }
  
  @Override
  public final Fragment getFragment(Cursor cursor)
  {
    // Column indexes are looked up on every call, so a cursor missing title, link or pubdate
    // throws IllegalArgumentException here.
    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
    String content = RSSClassicContentActivity.readContent(cursor);
    String dateText = "";
    String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
    // An empty or missing pubdate, or one DateFormatter cannot parse, leaves the date text empty.
    if ((pubDate != null) && (!pubDate.equals("")))
    {
      Date published = DateFormatter.parseDate(pubDate);
      // The relative text is computed once, so it stays fixed for the life of the fragment.
      Date now = new Date();
      dateText = "";
      if (published != null) {
        dateText = DateFormatter.formatRelative(published, now);
      }
    }
    return RSSContentFragment.newInstance(title, link, content, dateText, this.activity.contentSettings);
  }
}
