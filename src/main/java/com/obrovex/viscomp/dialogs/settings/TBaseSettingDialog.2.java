package com.obrovex.viscomp.dialogs.settings;

import android.content.res.ColorStateList;
import android.graphics.drawable.InsetDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import com.obrovex.mainApp;
import com.obrovex.utils.APIWrap;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.TStatusView;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.yuewen.alxp.R;

/**
 * Shared helpers for settings dialogs. They bind numeric edit fields with minus and plus buttons,
 * and font spinners, to the active reading profile or global options.
 */
public class TBaseSettingDialog extends TBaseDialog {

    /**
     * Binds one integer setting to an edit field and two step buttons. Every accepted value is
     * clamped to [intmin, intmax]. typeOfInt selects which preference field is written and how the
     * display is refreshed.
     */
    void initIntegerValue(final EditText iedit, Button minus, Button plus, final OPTIONS_TYPE typeOfInt, final int intmin, final int intmax) {
        setInitIntegerValue(iedit, typeOfInt);

        APIWrap.setEditTextTint(iedit);

        iedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int p;

                // Null or empty text counts as 0. When intmin is positive it is then raised to
                // intmin, so clearing the field stores the minimum.
                if (s != null && s.length() > 0) {
                    p = finit.customStringToInt(s.toString(), 0);
                } else {
                    p = 0;
                }

                // The clamped value is stored, but the edit text is not rewritten. The field can
                // therefore show digits outside the range while the stored value stays inside it.
                if (p < intmin) {
                    p = intmin;
                }
                if (p > intmax) {
                    p = intmax;
                }

                // Each case writes only when the value differs from the stored one. This skips a
                // relayout on keystrokes that don't change the number. It also skips one when a
                // step button writes back the same value.
                switch (typeOfInt) {
                    case int_page_top:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.profile.prf.margins.marginTop = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_page_left:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.profile.prf.margins.marginLeft = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_page_right:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.profile.prf.margins.marginRight = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_page_bottom:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.profile.prf.margins.marginBottom = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    // The font arrays share one slot layout: 0 text, 1 mono, 2 title, 3 first
                    // letter, 4 custom1, 5 custom2. Slot 3 is the first letter, not a custom font,
                    // so keep this order when adding cases.
                    case int_font_monosize:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_sizes[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_titlesize:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_sizes[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom1size:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_sizes[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom2size:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_sizes[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_fletsize:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_sizes[3] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    // The first-letter shift and the notes size are single fields, not array
                    // slots.
                    case int_font_fletshift:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().first_letter_shift = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_notessize:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().notes_size = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_text:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_interlines[0] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_mono:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_interlines[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_title:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_interlines[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_custom1:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_interlines[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_custom2:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_interlines[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_charwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_widths[0] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_monocharwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_widths[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_titlecharwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_widths[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom1charwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_widths[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom2charwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_widths[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_fletcharwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_widths[3] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_charweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_weight[0] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_monocharweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_weight[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_titlecharweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_weight[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_fletcharweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_weight[3] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom1charweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_weight[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom2charweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_weight[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_letterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_letterspacing[0] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_monoletterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_letterspacing[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_titleletterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_letterspacing[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom1letterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_letterspacing[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom2letterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_letterspacing[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_fletletterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont1().font_letterspacing[3] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    // Status-bar settings live in the options, not in the book profile. So instead
                    // of setNewProfile they recompute status sizes, relayout the header and status
                    // views, and repaint the status bar.
                    case int_status_charwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.options.statusTextScaleX = p;
                            TStatusView.updateDPISize(true);
                            mainApp.mainActivity.getHeader().requestLayout();
                            mainApp.mainActivity.getStatus().requestLayout();
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case int_empty_line:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.profile.prf.emptyLineHeight1 = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_paragraphspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.profile.prf.paragraphSpacing = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    // Animation time is only stored. Nothing is relaid out or repainted.
                    case int_common_animationtime:
                        if (getCurrentInteger(typeOfInt) != p)
                            mainApp.pref.animation.time = p;
                        break;
                    // Status margins are stored in the profile colors, yet they are refreshed like
                    // the other status-bar settings.
                    case int_status_top:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getProfile().colors.statusTopMargin = p;
                            TStatusView.updateDPISize(true);
                            mainApp.mainActivity.getHeader().requestLayout();
                            mainApp.mainActivity.getStatus().requestLayout();
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case int_status_bottom:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getProfile().colors.statusBottomMargin = p;
                            TStatusView.updateDPISize(true);
                            mainApp.mainActivity.getHeader().requestLayout();
                            mainApp.mainActivity.getStatus().requestLayout();
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case int_pages_statussize:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.options.statusSize = p;
                            TStatusView.updateDPISize(true);
                            mainApp.mainActivity.getHeader().requestLayout();
                            mainApp.mainActivity.getStatus().requestLayout();
                            mainApp.device.repaintStatus();
                        }
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Steps down from the stored value, not from the edit text. If the full step would cross
        // intmin, it is halved until it fits.
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int old = getCurrentInteger(typeOfInt);
                int val = old;
                int _step = getCurrentIntegerStep(typeOfInt);

                // halve the step until it fits above the minimum
                while (_step > 0) {
                    // Example: value 10, step 8, intmin 5. 10-8=2 is below 5, so the step becomes
                    // 4, and 10-4=6 is stored. If the step reaches 0, or starts at 0 or below, the
                    // value is unchanged.
                    if (val - _step >= intmin) {
                        val -= _step;
                        break;
                    } else {
                        _step = _step >> 1;
                    }
                }

                // Setting the text runs the watcher above, which stores the value. An unchanged
                // value triggers no update because of the equality check there.
                iedit.setText(Integer.toString(val));
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the minus button: steps up, halving the step until the result stays
                // within intmax.
                int old = getCurrentInteger(typeOfInt);
                int val = old;
                int _step = getCurrentIntegerStep(typeOfInt);

                // halve the step until it fits below the maximum
                while (_step > 0) {
                    // Example: value 90, step 16, intmax 100. 90+16=106 is too high, so the step
                    // becomes 8 and 98 is stored.
                    if (val + _step <= intmax) {
                        val += _step;
                        break;
                    } else {
                        _step = _step >> 1;
                    }
                }

                iedit.setText(Integer.toString(val));
            }
        });
    }

    /**
     * Fills a spinner with the book's font list and writes the selected name into the font slot or
     * option chosen by typeFont. The type is kept on the adapter so the listener reads it from
     * there.
     */
    void initSpinnerForFontAdapter(Spinner spinner, final OPTIONS_TYPE typeFont) {
        FontArrayAdapter adapter = new FontArrayAdapter(getContext(), R.layout.spinner_item, mainApp.book.listFont);
        adapter.typeFont = typeFont;
        adapter.setDropDownViewResource(R.layout.spinner_item);
        adapter.notifyDataSetChanged();

        spinner.setAdapter(adapter);

        // Insets are in scaled pixels, with three times the padding at the bottom. Example: a
        // dpiMultiplier of 2 gives 12 on three sides and 36 at the bottom.
        int padd = (int)(6 * mainApp.dpiMultiplier);
        InsetDrawable id = new InsetDrawable(mainApp.pref.getRadiusDrawable(false), padd, padd, padd , 3 * padd);

        APIWrap.setPopupBackgroundDrawableForSpinner(spinner, id);

        // The initial selection is set before the listener is attached.
        setInitFontSpinnerValue(spinner);

        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(menuTextColor));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Without a row view there is nothing to recolor or cast, so the event is ignored.
                if (v == null)
                    return;
                ((TextView)v).setTextColor(menuTextColor);
                ((FontArrayAdapter) parent.getAdapter()).selNum = position;

                String was = null;
                String val = (String) parent.getAdapter().getItem(position);

                // Font slots follow the same index layout as the integer settings above. Each case
                // saves the previous name before overwriting it so that a change can be detected.
                switch (((FontArrayAdapter) parent.getAdapter()).typeFont) {
                    case fonts_text: was = mainApp.pref.getActiveProfileFont1().font_names[0]; mainApp.pref.getActiveProfileFont1().font_names[0] = val; break;
                    case fonts_mono: was = mainApp.pref.getActiveProfileFont1().font_names[1]; mainApp.pref.getActiveProfileFont1().font_names[1] = val; break;
                    case fonts_title: was = mainApp.pref.getActiveProfileFont1().font_names[2]; mainApp.pref.getActiveProfileFont1().font_names[2] = val; break;
                    case fonts_custom1: was = mainApp.pref.getActiveProfileFont1().font_names[4]; mainApp.pref.getActiveProfileFont1().font_names[4] = val; break;
                    case fonts_custom2: was = mainApp.pref.getActiveProfileFont1().font_names[5]; mainApp.pref.getActiveProfileFont1().font_names[5] = val; break;
                    case fonts_flet: was = mainApp.pref.getActiveProfileFont1().font_names[3]; mainApp.pref.getActiveProfileFont1().font_names[3] = val; break;
                    // The status font is a global option. It refreshes only the status views and
                    // returns, so it never reaches setNewProfile, and it refreshes even when the
                    // name is unchanged.
                    case fonts_status: {
                        mainApp.pref.options.statusFont1 = val;
                        TStatusView.updateDPISize(true);
                        mainApp.mainActivity.getHeader().requestLayout();
                        mainApp.mainActivity.getStatus().requestLayout();
                        mainApp.device.repaintStatus();
                        return;
                    }
                }
                // Reloads the profile only when the name actually changed, such as on a re-report
                // of the current selection. A null previous name, including any type with no case
                // here, always reloads.
                if (was == null || !val.contentEquals(was)) mainApp.book.setNewProfile();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

}
