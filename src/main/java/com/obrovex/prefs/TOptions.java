/*
 * Holds the reader settings that stay the same whichever profile is loaded, as public fields that
 * TPref serializes with the rest. No serialVersionUID is declared, so Java computes one from the
 * class. Adding, removing or retyping a field changes it, and a settings file written before then
 * no longer reads back, so TPref.load falls back to the defaults. A field that mirrors a list
 * setting holds that list's value, so the field and its list must change together.
 */
package com.obrovex.prefs;

import com.obrovex.engbook.forpublic.EngBookMyType;
import com.obrovex.utils.finit;

import java.io.Serializable;

/**
 * Options of the reader that do not belong to a profile. A list setting stores the value of its
 * list (R.array...), noted beside the field.
 */
public class TOptions implements Serializable {
	// page
	public int autoTwoColumns = 2;				// settings_pages_columncountint
	private int notesOnPage1 = 0;				// settings_pages_notesonpageint
	public int pageSize = 2000;					// settings_pages_pagesizeint
	public int imageScale1 = 1;					// settings_pages_imagescaleint
	public int realCalcPages1 = 0;				// 1: pages are counted for real, not by pageSize
	public boolean disableTurnBitmap1 = false;
	public boolean supportFolded = false;
	public boolean useFullscreenSkin = false;
	public int useNightFiler = 0;				// settings_common_nightfilterint
	public int gammaMode1 = 0;					// settings_common_gammamodeint
	/**
	 * The default of 10 tenths stands for 1.0.
	 */
	public int gammaValue = 10;					// settings_common_gammavalueint (tenths)
	public EngBookMyType.TAL_HYPH_LANG hyph_lang = EngBookMyType.TAL_HYPH_LANG.ENGLISH;	// settings_common_hyphenationint
	public float fontChangeStep1 = 0.5f;
	public boolean pinchFontSize = true;
	public boolean useFontsSystem = false;
	public boolean useFontsNoto = false;
	/**
	 * Read by TPref.loadProfile. When on, switching to another slot first writes the current
	 * profile back to the slot loaded last.
	 */
	public boolean autosaveProfiles = false;

	// header and status bar
	public int useHeader = 1;					// settings_pages_useheaderint
	public int useStatus = 1;
	public int useProgress = 1;
	/**
	 * Status and header flags: 0x1 no battery in the progress line, 0x2 no percent in it, 0x4 not
	 * the minimal margins, 0x8 filled progress, 0x100 no percent, 0x200 no pages, 0x400 no info,
	 * 0x800 no battery, 0x1000 no time, 0x2000 header underlined, 0x4000 header centred, bits 16-17
	 * the progress line width (settings_pages_progresswidthint).
	 */
	public int progressLineParam = 0x4 | (1 << 16);
	public boolean progressFullLine = false;
	public boolean statusReverse = false;
	public boolean statusBold = false;
	public int statusSize = 12;					// dp
	public int statusTextScaleX = 100;			// percent
	public String statusFont1 = "sans-serif";
	public boolean statusLongClick = true;
	public boolean contentOnProgress = true;
	public boolean statusBarUseMenuColor = false;
	/**
	 * Java serialization stores an enum constant by its name. Renaming a constant of
	 * finit.ESTATUSINFO therefore stops older settings files from reading back.
	 */
	public finit.ESTATUSINFO infoStatus = finit.ESTATUSINFO.title;		// settings_interface_statusinfo_int
	public finit.ESTATUSINFO infoHeader = finit.ESTATUSINFO.authorsTitle;

	// interface
	public int rotate_current1 = -1;			// settings_common_rotateint (ActivityInfo orientation)
	public int rotate_prev1 = -1;
	public boolean rotate_onyx_usesystem = true;
	public int useNotch1 = 0;
	public boolean useListSeparator = true;
	public boolean dialogSmallTitles = false;
	public boolean dialogUseCover = true;
	public int openDialogsTap = 0;				// settings_opendialogs_taps_int
	public int backAction1 = 0;					// settings_manage_backint

	// control
	public int useDoubleTap = 0;				// settings_controls_doubletapsint
	public int longTapMode = 0;					// settings_controls_longtapint
	public boolean openLinkLongTap = false;
	public int autoscrollMode = 1;				// settings_common_autoscroll_typeint (and ..._typeeinkint)
	public int dictionaryWord = 0;				// settings_common_dictionaryint
	/**
	 * Example: with dictionaryWord 3 and this at -1, phrases go to dictionary 3 as well.
	 */
	public int dictionaryPhrase = -1;			// -1 the same as dictionaryWord
	public int sideBacklightLeft1 = 0;			// settings_naturalbacklightint_onyx
	public int sideBacklightRight1 = 0;

	// text to speech
	public int ttsTimeOut = 0;					// settings_common_ttstimer_int (minutes)
	public boolean ttsTimerPinned = false;
	public boolean ttsStopAfterTimer = true;
	public int ttsAlarm = 0;					// settings_common_ttsalarm_int
	public int ttsSelectedAsStart1 = 1;			// settings_common_ttsselectedtext_int
	public int ttsReadNotes = 0;				// settings_common_ttsreadnotes_int
	public int ttsPause = 0;					// settings_common_ttspause_int (ms)
	public boolean ttsReadAllParagraph = false;
	public boolean ttsImage = false;
	public int ttsAddBMK = 0;					// 1: the text read is marked
	public boolean ttsSimpleMenu = false;
	public boolean ttsKeepBacklight = true;
	public boolean ttsUseMotion = false;
	public boolean ttsVolumeControl = true;
	public boolean ttsVolumeAsTrack = false;
	public int ttsSwipeX = 1;					// settings_manage_tts_swipes (0-5)
	public int ttsDoubleSwipeX = 2;
	public int ttsSwipeY = 5;
	public int ttsDoubleSwipeY = 4;
	public int ttsZoom = 0;

	// library
	public int libraryPath = 0;					// settings_common_librarypath_int
	public String libraryCustomPath = null;
	public boolean libraryUseNoMedia = true;
	public boolean libraryUseAliases = true;
	public boolean libraryCyrillicFirst = false;
	public int libraryUseFirstLetter = 0;		// settings_common_libraryfirstletter_int
	public int libraryBookListPageLimit = 100;
	public boolean libraryScanSimpleFileType = true;
	// extensions (with their dot, each followed by ';') the plain-file scan skips, null for none
	public String librarySimpleExtExclude = null;
	public boolean favorIsDefault = true;
	public String opdsDownloadPath1 = null;
	/**
	 * A position in the array TPref.getFavorArray builds. When that array is built with withNone,
	 * position 0 is the none entry.
	 */
	public int opdsDownload2Favor = 0;			// position in getFavorArray

	/**
	 * notesOnPage1 is private, so this getter and its setter are the only way other classes read
	 * or change it.
	 */
	public int getNotesOnPageOptions() {
		return notesOnPage1;
	}

	public void setNotesOnPageOptions(int n) {
		notesOnPage1 = n;
	}
}
