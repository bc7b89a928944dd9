/*
 * Subclasses call initAll with their layout to get the Dialog and the menu colours. onStart
 * registers the dialog with mainApp and applies the cancel and keyboard flags. onDismiss closes
 * the dialogs held in firstPopup and secondaryDialog, unregisters this dialog, saves the settings,
 * and runs whatever restart or reload resultAfterClose asks for. The colour helpers walk a view
 * tree and give buttons, edit fields and text views the theme colours, using grey for disabled
 * views.
 */
package com.obrovex.viscomp.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obrovex.mainApp;
import com.obrovex.utils.MainLog;

/**
 * Base of the app's dialogs: builds the Dialog around the inflated layout, colours it from the
 * theme in the settings, and on close saves the settings and acts on resultAfterClose.
 */
public abstract class TBaseDialog extends DialogFragment {

	public enum TYPE_DIALOG {
		settings,
		top100
	}

	public enum SETTINGS_RESULT {
		none,
		restartapp,
		reloadbook,
		reloadcss
	}

	public enum TextViewType {
		small,
		medium,
		big
	}

	/**
	 * This is set before closing. onDismiss acts on it once and then puts it back to none.
	 */
	public SETTINGS_RESULT resultAfterClose = SETTINGS_RESULT.none;

	protected View customView = null;
	/**
	 * Read in onStart, so it must be set before the dialog starts.
	 */
	protected boolean canClose = true;
	protected boolean dialogMayUseKeyboard = true;
	public Dialog firstPopup = null;
	public Dialog secondaryDialog = null;
	protected View.OnTouchListener spinnerTouch = null;
	protected BaseGridView mGrid = null;
	protected int contextGridMenuItem = -1;

	public int menuTextColor;
	public int menuTextColorLight;
	public int menuDisableColor;
	public int menuAccentColor;
	public int menuEditHighlightColor;

	protected final View.OnClickListener clickClose = v -> close();

	public abstract TYPE_DIALOG getTypeDialog();

	public abstract String getTagDialog();

	public TBaseDialog getThisDialog() {
		return this;
	}

	/**
	 * Until this runs, the menu colours are 0, which is fully transparent, so the colour helpers
	 * must not be used before it.
	 */
	protected Dialog initAll(int layout) {
		boolean dark = mainApp.pref.isDarkTheme();
		menuTextColor = dark ? 0xFFE8E8E8 : 0xFF202020;
		menuTextColorLight = dark ? 0xFFB0B0B0 : 0xFF606060;
		menuDisableColor = dark ? 0xFF707070 : 0xFFA8A8A8;
		menuAccentColor = dark ? 0xFF90CAF9 : 0xFF1565C0;
		// The highlight is the accent colour with partial alpha: 0x60 in the dark theme and 0x40
		// in the light one.
		menuEditHighlightColor = dark ? 0x6090CAF9 : 0x401565C0;

		Context ctx = getActivity();
		customView = LayoutInflater.from(ctx).inflate(layout, null);
		customView.setBackground(mainApp.pref.getRadiusDrawable(false));

		Dialog d = new Dialog(ctx);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(customView);
		// Touches outside do not close the dialog, so only Back (when cancelable) or close()
		// dismisses it.
		d.setCanceledOnTouchOutside(false);
		return d;
	}

	@Override
	public void onStart() {
		super.onStart();
		mainApp.setBaseDialog(this);
		setCancelable(canClose);
		// The keyboard is forced hidden only when the subclass clears dialogMayUseKeyboard.
		if (!dialogMayUseKeyboard && getDialog() != null)
			getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public void close() {
		dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (firstPopup != null)
			firstPopup.dismiss();
		if (secondaryDialog != null)
			secondaryDialog.dismiss();
		// This clears the registration only if this dialog is still the one registered, so a newer
		// dialog's registration survives.
		if (mainApp.getBaseDialog() == this)
			mainApp.setBaseDialog(null);

		// The settings are saved on every dismissal, before any reload, whatever resultAfterClose
		// holds; none matches no case and does nothing.
		mainApp.pref.save();
		switch (resultAfterClose) {
			case restartapp:
				mainApp.appInstance.restartApp();
				break;
			case reloadbook:
				mainApp.book.reloadBook();
				break;
			case reloadcss:
				mainApp.book.reloadCSS();
				break;
		}
		resultAfterClose = SETTINGS_RESULT.none;
	}

	public void setTextFieldProperty(TextView v, TextViewType tp) {
		if (v == null)
			return;
		switch (tp) {
			case small: v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14); break;
			case medium: v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); break;
			case big: v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); break;
		}
	}

	public void setColorForView(View v) {
		// Button and EditText are tested before TextView because both extend it, and the more
		// specific colours must win.
		if (v instanceof Button) {
			((Button) v).setTextColor(v.isEnabled() ? menuAccentColor : menuDisableColor);
		} else if (v instanceof EditText) {
			((EditText) v).setTextColor(menuTextColor);
			((EditText) v).setHighlightColor(menuEditHighlightColor);
		} else if (v instanceof TextView) {
			((TextView) v).setTextColor(v.isEnabled() ? menuTextColor : menuDisableColor);
		}
	}

	/**
	 * The recursion colours leaf views only; the groups themselves keep their colours.
	 */
	public void setColorForViewGroup(ViewGroup v) {
		if (v == null)
			return;
		for (int i = 0; i < v.getChildCount(); i++) {
			View c = v.getChildAt(i);
			if (c instanceof ViewGroup)
				setColorForViewGroup((ViewGroup) c);
			else
				setColorForView(c);
		}
	}

	// With onlyLogcat false the message also goes to the log file.
	public void log(String s, boolean onlyLogcat) {
		if (onlyLogcat)
			Log.d(getTagDialog(), s);
		else
			MainLog.logMessage(getTagDialog(), s, false);
	}

	/**
	 * Gives the manifest version name, or "" when the package lookup fails.
	 */
	public static String getApplicationVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
