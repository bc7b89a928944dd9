package com.obrovex.viscomp.dialogs.settings;

import android.content.res.ColorStateList;
import android.graphics.drawable.InsetDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import com.obrovex.mainApp;
import com.obrovex.utils.APIWrap;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.yuewen.alxp.R;

@SuppressWarnings({"ConstantConditions", "unused"})
public class TBaseSettingDialog extends TBaseDialog {
    protected void initSpinnerForPathAdapter(final Spinner spinner, final OPTIONS_TYPE typeOfPath) {
        PathArrayAdapter adapter = new PathArrayAdapter(getContext(), R.layout.spinner_item, mainApp.device.listPath, typeOfPath);
        adapter.typePath = typeOfPath;
        adapter.setDropDownViewResource(R.layout.spinner_item);
        adapter.notifyDataSetChanged();
        spinner.setAdapter(adapter);

        // The stored value is selected before the listener is attached.
        setInitPathSpinnerValue(spinner);
        // For example, a multiplier of 2 gives p = 12, so the popup is inset 12 on the left, top
        // and right and 36 at the bottom.
        int p = (int)(6*mainApp.dpiMultiplier);
        APIWrap.setPopupBackgroundDrawableForSpinner(spinner, new InsetDrawable(mainApp.pref.getRadiusDrawable(false),p,p,p,3*p));
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(menuTextColor));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Without an item view, nothing is recolored or written to the preferences.
                if (view == null) { return; }
                ((TextView)view).setTextColor(spinner.isEnabled() ? menuTextColor : menuDisableColor);
                ((PathArrayAdapter)adapterView.getAdapter()).selNum = i;
                // the first item stands for "no path"
                if (i == 0)
                    switch (typeOfPath) {
                        case path_opds_downloadpath:
                            mainApp.pref.options.opdsDownloadPath1 = null;
                            break;
                        case path_librarycustompath:
                            mainApp.pref.options.libraryCustomPath = null;
                            break;
                    }
                else
                    switch (typeOfPath) {
                        case path_opds_downloadpath:
                            mainApp.pref.options.opdsDownloadPath1 = (String) adapterView.getAdapter().getItem(i);
                            break;
                        case path_librarycustompath:
                            mainApp.pref.options.libraryCustomPath = (String) adapterView.getAdapter().getItem(i);
                            break;
                    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    protected void initSpinnerForSkinAdapter(final Spinner spinner, final OPTIONS_TYPE typeSkin, BaseAdapter bAdapter) {
        // Any type other than skin_one gets the two-page skin list.
        SkinArrayAdapter adapter = new SkinArrayAdapter(getContext(), R.layout.spinner_item, (typeSkin == OPTIONS_TYPE.skin_one ? mainApp.device.listSkinOne1 : mainApp.device.listSkinTwo1));
        adapter.typeSkin = typeSkin;
        adapter.setDropDownViewResource(R.layout.spinner_item);
        adapter.notifyDataSetChanged();
        spinner.setAdapter(adapter);

        setInitSkinSpinnerValue(spinner);
        int p = (int)(6*mainApp.dpiMultiplier);
        APIWrap.setPopupBackgroundDrawableForSpinner(spinner, new InsetDrawable(mainApp.pref.getRadiusDrawable(false),p,p,p,3*p));
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(menuTextColor));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view == null) { return; }
                ((TextView)view).setTextColor(menuTextColor);
                ((SkinArrayAdapter)adapterView.getAdapter()).selNum = i;

                String old = null;
                // Item 0 is stored as a null skin, not as its display string.
                String s = (i == 0 ? null : (String) adapterView.getAdapter().getItem(i));
                // The old value is read before the setter runs, so the comparison below sees the
                // previous skin.
                switch (((SkinArrayAdapter)adapterView.getAdapter()).typeSkin) {
                    case skin_one:
                        old = mainApp.pref.getSkinOnePage();
                        mainApp.pref.setSkinOnePage(s);
                        break;
                    case skin_two:
                        old = mainApp.pref.getSkinTwoPage();
                        mainApp.pref.setSkinTwoPage(s);
                        break;
                }

                // some known skins also switch the two low bits of the background mode
                if (s != null) {
                    // Only a change of skin adjusts the background mode and rebuilds the profile.
                    // Reselecting the current skin does nothing here.
                    if ((old == null) || !old.contentEquals(s)) {
                        if ("CoolReader_Texture.jpg".contentEquals(s)) {
                            // Clears the two low bits of the background mode and keeps the rest.
                            // For example, 0x17 becomes 0x14.
                            mainApp.pref.setBackgroundMode(mainApp.pref.getBackgroundMode() & 0xfffffffc);
                            // Refreshes the background list so it shows the mode just written.
                            bAdapter.notifyDataSetChanged();
                        } else {
                            if (("MarbleDay_texture.png".contentEquals(s))
                                    || ("DefaultDay_texture.png".contentEquals(s))
                                    || ("DefaultDay_OnePage.png".contentEquals(s))
                                    || ("DefaultDay_TwoPages.png".contentEquals(s))) {
                                // Forces the two low bits to binary 10. For example, 0x17 becomes
                                // 0x16 and 0x14 also becomes 0x16.
                                mainApp.pref.setBackgroundMode(mainApp.pref.getBackgroundMode() & 0xfffffffc | 0x00000002);
                                bAdapter.notifyDataSetChanged();
                            } else if (("OldPaperDay_texture.png".contentEquals(s))
                                    || ("SandDay_texture.png".contentEquals(s))
                                    || ("SimpleDay_texture.png".contentEquals(s))
                                    || ("PargetingDay_texture.png".contentEquals(s))
                                    || ("DefaultNight_OnePage.png".contentEquals(s))
                                    || ("DefaultNight_TwoPages.png".contentEquals(s))) {
                                // Sets both low bits and keeps the rest. For example, 0x14 becomes
                                // 0x17.
                                mainApp.pref.setBackgroundMode(mainApp.pref.getBackgroundMode() | 0x00000003);
                                bAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs for any changed skin, including one that matches none of the names
                        // above.
                        mainApp.book.setNewProfile();
                    }
                } else {
                   // Going back to no skin only rebuilds the profile if a skin was set before.
                   if (old != null)
                       mainApp.book.setNewProfile();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    void initStringValue(EditText et, final OPTIONS_TYPE typeOfString) {
        setInitStringValue(et, typeOfString);

        // Preferences are written on every keystroke, not when the dialog closes.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Values are stored trimmed, so leading and trailing spaces never reach the
                // settings, including passwords. An emptied field stores an empty string, not
                // null.
                String chr = s.toString().trim();
                switch (typeOfString) {
                    case string_sync_name:
                        mainApp.pref.intopt.syncName = chr;
                        break;
                    case string_sync_webdavaddr:
                        mainApp.pref.intopt.syncWebDAVAddr1 = chr;
                        break;
                    case string_sync_ftpaddr:
                        mainApp.pref.intopt.syncFTPAddr = chr;
                        break;
                    case string_sync_sftpaddr:
                        mainApp.pref.intopt.syncSFTPAddr = chr;
                        break;
                    case string_sync_webdavname:
                        mainApp.pref.intopt.syncWebDAVName = chr;
                        break;
                    case string_sync_webdavpass:
                        mainApp.pref.intopt.syncWebDAVPass = chr;
                        break;
                    case string_sync_ftpname:
                        mainApp.pref.intopt.syncFTPName = chr;
                        break;
                    case string_sync_sftpname:
                        mainApp.pref.intopt.syncSFTPName = chr;
                        break;
                    case string_sync_sftppass:
                        mainApp.pref.intopt.syncSFTPPass = chr;
                        break;
                    case string_sync_ftppass:
                        mainApp.pref.intopt.syncFTPPass = chr;
                        break;
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }
}
