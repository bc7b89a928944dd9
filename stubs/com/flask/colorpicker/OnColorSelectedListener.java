// Stand-in for the colour picker library's com.flask.colorpicker.OnColorSelectedListener (not
// served): told the colour the user picks.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
