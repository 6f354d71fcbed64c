/*
 * Holds the fixed choices for the word editor: the color presets pairing a swatch drawable with a
 * color int, the four font-style names, and the mapping from a style name to a default-family
 * Typeface. It also defines the result code and intent extra key that carry a saved word's key
 * back to the caller.
 */
package com.mt.mttt.word;

import android.graphics.Typeface;

import com.mt.mttt.R;

public class WordConfig {
	
	/**
	 * Passed to setResult after a word is saved, alongside the key extra.
	 */
	public static final int RESULT_SAVED = 300;
	
	/**
	 * Used both for the key that names an existing word to edit and for the key returned after
	 * saving.
	 */
	public static final String EXTRA_WORD_KEY = "word_key";

	/**
	 * Each call builds a new array; its order matters because wheel positions are used as indices
	 * into it, and the editor's default index 5 picks the sixth entry.
	 */
	public static WordColor[] getColorPresets() {
		WordColor presets[] = {
        		new WordColor(R.drawable.word_color_22, -680178),
        		new WordColor(R.drawable.word_color_23, -8623269),
        		new WordColor(R.drawable.word_color_24, -3753035),
        		new WordColor(R.drawable.word_color_25, -6908525),
        		new WordColor(R.drawable.word_color_26, -4274494),
        		new WordColor(R.drawable.word_color_01, -16777216),
        		new WordColor(R.drawable.word_color_02, -1),
        		new WordColor(R.drawable.word_color_03, -4246732),
        		new WordColor(R.drawable.word_color_04, -607797),
        		new WordColor(R.drawable.word_color_05, -1486199),
        		new WordColor(R.drawable.word_color_06, -1074764),
        		new WordColor(R.drawable.word_color_07, -3828030),
        		new WordColor(R.drawable.word_color_08, -6989407),
        		new WordColor(R.drawable.word_color_09, -16220985),
        		new WordColor(R.drawable.word_color_10, -14106369),
        		new WordColor(R.drawable.word_color_11, -9647631),
        		new WordColor(R.drawable.word_color_12, -2953991),
        		new WordColor(R.drawable.word_color_13, -14231629),
        		new WordColor(R.drawable.word_color_14, -12719713),
        		new WordColor(R.drawable.word_color_15, -13187031),
        		new WordColor(R.drawable.word_color_16, -9979298),
        		new WordColor(R.drawable.word_color_17, -5181109),
        		new WordColor(R.drawable.word_color_18, -1575551),
        		new WordColor(R.drawable.word_color_19, -5594041),
        		new WordColor(R.drawable.word_color_20, -1644108),
        		new WordColor(R.drawable.word_color_21, -73965)
        	};
		return presets;
	}

	/**
	 * These names double as the font path stored in a WordInfo and are matched exactly by
	 * getTypeface.
	 */
	public static String[] getFontStyles() {
		return new String[] { "NORMAL", "BOLD", "ITALIC", "BOLD_ITALIC" };
	}

	public static Typeface getTypeface(String spec) {
		int style = Typeface.NORMAL;
		switch (spec) {
		// default is listed ahead of NORMAL so any unrecognised name falls through to NORMAL; a
		// null spec throws NullPointerException from the string switch.
		default:
		case "NORMAL":
			style = Typeface.NORMAL;
			break;
		case "BOLD":
			style = Typeface.BOLD;
			break;
		case "ITALIC":
			style = Typeface.ITALIC;
			break;
		case "BOLD_ITALIC":
			style = Typeface.BOLD_ITALIC;
			break;
		}
		// Only the style varies; the family is always the system default one.
		return Typeface.defaultFromStyle(style);
	}
}
