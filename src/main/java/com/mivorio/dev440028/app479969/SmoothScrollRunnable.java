/*
 * Moves the pull-to-refresh header scroll from startY to targetY over about 190 ms with
 * accelerate-decelerate easing. Each run posts itself again through the handler every 16 ms until
 * the position reaches targetY. Calling stop clears the running flag and removes any pending post.
 */
package com.mivorio.dev440028.app479969;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable
  implements Runnable
{
  private int currentY;
  private final Handler handler;
  private final Interpolator interpolator;
  private boolean running;
  final PullToRefreshBase refreshView;
  private final int startY;
  private long startTime;
  private final int targetY;
  
  public SmoothScrollRunnable(PullToRefreshBase refreshView, Handler handler, int startY, int targetY)
  {
    this.refreshView = refreshView;
    this.running = true;
    this.startTime = -1L;
    this.currentY = -1;
    this.handler = handler;
    this.startY = startY;
    this.targetY = targetY;
    this.interpolator = new AccelerateDecelerateInterpolator();
  }
  
  @Override
  public final void run()
  {
    // The first run only records the start time, so the header first moves one frame later.
    if (this.startTime == -1L)
    {
      this.startTime = System.currentTimeMillis();
    }
    else
    {
      // Progress of the 190 ms animation, scaled to 0..1000
      long progress = Math.max(Math.min((System.currentTimeMillis() - this.startTime) * 1000L / 190L, 1000L), 0L);
      float distance = this.startY - this.targetY;
      // Example: with start 0 and target -100, after 95 ms progress is 500, the eased fraction is
      // 0.5, the offset is 50 and currentY is -50.
      int offset = Math.round(this.interpolator.getInterpolation(progress / 1000.0F) * distance);
      this.currentY = (this.startY - offset);
      this.refreshView.setHeaderScroll(this.currentY);
    }
    // At progress 1000 the interpolation gives 1, so currentY equals targetY and reposting stops.
    if ((this.running) && (this.targetY != this.currentY)) {
      this.handler.postDelayed(this, 16L);
    }
  }
  
  public final void stop()
  {
    this.running = false;
    this.handler.removeCallbacks(this);
  }
}
