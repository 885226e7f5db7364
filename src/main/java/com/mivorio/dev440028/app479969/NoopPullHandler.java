/*
 * Loader subclass that does nothing: it reports itself unavailable, never fills a view, returns
 * false from every show request and has layout id 0.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoopPullHandler
  extends AdLoaderBase
{
  @Override
  protected final boolean isAvailable()
  {
    return false;
  }
  
  @Override
  protected final boolean fillView(Activity activity, View view)
  {
    return false;
  }
  
  @Override
  public final boolean show(Activity activity, ViewGroup container, AdParams params)
  {
    return false;
  }
  
  @Override
  protected final int getLayoutId()
  {
    return 0;
  }
}
