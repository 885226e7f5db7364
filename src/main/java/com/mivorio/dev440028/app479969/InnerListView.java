/*
 * ListView that redirects setEmptyView to its owning PullToRefreshListView instead of handling it
 * itself. setEmptyViewDirect skips that redirect and calls ListView's own setEmptyView.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InnerListView
  extends ListView
  implements EmptyViewSupport
{
  final PullToRefreshListView refreshBase;
  
  public InnerListView(PullToRefreshListView refreshBase, Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.refreshBase = refreshBase;
  }
  
  @Override
  public final ContextMenu.ContextMenuInfo getContextMenuInfo()
  {
    // View declares this method protected; overriding it as public lets outside code read the
    // list's context menu info.
    return super.getContextMenuInfo();
  }
  
  @Override
  public final void setEmptyView(View emptyView)
  {
    this.refreshBase.setEmptyView(emptyView);
  }
  
  @Override
  public final void setEmptyViewDirect(View emptyView)
  {
    super.setEmptyView(emptyView);
  }
}
