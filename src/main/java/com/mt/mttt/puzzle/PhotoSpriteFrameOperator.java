/*
 * Decorates a photo with a border built from eight edge and corner bitmaps loaded from assets. A
 * load method fills the shared shadowBitmaps array in the order left-top, top, right-top, left,
 * right, left-bottom, bottom, right-bottom. The caller then passes that array to addShadeFrame,
 * which draws a border inset 5 pixels into a slightly larger canvas, or to addFrame, which grows
 * the canvas by the corner size on every side. Edge pieces are tiled along each side before the
 * corners are drawn, so the corners cover any tile that runs past its strip. scaleBitmap
 * separately pads a photo with a white margin.
 */
package com.mt.mttt.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.Logger;

public class PhotoSpriteFrameOperator{
		
	/**
	 * Volatile so that the double-checked locking in getInstance never gives another thread a
	 * reference to a partly built object.
	 */
	static volatile PhotoSpriteFrameOperator instance = null;
	private Context context = null;
	private Bitmap[] shadowBitmaps;
	/**
	 * Shared by every draw call; anti-aliasing and bitmap filtering smooth the tiled pieces and
	 * the photo as they are drawn.
	 */
	private Paint paint = null;
			
	private static final String TAG = "PhotoSpriteFrameOperator";
	
	public PhotoSpriteFrameOperator(Context context) {
		this.context = context;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
	}
	
	/**
	 * Only the first call's context is kept; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static PhotoSpriteFrameOperator getInstance(Context context){
		if(instance == null){
			synchronized (PhotoSpriteFrameOperator.class) {
				if(instance == null){
					instance = new PhotoSpriteFrameOperator(context);
				}
			}
		}
		
		return instance;
	}
	
	// Piece order: left-top, top, right-top, left, right, left-bottom, bottom, right-bottom
	public Bitmap[] loadShadow(){
		// Each call decodes a fresh set and replaces the field's reference without recycling the
		// set it held before.
		shadowBitmaps = new Bitmap[8];
		shadowBitmaps[0] = BitmapOperator.loadAssetBitmap("Shadow/Shadow_lt.png",context.getAssets());
		shadowBitmaps[1] = BitmapOperator.loadAssetBitmap("Shadow/Shadow_t.png",context.getAssets());
		shadowBitmaps[2] = BitmapOperator.loadAssetBitmap("Shadow/Shadow_rt.png",context.getAssets());
		shadowBitmaps[3] = BitmapOperator.loadAssetBitmap("Shadow/Shadow_l.png",context.getAssets());
		shadowBitmaps[4] = BitmapOperator.loadAssetBitmap("Shadow/Shadow_r.png",context.getAssets());
		shadowBitmaps[5] = BitmapOperator.loadAssetBitmap("Shadow/Shadow_lb.png",context.getAssets());
		shadowBitmaps[6] = BitmapOperator.loadAssetBitmap("Shadow/Shadow_b.png",context.getAssets());
		shadowBitmaps[7] = BitmapOperator.loadAssetBitmap("Shadow/Shadow_rb.png",context.getAssets());

		return shadowBitmaps;
	}

	/**
	 * Built from three files: the left-bottom piece fills all four corners, the bottom piece fills
	 * both horizontal edges and the left piece fills both vertical edges.
	 */
	public Bitmap[] loadWhitePureShadow(){
		shadowBitmaps = new Bitmap[8];
		shadowBitmaps[0] = BitmapOperator.loadAssetBitmap("white_pure/Shadow_lb.png",context.getAssets());
		shadowBitmaps[1] = BitmapOperator.loadAssetBitmap("white_pure/Shadow_b.png",context.getAssets());
		shadowBitmaps[2] = BitmapOperator.loadAssetBitmap("white_pure/Shadow_lb.png",context.getAssets());
		shadowBitmaps[3] = BitmapOperator.loadAssetBitmap("white_pure/Shadow_l.png",context.getAssets());
		shadowBitmaps[4] = BitmapOperator.loadAssetBitmap("white_pure/Shadow_l.png",context.getAssets());
		shadowBitmaps[5] = BitmapOperator.loadAssetBitmap("white_pure/Shadow_lb.png",context.getAssets());
		shadowBitmaps[6] = BitmapOperator.loadAssetBitmap("white_pure/Shadow_b.png",context.getAssets());
		shadowBitmaps[7] = BitmapOperator.loadAssetBitmap("white_pure/Shadow_lb.png",context.getAssets());

		return shadowBitmaps;
	}

	public Bitmap[] loadWhiteShadow(){
		shadowBitmaps = new Bitmap[8];
		shadowBitmaps[0] = BitmapOperator.loadAssetBitmap("white/Shadow_lt.png",context.getAssets());
		shadowBitmaps[1] = BitmapOperator.loadAssetBitmap("white/Shadow_t.png",context.getAssets());
		shadowBitmaps[2] = BitmapOperator.loadAssetBitmap("white/Shadow_rt.png",context.getAssets());
		shadowBitmaps[3] = BitmapOperator.loadAssetBitmap("white/Shadow_l.png",context.getAssets());
		shadowBitmaps[4] = BitmapOperator.loadAssetBitmap("white/Shadow_r.png",context.getAssets());
		shadowBitmaps[5] = BitmapOperator.loadAssetBitmap("white/Shadow_lb.png",context.getAssets());
		shadowBitmaps[6] = BitmapOperator.loadAssetBitmap("white/Shadow_b.png",context.getAssets());
		shadowBitmaps[7] = BitmapOperator.loadAssetBitmap("white/Shadow_rb.png",context.getAssets());

		return shadowBitmaps;
	}
		
	/**
	 * The output is 10 pixels wider and taller than src. All border pieces are drawn first and src
	 * is drawn last at (5,5), so the photo covers the inner part of every piece. Only the outer
	 * margin and any overhang beyond the photo's edge stay visible.
	 */
	public Bitmap addShadeFrame(Bitmap src,Bitmap[] bmpShadow,boolean needRecycle){
		Bitmap dst = null;
		try {
			for(int i = 0; i < 8; i++){
				if(bmpShadow[i] == null){
					Logger.writeLog("PhotoSpriteFrameOperator", "_____bmpShadow null i ="+i);
				}
			}
		
			// Drawing happens only with exactly eight pieces; otherwise dst stays null and null is
			// returned.
			if(bmpShadow != null && bmpShadow.length == 8){										
				int sw = src.getWidth();
				int sh = src.getHeight();			
								
				dst = Bitmap.createBitmap(sw + 10, sh + 10, Config.ARGB_8888);
				if(dst == null){
					Logger.writeLog("TEMP1", "_______addFrame dst is null");				
				}
				Canvas canvas = new Canvas(dst);				
							
				// pw and ph are where the right and bottom pieces start, 5 pixels inside the
				// photo's size. For example, a 100x80 photo gives a 110x90 canvas, with right
				// pieces at x=95 and bottom pieces at y=75.
				int pw = sw - 5;	int ph = sh - 5;
				
				int aw = bmpShadow[0].getWidth();
				int bw = bmpShadow[1].getWidth();
									
				// Top and bottom tiles run from the corner width up to pw. With aw=20, bw=30 and
				// pw=95, tiles start at x=20, 50 and 80; the last one reaches 110, and its right
				// end is covered by the corner drawn at 95.
				for(int i = aw; i < pw; i += bw){					
					canvas.drawBitmap(bmpShadow[1], i, 0, paint);
					canvas.drawBitmap(bmpShadow[6], i, sh - 5, paint);
				}
									
				int ah = bmpShadow[0].getHeight();
				int bh = bmpShadow[3].getHeight();
									
				for(int i = ah; i < ph; i += bh){
					canvas.drawBitmap(bmpShadow[3], 0, i, paint);
					canvas.drawBitmap(bmpShadow[4], pw, i, paint);
				}
				// Corners go after the edge tiles so that they overwrite the tile overhang at each
				// end.
				canvas.drawBitmap(bmpShadow[0], 0, 0, paint);
				canvas.drawBitmap(bmpShadow[2], pw, 0, paint);
				canvas.drawBitmap(bmpShadow[5], 0, ph, paint);
				canvas.drawBitmap(bmpShadow[7], pw, ph, paint);
			
				canvas.drawBitmap(src, 5, 5, paint);
				if(needRecycle){
					src.recycle();
				}
				System.gc();
			}
												
			if(dst == null){
				Logger.writeLog("PhotoSpriteFrameOperator", "_______addFrame dst2 is null");
			}
		}catch (OutOfMemoryError e) {
			Logger.logMessage(" addShadeFrame OutOfMemoryError !!");			
		}
		catch (Exception e) {
			Logger.logMessage(" addShadeFrame error = " + e.getMessage());
		}
		
		if(dst == null){
			Logger.writeLog("PhotoSpriteFrameOperator", "_______addFrame dst3 is null");
		}							
		return dst;
		
	}

	/**
	 * Unlike addShadeFrame, this grows the canvas by the corner width on the left and right and by
	 * the corner height on the top and bottom. It places src at (aw, ah) and draws the border
	 * entirely outside the photo. Every bitmap in bmpShadow is recycled before returning, so the
	 * array passed in cannot be drawn again.
	 */
	public Bitmap addFrame(Bitmap src,Bitmap[] bmpShadow,boolean needRecycle){
		Bitmap dst = null;
		try {
			for(int i = 0; i < 8; i++){
				if(bmpShadow[i] == null){
					Logger.writeLog("TEMP1", "_____bmpShadow null i ="+i);
				}
			}
			if(bmpShadow != null && bmpShadow.length == 8){
				// Holds the same bitmap references, not copies, so the recycle loop below acts on
				// the caller's bitmaps.
				Bitmap[] scaledBmpShadow = new Bitmap[8];
				for(int i = 0; i < 8; i++){
					scaledBmpShadow[i] = bmpShadow[i];
				}
				int aw = scaledBmpShadow[0].getWidth();
				int ah = scaledBmpShadow[0].getHeight();
				
				int sw = src.getWidth();	int sh = src.getHeight();			
				// For example, a 100x80 photo with 20x20 corners gives a 140x120 canvas and places
				// the photo at (20,20).
				dst = Bitmap.createBitmap(sw + aw * 2, sh + ah * 2, Config.ARGB_8888);
				if(dst == null){
					Logger.writeLog("PhotoSpriteFrameOperator", "add frame error !!");
					return null;
				}
			
				Canvas canvas = new Canvas(dst);
				canvas.drawBitmap(src, aw, ah, paint);
				if(needRecycle){
					src.recycle();
				}
				
				int bw = scaledBmpShadow[1].getWidth();
									
				// Tiles start at aw and continue while below sw + aw. With sw=100, aw=20 and bw=30
				// they start at 20, 50, 80 and 110; the last tile's part beyond 120 is covered by
				// the right corner drawn afterwards.
				for(int i = aw; i < sw + aw; i += bw){
						canvas.drawBitmap(scaledBmpShadow[1], i, 0, paint);
						canvas.drawBitmap(scaledBmpShadow[6], i, sh + ah, paint);
				}
									
				int bh = scaledBmpShadow[3].getHeight();
									
				for(int i = ah; i < sh + ah; i += bh){
						canvas.drawBitmap(scaledBmpShadow[3], 0, i, paint);
						canvas.drawBitmap(scaledBmpShadow[4], sw + aw, i, paint);
				}
				canvas.drawBitmap(scaledBmpShadow[0], 0, 0, paint);
				canvas.drawBitmap(scaledBmpShadow[2], sw + aw, 0, paint);
				canvas.drawBitmap(scaledBmpShadow[5], 0, sh + ah, paint);
				canvas.drawBitmap(scaledBmpShadow[7], sw + aw, sh + ah, paint);
			
				for(int i = 0; i < 8; i++){
					scaledBmpShadow[i].recycle();
					scaledBmpShadow[i] = null;
				}
			
				System.gc();
			}
			if(dst == null){
				Logger.writeLog("PhotoSpriteFrameOperator", " addFrame error !!");
				return null;
			}
		
		}catch (OutOfMemoryError e) {
			Logger.writeLog("PhotoSpriteFrameOperator", " addFrame OutOfMemoryError !!");
		}catch (Exception e) {
			Logger.logMessage(" addShadeFrame error = " + e.getMessage());
		}
		
		return dst;
	}

	/**
	 * Pads src with a white margin whose total width is 16 divided by scale, truncated to an int.
	 * Scale 0.5 gives 32 pixels, 16 on each side; scale 2 gives 8, 4 on each side. A scale of 0
	 * makes the quotient infinite, and the cast yields Integer.MAX_VALUE. src goes to
	 * BitmapOperator.recycleBitmap once it has been drawn.
	 */
	public Bitmap scaleBitmap(Bitmap src,float scale){
		Logger.logMessage("scale = " + scale);
		int w = src.getWidth(); int h = src.getHeight();
		int offset = (int)( (1 / scale) * 16 );
		Bitmap dst = Bitmap.createBitmap(w + offset, h + offset, Config.ARGB_8888);
		
		Canvas canvas = new Canvas(dst);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(src, offset / 2, offset / 2, paint);
				
		BitmapOperator.recycleBitmap(src);
		
		return dst;		
	}
		
	/**
	 * Acts only on the array stored by the most recent load call; earlier sets that were replaced
	 * are not reached.
	 */
	public void recycleShadows(){
		if(shadowBitmaps != null){
			for(int i = 0; i < shadowBitmaps.length; i++){
				BitmapOperator.recycleBitmap(shadowBitmaps[i]);
			}			
		}
	}
}
