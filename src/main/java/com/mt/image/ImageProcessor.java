/*
 * Wraps the native JNI methods: antiAlias reads a Bitmap into a pixel array, passes it to
 * AntiAliasingImageData and builds a new ARGB_8888 Bitmap from the result, while the two encode
 * methods pass strings straight through.
 */
package com.mt.image;

import android.graphics.Bitmap;

import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.Logger;

public class ImageProcessor {
	
	private JNI jni;
	public ImageProcessor()
	{
		jni = new JNI();
	}
	
	public Bitmap antiAlias(Bitmap inputBmp) {

		try {
			int sourceWidth = inputBmp.getWidth();
			int sourceHeight = inputBmp.getHeight();
			// Images of 8 pixels or fewer on either side come back unchanged.
			if (sourceWidth <= 8 || sourceHeight <= 8) {
				return inputBmp;
			}
			int size = sourceWidth * sourceHeight;
			int[] sourcePixels = new int[size];
			int[] resultPixels;

			inputBmp.getPixels(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
			resultPixels = jni.AntiAliasingImageData(sourcePixels, sourceWidth, sourceHeight, 4);
			// The input is recycled once its pixels are read, so on success the caller must use
			// only the returned Bitmap.
			BitmapOperator.recycleBitmap(inputBmp);
			
			Bitmap result = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);

			if (result == null) return null;
			
			result.setPixels(resultPixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
			return result;
		} catch (Exception e) {
			Logger.logException(e);
			return inputBmp;
		}
	}

	public String mtEncode(String keyword ,boolean packet)
	{
		return jni.ToolMtEncode(keyword, packet);
	}
	
	public String desEncode(String data)
	{
		return jni.DesEncode(data);
	}
}
