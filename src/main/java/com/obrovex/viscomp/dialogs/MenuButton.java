/*
 * Subclasses Button with only the two standard constructors, so layouts can declare it; every
 * behaviour is Button's.
 */
package com.obrovex.viscomp.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

// A flat button whose text is an icon word.
public class MenuButton extends Button {
	public MenuButton(Context context) {
		super(context);
	}

	public MenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
