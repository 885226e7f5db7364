package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loader that never loads. isAvailable, fillView and show return false, and its layout id is 0.
 */
public final class DisabledPullHandler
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
