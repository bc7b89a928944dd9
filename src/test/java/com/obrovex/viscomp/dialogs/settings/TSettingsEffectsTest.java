package com.obrovex.viscomp.dialogs.settings;

import static com.obrovex.viscomp.dialogs.settings.TBaseSettingDialog.OPTIONS_TYPE.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.obrovex.TMainActivity;
import com.obrovex.mainApp;
import com.obrovex.prefs.TPref;
import com.obrovex.utils.TCustomDevice;
import com.obrovex.viscomp.dialogs.BaseSpinner;
import com.obrovex.viscomp.dialogs.TBaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// What a changed setting sets going: the renderer, the book view, the status views, the activity.
@RunWith(RobolectricTestRunner.class)
public class TSettingsEffectsTest {
	private TMainActivity a;
	private TSettingsDialog dlg;
	private BaseAdapter rows;

	@Before
	public void openSettings() {
		a = Robolectric.buildActivity(TMainActivity.class).setup().get();
		dlg = TSettingsDialogTest.openFromMenu(a);
		rows = (BaseAdapter) ((android.widget.ListView) dlg.getDialog().findViewById(com.yuewen.alxp.R.id.listview1)).getAdapter();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private EditText colorField(TBaseSettingDialog.OPTIONS_TYPE tp) {
		EditText e = new EditText(a);
		dlg.initColorButton(new Button(a), e, tp);
		return e;
	}

	private void selectValue(TBaseSettingDialog.OPTIONS_TYPE tp, int value) {
		Spinner sp = new BaseSpinner(a);
		((ViewGroup) dlg.getDialog().findViewById(com.yuewen.alxp.R.id.borderlayout)).addView(sp);
		dlg.initSpinnerForListAdapter(sp, tp, rows);
		idle();
		sp.setSelection(((TBaseSettingDialog.ListArrayAdapter) sp.getAdapter()).getPositionByInt(value));
		idle();
	}

	@Test
	public void newColoursReachTheRendererAndTheBookView() {
		colorField(color_text).setText("204080");
		assertSame(mainApp.pref.profile.prf, mainApp.book.eng.profile);
		assertEquals(0x204080, mainApp.book.eng.profile.colors.colorText);

		colorField(color_back).setText("D0E0F0");
		View bookView = ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		assertEquals(0xFFD0E0F0, ((ColorDrawable) bookView.getBackground()).getColor());
	}

	@Test
	public void statusSizeAndVisibilityReachTheStatusView() {
		View status = a.getStatus();
		status.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		int before = status.getMeasuredHeight();
		EditText e = new EditText(a);
		dlg.initIntegerValue(e, new Button(a), new Button(a), int_pages_statussize, 6, 40);
		e.setText(Integer.toString(mainApp.pref.options.statusSize + 10));
		status.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		assertTrue(status.getMeasuredHeight() > before);

		selectValue(list_page_useprogress, 0);
		assertEquals(View.VISIBLE, status.getVisibility());
		selectValue(list_page_usestatus, 0);
		assertEquals(View.GONE, status.getVisibility());
	}

	@Test
	public void reverseStatusPutsTheStatusAboveTheBookAndBack() {
		ViewGroup root = (ViewGroup) a.getStatus().getParent();
		Switch s = new Switch(a);
		dlg.initSwitch(s, bool_page_reversestatus, rows);
		s.setChecked(true);
		assertSame(a.getStatus(), root.getChildAt(0));
		assertSame(a.getHeader(), root.getChildAt(2));
		s.setChecked(false);
		assertSame(a.getHeader(), root.getChildAt(0));
		assertSame(a.getStatus(), root.getChildAt(2));
	}

	@Test
	public void anotherThemeRecreatesTheActivityWithIt() {
		assertTrue(!mainApp.pref.isDarkTheme());
		selectValue(list_interfase_theme, TPref.THEME_TYPE.dark.ordinal());
		idle();
		assertNotSame(a, mainApp.mainActivity);
		assertEquals(android.R.style.Theme_Material, mainApp.mainActivity.getThemeResId());
	}

	@Test
	public void closingAfterAChangeFlaggedForRestartSavesAndRestarts() {
		TCustomDevice oldDevice = mainApp.device;
		int eink = mainApp.pref.intopt.isEink == 0 ? 1 : 0;
		selectValue(list_interface_adapteink, eink);
		assertEquals(TBaseDialog.SETTINGS_RESULT.restartapp, dlg.resultAfterClose);

		dlg.close();
		idle();
		assertNotSame(oldDevice, mainApp.device);
		assertNotSame(a, mainApp.mainActivity);
		TPref saved = new TPref();
		saved.load();
		assertEquals(eink, saved.intopt.isEink);
	}

	@Test
	public void pickerCancelPutsTheOldHexBack() {
		EditText e = colorField(color_link);
		String old = e.getText().toString();
		dlg.showColorDialog(new Button(a), e, color_link);
		AlertDialog picker = (AlertDialog) dlg.secondaryDialog;
		ViewGroup swatches = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
		swatches.getChildAt(1).performClick();
		assertTrue(!old.contentEquals(e.getText()));

		picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(old, e.getText().toString());
	}
}
