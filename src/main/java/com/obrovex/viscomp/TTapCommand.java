/*
 * Supplies the arrays for command pickers. The names and icon words come from string-array
 * resources, and the values are the ECOMMANDS ordinals in declaration order.
 */
package com.obrovex.viscomp;

import com.obrovex.mainApp;
import com.obrovex.utils.finit;
import com.yuewen.alxp.R;

/**
 * The commands that a tap, a key or a quick-panel slot can run. A stored value is the command's
 * ordinal in finit.ECOMMANDS; the lists show its name, or its icon word for the quick panel.
 */
public class TTapCommand {

	public static String[] getArrNames() {
		return mainApp.globalRes.getStringArray(R.array.tap_command_names);
	}

	public static int[] getArrValues() {
		// r[i] is always i, so each value equals its position in the list.
		int[] r = new int[finit.ECOMMANDS.values().length];
		for (int i = 0; i < r.length; i++)
			r[i] = finit.ECOMMANDS.values()[i].ordinal();
		return r;
	}

	public static String[] getArrIconNames() {
		return mainApp.globalRes.getStringArray(R.array.tap_command_icons);
	}

	public static int[] getArrIconValues() {
		// The icon list uses the same values as the name list.
		return getArrValues();
	}
}
