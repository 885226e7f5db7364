package com.mivorio.dev440028.app479969;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * The view is held softly so a pending icon load does not keep it from being reclaimed.
 */
public final class ImageViewTarget implements IconTarget {

	private final SoftReference viewRef;

	private final int tagId;

	/**
	 * Create a new target for a given image view.
	 *
	 * @param view  the image view
	 * @param tagId the id of the request
	 */
	public ImageViewTarget(ImageView view, int tagId) {
		super();
		viewRef = new SoftReference(view);
		this.tagId = tagId;
	}

	@Override
	public final void onIconLoaded(Drawable icon) {
		ImageView view = (ImageView)viewRef.get();

		if (view != null) {
			Object tag = view.getTag();

			// Only the request the view is currently tagged with gets applied. Clearing the tag
			// drops any later delivery for the same id.
			if (tag != null && tag instanceof Integer && ((Integer)tag).intValue() == tagId) {
				view.setTag(null);
				view.setImageDrawable(icon);
			}
		}
	}
}
