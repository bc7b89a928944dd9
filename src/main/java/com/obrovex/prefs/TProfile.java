/*
 * Bundles one reading profile. It holds the engine's profile options with their fonts, colours and
 * margins, plus marker colours, union switches, skins and a backlight flag of its own. TPref keeps
 * the current profile in its profile field and serializes single instances to the slot files.
 */
package com.obrovex.prefs;

import com.obrovex.engbook.forpublic.AlPublicProfileColors;
import com.obrovex.engbook.forpublic.AlPublicProfileFonts;
import com.obrovex.engbook.forpublic.AlPublicProfileMargins;
import com.obrovex.engbook.forpublic.AlPublicProfileOptions;

import java.io.Serializable;

/**
 * A reading profile: what a profile slot saves and loads.
 */
public class TProfile implements Serializable {
	public AlPublicProfileOptions prf = new AlPublicProfileOptions();
	/**
	 * 0 selection, 1 found text, 2-4 the red, yellow and green markers (0xRRGGBB); 5: bits 8-15
	 * the clock colour (settings_clock_colorint).
	 */
	public int[] selectionColor = {0x9FC5F8, 0xFFE066, 0xE53935, 0xFDD835, 0x43A047, 0};
	// bytes 0, 1, 2: how the red, yellow and green markers are drawn (marker_underlineint)
	public int underlineStyle = 0x010000;
	// all profiles share one fonts (margins) set, see TPref.getActiveProfileFont
	public boolean fontUnion = false;
	/**
	 * TPref.loadProfile carries both switches over from the profile in use, so the value stored in
	 * a slot file is never applied.
	 */
	public boolean marginUnion = false;
	// skin file names, null for none
	public String skinOnePage = null;
	public String skinTwoPage = null;
	public boolean autoBacklight = true;		// used while not screen.unionBacklight

	/**
	 * Gives prf fresh fonts, colours and margins, so a new profile, and the TPref defaults built
	 * from it, has all three parts set.
	 */
	public TProfile() {
		prf.fonts = new AlPublicProfileFonts();
		prf.colors = new AlPublicProfileColors();
		prf.margins = new AlPublicProfileMargins();
	}
}
