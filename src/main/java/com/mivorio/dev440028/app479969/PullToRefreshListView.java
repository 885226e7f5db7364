/*
 * Pull-to-refresh around a ListView, which counts as ready to pull when it is empty or shows its
 * first row with that row's top at or below the top edge.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public final class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final ListView createRefreshableView(Context context, AttributeSet attrs) {
		// The attributes stay with this view, so the list does not take its id too.
		return new InnerListView(this, context, null);
	}

	@Override
	protected final boolean isReadyForPull() {
		if (refreshableView.getCount() == 0) {
			return true;
		}
		View first = refreshableView.getChildAt(0);
		return refreshableView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
	}

	/**
	 * The empty view goes straight to the inner list rather than to this wrapper.
	 */
	public final void setEmptyView(View emptyView) {
		((InnerListView)refreshableView).setEmptyViewDirect(emptyView);
	}
}
