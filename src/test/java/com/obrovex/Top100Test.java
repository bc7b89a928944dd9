/*
 * Drives the app's top-100 dialog against a local Top100Server that reads a temporary report file,
 * and checks the version dialog against the same server. Setup writes the reports, starts the
 * server on a port the system picks, builds the main activity and points the app's top100Server
 * option at that port. Each test opens the dialog with open(), waits for the server's answer with
 * reply() or waitFor(), and works the options popup through the string tags of its items. stop()
 * stops the server unless a test has already stopped it and set the field to null.
 */
package com.obrovex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrovex.server.Top100Server;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.obrovex.viscomp.dialogs.UnitTop100;
import com.obrovex.viscomp.dialogs.popups.PopupDialogCollection;
import com.yuewen.alxp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

// The top-100 dialog and the version check against the server stand-in on a free port.
@RunWith(RobolectricTestRunner.class)
public class Top100Test {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Top100Server server;
	private ListView list;

	@Before
	public void start() throws Exception {
		File data = tmp.newFile("reports.txt");
		// With these lines the tests expect authors ranked Ann then Bob, books ranked Ann • Sea,
		// Ann • Wind, Bob • Hill, and favourites holding only Bob; the version line is what
		// checkVersion later shows.
		Files.write(data.toPath(), ("opened|Ann|Sea\nopened|Ann|Sea\nopened|Bob|Hill\nopened|Ann|Wind\n"
				+ "favor|Bob|Hill\nversion|9.8.7\n").getBytes(StandardCharsets.UTF_8));
		server = new Top100Server(data);
		// start(0) returns the port that was actually bound, which goes into the address below.
		int port = server.start(0);
		Robolectric.buildActivity(TMainActivity.class).setup();
		// Both options are set after the activity is built, so the first open() asks this server
		// for type 0, the author list.
		mainApp.pref.intopt.top100Server = "127.0.0.1:" + port;
		mainApp.pref.intopt.top100Authors = 0;
	}

	@After
	public void stop() {
		if (server != null)
			server.stop();
	}

	/**
	 * Polls every 20 ms for up to 5 seconds of uptime. It drains the main looper before each check
	 * so that results posted from the request thread reach the views, and it fails with
	 * AssertionError on timeout or interrupt.
	 */
	private static void waitFor(BooleanSupplier done) {
		long end = SystemClock.uptimeMillis() + 5000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			if (SystemClock.uptimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Opens the dialog through the app's own command and runs the fragment transaction at once, so
	 * getBaseDialog returns the new dialog; its list view is kept in the field that reply() and
	 * the tests read.
	 */
	private UnitTop100 open() {
		mainApp.commands.commandSystem(finit.ECOMMANDS.command_top100);
		mainApp.mainActivity.getFragmentManager().executePendingTransactions();
		UnitTop100 d = (UnitTop100) mainApp.getBaseDialog();
		list = d.getDialog().findViewById(R.id.listview1);
		return d;
	}

	// the list once it shows the server's reply
	private ListAdapter reply() {
		String wait = mainApp.globalRes.getString(R.string.message_please_wait);
		// While the request runs, the only item is the please-wait text, so the wait ends when the
		// adapter holds anything else, whether ranking rows or an error message.
		waitFor(() -> list.getAdapter() != null && !wait.equals(list.getAdapter().getItem(0)));
		return list.getAdapter();
	}

	/**
	 * Popup items are looked up by their string tags "0", "1" and so on in the popup window's
	 * decor view.
	 */
	private static View item(Dialog popup, String tag) {
		return popup.getWindow().getDecorView().findViewWithTag(tag);
	}

	private static String clipboard() {
		ClipboardManager cm = (ClipboardManager) mainApp.main_context.getSystemService(Context.CLIPBOARD_SERVICE);
		return cm.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void listsTheRankingNumberedSwitchesTypeAndCopies() {
		UnitTop100 d = open();
		ListAdapter a = reply();
		assertEquals(2, a.getCount());
		assertEquals("Ann", a.getItem(0));
		assertEquals("Bob", a.getItem(1));
		// Row numbers start at 1, so position 1 shows "2".
		View row = a.getView(1, null, list);
		assertEquals("2", ((TextView) row.findViewById(R.id.text1)).getText().toString());

		// options: authors is hidden while authors are shown; books reloads with type 1
		d.getDialog().findViewById(R.id.buttonCancel).performClick();
		// Item "0" is the authors choice and is hidden while authors are already listed; item "1"
		// switches to books.
		assertEquals(View.GONE, item(d.firstPopup, "0").getVisibility());
		item(d.firstPopup, "1").performClick();
		a = reply();
		assertEquals(3, a.getCount());
		assertEquals("Ann \u2022 Sea", a.getItem(0));

		d.getDialog().findViewById(R.id.buttonCancel).performClick();
		item(d.firstPopup, "2").performClick();
		// Every copied row starts with its rank and ends with CRLF and a space, the last row
		// included.
		assertEquals("1 Ann \u2022 Sea\r\n 2 Ann \u2022 Wind\r\n 3 Bob \u2022 Hill\r\n ", clipboard());

		// the context menu of a row copies that entry
		a.getView(2, null, list).findViewById(R.id.button2).performClick();
		// The row's button2 opens its context menu in firstPopup, and item "0" copies only that
		// entry, with three spaces in place of the bullet.
		item(d.firstPopup, "0").performClick();
		assertEquals("Bob   Hill", clipboard());

		// a reply whose last line ends without a line break keeps that line
		d.setResult("Ann\nBob");
		// Draining the looper lets the adapter take the new result before the counts are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Bob", list.getAdapter().getItem(1));
	}

	@Test
	public void favouritesAreOfferedOnceTheLibraryHoldsABook() throws Exception {
		UnitTop100 d = open();
		reply();
		d.getDialog().findViewById(R.id.buttonCancel).performClick();
		// Item "4", favourites, stays hidden while the library is empty; the dialog is closed
		// before the library is set up.
		assertEquals(View.GONE, item(d.firstPopup, "4").getVisibility());
		d.close();

		File lib = tmp.newFolder("lib");
		TLibraryBaseTest.fb2(new File(lib, "one.fb2"), "One");
		// With libraryPath 3 the scan reads libraryCustomPath, so the library ends up holding the
		// one book written above.
		mainApp.pref.options.libraryPath = 3;
		mainApp.pref.options.libraryCustomPath = lib.getAbsolutePath();
		mainApp.base.scanLibrary();
		d = open();
		reply();
		d.getDialog().findViewById(R.id.buttonCancel).performClick();
		assertEquals(View.VISIBLE, item(d.firstPopup, "4").getVisibility());
		item(d.firstPopup, "4").performClick();
		ListAdapter a = reply();
		// Only Bob has a favor line, so the favourites reply has a single row.
		assertEquals(1, a.getCount());
		assertEquals("Bob", a.getItem(0));
	}

	@Test
	public void networkErrors() {
		String err = mainApp.globalRes.getString(R.string.error_message_network);
		// The field is cleared so that @After does not stop the server a second time; requests to
		// the closed port end in the network error.
		server.stop();
		server = null;
		open();
		ListAdapter a = reply();
		assertEquals(1, a.getCount());
		assertEquals(err, a.getItem(0));
		mainApp.getBaseDialog().close();

		// no network: no request, the error at once
		ConnectivityManager cm = (ConnectivityManager) mainApp.main_context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the error shows as soon as the dialog opens, so no waitFor is
		// needed.
		shadowOf(cm).setActiveNetworkInfo(null);
		open();
		assertEquals(err, list.getAdapter().getItem(0));
	}

	@Test
	public void checkVersionShowsTheServedVersion() {
		TBaseDialog d = open();
		// checkVersion returns its dialog at once and fills in the server's version later, so the
		// message is polled until it contains "9.8.7"; "1.0" is the version this test expects for
		// the build.
		AlertDialog v = (AlertDialog) PopupDialogCollection.checkVersion(d, null);
		TextView msg = v.findViewById(android.R.id.message);
		waitFor(() -> msg.getText().toString().contains("9.8.7"));
		assertEquals(mainApp.globalRes.getString(R.string.device_version_this, "1.0") + "\n"
				+ mainApp.globalRes.getString(R.string.device_version_server, "9.8.7"), msg.getText().toString());
	}
}
