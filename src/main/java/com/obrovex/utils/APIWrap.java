/*
 * Small view and window helpers. changeInterfaceColor ties the system status bar to the settings
 * by taking either the menu drawable's fill or the status back colour shown.
 */
package com.obrovex.utils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.obrovex.mainApp;

// The small helpers that hide differences between API levels.
public class APIWrap {

	public static void setTooltipTextForButton(Button btn, int textId) {
		// setTooltipText exists only from API 26 (O), so older systems show no tooltip.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			btn.setTooltipText(btn.getContext().getString(textId));
	}

	// tints the field's underline with its text colour
	public static void setEditTextTint(EditText edit) {
		edit.setBackgroundTintList(ColorStateList.valueOf(edit.getCurrentTextColor()));
	}

	public static void setPopupBackgroundDrawableForSpinner(Spinner spinner, Drawable d) {
		spinner.setPopupBackgroundDrawable(d);
	}

	// The system status bar takes the menu colour, or else the colour of the app's status bar.
	public static void changeInterfaceColor(Activity activity, boolean useMenuColor) {
		if (activity == null)
			return;
		int color;
		// getColor returns the fill's ColorStateList, and its default colour is the one set in
		// getRadiusDrawableForColorsDialog.
		if (useMenuColor)
			color = mainApp.pref.getRadiusDrawable(false).getColor().getDefaultColor();
		else
			color = mainApp.pref.getStatusBackColor(false);
		// The settings colours are 0xRRGGBB, so the alpha byte is forced to opaque: 0x336699, for
		// example, becomes 0xFF336699.
		activity.getWindow().setStatusBarColor(0xFF000000 | color);
	}
}
