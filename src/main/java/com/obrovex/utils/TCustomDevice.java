/*
 * Probes the device once, when built: maker, model and API level give the type, then sensors,
 * text-to-speech and screen brightness are checked. The results stay in public fields.
 * initWorkFolder needs mainApp.pref; it seeds the working folder with the bundled skins and fills
 * the skin and storage lists. The rest are thin services on mainApp's context and main activity.
 * For the top-100 calls, readServer blocks, and readTop100 runs it on a worker thread and hands
 * the text to the dialog on the main thread.
 */
package com.obrovex.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.obrovex.mainApp;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.obrovex.viscomp.dialogs.UnitTop100;
import com.yuewen.alxp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * What the app knows of the device it runs on (type, sensors, storage roots, the working
 * folder's skins) and the small services it asks of the system (toast, clipboard, backlight,
 * network requests to the top-100 server).
 */
public class TCustomDevice {
	private static final String TAG = "TCustomDevice";
	public static final String SKINS_DIR = "skins";

	public enum IS_DEVICE {
		standart,
		onyx
	}

	/**
	 * Held in the final eink field, and its single flag is set by the constructor from the device
	 * type.
	 */
	public static class TEinkDevice {
		public boolean isDeviceRegalSupport = false;
	}

	public finit.DEVICE_TYPE deviceType;
	public final TEinkDevice eink = new TEinkDevice();

	public boolean supportBackLight;
	public boolean supportTTS;
	public boolean supportAccelerometer;
	public boolean supportOrientation;
	public boolean supportTouch;

	// item 0 of each list stands for "none"
	public final ArrayList<String> listPath = new ArrayList<>();
	public final ArrayList<String> listSkinOne = new ArrayList<>();
	public final ArrayList<String> listSkinTwo = new ArrayList<>();

	private static final Handler uiHandler = new Handler(Looper.getMainLooper());

	public TCustomDevice() {
		Context ctx = mainApp.main_context;

		// The checks run in order. A maker other than the one checked, in any letter case, gives
		// devAll0. For that maker, API below 23 (M) gives devOnyxOld whatever the model. Newer
		// models count as colour when the name contains color in any case or ends in an upper-case
		// C.
		if (!"onyx".equalsIgnoreCase(Build.MANUFACTURER)) {
			deviceType = finit.DEVICE_TYPE.devAll0;
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			deviceType = finit.DEVICE_TYPE.devOnyxOld;
		} else if (Build.MODEL.toLowerCase(Locale.ROOT).contains("color") || Build.MODEL.endsWith("C")) {
			// colour models carry it in their model name ("...Color", "...C")
			deviceType = finit.DEVICE_TYPE.devOnyxColor;
		} else {
			deviceType = finit.DEVICE_TYPE.devOnyxMono;
		}
		// the regal refresh came with the newer firmware
		eink.isDeviceRegalSupport = deviceType == finit.DEVICE_TYPE.devOnyxMono || deviceType == finit.DEVICE_TYPE.devOnyxColor;

		// Brightness is tested with -1 as the default for a missing setting, so any stored value,
		// 0 included, counts as a backlight.
		PackageManager pm = ctx.getPackageManager();
		SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
		// Two different sources are asked: the sensor service here, and the package manager's
		// feature list for supportOrientation.
		supportAccelerometer = sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
		supportOrientation = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
		supportTouch = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
		// True when at least one installed service answers the text-to-speech engine intent.
		supportTTS = !pm.queryIntentServices(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0).isEmpty();
		// a screen light has a brightness setting
		supportBackLight = Settings.System.getInt(ctx.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1) >= 0;
	}

	public boolean isDevice(IS_DEVICE d) {
		switch (d) {
			case onyx:
				// Every type except devAll0 counts as onyx; both constants are handled, so the
				// final return only satisfies the compiler.
				return deviceType != finit.DEVICE_TYPE.devAll0;
			case standart:
				return deviceType == finit.DEVICE_TYPE.devAll0;
		}
		return false;
	}

	/**
	 * Run at every start: on a start whose counter is 0 the bundled skins are copied into the
	 * working folder, then the counter goes up; the skin and path lists are filled.
	 */
	public void initWorkFolder() {
		File skins = new File(mainApp.getWorkDir(), SKINS_DIR);
		// startCount lives in intopt, so the increment lasts only if the settings are saved
		// afterwards. While it stays 0, every start copies again, overwriting skins of the same
		// names.
		if (mainApp.pref.intopt.startCount == 0)
			copyAssets(SKINS_DIR, skins);
		mainApp.pref.intopt.startCount++;

		listSkinOne.clear();
		listSkinTwo.clear();
		listSkinOne.add(mainApp.globalRes.getString(R.string.device_no_skin));
		listSkinTwo.add(mainApp.globalRes.getString(R.string.device_no_skin));
		// list() gives null when the folder is missing or unreadable, which leaves only the none
		// entries.
		String[] names = skins.list();
		if (names != null) {
			// Sorting by name keeps the lists in the same order on every start.
			Arrays.sort(names);
			for (String s : names) {
				if (!new File(skins, s).isFile())
					continue;
				// A name with neither marker goes into both lists. A name such as a_OnePage.png
				// lands only in listSkinOne, and one with _TwoPages only in listSkinTwo.
				if (!s.contains("_TwoPages"))
					listSkinOne.add(s);
				if (!s.contains("_OnePage"))
					listSkinTwo.add(s);
			}
		}

		listPath.clear();
		listPath.add(mainApp.globalRes.getString(R.string.device_no_path));
		// One directory per storage volume. Entries are null for volumes not available, and these
		// are skipped.
		File[] dirs = mainApp.main_context.getExternalFilesDirs(null);
		if (dirs != null) {
			for (File f : dirs) {
				if (f == null)
					continue;
				// the storage root is what stands before the app's own folder
				String s = f.getAbsolutePath();
				// Example: /storage/emulated/0/Android/data/ followed by the app's folder gives
				// /storage/emulated/0. A path without the marker, or with it at index 0, is kept
				// whole.
				int i = s.indexOf("/Android/data/");
				listPath.add(i > 0 ? s.substring(0, i) : s);
			}
		}
	}

	private void copyAssets(String from, File to) {
		// Copies only the top level of the asset folder. The first IOException stops the remaining
		// copies and is logged.
		AssetManager am = mainApp.main_context.getAssets();
		to.mkdirs();
		try {
			String[] names = am.list(from);
			if (names == null)
				return;
			byte[] buf = new byte[8192];
			for (String s : names) {
				try (InputStream in = am.open(from + '/' + s); OutputStream out = new FileOutputStream(new File(to, s))) {
					int n;
					while ((n = in.read(buf)) > 0)
						out.write(buf, 0, n);
				}
			}
		} catch (IOException e) {
			MainLog.logMessage(TAG, "copy " + from + ": " + e, true);
		}
	}

	public boolean copyTextToClipboard(String text) {
		try {
			ClipboardManager cm = (ClipboardManager) mainApp.main_context.getSystemService(Context.CLIPBOARD_SERVICE);
			// The clip has a null label. Any failure, including a missing clipboard service, is
			// logged and returns false.
			cm.setPrimaryClip(ClipData.newPlainText(null, text));
			return true;
		} catch (Exception e) {
			MainLog.logMessage(TAG, "clipboard: " + e, true);
			return false;
		}
	}

	public void showToast(Context context, int id) {
		Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
	}

	public void repaintStatus() {
		// Does nothing before the main activity exists; otherwise invalidate has the header and
		// status views draw again.
		if (mainApp.mainActivity == null)
			return;
		mainApp.mainActivity.getHeader().invalidate();
		mainApp.mainActivity.getStatus().invalidate();
	}

	public void recreateActivity() {
		if (mainApp.mainActivity != null)
			mainApp.mainActivity.recreate();
	}

	/**
	 * Sets the window's brightness: level in percent, null for the level in the settings; with
	 * automatic backlight the system's brightness.
	 */
	public void setBacklightLevel(Integer level) {
		if (mainApp.mainActivity == null)
			return;
		// A null level takes screen.backlightLevel. Whatever the level, it is ignored while
		// automatic backlight is on.
		if (level == null)
			level = mainApp.pref.screen.backlightLevel;
		Window w = mainApp.mainActivity.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		// BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system. Otherwise the percent is
		// clamped to 1..100 and scaled to 0..1: 50 gives 0.5, 0 or less gives 0.01, and 150 gives
		// 1.0.
		lp.screenBrightness = mainApp.pref.getAutoBacklight() ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE :
				Math.max(1, Math.min(100, level)) / 100.0f;
		w.setAttributes(lp);
	}

	public String getDeviceInfo() {
		return "Model: " + Build.MODEL + " (" + Build.DEVICE + "), Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
	}

	public String getDeviceBrand() {
		return "Brand: " + Build.MANUFACTURER + " / " + Build.BRAND;
	}

	public String getDPScreenSize() {
		DisplayMetrics dm = mainApp.globalRes.getDisplayMetrics();
		// Dividing by density gives dp, truncated, so 1080 px at density 2.75 gives 392 dp.
		return String.format(Locale.US, "Screen: %dx%d px, %dx%d dp, %d dpi", dm.widthPixels, dm.heightPixels,
				(int) (dm.widthPixels / dm.density), (int) (dm.heightPixels / dm.density), dm.densityDpi);
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) mainApp.main_context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network both count as offline.
		NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
		return ni != null && ni.isConnected();
	}

	/**
	 * A GET of request (path and query) on the top-100 server of the settings; the reply's text,
	 * or null when the request failed. Blocks: call it off the main thread.
	 */
	public String readServer(String request) {
		HttpURLConnection c = null;
		try {
			// Scheme, server setting and request are joined with no separator added, so request
			// must start with '/', as the one built in readTop100 does.
			URL url = new URL((mainApp.pref.intopt.networkUseHttps ? "https://" : "http://") + mainApp.pref.intopt.top100Server + request);
			c = (HttpURLConnection) url.openConnection();
			// Ten seconds to connect and twenty for each read. A timeout is an IOException and
			// ends in null.
			c.setConnectTimeout(10000);
			c.setReadTimeout(20000);
			// getResponseCode performs the request. Any final status other than 200 is logged and
			// gives null.
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
				MainLog.logMessage(TAG, url + ": " + c.getResponseCode(), true);
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = c.getInputStream()) {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
			}
			// The body is read whole into memory and decoded as UTF-8, whatever charset the server
			// states.
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			MainLog.logMessage(TAG, request + ": " + e, true);
			return null;
		} finally {
			// disconnect runs on every path, including the early returns and errors.
			if (c != null)
				c.disconnect();
		}
	}

	/**
	 * False, and no request, without a network. Else the ranking is asked for in the background
	 * and its text (or the network error, as the only line) goes to the shown UnitTop100.
	 */
	public boolean readTop100(finit.ETOP100 type) {
		if (!isNetworkAvailable())
			return false;

		// The query carries the value that type.getValue() returns.
		final String request = "/top100?type=" + type.getValue();
		// Each call starts a thread of its own, so the blocking readServer never runs on the main
		// thread.
		new Thread(() -> {
			String s = readServer(request);
			// On failure, the network error text plus a newline takes the place of the reply.
			final String res = s != null ? s : mainApp.globalRes.getString(R.string.error_message_network) + '\n';
			// on the main thread the dialog that asked is shown by now
			uiHandler.post(() -> {
				// The result goes only to the dialog shown when the reply arrives, and only if it
				// is a UnitTop100. Otherwise the text is dropped.
				TBaseDialog d = mainApp.getBaseDialog();
				if (d instanceof UnitTop100)
					((UnitTop100) d).setResult(res);
			});
		}).start();
		return true;
	}
}
