/*
 * Holds a bitmap together with the width and height of its bounding box after rotation by the
 * rotation field. The size is recomputed whenever a non-null bitmap is set.
 */
package com.mivorio.dev440028.app479969;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedImageSize
{
    Bitmap bitmap;
    int height;
    int rotatedHeight;
    int rotatedWidth;
    int rotation;
    int width;

    public RotatedImageSize()
    {
        this.rotation = 0;
        // With no bitmap, all sizes stay 0.
        setBitmap(null);
    }

    /**
     * The size comes from the rotated rectangle's mapped bounds, so a 100x50 image at 90 degrees
     * gives 50x100.
     */
    final void computeRotatedSize()
    {
        Matrix matrix = new Matrix();
        int centerX = this.width / 2;
        int centerY = this.height / 2;
        matrix.preTranslate(-centerX, -centerY);
        matrix.postRotate(this.rotation);
        matrix.postTranslate(centerX, centerX);
        RectF bounds = new RectF(0.0F, 0.0F, this.width, this.height);
        matrix.mapRect(bounds);
        this.rotatedWidth = ((int)bounds.width());
        this.rotatedHeight = ((int)bounds.height());
    }

    public final void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
        if (this.bitmap != null)
        {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            computeRotatedSize();
        }
    }
}
