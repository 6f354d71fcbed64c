/*
 * Loads images as Drawables or Bitmaps and resizes them, using static helpers only.
 * loadScaledDrawable reads a classpath resource and measures it by re-encoding it as PNG and
 * decoding bounds only, then scales it. scaleDrawable resizes an existing BitmapDrawable.
 * loadSampledBitmap opens an asset and passes the stream to decodeStream for a full decode, or to
 * decodeSampledStream when both size limits are given. decodeSampledStream reads the bounds,
 * rewinds the stream and asks computeSampleSize for a power-of-two or multiple-of-8 reduction.
 * Both decode helpers return null instead of throwing when memory runs out.
 */
package com.mt.mttt.cropImage.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapUtils
{
    /**
     * Each side is multiplied by w*h together, so w=0.5 and h=2 keep the size, while w=h=0.5 turns
     * a 200x100 frame into 50x25. Returns null when the resource is missing or cannot be decoded.
     * The drawable must be a BitmapDrawable for the cast below.
     */
    public static final Drawable loadScaledDrawable(String framePath,float w,float h)
    {
        InputStream is = BitmapUtils.class.getClassLoader().getResourceAsStream(framePath);
        if (is == null)
        {
            return null;
        }
        Drawable drawable = Drawable.createFromStream(is, framePath);
        try
        {
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        if(drawable == null)
            return null;
        Bitmap bm = ((BitmapDrawable)drawable).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // If PNG encoding fails, the unscaled drawable is returned as is.
        if(bm.compress(Bitmap.CompressFormat.PNG, 100, stream)==false)
        {
            return drawable;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode of the encoded bytes fills outWidth and outHeight without
        // allocating pixels. These equal the bitmap's own width and height.
        BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size(), options);
        // The int casts truncate, so 33.9 pixels becomes 33.
        Bitmap newbm = Bitmap.createScaledBitmap(bm, (int)(options.outWidth*w*h), (int)(options.outHeight*w*h), true); 
        // The source bitmap is recycled unless scaling returned that same bitmap.
        if(newbm != bm)
            bm.recycle();
        return new BitmapDrawable(newbm);
    }
    
    public static final Drawable scaleDrawable(Resources res,Drawable drawable,float scale)
    {
        if(drawable == null)
            return null;
        // Math.round goes to the nearest pixel; a 101-pixel side at scale 0.5 gives 51. The source
        // bitmap is left alive, unlike in loadScaledDrawable.
        int newW = Math.round(drawable.getIntrinsicWidth()*scale);
        int newH = Math.round(drawable.getIntrinsicHeight()*scale);
        Bitmap srcBitMap = ((BitmapDrawable)drawable).getBitmap();
        Bitmap newBitMap=Bitmap.createScaledBitmap(srcBitMap, newW, newH, true);  
        return new BitmapDrawable(res, newBitMap);
    }
    
    public static Bitmap loadBitmap(Context context, String filePath) 
    {
        // Passing -1 for both limits selects the full-decode branch in loadSampledBitmap.
        return loadSampledBitmap(context,filePath,-1,-1);
    }
    
    public static Bitmap loadSampledBitmap(Context context, String filePath, int maxWidth, int maxHeight) 
    {
        Bitmap b = null;
        InputStream is = null;
        try 
        {
            is = context.getAssets().open(filePath);
            // Sampling needs both limits set; if either is -1, the image is decoded at full size.
            if(maxHeight != -1 && maxWidth != -1)
            {
                b = decodeSampledStream(is, maxWidth, maxHeight);
            }
            else
            {
                b = decodeStream(is);
            }
        } 
        catch (IOException e) 
        {
            // A failed open is logged and null is returned, and the finally block still closes any
            // opened stream.
            e.printStackTrace();
        } 
        finally 
        {
            if (is != null) 
            {
                try 
                {
                    is.close();
                } 
                catch (IOException e) 
                {
                    e.printStackTrace();
                }
            }
        }
        return b;
    }
    
    public static Bitmap decodeStream(InputStream is)
    {
    	if(is == null)
    	{
    		return null;
    	}
    	Bitmap bitmap = null;
    	try
	    {
        	 BitmapFactory.Options options = new BitmapFactory.Options();
             options.inJustDecodeBounds = false;
             // inScaled=false keeps the decoded size equal to the stored pixel size, whatever the
             // screen density, and ARGB_8888 keeps full colour depth.
             options.inPurgeable = true;
             options.inScaled = false;
             options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	         Rect rect = new Rect();
	      	 bitmap = BitmapFactory.decodeStream(is, rect, options);
        }
        catch (OutOfMemoryError e) 
        {
            // Running out of memory is turned into a null result, so callers must handle null.
            bitmap = null;
        }
        return bitmap;
    }
    
    public static Bitmap decodeSampledStream(InputStream is,int maxWidth,int maxHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        Rect rect = new Rect();
        // The bounds-only pass reads from the stream, so the stream has to be rewound before the
        // real decode.
        BitmapFactory.decodeStream(is, rect, options);
        Bitmap m = null;
        try
        {
            // An IOException from reset is ignored, and the second decode then reads from wherever
            // the stream stands.
            is.reset();
        }
        catch(IOException e){}
        // The pixel budget is maxWidth*maxHeight, with no minimum side. Example: 4000x3000 with
        // limits 1000x1000 gives ratio ceil(sqrt(12)) = 4, sample size 4, and a 1000x750 decode.
        options.inSampleSize = computeSampleSize(options, -1, maxWidth * maxHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        try 
        {
            m = BitmapFactory.decodeStream(is, rect, options);
        }
        catch (OutOfMemoryError e) 
        {
        	m = null;
        }
        return  m;
    }
    
    /**
     * Rounds the raw ratio so that the decoder subsamples evenly. Examples: 3 becomes 4, 8 stays
     * 8, 9 becomes 16, and 20 becomes 24.
     */
    public static int computeSampleSize(BitmapFactory.Options options,int minSideLength, int maxNumOfPixels)
    {
        int initialSize = computeInSampleRatio(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        // small ratios round up to a power of two, larger ones up to a multiple of 8
        if (initialSize <= 8)
        {
            roundedSize = 1;
            while (roundedSize < initialSize)
            {
                roundedSize <<= 1;
            }
        }
        else
        {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }
    
    /**
     * lowerBound is the smallest ratio that fits the pixel budget. upperBound is the largest ratio
     * that keeps both sides at least minSideLength, or 128 when minSideLength is -1. When the
     * bounds conflict, lowerBound wins. With no limits the ratio is 1; with only a budget it is
     * lowerBound; otherwise it is upperBound.
     */
    private static int computeInSampleRatio(BitmapFactory.Options options,int minSideLength, int maxNumOfPixels) 
    {
        double tempW = (double) options.outWidth;
        double tempH = (double) options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 :(int) Math.ceil(Math.sqrt(tempW * tempH / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(tempW / minSideLength), Math.floor(tempH / minSideLength));
        if (upperBound < lowerBound)
        {
            return lowerBound;
        }
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) 
        {
            return 1;
        } 
        else if (minSideLength == -1) 
        {
            return lowerBound;
        } 
        else 
        {
            return upperBound;
        }
    }
}
