/*
 * Subclasses Spinner unchanged, keeping the code and layout constructors so that layouts can name
 * this type.
 */
package com.obrovex.viscomp.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class BaseSpinner extends Spinner {
	public BaseSpinner(Context context) {
		super(context);
	}

	public BaseSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
