/*
 * The four page margins of a profile; with marginInPercent1 set, marginLeft 16 means 16 percent
 * instead of 16 dp.
 */
package com.obrovex.engbook.forpublic;

import java.io.Serializable;

/**
 * The page margins of a reading profile, in dp, or in percent of the page when marginInPercent1.
 */
public class AlPublicProfileMargins implements Serializable {
	public int marginLeft = 16;
	public int marginRight = 16;
	public int marginTop = 10;
	public int marginBottom = 10;
	public boolean marginInPercent1 = false;
}
