/*
 * Async task that decodes one thumbnail bitmap from a content URI off the main thread. Back on the
 * main thread, it caches the result in RssEntryAdapter and sets it on the image view, if that view
 * still belongs to this loader. The view is held weakly, so a pending load does not keep a
 * discarded row alive.
 */
package com.mivorio.dev440028.app479969;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;

final class ThumbnailLoader
  extends AsyncTask
{
  final RssEntryAdapter adapter;
  private Uri uri;
  private final WeakReference viewRef;
  
  public ThumbnailLoader(RssEntryAdapter adapter, ImageView imageView)
  {
    this.adapter = adapter;
    this.viewRef = new WeakReference(imageView);
  }
  
  private Bitmap loadBitmap(Uri... uris)
  {
    // Only the first URI is read; it is kept so onPostExecute can build the cache key.
    this.uri = uris[0];
    Bitmap bitmap = null;
    try
    {
      InputStream input = this.adapter.context.getContentResolver().openInputStream(this.uri);
      BufferedInputStream bufferedInput = new BufferedInputStream(input, 4096);
      bitmap = BitmapFactory.decodeStream(bufferedInput);
      bufferedInput.close();
      input.close();
    }
    catch (Exception e)
    {
      // A failed load leaves the bitmap null and the default image is shown
    }
    return bitmap;
  }
  
  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadBitmap((Uri[])params);
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null) {
      // The cache is filled even when the view has moved on, so a later bind of the same entry
      // finds the bitmap.
      RssEntryAdapter.cacheBitmap(this.uri.toString(), bitmap);
    }
    if (this.viewRef != null)
    {
      ImageView imageView = (ImageView)this.viewRef.get();
      // Only the loader last attached to the view may set its image
      if ((imageView != null) && (this == imageView.getTag()))
      {
        if (bitmap != null) {
          imageView.setImageBitmap(bitmap);
        } else {
          // A failed decode shows the default feed image instead of leaving the view blank.
          imageView.setImageResource(R.drawable.rss_feed_default);
        }
        // Clearing the tag marks the load as finished for this view.
        imageView.setTag(null);
      }
    }
  }
}
