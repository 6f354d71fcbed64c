/*
 * Holds the text and styling of one word overlay and renders it to a PNG. wrapLines splits the
 * text using per-character widths at textSize, measureBitmapSize measures those lines at the fixed
 * bitmapTextSize to size the bitmap, and generateBitmap draws them line by line. saveBitmap runs
 * that whole chain and writes the result under the material directory with a timestamp name.
 * createPaint and getCurrentTypeface turn fontPath, bold, italic and color into the Paint used by
 * all three steps. The class is Serializable so WordInfoList can persist these objects.
 */
package com.mt.mttt.word;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.mt.mttt.app.AppHelper;
import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.Logger;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WordInfo implements Serializable {

	private static final long serialVersionUID = 3541881241962475299L;
	private String text = "";
	private boolean bold = false;
	private boolean italic = false;
	private String fontPath = null;
	/**
	 * Shared buffer that wrapLines clears and refills on every call and then returns itself, so a
	 * list obtained earlier changes when wrapLines runs again.
	 */
	ArrayList<String> lines = new ArrayList<String>();
	private int color;
	private int wrapWidth;
	private int maxWidth;
	private int indent;
	private float textSize;
	/**
	 * Pixel gap added between lines in the bitmap height and subtracted from each baseline.
	 */
	private int lineGap = 5;
	/**
	 * Fixed size used for measuring and drawing the bitmap, independent of textSize, which only
	 * drives wrapping.
	 */
	private int bitmapTextSize = 75;

	private int marginLeft;
	private int marginRight;

	private String bitmapPath;

	public int getIndent() {
		return indent;
	}

	public WordInfo() {

	}

	/**
	 * Copies text and styling but not lines or bitmapPath; lineGap and bitmapTextSize keep their
	 * defaults.
	 */
	public WordInfo(WordInfo data) {
		lines.clear();
		this.text = data.getText();

		this.color = data.getColor();
		this.wrapWidth = data.getWrapWidth();
		this.bold = data.bold;
		this.italic = data.italic;
		this.maxWidth = data.getMaxWidth();
		this.indent = data.getIndent();
		this.textSize = data.getTextSize();
		this.color = data.getColor();
		setMarginLeft(data.getMarginLeft());
		setMarginRight(data.getMarginRight());
		this.fontPath = data.getFontPath();
	}

	/**
	 * fontPath is not touched here, so it keeps whatever value was set before.
	 */
	public void initWordInfo(String text, int color, int wrapWidth,
			boolean bold, boolean italic, float textSize, int indent,
			int maxWidth, TextPaint paint, int marginLeft, int marginRight) {
		lines.clear();
		this.text = text;
		Logger.logMessage(" ----- initWordInfo -------" + this.text);
		this.color = color;
		this.wrapWidth = wrapWidth;
		this.bold = bold;
		this.italic = italic;
		this.maxWidth = maxWidth;
		this.indent = indent;
		this.textSize = textSize;
		// Overwrites the color argument stored above, so the paint's color is the one kept.
		this.color = paint.getColor();
		setMarginLeft(marginLeft);
		setMarginRight(marginRight);
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getWrapWidth() {
		return wrapWidth;
	}

	public void setWrapWidth(int wrapWidth) {
		this.wrapWidth = wrapWidth;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public String getFontPath() {
		return fontPath;
	}

	public void setFontPath(String fontPath) {
		this.fontPath = fontPath;
	}

	public Paint createPaint() {
		Paint pt = new Paint();
		pt.setTypeface(getCurrentTypeface());
		pt.setFakeBoldText(bold);
		// A negative skew slants the glyphs to the right, giving synthetic italic for fonts
		// without an italic face.
		pt.setTextSkewX(italic ? -0.25f : 0);
		pt.setColor(color);
		return pt;
	}

	/**
	 * Falls back to the default normal typeface both when fontPath is null and when
	 * WordConfig.getTypeface throws.
	 */
	public Typeface getCurrentTypeface() {
		Logger.writeLog("WordInfo", "getCurrentTypeface = " + fontPath);
		Typeface typeface = null;
		try {
			if (this.fontPath == null) {
				typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
			} else {
				typeface = WordConfig.getTypeface(this.fontPath);
			}

		} catch (Exception e) {
			Logger.writeLog("WordInfo", "Exception getCurrentTypeface = "
					+ fontPath);
			typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
		}
		return typeface;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;

	}

	public int getMarginRight() {
		return marginRight;
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}

	// splits the text into lines at line breaks and where the width limit is exceeded
	public ArrayList<String> wrapLines() {
		lines.clear();
		int i = 0;
		int j = 0;
		int width = 0;
		int singleLineWidth = 0;
		float[] charWidths;

		String text2 = getText();
		Paint paint = createPaint();
		paint.setTextSize(textSize);
		paint.getFontMetrics();
		int allLength = text2.length();
		charWidths = new float[allLength];
		// Widths are measured once at textSize for the whole string and indexed by character
		// position below.
		paint.getTextWidths(text2, charWidths);
		for (; i < allLength; i++) {
			String singleLineString;
			char charchar = text2.charAt(i);
			String char2 = String.valueOf(charchar);
			boolean isLineBreak = charchar == '\n';

			// The newline itself is excluded from the line and j skips past it; a trailing newline
			// adds no empty line, so "ab\n" gives ["ab"].
			if (isLineBreak) {
				Logger.writeLog("WordInfo", "getEditLineString1 i = " + i);
				singleLineString = text2.substring(j, i);
				j = i + 1;
				width = 0;
				singleLineWidth = 0;
				lines.add(singleLineString);
			} else {

				singleLineWidth += charWidths[i];
				width = singleLineWidth;
				// The limit is indent plus both margins; wrapWidth and maxWidth are not used. i >
				// j keeps at least one character per line, so a single character wider than the
				// limit is kept rather than split forever.
				if (width > getIndent() + getMarginLeft() + getMarginRight() && i > j) {
					Logger.writeLog("WordInfo", "getEditLineString2 i = "
							+ width + " " + charWidths[allLength - 1]);
					Logger.writeLog("WordInfo",
							"getEditLineString2 i = " + getIndent());
					singleLineString = text2.substring(j, i);
					j = i;
					width = 0;
					singleLineWidth = 0;
					// Steps back so the loop's i++ revisits the overflowing character as the first
					// of the new line; with a limit of 100 and 40-pixel characters, "abc" gives
					// "ab" then "c".
					i--;
					lines.add(singleLineString);
				} else if (i == allLength - 1) {
					singleLineString = text2.substring(j, allLength);
					lines.add(singleLineString);
					break;
				}
			}
		}
		return lines;
	}

	// returns {bitmap width, bitmap height, single line height}
	public int[] measureBitmapSize() {
		int[] measure = new int[3];
		int i;
		int allWidth = 0;
		ArrayList<String> stringList = wrapLines();
		int count = stringList.size();

		Paint paint = createPaint();
		paint.setTextSize(bitmapTextSize);

		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Line height spans from the font's top to its descent, rounded up.
		int singleLineHeight = (int) (Math.ceil(fontMetrics.descent
				- fontMetrics.top));

		for (i = 0; i < count; i++) {
			String text = stringList.get(i);
			float[] charWidths;
			int allLength = text.length();
			charWidths = new float[allLength];
			paint.getTextWidths(text, charWidths);
			float singleLength = 0;
			for (int j = 0; j < allLength; j++) {
				singleLength += charWidths[j];
			}
			if (singleLength > allWidth) {
				allWidth = (int) singleLength;
			}
			Logger.logMessage("getMaxWidthAndHeight maxLineLength = "
					+ allWidth);
		}
		// 20 pixels of padding, matching the 10-pixel left offset used when drawing.
		allWidth += 20;
		measure[0] = allWidth;
		// For 3 lines of height 90: 270 + 5 * 4 = 290. With no lines the bitmap is 20 by 5.
		measure[1] = singleLineHeight * count + lineGap * (count + 1);
		measure[2] = singleLineHeight;
		return measure;
	}

	public Bitmap generateBitmap() {
		int[] measure = measureBitmapSize();

		Bitmap bitmap = Bitmap.createBitmap(measure[0], measure[1],
				Bitmap.Config.ARGB_8888);

		int singleLineHeight = measure[2];

		Canvas canvas = new Canvas(bitmap);

		Paint paint = createPaint();

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextSize(bitmapTextSize);
		paint.setColor(color);

		// Re-runs wrapLines, which refills the shared list with the same lines used for measuring.
		ArrayList<String> stringList = wrapLines();
		int count = stringList.size();
		Logger.logMessage("generateWordBitmap  mString count= " + count);

		for (int i = 0; i < count; i++) {
			Logger.logMessage("DrawText    stringList.get(i) ="
					+ stringList.get(i));
			// Baseline for line i is (i + 1) * height - lineGap; with height 90 the first two
			// baselines are 85 and 175.
			canvas.drawText(stringList.get(i), 10,
					(i + 1) * singleLineHeight - lineGap, paint);
		}
		return bitmap;
	}

	public String saveBitmap() {
		String filePath = AppHelper.getMaterialDir() + "/" + "word";
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		// HH is the 24-hour field, so only two saves in the same second get the same name.
		String fileName = filePath + "/"
				+ new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date())
				+ ".png";
		BitmapOperator.saveBitmap(fileName, generateBitmap(), 2);
		return fileName;
	}

	/**
	 * WordInfoList uses this path as the key for finding the item again.
	 */
	public String getBitmapPath() {
		return bitmapPath;
	}

	public void setBitmapPath(String wordBitmapPath) {
		this.bitmapPath = wordBitmapPath;
	}

}
