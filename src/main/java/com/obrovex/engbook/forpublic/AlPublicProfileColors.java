/*
 * A plain holder of one reading profile's colours, status bar spacing and style flags, with
 * defaults set. Every field is public and is read directly.
 */
package com.obrovex.engbook.forpublic;

import java.io.Serializable;

/**
 * The colours of a reading profile, each 0xRRGGBB with no alpha (add 0xFF000000 to paint).
 */
public class AlPublicProfileColors implements Serializable {
	/**
	 * For example, 0x202020 is painted as 0xFF202020, an opaque dark grey.
	 */
	public int colorText = 0x202020;
	public int colorBack = 0xF8F4E9;
	public int colorLink = 0x1A5FB4;
	public int colorBold = 0x101010;
	public int colorItalic = 0x202020;
	public int colorBoldItalic = 0x101010;
	public int colorCode = 0x2F4F2F;
	public int colorFLet = 0x8B1A1A;
	public int colorTitle = 0x101010;
	public int colorStatus = 0x404040;
	public int colorStatusBack = 0xEDE7D9;
	public int colorLine = 0x808080;
	// 0 off, 1 status bar, 2 header, 3 both use colorStatusBack
	public int useStatusBackColor = 0;

	// bit 0 and bit 1: the skin is not repeated along x and y; bits 4-6: how the skin is scaled
	public int backgroundMode = 0;
	// bit n (1 bold, 2 italic, 3 bold italic, 4 code): that text is drawn in its own colour
	public int highlightStyle = 0;

	public int statusTopMargin = 2;
	public int statusBottomMargin = 2;
	public boolean clockUnderText = false;
}
