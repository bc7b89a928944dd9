package com.obrovex.viscomp.dialogs.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import com.obrovex.mainApp;
import com.obrovex.prefs.TInternalOptions;
import com.obrovex.prefs.TPref;
import com.obrovex.utils.APIWrap;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.obrovex.viscomp.dialogs.popups.PopupDialogCollection;
import com.yuewen.alxp.R;

public class TBaseSettingDialog extends TBaseDialog {

	private long clickCounterTime = 0;
	private int clickCounterCount = 0;

	/**
	 * Returns false, and touches nothing, when the new color equals the stored one. Callers use
	 * this to skip repainting the swatch.
	 */
	private boolean realUpdateColor(OPTIONS_TYPE tp, int newcolor) {
		if (realReadColor(tp) == newcolor)
			return false;

		// Each group refreshes a different target. Text colors rebuild the book profile, selection
		// and find colors only refresh service colors, and status colors only repaint the status
		// bar.
		switch (tp) {
			case color_text:
				mainApp.pref.setTextColor(newcolor);
				mainApp.book.setNewProfile(false);
				break;
			case color_back:
				mainApp.pref.setBackColor(newcolor);
				mainApp.book.setNewProfile(false);
				break;
			case color_link:
				mainApp.pref.setLinkColor(newcolor);
				mainApp.book.setNewProfile(false);
				break;
			case color_bold:
				mainApp.pref.setBoldColor(newcolor);
				mainApp.book.setNewProfile(false);
				break;
			case color_italic:
				mainApp.pref.setItalicColor(newcolor);
				mainApp.book.setNewProfile(false);
				break;
			case color_bolditalic:
				mainApp.pref.setBoldItalicColor(newcolor);
				mainApp.book.setNewProfile(false);
				break;
			case color_code:
				mainApp.pref.setCodeColor(newcolor);
				mainApp.book.setNewProfile(false);
				break;
			case color_select:
				// Index 0 of selectionColor holds the selection color and index 1 holds the find
				// color. There is no setter for these, so the values are written straight into the
				// profile.
				mainApp.pref.profile.selectionColor[0] = newcolor;
				mainApp.book.updateServiceColors();
				break;
			case color_find:
				mainApp.pref.profile.selectionColor[1] = newcolor;
				mainApp.book.updateServiceColors();
				break;
			case color_flet:
				mainApp.pref.setFLetColor(newcolor);
				mainApp.book.setNewProfile(false);
				break;
			case color_title:
				mainApp.pref.setTitleColor(newcolor);
				mainApp.book.setNewProfile(false);
				break;
			case color_status:
				mainApp.pref.setStatusColor(newcolor);
				mainApp.device.repaintStatus();
				break;
			case color_statusback:
				mainApp.pref.setStatusBackColor(newcolor);
				mainApp.device.repaintStatus();
				break;
			case color_line:
				mainApp.pref.setLineColor(newcolor);
				mainApp.device.repaintStatus();
				break;
		}

		return true;
	}

	/**
	 * Formats a color as six uppercase hex digits with the alpha dropped. For example, 0xFF00FF00
	 * gives "ff00", which is padded to "00FF00".
	 */
	protected String colorToHex(int color) {
		StringBuilder sb = new StringBuilder();

        sb.append(Integer.toHexString(0x00FFFFFF & (color)));

        while (sb.length() < 6) {
            sb.insert(0, '0'); // pad with leading zero if needed
        }

		return sb.toString().toUpperCase();

	}

	/**
	 * Only float_textsize is backed by a stored value. Any other type reads as 0.
	 */
	float getCurrentFloat(OPTIONS_TYPE type) {
        return switch (type) {
            case float_textsize -> mainApp.pref.getActiveProfileFont1().font_sizes[0];
            default -> 0;
        };
	}

	/**
	 * The step used by the -/+ buttons. Types without their own step use 1.
	 */
	float getCurrentFloatStep(OPTIONS_TYPE type) {
        return switch (type) {
            case float_textsize -> mainApp.pref.options.fontChangeStep1;
            default -> 1;
        };
	}

	/**
	 * Indexes into the font arrays are 0 text, 1 mono, 2 title, 3 first letter, 4 custom1 and 5
	 * custom2. Sizes are stored as floats and truncated here, so 14.5 reads as 14. Types not
	 * listed return 0.
	 */
	int getCurrentInteger(OPTIONS_TYPE type) {
        switch (type) {
            case int_font_paragraphspace:
                return mainApp.pref.profile.prf.paragraphSpacing;
            case int_empty_line:
                return mainApp.pref.profile.prf.emptyLineHeight1;
            case int_font_fletcharwidth:
                return mainApp.pref.getActiveProfileFont1().font_widths[3];
            case int_font_fletcharweight:
                return mainApp.pref.getActiveProfileFont1().font_weight[3];
            case int_font_fletshift:
                return mainApp.pref.getActiveProfileFont1().first_letter_shift;
            case int_font_fletletterspace:
                return mainApp.pref.getActiveProfileFont1().font_letterspacing[3];
            case int_font_charwidth:
                return mainApp.pref.getActiveProfileFont1().font_widths[0];
            case int_font_monocharwidth:
                return mainApp.pref.getActiveProfileFont1().font_widths[1];
            case int_font_titlecharwidth:
                return mainApp.pref.getActiveProfileFont1().font_widths[2];
            case int_font_custom1charwidth:
                return mainApp.pref.getActiveProfileFont1().font_widths[4];
            case int_font_custom2charwidth:
                return mainApp.pref.getActiveProfileFont1().font_widths[5];

            case int_font_charweight:
                return mainApp.pref.getActiveProfileFont1().font_weight[0];
            case int_font_monocharweight:
                return mainApp.pref.getActiveProfileFont1().font_weight[1];
            case int_font_titlecharweight:
                return mainApp.pref.getActiveProfileFont1().font_weight[2];
            case int_font_custom1charweight:
                return mainApp.pref.getActiveProfileFont1().font_weight[4];
            case int_font_custom2charweight:
                return mainApp.pref.getActiveProfileFont1().font_weight[5];

            case int_font_letterspace:
                return mainApp.pref.getActiveProfileFont1().font_letterspacing[0];
            case int_font_monoletterspace:
                return mainApp.pref.getActiveProfileFont1().font_letterspacing[1];
            case int_font_titleletterspace:
                return mainApp.pref.getActiveProfileFont1().font_letterspacing[2];
            case int_font_custom1letterspace:
                return mainApp.pref.getActiveProfileFont1().font_letterspacing[4];
            case int_font_custom2letterspace:
                return mainApp.pref.getActiveProfileFont1().font_letterspacing[5];

            case int_font_monosize:
                return (int) mainApp.pref.getActiveProfileFont1().font_sizes[1];
            case int_font_titlesize:
                return (int) mainApp.pref.getActiveProfileFont1().font_sizes[2];
            case int_font_fletsize:
                return (int) mainApp.pref.getActiveProfileFont1().font_sizes[3];
            case int_font_custom1size:
                return (int) mainApp.pref.getActiveProfileFont1().font_sizes[4];
            case int_font_custom2size:
                return (int) mainApp.pref.getActiveProfileFont1().font_sizes[5];
            case int_font_notessize:
                return mainApp.pref.getActiveProfileFont1().notes_size;

            case int_font_linespace_text:
                return mainApp.pref.getActiveProfileFont1().font_interlines[0];
            case int_font_linespace_mono:
                return mainApp.pref.getActiveProfileFont1().font_interlines[1];
            case int_font_linespace_title:
                return mainApp.pref.getActiveProfileFont1().font_interlines[2];
            case int_font_linespace_custom1:
                return mainApp.pref.getActiveProfileFont1().font_interlines[4];
            case int_font_linespace_custom2:
                return mainApp.pref.getActiveProfileFont1().font_interlines[5];

            case int_common_animationtime:
                return mainApp.pref.animation.time;

            case int_status_top:
                return mainApp.pref.getProfile().colors.statusTopMargin;
            case int_status_bottom:
                return mainApp.pref.getProfile().colors.statusBottomMargin;
            case int_pages_statussize:
                return mainApp.pref.options.statusSize;

            case int_status_charwidth:
                return mainApp.pref.options.statusTextScaleX;

            case int_page_left:
                return mainApp.pref.profile.prf.margins.marginLeft;
            case int_page_right:
                return mainApp.pref.profile.prf.margins.marginRight;
            case int_page_top:
                return mainApp.pref.profile.prf.margins.marginTop;
            case int_page_bottom:
                return mainApp.pref.profile.prf.margins.marginBottom;
        }

		return 0;
	}

	/**
	 * Never returns null. A missing value or an unlisted type gives "".
	 */
	String getCurrentString(OPTIONS_TYPE type) {
        String	s = switch (type) {
            case string_sync_name -> mainApp.pref.intopt.syncName;
            case string_sync_webdavaddr -> mainApp.pref.intopt.syncWebDAVAddr1;
            case string_sync_ftpaddr -> mainApp.pref.intopt.syncFTPAddr;
            case string_sync_sftpaddr -> mainApp.pref.intopt.syncSFTPAddr;
            case string_sync_webdavname -> mainApp.pref.intopt.syncWebDAVName;
            case string_sync_webdavpass -> mainApp.pref.intopt.syncWebDAVPass;
            case string_sync_ftpname -> mainApp.pref.intopt.syncFTPName;
            case string_sync_sftpname -> mainApp.pref.intopt.syncSFTPName;
            case string_sync_sftppass -> mainApp.pref.intopt.syncSFTPPass;
            case string_sync_ftppass -> mainApp.pref.intopt.syncFTPPass;
            default -> null;
        };

		return s != null ? s : "";
	}

	/**
	 * Parses hex digits with no prefix and no alpha, so "FF8000" gives 0xFF8000. Null, empty or
	 * unparsable text gives 0. So does anything above Integer.MAX_VALUE, such as "FFFFFFFF",
	 * because parseInt throws on it.
	 */
	protected int hexToColor(CharSequence s) {
		int rc = 0;
		if (s != null && s.length() != 0) {
			try {
				rc = Integer.parseInt(s.toString(), 16);
			} catch (Exception e) {
				// nothing
			}
		}

		return rc;
	}

	/**
	 * Sets the icon and click handler for one action row. Types not listed keep only the rounded
	 * background.
	 */
	void initActionButton(Spinner spin, Button btn, final OPTIONS_TYPE type, final BaseAdapter bAdapter) {
		btn.setBackground(mainApp.pref.getRadiusDrawable(false));

        switch (type) {
            case action_profile_clear:
                btn.setText(R.string.font_icon_delete);

                btn.setOnClickListener(v -> {
                    TPref pref = mainApp.pref;
                    if (pref.clearProfile(TInternalOptions.PROFILE_NUMS.fromInt(pref.tempProfile.profile_clear1)))
                        mainApp.device.showToast(getContext(), R.string.message_clear_profile_ok);
                    else
                        mainApp.device.showToast(getContext(), R.string.error_message_clear_profile);
                    // Refreshes the temporary profile state and the list after the action, whether
                    // it succeeded or not, so the rows show the current slot contents.
                    pref.tempProfile.updateState(true);
                    bAdapter.notifyDataSetChanged();
                });
                break;
            case action_profile_load:
                btn.setText(R.string.font_icon_folder_open);

                btn.setOnClickListener(v -> {
                    TPref pref = mainApp.pref;
                    // maps the selected profile slot to its load command
                    finit.ECOMMANDS cmd;
                    // Only slots 1 to 9 have a load command. Any other value shows the error toast
                    // instead.
                    switch (pref.tempProfile.profile_load1) {
                        case 1: cmd = finit.ECOMMANDS.command_load_profile_1; break;
                        case 2: cmd = finit.ECOMMANDS.command_load_profile_2; break;
                        case 3: cmd = finit.ECOMMANDS.command_load_profile_3; break;
                        case 4: cmd = finit.ECOMMANDS.command_load_profile_4; break;
                        case 5: cmd = finit.ECOMMANDS.command_load_profile_5; break;
                        case 6: cmd = finit.ECOMMANDS.command_load_profile_6; break;
                        case 7: cmd = finit.ECOMMANDS.command_load_profile_7; break;
                        case 8: cmd = finit.ECOMMANDS.command_load_profile_8; break;
                        case 9: cmd = finit.ECOMMANDS.command_load_profile_9; break;
                        default: cmd = null; break;
                    }
                    if (cmd != null)
                        mainApp.commands.commandSystem(cmd);
                    else
                        mainApp.device.showToast(getContext(), R.string.error_message_load_profile);
                    pref.tempProfile.updateState(true);
                    bAdapter.notifyDataSetChanged();
                });
                break;
            case action_profile_save:
                btn.setText(R.string.font_icon_save);

                btn.setOnClickListener(v -> {
                    TPref pref = mainApp.pref;
                    if (pref.saveProfile(TInternalOptions.PROFILE_NUMS.fromInt(pref.tempProfile.profile_save1)))
                        mainApp.device.showToast(getContext(), R.string.message_save_profile_ok);
                    else
                        mainApp.device.showToast(getContext(), R.string.error_message_save_profile);
                    pref.tempProfile.updateState(true);
                    bAdapter.notifyDataSetChanged();
                });
                break;
            case action_backup:
                btn.setText(R.string.font_icon_save);

                btn.setOnClickListener(v -> {
                    // The dialog is closed before the command runs, so the command acts without
                    // this dialog still open.
                    close();
                    mainApp.commands.commandSystem(finit.ECOMMANDS.command_backup);
                });
                break;
            case action_restore:
                btn.setText(R.string.font_icon_restore);

                btn.setOnClickListener(v -> {
                    close();
                    mainApp.commands.commandSystem(finit.ECOMMANDS.command_restore);
                });
                break;
            case action_cardchange:
                btn.setText(R.string.font_icon_sd_card);

                btn.setOnClickListener(v -> {
                    close();
                    mainApp.commands.commandSystem(finit.ECOMMANDS.command_cardchange);
                });
                break;
            case action_calibrate_sensor:
                btn.setText(R.string.font_icon_miscellaneous_services);

                btn.setOnClickListener(v ->
                        firstPopup = PopupDialogCollection.calibrateMotionSensor(getThisDialog(), mGrid));
                break;
            case action_scan_button:
                btn.setText(R.string.font_icon_miscellaneous_services);

                btn.setOnClickListener(v ->
                        secondaryDialog = PopupDialogCollection.showScanButtonDialog(getThisDialog(), mGrid));
                break;
            case action_reset:
                btn.setText(R.string.font_icon_settings_backup_restore);

                btn.setOnClickListener(v -> {
                    close();
                    mainApp.commands.commandSystem(finit.ECOMMANDS.command_reset);
                });
                break;
            case action_reset_count:
                btn.setText(R.string.font_icon_cloud_download);

                btn.setOnClickListener(v -> {
                    // The restart request is set on the base dialog before close(), so it is in
                    // place when the dialog finishes closing.
                    mainApp.appInstance.resetCountStart();
                    TBaseDialog baseDialog = mainApp.getBaseDialog();
                    if (baseDialog != null)
                        baseDialog.resultAfterClose = TBaseDialog.SETTINGS_RESULT.restartapp;
                    close();
                });
                break;
            case action_send_log:
                btn.setText(R.string.font_icon_attach_email);

                btn.setOnClickListener(v ->
                        mainApp.commands.commandSystem(finit.ECOMMANDS.command_send_log));
                break;
            case action_check_version:
                btn.setText(R.string.font_icon_arrow_circle_down);

                btn.setOnClickListener(v ->
                        firstPopup = PopupDialogCollection.checkVersion(getThisDialog(), mGrid));
                break;
        }
        }

	/**
	 * The spinner is set up before the button, because the button handlers read the slot the
	 * spinner selected.
	 */
	void initActionList(Spinner spin, Button btn, OPTIONS_TYPE type, BaseAdapter bAdapter) {
		initSpinnerForListAdapter(spin, type, bAdapter);
		initActionButton(spin, btn, type, bAdapter);
	}


	protected void initColorButton(final Button btn, final EditText edit, final OPTIONS_TYPE tp) {

		// The stored color is put into the field before the watcher is added. This keeps the
		// initial setText from calling realUpdateColor.
		setInitColorValue(edit, tp);

		APIWrap.setEditTextTint(edit);

		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String e = s.toString();

				int len = s.length();

				// Drops the last character while the text is not all hex. Each deletion fires this
				// watcher again, so trailing invalid characters are removed one at a time. Empty
				// text is left alone.
				if (!e.matches("[a-fA-F0-9]+")) {
					if (len > 0)
						s.delete(len - 1, len);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				int newcolor = hexToColor(s);
				if (realUpdateColor(tp, newcolor))
					btn.setBackground(mainApp.pref.getRadiusDrawableForColorsDialog(newcolor | 0xFF000000));
			}
		});

		btn.setBackground(mainApp.pref.getRadiusDrawableForColorsDialog(realReadColor(tp) | 0xFF000000));
		btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				showColorDialog(btn, edit, tp);
			}

		});
	}


	void initFloatValue(final EditText edit, Button btnDec, Button btnInc, final OPTIONS_TYPE typeOfFloat, final float fMin, final float fMax) {

		// The value is put into the field before the watcher is added, so initializing does not
		// write the preference back.
		setInitFloatValue(edit, typeOfFloat);

		APIWrap.setEditTextTint(edit);

		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text counts as 0 and is then raised to fMin.
				float newFloat = 0;

				if (s != null && s.length() > 0) {
					newFloat = finit.customStringToFloat(s.toString(), 0);
				}

				// Clamping applies only to the stored value. The text the user typed stays as
				// entered.
				if (newFloat < fMin) newFloat = fMin;
				if (newFloat > fMax) newFloat = fMax;

				switch (typeOfFloat) {
				case float_textsize:
					// The profile is rebuilt only when the clamped value differs from the stored
					// one.
					if (getCurrentFloat(typeOfFloat) != newFloat) {
                        mainApp.pref.getActiveProfileFont1().font_sizes[0] = newFloat;
						mainApp.book.setNewProfile();
					}
					break;
				}
			}

		});

		btnDec.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The step starts from the stored value, not the field text. setText then fires
				// onTextChanged, which stores the result. For example, with size 18, step 0.5 and
				// fMin 18, the result stays 18.
				float n = getCurrentFloat(typeOfFloat) - getCurrentFloatStep(typeOfFloat);
				if (n < fMin) n = fMin;

				edit.setText(Float.toString(n));
			}
		});

		btnInc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				float n = getCurrentFloat(typeOfFloat) + getCurrentFloatStep(typeOfFloat);
				if (n > fMax) n = fMax;

				edit.setText(Float.toString(n));
			}
		});
	}


}
