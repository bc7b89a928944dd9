/*
 * Holds the app-wide settings as public fields, which TPref keeps inside one serialized object and
 * writes and reads with everything else. PROFILE_NUMS names the nine profile slots, and TPref
 * turns each slot's number into a file name. lastLoadedProfile records which slot the current
 * profile came from. The top-100 server default is read from resources when an instance is built.
 * So mainApp.main_context must be set before any instance exists, including the fresh one TPref
 * builds for its defaults.
 */
package com.obrovex.prefs;

import com.obrovex.mainApp;
import com.yuewen.alxp.R;

import java.io.Serializable;

/**
 * Options of the app itself: interface, storage, counters, sync and network.
 */
public class TInternalOptions implements Serializable {

	// profile slots 1..9; none: no profile loaded yet
	public enum PROFILE_NUMS {
		none(0),
		profile1(1),
		profile2(2),
		profile3(3),
		profile4(4),
		profile5(5),
		profile6(6),
		profile7(7),
		profile8(8),
		profile9(9);

		private final int value;

		PROFILE_NUMS(int v) {
			value = v;
		}

		public int getValue() {
			return value;
		}

		// null for a number that names no slot
		public static PROFILE_NUMS fromInt(int v) {
			// A linear search over the ten constants. TTempProfile calls it only with 1..9, so
			// there it never returns null.
			for (PROFILE_NUMS p : values())
				if (p.value == v)
					return p;
			return null;
		}
	}

	/**
	 * TPref.loadProfile sets this after a read that succeeds. With autosaveProfiles on, it first
	 * saves the current profile back to this slot. A save to none is refused by TPref.isSlot.
	 */
	public PROFILE_NUMS lastLoadedProfile = PROFILE_NUMS.none;

	// interface
	public int appLang = 0;						// settings_common_langint, 0 the system's
	public int fontScale = 100;					// settings_common_fontscaleint (percent)
	public TPref.THEME_TYPE useTheme2 = TPref.THEME_TYPE.light;
	public int buttonColorForSystemTheme = 0;	// settings_interface_themebutton_int
	public int isEink = 0;						// eink_adaptation_int
	public boolean troubleCustomize = false;
	public boolean useCoverAsScreensaver = false;

	// storage and start
	public int storageIndex = 0;				// storage root of the working folder
	/**
	 * TCustomDevice.initWorkFolder copies the bundled skins while this is 0, then increments it on
	 * every start.
	 */
	public int startCount = 0;					// 0: the next start copies the bundled files

	// counters (ms)
	public long allReadTime1 = 0;
	public long allTTSTime = 0;

	// bookmarks and cites (marker_typesint)
	public int bookmarkDefaultMarker = 0;
	public int bookmarkQuickDefaultMarker = 0;
	public int citeDefaultMarker = 1;
	public int citeQuickDefaultMarker = 1;
	public boolean bookmarkConfirmDelete = true;
	public boolean bookmarkUseBookText = true;

	// neutral position of the accelerometer for ttsUseMotion
	public float[] motionNeutral = {0, 0, 0};

	// top 100 (top100Authors: bit 0 books, bit 1 favourites)
	public int top100Authors = 0;
	public boolean top100Add = true;
	public String top100Server = mainApp.main_context.getString(R.string.default_top100_server);
	public boolean networkUseHttps = false;

	// sync
	public int syncAutoMode = 0;				// settings_common_syncmode_int21
	public int syncManualMode = 0;				// settings_common_syncmanualmode_int21
	public int syncUploadBook = 0;				// settings_common_syncstorage_int21
	public int syncBackup = 0;
	public int syncBookmark = 0;
	public boolean syncSilentifNoNetwork = true;
	public String syncName = "";
	public String syncWebDAVAddr1 = "";
	public String syncWebDAVName = "";
	public String syncWebDAVPass = "";
	public boolean syncWebDAVUseHTTP1 = false;
	public String syncFTPAddr = "";
	public String syncFTPName = "";
	public String syncFTPPass = "";
	public boolean syncFTPTLS = true;
	public String syncSFTPAddr = "";
	public String syncSFTPName = "";
	public String syncSFTPPass = "";
}
