/*
 * Holds the screen settings, which TPref serializes with the rest. TPref.getAutoBacklight reads
 * autoBacklight here only while unionBacklight is on, and otherwise reads TProfile.autoBacklight.
 * TCustomDevice.setBacklightLevel applies backlightLevel.
 */
package com.obrovex.prefs;

import java.io.Serializable;

/**
 * Screen, backlight and e-ink refresh options.
 */
public class TScreenOptions implements Serializable {
	public int keepBacklight = 0;				// settings_common_backlightkeep_int (minutes, -1 always)
	public int backlightHardwareMin = 0;		// settings_common_backlighthardwaremin_int (percent)
	public boolean unionBacklight = true;		// one backlight setting for all profiles
	public boolean autoBacklight = true;		// used while unionBacklight
	/**
	 * TCustomDevice.setBacklightLevel clamps this to 1..100 before dividing by 100, so 0 still
	 * gives 0.01.
	 */
	public int backlightLevel = 50;				// percent, while not automatic
	public boolean shadowBacklight = false;

	public int refreshRate = 0;					// settings_common_eink_refreshrateint (pages)
	public boolean regal = false;
	public boolean einkUseDitering = false;
	public boolean updateDisable = false;
	public boolean updateIfDialog = true;
	public boolean updateIfObject1 = true;
	public boolean updateIfResume = true;
	public boolean useFastScroll1 = true;
}
