/*
 * Starts the main activity and checks that it registers itself as mainApp.mainActivity with its
 * status view shown. It then selects each of the two options menu entries in turn and checks that
 * the settings dialog, then the top-100 dialog, becomes mainApp's shown base dialog.
 */
package com.obrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.obrovex.viscomp.dialogs.UnitTop100;
import com.obrovex.viscomp.dialogs.settings.TSettingsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class TMainActivityTest {
	@Test
	public void startsAndMenuOpensSettingsAndTop100() {
		TMainActivity a = Robolectric.buildActivity(TMainActivity.class).setup().get();
		assertEquals(a, mainApp.mainActivity);
		assertEquals(View.VISIBLE, a.getStatus().getVisibility());

		Menu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		assertEquals(2, menu.size());

		a.onOptionsItemSelected(menu.getItem(0));
		// Commits the dialog's fragment and runs posted work so the dialog is shown before it is
		// checked.
		a.getFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mainApp.getBaseDialog() instanceof TSettingsDialog);
		assertTrue(mainApp.getBaseDialog().getDialog().isShowing());
		mainApp.getBaseDialog().close();
		shadowOf(Looper.getMainLooper()).idle();

		a.onOptionsItemSelected(menu.getItem(1));
		a.getFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mainApp.getBaseDialog() instanceof UnitTop100);
		assertTrue(mainApp.getBaseDialog().getDialog().isShowing());
	}
}
