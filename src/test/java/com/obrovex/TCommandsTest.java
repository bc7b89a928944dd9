/*
 * Tests of the settings dialog's action rows, each run against a freshly set-up main activity
 * reached through the static mainApp. A test opens the settings through the command system, walks
 * the dialog's list into a folder and to one action row, and presses that row's button. It then
 * checks the effect through the latest toast, the preferences, working-folder files, started
 * intents or the key and sensor dialogs. The main looper is idled after each step because dialog
 * display and click handling run as posted work.
 */
package com.obrovex;

import static com.obrovex.viscomp.dialogs.settings.TBaseSettingDialog.OPTIONS_TYPE.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obrovex.prefs.TInternalOptions;
import com.obrovex.prefs.TPref;
import com.obrovex.utils.MainLog;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.dialogs.settings.ListSettingsBaseType;
import com.obrovex.viscomp.dialogs.settings.TBaseSettingDialog;
import com.obrovex.viscomp.dialogs.settings.TSettingsDialog;
import com.yuewen.alxp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

// The action rows of the settings dialog and the commands they run.
@RunWith(RobolectricTestRunner.class)
public class TCommandsTest {
	private TSettingsDialog dlg;

	@Before
	public void start() {
		Robolectric.buildActivity(TMainActivity.class).setup();
	}

	/**
	 * Runs all work queued on the main looper, so posted dialog and click handling has finished
	 * before the next step or assertion.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// opens the settings and the folder, and returns the shown row of t
	private ViewGroup row(int folder, TBaseSettingDialog.OPTIONS_TYPE t) {
		mainApp.commands.commandSystem(finit.ECOMMANDS.command_settings);
		// Commits the dialog fragment's show now rather than on a later looper pass, so the dialog
		// exists when it is fetched below.
		mainApp.mainActivity.getFragmentManager().executePendingTransactions();
		idle();
		dlg = (TSettingsDialog) mainApp.getBaseDialog();
		ListView list = dlg.getDialog().findViewById(R.id.listview1);
		// Pass 0 finds the row whose title is the folder's string id and clicks it, which must
		// bring the folder's rows into the same list; pass 1 scans that list again for the row of
		// type t. If no folder row matches, pass 1 still searches the current rows.
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				ListSettingsBaseType r = (ListSettingsBaseType) list.getAdapter().getItem(i);
				if (pass == 0 ? r.title == folder : r.type == t) {
					list.setSelection(i);
					idle();
					// The list holds views only for shown rows, so the child index is the position
					// less the first visible one; position 12 with 9 first is child 3.
					ViewGroup v = (ViewGroup) list.getChildAt(i - list.getFirstVisiblePosition());
					if (pass == 1)
						return v;
					v.performClick();
					idle();
					break;
				}
			}
		}
		throw new AssertionError("no row " + t);
	}

	private void press(int folder, TBaseSettingDialog.OPTIONS_TYPE t) {
		row(folder, t).findViewById(R.id.buttonAction).performClick();
		idle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static String str(int id) {
		return mainApp.globalRes.getString(id);
	}

	@Test
	public void backupChangeRestoreAndRestoreWithoutBackup() {
		// Runs before any backup exists in this test, so restore finds no file and reports the
		// error.
		press(R.string.opt_dir_serv, action_restore);
		assertEquals(str(R.string.device_restore_error), toast());

		int old = mainApp.pref.getTextColor();
		press(R.string.opt_dir_serv, action_backup);
		assertEquals(str(R.string.device_backup_ok), toast());
		assertTrue(new File(mainApp.getWorkDir(), TCommands.BACKUP_FILE).isFile());

		// XOR with a nonzero mask always gives a colour different from old, so the check after
		// restore proves the saved value came back.
		mainApp.pref.setTextColor(old ^ 0x123456);
		press(R.string.opt_dir_serv, action_restore);
		assertEquals(old, mainApp.pref.getTextColor());
		// the parts were built anew from the restored settings
		assertSame(mainApp.pref.profile.prf, mainApp.book.eng.profile);
	}

	@Test
	public void resetGivesTheDefaults() {
		TPref def = new TPref();
		mainApp.pref.setTextColor(def.getTextColor() ^ 0xFFFFFF);
		mainApp.pref.intopt.fontScale = def.intopt.fontScale + 20;
		press(R.string.opt_dir_serv, action_resetdefault);
		assertEquals(def.getTextColor(), mainApp.pref.getTextColor());
		assertEquals(def.intopt.fontScale, mainApp.pref.intopt.fontScale);
	}

	@Test
	public void skinsCopiedOnFirstStartAndAgainAfterRewrite() {
		File skin = new File(mainApp.getWorkDir(), "skins/DefaultDay_OnePage.png");
		assertTrue(skin.isFile());
		// Entry 0 of each skin list is the no-skin text; one-page and two-page skins land in
		// separate lists by file name.
		assertEquals(str(R.string.device_no_skin), mainApp.device.listSkinOne.get(0));
		assertTrue(mainApp.device.listSkinOne.contains("DefaultDay_OnePage.png"));
		assertFalse(mainApp.device.listSkinOne.contains("DefaultDay_TwoPages.png"));
		assertTrue(mainApp.device.listSkinTwo.contains("DefaultDay_TwoPages.png"));
		assertFalse(mainApp.device.listSkinTwo.contains("DefaultDay_OnePage.png"));

		// a known skin sets the background mode's low bits
		mainApp.pref.setBackgroundMode(0x17);
		Spinner sp = row(R.string.opt_dir_color, skin_two).findViewById(R.id.spinner1);
		sp.setSelection(mainApp.device.listSkinTwo.indexOf("MarbleDay_texture.png"));
		idle();
		// 0x16 differs from 0x17 only in bit 0, so the selection changes the lowest bit while the
		// higher bits set above are kept.
		assertEquals(0x16, mainApp.pref.getBackgroundMode());
		dlg.close();
		idle();

		skin.delete();
		// A restart alone does not copy the deleted skin back; the rewrite action does, and
		// startCount is still 1 afterwards.
		mainApp.appInstance.restartApp();
		assertFalse(skin.isFile());
		press(R.string.opt_dir_serv, action_rewriteallfiles);
		assertTrue(skin.isFile());
		assertEquals(1, mainApp.pref.intopt.startCount);
	}

	@Test
	public void profileLoadFromItsRow() {
		mainApp.pref.setBackColor(0x111111);
		mainApp.pref.saveProfile(TInternalOptions.PROFILE_NUMS.profile4);
		mainApp.pref.setBackColor(0x222222);
		ViewGroup r = row(R.string.opt_dir_prof, profiles_load);
		((Spinner) r.findViewById(R.id.spinner1)).setSelection(3);
		idle();
		r.findViewById(R.id.buttonAction).performClick();
		assertEquals(0x111111, mainApp.pref.getBackColor());
		assertSame(mainApp.pref.profile.prf, mainApp.book.eng.profile);

		mainApp.commands.commandSystem(finit.ECOMMANDS.command_load_profile_5);
		assertEquals(str(R.string.error_message_load_profile), toast());
	}

	@Test
	public void sendLogStartsChooserWithTheLogText() {
		MainLog.logMessage("test", "a line of the log", false);
		press(R.string.opt_dir_serv, action_sendlog);
		// The send action goes through a chooser whose EXTRA_INTENT is an ACTION_SEND intent
		// carrying the log as text, each entry written as tag, colon and message.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("test: a line of the log"));
	}

	// two storage roots, as with a card
	@Implements(className = "android.app.ContextImpl")
	public static class ShadowTwoRoots extends ShadowContextImpl {
		@Implementation
		protected File[] getExternalFilesDirs(String type) {
			File first = getExternalFilesDir(type);
			return new File[] {first, new File(first.getParentFile(), "card2")};
		}
	}

	@Test
	@Config(shadows = ShadowTwoRoots.class)
	public void cardChangeMovesTheWorkingFolder() {
		assertEquals(3, mainApp.device.listPath.size());
		File old = mainApp.getWorkDir();
		press(R.string.opt_dir_serv, action_cardchange);
		// Changing card selects root index 1, the card2 folder, and the skins are copied into the
		// new working folder.
		assertEquals(1, mainApp.pref.intopt.storageIndex);
		assertEquals(new File(old.getParentFile(), "card2"), mainApp.getWorkDir());
		assertTrue(new File(mainApp.getWorkDir(), "skins/CoolReader_Texture.jpg").isFile());
	}

	@Test
	public void scanDialogShowsThePressedKeysCode() {
		press(R.string.opt_dir_serv, action_calibratebutton);
		AlertDialog d = (AlertDialog) dlg.secondaryDialog;
		// KEYCODE_VOLUME_UP has the code 24, which the scan dialog shows as its message text.
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals("24", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void calibrationStoresTheSensorsReading() {
		SensorManager sm = (SensorManager) mainApp.mainActivity.getSystemService(Context.SENSOR_SERVICE);
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(acc);
		press(R.string.opt_dir_tts, action_calibratesensor);
		// One accelerometer event is stored exactly, with a tolerance of 0, as the neutral
		// position, and the listener is then unregistered.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] {1.5f, -2f, 9.5f}).build());
		assertArrayEquals(new float[] {1.5f, -2f, 9.5f}, mainApp.pref.intopt.motionNeutral, 0);
		// read once
		assertTrue(shadowOf(sm).getListeners().isEmpty());
	}
}
