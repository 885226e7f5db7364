/*
 * Per-row holder for the row's text views, thumbnail view and bound entry id, stored as the row
 * view's tag.
 */
package com.mivorio.dev440028.app479969;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder
{
  TextView dateView = null;
  TextView descriptionView = null;
  int entryId = 0;
  TextView titleView = null;
  ImageView thumbnailView = null;
  
  protected ViewHolder() {}
}
