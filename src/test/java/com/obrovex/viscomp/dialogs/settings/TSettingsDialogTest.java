/*
 * Drives TSettingsDialog as the main activity's options menu opens it and checks that its rows
 * read and write the preferences. Rows are found in the adapter by title or OPTIONS_TYPE and
 * scrolled into view before their views are used, because the list only holds views for shown
 * rows. A folder row opens on click and the cancel button goes up one level. walk() visits the
 * whole tree, while each other test opens one folder, touches a switch, spinner, edit field or
 * button, and reads the matching field of mainApp.pref.
 */
package com.obrovex.viscomp.dialogs.settings;

import static com.obrovex.viscomp.dialogs.settings.TBaseSettingDialog.OPTIONS_TYPE.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import com.obrovex.TMainActivity;
import com.obrovex.mainApp;
import com.obrovex.prefs.TInternalOptions;
import com.yuewen.alxp.R;
import java.util.EnumSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class TSettingsDialogTest {
	private TSettingsDialog dlg;
	private ListView list;

	@Before
	public void open() {
		// Each test builds a new activity and opens the settings from its menu.
		dlg = openFromMenu(Robolectric.buildActivity(TMainActivity.class).setup().get());
		list = dlg.getDialog().findViewById(R.id.listview1);
	}

	// the settings as the activity's menu opens them
	static TSettingsDialog openFromMenu(TMainActivity a) {
		// The first menu item opens the settings; the pending transaction is run and the looper
		// drained so that getBaseDialog returns the new dialog.
		Menu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		a.onOptionsItemSelected(menu.getItem(0));
		a.getFragmentManager().executePendingTransactions();
		idle();
		return (TSettingsDialog) mainApp.getBaseDialog();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// the shown row at position p, scrolled into view
	private ViewGroup rowAt(int p) {
		list.setSelection(p);
		idle();
		// List children only cover the shown rows, so the child index is the position minus the
		// first visible position.
		return (ViewGroup) list.getChildAt(p - list.getFirstVisiblePosition());
	}

	/**
	 * Matches the title resource id; the failure message names the title's text.
	 */
	private int positionOf(int title) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (((ListSettingsBaseType) list.getAdapter().getItem(i)).title == title)
				return i;
		throw new AssertionError("no row " + dlg.getString(title));
	}

	/**
	 * Each title must name a row in the folder the previous title opened.
	 */
	private void openFolder(int... path) {
		for (int title : path) {
			rowAt(positionOf(title)).performClick();
			idle();
		}
	}

	private ViewGroup row(TBaseSettingDialog.OPTIONS_TYPE t) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (((ListSettingsBaseType) list.getAdapter().getItem(i)).type == t)
				return rowAt(i);
		throw new AssertionError("no row " + t);
	}

	private static void select(Spinner sp, int pos) {
		sp.setSelection(pos);
		idle();
	}

	// opens every folder and binds every row in it, noting the options seen
	private void walk(Set<TBaseSettingDialog.OPTIONS_TYPE> seen) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ListSettingsBaseType r = (ListSettingsBaseType) list.getAdapter().getItem(i);
			ViewGroup v = rowAt(i);
			// After recursing into a folder, cancel returns to the parent list, so the loop
			// carries on with the same adapter and indices.
			if (r.kind == ListSettingsBaseType.OPTIONS_SHORT.tDir) {
				v.performClick();
				idle();
				walk(seen);
				dlg.getDialog().findViewById(R.id.buttonCancel).performClick();
				idle();
			} else {
				seen.add(r.type);
				// the stored value of an integer row lies within the row's range
				int val = dlg.getCurrentInteger(r.type);
				if (r.kind == ListSettingsBaseType.OPTIONS_SHORT.tInt)
					assertTrue(r.type + " " + val, val >= r.min && val <= r.max);
			}
		}
	}

	@Test
	public void everyFolderOpensAndEveryOptionHasARow() {
		Set<TBaseSettingDialog.OPTIONS_TYPE> seen = EnumSet.noneOf(TBaseSettingDialog.OPTIONS_TYPE.class);
		walk(seen);
		Set<TBaseSettingDialog.OPTIONS_TYPE> all = EnumSet.allOf(TBaseSettingDialog.OPTIONS_TYPE.class);
		// These two options are expected never to get a row.
		all.removeAll(EnumSet.of(action_profiles_default, bool_usenightfilter));
		assertEquals(all, seen);
	}

	@Test
	public void switchAndListRowsStoreWhatIsTouched() {
		openFolder(R.string.opt_dir_page);
		boolean was = mainApp.pref.profile.prf.justify;
		((Switch) row(bool_page_jusify).findViewById(R.id.switch1)).performClick();
		assertEquals(!was, mainApp.pref.profile.prf.justify);

		Spinner sp = row(list_page_pagesize).findViewById(R.id.spinner1);
		int[] vals = mainApp.globalRes.getIntArray(R.array.settings_pages_pagesizeint);
		// The next position wraps to 0 after the last entry.
		int p = (sp.getSelectedItemPosition() + 1) % vals.length;
		select(sp, p);
		assertEquals(vals[p], mainApp.pref.options.pageSize);
	}

	@Test
	public void integerRowsClampAndHalveTheirStep() {
		openFolder(R.string.opt_dir_page);
		((EditText) row(int_page_top).findViewById(R.id.edit1)).setText("999");
		// 999 is stored as 200, the top of the row's range.
		assertEquals(200, mainApp.pref.profile.prf.margins.marginTop);

		dlg.getDialog().findViewById(R.id.buttonCancel).performClick();
		idle();
		openFolder(R.string.opt_dir_iface);
		ViewGroup r = row(int_common_animationtime);
		((EditText) r.findViewById(R.id.edit1)).setText("2990");
		r.findViewById(R.id.buttonInc).performClick();
		// step 100 halves to 6, the largest that stays within 3000
		assertEquals(2996, mainApp.pref.animation.time);
		// Decreasing from 2996 subtracts the full step of 100, giving 2896.
		r.findViewById(R.id.buttonDec).performClick();
		assertEquals(2896, mainApp.pref.animation.time);

		// the custom font sizes step by 10, as their siblings do
		dlg.getDialog().findViewById(R.id.buttonCancel).performClick();
		idle();
		openFolder(R.string.opt_dir_font, R.string.opt_dir_fc1);
		int size = dlg.getCurrentInteger(int_font_custom1size);
		row(int_font_custom1size).findViewById(R.id.buttonInc).performClick();
		assertEquals(size + 10, dlg.getCurrentInteger(int_font_custom1size));
	}

	@Test
	public void floatAndColorRows() {
		openFolder(R.string.opt_dir_font);
		float size = mainApp.pref.getActiveProfileFont().font_sizes[0];
		row(float_textsize).findViewById(R.id.buttonInc).performClick();
		// One increase adds fontChangeStep1, with the size capped at 96.
		assertEquals(Math.min(96f, size + mainApp.pref.options.fontChangeStep1), mainApp.pref.getActiveProfileFont().font_sizes[0], 0.001f);

		dlg.getDialog().findViewById(R.id.buttonCancel).performClick();
		idle();
		openFolder(R.string.opt_dir_color);
		ViewGroup r = row(color_text);
		EditText e = r.findViewById(R.id.edit1);
		e.setText("123456");
		// The mask ignores the alpha byte, which the row leaves to the stored color.
		assertEquals(0x123456, mainApp.pref.getTextColor() & 0xFFFFFF);
		// a character that is no hex digit, typed before the digits, is dropped and the digits stay
		e.setText("12345");
		e.getText().insert(0, "g");
		assertEquals("12345", e.getText().toString());
		assertEquals(0x12345, mainApp.pref.getTextColor() & 0xFFFFFF);
		// button1 opens the dialog's secondary dialog.
		r.findViewById(R.id.button1).performClick();
		assertTrue(dlg.secondaryDialog.isShowing());
	}

	@Test
	public void fontSkinAndPathRows() {
		openFolder(R.string.opt_dir_font, R.string.opt_dir_ftext);
		Spinner sp = row(fonts_text).findViewById(R.id.spinner1);
		int p = (sp.getSelectedItemPosition() + 1) % mainApp.book.listFont.size();
		select(sp, p);
		assertEquals(mainApp.book.listFont.get(p), mainApp.pref.getActiveProfileFont().font_names[0]);

		dlg.getDialog().findViewById(R.id.buttonCancel).performClick();
		// Two cancels lead back to the root, since the font row sat two folders deep.
		dlg.getDialog().findViewById(R.id.buttonCancel).performClick();
		idle();
		openFolder(R.string.opt_dir_color);
		select((Spinner) row(skin_one).findViewById(R.id.spinner1), 1);
		assertEquals(mainApp.device.listSkinOne.get(1), mainApp.pref.getSkinOnePage());

		dlg.getDialog().findViewById(R.id.buttonCancel).performClick();
		idle();
		openFolder(R.string.opt_dir_lib);
		select((Spinner) row(path_librarycustompath).findViewById(R.id.spinner1), 1);
		assertEquals(mainApp.device.listPath.get(1), mainApp.pref.options.libraryCustomPath);
	}

	@Test
	public void stringRowsAndPasswordLabel() {
		openFolder(R.string.opt_dir_sync);
		((EditText) row(string_sync_webdavaddr).findViewById(R.id.value1)).setText(" dav.local ");
		assertEquals("dav.local", mainApp.pref.intopt.syncWebDAVAddr1);

		// the password is masked until five quick taps on the label
		ViewGroup r = row(string_sync_webdavpass);
		EditText pass = r.findViewById(R.id.value1);
		assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
		// Five taps in a row on the label switch the field to a visible password.
		for (int i = 0; i < 5; i++)
			r.findViewById(R.id.label1).performClick();
		assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.getInputType() & InputType.TYPE_MASK_VARIATION);
		assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
	}

	@Test
	public void actionListActionAndTextRows() {
		openFolder(R.string.opt_dir_prof);
		ViewGroup r = row(profiles_save);
		Button b = r.findViewById(R.id.buttonAction);
		assertEquals(dlg.getString(R.string.font_icon_save), b.getText().toString());
		select((Spinner) r.findViewById(R.id.spinner1), 2);
		// Spinner position 2 stores profile_save 3, so positions run one below slot numbers; the
		// button then saves into that slot.
		assertEquals(3, mainApp.pref.tempProfile.profile_save);
		b.performClick();
		assertNotNull(mainApp.pref.profileExists(TInternalOptions.PROFILE_NUMS.fromInt(3)));

		dlg.getDialog().findViewById(R.id.buttonCancel).performClick();
		idle();
		openFolder(R.string.opt_dir_serv);
		assertEquals(dlg.getString(R.string.font_icon_attach_email),
				((Button) row(action_sendlog).findViewById(R.id.buttonAction)).getText().toString());

		dlg.getDialog().findViewById(R.id.buttonCancel).performClick();
		idle();
		openFolder(R.string.opt_dir_about);
		assertTrue(((TextView) row(text_about).findViewById(R.id.label1)).getText().toString().contains("Memory:"));
	}

	@Test
	public void searchFindsRowByWordAndBackReturns() {
		int rootCount = list.getAdapter().getCount();
		dlg.getDialog().findViewById(R.id.buttonSearch).performClick();
		idle();
		// The search question is an AlertDialog kept in secondaryDialog; its edit field is found
		// by walking the window's views.
		AlertDialog ask = (AlertDialog) dlg.secondaryDialog;
		EditText e = (EditText) findEdit(ask.getWindow().getDecorView());
		e.setText("margin");
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		ViewGroup r = row(int_page_top);
		assertEquals(dlg.getString(R.string.opt_int_page_top), ((TextView) r.findViewById(R.id.label1)).getText().toString());
		// A search result shows the folder it lives in as a path in label2.
		assertEquals("/" + dlg.getString(R.string.opt_dir_page) + "/", ((TextView) r.findViewById(R.id.label2)).getText().toString());
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			assertTrue(dlg.getString(((ListSettingsBaseType) list.getAdapter().getItem(i)).title).toLowerCase().contains("margin"));

		// touching a result opens its folder; the back key goes up to the root
		r.performClick();
		idle();
		assertNotNull(row(bool_page_jusify));
		// The back key needs both the down and up events before the dialog goes up to the root.
		dlg.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dlg.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertEquals(rootCount, list.getAdapter().getCount());
		assertTrue(dlg.getDialog().isShowing());
	}

	/**
	 * Depth-first search that returns the first EditText found, or null if there is none.
	 */
	private static View findEdit(View v) {
		if (v instanceof EditText)
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = findEdit(((ViewGroup) v).getChildAt(i));
				if (f != null)
					return f;
			}
		return null;
	}
}
