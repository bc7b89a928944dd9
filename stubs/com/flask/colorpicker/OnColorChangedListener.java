// Stand-in for the colour picker library's com.flask.colorpicker.OnColorChangedListener (not
// served): told each colour the picker moves to.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int newColor);
}
