/*
 * Pairs a bitmap with a rotation in degrees and works out what is needed to draw it turned about
 * its centre. isRotatedSideways decides whether width and height swap in getDisplayWidth and
 * getDisplayHeight. getRotationMatrix uses those swapped sizes to place the rotated image inside
 * the display box.
 */
package com.mt.mttt.cropImage.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateBitmap
{
    public static final String TAG = "RotateBitmap";

    private Bitmap bitmap;
    private int rotation;

    public RotateBitmap(Bitmap b)
    {
        bitmap = b;
        rotation = 0;
    }

    /**
     * This constructor reduces the angle modulo 360, but setRotation stores its value unchanged.
     */
    public RotateBitmap(Bitmap b, int rotation)
    {
        bitmap = b;
        this.rotation = rotation % 360;
    }

    public void setRotation(int rotation)
    {
        this.rotation = rotation;
    }

    public int getRotation()
    {
        return rotation;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public Matrix getRotationMatrix()
    {
        Matrix matrix = new Matrix();
        // The steps move the bitmap centre to the origin, rotate, then move to the centre of the
        // display box. Example: a 200x100 bitmap at 90 degrees is shifted by (-100,-50), rotated,
        // then shifted by (50,100), filling a 100x200 box. The halves use integer division.
        if (rotation != 0)
        {
            matrix.preTranslate((-bitmap.getWidth() / 2), (-bitmap.getHeight() / 2));
            matrix.postRotate(rotation);
            matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
        }
        return matrix;
    }

    public boolean isRotatedSideways()
    {
        // Odd multiples of 90 count as sideways: 90, 270 and -90 do, 180 does not, and 45 gives 0
        // and does not.
        return (rotation / 90) % 2 != 0;
    }
    
    public int getDisplayHeight()
    {
        if (isRotatedSideways()) 
        {
            return bitmap.getWidth();
        } 
        else 
        {
            return bitmap.getHeight();
        }
    }

    public int getDisplayWidth()
    {
        if (isRotatedSideways()) 
        {
            return bitmap.getHeight();
        } 
        else
        {
            return bitmap.getWidth();
        }
    }
    
    /**
     * After this call the bitmap is null, so the size and matrix methods need a new bitmap set
     * through setBitmap first.
     */
    public void recycle()
    {
        if (bitmap != null)
        {
            bitmap.recycle();
            bitmap = null;
        }
    }

}
