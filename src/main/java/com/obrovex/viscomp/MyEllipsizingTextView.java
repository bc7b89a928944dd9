/*
 * Wraps TextView so that both the code constructor and the layout constructor apply the same
 * single-line setup.
 */
package com.obrovex.viscomp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

// A one-line text that ends in an ellipsis when it does not fit.
public class MyEllipsizingTextView extends TextView {
	/**
	 * Passes null attributes, so the setup in the other constructor runs here too.
	 */
	public MyEllipsizingTextView(Context context) {
		this(context, null);
	}

	public MyEllipsizingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.END);
	}
}
