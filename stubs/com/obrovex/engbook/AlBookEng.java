package com.obrovex.engbook;

/*
 * Stand-in for the book engine's renderer (AlBookEng), which is not part of this code base. It
 * keeps what the reader hands it, so the settings reach it, and draws nothing: no job of this
 * code opens a book.
 */

import com.obrovex.engbook.forpublic.AlPublicProfileOptions;
import com.obrovex.engbook.forpublic.EngBookMyType;

public class AlBookEng {
	public AlPublicProfileOptions profile = null;
	public boolean profileRecalc = false;
	public int[] serviceColors = null;
	public int underlineStyle = 0;
	public Object options = null;
	public EngBookMyType.TAL_HYPH_LANG hyphenLang = null;
	public boolean pageDelimiter = false;
	public Object styles = null;
	public boolean bookReloaded = false;

	public void setNewProfileParameters(AlPublicProfileOptions prf, boolean recalc) {
		profile = prf;
		profileRecalc = recalc;
	}

	public void setServiceColors(int[] colors, int underline) {
		serviceColors = colors.clone();
		underlineStyle = underline;
	}

	public void setOptions(Object opt) {
		options = opt;
	}

	public void setHyphenLang(EngBookMyType.TAL_HYPH_LANG lang) {
		hyphenLang = lang;
	}

	public void setPageDelimiter(boolean value) {
		pageDelimiter = value;
	}

	public void reload(Object css, boolean wholeBook) {
		styles = css;
		bookReloaded = wholeBook;
	}
}
