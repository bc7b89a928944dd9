/*
 * Holds per-style overrides of book formatting and per-format switches for the book's own CSS, as
 * serializable settings. Each style property is an enum whose constants carry an int through
 * IValue; shared helpers turn a constants array into int and display-string arrays for choice
 * lists, and fromInt maps a stored int back to its constant. The constructor fills twelve TStyle
 * entries, all as-is, then gives chosen indices their defaults. The display strings come from
 * mainApp.globalRes, so they can be built only after mainApp.onCreate has run.
 */
package com.obrovex.prefs;

import com.obrovex.mainApp;
import com.yuewen.alxp.R;

import java.io.Serializable;

/**
 * How the book's own styles are taken: the 12 styles the reader overrides, and per format which
 * parts of the book's CSS are used.
 */
public class TBookCSS implements Serializable {

	/**
	 * Lets the static helpers read the int of any style enum without knowing which one.
	 */
	interface IValue {
		int getValue();
	}

	private static int[] intArray(IValue[] v) {
		// Values follow declaration order, so index i matches values()[i].
		int[] r = new int[v.length];
		for (int i = 0; i < v.length; i++)
			r[i] = v[i].getValue();
		return r;
	}

	/**
	 * Linear search; a value no constant carries gives null, as Style_Size.fromInt(65) does.
	 */
	private static <T extends IValue> T find(T[] v, int value) {
		for (T t : v)
			if (t.getValue() == value)
				return t;
		return null;
	}

	// "as in the book" for a negative value, else the value in percent
	private static String[] percentArray(IValue[] v) {
		String[] r = new String[v.length];
		for (int i = 0; i < v.length; i++)
			r[i] = v[i].getValue() < 0 ? mainApp.globalRes.getString(R.string.prefs_css_asis) : v[i].getValue() + "%";
		return r;
	}

	// which font slot of the profile (AlPublicProfileFonts) the style uses
	public enum Style_Font implements IValue {
		/**
		 * Slots count from 1; 0, asis, leaves the font to the book.
		 */
		asis(0), text(1), mono(2), title(3), flet(4), custom1(5), custom2(6);

		private final int value;
		Style_Font(int v) { value = v; }
		public int getValue() { return value; }
		public static Style_Font fromInt(int v) { return find(values(), v); }
		public static String[] getStringArray() { return mainApp.globalRes.getStringArray(R.array.prefs_css_font_str); }
		public static int[] getIntArray() { return intArray(values()); }
	}

	// percent of the font size
	public enum Style_Size implements IValue {
		/**
		 * s100 is the unchanged size; fromInt with a value between steps, such as 140, gives null.
		 */
		asis(-1), s60(60), s70(70), s80(80), s90(90), s100(100), s110(110), s120(120), s130(130), s150(150), s175(175), s200(200);

		private final int value;
		Style_Size(int v) { value = v; }
		public int getValue() { return value; }
		public static Style_Size fromInt(int v) { return find(values(), v); }
		public static String[] getStringArray() { return percentArray(values()); }
		public static int[] getIntArray() { return intArray(values()); }
	}

	public enum Style_Just implements IValue {
		/**
		 * 0 leaves the book's alignment.
		 */
		asis(0), left(1), center(2), right(3), justify(4);

		private final int value;
		Style_Just(int v) { value = v; }
		public int getValue() { return value; }
		public static Style_Just fromInt(int v) { return find(values(), v); }
		public static String[] getStringArray() { return mainApp.globalRes.getStringArray(R.array.prefs_css_just_str); }
		public static int[] getIntArray() { return intArray(values()); }
	}

	public enum Style_OnOff implements IValue {
		asis(0), off(1), on(2);

		private final int value;
		Style_OnOff(int v) { value = v; }
		public int getValue() { return value; }
		public static Style_OnOff fromInt(int v) { return find(values(), v); }
		public static String[] getStringArray() { return mainApp.globalRes.getStringArray(R.array.prefs_css_onoff_str); }
		public static int[] getIntArray() { return intArray(values()); }
	}

	// percent of the line height
	public enum Style_MarginV implements IValue {
		/**
		 * asis is -1 in the scale enums, where 0 is a real value such as m0 or i0, but 0 in the
		 * choice enums.
		 */
		asis(-1), m0(0), m25(25), m50(50), m75(75), m100(100), m150(150), m200(200);

		private final int value;
		Style_MarginV(int v) { value = v; }
		public int getValue() { return value; }
		public static Style_MarginV fromInt(int v) { return find(values(), v); }
		public static String[] getStringArray() { return percentArray(values()); }
		public static int[] getIntArray() { return intArray(values()); }
	}

	// percent of the text width
	public enum Style_MarginH implements IValue {
		asis(-1), m0(0), m2(2), m5(5), m10(10), m15(15), m20(20), m25(25);

		private final int value;
		Style_MarginH(int v) { value = v; }
		public int getValue() { return value; }
		public static Style_MarginH fromInt(int v) { return find(values(), v); }
		public static String[] getStringArray() { return percentArray(values()); }
		public static int[] getIntArray() { return intArray(values()); }
	}

	// first line indent, percent of the font size
	public enum Style_Indent implements IValue {
		asis(-1), i0(0), i50(50), i100(100), i150(150), i200(200), i300(300);

		private final int value;
		Style_Indent(int v) { value = v; }
		public int getValue() { return value; }
		public static Style_Indent fromInt(int v) { return find(values(), v); }
		public static String[] getStringArray() { return percentArray(values()); }
		public static int[] getIntArray() { return intArray(values()); }
	}

	// which colour of the profile the style uses
	public enum Style_Color implements IValue {
		asis(0), text(1), title(2), link(3), bold(4), italic(5), bolditalic(6), code(7), flet(8);

		private final int value;
		Style_Color(int v) { value = v; }
		public int getValue() { return value; }
		public static Style_Color fromInt(int v) { return find(values(), v); }
		public static String[] getStringArray() { return mainApp.globalRes.getStringArray(R.array.prefs_css_color_str); }
		public static int[] getIntArray() { return intArray(values()); }
	}

	/**
	 * Java serializes its enum fields by constant name, so renaming a constant breaks settings
	 * saved earlier, while reordering constants or changing their ints does not.
	 */
	public static class TStyle implements Serializable {
		public Style_Font font = Style_Font.asis;
		public Style_Size size = Style_Size.asis;
		public Style_Just just = Style_Just.asis;
		public Style_Just justlast = Style_Just.asis;
		public Style_OnOff bold = Style_OnOff.asis;
		public Style_OnOff italic = Style_OnOff.asis;
		public Style_OnOff razr = Style_OnOff.asis;		// letter-spaced
		public Style_OnOff shadow = Style_OnOff.asis;
		public Style_OnOff hyph = Style_OnOff.asis;
		public Style_MarginV top = Style_MarginV.asis;
		public Style_MarginV bottom = Style_MarginV.asis;
		public Style_MarginH left = Style_MarginH.asis;
		public Style_MarginH right = Style_MarginH.asis;
		public Style_Indent indent = Style_Indent.asis;
		public Style_Color color = Style_Color.asis;
	}

	// 0 title, 1 subtitle, 2 annotation, 3 epigraph, 4 author, 5 sequence, 6 cite, 7 code, 8 poem,
	// 9 first letter, 10 text, 11 notes
	public final TStyle[] arrStyles = new TStyle[12];

	public TBookCSS() {
		// Every style starts fully as-is; only the entries below get defaults.
		for (int i = 0; i < arrStyles.length; i++)
			arrStyles[i] = new TStyle();
		// Title: title font and colour, centred, bold, no hyphenation.
		TStyle s = arrStyles[0];
		s.font = Style_Font.title;
		s.just = Style_Just.center;
		s.justlast = Style_Just.center;
		s.bold = Style_OnOff.on;
		s.hyph = Style_OnOff.off;
		s.color = Style_Color.title;
		s = arrStyles[1];
		s.just = Style_Just.center;
		s.justlast = Style_Just.center;
		s.bold = Style_OnOff.on;
		// Annotation and epigraph are italic; the epigraph also gets a left margin of 20% of the
		// text width.
		arrStyles[2].italic = Style_OnOff.on;
		arrStyles[3].italic = Style_OnOff.on;
		arrStyles[3].left = Style_MarginH.m20;
		arrStyles[4].just = Style_Just.right;
		arrStyles[4].justlast = Style_Just.right;
		// Cite gets 5% margins on both sides, poem 10% on the left.
		arrStyles[6].left = Style_MarginH.m5;
		arrStyles[6].right = Style_MarginH.m5;
		// Code uses the mono font and code colour without hyphenation.
		s = arrStyles[7];
		s.font = Style_Font.mono;
		s.hyph = Style_OnOff.off;
		s.color = Style_Color.code;
		arrStyles[8].left = Style_MarginH.m10;
		// The first letter takes the profile's flet font and colour; notes are 80% of the font
		// size.
		arrStyles[9].font = Style_Font.flet;
		arrStyles[9].color = Style_Color.flet;
		arrStyles[11].size = Style_Size.s80;
	}

	public int prepareDialog = 1;				// settings_books_dialogint

	public boolean enableFB2CSS = true;
	public boolean enableFB2Subtitles = true;
	public boolean enableFB2AllSeries = true;
	public boolean useSoftHyphen1 = true;
	public boolean notesUp = false;
	public boolean enableInverseStyles = false;

	// the profile's bold, italic, bold italic and code colours win over the book's
	public boolean overrideBold = false;
	public boolean overrideItalic = false;
	public boolean overrideItalicBold = false;
	public boolean overrideCode = false;

	// per format: tables, vertical and horizontal margins, font sizes, indents, justification of
	// the book's CSS are used; DisColor: the book's colours are not
	public boolean cssFB2Tables = true;
	public boolean cssFB2VMargin = true;
	public boolean cssFB2HMargin = true;
	public boolean cssFB2FontSize = true;
	public boolean cssFB2Indent = true;
	public boolean cssFB2Justify = true;

	/**
	 * EPUB, HTML and CHM each have a DisColor switch, on by default; FB2 and Office have none.
	 */
	public boolean cssEPUBDisColor = true;
	public boolean cssEPUBTables = true;
	public boolean cssEPUBVMargin = true;
	public boolean cssEPUBHMargin = true;
	public boolean cssEPUBFontSize = true;
	public boolean cssEPUBIndent = true;
	public boolean cssEPUBJustify = true;

	public boolean cssHTMLDisColor = true;
	public boolean cssHTMLTables = true;
	public boolean cssHTMLVMargin = true;
	public boolean cssHTMLHMargin = true;
	public boolean cssHTMLFontSize = true;
	public boolean cssHTMLIndent = true;
	public boolean cssHTMLJustify = true;

	public boolean cssCHMDisColor = true;
	public boolean cssCHMTables = true;
	public boolean cssCHMVMargin = true;
	public boolean cssCHMHMargin = true;
	public boolean cssCHMFontSize = true;
	public boolean cssCHMIndent = true;
	public boolean cssCHMJustify = true;

	/**
	 * Office formats have the same switches as FB2, all on.
	 */
	public boolean cssOfficeTables = true;
	public boolean cssOfficeVMargin = true;
	public boolean cssOfficeHMargin = true;
	public boolean cssOfficeFontSize = true;
	public boolean cssOfficeIndent = true;
	public boolean cssOfficeJustify = true;
}
