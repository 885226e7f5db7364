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
        setBitmap(null);
    }

    /**
     * Bounding box of the bitmap turned by rotation degrees. For example, 100x50 at 90 gives about
     * 50x100, truncated to int.
     */
    final void computeRotatedSize()
    {
        Matrix localMatrix = new Matrix();
        int i = this.width / 2;
        int j = this.height / 2;
        localMatrix.preTranslate(-i, -j);
        localMatrix.postRotate(this.rotation);
        localMatrix.postTranslate(i, i);
        RectF localRectF = new RectF(0.0F, 0.0F, this.width, this.height);
        localMatrix.mapRect(localRectF);
        this.rotatedWidth = ((int)localRectF.width());
        this.rotatedHeight = ((int)localRectF.height());
    }

    /**
     * Sizes are recomputed only here, and only with a non-null bitmap; changing rotation alone
     * leaves them as they were.
     */
    public final void setBitmap(Bitmap paramBitmap)
    {
        this.bitmap = paramBitmap;
        if (this.bitmap != null)
        {
            this.width = paramBitmap.getWidth();
            this.height = paramBitmap.getHeight();
            computeRotatedSize();
        }
    }
}
