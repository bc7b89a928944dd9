/*
 * Holds small shared helpers: enums whose saved integer is the constant's ordinal, each with a
 * fromInt that turns a stored number back into a constant, plus lenient text-to-number parsers and
 * an interval formatter. The parsers never throw, so callers always get either a value or their
 * own default.
 */
package com.obrovex.utils;

import java.util.Locale;

public class finit {

	// With true, an archive holding several books is scanned as the one book picked from its list.
	public static boolean libraryOnlyOneBookInArchive = true;

	public enum ECOMMANDS {
		command_none,
		command_settings,
		command_top100,
		command_load_profile_1,
		command_load_profile_2,
		command_load_profile_3,
		command_load_profile_4,
		command_load_profile_5,
		command_load_profile_6,
		command_load_profile_7,
		command_load_profile_8,
		command_load_profile_9,
		command_backup,
		command_restore,
		command_reset,
		command_cardchange,
		command_send_log;

		/**
		 * A value outside 0..16, including a negative one, gives command_none instead of throwing;
		 * for example, 17 is one past send_log.
		 */
		public static ECOMMANDS fromInt(int i) {
			return i >= 0 && i < values().length ? values()[i] : command_none;
		}
	}

	// bit 0 books (else authors), bit 1 favourites (else opened books)
	public enum ETOP100 {
		authorsOpened,
		booksOpened,
		authorsFavor,
		booksFavor;

		/**
		 * Only the low two bits are kept, so every int maps to a constant: 6 & 3 is 2, which gives
		 * authorsFavor.
		 */
		public static ETOP100 fromInt(int i) {
			return values()[i & 3];
		}

		public int getValue() {
			return ordinal();
		}
	}

	public enum DEVICE_TYPE {
		devAll0,
		devOnyxOld,
		devOnyxMono,
		devOnyxColor
	}

	// what the status bar or header shows beside the time and pages
	public enum ESTATUSINFO {
		none,
		title,
		authors,
		authorsTitle,
		fileName;

		/**
		 * A value outside 0..4, such as -1 or 5, gives none.
		 */
		public static ESTATUSINFO fromInt(int i) {
			return i >= 0 && i < values().length ? values()[i] : none;
		}
	}

	/**
	 * Surrounding spaces are trimmed. Null or non-numeric text gives def, because every exception
	 * is caught.
	 */
	public static int customStringToInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * A comma is read as a decimal point, so "1,5" gives 1.5. Null or unparseable text gives def.
	 */
	public static float customStringToFloat(String s, float def) {
		try {
			return Float.parseFloat(s.trim().replace(',', '.'));
		} catch (Exception e) {
			return def;
		}
	}

	// "2:05" (hours:minutes), or "2:05:09" with seconds
	public static String getFormattedInterval(long ms, boolean withSeconds) {
		// Hours are not wrapped into days: 90061000 ms is 90061 s, which gives "25:01", or
		// "25:01:01" with seconds.
		long sec = ms / 1000;
		if (withSeconds)
			return String.format(Locale.US, "%d:%02d:%02d", sec / 3600, (sec / 60) % 60, sec % 60);
		return String.format(Locale.US, "%d:%02d", sec / 3600, (sec / 60) % 60);
	}
}
