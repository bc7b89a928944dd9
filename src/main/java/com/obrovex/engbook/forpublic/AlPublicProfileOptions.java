/*
 * Serializable set of reader display options: font, color and margin settings in separate objects,
 * plus page, paragraph and first-letter flags with their defaults.
 */
package com.obrovex.engbook.forpublic;

import java.io.Serializable;

/**
 * Java serialization will fail if any non-null referenced settings object is not itself
 * serializable.
 */
public class AlPublicProfileOptions implements Serializable {
	public AlPublicProfileFonts fonts = null;
	public AlPublicProfileColors colors = null;
	public AlPublicProfileMargins margins = null;

	/*
	3. Page options	4. Paragraph options	5. First letter options
	*/

	//3
	public boolean twoColumn = false;
	public boolean specialModeRoll1 = false;
	public boolean sectionNewScreen = false;
	public boolean keepOneItem = false;
	//4
	public boolean justify = true;
	public boolean notesOnPage = false;
	public int paragraphSpacing = 20;
	public boolean verticalAlign = false;
	public boolean handingPunctuation = true;
	//5
	public static final int FIRSTLETTER_ENABLE = 0x01;
	public static final int FIRSTLETTER_ONLYFIRSTPAR = 0x02;
	public static final int FIRSTLETTER_CLASSIC = 0x04;

	/**
	 * Starts at 0, with no first-letter bits set.
	 */
	public int first_letter_mode = 0;
	public int first_letter_extened = 0;

	public boolean highlightSearch = false;

	public int emptyLineHeight1 = 100;
	public int gammaValue = 10;
	public int gammaMode1 = 0;
	public int dithering = 0;

	public int minimizeHyph = 0;
	public boolean selectUseAllArea = true;
	public boolean englishIdent = false;
	public int requestNightFilter = 1;
	public boolean appUseRollScroll = false;
}
