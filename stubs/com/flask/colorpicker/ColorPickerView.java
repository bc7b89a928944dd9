// Stand-in for the colour picker library's com.flask.colorpicker.ColorPickerView (not served): a
// small picker, a row of `density` hue swatches plus a white one (child 0) above a lightness
// SeekBar 0..100 (child 1). A swatch sets hue and saturation, the bar sets the lightness (HSV
// value); each pick is passed to both listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerView extends LinearLayout {
    public enum WHEEL_TYPE {
        CIRCLE
    }

    private final float[] hsv = new float[3];
    private int color;
    private OnColorSelectedListener selectedListener;
    private OnColorChangedListener changedListener;

    public ColorPickerView(Context context, int initialColor, int density) {
        super(context);
        setOrientation(VERTICAL);
        color = initialColor;
        Color.colorToHSV(initialColor, hsv);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i <= density; i++) {
            // the last swatch has no saturation: white, grey or black with the lightness bar
            final float hue = i < density ? i * 360f / density : 0;
            final float sat = i < density ? 1 : 0;
            View swatch = new View(context);
            swatch.setBackgroundColor(Color.HSVToColor(new float[]{hue, sat, 1}));
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hsv[0] = hue;
                    hsv[1] = sat;
                    pick();
                }
            });
            row.addView(swatch, new LayoutParams(0, size, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        SeekBar lightness = new SeekBar(context);
        lightness.setMax(100);
        lightness.setProgress(Math.round(hsv[2] * 100));
        lightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hsv[2] = progress / 100f;
                pick();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(lightness, new LayoutParams(LayoutParams.MATCH_PARENT, size));
    }

    private void pick() {
        color = Color.HSVToColor(hsv);
        if (changedListener != null) changedListener.onColorChanged(color);
        if (selectedListener != null) selectedListener.onColorSelected(color);
    }

    public int getSelectedColor() {
        return color;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        changedListener = listener;
    }
}
