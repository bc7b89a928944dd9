/*
 * Saves the open book's cover as a PNG in a fixed folder of external storage, for the device to
 * show while it sleeps. Nothing is written unless cover data exists and decodes.
 */
package com.obrovex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.obrovex.engbook.forpublic.AlBookProperties;
import com.obrovex.mainApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What the app does for an Onyx device beyond its library sync.
 */
public class OnyxUtils {
	private static final String TAG = "OnyxUtils";

	// the picture the device shows while it sleeps
	public static File getScreenSaverFile() {
		return new File(Environment.getExternalStorageDirectory(), "screensaver/cover.png");
	}

	/**
	 * Writes the open book's cover as the screensaver; with no book open, or a book without a
	 * readable cover, there is nothing to write.
	 */
	public static void setScreenSaver() {
		// mainApp.book and its bookInfo must exist, since only properties and its cover data are
		// checked for null.
		AlBookProperties p = mainApp.book.bookInfo.properties;
		if (p == null || p.coverImageData == null)
			return;
		// decodeByteArray returns null for bytes it cannot decode, which ends the method without
		// writing a file.
		Bitmap b = BitmapFactory.decodeByteArray(p.coverImageData, 0, p.coverImageData.length);
		if (b == null)
			return;
		File f = getScreenSaverFile();
		// The result of mkdirs is not checked, so a missing folder shows up as the IOException
		// below.
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			// The quality value is ignored for PNG, which is lossless.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			MainLog.logMessage(TAG, "screensaver: " + e, true);
		}
	}
}
