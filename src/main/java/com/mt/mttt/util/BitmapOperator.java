/*
 * Decodes image files and assets into Android bitmaps, corrects them for their EXIF orientation,
 * reshapes them (rotate, mirror, scale, crop, round corners) and writes them back as JPEG or PNG.
 * Most file loaders decode twice: a bounds-only pass fills outWidth and outHeight, a sample factor
 * is picked from those numbers, and a second pass decodes the pixels. The orientation tag is then
 * read with getExifOrientation, turned into an int by parseIntOrZero, and applied with
 * rotateBitmap and mirrorBitmap or with a Matrix. Transforms that take a recycle flag recycle
 * their input only after the new bitmap exists, and most failures are logged and come back as
 * null.
 */
package com.mt.mttt.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.Log;

import com.mt.config.AppConstants;
import com.mt.mttt.app.AppHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds only static methods and no fields, so calls share no state beyond the bitmaps passed
 * between them; chained calls with the recycle flag set hand ownership of each new bitmap to the
 * next step.
 */
public class BitmapOperator {

	/**
	 * Returns true only when this call did the recycling; a null or already recycled bitmap gives
	 * false. That is why code below can pass the same source through it twice without harm.
	 */
	public static boolean recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && ! bitmap.isRecycled()) {
			bitmap.recycle();
			return true;
		}
		return false;
	}

	public static boolean isBitmapValid(Bitmap bitmap) {
		return bitmap != null && ! bitmap.isRecycled();
	}

	/**
	 * Full-resolution decode with no sampling, so memory use grows with the file's pixel count;
	 * the result is whatever BitmapFactory returns, null when the file can't be decoded.
	 */
	public static Bitmap loadBitmap(String path) {
		Options options = new Options();
		options.inDither = false; 
		options.inPurgeable = true;			
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The first decode, with inJustDecodeBounds set, returns no pixels and only fills outWidth and
	 * outHeight. The loop doubles the factor while one more halving would still leave both sides
	 * at or above the request. Example: 4000x3000 with a request of 1000x700 goes to 2 (2000x1500
	 * fits), then 4 (1000x750 fits), and stops before 8 (500 is under 1000), so the result is
	 * about 1000x750. A width or height of zero or less skips the loop and decodes at full size.
	 */
	public static Bitmap decodeFileWithSize(String path, int width, int height) {
		Options options = new Options();
		options.inPurgeable = true;		
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		while (width > 0 && height > 0 && options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The quality code picks the encoder: 1 is JPEG at 85, 2 is lossless PNG, 3 is JPEG at 75 and
	 * 4 is JPEG at 100. A null or recycled bitmap is turned away up front with false.
	 */
	public static boolean saveBitmap(String path, Bitmap bitmap, int defaultQuality) {
		if (bitmap == null || bitmap.isRecycled()) {
			return false;
		}
		
		File file = new File(path);
		try {
			BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file));
			Logger.startIndexedTimer(1);
			if (defaultQuality == 1) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outStream);
			} else if (defaultQuality == 2) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			} else if (defaultQuality == 3) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outStream);
			} else if (defaultQuality == 4) { // Low compress
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			}
			// Flushing before closing pushes the buffered bytes into the file; a failure at this
			// point is only logged.
			try{
				outStream.flush();
				outStream.close();				
			} catch (IOException e) {
				Logger.logException(e);
			}
		} catch (FileNotFoundException e)  {
			Logger.logException(e);
		} 
		return true;
	}

	/**
	 * A nonzero angle goes through a Matrix, and createBitmap with that matrix sizes the result to
	 * the rotated bounds, so 90 or 270 swaps width and height; filtering is on. At 0 or 360 a
	 * mutable copy is made instead, so the caller always gets a new object. The source is recycled
	 * only after the new bitmap exists; on an exception or out-of-memory error the source is left
	 * alone and null is returned.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, float rotate, boolean autoDiscardOldOne) {
		Bitmap targetBitmap = null;
		try {
			if (rotate != 0 && rotate != 360) {
				Matrix matrix = new Matrix();
				matrix.preRotate(rotate);
				targetBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			}
			else {
				// make sure targetBitmap is mutable & the same config
				Config config = bitmap.getConfig();
				// getConfig can return null, and copy needs a concrete config, so RGB_565 is used
				// in that case; that format keeps no alpha channel.
				if (config == null) {
					config = Config.RGB_565;
				}
				targetBitmap = bitmap.copy(config, true);
			}

			if (autoDiscardOldOne) {
				recycleBitmap(bitmap);
			}
		} catch (Exception e) {
			Logger.logException(e);	
		} catch (OutOfMemoryError e) {
			Logger.logMessage("BitmapOperator rotate OutOfMemoryError");
		}
		
		return targetBitmap;
	}

	/**
	 * scaleX and scaleY act here as target width and height in pixels, and the cross products
	 * compare the two aspect ratios without dividing. When the source is relatively wider, the
	 * height is cut down to keep the ratio, so the result fits inside the box. Example: 2000x1000
	 * into 500x500 gives xscale 1000000 and yscale 500000, so scaleY becomes 500000/2000 = 250 and
	 * the output is 500x250.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float scaleX,float scaleY, boolean autoDiscardOldOne) {
		Bitmap newBitmap = null;
		
		try {
			float width = bitmap.getWidth();
			float height = bitmap.getHeight();
			float xscale = width * scaleY;
			float yscale = height * scaleX;
			
			// maintain the scale ratio of width(X) & height(Y)
			if (xscale > yscale) {
				scaleY = yscale / width;
			}
			else {
				scaleX = xscale / height;
			}

			if (width == scaleX && height == scaleY) {
				Config config = bitmap.getConfig();
					if (config == null) {
					config = Bitmap.Config.ARGB_8888;
				}
				newBitmap = createScaledBitmapRecycle(bitmap, (int)scaleX,(int)scaleY, bitmap.getConfig(), autoDiscardOldOne);
			} 
			else {
				// widen by a few pixels when the fractional width is close to the screen width
				if ((scaleX - (int) scaleX) > 0.00001 && (Math.abs(((int) scaleX - AppHelper.screenWidth)) < 5)) {
					scaleX += 4;
				}
				newBitmap = createScaledBitmapRecycle(bitmap, (int)scaleX, (int)scaleY, bitmap.getConfig(), autoDiscardOldOne);
			}
			// createScaledBitmapRecycle has already recycled the source when the flag is set;
			// recycleBitmap skips recycled bitmaps, so this second call does nothing in that case.
			if (autoDiscardOldOne) {
				recycleBitmap(bitmap);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return newBitmap;
	}

	/**
	 * The opposite of scaleBitmap: the side that would fall short is enlarged, so the result
	 * covers the whole target box and one side may overflow it. Example: 2000x1000 into 500x500
	 * gives xscale 1000000 and yscale 500000, so scaleX becomes 1000000/1000 = 1000 and the output
	 * is 1000x500, ready for a centre crop. A scaled result is always ARGB_8888.
	 */
	public static Bitmap scaleBitmapFill(Bitmap bitmap, float scaleX, float scaleY, boolean autoDiscardOldOne) {
		Bitmap newBitmap = null;
		
		try {
			float width = bitmap.getWidth();
			float height = bitmap.getHeight();
			float xscale = width * scaleY;
			float yscale = height * scaleX;
			
			// yscale is to use scaleX to get the proper scale ratio
			if (xscale > yscale) {
				scaleX = xscale / height;
			}
			else {
				// xscale is to use scaleY to get the proper scale ratio
				scaleY = yscale / width;
			}

			if (width == scaleX && height == scaleY) {
				// make sure targetBitmap is mutable & the same config
				Config config = bitmap.getConfig();
				if (config == null) {
					config = Config.ARGB_8888;
				}
				newBitmap = bitmap.copy(config, true);
			} 
			else {
				newBitmap = createScaledBitmap(bitmap, (int)scaleX, (int)scaleY, Config.ARGB_8888);
			}

			if (autoDiscardOldOne) {
				recycleBitmap(bitmap);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return newBitmap;
	}

	/**
	 * Stretches the source into a new bitmap of exactly the given size by drawing from the full
	 * source rect to the full target rect, with bilinear filtering; the aspect ratio is not kept.
	 * Bitmap.createBitmap throws for a zero or negative size, which is why both sides are clamped
	 * to at least 1.
	 */
	public static Bitmap createScaledBitmap(Bitmap src, int dstWidth, int destHeight, Config config) {
		Paint paint = new Paint();
		paint.setDither(false);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		Bitmap dst = null;
		
		// W & H should not be 0
		if (dstWidth <= 0) {
			dstWidth = 1;
		}
		if (destHeight <= 0) { 
			destHeight = 1;
		}

		try {
			if (config == null) {
				config = Config.ARGB_8888;
			}
			dst = Bitmap.createBitmap(dstWidth, destHeight, config);
			Canvas canvas = new Canvas(dst);
			canvas.drawBitmap(src, new Rect(0,0,src.getWidth(),src.getHeight()),new Rect(0,0,dstWidth, destHeight),paint);
		} catch (Exception e) {
			Logger.logException(e);
		} catch (OutOfMemoryError e) {
			Logger.logMessage("BitmapOperator createScaledBitmap OutOfMemoryError");
			// Retrying in ARGB_4444 uses two bytes per pixel instead of four for ARGB_8888. This
			// retry sits outside the try, so a second out-of-memory error reaches the caller.
			dst = Bitmap.createBitmap(dstWidth, destHeight, Config.ARGB_4444);
			Canvas canvas = new Canvas(dst);
			canvas.drawBitmap(src, new Rect(0,0,src.getWidth(),src.getHeight()),new Rect(0,0,dstWidth, destHeight),paint);
		}

		return dst;
	}

	/**
	 * Same drawing as createScaledBitmap, but the source can be recycled here. Recycling waits
	 * until after drawBitmap because the draw reads the source pixels; this holds on both the
	 * normal path and the ARGB_4444 retry.
	 */
	public static Bitmap createScaledBitmapRecycle(Bitmap src, int dstWidth, int destHeight, Config config, boolean autoDiscardOldOne) {
		Paint paint = new Paint();
		paint.setDither(false);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		Bitmap dst = null;

		// W & H should not be 0
		if (dstWidth <= 0) {
			dstWidth = 1;
		}
		if (destHeight <= 0) {
			destHeight = 1;
		}

		try {
			if (config == null) {
				config = Config.ARGB_8888;
			}

			dst = Bitmap.createBitmap(dstWidth, destHeight, config);
			Canvas canvas = new Canvas(dst);
			canvas.drawBitmap(src, new Rect(0,0,src.getWidth(),src.getHeight()),new Rect(0,0,dstWidth, destHeight),paint);

			if (autoDiscardOldOne) {
				recycleBitmap(src);
			}
		} catch (Exception e) {
			Logger.logException(e);
		} catch (OutOfMemoryError e) {
			Logger.logMessage("BitmapOperator createScaledBitmap OutOfMemoryError");
			dst = Bitmap.createBitmap(dstWidth, destHeight, Config.ARGB_4444);
			Canvas canvas = new Canvas(dst);
			canvas.drawBitmap(src, new Rect(0,0,src.getWidth(),src.getHeight()),new Rect(0,0,dstWidth, destHeight),paint);
			if (autoDiscardOldOne) {
				recycleBitmap(src);
			}
		}

		return dst;
	}

	/**
	 * @param filePath
	 * @param asset
	 * @return Loads a bitmap from the specified asset path
	 */	
	
	public static Bitmap loadAssetBitmap(String filePath, AssetManager asset) {
		// Decodes an asset stream at full size in the app-wide preferred config from AppConstants.
		// The stream is closed only when decoding returns normally, and an IOException from open
		// gives null.
		Bitmap bitmap = null;
		
		try {
			InputStream is = asset.open(filePath);

			Options options = new Options();
			options.inDither = false;
			options.inPreferredConfig = AppConstants.BITMAP_CONFIG;
			options.inPurgeable = true;
			bitmap = BitmapFactory.decodeStream(is, null, options);
			is.close();
		} catch (IOException e) {
			Logger.logException(e);
		}
		return bitmap;
	}

	/**
	 * @param filePath
	 * @return Loads a bitmap from the specified file path
	 */
	public static Bitmap loadBitmapStream(String filePath) {
		// Same decode as loadAssetBitmap, but from a file path; a missing file surfaces as
		// FileNotFoundException, an IOException, so it is logged and null is returned.
		Bitmap bitmap = null;
		
		try {
			File file = new File(filePath);
			  
			 FileInputStream isLeg = new FileInputStream(file);
			  
			
			Options options = new Options();
			options.inDither = false;
			options.inPreferredConfig = AppConstants.BITMAP_CONFIG;
			options.inPurgeable = true;			
			bitmap = BitmapFactory.decodeStream(isLeg, null, options);
			isLeg.close();


		} catch (IOException e) {
			Logger.logException(e);
		}
		return bitmap;
	}

	/**
	 * Copies the pixel region from xStart to xEnd and from yStart to yEnd into a new bitmap with
	 * the source's config, at its own size. An end at or before the start in x is moved to start
	 * plus one, so the width is at least one pixel. The source is recycled only after the region
	 * has been drawn, and a failure returns null with the source left intact.
	 */
	public static Bitmap cutBitmap(Bitmap srcMap, int xStart, int yStart, int xEnd, int yEnd, boolean autoDiscardOldOne) {
		Bitmap dstMap = null;
		
		if (xEnd <= xStart) {
			xEnd = xStart + 1;
		}

		if (yEnd < yStart) {
			yEnd =yStart + 1;
		}

		int bmpWidth = xEnd - xStart;
		int bmpHeight = yEnd - yStart;
		try {
			dstMap = Bitmap.createBitmap(bmpWidth, bmpHeight, srcMap.getConfig());
			Canvas canvas = new Canvas(dstMap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			canvas.drawBitmap(srcMap, new Rect(xStart, yStart, xEnd, yEnd), new Rect(0,0,bmpWidth,bmpHeight), paint);

			if (autoDiscardOldOne) {
				recycleBitmap(srcMap);
			}
		} catch (Exception e) {
			Logger.logException(e);
		} catch (OutOfMemoryError e) {
			Logger.logMessage("BitmapOperator cut OutOfMemoryError");
		}

		return dstMap;
	}

	/**
	 * Trims the source symmetrically to ratioW:ratioH through cutBitmap. A source narrower than
	 * the target ratio loses rows at top and bottom: 1000x2000 at 1:1 gives offsetY 500 and keeps
	 * rows 500 to 1500. Otherwise columns go: 3000x2000 at 4:3 gives (int)(3000 - 2666.67) = 333,
	 * halved to 166, so columns 166 to 2834 are kept, 2668 wide.
	 */
	public static Bitmap cropCenterToRatio(Bitmap srcBitmap, int ratioW, int ratioH, boolean autoDiscardOldOne) {
		Bitmap targetBitmap = null;
		float ratio = ratioW / (float)ratioH;

		if (srcBitmap.getWidth() < srcBitmap.getHeight() * ratio) {
			int offsetY = (int)(srcBitmap.getHeight() - srcBitmap.getWidth() / ratio)/2;
			targetBitmap = BitmapOperator.cutBitmap(srcBitmap, 0, offsetY, srcBitmap.getWidth(), offsetY + (srcBitmap.getHeight() - 2 * offsetY), autoDiscardOldOne);
		}
		else {
			int offsetX = (int)(srcBitmap.getWidth() - srcBitmap.getHeight() * ratio)/2;
			targetBitmap = BitmapOperator.cutBitmap(srcBitmap, offsetX, 0, offsetX + (srcBitmap.getWidth() - 2 * offsetX), srcBitmap.getHeight(), autoDiscardOldOne);
		}

		return targetBitmap;
	}

	
	
	
	/**
	 * The sample factor doubles while either side is still at or above the request, so the decoded
	 * image ends strictly below the request on both sides. Example: 4000x3000 with 1000x1000
	 * reaches 2000x1500 (2), then 1000x750 (4), which still meets the width, then 500x375 (8), so
	 * the factor is 8. reqWidth and reqHeight must be positive, or halving never gets below them
	 * and the loop does not end.
	 */
	public static Bitmap loadSampledBitmap(String path, int reqWidth, int reqHeight, Config config) {
		Bitmap mBitmap;
		mBitmap = null;
		File file = new File(path);
		try {
					
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
							
		FileInputStream inputStream = new FileInputStream(file);			
		BitmapFactory.decodeStream(inputStream, null, options);
		
		// The bounds pass has used up the stream, so it is closed here and the pixel pass reopens
		// the file.
		try{
			inputStream.close();			
		} catch (IOException e) {
			Logger.logException(e);
		}
		
		
		// Raw height and width of image
		int width = options.outWidth;
		int height = options.outHeight;
		
		int inSampleSize = 1;
	
		while (width >= reqWidth || height >= reqHeight) {
			width /= 2;
			height /= 2; 
			inSampleSize *= 2;
		}
		
			// A factor of 1 decodes straight from the path; both branches use the caller's config.
			if(inSampleSize>1){
				options = new BitmapFactory.Options();
				options.inSampleSize = inSampleSize;
				options.inJustDecodeBounds = false;
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				inputStream =  new FileInputStream(file);
				mBitmap = BitmapFactory.decodeStream(inputStream, null, options);
				
				try{
					inputStream.close();				
				} catch (IOException e) {
					Logger.logException(e);
				}
		}else{
				options = new BitmapFactory.Options();
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				mBitmap = BitmapFactory.decodeFile(path, options);
		}
		
		
		// Bitmap orientation
			switch (parseIntOrZero(getExifOrientation(path))) {
				 case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					 mBitmap = mirrorBitmap(mBitmap, 1, true);
					 break;
				 case ExifInterface.ORIENTATION_ROTATE_180:
					 mBitmap = rotateBitmap(mBitmap, 180, true);
					 break;
				 case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					 mBitmap = mirrorBitmap(mBitmap, 2, true);
					 break;
				 case ExifInterface.ORIENTATION_TRANSPOSE:
					 mBitmap = mirrorBitmap(rotateBitmap(mBitmap, 90, true), 1, true);
					 break;
				 case ExifInterface.ORIENTATION_ROTATE_90:
					 mBitmap = rotateBitmap(mBitmap, 90, true);
					 break;
				 case ExifInterface.ORIENTATION_TRANSVERSE:
					 mBitmap = rotateBitmap(mirrorBitmap(mBitmap, 1, true), 90, true);
					 break;
				 case ExifInterface.ORIENTATION_ROTATE_270:
					 mBitmap = rotateBitmap(mBitmap, 270, true);
					 break;
				 default:
						break;
			}
		} catch (FileNotFoundException e) {
			Logger.logException(e);
		} 
		return mBitmap;
	}

		/**
		 * Same sampling and orientation steps as loadSampledBitmap, with one more step: after a
		 * sampled decode, an image taller than three times its width keeps only a centred band
		 * that is three widths tall. The trim runs only when the factor is above 1, and before
		 * orientation, so it measures the image as stored in the file rather than as displayed.
		 */
		public static Bitmap loadSampledBitmapTrimmed(String path, int reqWidth, int reqHeight, Config config) {
		Bitmap mBitmap;
		mBitmap = null;
		File file = new File(path);
		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, options);

			try{
				inputStream.close();
			} catch (IOException e) {
				Logger.logException(e);
			}

			// Raw height and width of image
			int width = options.outWidth;
			int height = options.outHeight;

			int inSampleSize = 1;

			while (width >= reqWidth || height >= reqHeight) {
				width /= 2;
				height /= 2;
				inSampleSize *= 2;
			}

			if(inSampleSize>1){
				options = new BitmapFactory.Options();
				options.inSampleSize = inSampleSize;
				options.inJustDecodeBounds = false;
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				inputStream =  new FileInputStream(file);
				mBitmap = BitmapFactory.decodeStream(inputStream, null, options);

				try{
					inputStream.close();
				} catch (IOException e) {
					Logger.logException(e);
				}

				// trim very tall images to a height of three times the width
				if (mBitmap != null && mBitmap.getHeight() > 3 * mBitmap.getWidth()) {
					int c_shift = 0;
					int c_w = 0;
					int c_h = 0;

					c_w = mBitmap.getWidth();
					c_h = mBitmap.getHeight();
					// Example: 500x2000 gives c_shift (2000 - 1500) / 2 = 250, so rows 250 to 1750
					// are kept, a 500x1500 bitmap; the untrimmed one is recycled by cutBitmap.
					c_shift = (c_h - c_w * 3) / 2;

					mBitmap = BitmapOperator.cutBitmap(mBitmap, 0, c_shift, c_w, c_shift + c_w * 3, true);
				}
			}else{
				options = new BitmapFactory.Options();
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				mBitmap = BitmapFactory.decodeFile(path, options);
			}


			// Bitmap orientation
			switch (parseIntOrZero(getExifOrientation(path))) {
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					mBitmap = mirrorBitmap(mBitmap, 1, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					mBitmap = rotateBitmap(mBitmap, 180, true);
					break;
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					mBitmap = mirrorBitmap(mBitmap, 2, true);
					break;
				case ExifInterface.ORIENTATION_TRANSPOSE:
					mBitmap = mirrorBitmap(rotateBitmap(mBitmap, 90, true), 1, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					mBitmap = rotateBitmap(mBitmap, 90, true);
					break;
				case ExifInterface.ORIENTATION_TRANSVERSE:
					mBitmap = rotateBitmap(mirrorBitmap(mBitmap, 1, true), 90, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					mBitmap = rotateBitmap(mBitmap, 270, true);
					break;
				default:
					break;
			}
		} catch (FileNotFoundException e) {
			Logger.logException(e);
		}
		return mBitmap;
	}

	/**
	 * Same as loadSampledBitmapReportSize, but with no array to receive the sample factor.
	 */
	public static Bitmap loadSampledBitmapSimple(String path, int reqWidth, int reqHeight, Config config) {
		return loadSampledBitmapReportSize(path, reqWidth, reqHeight, config, null);
	}

	/**
	 * Uses the same sampling rule as loadSampledBitmap. When insampleSize is non-null and
	 * non-empty, its first slot gets the chosen factor, so a caller can multiply decoded
	 * coordinates by it to get file pixels. A null or empty array is simply skipped.
	 */
	public static Bitmap loadSampledBitmapReportSize(String path, int reqWidth, int reqHeight, Config config, int[] insampleSize) {
		Bitmap mBitmap;
		mBitmap = null;
		File file = new File(path);
		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, options);

			try{
				inputStream.close();
			} catch (IOException e) {
				Logger.logException(e);
			}

			// Raw height and width of image
			int width = options.outWidth;
			int height = options.outHeight;

			int inSampleSize = 1;

			while (width >= reqWidth || height >= reqHeight) {
				width /= 2;
				height /= 2;
				inSampleSize *= 2;
			}
			// The factor is reported before decoding, so the slot is filled even when the decode
			// that follows fails.
			if (insampleSize != null && insampleSize.length > 0) {
				insampleSize[0] = inSampleSize;
			}

			if(inSampleSize>1){
				options = new BitmapFactory.Options();
				options.inSampleSize = inSampleSize;
				options.inJustDecodeBounds = false;
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				inputStream =  new FileInputStream(file);
				mBitmap = BitmapFactory.decodeStream(inputStream, null, options);

				try{
					inputStream.close();
				} catch (IOException e) {
					Logger.logException(e);
				}
			}else{
				options = new BitmapFactory.Options();
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				return BitmapFactory.decodeFile(path, options);
			}


			// Bitmap orientation
			switch (parseIntOrZero(getExifOrientation(path))) {
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					mBitmap = mirrorBitmap(mBitmap, 1, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					mBitmap = rotateBitmap(mBitmap, 180, true);
					break;
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					mBitmap = mirrorBitmap(mBitmap, 2, true);
					break;
				case ExifInterface.ORIENTATION_TRANSPOSE:
					mBitmap = mirrorBitmap(rotateBitmap(mBitmap, 90, true), 1, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					mBitmap = rotateBitmap(mBitmap, 90, true);
					break;
				case ExifInterface.ORIENTATION_TRANSVERSE:
					mBitmap = rotateBitmap(mirrorBitmap(mBitmap, 1, true), 90, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					mBitmap = rotateBitmap(mBitmap, 270, true);
					break;
				default:
					break;
			}
		} catch (FileNotFoundException e) {
			Logger.logException(e);
		}
		return mBitmap;
	}

	/**
	 * Mode 3 flips both axes, which gives the same pixels as a 180-degree turn. The negative scale
	 * is applied through createBitmap, which moves the flipped image back into positive
	 * coordinates. Any other mode returns null at once and leaves the source unrecycled.
	 */
	public static Bitmap mirrorBitmap(Bitmap bitmap, int mode, boolean autoDiscardOldOne) {
		// mode 1 - Horizontal   mode 2 - Vertically
		Bitmap newBitmap = null;
		
		try {
			Matrix matrix = new Matrix();
			switch (mode)
			{
			case 1: //HORIZONTAL	
				matrix.preScale(-1f, 1f);
				break;
			case 2: //Vertical	
				matrix.preScale(1f,-1f);
				break;
			case 3:
				matrix.preScale(-1f,1f);
				matrix.postScale(1f,-1f);
				break;
			default:
				return null;
			}
			
			newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);			
			if (autoDiscardOldOne) {
				recycleBitmap(bitmap);
			}
		} catch (Exception e) {
			Logger.logException(e);
		} catch (OutOfMemoryError e) {
			Logger.logMessage("BitmapOperator mirror OutOfMemoryError");
		}
		return newBitmap;
	}
	
	/**
	 * Opens the file's EXIF block and returns the raw orientation tag string, or null when the
	 * file can't be read or has no such tag; the public readExifOrientation forwards to it.
	 */
	private static class ExifOrientationReader
	{
		public static String readExifOrientation(String path) {
			ExifInterface exifInterface = null;
			String ori = null;

			try {
				exifInterface = new ExifInterface(path);
			} catch (IOException e) {
				Logger.logException(e);
			}
			if (exifInterface != null) {
				ori = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
			}

			return ori;
		}
	}

	public static String readExifOrientation(String path) {
		return ExifOrientationReader.readExifOrientation(path);
	}

	/**
	 * Integer.valueOf throws for null or non-numeric text, and that exception is logged and turned
	 * into 0. So "6" gives 6, while a missing tag gives 0, which every orientation switch here
	 * treats as no change.
	 */
	public static int parseIntOrZero(String ori) {
		int value = 0;
		try {
			value = Integer.valueOf(ori);
		} catch (Exception e)  {
			Logger.logException(e);
		}
		return value;
	}

	/**
	 * Despite the name, the cross products keep the side that is relatively smaller equal to the
	 * box, so the result covers newW x newH and the other side may overflow. Example: 2000x1000
	 * into 500x500 gives w_screen 1000000, which is not under h_screen 500000, so newW becomes
	 * 1000000/1000 = 1000 and the output is 1000x500. The products are int, so dimensions whose
	 * product passes about 2.1 billion overflow.
	 */
	public static Bitmap scaleToFitWindow(Bitmap bitmap,int newW,int newH, boolean autoDiscardOldOne) {
		Bitmap newBitmap = null;
		
		try {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			int w_screen = newH * w;
			int h_screen = newW * h;
			float ratioW = 1, ratioH = 1;
		
			// maintain the scale ratio of width(X) & height(Y)
			if (w_screen < h_screen) {
				newH = h_screen / w;
				ratioW  = newW / (float)w;
			} else {
				newW = w_screen / h;
				ratioH  = newH / (float)h;
			}
			
			// Only one of the two ratios is ever set, so this means the matched side already
			// equals the box; a mutable copy is returned instead of a rescale.
			if (ratioH == 1 && ratioW == 1) {
				// make sure targetBitmap is mutable & the same config
				Config config = bitmap.getConfig();
				if (config == null) {
					config = Config.RGB_565 ;
				}
				newBitmap = bitmap.copy(config, true);
			}
			else {
				newBitmap = BitmapOperator.createScaledBitmap(bitmap, newW, newH, bitmap.getConfig());
			}

			if(autoDiscardOldOne) {
				recycleBitmap(bitmap);
			}
		} catch (Exception e) {
			Logger.logException(e);
		} catch (OutOfMemoryError e) {
			Logger.logMessage("BitmapOperator FittingWindowFull OutOfMemoryError");
		}

		return newBitmap;
	}

	
	/**
	 * Scales so the short side matches the box, using the same cross products as scaleToFitWindow,
	 * then centre-crops the result to a square in RGB_565, which drops alpha. Example: 2000x1000
	 * into 500x500 scales to 1000x500, then draws it at left -250 into a 500x500 bitmap. The
	 * unsquared intermediate is recycled after the crop.
	 */
	public static Bitmap scaleAndSquare(Bitmap bitmap, int newW, int newH, boolean autoDiscardOldOne) {
		Bitmap newBitmap = null;
		
		try {
			int srcW = bitmap.getWidth();
			int srcH = bitmap.getHeight();

			int w_screen = newH * srcW;
			int h_screen = newW * srcH;
			float ratio;
			int dstW;
			int dstH;

			// maintain the scale ratio of width(X) & height(Y)
			if (w_screen < h_screen) {
				dstH = h_screen / srcW;
				ratio  = newW / (float)srcW;

				Logger.logMessage("scale=" + ratio);
				dstW = newW;
			}
			else {
				dstW = w_screen / srcH;
				ratio  = newH / (float)srcH;

				Logger.logMessage("scale=" + ratio);
				dstH = newH;
			}

			// Cuts the ratio to three decimals by truncation, for example 0.33333 becomes 0.333;
			// the value is used only in the matrix and the log line.
			ratio = (int)(ratio * 1000) / 1000f;

			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.preScale(ratio,ratio);

			Logger.logMessage("srcW=" + srcW + " srcH=" + srcH + " scale=" + ratio + " w=" + newW + " h=" + newH);


			if (bitmap == null) {
				Logger.logMessage("2aMTXX src == null");
			}
			else if (bitmap.isRecycled()) {
				Logger.logMessage("3aMTXX src.isRecycled()");
			}

			if (srcW == dstW && srcH == dstH) {
				newBitmap = bitmap.copy(bitmap.getConfig(), true);
				Logger.logMessage("FittingWindow copy");
			}
			else {
				newBitmap = createScaledBitmap(bitmap, dstW, dstH, bitmap.getConfig());
			}
			if (autoDiscardOldOne) {
				bitmap.recycle();
			}

			// Square
			if (newBitmap.getWidth() > newBitmap.getHeight()) {
				Bitmap square_bitmap = Bitmap.createBitmap(newBitmap.getHeight(), newBitmap.getHeight(), Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(square_bitmap);
				// The subtraction and the halving are done in int before the result becomes a
				// float, so an odd difference such as 501 gives -250.
				float left = -(newBitmap.getWidth() - newBitmap.getHeight()) / 2;
				canvas.drawBitmap(newBitmap, left, 0, null);
				newBitmap.recycle();
				newBitmap = square_bitmap;
			}
			else if (newBitmap.getWidth() < newBitmap.getHeight()) {
				Bitmap square_bitmap = Bitmap.createBitmap(newBitmap.getWidth(), newBitmap.getWidth(), Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(square_bitmap);
				float top = -(newBitmap.getHeight() - newBitmap.getWidth()) / 2;
				canvas.drawBitmap(newBitmap, 0, top, null);
				newBitmap.recycle();
				newBitmap = square_bitmap;
			}

		} catch (Exception e) {
			Logger.logMessage("FittingWindow " + e.toString());
			Logger.logException(e);
		}

		return newBitmap;
	}

	
	
	/**
	 * crop center part of the source bitmap to a square
	 *
	 * @param bitmap
	 * @param recycleSource
	 * @return
	 */
	public static Bitmap cropToSquare(Bitmap bitmap, boolean recycleSource) {
		// Returns the input object itself when it is already square, so recycleSource has no
		// effect in that case. Example: 1200x800 gives x 200 and an 800x800 subset. The identity
		// check guards against createBitmap handing back the source, which must not be recycled
		// while it is also the result.
		Bitmap newBitmap = null;
		try {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			if (w == h) {
				return bitmap;
			}
			int x = 0, y = 0;
			if (w > h) {
				x = (w - h) / 2;
				w = h;
			} else if (w < h) {
				y = (h - w) / 2;
				h = w;
			}

			newBitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
			if (newBitmap != bitmap && recycleSource) {
				bitmap.recycle();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return newBitmap;
	}

	/**
	 * round the corners of the bitmap with the given radius
	 *
	 * @param source
	 * @param pixels
	 * @param recycleSource
	 * @return
	 */
	public static Bitmap roundCornerBitmap(Bitmap source, int pixels, boolean recycleSource) {

		// The opaque rounded rectangle acts as a mask. With SRC_IN, the source pixels are kept
		// only where the mask has alpha, so the corners stay transparent. Only the mask colour's
		// alpha counts, and the target must be ARGB_8888 to hold that transparency.
		Bitmap target = null;

		try {
			target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Config.ARGB_8888);
			Canvas canvas = new Canvas(target);

			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
			RectF rectF = new RectF(rect);
			float roundPx = pixels;

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(source, rect, rect, paint);

			if (recycleSource) {
				recycleBitmap(source);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}

		return target;

	}

	/**
	 * Make a squared round thumbnail from the source bitmap.
	 * @param srcBitmap
	 * @param dstW
	 * @param dstH
	 * @param pixels
	 * @return
	 */
	public static Bitmap makeRoundedSquareThumb(Bitmap srcBitmap, int dstW, int dstH, int pixels, boolean recycleSource) {
		// The steps run in order: fill-scale so the bitmap covers dstW x dstH, centre-crop to a
		// square, then round the corners when pixels is positive. Each intermediate is passed on
		// with its recycle flag set, so only the last bitmap survives, while recycleSource
		// controls only the original input.
		Bitmap thumb = null;

		thumb = scaleBitmapFill(srcBitmap, dstW, dstH, recycleSource);
		if(thumb != null) {

			thumb = cropToSquare(thumb, true);
			if (thumb != null && pixels > 0) {
				thumb = roundCornerBitmap(thumb, pixels, true);
			}
		}

		return thumb;

	}
	
	
	  /**
	   * Uses the small EXIF thumbnail when the file has one and otherwise falls back to a sampled
	   * decode, then writes the result as JPEG at quality code 1. When both fail, nothing is
	   * written and nothing is reported.
	   */
	  public static void exportPreview(Context context, String path, String toPath) {
	        Bitmap bitmap = loadExifThumbnail(path);
	        
	        if (bitmap == null) {
	            bitmap = loadBigPreview(path);
	        }
	        if (bitmap == null) {
	            return;
	        }
	        saveBitmap(toPath, bitmap, 1);
	    }
	  
	public static boolean isFileValid(String filePath) {
		if (!FileUtils.fileExists(filePath)) {
			return false;
		}
		return true;
	}

	/**
	 * Decodes the embedded EXIF thumbnail with a power-of-two factor that halves until both sides
	 * are under 200. Example: 640x480 goes to 320x240 (2), then 160x120 (4), so the factor is 4.
	 * Any IOException, including a file with no EXIF data, gives null.
	 */
	private static Bitmap loadExifThumbnail(String srcPath) {
		try {

			ExifInterface exif = new ExifInterface(srcPath);
			if (exif.hasThumbnail()) {
				BitmapFactory.Options options = new BitmapFactory.Options();

				options.inJustDecodeBounds = true;

				BitmapFactory.decodeByteArray(exif.getThumbnail(), 0, exif.getThumbnail().length, options);
				float width_tmp = options.outWidth;
				float height_tmp = options.outHeight;
				float scale = 1;
				while (true) {
					if (width_tmp < 200 && height_tmp < 200) {
						break;
					}
					width_tmp /= 2;
					height_tmp /= 2;
					scale *= 2;
				}
				options.inSampleSize = (int) scale;
				options.inJustDecodeBounds = false;

				// preScale and preRotate pre-concatenate, so the operation added last acts on the
				// pixels first; in the transpose case the horizontal flip happens before the
				// 90-degree turn.
				Matrix matrix = new Matrix();
				
				int ori = FileUtils2.parseIntOrZero(getExifOrientation(srcPath));
				switch (ori) {
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: // 2
					matrix.preScale(-1.0f, 1.0f);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180: // 3
					matrix.preRotate(180);
					break;
				case ExifInterface.ORIENTATION_FLIP_VERTICAL: // 4
					matrix.preScale(1.0f, -1.0f);
					break;
				case ExifInterface.ORIENTATION_TRANSPOSE: // 5
					matrix.preRotate(90);
					matrix.preScale(-1.0f, 1.0f);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90: // 6
					matrix.preRotate(90);
					break;
				case ExifInterface.ORIENTATION_TRANSVERSE: // 7
					matrix.preScale(-1.0f, 1.0f);
					matrix.preRotate(90);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270: // 8
					matrix.preRotate(270);
					break;
				case ExifInterface.ORIENTATION_UNDEFINED: // 0
				case ExifInterface.ORIENTATION_NORMAL: // 1
				default:
					matrix.reset();
					break;
				}

				Bitmap bitmap = BitmapFactory.decodeByteArray(exif.getThumbnail(), 0, exif.getThumbnail().length, options);
				if (bitmap == null) {
					return null;
				}

				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

				return bitmap;
			}

		} catch (IOException e) {
			// no readable EXIF data, fall through to return null
		}
		return null;
	}

    /**
     * The bounds pass returns no pixels, so bitmap stays null until the second decode. The factor
     * grows by 1.9 per halving and is cast to int: one halving gives 1, two give 3.61 and so 3,
     * three give 6. BitmapFactory rounds a factor that is not a power of two down to one. A
     * missing file is logged and then fails at FileInputStream, which returns null.
     */
    public static Bitmap loadBigPreview(String path) {
        Bitmap bitmap = null;
        File file  = new File(path);
        
        try
        {
            if(!file.exists()){
                Log.e("PreviewBigPic", "path="+path);
            }
            
        
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            
            FileInputStream is_tmp = new FileInputStream(file);
            bitmap  = BitmapFactory.decodeStream(is_tmp, null, options);
            try {
                is_tmp.close();
            } catch (IOException e) {
                Logger.logException(e);
            }
            float width_tmp = options.outWidth;
            float height_tmp = options.outHeight;
            float scale = 1;
            while(true)
            {
                if(width_tmp< 200 && height_tmp < 200){
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 1.9f;
            }
            options.inSampleSize = (int)scale;
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Config.RGB_565;
            
            FileInputStream is = new FileInputStream(file);
            bitmap  = BitmapFactory.decodeStream(is, null, options);
            try {
                is.close();
            } catch (IOException e) {
                Logger.logException(e);
            }
            
            String ori = getExifOrientation(path);
            Matrix matrix = new Matrix();
            switch(parseIntOrZero(ori))
            {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.preScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.preRotate(180); 
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1f,-1f);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.preRotate(90);
                matrix.preScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.preRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.preScale(-1f, 1f);
                matrix.preRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.preRotate(270);
                break;
            case ExifInterface.ORIENTATION_UNDEFINED:
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                matrix.reset();
                break;
            }
           
            if(bitmap == null){
                Log.e("PreviewBigPic", "width_tmp="+width_tmp+" height_tmp="+height_tmp+" scale="+scale+" path="+path);
                return null;
            }
            
            // Applies the orientation matrix in one createBitmap call instead of chaining
            // rotateBitmap and mirrorBitmap, so the decoded bitmap is not recycled here.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        }
        catch (FileNotFoundException e)
        {
            Log.e("PreviewBigPic", "path="+path);
            Logger.logException(e);
        }
        return bitmap;
    }
    
    /**
     * Same lookup as ExifOrientationReader: the raw tag string, or null when the EXIF block can't
     * be opened or has no orientation tag.
     */
    private static String getExifOrientation(String curImgPath) {
        ExifInterface exifInterface = null;
        String ori = null;
        
        try {
            exifInterface = new ExifInterface(curImgPath);
        } catch (IOException e) {
            Logger.logException(e);
        }
        if (exifInterface != null) {
        	ori = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
        }

        return ori;
    }
    
    /**
     * Halves until both sides are strictly under size, giving a power-of-two factor; size must be
     * positive or the loop does not end. The decode is ARGB_8888 with no orientation correction,
     * and any exception gives null.
     */
    public static Bitmap loadScaledBitmap(String filePath,int size)
    {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
        	FileInputStream is_tmp = new FileInputStream(filePath);
            BitmapFactory.decodeStream(is_tmp, null, options);
            is_tmp.close();

            float width_tmp = options.outWidth;
            float height_tmp = options.outHeight;
            float scale = 1;
            while(true)
            {
                if(width_tmp< size && height_tmp < size){
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            options.inSampleSize = (int)scale;
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Config.ARGB_8888;

            is_tmp = new FileInputStream(filePath);
            Bitmap bitmap = BitmapFactory.decodeStream(is_tmp, null, options);
            is_tmp.close();
            return bitmap;
         } catch (Exception e) {
             return null;
         }
    }
    
    /**
     * The PNG bytes are already in the in-memory stream when compress returns, so recycling right
     * after it does not affect the returned array.
     */
    public static byte[] toPngBytes(Bitmap b, boolean recycle) {
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	b.compress(CompressFormat.PNG, 100, out);
    	if (recycle) {
    		b.recycle();
    	}
    	byte[] bytes = out.toByteArray();
    	try {
    		out.close();
    	} catch (Exception e) {
    		Logger.logException(e);
    	}
    	return bytes;
    }

	/**
	 * Save to the given dir, only when the short side is larger than size
	 *
	 * @param srcPath
	 * @param size
	 * @param quality
	 * @param tmpDirPath
	 * @return
	 */
	public static String saveIdPhoto(String srcPath, int size, int quality, String tmpDirPath) {

		// Returns null for a null path, a null directory or a non-positive size before touching
		// the file.
		if (srcPath == null || size <= 0 || tmpDirPath == null) {
			return null;
		}

		File srcFile = new File(srcPath);

		try {
			FileInputStream is_tmp = new FileInputStream(srcFile);
			// Decodes at full resolution with default options, since the short side is measured
			// against size only after orientation is fixed.
			Bitmap bitmap = BitmapFactory.decodeStream(is_tmp, null, null);
			is_tmp.close();
			if (bitmap == null) {
				// Do nothing
				return null;
			}

			/*
			 * 1. Only Rotate
			 * 2. Recycle old bitmap
			 */
			String ori = getExifOrientation(srcPath);
			Matrix matrix = null;
			// Values outside the listed cases, including 0 and 1, leave matrix null, so no rotated
			// copy is made and the decoded bitmap is used as it is.
			switch(FileUtils2.parseIntOrZero(ori)) {
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					matrix = new Matrix();
					matrix.preScale(-1.0f, 1.0f);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					matrix = new Matrix();
					matrix.preRotate(180);
					break;
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					matrix = new Matrix();
					matrix.preScale(1.0f, -1.0f);
					break;
				case ExifInterface.ORIENTATION_TRANSPOSE:
					matrix = new Matrix();
					matrix.preRotate(90);
					matrix.preScale(-1.0f, 1.0f);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					matrix = new Matrix();
					matrix.preRotate(90);
					break;
				case ExifInterface.ORIENTATION_TRANSVERSE:
					matrix = new Matrix();
					matrix.preScale(-1.0f, 1.0f);
					matrix.preRotate(90);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					matrix = new Matrix();
					matrix.preRotate(270);
					break;
				case ExifInterface.ORIENTATION_UNDEFINED:
				case ExifInterface.ORIENTATION_NORMAL:
					break;
			}

			Bitmap rotated = null;
			if (matrix != null) {
				rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			}
			if (rotated != null) {
				bitmap.recycle();
				bitmap = rotated;
			}
			// Fixed aspect ratio
			boolean isHML = (bitmap.getWidth() > bitmap.getHeight());
			int targetW = size;
			int targetH = size;
			int shortSize = isHML ? bitmap.getHeight() : bitmap.getWidth();
			// Only a short side above size triggers a rescale; otherwise no file is written and
			// the original srcPath is returned. The long side is scaled in long arithmetic so the
			// product can't overflow. Example: 3000x2000 with size 1000 gives 3000 * 1000 / 2000 =
			// 1500, so the output is 1500x1000.
			if (shortSize > size) {
				long longSize = (long)size;
				Bitmap newMap = null;
				if (isHML) {
					longSize = ((long)bitmap.getWidth()) * longSize / shortSize;
					targetW = (int)longSize;
					newMap = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
				}
				else {
					longSize = ((long)bitmap.getHeight()) * longSize / shortSize;
					targetH = (int)longSize;
					newMap = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
				}
				if (newMap == null) {
					bitmap.recycle();
					return null;
				}
				// The file name carries a timestamp to the second, and the quality code passed to
				// saveBitmap decides the actual encoding.
				String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
				String fileName = "ID_PHOTO"  + format + ".png";
				File file = new File(tmpDirPath, fileName);
				String fPath = file.getAbsolutePath();
				if (! saveBitmap(fPath, newMap, quality)) {
					newMap.recycle();
					bitmap.recycle();
					return null;
				}
				newMap.recycle();
				srcPath = fPath;
			}
			bitmap.recycle();

			return srcPath;
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		return null;
	}

	/**
	 * out must hold at least three floats: fitted width, fitted height and scale. Here the
	 * products compare the box against the source the other way from scaleToFitWindow, so the
	 * result fits inside the box. Example: 2000x1000 into 500x500 gives 250000 less than 1000000,
	 * so out becomes 500, 250 and 0.25. A short array or a zero source side is logged and leaves
	 * out partly filled.
	 */
	public static boolean calcAspectScale(int srcW, int srcH, int dstW, int dstH, float[] out) {
		int w_screen = dstW * srcH;
		int h_screen= dstH * srcW;

		// maintain the scale ratio of width(X) & height(Y)
		try {
			if (w_screen < h_screen) {
				out[0] = dstW;
				out[1] = w_screen / srcW;
				out[2] = out[0] / (float)srcW;
			}
			else {
				out[1] = dstH;
				out[0] = h_screen / srcH;
				out[2] = out[1] / (float)srcH;
			}
		} catch (Exception e) {
			Logger.logException(e);
		}

		return true;
	}
	/**
	 * At factor 1 a mutable copy is made; otherwise both sides are multiplied and truncated, so
	 * 1001x500 at 0.5 becomes 500x250. A product under 1 is clamped to one pixel by
	 * createScaledBitmap.
	 */
	public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor, boolean recycle) {
		Bitmap newBitmap = null;
		try {
			if (factor == 1) {
				// make sure targetBitmap is mutable & the same config
				Config config = bitmap.getConfig();
				if (config == null) {
					config = Config.RGB_565 ;
				}
				newBitmap = bitmap.copy(config, true);
			}
			else {
				newBitmap = BitmapOperator.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * factor), (int)(bitmap.getHeight() * factor), bitmap.getConfig());
			}
			if(recycle) {
				recycleBitmap(bitmap);
			}
		} catch (Exception e) {
			Logger.logException(e);
		} catch (OutOfMemoryError e) {
			Logger.logMessage("BitmapOperator scale OutOfMemoryError");
		}
		return newBitmap;
	}

	/**
	 * Returns a new mutable RGB_565 copy, with alpha dropped, and never touches the source; an
	 * out-of-memory error gives null.
	 */
	public static Bitmap copyToRgb565(Bitmap srcBitmap) {
		Bitmap dstBitmap = null;

		try {
			dstBitmap = srcBitmap.copy(Bitmap.Config.RGB_565, true);
		} catch (Exception e) {
			Logger.logException(e);
		} catch (OutOfMemoryError e) {
			dstBitmap = null;
			Logger.logMessage("BitmapOperator Clone OutOfMemoryError");
		}
		return dstBitmap;
	}

	/**
	 * Like copyToRgb565, but the copy is ARGB_8888 and keeps alpha, at twice the memory per pixel.
	 */
	public static Bitmap copyToArgb8888(Bitmap srcBitmap) {
		Bitmap dstBitmap = null;
		try {
			dstBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
		} catch (Exception e) {
			Logger.logException(e);
			dstBitmap = null;
		} catch (OutOfMemoryError e) {
			dstBitmap = null;
			Logger.logMessage("BitmapOperator CloneEx OutOfMemoryError");
		}
		return dstBitmap;
	}


	/**
	 * Reads only the header, so no pixels are allocated. Width and height are swapped whenever the
	 * orientation code is anything other than 0 or 1. If the file can't be opened, both entries
	 * stay 0.
	 */
	public static int[] readImageSize(String path) {
		File file = new File(path);
		int[] size = new int[2];

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream inputStream = new FileInputStream(file);
			BitmapFactory.decodeStream(inputStream, null, options);

			try{
				inputStream.close();
			} catch (IOException e) {
				Logger.logException(e);
			}

			// Raw height and width of image
			size[0] = options.outWidth;
			size[1] = options.outHeight;
			int ori = parseIntOrZero(getExifOrientation(path));
			Logger.logMessage(" ori = " + ori);
			if (ori != 1 && ori != 0) {
				size[0] = options.outHeight;
				size[1] = options.outWidth;
			}

		} catch (Exception e) {
			Logger.logException(e);
		}
		return size;
	}


	/**
	 * Reads the orientation before decoding, decodes below 600x600 through loadDownsampled, then
	 * corrects the pixels with the same mirror and rotate chains as the sampled loaders. A null
	 * decode is logged and returns null before any rotation.
	 */
	public static Bitmap loadPicForDisplay(String path, Context context, Config config) {
		Bitmap result = null;
		Bitmap mBitmap = null;

		try {

			int ori = parseIntOrZero(getExifOrientation(path));
			try {
				mBitmap = BitmapOperator.loadDownsampled(path, 600, 600, config);
			} catch (Exception e) {
				Logger.logException(e);

				Options option = new Options();
				option.outWidth = 1200;
				option.outHeight = 1200;

				mBitmap = BitmapFactory.decodeFile(path, option);
			}
			// result starts as the decoded bitmap itself, so the default case returns it
			// unchanged; in the other cases it is replaced by the corrected bitmap.
			if (mBitmap != null) {
				result = mBitmap;
			}
			else {
				Logger.logError("loadPic bmpSrc=null");
				return null;
			}

			// Bitmap rotation
			switch (ori) {
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					result = mirrorBitmap(mBitmap, 1, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					result = rotateBitmap(mBitmap, 180, true);
					break;
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					result = mirrorBitmap(mBitmap, 2, true);
					break;
				case ExifInterface.ORIENTATION_TRANSPOSE:
					result = mirrorBitmap(rotateBitmap(mBitmap, 90, true), 1, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					result = rotateBitmap(mBitmap, 90, true);
					break;
				case ExifInterface.ORIENTATION_TRANSVERSE:
					result = rotateBitmap(mirrorBitmap(mBitmap, 1, true), 90, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					result = rotateBitmap(mBitmap, 270, true);
					break;
				default:
					break;
			}


		} catch (Exception e) {
			Logger.logException(e);
		}

		return result;
	}


	/**
	 * Uses the same sampling rule as loadSampledBitmap, where the decoded size ends strictly below
	 * the request on both sides, but applies no orientation correction. reqWidth and reqHeight
	 * must be positive for the halving loop to end.
	 */
	public static Bitmap loadDownsampled(String path, int reqWidth, int reqHeight, Config config) {
		Bitmap mBitmap;
		mBitmap = null;
		File file = new File(path);
		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			FileInputStream inputStream = new FileInputStream(file);
			BitmapFactory.decodeStream(inputStream, null, options);

			try{
				inputStream.close();
			} catch (IOException e) {
				Logger.logException(e);
			}

			// Raw h and w of image
			int width = options.outWidth;
			int height = options.outHeight;

			int inSampleSize = 1;
			while (width >= reqWidth || height >= reqHeight) {
				width /= 2;
				height /= 2;
				inSampleSize *= 2;
			}

			if(inSampleSize>1){
				options = new BitmapFactory.Options();
				options.inSampleSize = inSampleSize;
				options.inJustDecodeBounds = false;
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				inputStream =  new FileInputStream(file);
				mBitmap = BitmapFactory.decodeStream(inputStream, null, options);

				try{
					inputStream.close();
				} catch (IOException e) {
					Logger.logException(e);
				}
			}else{
				options = new BitmapFactory.Options();
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				mBitmap = BitmapFactory.decodeFile(path, options);
			}


		} catch (FileNotFoundException e) {
			Logger.logException(e);
		}

		return mBitmap;
	}

	/**
	 * An exact size match gives a mutable copy in the app-wide config from AppConstants, not the
	 * source's config. Any other size is stretched without keeping the aspect ratio. The source is
	 * recycled directly after either path succeeds.
	 */
	public static Bitmap resizeBitmap(Bitmap src, int resizeW, int resizeH, boolean autoDiscardOldOne) {
		Bitmap newBitmap = null;

		try {
			if (resizeW == src.getWidth() && resizeH == src.getHeight()) {
				// make sure targetBitmap is mutable
				newBitmap = src.copy(AppConstants.BITMAP_CONFIG, true);
			}
			else {
				newBitmap = BitmapOperator.createScaledBitmap(src, resizeW, resizeH, src.getConfig());
			}

			if (autoDiscardOldOne) {
				src.recycle();
			}

		} catch (Exception e) {
			Logger.logException(e);
		} catch (OutOfMemoryError e) {
			Logger.logMessage("BitmapOperator resize OutOfMemoryError");
		}

		return newBitmap;
	}


	/**
	 * Rounds the raw factor up: up to 8 it goes to the next power of two, and above 8 to the next
	 * multiple of 8. Examples: 3 gives 4, 5 gives 8, 13 gives 16 and 20 gives 24.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int degree = computeSampleSize(options, reqWidth, reqHeight);

		int inSampleSize;
		if (degree <= 8) {
			inSampleSize = 1;
			while (inSampleSize < degree) {
				inSampleSize <<= 1;
			}
		} else {
			inSampleSize = (degree + 7) / 8 * 8;
		}
		return inSampleSize;
	}


	/**
	 * reqHeight acts as a cap on total pixels, giving lowerBound = ceil(sqrt(w * h / reqHeight)),
	 * and reqWidth as a minimum side length for upperBound; -1 turns either limit off. Example:
	 * 4000x3000 with reqWidth -1 and reqHeight 1166400 gives ceil(sqrt(10.29)) = 4, so 4 is
	 * returned. When the two bounds conflict, lowerBound wins.
	 */
	private static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound = (reqHeight == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / reqHeight));
		int upperBound = (reqWidth == -1) ? 128 : (int) Math.min(Math.floor(w / reqWidth), Math.floor(h / reqWidth));

		if (upperBound < lowerBound) {
			return lowerBound;
		}

		if ((reqHeight == -1) && (reqWidth == -1)) {
			return 1;
		} else if (reqWidth == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}


	public static Bitmap loadPreviewScaled(String path, Config config, int screenWidth) {
		Bitmap mBitmap = null;
		File file = new File(path);
		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			FileInputStream inputStream = new FileInputStream(file);
			BitmapFactory.decodeStream(inputStream, null, options);

			inputStream.close();

			// screenWidth squared is the pixel budget, so the decoded image holds at most about
			// that many pixels; with screenWidth 1080, a 4000x3000 file gets factor 4 and decodes
			// at 1000x750.
			int inSampleSize = calculateInSampleSize(options, -1, screenWidth * screenWidth);

			if(inSampleSize>1){
				options = new BitmapFactory.Options();
				options.inSampleSize = inSampleSize;
				options.inJustDecodeBounds = false;
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				inputStream =  new FileInputStream(file);
				mBitmap = BitmapFactory.decodeStream(inputStream, null, options);
				inputStream.close();
			}else{
				options = new BitmapFactory.Options();
				options.inDither = false;
				options.inPreferredConfig = config;
				options.inPurgeable = true;
				mBitmap = BitmapFactory.decodeFile(path, options);
			}


			// Bitmap orientation
			int ori = parseIntOrZero(getExifOrientation(path));
			Logger.logMessage("PreviewBigPicTemplate ori = " + ori);
			switch (ori) {
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					mBitmap = mirrorBitmap(mBitmap, 1, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					mBitmap = rotateBitmap(mBitmap, 180, true);
					break;
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					mBitmap = mirrorBitmap(mBitmap, 2, true);
					break;
				case ExifInterface.ORIENTATION_TRANSPOSE:
					mBitmap = mirrorBitmap(rotateBitmap(mBitmap, 90, true), 1, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					mBitmap = rotateBitmap(mBitmap, 90, true);
					break;
				case ExifInterface.ORIENTATION_TRANSVERSE:
					mBitmap = rotateBitmap(mirrorBitmap(mBitmap, 1, true), 90, true);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					mBitmap = rotateBitmap(mBitmap, 270, true);
					break;
				default:
					break;
			}

		} catch (FileNotFoundException e) {
			Logger.logException(e);
		} catch (IOException e) {
			Logger.logException(e);
			mBitmap = null;
		} catch (OutOfMemoryError e) {
			Logger.logMessage("BitmapOperator scale OutOfMemoryError");
		}

		return mBitmap;
	}
}
