/*
 * Application subclass that holds the app's shared objects in static fields. onCreate captures the
 * context and resources, loads the preferences, then createParts builds the device, book, commands
 * and library base; restartApp rebuilds those parts after saving the preferences.
 */
package com.obrovex;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.obrovex.prefs.TPref;
import com.obrovex.utils.TCustomDevice;
import com.obrovex.viscomp.TBook;
import com.obrovex.viscomp.dialogs.TBaseDialog;

import java.io.File;

public class mainApp extends Application {
	public static mainApp appInstance = null;
	public static Context main_context = null;
	public static Resources globalRes = null;
	public static float dpiMultiplier = 1.0f;

	public static TPref pref = null;
	public static TCustomDevice device = null;
	public static TBook book = null;
	public static TCommands commands = null;
	public static TLibraryBase base = null;
	public static TMainActivity mainActivity = null;

	// the top-level dialog now shown; TBaseDialog sets and clears it
	static TBaseDialog baseDialog = null;

	@Override
	public void onCreate() {
		super.onCreate();
		appInstance = this;
		main_context = getApplicationContext();
		globalRes = getResources();
		// density scales dp to pixels, for example 1.5 on a 240 dpi screen.
		dpiMultiplier = globalRes.getDisplayMetrics().density;

		pref = new TPref();
		// Preferences load before createParts, since getWorkDir reads pref.intopt.storageIndex.
		pref.load();
		createParts();
	}

	private void createParts() {
		device = new TCustomDevice();
		device.initWorkFolder();
		book = new TBook();
		commands = new TCommands();
		base = new TLibraryBase();
		base.startScan();
	}

	public static TBaseDialog getBaseDialog() {
		return baseDialog;
	}

	public static void setBaseDialog(TBaseDialog d) {
		baseDialog = d;
	}

	// The next start copies the bundled files into the working folder again.
	public void resetCountStart() {
		pref.intopt.startCount = 0;
	}

	// Saves the settings, builds the app's parts anew from them and recreates the activity.
	public void restartApp() {
		pref.save();
		// pref is kept; only the parts built by createParts are replaced.
		createParts();
		pref.tempProfile.updateState(true);
		if (mainActivity != null)
			mainActivity.recreate();
	}

	public static File getWorkDir() {
		File[] roots = main_context.getExternalFilesDirs(null);
		int n = pref.intopt.storageIndex;
		// A negative index, one past the available roots, or a null entry for an unmounted volume
		// falls back to internal storage.
		File f = roots != null && n >= 0 && n < roots.length ? roots[n] : null;
		if (f == null)
			f = main_context.getFilesDir();
		// The result of mkdirs is ignored, so a folder that already exists is fine.
		f.mkdirs();
		return f;
	}
}
