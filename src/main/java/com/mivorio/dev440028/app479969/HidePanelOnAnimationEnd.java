package com.mivorio.dev440028.app479969;

import android.view.animation.Animation;

/**
 * Sets visibility 8 on the panel once the animation ends; start and repeat events are ignored.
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
        panel.setVisibility(8);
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
