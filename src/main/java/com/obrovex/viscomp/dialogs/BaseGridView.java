/*
 * Extends ListView with a stored touched-row position and a first-visible-row lookup that has a
 * default.
 */
package com.obrovex.viscomp.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

// The dialogs' list; remembers the row last touched for the popups anchored to it.
public class BaseGridView extends ListView {
	/**
	 * -1 means no row; a grid context popup sets it back to -1 when it closes.
	 */
	private int touchX = -1;

	public BaseGridView(Context context) {
		super(context);
	}

	public BaseGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchX(int position) {
		touchX = position;
	}

	// The first visible row, or def when the list shows none.
	public int getSpecialFirstVisiblePosition(int def) {
		int p = getFirstVisiblePosition();
		// An empty list, or a negative position, gives def.
		return getChildCount() > 0 && p >= 0 ? p : def;
	}
}
