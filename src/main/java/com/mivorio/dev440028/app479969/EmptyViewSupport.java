/*
 * One method that hands a list the view it shows when empty.
 */
package com.mivorio.dev440028.app479969;

import android.view.View;

/**
 * A list whose own empty view handling can still be reached directly.
 */
public interface EmptyViewSupport
{
  void setEmptyViewDirect(View emptyView);
}
