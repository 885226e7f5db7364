/*
 * Sets a view to GONE when the animation it listens to ends. Start and repeat events are ignored.
 */
package com.mivorio.dev440028.app479969;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideViewOnAnimationEnd
    implements Animation.AnimationListener
{
    /**
     * The view is held only weakly, so this listener does not keep a detached view alive.
     */
    final WeakReference viewRef;
    final int visibility;

    public HideViewOnAnimationEnd(View view)
    {
        viewRef = new WeakReference(view);
        // Applied once the animation ends.
        visibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        View view = (View)viewRef.get();
        // If the view was already collected, the end event does nothing.
        if (view != null)
            view.setVisibility(visibility);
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
