package com.mivorio.dev440028.app479969;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the panel GONE once the animation ends; start and repeat events are ignored.
 */
final class HidePanelOnAnimationEnd
    implements Animation.AnimationListener
{
    final SlidingPanel panel;

    HidePanelOnAnimationEnd(SlidingPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
