/*
 * Header view for pull-to-refresh that shows one of three labels together with an arrow or a
 * spinner. The constructor inflates the layout into this view and builds two 150 ms rotations, one
 * turning the arrow to -180 degrees and one turning it back. It then picks an up or down arrow
 * from the mode. Callers drive it through the show methods: showReleaseLabel flips the arrow and
 * showPullLabelFlipBack returns it. showRefreshingLabel swaps the arrow for the spinner, and
 * showPullLabel restores the arrow without animating. The label setters only store text.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader
  extends FrameLayout
{
  private final Animation flipAnimation;
  private final TextView headerText;
  private final ImageView image;
  private String pullLabel;
  private String refreshingLabel;
  private String releaseLabel;
  private final Animation reverseFlipAnimation;
  private final ProgressBar spinner;
  
  public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel)
  {
    super(context);
    // With this view as root and attachment on, the layout becomes a child and inflate returns
    // this view, so the lookups below search the inflated children.
    ViewGroup header = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
    this.headerText = ((TextView)header.findViewById(R.id.pull_to_refresh_text));
    this.image = ((ImageView)header.findViewById(R.id.pull_to_refresh_image));
    this.spinner = ((ProgressBar)header.findViewById(R.id.pull_to_refresh_progress));
    LinearInterpolator interpolator = new LinearInterpolator();
    // Rotates about the image centre: 0.5 is half the image's own size.
    // It turns from 0 to -180 degrees in 150 ms, and fillAfter keeps the flipped pose after it
    // ends.
    this.flipAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F,
        Animation.RELATIVE_TO_SELF, 0.5F);
    this.flipAnimation.setInterpolator(interpolator);
    this.flipAnimation.setDuration(150L);
    this.flipAnimation.setFillAfter(true);
    // Mirror of flipAnimation, from -180 back to 0 degrees, so running it after a flip returns the
    // arrow to its rest pose.
    this.reverseFlipAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
        Animation.RELATIVE_TO_SELF, 0.5F);
    this.reverseFlipAnimation.setInterpolator(interpolator);
    this.reverseFlipAnimation.setDuration(150L);
    this.reverseFlipAnimation.setFillAfter(true);
    this.releaseLabel = releaseLabel;
    this.pullLabel = pullLabel;
    this.refreshingLabel = refreshingLabel;
    // Mode 2 gets the up arrow; every other value, including unknown modes, gets the down arrow.
    switch (mode)
    {
    case 2: 
      this.image.setImageResource(R.drawable.pulltorefresh_up_arrow);
      break;
    default: 
      this.image.setImageResource(R.drawable.pulltorefresh_down_arrow);
      break;
    }
  }
  
  /**
   * Stores the text only; the visible label changes on the next show call. The other two label
   * setters work the same way.
   */
  public final void setPullLabel(String pullLabel)
  {
    this.pullLabel = pullLabel;
  }
  
  public final void setRefreshingLabel(String refreshingLabel)
  {
    this.refreshingLabel = refreshingLabel;
  }
  
  public final void setReleaseLabel(String releaseLabel)
  {
    this.releaseLabel = releaseLabel;
  }
  
  public final void setTextColor(int color)
  {
    this.headerText.setTextColor(color);
  }
  
  public final void showPullLabel()
  {
    this.headerText.setText(this.pullLabel);
    // No animation is cleared here, so the arrow keeps whatever pose the last flip left.
    this.image.setVisibility(View.VISIBLE);
    this.spinner.setVisibility(View.GONE);
  }
  
  /**
   * Image and spinner visibility are not touched here, so the arrow only shows when it is already
   * visible, as after showReleaseLabel.
   */
  public final void showPullLabelFlipBack()
  {
    this.headerText.setText(this.pullLabel);
    // Any flip still running is dropped, so the reverse rotation starts from -180 degrees.
    this.image.clearAnimation();
    this.image.startAnimation(this.reverseFlipAnimation);
  }
  
  public final void showRefreshingLabel()
  {
    this.headerText.setText(this.refreshingLabel);
    this.image.clearAnimation();
    // INVISIBLE keeps the image's space so the label does not shift when the spinner appears.
    this.image.setVisibility(View.INVISIBLE);
    this.spinner.setVisibility(View.VISIBLE);
  }
  
  /**
   * Turns the arrow half a turn. It stays turned until showPullLabelFlipBack reverses it or
   * showRefreshingLabel clears it.
   */
  public final void showReleaseLabel()
  {
    this.headerText.setText(this.releaseLabel);
    this.image.clearAnimation();
    this.image.startAnimation(this.flipAnimation);
  }
}
