package com.obrovex.viscomp.dialogs.settings;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import com.obrovex.mainApp;
import com.obrovex.utils.TCustomDevice;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.dialogs.MenuButton;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.yuewen.alxp.R;

/**
 * Settings dialog helpers that bind rows to the current preference values and keep the rows'
 * enabled state in step with them.
 */
public class TBaseSettingDialog extends TBaseDialog {

    /**
     * The label and button are set only on the first bind. Later calls return the row unchanged.
     */
    public ViewGroup loadAction(boolean isFirst, ViewGroup parent, int idResText, final OPTIONS_TYPE selected, final BaseAdapter adapter) {
        if (isFirst) {
            TextView tv = parent.findViewById(R.id.label1);
            tv.setText(idResText);
            initAction((Button) parent.findViewById(R.id.buttonAction), selected, adapter);
        }
        return parent;
    }

    /**
     * Builds an action row that pairs a spinner with a button. For the profile actions, the button
     * is enabled only when the action makes sense for the selected slot.
     */
    public ViewGroup loadActionList(boolean isFirst, ViewGroup parent, int idResText, final OPTIONS_TYPE selected, final BaseAdapter adapter) {
        Button b = parent.findViewById(R.id.buttonAction);
        Spinner spn = parent.findViewById(R.id.spinner1);

        if (isFirst) {
            TextView tv = parent.findViewById(R.id.label1);
            tv.setText(idResText);
            initActionList(spn, b, selected, adapter);
        }

        // Unlike the label, the button state is worked out again on every call, so it follows
        // profile changes while the row stays bound.
        boolean f = true;
        switch (selected) {
            case profiles_clear:
                int c = mainApp.pref.intopt.lastLoadedProfile.getValue();
                // Profile numbers start at 1 and existProfile is indexed from 0, so slot N is
                // existProfile[N - 1]. Clearing is offered only for a stored slot that is not the
                // profile loaded last.
                f = (c != mainApp.pref.tempProfile.profile_clear1) && mainApp.pref.tempProfile.existProfile[mainApp.pref.tempProfile.profile_clear1 - 1];

                b.setEnabled(f);
                setSettingsColorForView(b, false);
                break;
            case profiles_load:
                // Loading is enabled only when the chosen slot holds a stored profile, using the
                // same 1-based to 0-based shift as above.
                b.setEnabled(mainApp.pref.tempProfile.existProfile[mainApp.pref.tempProfile.profile_load1 - 1]);
                setSettingsColorForView(b, false);
                break;
            case profiles_save:
                b.setEnabled(true);
                setSettingsColorForView(b, false);
                break;
            default:
                break;
        }

        return parent;
    }


    /**
     * The id-based overloads look the row up in customView and pass it to the ViewGroup overload
     * of the same name.
     */
    public Switch loadBoolean(boolean isFirst, int id, int idResText, final TBaseSettingDialog.OPTIONS_TYPE selected, final ListSettingsBaseType.isOptionsEnabled optEnable, final BaseAdapter adapter) {
        return loadBoolean(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, optEnable, adapter);
    }

    public ViewGroup loadColor(boolean isFirst, int id, int idResText, final TBaseSettingDialog.OPTIONS_TYPE selected, final ListSettingsBaseType.isOptionsEnabled optEnable, final BaseAdapter adapter) {
        return loadColor(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, optEnable, adapter);
    }

    public ViewGroup loadFloat(boolean isFirst, int id, int idResText, final OPTIONS_TYPE selected, float min, float max, int precision) {
        return loadFloat(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, min, max, precision);
    }

    public ViewGroup loadInteger(boolean isFirst, int id, int idResText, final OPTIONS_TYPE selected, int min, int max, int lastItemValue) {
        return loadInteger(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, min, max, lastItemValue);
    }

    public ViewGroup loadSearchResult(boolean isFirst, ViewGroup parent, ListSettingsBaseType fsi) {
        TextView tv1 = parent.findViewById(R.id.label1);
        TextView tv2 = parent.findViewById(R.id.label2);
        MenuButton mb = parent.findViewById(R.id.expandable_icon);
        ListSettingsBaseType parentFile = null;

        if (fsi != null) {
            tv1.setText(fsi.title);
            if (fsi.kind == ListSettingsBaseType.OPTIONS_SHORT.tDir) {
                mb.setText(R.string.font_icon_folder);
            } else {
                mb.setText(R.string.font_icon_settings);
            }

            // build the path of parent titles
            String row1 = "/";
            // Walks from the direct parent up to the root, putting each title in front. Parents
            // titled "A" (root) and "B" give "/A/B/". The row's own title is left out, and a
            // top-level row shows "/".
            for (parentFile = fsi.parent; parentFile != null; parentFile = parentFile.parent) {
                row1 = "/" + getString(parentFile.title) + row1;
            }
            tv2.setText(row1);
        } else {
            // A null item clears all three views, so a reused row keeps nothing from before.
            tv1.setText(null);
            tv2.setText(null);
            mb.setText(null);
        }

        return parent;
    }

    public ViewGroup loadSpinnerForFont(boolean isFirst, int id, int idResText, final OPTIONS_TYPE selected) {
        return loadSpinnerForFont(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected);
    }

    public ViewGroup loadSpinnerForList(boolean isFirst, int id, int idResText, final OPTIONS_TYPE selected, final ListSettingsBaseType.isOptionsEnabled optEnable, final BaseAdapter adapter) {
        return loadSpinnerForList(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, optEnable, adapter);
    }

    public ViewGroup loadSpinnerForPath(boolean isFirst, ViewGroup parent, int idResText, final TBaseSettingDialog.OPTIONS_TYPE selected, final ListSettingsBaseType.isOptionsEnabled optEnable) {
        final Spinner spn = parent.findViewById(R.id.spinner1);
        if (spn != null && spinnerTouch1 != null) {
            spn.setOnTouchListener(spinnerTouch1);
        }

        TextView tv = parent.findViewById(R.id.label1);
        boolean f = true;
        // With no enable callback the row stays enabled.
        if (optEnable != null) {
            f = optEnable.isEnabled();
        }

        tv.setEnabled(f);
        spn.setEnabled(f);
        tv.setEnabled(f);

        return loadSpinnerForPath(isFirst, parent, idResText, selected);
    }

    public ViewGroup loadSpinnerForSkin(boolean isFirst, int id, int idResText, final TBaseSettingDialog.OPTIONS_TYPE selected, final BaseAdapter adapter) {
        return loadSpinnerForSkin(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, adapter);
    }

    public ViewGroup loadString(boolean isFirst, int id, int idResText, final OPTIONS_TYPE selected) {
        return loadString(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected);
    }

    public ViewGroup loadText(boolean isFirst, ViewGroup parent, OPTIONS_TYPE selected) {
        TextView tv = parent.findViewById(R.id.label1);
        String s;

        switch (selected) {
            case text_about:
                if (mainApp.device.isDevice(TCustomDevice.IS_DEVICE.onyx)) {
                    s = "v" + getApplicationFingerprint(getContext()) + "<br>" + getString(R.string.aboutAppOnyx);
                } else {
                    s = "v" + getApplicationFingerprint(getContext()) + "<br>" + getString(R.string.aboutApp);
                }

                // A failure here drops only the memory and Onyx lines. The rest of the about text
                // is still built.
                try {
                    Runtime runtime = Runtime.getRuntime();
                    // Shifting by 10 turns bytes into KiB, e.g. 268435456 >> 10 = 262144. Values
                    // are max/free/total.
                    s += String.format ("<br>Memory: %d/%d/%d", runtime.maxMemory() >> 10, runtime.freeMemory() >> 10, runtime.totalMemory() >> 10);
                    if (mainApp.device.isDevice(TCustomDevice.IS_DEVICE.onyx)) {
                        s += "<br>Backlight: " + (mainApp.device.supportBackLight ? "1" : "0");
                        s += "<br>SnowField: " + (mainApp.device.eink.isDeviceRegalSupport ? "1" : "0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mainApp.device.supportTTS) s += "<br>TTS: 1";
                if (mainApp.device.supportAccelerometer) s += "<br>Accelerometer: 1";
                if (mainApp.device.supportOrientation) s += "<br>G-Sensor: 1";
                // Touch support is the normal case, so only its absence is listed.
                if (!mainApp.device.supportTouch) s += "<br>Touch: 0";

                s += "<br>" + mainApp.device.getDeviceInfo();
                s += "<br>" + mainApp.device.getDeviceBrand();

                // A failed screen-size query skips only that line.
                try {
                    s += "<br>" + mainApp.device.getDPScreenSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                s += "<br><br>" + getString(R.string.message_reading_time) + ": " + finit.getFormattedInterval(mainApp.pref.intopt.allReadTime1, false);

                // The TTS total is shown only once some TTS time has been recorded.
                if (mainApp.pref.intopt.allTTSTime > 0) {
                    s += "<br><br>" + getString(R.string.message_tts_time) + ": " + finit.getFormattedInterval(mainApp.pref.intopt.allTTSTime, false);
                }

                // The text is built with <br> breaks, so it must go through Html.fromHtml rather
                // than be set as plain text.
                tv.setText(Html.fromHtml(s));
                break;
            case text_third:
                tv.setText(Html.fromHtml(getString(R.string.aboutCode)));
                break;
            default:
                break;
        }

        return parent;
    }


    /**
     * Items without a case here return 0. Selection and find colors come from selectionColor slots
     * 0 and 1, not from a getter.
     */
    protected int realReadColor(OPTIONS_TYPE item) {
        int c = 0;

        switch (item) {
            case color_text:
                c = mainApp.pref.getTextColor();
                break;
            case color_back:
                c = mainApp.pref.getBackColor();
                break;
            case color_link:
                c = mainApp.pref.getLinkColor();
                break;
            case color_bold:
                c = mainApp.pref.getBoldColor();
                break;
            case color_italic:
                c = mainApp.pref.getItalicColor();
                break;
            case color_bolditalic:
                c = mainApp.pref.getBoldItalicColor();
                break;
            case color_code:
                c = mainApp.pref.getCodeColor();
                break;
            case color_select:
                c = mainApp.pref.profile.selectionColor[0];
                break;
            case color_find:
                c = mainApp.pref.profile.selectionColor[1];
                break;
            case color_flet:
                c = mainApp.pref.getFLetColor();
                break;
            case color_title:
                c = mainApp.pref.getTitleColor();
                break;
            case color_status:
                c = mainApp.pref.getStatusColor();
                break;
            case color_statusback:
                c = mainApp.pref.getStatusBackColor1(true);
                break;
            case color_line:
                c = mainApp.pref.getLineColor();
                break;
        }
        return c;
    }
    protected void setInitColorValue(EditText textField, OPTIONS_TYPE selected) {
        textField.setText(colorToHex(realReadColor(selected)));
        // The hint uses the disabled menu color so it looks apart from the entered value.
        textField.setHintTextColor(menuDisableColor);
    }

    void setInitFloatValue(EditText textField, final OPTIONS_TYPE selected) {
        float val = getCurrentFloat(selected);
        textField.setText(Float.toString(val));
    }

    void setInitIntegerValue(EditText textField, final OPTIONS_TYPE selected) {
        int val = getCurrentInteger(selected);
        textField.setText(Integer.toString(val));
    }

    void setInitFontSpinnerValue(Spinner spinner) {
        // The spinner must carry a FontArrayAdapter, or this cast throws ClassCastException.
        FontArrayAdapter fa = (FontArrayAdapter) spinner.getAdapter();
        int pos = 0;

        switch (fa.typeFont) {
            case fonts_text:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont1().font_names[0]);
                break;
            case fonts_mono:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont1().font_names[1]);
                break;
            case fonts_title:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont1().font_names[2]);
                break;
            case fonts_flet:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont1().font_names[3]);
                break;
            case fonts_custom1:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont1().font_names[4]);
                break;
            case fonts_custom2:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont1().font_names[5]);
                break;
            case fonts_status:
                pos = fa.getPosition(mainApp.pref.options.statusFont1);
                break;
        }

        // A negative position falls back to the first entry. A font type with no case here also
        // keeps 0.
        spinner.setSelection(pos >= 0 ? pos : 0);
    }
}
