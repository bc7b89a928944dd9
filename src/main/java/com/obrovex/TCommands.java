/*
 * Runs the app-level commands by their enum value: commandSystem opens dialogs, loads a reading
 * profile, writes or reads the settings backup in the working folder, resets settings, switches
 * the storage root, or shares the log. Most branches end in a toast or in appInstance.restartApp.
 * Every command handled here returns true, and anything else falls through to false. Dialogs need
 * mainApp.mainActivity, which TMainActivity sets in onCreate and clears in onDestroy.
 */
package com.obrovex;

import android.content.Intent;

import com.obrovex.prefs.TInternalOptions;
import com.obrovex.utils.MainLog;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.obrovex.viscomp.dialogs.UnitTop100;
import com.obrovex.viscomp.dialogs.settings.TSettingsDialog;
import com.yuewen.alxp.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The commands a menu, an action row, a tap or a key may run.
 */
public class TCommands {
	private static final String TAG = "TCommands";
	// all settings, in the working folder
	public static final String BACKUP_FILE = "backup.dat";

	// true when the command was one of those it runs
	public boolean commandSystem(finit.ECOMMANDS cmd) {
		switch (cmd) {
			case command_settings:
				showDialog(new TSettingsDialog());
				return true;
			case command_top100:
				showDialog(new UnitTop100());
				return true;
			case command_load_profile_1:
			case command_load_profile_2:
			case command_load_profile_3:
			case command_load_profile_4:
			case command_load_profile_5:
			case command_load_profile_6:
			case command_load_profile_7:
			case command_load_profile_8:
			case command_load_profile_9:
				// Maps the command to a profile number from 1 to 9, and expects the nine constants
				// to follow command_load_profile_1 in order: command_load_profile_3 sits two
				// places after it, so 2 + 1 = 3.
				int n = cmd.ordinal() - finit.ECOMMANDS.command_load_profile_1.ordinal() + 1;
				if (mainApp.pref.loadProfile(TInternalOptions.PROFILE_NUMS.fromInt(n)))
					mainApp.book.setNewProfile();
				else
					mainApp.device.showToast(mainApp.main_context, R.string.error_message_load_profile);
				return true;
			case command_backup:
				File f = new File(mainApp.getWorkDir(), BACKUP_FILE);
				// Deleting first makes the isFile check below report this save only; otherwise a
				// save that writes nothing would leave an older backup in place and show the
				// success toast.
				f.delete();
				mainApp.pref.saveTo(f);
				mainApp.device.showToast(mainApp.main_context, f.isFile() ? R.string.device_backup_ok : R.string.device_backup_error);
				return true;
			case command_restore:
				if (mainApp.pref.loadFrom(new File(mainApp.getWorkDir(), BACKUP_FILE)))
					mainApp.appInstance.restartApp();
				else
					mainApp.device.showToast(mainApp.main_context, R.string.device_restore_error);
				return true;
			case command_reset:
				// the working folder, and with it the backup and the profiles, stays where it is
				int storage = mainApp.pref.intopt.storageIndex;
				// resetToDefaults also resets storageIndex, so it is read before the reset and
				// written back after it.
				mainApp.pref.resetToDefaults();
				mainApp.pref.intopt.storageIndex = storage;
				mainApp.appInstance.restartApp();
				return true;
			case command_cardchange:
				// listPath: "no path", then the storage roots
				int roots = mainApp.device.listPath.size() - 1;
				// With fewer than two roots there is nothing to switch to.
				if (roots < 2) {
					mainApp.device.showToast(mainApp.main_context, R.string.device_card_none);
					return true;
				}
				// Steps to the next root and wraps around: with 3 roots, index 2 becomes 0.
				mainApp.pref.intopt.storageIndex = (mainApp.pref.intopt.storageIndex + 1) % roots;
				// the new folder gets the bundled files on the restart
				mainApp.appInstance.resetCountStart();
				mainApp.appInstance.restartApp();
				return true;
			case command_send_log:
				sendLog();
				return true;
		}
		// Any command not listed above reaches here and nothing is done.
		return false;
	}

	private static void showDialog(TBaseDialog d) {
		// After onDestroy mainActivity is null, and the dialog is dropped without any message.
		if (mainApp.mainActivity != null)
			d.show(mainApp.mainActivity.getFragmentManager(), d.getTagDialog());
	}

	private static void sendLog() {
		String text;
		try {
			// Reads the whole log into memory as UTF-8, because it is sent as the message text.
			text = new String(Files.readAllBytes(MainLog.getLogFile().toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			MainLog.logMessage(TAG, "log: " + e, true);
			mainApp.device.showToast(mainApp.main_context, R.string.message_error_unknown);
			return;
		}

		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, mainApp.globalRes.getString(R.string.app_name) + " log");
		send.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(send, mainApp.globalRes.getString(R.string.device_send_log));
		// startActivity is called on main_context rather than on an Activity; NEW_TASK lets an
		// activity start from a non-Activity context.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mainApp.main_context.startActivity(chooser);
	}
}
