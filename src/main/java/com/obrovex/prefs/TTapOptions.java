/*
 * Maps each tap zone, swipe, key and panel slot to a command stored as an ordinal. TPref
 * serializes these with the rest, so reordering finit.ECOMMANDS changes the meaning of every saved
 * binding.
 */
package com.obrovex.prefs;

import com.obrovex.utils.finit;

import java.io.Serializable;

/**
 * What taps, swipes and keys do: each value is a command of the tap list (TTapCommand, an ordinal
 * of finit.ECOMMANDS).
 */
public class TTapOptions implements Serializable {
	/**
	 * These ordinals are fixed when the class loads. A 0 in the arrays below means whichever
	 * command has ordinal 0.
	 */
	private static final int SETTINGS = finit.ECOMMANDS.command_settings.ordinal();
	private static final int TOP100 = finit.ECOMMANDS.command_top100.ordinal();

	// the 3 x 3 tap zones, row by row
	public int[] shortTaps = {0, 0, 0, 0, SETTINGS, 0, 0, 0, 0};
	public int[] longTaps = new int[9];
	public int shortDoubleTap = 0;
	public int longDoubleTap = 0;
	public int thirdTap = 0;
	// left, right, up, down
	public int[] singleSwipe = new int[4];
	public int[] doubleSwipe = new int[4];
	public int verticalSwipe = 0;				// settings_controls_verticalswipeint
	public boolean horizontalSwipeDisable1 = false;
	// by Android key code
	public int[] keys = new int[256];
	public int[] quickPanel1 = {SETTINGS, TOP100, 0, 0, 0, 0, 0, 0, 0, 0};
	public int status = 0;
	public int header = 0;
}
