/*
 * Each menu popup inflates its layout, wraps it in an untitled Dialog with a transparent window,
 * wires every numerically tagged view, and places the window under the anchor's screen position.
 * The other three helpers show AlertDialogs. One stores a single accelerometer reading in
 * pref.intopt.motionNeutral, one echoes key codes, and one fetches the server version on a worker
 * thread and posts the text back through a main-looper Handler. Each returns the shown Dialog, or
 * null when there is no accelerometer. Of the grid parameters, only the context menu's is used.
 */
package com.obrovex.viscomp.dialogs.popups;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.obrovex.mainApp;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.dialogs.BaseGridView;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.yuewen.alxp.R;

import java.util.Locale;

/**
 * The small popups of the dialogs. A menu popup is built from a layout whose item views carry
 * their id as android:tag; the listener says which items show enabled, checked or not at all,
 * and a click on an item closes the popup and calls the listener back.
 */
public class PopupDialogCollection {
	/**
	 * Bound to the main looper, so a Runnable posted from the version thread runs on the UI
	 * thread.
	 */
	private static final Handler uiHandler = new Handler(Looper.getMainLooper());

	private interface ItemSetup {
		void setup(View item, int id);
	}

	// every view below v whose tag is a number is an item
	private static void forEachItem(View v, ItemSetup s) {
		// A tag that parses to a number of 0 or more marks an item, and that item's children are
		// not searched. A tag like "x" parses to -1, and the walk continues into the children.
		if (v.getTag() instanceof String) {
			int id = finit.customStringToInt((String) v.getTag(), -1);
			if (id >= 0) {
				s.setup(v, id);
				return;
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				forEachItem(g.getChildAt(i), s);
		}
	}

	private static Dialog newPopup(TBaseDialog parent, View content) {
		Dialog d = new Dialog(parent.getActivity());
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		content.setBackground(mainApp.pref.getRadiusDrawable(false));
		d.setContentView(content);
		d.setCanceledOnTouchOutside(true);
		// The window itself is transparent, so only the rounded background drawable shows.
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return d;
	}

	// shown below the anchor
	private static Dialog showAt(Dialog d, View anchor) {
		int[] loc = new int[2];
		anchor.getLocationOnScreen(loc);
		Window w = d.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.gravity = Gravity.TOP | Gravity.START;
		lp.x = loc[0];
		// The popup's top-left corner sits directly under the anchor. For example, an anchor at
		// (40, 300) that is 48 high gives x 40 and y 348.
		lp.y = loc[1] + anchor.getHeight();
		w.setAttributes(lp);
		d.show();
		return d;
	}

	public static Dialog contextMenuForGrid(final TBaseDialog parent, final BaseGridView grid, View anchor, int layout,
											final IPopupContextMenu listener, final Object obj) {
		View content = LayoutInflater.from(parent.getActivity()).inflate(layout, null);
		final Dialog d = newPopup(parent, content);
		forEachItem(content, (item, id) -> {
			item.setEnabled(listener.isContextMenuEnabledItem(obj, id));
			parent.setColorForView(item);
			// The popup is dismissed before the listener runs, for every item.
			item.setOnClickListener(v -> {
				d.dismiss();
				listener.onContextMenuItemSelected(obj, id);
			});
		});
		// Runs on any dismissal, whether from an item click or an outside touch, so the grid's
		// touched row never stays set.
		d.setOnDismissListener(di -> grid.setTouchX(-1));
		return showAt(d, anchor);
	}

	public static Dialog optionsMenu(final TBaseDialog parent, View anchor, int layout, final IPopupOptionsMenu listener) {
		View content = LayoutInflater.from(parent.getActivity()).inflate(layout, null);
		final Dialog d = newPopup(parent, content);
		forEachItem(content, (item, id) -> {
			boolean enabled = listener.isOptionsMenuEnabledItem(id);
			// An item is hidden only when it is disabled and the listener asks to hide it; a
			// hidden item still gets its click listener.
			if (!enabled && listener.isOptionsHideDisabledItem(id))
				item.setVisibility(View.GONE);
			item.setEnabled(enabled);
			if (item instanceof CompoundButton)
				((CompoundButton) item).setChecked(listener.isOptionsMenuCheckedItem(id));
			parent.setColorForView(item);
			item.setOnClickListener(v -> {
				d.dismiss();
				// A CompoundButton has already toggled by the time its click listener runs, so its
				// new state is passed; any other view passes false.
				listener.onOptionsMenuItemSelected(id, v instanceof CompoundButton && ((CompoundButton) v).isChecked());
			});
		});
		return showAt(d, anchor);
	}

	/**
	 * Reads the accelerometer once and keeps the reading as the neutral position of the motion
	 * control. Null, with a message, on a device without an accelerometer.
	 */
	public static Dialog calibrateMotionSensor(TBaseDialog parent, BaseGridView grid) {
		final Context ctx = parent.getActivity();
		final SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
		// A missing sensor service and a missing accelerometer both give the toast and a null
		// result.
		final Sensor sensor = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			mainApp.device.showToast(ctx, R.string.device_no_accelerometer);
			return null;
		}

		final AlertDialog d = new AlertDialog.Builder(ctx)
				.setTitle(R.string.device_calibrate_title)
				.setMessage(R.string.device_calibrate_wait)
				.setPositiveButton(android.R.string.ok, null)
				.create();
		final SensorEventListener l = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				// The listener unregisters on the first event, so only one reading is kept.
				sm.unregisterListener(this);
				float[] v = event.values;
				// Only the first three values, the x, y and z axes, are copied into a new array.
				mainApp.pref.intopt.motionNeutral = new float[] {v[0], v[1], v[2]};
				d.setMessage(String.format(Locale.US, ctx.getString(R.string.device_calibrate_done), v[0], v[1], v[2]));
			}

			@Override
			public void onAccuracyChanged(Sensor s, int accuracy) {
			}
		};
		// This also covers a dialog that is closed before any reading arrives.
		d.setOnDismissListener(di -> sm.unregisterListener(l));
		sm.registerListener(l, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		d.show();
		return d;
	}

	/**
	 * Shows the code of each key pressed while it is open; Back shows its code and closes it.
	 */
	public static Dialog showScanButtonDialog(TBaseDialog parent, BaseGridView grid) {
		final AlertDialog d = new AlertDialog.Builder(parent.getActivity())
				.setTitle(R.string.device_scan_title)
				.setMessage(R.string.device_scan_press)
				.create();
		// The message changes only on key down. Every key except Back is consumed, so the dialog
		// stays open; Back passes through, and the default handling closes the dialog after its
		// code has been shown.
		d.setOnKeyListener((di, keyCode, event) -> {
			if (event.getAction() == KeyEvent.ACTION_DOWN)
				d.setMessage(Integer.toString(keyCode));
			return keyCode != KeyEvent.KEYCODE_BACK;
		});
		d.show();
		return d;
	}

	/**
	 * Asks the server for the version it offers and shows it beside this one.
	 */
	public static Dialog checkVersion(TBaseDialog parent, BaseGridView grid) {
		final Resources res = parent.getActivity().getResources();
		final String mine = res.getString(R.string.device_version_this, TBaseDialog.getApplicationVersion(parent.getActivity()));
		final AlertDialog d = new AlertDialog.Builder(parent.getActivity())
				.setTitle(R.string.device_version_title)
				.setMessage(mine + "\n" + res.getString(R.string.message_please_wait))
				.setPositiveButton(android.R.string.ok, null)
				.create();
		// With no network, the error replaces the waiting text before the dialog shows, and no
		// thread starts.
		if (!mainApp.device.isNetworkAvailable()) {
			d.setMessage(mine + "\n" + res.getString(R.string.error_message_network));
		} else {
			new Thread(() -> {
				// A null reply from readServer is shown as the network error message.
				String v = mainApp.device.readServer("/version");
				final String s = mine + "\n" + (v != null ? res.getString(R.string.device_version_server, v.trim()) :
						res.getString(R.string.error_message_network));
				// The dialog is updated through the main-looper handler, never from the worker
				// thread.
				uiHandler.post(() -> d.setMessage(s));
			}).start();
		}
		d.show();
		return d;
	}
}
