/*
 * Tracks, for the settings rows only, the slot chosen for each profile action and whether each of
 * the nine slots has a file. TPref holds it as a transient field, and it is refilled through
 * mainApp.pref.profileExists.
 */
package com.obrovex.prefs;

import com.obrovex.mainApp;

/**
 * What the profile rows of the settings show: the chosen slots (1..9) and which slots hold a
 * saved profile. Not saved.
 */
public class TTempProfile {
	public int profile_save = 1;
	public int profile_load = 1;
	public int profile_clear = 1;
	public boolean[] existProfile = new boolean[9];

	// Reads again which slots hold a profile: all nine, or only the three chosen ones.
	public void updateState(boolean all) {
		// i runs 1..9 to match the slot numbers and is stored at i - 1. false means the slot has
		// no file, or that the slot was not re-read this time.
		for (int i = 1; i <= existProfile.length; i++)
			if (all || i == profile_save || i == profile_load || i == profile_clear)
				existProfile[i - 1] = mainApp.pref.profileExists(TInternalOptions.PROFILE_NUMS.fromInt(i)) != null;
	}
}
