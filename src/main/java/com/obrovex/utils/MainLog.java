/*
 * Sends every message to logcat and appends it, with a timestamp, to log.txt in the working
 * folder. The file step is skipped until both mainApp.main_context and mainApp.pref are set.
 */
package com.obrovex.utils;

import android.util.Log;

import com.obrovex.mainApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: every message goes to logcat and, once the settings exist, to log.txt in the
 * working folder.
 */
public class MainLog {
	public static final String LOG_FILE = "log.txt";

	public static File getLogFile() {
		return new File(mainApp.getWorkDir(), LOG_FILE);
	}

	public static void logMessage(String tag, String text, boolean isError) {
		if (isError)
			Log.e(tag, text);
		else
			Log.i(tag, text);

		// the working folder is known only after the settings are loaded
		if (mainApp.main_context == null || mainApp.pref == null)
			return;

		// Locking on the class keeps lines from different threads, such as the network thread of
		// TCustomDevice, from interleaving. The file opens in append mode and closes after each
		// message.
		synchronized (MainLog.class) {
			try (FileWriter w = new FileWriter(getLogFile(), true)) {
				// %<tT reuses the same Date for the time that %tF used for the date. Locale.US
				// keeps the digits ASCII.
				w.write(String.format(Locale.US, "%tF %<tT %s %s: %s\n", new Date(), isError ? "E" : "I", tag, text));
			} catch (IOException e) {
				Log.e("MainLog", e.toString());
			}
		}
	}
}
