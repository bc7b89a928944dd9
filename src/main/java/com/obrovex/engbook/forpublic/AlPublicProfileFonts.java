/*
 * Holds one profile's six font slots as parallel arrays indexed by slot, plus the first-letter
 * shift, the note size and the cleartype flag.
 */
package com.obrovex.engbook.forpublic;

import java.io.Serializable;

/**
 * The fonts of a reading profile. Every array has 6 slots: 0 text, 1 mono, 2 title, 3 first
 * letter, 4 custom1, 5 custom2. The text size is in points; the sizes of the other slots are in
 * percent of the text size. Widths, interlines and space widths are percents, letter spacing is in
 * percent of a space.
 */
public class AlPublicProfileFonts implements Serializable {
	public String[] font_names = {"serif", "monospace", "sans-serif", "serif", "serif", "sans-serif"};
	/**
	 * Slot 0 is 18 points. The title slot 2 is 130% of that, 23.4 points, and the first-letter
	 * slot 3 is 250%, 45 points.
	 */
	public float[] font_sizes = {18.0f, 90, 130, 250, 100, 100};
	public int[] font_widths = {100, 100, 100, 100, 100, 100};
	public int[] font_weight = {400, 400, 400, 400, 400, 400};
	public int[] font_letterspacing = {0, 0, 0, 0, 0, 0};
	public int[] font_interlines = {100, 100, 100, 100, 100, 100};
	public boolean[] font_bolds = {false, false, true, true, false, false};
	public boolean[] font_italics = {false, false, false, false, false, false};
	public int[] font_spacewidths = {100, 100, 100, 100, 100, 100};

	public int first_letter_shift = 0;
	// percent of the text size
	public int notes_size = 75;
	public boolean cleartype = true;
}
