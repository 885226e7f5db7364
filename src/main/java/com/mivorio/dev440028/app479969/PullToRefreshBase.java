/*
 * A vertical layout with a hidden header above a refreshable child; dragging down scrolls the
 * layout itself to uncover the header. The state moves to RELEASE_TO_REFRESH once the pull passes
 * the header's height, and back when it falls short. Lifting the finger then enters REFRESHING and
 * calls the listener, and only onRefreshComplete returns the state to PULL_TO_REFRESH.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A refreshable view under a PullToRefreshHeader that sits hidden above it. Pulling down past the
 * header's height and letting go runs the RefreshListener; onRefreshComplete hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	static final float FRICTION = 2.0f;
	static final int PULL_TO_REFRESH = 0;
	static final int RELEASE_TO_REFRESH = 1;
	static final int REFRESHING = 2;

	final PullToRefreshHeader header;
	final T refreshableView;
	final int headerHeight;
	int state = PULL_TO_REFRESH;
	private final Handler handler = new Handler();
	private final int touchSlop;
	private float initialMotionY;
	private float lastMotionY;
	private boolean isBeingDragged;
	private RefreshListener refreshListener;
	private SmoothScrollRunnable smoothScrollRunnable;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_release_label),
				context.getString(R.string.pull_label), context.getString(R.string.pull_refreshing_label));
		header.showPullLabel();
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The header is measured before layout with no limits, so its natural height is known for
		// the padding and the thresholds.
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = header.getMeasuredHeight();
		// The header stands above the top edge until the view is scrolled down onto it.
		setPadding(0, -headerHeight, 0, 0);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * True while the refreshable view shows its top, so a pull down is a pull of the header.
	 */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public final void onRefreshComplete() {
		// Does nothing when no refresh is showing, for example after a load that RssService
		// started without a pull.
		if (state != PULL_TO_REFRESH) {
			state = PULL_TO_REFRESH;
			header.showPullLabel();
			smoothScrollTo(0);
		}
	}

	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				initialMotionY = lastMotionY = event.getY();
				isBeingDragged = false;
				break;
			case MotionEvent.ACTION_MOVE:
				startDrag(event.getY());
				break;
			default:
				break;
		}
		// Once this is true, the parent takes the rest of the gesture from the children and
		// onTouchEvent receives the moves.
		return isBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// All touches are swallowed while a refresh runs, so the header cannot be dragged away.
		if (state == REFRESHING) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				initialMotionY = lastMotionY = event.getY();
				return isReadyForPull();
			case MotionEvent.ACTION_MOVE:
				startDrag(event.getY());
				if (isBeingDragged) {
					lastMotionY = event.getY();
					pullEvent();
				}
				return isBeingDragged;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!isBeingDragged) {
					return false;
				}
				isBeingDragged = false;
				if (state == RELEASE_TO_REFRESH && refreshListener != null) {
					// The header is held fully open at -headerHeight while the listener works.
					state = REFRESHING;
					header.showRefreshingLabel();
					smoothScrollTo(-headerHeight);
					refreshListener.onRefresh();
				} else {
					// Without a listener, a release past the threshold snaps back like a short
					// pull.
					state = PULL_TO_REFRESH;
					smoothScrollTo(0);
				}
				return true;
			default:
				return false;
		}
	}

	private void startDrag(float y) {
		// Only downward movement beyond the touch slop starts a drag; with a slop of 16 px, a 10
		// px pull stays with the child.
		if (!isBeingDragged && state != REFRESHING && y - initialMotionY > touchSlop && isReadyForPull()) {
			isBeingDragged = true;
		}
	}

	private void pullEvent() {
		// Upward moves clamp to 0. A 150 px pull gives round(-150 / 2) = -75, and with a 60 px
		// header 75 > 60 switches to RELEASE_TO_REFRESH; easing back to 100 px gives -50 and flips
		// back.
		int newHeight = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
		setHeaderScroll(newHeight);
		if (state == PULL_TO_REFRESH && headerHeight < Math.abs(newHeight)) {
			state = RELEASE_TO_REFRESH;
			header.showReleaseLabel();
		} else if (state == RELEASE_TO_REFRESH && headerHeight >= Math.abs(newHeight)) {
			state = PULL_TO_REFRESH;
			header.showPullLabelFlipBack();
		}
	}

	private void smoothScrollTo(int y) {
		// A running animation is stopped first so that two cannot fight over the scroll position.
		if (smoothScrollRunnable != null) {
			smoothScrollRunnable.stop();
		}
		if (getScrollY() != y) {
			smoothScrollRunnable = new SmoothScrollRunnable(this, handler, getScrollY(), y);
			handler.post(smoothScrollRunnable);
		}
	}
}
