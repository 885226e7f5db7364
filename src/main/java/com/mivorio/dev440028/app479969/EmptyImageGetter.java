/*
 * Html image getter that answers every img tag with the adapter's shared transparent placeholder.
 */
package com.mivorio.dev440028.app479969;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class EmptyImageGetter
  implements Html.ImageGetter
{
  @Override
  public final Drawable getDrawable(String source)
  {
    return RssEntryAdapter.placeholderDrawable;
  }
}
