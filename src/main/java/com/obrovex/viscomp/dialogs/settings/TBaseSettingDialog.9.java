package com.obrovex.viscomp.dialogs.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.obrovex.mainApp;
import com.obrovex.prefs.TInternalOptions;
import com.obrovex.prefs.TPref;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.dialogs.BaseSpinner;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.yuewen.alxp.R;

import java.util.List;

@SuppressWarnings({"RedundantCast", "unused"})
public class TBaseSettingDialog extends TBaseDialog {

    // Tap-counter state lives on the dialog, not on a label, so taps on any of the password labels
    // add to the same count.
    private long clickCounterTime = 0L;
    private int clickCounterCount = 0;

    public
    void setSettingsColorForView(View view, boolean nullColor) {
        if (view == null) return;

        if (view instanceof ScrollView) {
            setSettingsColorForViewGroup((ViewGroup)view, nullColor);
        } else if (view instanceof ViewGroup) {
            setSettingsColorForViewGroup((ViewGroup)view, nullColor);
        } else  if (view instanceof Switch) {
            Switch b = (Switch) view;
            // A text color of 0 is fully transparent ARGB, which is what nullColor asks for in
            // every branch.
            if (nullColor) b.setTextColor(0); else b.setTextColor((b.isEnabled())?menuTextColor:menuDisableColor);
            setTextFieldProperty(b, TBaseDialog.TextViewType.medium);
        } else if (view instanceof Button) {
            Button b = (Button) view;
            // An invisible button gets the disabled color even when it is enabled.
            if (nullColor) b.setTextColor(0); else b.setTextColor((b.getVisibility() == View.VISIBLE && b.isEnabled())?menuAccentColor:menuDisableColor);
        } else if (view instanceof TextView) {
            TextView v = (TextView) view;
            if (nullColor) {
                v.setTextColor(0);
                v.setLinkTextColor(0);
            } else {
                if (mainApp.device.deviceType != finit.DEVICE_TYPE.devAll0) {
                    v.setLinkTextColor(menuTextColor);
                }
                v.setTextColor((v.isEnabled())?menuTextColor:menuDisableColor);
            }
            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);
            v.setHighlightColor(menuDisableColor);
        } else if (view instanceof EditText) {
            EditText et = (EditText) view;
            if (nullColor) et.setTextColor(0); else et.setTextColor(menuTextColor);
            et.setHighlightColor(menuEditHighlightColor);
            et.setHintTextColor(menuDisableColor);
        }
    }

    // Nested groups are walked directly, so the groups themselves never get colored; only leaf
    // views do.
    public void setSettingsColorForViewGroup(ViewGroup v, boolean nullColor) {
        for(int i = 0; i < v.getChildCount(); i++)
        {
            if (v.getChildAt(i) instanceof ViewGroup) {
                setSettingsColorForViewGroup((ViewGroup)v.getChildAt(i), nullColor);
            } else {
                setSettingsColorForView(v.getChildAt(i), nullColor);
            }
        }
    }

    protected
    void showColorDialog(final Button btn, final EditText e, OPTIONS_TYPE tp) {
        final int t = realReadColor(tp);

        secondaryDialog = ColorPickerDialogBuilder
                .with(getContext())
                .setTitle(null)
                .initialColor(t|0xff000000)
                .showColorEdit(false)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(6)
                .lightnessSliderOnly()
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        // Both listeners write into the edit field while the user drags, so the
                        // field always holds the current pick.
                        updateEdit(e, selectedColor);
                    }
                })
                .setOnColorChangedListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int newColor) {
                        updateEdit(e, newColor);
                    }
                })
                .setPositiveButton(R.string.button_ok, new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {
                        // Nothing to store on OK: the edit field already holds the last picked
                        // color.
                        d.dismiss();
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel must undo the live updates, so it puts back the value read before
                        // the picker opened.
                        updateEdit(e, t);
                        dialog.dismiss();
                    }
                })
                .build();
        // This must stay before show(); a window feature can't be requested once the dialog
        // content has been created.
        secondaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        secondaryDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        secondaryDialog.getWindow().setBackgroundDrawable(mainApp.pref.getRadiusDrawable(false));
        WindowManager.LayoutParams lp = secondaryDialog.getWindow().getAttributes();
        lp.verticalMargin = 0;
        lp.horizontalMargin = 0;
        secondaryDialog.getWindow().setAttributes(lp);

        secondaryDialog.show();
    }

    protected void updateEdit(EditText e, int selectedColor) {
        String s = colorToHex(selectedColor);
        // Skipping equal text avoids a redundant setText, which would fire text watchers and move
        // the cursor on every color event.
        if (!s.contentEquals(e.getText())) e.setText(s);
    }

    // With init true the row is set up once (label, listeners, adapter); with false only its value
    // is refreshed. A null enabled callback means always enabled.
    public Switch loadBoolean(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp,
                              ListSettingsBaseType.isOptionsEnabled enabled, BaseAdapter bAdapter) {
        Switch s = (Switch) v.findViewById(R.id.switch1);
        if (init) {
            s.setText(textId);
            initSwitch(s, tp, bAdapter);
        } else {
            setInitSwitchValue(s, tp);
        }
        s.setEnabled(enabled == null || enabled.isEnabled());
        return s;
    }

    public ViewGroup loadColor(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp,
                               ListSettingsBaseType.isOptionsEnabled enabled, BaseAdapter bAdapter) {
        EditText e = (EditText) v.findViewById(R.id.edit1);
        TextView t = (TextView) v.findViewById(R.id.label1);
        Button b = (Button) v.findViewById(R.id.button1);
        if (init) {
            t.setText(textId);
            initColorButton(b, e, tp);
        } else {
            setInitColorValue(e, tp);
        }

        boolean en = true;
        if (enabled != null && !enabled.isEnabled()) {
            // INVISIBLE rather than GONE keeps the row layout unchanged while the button can't be
            // used.
            b.setVisibility(View.INVISIBLE);
            en = false;
        } else {
            b.setVisibility(View.VISIBLE);
        }
        e.setEnabled(en);
        t.setEnabled(en);
        b.setEnabled(en);
        v.setEnabled(en);
        return v;
    }

    // The LengthFilter caps the number of typed characters, not the value; the min/max range is
    // handled by initFloatValue.
    public ViewGroup loadFloat(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp, float minValue, float maxValue, int maxLength) {
        EditText e = (EditText) v.findViewById(R.id.edit1);
        if (init) {
            e.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initFloatValue(e, (Button) v.findViewById(R.id.buttonDec),
                    (Button) v.findViewById(R.id.buttonInc), tp, minValue, maxValue);
        } else {
            setInitFloatValue(e, tp);
        }
        return v;
    }

    public ViewGroup loadInteger(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp, int minValue, int maxValue, int maxLength) {
        EditText e = (EditText) v.findViewById(R.id.edit1);
        if (init) {
            e.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initIntegerValue(e, (Button) v.findViewById(R.id.buttonDec),
                    (Button) v.findViewById(R.id.buttonInc), tp, minValue, maxValue);
        } else {
            setInitIntegerValue(e, tp);
        }
        return v;
    }

    public ViewGroup loadSpinnerForFont(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp) {
        Spinner sp = (Spinner) v.findViewById(R.id.spinner1);
        if (sp != null && spinnerTouch1 != null) {
            sp.setOnTouchListener(spinnerTouch1);
        }
        if (init) {
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initSpinnerForFontAdapter(sp, tp);
        } else {
            setInitFontSpinnerValue(sp);
        }
        return v;
    }

    public ViewGroup loadSpinnerForList(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp,
                                        ListSettingsBaseType.isOptionsEnabled enabled, BaseAdapter bAdapter) {
        Spinner sp = (Spinner) v.findViewById(R.id.spinner1);
        if (sp != null && spinnerTouch1 != null) {
            sp.setOnTouchListener(spinnerTouch1);
        }
        TextView t = (TextView) v.findViewById(R.id.label1);
        if (init) {
            t.setText(textId);
            initSpinnerForListAdapter(sp, tp, bAdapter);
        } else {
            setInitListSpinnerValue(sp);
        }

        boolean en = enabled == null || enabled.isEnabled();
        t.setEnabled(en);
        sp.setEnabled(en);
        v.setEnabled(en);
        return v;
    }

    public ViewGroup loadSpinnerForSkin(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp, BaseAdapter bAdapter) {
        Spinner sp = (Spinner) v.findViewById(R.id.spinner1);
        if (sp != null && spinnerTouch1 != null) {
            sp.setOnTouchListener(spinnerTouch1);
        }
        if (init) {
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initSpinnerForSkinAdapter(sp, tp, bAdapter);
        } else {
            setInitSkinSpinnerValue(sp);
        }
        return v;
    }

    public ViewGroup loadString(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp) {
        final EditText e = (EditText) v.findViewById(R.id.value1);
        if (init) {
            e.setPaintFlags(e.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            TextView t = (TextView) v.findViewById(R.id.label1);
            switch (tp) {
                case string_sync_webdavpass:
                case string_sync_sftppass:
                case string_sync_ftppass:
                    // five quick taps on the label switch the field into password input mode
                    t.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            long now = System.currentTimeMillis();
                            // The gap is measured from the previous tap, not from the first one.
                            // The very first tap counts as 1 because clickCounterTime is still 0,
                            // so five taps are enough. A tap after a pause of 1 s or more resets
                            // the count to 0, so six taps are needed from then on.
                            if (now - clickCounterTime >= 1000L && clickCounterTime != 0L) {
                                clickCounterCount = 0;
                            } else {
                                clickCounterCount++;
                            }
                            clickCounterTime = now;
                            // Once the count reaches 5, every further quick tap applies the
                            // password mode again; the count is not reset here.
                            if (clickCounterCount >= 5) {
                                e.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                e.setInputType(InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            t.setText(textId);
            initStringValue(e, tp);
        } else {
            setInitStringValue(e, tp);
        }
        return v;
    }

    public ViewGroup loadSpinnerForPath(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp) {
        Spinner sp = (Spinner) v.findViewById(R.id.spinner1);
        if (sp != null && spinnerTouch1 != null) {
            sp.setOnTouchListener(spinnerTouch1);
        }
        if (init) {
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initSpinnerForPathAdapter(sp, tp);
        } else {
            setInitPathSpinnerValue(sp);
        }
        return v;
    }

    // step for the inc/dec buttons; the cases are ordinals of OPTIONS_TYPE
    int getCurrentIntegerStep(OPTIONS_TYPE tp) {
        switch (tp.ordinal()) {
            case 35:
            case 36:
            case 45:
            case 46:
            case 51:
            case 75:
            case 77:
                return 10;
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 76:
                return 5;
            case 78:
                return 100;
            default:
                return 1;
        }
    }

    @Override
    public String getTagDialog() {
        return "settings";
    }

    @Override
    public TBaseDialog.TYPE_DIALOG getTypeDialog() {
        return TBaseDialog.TYPE_DIALOG.settings;
    }

    // intValue runs parallel to the displayed strings: entry i holds the option value shown at
    // position i. selNum -1 means no row is underlined.
    public class ListArrayAdapter extends ArrayAdapter<String> {
        public int selNum = -1;
        public int[] intValue;
        public OPTIONS_TYPE typeList;

        public ListArrayAdapter(Context context, int id, String[] objects, int[] posAdapter) {
            super(context, id, objects);
            intValue = posAdapter;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView v1 = (TextView) super.getDropDownView(position, convertView, parent);
            if (v1 == null) return null;

            int p = v1.getPaintFlags();
            // The flag is cleared first because drop-down rows are recycled and may still carry
            // the underline from another position.
            p &= ~Paint.UNDERLINE_TEXT_FLAG;
            if (selNum == position) p |= Paint.UNDERLINE_TEXT_FLAG;
            v1.setPaintFlags(p);

            setTextFieldProperty(v1, TBaseDialog.TextViewType.medium);
            v1.setTextColor(menuTextColor);
            return v1;
        }

        /**
         * An unknown value maps to position 0, so the spinner falls back to the first entry
         * instead of failing.
         */
        public int getPositionByInt(int val) {
            for(int i = 0; i < intValue.length; i++) {
                if (intValue[i] == val) {
                    return i;
                }
            }

            return 0;
        }

        /**
         * No bounds check is made: pos must be below intValue.length.
         */
        public int getValueByPosition(int pos) {
            return intValue[pos];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView v1 = (TextView) super.getView(position, convertView, parent);
            if (v1 == null) return null;

            setTextFieldProperty(v1, TBaseDialog.TextViewType.medium);
            v1.setTextColor(menuTextColor);

            // Walk up to the nearest BaseSpinner and take its enabled state. If there is no such
            // ancestor, the row keeps the normal text color.
            ViewGroup d = parent;
            while (d != null) {
                if (d instanceof BaseSpinner) {
                    if (!d.isEnabled()) {
                        v1.setTextColor(menuDisableColor);
                        v1.setEnabled(false);
                    } else {
                        v1.setEnabled(true);
                    }
                    break;
                } else {
                    d = (ViewGroup) d.getParent();
                }
            }
            v1.invalidate();
            return v1;
        }
    }

    public
    class ListArrayActionProfileAdapter extends ListArrayAdapter
    {
        public ListArrayActionProfileAdapter(Context context, int id, String[] objects, int[] posAdapter)
        {
            super(context, id, objects, posAdapter);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            TextView v1 = (TextView) super.getDropDownView(position, convertView, parent);
            if (v1 == null) return null;

            // Positions are 0-based but profile numbers start at 1, so position 0 shows profile 1.
            int num = position + 1;
            String s = Integer.toString(num);
            try
            {
                TPref pref = mainApp.pref;
                // The active profile is checked first, so it is labeled active even if it would
                // also count as empty.
                if (num == pref.intopt.lastLoadedProfile.getValue())
                    s += " " + mainApp.main_context.getString(R.string.profiles_active);
                else if (pref.profileExists1(TInternalOptions.PROFILE_NUMS.fromInt(num)) == null)
                    s += " " + mainApp.main_context.getString(R.string.profiles_empty);
            }
            catch (Exception e)
            {}

            v1.setText(s);
            setTextFieldProperty(v1, TBaseDialog.TextViewType.medium);
            return v1;
        }
    }

    void initAction(Button btn, OPTIONS_TYPE tp, BaseAdapter bAdapter) {
        initActionButton(null, btn, tp, bAdapter);
    }

    protected
    class PathArrayAdapter extends ArrayAdapter<String> {
        public int selNum = -1;
        public OPTIONS_TYPE typePath;

        public PathArrayAdapter(Context context, int id, List<String> objects, OPTIONS_TYPE type) {
            super(context, id, objects);
            typePath = type;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView v1 = (TextView) super.getDropDownView(position, convertView, parent);
            if (v1 == null) return null;

            v1.setTextColor(menuTextColor);

            int p = v1.getPaintFlags();
            p &= ~Paint.UNDERLINE_TEXT_FLAG;
            if (selNum == position) p |= Paint.UNDERLINE_TEXT_FLAG;
            v1.setPaintFlags(p);

            setTextFieldProperty(v1, TBaseDialog.TextViewType.medium);
            return v1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView v1 = (TextView) super.getDropDownView(position, convertView, parent);
            if (v1 == null) return null;

            setTextFieldProperty(v1, TBaseDialog.TextViewType.medium);
            v1.setTextColor(menuTextColor);
            return v1;
        }

        @Override
        public int getPosition(String item) {
            // A null item maps to the first position. A non-null item that is absent still gets
            // ArrayAdapter's -1.
            if (item == null) return 0;
            return super.getPosition(item);
        }
    }

    class FontArrayAdapter extends ArrayAdapter<String> {
        public int selNum = -1;
        public OPTIONS_TYPE typeFont = OPTIONS_TYPE.fonts_text;

        public FontArrayAdapter(Context context, int id, List<String> objects) {
            super(context, id, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            if (v == null)
                return null;

            v.setTextColor(menuTextColor);

            int p = v.getPaintFlags();
            p &= ~Paint.UNDERLINE_TEXT_FLAG;
            if (selNum == position) p |= Paint.UNDERLINE_TEXT_FLAG;
            v.setPaintFlags(p);

            // Each font name is previewed in its own typeface. When no typeface is returned, the
            // row keeps the default one.
            Typeface t = mainApp.book.getFontExample(getItem(position), 0, false);
            if (t != null) {
                v.setTypeface(t);
            }

            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);

            return v;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView v1 = (TextView) super.getDropDownView(position, convertView, parent);
            if (v1 == null) {
                Log.e("textView", "getView: " );
                return null;
            }

            setTextFieldProperty(v1, TBaseDialog.TextViewType.medium);
            v1.setTextColor(menuTextColor);
            return v1;
        }
    }
}
