// Stand-in for the colour picker library's com.flask.colorpicker.builder.ColorPickerDialogBuilder
// (not served): builds an AlertDialog around a ColorPickerView. OK passes the last pick to its
// ColorPickerClickListener; Cancel calls its own listener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int initialColor;
    private int density = 8;
    private OnColorSelectedListener selectedListener;
    private OnColorChangedListener changedListener;
    private ColorPickerView pickerView;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    // The stand-in has no hex field; the caller turns it off.
    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        return this;
    }

    // The stand-in has one kind of picker, swatches round the hue circle.
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    // The number of hue swatches.
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    // The stand-in's only slider is lightness.
    public ColorPickerDialogBuilder lightnessSliderOnly() {
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        changedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(int textId, final ColorPickerClickListener listener) {
        builder.setPositiveButton(textId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int c = pickerView.getSelectedColor();
                listener.onClick(dialog, c, new Integer[]{c});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialog build() {
        pickerView = new ColorPickerView(context, initialColor, density);
        pickerView.setOnColorSelectedListener(selectedListener);
        pickerView.setOnColorChangedListener(changedListener);
        builder.setView(pickerView);
        return builder.create();
    }
}
