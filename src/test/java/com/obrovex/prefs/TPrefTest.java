/*
 * Exercises TPref: settings surviving save and a fresh load, defaults after a truncated settings
 * file, profile slots, the shared font set, and the value and label arrays of the TBookCSS styles.
 * Tests change mainApp.pref and read back either through a new TPref or by loading into the same
 * object.
 */
package com.obrovex.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obrovex.mainApp;
import com.obrovex.prefs.TInternalOptions.PROFILE_NUMS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class TPrefTest {

	@Test
	public void changedSettingsSurviveSaveAndAFreshLoad() {
		TPref p = mainApp.pref;
		p.options.statusSize = 17;
		p.setTextColor(0x123456);
		p.getActiveProfileFont().font_sizes[0] = 21.5f;
		p.bookCSS.arrStyles[5].bold = TBookCSS.Style_OnOff.on;
		p.save();

		// A new TPref that loads reads the file written by save(), not the changed object in
		// memory.
		TPref q = new TPref();
		q.load();
		assertEquals(17, q.options.statusSize);
		assertEquals(0x123456, q.getTextColor());
		assertEquals(21.5f, q.getActiveProfileFont().font_sizes[0], 0);
		assertEquals(TBookCSS.Style_OnOff.on, q.bookCSS.arrStyles[5].bold);
	}

	@Test
	public void aFileThatDoesNotReadBackGivesTheDefaults() throws Exception {
		TPref p = mainApp.pref;
		p.options.statusSize = 17;
		p.save();
		File f = new File(mainApp.main_context.getFilesDir(), "settings.dat");
		try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
			// Cutting the saved file to half its length makes the read fail partway; load() then
			// leaves every option at the value a new TPref has.
			r.setLength(r.length() / 2);
		}

		p.load();
		assertEquals(new TPref().options.statusSize, p.options.statusSize);
	}

	@Test
	public void profileSlotSavesLoadsAndClears() {
		TPref p = mainApp.pref;
		p.getActiveProfileFont().font_sizes[0] = 21;
		p.setBackColor(0x111111);
		// fromInt(3) and profile3 name the same slot, while existProfile is zero-based, so slot 3
		// is index 2; updateState(true) refreshes those flags.
		assertTrue(p.saveProfile(PROFILE_NUMS.fromInt(3)));
		p.tempProfile.updateState(true);
		assertTrue(p.tempProfile.existProfile[2]);
		assertFalse(p.tempProfile.existProfile[3]);

		p.getActiveProfileFont().font_sizes[0] = 30;
		p.setBackColor(0x222222);
		assertTrue(p.loadProfile(PROFILE_NUMS.profile3));
		assertEquals(21f, p.getActiveProfileFont().font_sizes[0], 0);
		assertEquals(0x111111, p.getBackColor());
		// Loading a slot records its number in lastLoadedProfile.
		assertEquals(3, p.intopt.lastLoadedProfile.getValue());

		assertNotNull(p.profileExists(PROFILE_NUMS.profile3));
		assertTrue(p.clearProfile(PROFILE_NUMS.profile3));
		// After clearProfile, profileExists gives null and loadProfile returns false.
		assertNull(p.profileExists(PROFILE_NUMS.profile3));
		assertFalse(p.loadProfile(PROFILE_NUMS.profile3));
		p.tempProfile.updateState(true);
		assertFalse(p.tempProfile.existProfile[2]);
	}

	@Test
	public void fontUnionKeepsTheValuesShownAndSurvivesProfileLoads() {
		TPref p = mainApp.pref;
		p.getActiveProfileFont().font_sizes[0] = 20;
		p.profile.fontUnion = true;
		// Switching union on keeps the displayed size of 20 instead of replacing it.
		p.setActiveProfileFont();
		assertEquals(20f, p.getActiveProfileFont().font_sizes[0], 0);

		// a profile loaded while the fonts are shared leaves the shared set as it is
		p.saveProfile(PROFILE_NUMS.profile4);
		p.getActiveProfileFont().font_sizes[0] = 24;
		// With union on, loading profile4 leaves the shared size at 24, the same value found in
		// prf.fonts.
		p.loadProfile(PROFILE_NUMS.profile4);
		assertEquals(24f, p.getActiveProfileFont().font_sizes[0], 0);
		assertEquals(24f, p.profile.prf.fonts.font_sizes[0], 0);

		p.profile.fontUnion = false;
		// Switching union off and on again keeps the displayed value each time: 24 carries out of
		// the shared set and 26 carries into it.
		p.setActiveProfileFont();
		assertEquals(24f, p.getActiveProfileFont().font_sizes[0], 0);
		p.getActiveProfileFont().font_sizes[0] = 26;
		p.profile.fontUnion = true;
		p.setActiveProfileFont();
		assertEquals(26f, p.getActiveProfileFont().font_sizes[0], 0);
	}

	@Test
	public void styleListsPairLabelsWithValuesAndFromIntRejectsOthers() {
		// Each style list must hold as many labels as values, or the settings rows would pair them
		// wrongly.
		assertEquals(TBookCSS.Style_Font.getIntArray().length, TBookCSS.Style_Font.getStringArray().length);
		assertEquals(TBookCSS.Style_Just.getIntArray().length, TBookCSS.Style_Just.getStringArray().length);
		assertEquals(TBookCSS.Style_OnOff.getIntArray().length, TBookCSS.Style_OnOff.getStringArray().length);
		assertEquals(TBookCSS.Style_Color.getIntArray().length, TBookCSS.Style_Color.getStringArray().length);
		assertEquals(TBookCSS.Style_Size.getIntArray().length, TBookCSS.Style_Size.getStringArray().length);
		// fromInt returns the entry for each listed value and null for any other, such as 55 for
		// Style_Size.
		for (int v : TBookCSS.Style_MarginV.getIntArray())
			assertEquals(v, TBookCSS.Style_MarginV.fromInt(v).getValue());
		assertNull(TBookCSS.Style_Size.fromInt(55));
	}
}
