/*
 * Hosts the reading screen and keeps mainApp.mainActivity pointing at the live instance, so
 * commands can show dialogs. attachBaseContext applies the language and font scale from the
 * settings before onCreate runs. onCreate then picks the theme, builds a vertical column of
 * header, book view and status bar, hands the book view to mainApp.book, and places the bars as
 * the settings say. Settings are saved on every pause, and the menu passes its two items to
 * TCommands.commandSystem.
 */
package com.obrovex;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.obrovex.prefs.TPref;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.TStatusView;
import com.yuewen.alxp.R;

import java.util.Locale;

/**
 * The launcher: header, book view and status bar, top to bottom (swapped by statusReverse), and the options menu.
 */
public class TMainActivity extends Activity {
	private static final int MENU_SETTINGS = 1;
	private static final int MENU_TOP100 = 2;

	private TStatusView header = null;
	private TStatusView status = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TPref pref = mainApp.pref;
		// The theme has to be set before super.onCreate and before any view is made; otherwise the
		// views keep the default theme.
		setTheme(pref.isDarkTheme() ?
				android.R.style.Theme_Material : android.R.style.Theme_Material_Light);
		super.onCreate(savedInstanceState);
		// Set before any dialog can be requested, since TCommands.showDialog does nothing while
		// this is null.
		mainApp.mainActivity = this;
		setRequestedOrientation(pref.options.rotate_current1);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		header = new TStatusView(this, true);
		status = new TStatusView(this, false);
		View bookView = new View(this);
		root.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Height 0 with weight 1 gives the book view all the height the two bars leave.
		root.addView(bookView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(status, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		TStatusView.updateDPISize(true);
		mainApp.book.setView(bookView);
		// The layout above always starts header first; this call reorders the bars and hides them
		// as the settings say.
		visibleStatusHeader();
		mainApp.device.setBacklightLevel(null);
	}

	// appLang (a position in the language list, 0 the system's) and fontScale (percent)
	@Override
	protected void attachBaseContext(Context base) {
		Configuration c = new Configuration(base.getResources().getConfiguration());
		String[] codes = base.getResources().getStringArray(R.array.settings_common_langcode);
		int lang = mainApp.pref.intopt.appLang;
		// Index 0, or any value outside the array, keeps the system locale; appLang 3 uses
		// codes[3].
		c.setLocale(lang > 0 && lang < codes.length ? Locale.forLanguageTag(codes[lang]) : Locale.getDefault());
		// Turns the percent into a factor: 120 becomes 1.2.
		c.fontScale = mainApp.pref.intopt.fontScale / 100.0f;
		// The activity's resources then use this locale and scale. mainApp.pref has to be loaded
		// before the activity is attached.
		super.attachBaseContext(base.createConfigurationContext(c));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving on every pause keeps settings changed on this screen even if the process is
		// killed afterwards.
		mainApp.pref.save();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears only its own entry, so an instance destroyed after a newer one's onCreate leaves
		// the newer reference in place.
		if (mainApp.mainActivity == this)
			mainApp.mainActivity = null;
	}

	public TStatusView getHeader() {
		return header;
	}

	public TStatusView getStatus() {
		return status;
	}

	// statusReverse puts the status bar above the book and the header below it
	public void visibleStatusHeader() {
		// Both bars share the root built in onCreate.
		LinearLayout root = (LinearLayout) header.getParent();
		boolean reverse = mainApp.pref.options.statusReverse;
		root.removeView(header);
		root.removeView(status);
		// Removing both bars, then re-adding one at index 0 and one at the end, keeps the book
		// view between them: with statusReverse the order becomes status, book, header.
		root.addView(reverse ? status : header, 0);
		root.addView(reverse ? header : status);
		header.setVisibility(mainApp.pref.options.useHeader != 0 ? View.VISIBLE : View.GONE);
		// The status bar shows when either the status line or the progress line is on.
		status.setVisibility(mainApp.pref.options.useStatus != 0 || mainApp.pref.options.useProgress != 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.menu_settings);
		menu.add(Menu.NONE, MENU_TOP100, Menu.NONE, R.string.tooltip_command_top100);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu ids map to commands; unknown ids go to the default handler.
		switch (item.getItemId()) {
			case MENU_SETTINGS:
				mainApp.commands.commandSystem(finit.ECOMMANDS.command_settings);
				return true;
			case MENU_TOP100:
				mainApp.commands.commandSystem(finit.ECOMMANDS.command_top100);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
