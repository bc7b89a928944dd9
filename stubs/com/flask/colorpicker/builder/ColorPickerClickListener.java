// Stand-in for the colour picker library's com.flask.colorpicker.builder.ColorPickerClickListener
// (not served): the picker dialog's OK button, given the last picked colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
