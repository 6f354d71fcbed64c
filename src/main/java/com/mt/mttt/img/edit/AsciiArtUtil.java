package com.mt.mttt.img.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Turns a picture into ASCII art: each cell of the picture becomes one character, darker cells
 * denser ones, drawn in black on white at the picture's size.
 */
public class AsciiArtUtil {

	private static final String RAMP = "@%#*+=-:. ";
	private static final int CELL = 8;

	public static Bitmap toAsciiBitmap(Bitmap source) {
		if (source == null || source.isRecycled()) {
			return source;
		}
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);

		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		paint.setTypeface(Typeface.MONOSPACE);
		paint.setTextSize(CELL * 1.2f);
		paint.setTextAlign(Paint.Align.CENTER);

		for (int top = 0; top < height; top += CELL) {
			for (int left = 0; left < width; left += CELL) {
				long sum = 0;
				int count = 0;
				for (int y = top; y < Math.min(top + CELL, height); y++) {
					for (int x = left; x < Math.min(left + CELL, width); x++) {
						int p = pixels[y * width + x];
						sum += (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
						count++;
					}
				}
				int index = (int) (sum / count * (RAMP.length() - 1) / 255);
				canvas.drawText(String.valueOf(RAMP.charAt(index)), left + CELL / 2f, top + CELL, paint);
			}
		}
		return result;
	}
}
