/*
 * Builds and binds the rows of a settings screen, where each row edits one OPTIONS_TYPE value
 * stored in mainApp.pref or in the open book. The load* methods set a row's label and call an
 * init* method on the first bind, or only a setInit* method on later binds to show the stored
 * value again. Each init* method shows the current value before it installs its listener, so that
 * first fill writes nothing back. Listeners write the new value and then start the refresh it
 * needs: setNewProfile, a status repaint, an activity recreate, or a resultAfterClose value such
 * as reloadbook, reloadcss or restartapp. List spinners are chosen, written and read by
 * OPTIONS_TYPE ordinal, so the enum's order is shared by three separate switches.
 */
package com.obrovex.viscomp.dialogs.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.obrovex.engbook.forpublic.EngBookMyType;
import com.obrovex.engbook.forpublic.TAL_CODE_PAGES;
import com.obrovex.mainApp;
import com.obrovex.prefs.TBookCSS;
import com.obrovex.prefs.TInternalOptions;
import com.obrovex.prefs.TPref;
import com.obrovex.utils.APIWrap;
import com.obrovex.utils.OnyxUtils;
import com.obrovex.utils.TCustomDevice;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.TStatusView;
import com.obrovex.viscomp.TTapCommand;
import com.obrovex.viscomp.dialogs.BaseSpinner;
import com.obrovex.viscomp.dialogs.MenuButton;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.obrovex.viscomp.dialogs.popups.PopupDialogCollection;
import com.yuewen.alxp.R;
import java.util.List;

/**
 * Uses members that are not declared in this class, such as menuTextColor, menuDisableColor,
 * menuAccentColor, customView, spinnerTouch, firstPopup, secondaryDialog, mGrid, resultAfterClose,
 * close(), log() and setTextFieldProperty(). These come from TBaseDialog or its supertypes, so
 * changes to their meaning there affect every row built here.
 */
public class TBaseSettingDialog extends TBaseDialog {


	/**
	 * Stores newcolor in the preference slot for tp and starts the refresh for that kind of color.
	 * It returns false without writing when realReadColor already gives the same int. Otherwise it
	 * returns true, and it does so even for a type with no case, which changes nothing. Text
	 * colors refresh through setNewProfile(false), selection and find colors through
	 * updateServiceColors, and the three status colors only repaint the status. initColorButton
	 * repaints its swatch only when this returns true.
	 */
	private boolean realUpdateColor(OPTIONS_TYPE tp, int newcolor) {
		if (realReadColor(tp) == newcolor)
			return false;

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
				// Selection and find colors sit at indices 0 and 1 of profile.selectionColor, the
				// same slots realReadColor reads, and they have no setter of their own.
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
			// The status text, status background and line colors trigger only a status repaint and
			// never setNewProfile, because nothing in the page text depends on them.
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
	 * Turns a color into the six upper-case hex digits shown in a color field, with alpha dropped.
	 * Example: 0xFF336699 gives "336699". For 0xFF0000FF the mask leaves 0xFF, toHexString gives
	 * "ff", padding makes "0000ff" and upper-casing makes "0000FF". updateEdit compares against
	 * this exact form, so the padding and the case must stay as they are.
	 */
	protected String colorToHex(int color) {
		StringBuilder sb = new StringBuilder();

        // The mask clears the alpha byte first, so toHexString can never return more than six
        // digits and the padding loop only ever lengthens the string.
        sb.append(Integer.toHexString(0x00FFFFFF & (color)));

        while (sb.length() < 6) {
            sb.insert(0, '0'); // pad with leading zero if needed
        }

		// Upper case keeps the field's text identical to what updateEdit produces, which lets
		// updateEdit skip a setText when the picker sends the same color again.
		return sb.toString().toUpperCase();

	}

	/**
	 * Only float_textsize is a float row, and its value is read from font_sizes[0] of the active
	 * profile font. Any other type gives 0. The float watcher and the +/- buttons use this as the
	 * current value.
	 */
	float getCurrentFloat(OPTIONS_TYPE type) {
        return switch (type) {
            case float_textsize -> mainApp.pref.getActiveProfileFont().font_sizes[0];
            default -> 0;
        };
	}

	/**
	 * Step for the float +/- buttons. The text size uses options.fontChangeStep1, and any other
	 * type uses 1.
	 */
	float getCurrentFloatStep(OPTIONS_TYPE type) {
        return switch (type) {
            case float_textsize -> mainApp.pref.options.fontChangeStep1;
            default -> 1;
        };
	}

	/**
	 * Reads the stored int shown in an integer row. initIntegerValue compares against this before
	 * each write, so text equal to the stored value causes no refresh. The per-font arrays share
	 * one index layout: 0 text, 1 mono, 2 title, 3 flet, 4 custom1, 5 custom2. A type with no case
	 * gives 0.
	 */
	int getCurrentInteger(OPTIONS_TYPE type) {
        switch (type) {
            case int_font_paragraphspace:
                return mainApp.pref.profile.prf.paragraphSpacing;
            case int_empty_line:
                return mainApp.pref.profile.prf.emptyLineHeight1;
            case int_font_fletcharwidth:
                // The flet entries use index 3 in font_widths, font_weight and font_letterspacing,
                // matching the index the watcher writes.
                return mainApp.pref.getActiveProfileFont().font_widths[3];
            case int_font_fletcharweight:
                return mainApp.pref.getActiveProfileFont().font_weight[3];
            case int_font_fletshift:
                return mainApp.pref.getActiveProfileFont().first_letter_shift;
            case int_font_fletletterspace:
                return mainApp.pref.getActiveProfileFont().font_letterspacing[3];
            case int_font_charwidth:
                return mainApp.pref.getActiveProfileFont().font_widths[0];
            case int_font_monocharwidth:
                return mainApp.pref.getActiveProfileFont().font_widths[1];
            case int_font_titlecharwidth:
                return mainApp.pref.getActiveProfileFont().font_widths[2];
            case int_font_custom1charwidth:
                return mainApp.pref.getActiveProfileFont().font_widths[4];
            case int_font_custom2charwidth:
                return mainApp.pref.getActiveProfileFont().font_widths[5];

            case int_font_charweight:
                return mainApp.pref.getActiveProfileFont().font_weight[0];
            case int_font_monocharweight:
                return mainApp.pref.getActiveProfileFont().font_weight[1];
            case int_font_titlecharweight:
                return mainApp.pref.getActiveProfileFont().font_weight[2];
            case int_font_custom1charweight:
                return mainApp.pref.getActiveProfileFont().font_weight[4];
            case int_font_custom2charweight:
                return mainApp.pref.getActiveProfileFont().font_weight[5];

            case int_font_letterspace:
                return mainApp.pref.getActiveProfileFont().font_letterspacing[0];
            case int_font_monoletterspace:
                return mainApp.pref.getActiveProfileFont().font_letterspacing[1];
            case int_font_titleletterspace:
                return mainApp.pref.getActiveProfileFont().font_letterspacing[2];
            case int_font_custom1letterspace:
                return mainApp.pref.getActiveProfileFont().font_letterspacing[4];
            case int_font_custom2letterspace:
                return mainApp.pref.getActiveProfileFont().font_letterspacing[5];

            case int_font_monosize:
                // Sizes other than the text size are kept in the float array font_sizes and
                // truncated here, so a stored 17.8 reads as 17. The watcher compares the typed int
                // with this truncated value.
                return (int) mainApp.pref.getActiveProfileFont().font_sizes[1];
            case int_font_titlesize:
                return (int) mainApp.pref.getActiveProfileFont().font_sizes[2];
            case int_font_fletsize:
                return (int) mainApp.pref.getActiveProfileFont().font_sizes[3];
            case int_font_custom1size:
                return (int) mainApp.pref.getActiveProfileFont().font_sizes[4];
            case int_font_custom2size:
                return (int) mainApp.pref.getActiveProfileFont().font_sizes[5];
            case int_font_notessize:
                return mainApp.pref.getActiveProfileFont().notes_size;

            case int_font_linespace_text:
                return mainApp.pref.getActiveProfileFont().font_interlines[0];
            case int_font_linespace_mono:
                return mainApp.pref.getActiveProfileFont().font_interlines[1];
            case int_font_linespace_title:
                return mainApp.pref.getActiveProfileFont().font_interlines[2];
            case int_font_linespace_custom1:
                return mainApp.pref.getActiveProfileFont().font_interlines[4];
            case int_font_linespace_custom2:
                return mainApp.pref.getActiveProfileFont().font_interlines[5];

            case int_common_animationtime:
                return mainApp.pref.animation.time;

            // Status top and bottom margins are read through getProfile().colors, while the status
            // size and char width come from pref.options.
            case int_status_top:
                return mainApp.pref.getProfile().colors.statusTopMargin;
            case int_status_bottom:
                return mainApp.pref.getProfile().colors.statusBottomMargin;
            case int_pages_statussize:
                return mainApp.pref.options.statusSize;

            case int_status_charwidth:
                return mainApp.pref.options.statusTextScaleX;

            // Page margins come from profile.prf.margins, the same object the watcher writes.
            // bool_margins_percent instead goes through getActiveProfileMargins().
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
	 * Returns the sync text setting for the type and turns a null field or an unknown type into
	 * the empty string, so setInitStringValue never passes null to setText.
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
	 * Parses s as hexadecimal and returns 0 for null, empty or unparsable text. Integer.parseInt
	 * rejects values above 0x7FFFFFFF, so eight digits such as "FFFFFFFF" throw and give 0.
	 * "336699" gives 0x336699, which has no alpha; callers add 0xFF000000 when they need an opaque
	 * color.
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
	 * Gives an action row's button its icon text and click behavior. The profile buttons act on
	 * the slot chosen in the row's spinner, which is kept in pref.tempProfile. After acting they
	 * call updateState(true) and notify bAdapter, so loadActionList recomputes which buttons are
	 * enabled. Most other actions close the dialog before running a system command. A type with no
	 * case gets only the background.
	 */
	void initActionButton(Spinner spin, Button btn, final OPTIONS_TYPE type, final BaseAdapter bAdapter) {
		btn.setBackground(mainApp.pref.getRadiusDrawable(false));

        switch (type) {
            case profiles_clear:
                btn.setText(R.string.font_icon_delete);

                btn.setOnClickListener(v -> {
                    TPref pref = mainApp.pref;
                    // The slot number is turned into PROFILE_NUMS with fromInt. The toast reflects
                    // clearProfile's boolean result, and the refresh below runs in both cases.
                    if (pref.clearProfile(TInternalOptions.PROFILE_NUMS.fromInt(pref.tempProfile.profile_clear)))
                        mainApp.device.showToast(getContext(), R.string.message_clear_profile_ok);
                    else
                        mainApp.device.showToast(getContext(), R.string.error_message_clear_profile);
                    // Updating tempProfile and notifying bAdapter makes the rows bind again, so
                    // the clear and load buttons are re-enabled or disabled for slots that just
                    // changed state.
                    pref.tempProfile.updateState(true);
                    bAdapter.notifyDataSetChanged();
                });
                break;
            case profiles_load:
                btn.setText(R.string.font_icon_folder_open);

                btn.setOnClickListener(v -> {
                    TPref pref = mainApp.pref;
                    // maps the selected profile slot to its load command
                    finit.ECOMMANDS cmd;
                    // Only slots 1 to 9 have a load command. Any other value shows the load error
                    // toast instead. For example, profile_load 3 runs command_load_profile_3
                    // through commandSystem.
                    switch (pref.tempProfile.profile_load) {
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
            case profiles_save:
                btn.setText(R.string.font_icon_save);

                btn.setOnClickListener(v -> {
                    TPref pref = mainApp.pref;
                    // Saving is always attempted for the chosen slot; loadActionList keeps this
                    // button enabled for every slot.
                    if (pref.saveProfile(TInternalOptions.PROFILE_NUMS.fromInt(pref.tempProfile.profile_save)))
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
                    // The dialog is closed before the command is issued, here and in the other
                    // closing actions below. The command therefore runs with the settings dialog
                    // already asked to close.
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
            case action_calibratesensor:
                btn.setText(R.string.font_icon_miscellaneous_services);

                // The sensor calibration popup is kept in firstPopup and anchored to this dialog
                // and mGrid. The settings dialog stays open behind it.
                btn.setOnClickListener(v ->
                        firstPopup = PopupDialogCollection.calibrateMotionSensor(getThisDialog(), mGrid));
                break;
            case action_calibratebutton:
                btn.setText(R.string.font_icon_miscellaneous_services);

                // The scan-button dialog is kept in secondaryDialog rather than firstPopup.
                btn.setOnClickListener(v ->
                        secondaryDialog = PopupDialogCollection.showScanButtonDialog(getThisDialog(), mGrid));
                break;
            case action_resetdefault:
                btn.setText(R.string.font_icon_settings_backup_restore);

                btn.setOnClickListener(v -> {
                    close();
                    mainApp.commands.commandSystem(finit.ECOMMANDS.command_reset);
                });
                break;
            case action_rewriteallfiles:
                btn.setText(R.string.font_icon_cloud_download);

                btn.setOnClickListener(v -> {
                    // Instead of a command, this resets the start count and asks the base dialog,
                    // if there is one, for a restart after closing. The dialog is then closed.
                    // With no base dialog, only the reset and the close happen.
                    mainApp.appInstance.resetCountStart();
                    TBaseDialog baseDialog = mainApp.getBaseDialog();
                    if (baseDialog != null)
                        baseDialog.resultAfterClose = TBaseDialog.SETTINGS_RESULT.restartapp;
                    close();
                });
                break;
            case action_sendlog:
                btn.setText(R.string.font_icon_attach_email);

                // Sending the log leaves the dialog open.
                btn.setOnClickListener(v ->
                        mainApp.commands.commandSystem(finit.ECOMMANDS.command_send_log));
                break;
            case action_checkversion:
                btn.setText(R.string.font_icon_arrow_circle_down);

                // The version check popup also goes into firstPopup, replacing whatever popup
                // reference was held there.
                btn.setOnClickListener(v ->
                        firstPopup = PopupDialogCollection.checkVersion(getThisDialog(), mGrid));
                break;
        }
        }

	/**
	 * Sets up an action row that has a profile-slot spinner and a button. The spinner is built
	 * first through the list adapter path, which also stores tempProfile's slot, and then the
	 * button is wired to use that slot.
	 */
	void initActionList(Spinner spin, Button btn, OPTIONS_TYPE type, BaseAdapter bAdapter) {
		initSpinnerForListAdapter(spin, type, bAdapter);
		initActionButton(spin, btn, type, bAdapter);
	}


	/**
	 * Wires a color row: the EditText holds hex digits and the button shows a swatch that opens
	 * the picker. The stored color is put into the field before the watcher is attached, so
	 * showing it writes nothing back. Typing, picker changes and picker cancel all store through
	 * the same path, onTextChanged to hexToColor to realUpdateColor.
	 */
	protected void initColorButton(final Button btn, final EditText edit, final OPTIONS_TYPE tp) {

		setInitColorValue(edit, tp);

		APIWrap.setEditTextTint(edit);

		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();

				int len = s.length();

				// Drops the first character that is not hex while the text is not all hex. Each
				// deletion fires this watcher again, so invalid characters are removed one at a
				// time wherever they were typed. Empty text is left alone.
				if (!text.matches("[a-fA-F0-9]+")) {
					if (len > 0) {
						// A position is always found here, because the whole-string regex failed
						// on non-empty text, so at least one character lies outside the same hex
						// set.
						int bad = 0;
						while ("0123456789abcdefABCDEF".indexOf(text.charAt(bad)) >= 0)
							bad++;
						s.delete(bad, bad + 1);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This runs on every edit, including each deletion made by afterTextChanged. Empty
				// or unparsable text becomes 0 through hexToColor and is stored like any other
				// color.
				int newcolor = hexToColor(s);
				// The swatch is repainted only when realUpdateColor actually stored a new value.
				// 0xFF000000 is ORed in because the stored value carries no alpha, so 0x336699 is
				// drawn as opaque 0xFF336699.
				if (realUpdateColor(tp, newcolor))
					btn.setBackground(mainApp.pref.getRadiusDrawableForColorsDialog(newcolor | 0xFF000000));
			}
		});

		// The initial swatch is made opaque in the same way, so a stored value without alpha still
		// shows a solid color.
		btn.setBackground(mainApp.pref.getRadiusDrawableForColorsDialog(realReadColor(tp) | 0xFF000000));
		// A click opens the picker; the picker writes into the field, never into the preference
		// directly.
		btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				showColorDialog(btn, edit, tp);
			}

		});
	}


	/**
	 * Wires a float row with a text field and -/+ buttons. Typed text is parsed, clamped to
	 * fMin..fMax and stored only when it differs from getCurrentFloat. The buttons never store
	 * anything themselves: they set the field's text, which runs the same watcher. Only
	 * float_textsize has a write case; other types just show their value.
	 */
	void initFloatValue(final EditText edit, Button btnDec, Button btnInc, final OPTIONS_TYPE typeOfFloat, final float fMin, final float fMax) {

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
				// Empty text counts as 0 and is then raised to fMin, so clearing the field stores
				// fMin. The text itself is not rewritten, so the field can show a value different
				// from the one stored.
				float newFloat = 0;

				if (s != null && s.length() > 0) {
					newFloat = finit.customStringToFloat(s.toString(), 0);
				}

				if (newFloat < fMin) newFloat = fMin;
				if (newFloat > fMax) newFloat = fMax;

				switch (typeOfFloat) {
				case float_textsize:
					// Comparing first means repeated identical text, such as a button press at a
					// limit, does not call setNewProfile again.
					if (getCurrentFloat(typeOfFloat) != newFloat) {
                        mainApp.pref.getActiveProfileFont().font_sizes[0] = newFloat;
						mainApp.book.setNewProfile();
					}
					break;
				}
			}

		});

		btnDec.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The step is applied to the stored value, not to the text in the field, so it
				// starts from the last clamped value. For example, stored 18.0 with a step of 0.5
				// gives "17.5".
				float n = getCurrentFloat(typeOfFloat) - getCurrentFloatStep(typeOfFloat);
				if (n < fMin) n = fMin;

				// Setting the text triggers onTextChanged, and that watcher does the actual store.
				edit.setText(Float.toString(n));
			}
		});

		btnInc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as decrement in the other direction. Clamping to fMax here keeps the field
				// from showing a number larger than the one the watcher would store.
				float n = getCurrentFloat(typeOfFloat) + getCurrentFloatStep(typeOfFloat);
				if (n > fMax) n = fMax;

				edit.setText(Float.toString(n));
			}
		});
	}


    /**
     * Integer counterpart of initFloatValue. The watcher parses the text, clamps it to
     * intmin..intmax and writes the matching field when the result differs from getCurrentInteger.
     * The -/+ buttons only set text. Most types then call setNewProfile(); status size, status
     * margins and status char width rebuild the status views instead, and animation time is only
     * stored. A type with no case here shows its value but never stores edits.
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

                if (s != null && s.length() > 0) {
                    // Text that customStringToInt cannot read yields its fallback argument 0,
                    // which the clamp below then raises to intmin when that is above 0.
                    p = finit.customStringToInt(s.toString(), 0);
                } else {
                    p = 0;
                }

                // Clamping applies only to the stored value. Typing 3 with intmin 10 stores 10,
                // while the field still shows 3.
                if (p < intmin) {
                    p = intmin;
                }
                if (p > intmax) {
                    p = intmax;
                }

                // Each case compares before writing, so setting the same text again, as the
                // buttons do at a limit, triggers no refresh.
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
                    case int_font_monosize:
                        if (getCurrentInteger(typeOfInt) != p) {
                            // These sizes are edited as ints but written into the float array
                            // font_sizes, using the same indices getCurrentInteger reads.
                            mainApp.pref.getActiveProfileFont().font_sizes[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_titlesize:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_sizes[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom1size:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_sizes[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom2size:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_sizes[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_fletsize:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_sizes[3] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_fletshift:
                        if (getCurrentInteger(typeOfInt) != p) {
                            // The flet shift is a separate int field of the profile font, not one
                            // of the per-font arrays.
                            mainApp.pref.getActiveProfileFont().first_letter_shift = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_notessize:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().notes_size = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_text:
                        if (getCurrentInteger(typeOfInt) != p) {
                            // Line spacing uses font_interlines with the shared index layout;
                            // there is no flet entry for it.
                            mainApp.pref.getActiveProfileFont().font_interlines[0] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_mono:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_interlines[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_title:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_interlines[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_custom1:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_interlines[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_linespace_custom2:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_interlines[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_charwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            // Char widths go into font_widths, weights into font_weight and letter
                            // spacing into font_letterspacing, each using the shared index layout
                            // with flet at 3.
                            mainApp.pref.getActiveProfileFont().font_widths[0] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_monocharwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_widths[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_titlecharwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_widths[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom1charwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_widths[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom2charwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_widths[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_fletcharwidth:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_widths[3] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_charweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_weight[0] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_monocharweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_weight[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_titlecharweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_weight[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_fletcharweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_weight[3] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom1charweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_weight[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom2charweight:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_weight[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_letterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_letterspacing[0] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_monoletterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_letterspacing[1] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_titleletterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_letterspacing[2] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom1letterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_letterspacing[4] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_custom2letterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_letterspacing[5] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case int_font_fletletterspace:
                        if (getCurrentInteger(typeOfInt) != p) {
                            mainApp.pref.getActiveProfileFont().font_letterspacing[3] = p;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    // Status geometry changes call TStatusView.updateDPISize(true), then ask the
                    // header and the status view for a new layout, and finally repaint the status.
                    // The same order is used for the status size and the two status margins below.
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
                            // Empty line height and paragraph spacing live in profile.prf beside
                            // the margins and call setNewProfile().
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
                    // Animation time is only stored. Nothing is redrawn, and there are no braces
                    // because only that one statement depends on the comparison.
                    case int_common_animationtime:
                        if (getCurrentInteger(typeOfInt) != p)
                            mainApp.pref.animation.time = p;
                        break;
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

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement starts from the stored value and tries the full step, halving it until
                // the result stays at or above intmin. Example with step 10 and intmin 5: from 12,
                // 2 is too low, so the step drops to 5 and 7 is used. From 5 every step is too
                // low, the step halves down to 0, the loop ends and the value stays 5.
                int val = getCurrentInteger(typeOfInt);
                int _step = getCurrentIntegerStep(typeOfInt);

                // halve the step until it fits above the minimum
                while (_step > 0) {
                    if (val - _step >= intmin) {
                        val -= _step;
                        break;
                    } else {
                        // A right shift by one halves the step with integer rounding down, so 5
                        // becomes 2, then 1, then 0, which ends the loop.
                        _step = _step >> 1;
                    }
                }

                // The text is set even when val did not change. The watcher then finds it equal to
                // the stored value and writes nothing.
                iedit.setText(Integer.toString(val));
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the decrement. For example, with animation time's step of 100, intmax
                // 1000 and value 950: 1050 is too high, 50 fits, and the result is 1000.
                int val = getCurrentInteger(typeOfInt);
                int _step = getCurrentIntegerStep(typeOfInt);

                // halve the step until it fits below the maximum
                while (_step > 0) {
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
     * Builds a spinner over mainApp.book.listFont for one font slot, selects the stored font name
     * and stores later choices. The adapter carries typeFont, and the listener reads it back
     * through parent.getAdapter(), so one listener class serves every font row.
     */
    void initSpinnerForFontAdapter(Spinner spinner, final OPTIONS_TYPE typeFont) {
        FontArrayAdapter adapter = new FontArrayAdapter(getContext(), R.layout.spinner_item, mainApp.book.listFont);
        adapter.typeFont = typeFont;
        adapter.setDropDownViewResource(R.layout.spinner_item);
        adapter.notifyDataSetChanged();

        spinner.setAdapter(adapter);

        // The popup background is the rounded drawable inset by six dp-scaled pixels on three
        // sides and three times that at the bottom. With dpiMultiplier 2 that is 12, 12, 12 and 36
        // pixels.
        int padd = (int)(6 * mainApp.dpiMultiplier);
        APIWrap.setPopupBackgroundDrawableForSpinner(spinner, new InsetDrawable(mainApp.pref.getRadiusDrawable(false), padd, padd, padd , 3 * padd));

        // The stored font is selected before the listener is installed. If the spinner later
        // reports that same selection, the name comparison finds no change.
        setInitFontSpinnerValue(spinner);

        // The spinner's background tint uses the menu text color, so the drop-down arrow matches
        // the label color.
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(menuTextColor));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // With no row view there is nothing to recolor, and the listener stores nothing.
                if (v == null)
                    return;
                ((TextView)v).setTextColor(menuTextColor);
                ((FontArrayAdapter) parent.getAdapter()).selNum = position;

                // was stays null for a type with no case, and a null was makes the check at the
                // end call setNewProfile().
                String was = null;
                String val = (String) parent.getAdapter().getItem(position);

                switch (((FontArrayAdapter) parent.getAdapter()).typeFont) {
                    // Each font slot keeps the previous name in was before overwriting it, so the
                    // final check can tell a real change from a reselect.
                    case fonts_text: was = mainApp.pref.getActiveProfileFont().font_names[0]; mainApp.pref.getActiveProfileFont().font_names[0] = val; break;
                    case fonts_mono: was = mainApp.pref.getActiveProfileFont().font_names[1]; mainApp.pref.getActiveProfileFont().font_names[1] = val; break;
                    case fonts_title: was = mainApp.pref.getActiveProfileFont().font_names[2]; mainApp.pref.getActiveProfileFont().font_names[2] = val; break;
                    case fonts_custom1: was = mainApp.pref.getActiveProfileFont().font_names[4]; mainApp.pref.getActiveProfileFont().font_names[4] = val; break;
                    case fonts_custom2: was = mainApp.pref.getActiveProfileFont().font_names[5]; mainApp.pref.getActiveProfileFont().font_names[5] = val; break;
                    case fonts_flet: was = mainApp.pref.getActiveProfileFont().font_names[3]; mainApp.pref.getActiveProfileFont().font_names[3] = val; break;
                    // The status font is kept in options.statusFont1, outside the profile font. It
                    // refreshes the status views and returns before the setNewProfile() check.
                    case fonts_status: {
                        mainApp.pref.options.statusFont1 = val;
                        TStatusView.updateDPISize(true);
                        mainApp.mainActivity.getHeader().requestLayout();
                        mainApp.mainActivity.getStatus().requestLayout();
                        mainApp.device.repaintStatus();
                        return;
                    }
                }
                // Only a changed name re-applies the profile; reselecting the current font does
                // nothing.
                if (was == null || !val.contentEquals(was)) mainApp.book.setNewProfile();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Builds the list adapter for typeList, installs it on spinner, sets the starting selection, and
     * writes each later selection into preferences. bAdapter is the outer settings list; it is
     * notified only when a change alters what other rows show.
     */
    void initSpinnerForListAdapter(Spinner spinner, final OPTIONS_TYPE typeList, final BaseAdapter bAdapter) {
        // getContext() supplies the context for every adapter below. Only the eink adaptation list
        // reads its arrays from this context's resources rather than from mainApp.globalRes.
        Context context = getContext();
        log("CONTEXT " + context.toString(), true);
        ListArrayAdapter aa;
        // the cases below are OPTIONS_TYPE ordinals
        switch (typeList.ordinal()) {
            // Ordinals 0 to 2 are profiles_save, profiles_load and profiles_clear. They share one
            // slot list whose adapter labels each entry with its slot number and whether it is
            // active or empty.
            case 0:
            case 1:
            case 2:
                aa = new ListArrayActionProfileAdapter(
                        context,
                        R.layout.spinner_profile_item,
                        mainApp.globalRes.getStringArray(R.array.settings_profile_numberstr),
                        mainApp.globalRes.getIntArray(R.array.settings_profile_numberint));
                break;
            // 227 is list_page_pagecount, which uses the column count arrays.
            case 227:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_columncountstr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_columncountint));
                break;
            // 228 is list_page_notesonpage.
            case 228:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_notesonpagestr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_notesonpageint));
                break;
            // 229 is list_page_pagesize.
            case 229:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_pagesizestr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_pagesizeint));
                break;
            // 234 is list_page_imagescale, 235 list_page_limithyphens, 236 list_page_skinscale and
            // 237 list_page_firstletter, each with its own pair of arrays.
            case 234:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_imagescalestr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_imagescaleint));
                break;
            case 235:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_limithyphstr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_limithyphint));
                break;
            case 236:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_skincalestr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_skincaleint));
                break;
            case 237:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.setting_pages_firstletterstr),
                        mainApp.globalRes.getIntArray(R.array.setting_pages_firstletterint));
                break;
            // 219 to 224 are the six list_font_*spacewidth rows (text, mono, title, flet, custom1,
            // custom2). All share one list, and the listener writes font_spacewidths[0] to [5] in
            // that order.
            case 219:
            case 220:
            case 221:
            case 222:
            case 223:
            case 224:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.setting_fonts_spacewidthstr),
                        mainApp.globalRes.getIntArray(R.array.setting_fonts_spacewidthint));
                break;
            // 242 is list_controls_verticalswipe. With realCalcPages1 non-zero the list is cut to
            // two entries: the first name with value 0 and the fourth name with value -1. So only
            // those two values can be chosen while real page counting is on.
            case 242:
                if (mainApp.pref.options.realCalcPages1 != 0) {
                    String [] names = new String[2];
                    int [] values = new int [2];

                    String [] allNames = mainApp.globalRes.getStringArray(R.array.settings_manage_verticalswipestr);
                    names[0] = allNames[0];
                    names[1] = allNames[3];

                    values[0] = 0;
                    values[1] = -1;

                    aa = new ListArrayAdapter(context, R.layout.spinner_item, names, values);
                    break;
                }
                // Otherwise devAll0 devices get the full list and every other device type gets the
                // _eink pair of arrays.
                if (mainApp.device.deviceType == finit.DEVICE_TYPE.devAll0) {
                    aa = new ListArrayAdapter(
                            context,
                            R.layout.spinner_item,
                            mainApp.globalRes.getStringArray(R.array.settings_manage_verticalswipestr),
                            mainApp.globalRes.getIntArray(R.array.settings_controls_verticalswipeint));
                } else {
                    aa = new ListArrayAdapter(
                            context,
                            R.layout.spinner_item,
                            mainApp.globalRes.getStringArray(R.array.settings_manage_verticalswipestr_eink),
                            mainApp.globalRes.getIntArray(R.array.settings_controls_verticalswipeint_eink));
                }
                break;
            // 241 is list_control_usedoubletap and 243 list_controls_longtapmode.
            case 241:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_manage_doubletapsstr),
                        mainApp.globalRes.getIntArray(R.array.settings_controls_doubletapsint));
                break;
            case 243:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_manage_longtapstr),
                        mainApp.globalRes.getIntArray(R.array.settings_controls_longtapint));
                break;
            // 230 to 232 are list_page_useheader, list_page_usestatus and list_page_useprogress,
            // which share one list of choices.
            case 230:
            case 231:
            case 232:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_useheaderstr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_useheaderint));
                break;
            // 233 is list_page_progresswidth, and its value is kept in bits 16 and 17 of
            // progressLineParam.
            case 233:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_progresswidthstr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_progresswidthint));
                break;
            // 238 and 239 are list_page_statusinfo and list_page_headerinfo; their values are
            // ESTATUSINFO ordinals.
            case 238:
            case 239:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_interface_statusinfo_str),
                        mainApp.globalRes.getIntArray(R.array.settings_interface_statusinfo_int));
                break;
            // 240 is list_color_statusbackuse.
            case 240:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_color_usestatusback_str),
                        mainApp.globalRes.getIntArray(R.array.settings_color_usestatusback_int));
                break;
            // 255 is list_common_keepbacklight and 256 list_common_hardwarebacklightmin.
            case 255:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_backlightkeep_str),
                        mainApp.globalRes.getIntArray(R.array.settings_common_backlightkeep_int));
                break;
            case 256:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_backlighthardwaremin_str),
                        mainApp.globalRes.getIntArray(R.array.settings_common_backlighthardwaremin_int));
                break;
            // 257 is list_common_rotate. Devices without orientation support get the rotateonyx
            // arrays instead of the full rotate list.
            case 257:
                if (!mainApp.device.supportOrientation) {
                    aa = new ListArrayAdapter(
                            context,
                            R.layout.spinner_item,
                            mainApp.globalRes.getStringArray(R.array.settings_common_rotateonyxstr),
                            mainApp.globalRes.getIntArray(R.array.settings_common_rotateonyxint));
                } else {
                    aa = new ListArrayAdapter(
                            context,
                            R.layout.spinner_item,
                            mainApp.globalRes.getStringArray(R.array.settings_common_rotatestr),
                            mainApp.globalRes.getIntArray(R.array.settings_common_rotateint));
                }
                break;
            // 261 is list_common_refreshrate. Onyx devices use the onyxeink arrays and other
            // devices the eink arrays. Names and values are chosen by the same test, so they stay
            // paired.
            case 261:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        !mainApp.device.isDevice(TCustomDevice.IS_DEVICE.onyx) ? mainApp.globalRes.getStringArray(R.array.settings_common_eink_refreshratestr) : mainApp.globalRes.getStringArray(R.array.settings_common_onyxeink_refreshratestr),
                        !mainApp.device.isDevice(TCustomDevice.IS_DEVICE.onyx) ? mainApp.globalRes.getIntArray(R.array.settings_common_eink_refreshrateint) : mainApp.globalRes.getIntArray(R.array.settings_common_onyxeink_refreshrateint));
                break;
            // 225 is list_usenightfilter, 263 list_page_gammamode and 262 list_page_gammavalue.
            case 225:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_nightfilterstr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_nightfilterint));
                break;
            case 263:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_gammamodestr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_gammamodeint));
                break;
            case 262:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_gammavaluestr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_gammavalueint));
                break;
            // 264 is list_common_dictionaryword.
            case 264:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_dictionarystr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_dictionaryint));
                break;
            case 265: {
                // 265 is list_common_dictionaryphrase. It reuses the dictionary list with one
                // extra entry in front.
                String[] dictNames = mainApp.globalRes.getStringArray(R.array.settings_common_dictionarystr);
                int[] dictValues = mainApp.globalRes.getIntArray(R.array.settings_common_dictionaryint);
                // the first entry means "same as the dictionary"
                String[] names = new String[dictNames.length + 1];
                // Example: three dictionaries give four entries with values {-1, d0, d1, d2}.
                // Choosing the first one stores -1 in dictionaryPhrase.
                int[] values = new int[dictNames.length + 1];
                names[0] = mainApp.globalRes.getString(R.string.setting_common_translator_some_as_dictionary);
                values[0] = -1;
                for (int i = 0; i < dictNames.length; i++) {
                    names[i + 1] = dictNames[i];
                    values[i + 1] = dictValues[i];
                }
                aa = new ListArrayAdapter(context, R.layout.spinner_item, names, values);
                break;
            }
            // 271 to 274 are the bookmark and cite marker rows, normal and quick, and share the
            // marker type list.
            case 271:
            case 272:
            case 273:
            case 274:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.marker_typesstr),
                        mainApp.globalRes.getIntArray(R.array.marker_typesint));
                break;
            // 275 to 277 are the three cite line rows (red, yellow, green). Each stores its choice
            // in its own byte of profile.underlineStyle.
            case 275:
            case 276:
            case 277:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.marker_underlinestr),
                        mainApp.globalRes.getIntArray(R.array.marker_underlineint));
                break;
            // 278 is list_opendialogs_taps.
            case 278:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_opendialogs_taps_str),
                        mainApp.globalRes.getIntArray(R.array.settings_opendialogs_taps_int));
                break;
            // 279 and 280 are the automatic and manual sync modes. 281 to 283 are the upload,
            // backup and bookmark sync rows, which share the storage list.
            case 279:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_syncmode_str21),
                        mainApp.globalRes.getIntArray(R.array.settings_common_syncmode_int21));
                break;
            case 280:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_syncmanualmode_str21),
                        mainApp.globalRes.getIntArray(R.array.settings_common_syncmanualmode_int21));
                break;
            case 281:
            case 282:
            case 283:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_syncstorage_str21),
                        mainApp.globalRes.getIntArray(R.array.settings_common_syncstorage_int21));
                break;
            // 266 is list_common_animationalways, 267 list_common_animationtype and 268
            // list_common_autoscrolltype.
            case 266:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_animation_alwaysstr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_animation_alwaysint));
                break;
            case 267:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_animation_typestr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_animation_typeint));
                break;
            // Autoscroll types depend on the device: the standart device kind gets the plain
            // arrays, and all others get the eink arrays.
            case 268:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.device.isDevice(TCustomDevice.IS_DEVICE.standart) ? mainApp.globalRes.getStringArray(R.array.settings_common_autoscroll_typestr) : mainApp.globalRes.getStringArray(R.array.settings_common_autoscroll_typeeinkstr),
                        mainApp.device.isDevice(TCustomDevice.IS_DEVICE.standart) ? mainApp.globalRes.getIntArray(R.array.settings_common_autoscroll_typeint) : mainApp.globalRes.getIntArray(R.array.settings_common_autoscroll_typeeinkint));
                break;
            // 244 to 248 are the TTS timer, alarm, pause, selected-text and read-notes rows, each
            // with its own arrays.
            case 244:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_ttstimer_str),
                        mainApp.globalRes.getIntArray(R.array.settings_common_ttstimer_int));
                break;
            case 245:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_ttsalarm_str),
                        mainApp.globalRes.getIntArray(R.array.settings_common_ttsalarm_int));
                break;
            case 247:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_ttsselectedtext_str),
                        mainApp.globalRes.getIntArray(R.array.settings_common_ttsselectedtext_int));
                break;
            case 248:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_ttsreadnotes_str),
                        mainApp.globalRes.getIntArray(R.array.settings_common_ttsreadnotes_int));
                break;
            case 246:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_ttspause_str),
                        mainApp.globalRes.getIntArray(R.array.settings_common_ttspause_int));
                break;
            // 249 is list_library_paths and 250 list_library_firstletter.
            case 249:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_librarypath_str),
                        mainApp.globalRes.getIntArray(R.array.settings_common_librarypath_int));
                break;
            case 250:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_libraryfirstletter_str),
                        mainApp.globalRes.getIntArray(R.array.settings_common_libraryfirstletter_int));
                break;
            // 252 is list_library_booklistpages. Its labels and values are literal and line up one
            // to one, so position 3 stores 250.
            case 252:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        new String[]{"25", "50", "100", "250", "500", "1000", "4000"},
                        new int[]{25, 50, 100, 250, 500, 1000, 4000});
                break;
            // 251 is list_opds_down2favor. getFavorArray supplies the labels while the values are
            // fixed at 0 to 6, so getFavorArray must return no more than seven names for
            // getValueByPosition to have a value for each one.
            case 251:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.pref.getFavorArray(false, true),
                        new int[]{0, 1, 2, 3, 4, 5, 6});
                break;
            // 258 is list_common_hyphen; its values are TAL_HYPH_LANG ordinals.
            case 258:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_hyphenationstr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_hyphenationint));
                break;
            // 226 is list_interface_adapteink.
            case 226:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        getContext().getResources().getStringArray(R.array.eink_adaptation_str),
                        getContext().getResources().getIntArray(R.array.eink_adaptation_int));
                break;
            // 259 is list_common_lang and 260 list_common_fontscale. Both recreate the activity
            // when changed.
            case 259:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_langstr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_langint));
                break;
            case 260:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_fontscalestr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_fontscaleint));
                break;
            // 269 is list_interfase_theme. Android 9 (API 28, P) and later get the theme28 arrays;
            // older versions get theme21.
            case 269:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    aa = new ListArrayAdapter(
                            context,
                            R.layout.spinner_item,
                            mainApp.globalRes.getStringArray(R.array.settings_interface_theme28_str),
                            mainApp.globalRes.getIntArray(R.array.settings_interface_theme28_int));
                } else {
                    aa = new ListArrayAdapter(
                            context,
                            R.layout.spinner_item,
                            mainApp.globalRes.getStringArray(R.array.settings_interface_theme21_str),
                            mainApp.globalRes.getIntArray(R.array.settings_interface_theme21_int));
                }
                break;
            // 270 is list_interfase_themebutton.
            case 270:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_interface_themebutton_str),
                        mainApp.globalRes.getIntArray(R.array.settings_interface_themebutton_int));
                break;

            // 284 to 292 are list_shorttap1 to 9, and 293 to 301 below are list_longtap1 to 9.
            // Every tap, swipe and key row offers the same TTapCommand names and values.
            case 284:
            case 285:
            case 286:
            case 287:
            case 288:
            case 289:
            case 290:
            case 291:
            case 292:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TTapCommand.getArrNames(),
                        TTapCommand.getArrValues());
                break;
            case 293:
            case 294:
            case 295:
            case 296:
            case 297:
            case 298:
            case 299:
            case 300:
            case 301:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TTapCommand.getArrNames(),
                        TTapCommand.getArrValues());
                break;
            // 302 to 305 are the single swipes and 306 to 309 the double swipes.
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TTapCommand.getArrNames(),
                        TTapCommand.getArrValues());
                break;
            // 310 to 314 are the short double tap, long double tap, third tap and the two volume
            // keys.
            case 310:
            case 311:
            case 312:
            case 313:
            case 314:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TTapCommand.getArrNames(),
                        TTapCommand.getArrValues());
                break;
            // 315 is list_keyback. The three Onyx device types get the _onyx back-action arrays.
            case 315:
                if (mainApp.device.deviceType == finit.DEVICE_TYPE.devOnyxColor ||
                        mainApp.device.deviceType == finit.DEVICE_TYPE.devOnyxMono ||
                        mainApp.device.deviceType == finit.DEVICE_TYPE.devOnyxOld) {
                    aa = new ListArrayAdapter(
                            context,
                            R.layout.spinner_item,
                            mainApp.globalRes.getStringArray(R.array.settings_manage_backstr_onyx),
                            mainApp.globalRes.getIntArray(R.array.settings_manage_backint_onyx));
                } else {
                    aa = new ListArrayAdapter(
                            context,
                            R.layout.spinner_item,
                            mainApp.globalRes.getStringArray(R.array.settings_manage_backstr),
                            mainApp.globalRes.getIntArray(R.array.settings_manage_backint));
                }
                break;
            // 316 is list_books_dialogprepare.
            case 316:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_books_dialogstr),
                        mainApp.globalRes.getIntArray(R.array.settings_books_dialogint));
                break;
            // 317 is list_books_codepage. Its choices come from TAL_CODE_PAGES rather than from
            // resources.
            case 317:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TAL_CODE_PAGES.getAllPagesStr(),
                        TAL_CODE_PAGES.getAllPagesInt());
                break;
            // 318 to 327 are list_quickpanel1 to list_quickpanelA. They use the icon variant of
            // the TTapCommand lists.
            case 318:
            case 319:
            case 320:
            case 321:
            case 322:
            case 323:
            case 324:
            case 325:
            case 326:
            case 327:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TTapCommand.getArrIconNames(),
                        TTapCommand.getArrIconValues());
                break;
            // 486 and 487 are list_page_statustap and list_page_headertap. They are numbered after
            // the style rows, so they appear out of order here.
            case 486:
            case 487:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TTapCommand.getArrNames(),
                        TTapCommand.getArrValues());
                break;
            // 328 to 332 are the TTS swipe and zoom rows. Their values are fixed at 0 to 5, so the
            // tts_swipes array must have at most six names.
            case 328:
            case 329:
            case 330:
            case 331:
            case 332:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_manage_tts_swipes),
                        new int[]{0, 1, 2, 3, 4, 5});
                break;
            // 333 to 343 are the eleven list_style_font_* rows, title to notes.
            case 333:
            case 334:
            case 335:
            case 336:
            case 337:
            case 338:
            case 339:
            case 340:
            case 341:
            case 342:
            case 343:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TBookCSS.Style_Font.getStringArray(),
                        TBookCSS.Style_Font.getIntArray());
                break;
            // 344 to 353 are the ten list_style_size_* rows, title to flet.
            case 344:
            case 345:
            case 346:
            case 347:
            case 348:
            case 349:
            case 350:
            case 351:
            case 352:
            case 353:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TBookCSS.Style_Size.getStringArray(),
                        TBookCSS.Style_Size.getIntArray());
                break;
            // 354 to 362 are list_style_just_* and 363 to 371 list_style_justlast_*, which share
            // the Style_Just choices.
            case 354:
            case 355:
            case 356:
            case 357:
            case 358:
            case 359:
            case 360:
            case 361:
            case 362:
            case 363:
            case 364:
            case 365:
            case 366:
            case 367:
            case 368:
            case 369:
            case 370:
            case 371:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TBookCSS.Style_Just.getStringArray(),
                        TBookCSS.Style_Just.getIntArray());
                break;
            // 372 to 420 are the bold, italic, razr, shadow and hyph style rows, which all offer
            // the on/off choices.
            case 372:
            case 373:
            case 374:
            case 375:
            case 376:
            case 377:
            case 378:
            case 379:
            case 380:
            case 381:
            case 382:
            case 383:
            case 384:
            case 385:
            case 386:
            case 387:
            case 388:
            case 389:
            case 390:
            case 391:
            case 392:
            case 393:
            case 394:
            case 395:
            case 396:
            case 397:
            case 398:
            case 399:
            case 400:
            case 401:
            case 402:
            case 403:
            case 404:
            case 405:
            case 406:
            case 407:
            case 408:
            case 409:
            case 410:
            case 411:
            case 412:
            case 413:
            case 414:
            case 415:
            case 416:
            case 417:
            case 418:
            case 419:
            case 420:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TBookCSS.Style_OnOff.getStringArray(),
                        TBookCSS.Style_OnOff.getIntArray());
                break;
            // 421 to 438 are the top and bottom style margins.
            case 421:
            case 422:
            case 423:
            case 424:
            case 425:
            case 426:
            case 427:
            case 428:
            case 429:
            case 430:
            case 431:
            case 432:
            case 433:
            case 434:
            case 435:
            case 436:
            case 437:
            case 438:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TBookCSS.Style_MarginV.getStringArray(),
                        TBookCSS.Style_MarginV.getIntArray());
                break;
            // 439 to 458 are the left and right style margins.
            case 439:
            case 440:
            case 441:
            case 442:
            case 443:
            case 444:
            case 445:
            case 446:
            case 447:
            case 448:
            case 449:
            case 450:
            case 451:
            case 452:
            case 453:
            case 454:
            case 455:
            case 456:
            case 457:
            case 458:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TBookCSS.Style_MarginH.getStringArray(),
                        TBookCSS.Style_MarginH.getIntArray());
                break;
            // 459 to 469 are the indent style rows, including list_style_indent_text at 468.
            case 459:
            case 460:
            case 461:
            case 462:
            case 463:
            case 464:
            case 465:
            case 466:
            case 467:
            case 468:
            case 469:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TBookCSS.Style_Indent.getStringArray(),
                        TBookCSS.Style_Indent.getIntArray());
                break;
            // 474 to 484 are the color style rows, title to notes.
            case 474:
            case 475:
            case 476:
            case 477:
            case 478:
            case 479:
            case 480:
            case 481:
            case 482:
            case 483:
            case 484:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TBookCSS.Style_Color.getStringArray(),
                        TBookCSS.Style_Color.getIntArray());
                break;
            // 485 is list_clockcolor; its value is kept in bits 8 to 15 of selectionColor[5].
            case 485:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_clock_colorstr),
                        mainApp.globalRes.getIntArray(R.array.settings_clock_colorint));
                break;
            // 470 and 472 both store into sideBacklightLeft1 but show different labels and values:
            // natural left for 470 and temperature left for 472. 471 and 473 do the same for the
            // right side.
            case 470:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_naturalbacklightleftstr_onyx),
                        mainApp.globalRes.getIntArray(R.array.settings_naturalbacklightint_onyx));
                break;
            case 472:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_temperaturebacklightleftstr_onyx),
                        mainApp.globalRes.getIntArray(R.array.settings_temperaturebacklightint_onyx));
                break;
            case 471:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_naturalbacklightrightstr_onyx),
                        mainApp.globalRes.getIntArray(R.array.settings_naturalbacklightint_onyx));
                break;
            case 473:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_temperaturebacklightrightstr_onyx),
                        mainApp.globalRes.getIntArray(R.array.settings_temperaturebacklightint_onyx));
                break;
            default:
                aa = null;
                break;
        }

        // typeList is stored on the adapter because both setInitListSpinnerValue and the listener
        // below switch on the adapter's typeList ordinal, not on this method's parameter.
        aa.typeList = typeList;
        aa.setDropDownViewResource(R.layout.spinner_item);
        aa.notifyDataSetChanged();

        spinner.setAdapter(aa);
        // Same popup inset as the font spinner: six scaled pixels on three sides and three times
        // that at the bottom.
        int off = (int) (mainApp.dpiMultiplier * 6.0F);
        APIWrap.setPopupBackgroundDrawableForSpinner(spinner, new InsetDrawable(mainApp.pref.getRadiusDrawable(false), off, off, off, off * 3));
        // The stored value is selected before the listener exists. If the spinner later reports
        // that selection, most cases below compare first and find nothing to change.
        setInitListSpinnerValue(spinner);
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(menuTextColor));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Without a row view the listener returns before touching selNum or any setting.
                if (view == null)
                    return;

                int s;

                ((ListArrayAdapter)parent.getAdapter()).selNum = position;

                // What gets stored is the int paired with the chosen position, not the position
                // itself. In the page-limit list, for example, position 3 gives 250.
                s = ((ListArrayAdapter)parent.getAdapter()).getValueByPosition(position);

                // index into bookCSS.arrStyles, built up by the falling-through style cases below
                int styleBase = 3;
                // styleIndex starts at 0, so entering a style group at its last case label, the
                // title row, uses slot 0 of arrStyles.
                int styleIndex = 0;

                switch (((ListArrayAdapter)parent.getAdapter()).typeList.ordinal()) {
                    // The profile slot spinners only remember the chosen slot in tempProfile and
                    // notify bAdapter so loadActionList updates the buttons. Nothing is saved,
                    // loaded or cleared until a button is pressed.
                    case 2:
                        if (mainApp.pref.tempProfile.profile_clear != s) {
                            mainApp.pref.tempProfile.profile_clear = s;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        if (mainApp.pref.tempProfile.profile_load != s) {
                            mainApp.pref.tempProfile.profile_load = s;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 0:
                        if (mainApp.pref.tempProfile.profile_save != s) {
                            mainApp.pref.tempProfile.profile_save = s;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 227:
                        // The column count re-applies the profile; 229 and 234 below only call
                        // updateOptionsParameters.
                        if (mainApp.pref.options.autoTwoColumns != s) {
                            mainApp.pref.options.autoTwoColumns = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 228:
                        // Notes-on-page goes through its setter and then calls both setNewProfile
                        // and updateOptionsParameters.
                        if (mainApp.pref.options.getNotesOnPageOptions() != s) {
                            mainApp.pref.options.setNotesOnPageOptions(s);
                            mainApp.book.setNewProfile();
                            mainApp.book.updateOptionsParameters();
                        }
                        break;
                    case 229:
                        if (mainApp.pref.options.pageSize != s) {
                            mainApp.pref.options.pageSize = s;
                            mainApp.book.updateOptionsParameters();
                        }
                        break;
                    case 234:
                        if (mainApp.pref.options.imageScale1 != s) {
                            mainApp.pref.options.imageScale1 = s;
                            mainApp.book.updateOptionsParameters();
                        }
                        break;
                    case 235:
                        if (mainApp.pref.getProfile().minimizeHyph != s) {
                            mainApp.pref.getProfile().minimizeHyph = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 236:
                        // Skin scale lives in bits 4 to 6 of the background mode. The write keeps
                        // only bits 0 to 2 and puts s above them, so mode 0x23 with s = 1 becomes
                        // 0x03 | 0x10 = 0x13. setInitListSpinnerValue reads back the same three
                        // bits.
                        if (((mainApp.pref.getBackgroundMode() & 0x70) >> 4) != s) {
                            mainApp.pref.setBackgroundMode((mainApp.pref.getBackgroundMode() & 0x07) | (s << 4));
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 237:
                        if (mainApp.pref.profile.prf.first_letter_mode != s) {
                            mainApp.pref.profile.prf.first_letter_mode = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 219:
                        // The six space-width ordinals write font_spacewidths in the shared index
                        // order: text, mono, title, flet, custom1, custom2.
                        if (mainApp.pref.getActiveProfileFont().font_spacewidths[0] != s) {
                            mainApp.pref.getActiveProfileFont().font_spacewidths[0] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 220:
                        if (mainApp.pref.getActiveProfileFont().font_spacewidths[1] != s) {
                            mainApp.pref.getActiveProfileFont().font_spacewidths[1] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 221:
                        if (mainApp.pref.getActiveProfileFont().font_spacewidths[2] != s) {
                            mainApp.pref.getActiveProfileFont().font_spacewidths[2] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 222:
                        if (mainApp.pref.getActiveProfileFont().font_spacewidths[3] != s) {
                            mainApp.pref.getActiveProfileFont().font_spacewidths[3] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 223:
                        if (mainApp.pref.getActiveProfileFont().font_spacewidths[4] != s) {
                            mainApp.pref.getActiveProfileFont().font_spacewidths[4] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 224:
                        if (mainApp.pref.getActiveProfileFont().font_spacewidths[5] != s) {
                            mainApp.pref.getActiveProfileFont().font_spacewidths[5] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 242:
                        // Any change is stored and notifies bAdapter. setNewProfile() runs only
                        // when the old or the new value is 2; a change between other values is
                        // only stored.
                        if (mainApp.pref.taps.verticalSwipe != s) {
                            if (s != 2 && mainApp.pref.taps.verticalSwipe != 2) {
                                mainApp.pref.taps.verticalSwipe = s;
                            } else {
                                mainApp.pref.taps.verticalSwipe = s;
                                mainApp.book.setNewProfile();
                            }
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 241:
                        // Double tap mode is stored without a comparison and with no refresh.
                        mainApp.pref.options.useDoubleTap = s;
                        break;
                    case 243:
                        // Long tap mode notifies bAdapter so rows depending on it are bound again.
                        if (mainApp.pref.options.longTapMode != s) {
                            mainApp.pref.options.longTapMode = s;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 231:
                        // Visibility changes for status, progress and header call
                        // visibleStatusHeader before repainting, so the views are shown or hidden
                        // first.
                        if (mainApp.pref.options.useStatus != s) {
                            mainApp.pref.options.useStatus = s;
                            mainApp.mainActivity.visibleStatusHeader();
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case 232:
                        if (mainApp.pref.options.useProgress != s) {
                            mainApp.pref.options.useProgress = s;
                            mainApp.mainActivity.visibleStatusHeader();
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case 233:
                        // Progress width is bits 16 and 17 of progressLineParam. With s = 2 the
                        // comparison is against 0x20000. The write clears both bits and ORs in s
                        // << 16, leaving the other bits alone.
                        if ((mainApp.pref.options.progressLineParam &0x30000) != (s << 16)) {
                            mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam & (~ 0x30000) | (s << 16);
                            mainApp.mainActivity.visibleStatusHeader();
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case 238:
                        // Status and header info are stored as ESTATUSINFO values, compared by
                        // ordinal and rebuilt with fromInt.
                        if (mainApp.pref.options.infoStatus.ordinal() != s) {
                            mainApp.pref.options.infoStatus = finit.ESTATUSINFO.fromInt(s);
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case 230:
                        if (mainApp.pref.options.useHeader != s) {
                            mainApp.pref.options.useHeader = s;
                            mainApp.mainActivity.visibleStatusHeader();
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case 239:
                        if (mainApp.pref.options.infoHeader.ordinal() != s) {
                            mainApp.pref.options.infoHeader = finit.ESTATUSINFO.fromInt(s);
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case 240:
                        if (mainApp.pref.getUseStatusBackColor() != s) {
                            mainApp.pref.setUseStatusBackColor(s);
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case 255:
                        // The backlight keep and hardware minimum values are stored as chosen,
                        // with no comparison or refresh.
                        mainApp.pref.screen.keepBacklight = s;
                        break;
                    case 256:
                        mainApp.pref.screen.backlightHardwareMin = s;
                        break;
                    case 257:
                        // A changed rotation also resets rotate_prev1 to -1.
                        if (mainApp.pref.options.rotate_current1 != s) {
                            mainApp.pref.options.rotate_current1 = s;
                            mainApp.pref.options.rotate_prev1 = -1;
                        }
                        break;
                    case 261:
                        mainApp.pref.screen.refreshRate = s;
                        break;
                    case 225:
                        // Night filter, gamma mode and gamma value each re-apply the profile when
                        // changed.
                        if (mainApp.pref.options.useNightFiler != s) {
                            mainApp.pref.options.useNightFiler = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 263:
                        if (mainApp.pref.options.gammaMode1 != s) {
                            mainApp.pref.options.gammaMode1 = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 262:
                        if (mainApp.pref.options.gammaValue != s) {
                            mainApp.pref.options.gammaValue = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 264:
                        // Dictionary choices are stored directly; for the phrase row, -1 stands
                        // for the extra first entry.
                        mainApp.pref.options.dictionaryWord = s;
                        break;
                    case 265:
                        mainApp.pref.options.dictionaryPhrase = s;
                        break;
                    case 271:
                        // Marker defaults for bookmarks and cites are stored as chosen.
                        mainApp.pref.intopt.bookmarkDefaultMarker = s;
                        break;
                    case 272:
                        mainApp.pref.intopt.bookmarkQuickDefaultMarker = s;
                        break;
                    case 273:
                        mainApp.pref.intopt.citeDefaultMarker = s;
                        break;
                    case 274:
                        mainApp.pref.intopt.citeQuickDefaultMarker = s;
                        break;
                    case 275:
                        // The three line styles share one int, one byte each: 275 uses bits 0 to
                        // 7, 276 bits 8 to 15, 277 bits 16 to 23. Setting 276 to 3 keeps the other
                        // bytes and puts 0x300 in the middle. setInitListSpinnerValue reads each
                        // byte back masked with 0xf.
                        mainApp.pref.profile.underlineStyle = (s << 0) | (mainApp.pref.profile.underlineStyle & 0xffffff00);
                        mainApp.book.updateServiceColors();
                        break;
                    case 276:
                        mainApp.pref.profile.underlineStyle = (s << 8) | (mainApp.pref.profile.underlineStyle & 0xffff00ff);
                        mainApp.book.updateServiceColors();
                        break;
                    case 277:
                        mainApp.pref.profile.underlineStyle = (s << 16) | (mainApp.pref.profile.underlineStyle & 0xff00ffff);
                        mainApp.book.updateServiceColors();
                        break;
                    case 278:
                        mainApp.pref.options.openDialogsTap = s;
                        break;
                    case 279:
                        mainApp.pref.intopt.syncAutoMode = s;
                        break;
                    case 280:
                        mainApp.pref.intopt.syncManualMode = s;
                        break;
                    case 281:
                        mainApp.pref.intopt.syncUploadBook = s;
                        break;
                    case 282:
                        mainApp.pref.intopt.syncBackup = s;
                        break;
                    case 283:
                        mainApp.pref.intopt.syncBookmark = s;
                        break;
                    case 266:
                        mainApp.pref.animation.always = s;
                        break;
                    case 267:
                        // Animation type uses the low three bits of animation.type and the mask
                        // keeps every higher bit. Type 0x1A with s = 5 becomes 0x18 | 5 = 0x1D.
                        mainApp.pref.animation.type = (mainApp.pref.animation.type & 0xfffffff8) | s;
                        break;
                    case 268:
                        mainApp.pref.options.autoscrollMode = s;
                        break;
                    case 244:
                        // The TTS options are stored directly with no refresh.
                        mainApp.pref.options.ttsTimeOut = s;
                        break;
                    case 245:
                        mainApp.pref.options.ttsAlarm = s;
                        break;
                    case 247:
                        mainApp.pref.options.ttsSelectedAsStart1 = s;
                        break;
                    case 248:
                        mainApp.pref.options.ttsReadNotes = s;
                        break;
                    case 246:
                        mainApp.pref.options.ttsPause = s;
                        break;
                    case 249:
                        // Changing the library path notifies bAdapter so dependent rows are bound
                        // again.
                        if (mainApp.pref.options.libraryPath != s) {
                            mainApp.pref.options.libraryPath = s;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 250:
                        mainApp.pref.options.libraryUseFirstLetter = s;
                        break;
                    case 252:
                        mainApp.pref.options.libraryBookListPageLimit = s;
                        break;
                    case 251:
                        mainApp.pref.options.opdsDownload2Favor = s;
                        break;
                    case 258:
                        // Hyphenation language is stored as a TAL_HYPH_LANG and followed by
                        // updateHyphen.
                        if (mainApp.pref.options.hyph_lang.ordinal() != s) {
                            mainApp.pref.options.hyph_lang = EngBookMyType.TAL_HYPH_LANG.fromInt(s);
                            mainApp.book.updateHyphen();
                        }
                        break;
                    case 226:
                        // Changing the eink adaptation marks the base dialog, when one exists,
                        // with restartapp.
                        if (mainApp.pref.intopt.isEink != s) {
                            mainApp.pref.intopt.isEink = s;
                            TBaseDialog d = mainApp.getBaseDialog();
                            if (d != null)
                                d.resultAfterClose = TBaseDialog.SETTINGS_RESULT.restartapp;
                        }
                        break;
                    case 259:
                        // Language, font scale, theme and theme button all recreate the activity
                        // after storing.
                        if (mainApp.pref.intopt.appLang != s) {
                            mainApp.pref.intopt.appLang = s;
                            mainApp.device.recreateActivity();
                        }
                        break;
                    case 260:
                        if (mainApp.pref.intopt.fontScale != s) {
                            mainApp.pref.intopt.fontScale = s;
                            mainApp.device.recreateActivity();
                        }
                        break;
                    case 269:
                        if (mainApp.pref.intopt.useTheme2.ordinal() != s) {
                            mainApp.pref.intopt.useTheme2 = TPref.THEME_TYPE.fromInt(s);
                            mainApp.device.recreateActivity();
                        }
                        break;
                    case 270:
                        if (mainApp.pref.intopt.buttonColorForSystemTheme != s) {
                            mainApp.pref.intopt.buttonColorForSystemTheme = s;
                            mainApp.device.recreateActivity();
                        }
                        break;
                    case 284:
                        // Tap, swipe, key and quick-panel assignments only store the TTapCommand
                        // value; nothing is redrawn.
                        if (mainApp.pref.taps.shortTaps[0] != s)
                            mainApp.pref.taps.shortTaps[0] = s;
                        break;
                    case 285:
                        if (mainApp.pref.taps.shortTaps[1] != s)
                            mainApp.pref.taps.shortTaps[1] = s;
                        break;
                    case 286:
                        if (mainApp.pref.taps.shortTaps[2] != s)
                            mainApp.pref.taps.shortTaps[2] = s;
                        break;
                    case 287:
                        if (mainApp.pref.taps.shortTaps[3] != s)
                            mainApp.pref.taps.shortTaps[3] = s;
                        break;
                    case 288:
                        if (mainApp.pref.taps.shortTaps[4] != s)
                            mainApp.pref.taps.shortTaps[4] = s;
                        break;
                    case 289:
                        if (mainApp.pref.taps.shortTaps[5] != s)
                            mainApp.pref.taps.shortTaps[5] = s;
                        break;
                    case 290:
                        if (mainApp.pref.taps.shortTaps[6] != s)
                            mainApp.pref.taps.shortTaps[6] = s;
                        break;
                    case 291:
                        if (mainApp.pref.taps.shortTaps[7] != s)
                            mainApp.pref.taps.shortTaps[7] = s;
                        break;
                    case 292:
                        if (mainApp.pref.taps.shortTaps[8] != s)
                            mainApp.pref.taps.shortTaps[8] = s;
                        break;

                    case 293:
                        if (mainApp.pref.taps.longTaps[0] != s)
                            mainApp.pref.taps.longTaps[0] = s;
                        break;
                    case 294:
                        if (mainApp.pref.taps.longTaps[1] != s)
                            mainApp.pref.taps.longTaps[1] = s;
                        break;
                    case 295:
                        if (mainApp.pref.taps.longTaps[2] != s)
                            mainApp.pref.taps.longTaps[2] = s;
                        break;
                    case 296:
                        if (mainApp.pref.taps.longTaps[3] != s)
                            mainApp.pref.taps.longTaps[3] = s;
                        break;
                    case 297:
                        if (mainApp.pref.taps.longTaps[4] != s)
                            mainApp.pref.taps.longTaps[4] = s;
                        break;
                    case 298:
                        if (mainApp.pref.taps.longTaps[5] != s)
                            mainApp.pref.taps.longTaps[5] = s;
                        break;
                    case 299:
                        if (mainApp.pref.taps.longTaps[6] != s)
                            mainApp.pref.taps.longTaps[6] = s;
                        break;
                    case 300:
                        if (mainApp.pref.taps.longTaps[7] != s)
                            mainApp.pref.taps.longTaps[7] = s;
                        break;
                    case 301:
                        if (mainApp.pref.taps.longTaps[8] != s)
                            mainApp.pref.taps.longTaps[8] = s;
                        break;

                    // 306 to 309 write doubleSwipe and 302 to 305 write singleSwipe; the
                    // double-swipe cases are listed first.
                    case 306:
                        if (mainApp.pref.taps.doubleSwipe[0] != s)
                            mainApp.pref.taps.doubleSwipe[0] = s;
                        break;
                    case 307:
                        if (mainApp.pref.taps.doubleSwipe[1] != s)
                            mainApp.pref.taps.doubleSwipe[1] = s;
                        break;
                    case 308:
                        if (mainApp.pref.taps.doubleSwipe[2] != s)
                            mainApp.pref.taps.doubleSwipe[2] = s;
                        break;
                    case 309:
                        if (mainApp.pref.taps.doubleSwipe[3] != s)
                            mainApp.pref.taps.doubleSwipe[3] = s;
                        break;

                    case 302:
                        if (mainApp.pref.taps.singleSwipe[0] != s)
                            mainApp.pref.taps.singleSwipe[0] = s;
                        break;
                    case 303:
                        if (mainApp.pref.taps.singleSwipe[1] != s)
                            mainApp.pref.taps.singleSwipe[1] = s;
                        break;
                    case 304:
                        if (mainApp.pref.taps.singleSwipe[2] != s)
                            mainApp.pref.taps.singleSwipe[2] = s;
                        break;
                    case 305:
                        if (mainApp.pref.taps.singleSwipe[3] != s)
                            mainApp.pref.taps.singleSwipe[3] = s;
                        break;
                    case 310:
                        if (mainApp.pref.taps.shortDoubleTap != s)
                            mainApp.pref.taps.shortDoubleTap = s;
                        break;
                    case 311:
                        if (mainApp.pref.taps.longDoubleTap != s)
                            mainApp.pref.taps.longDoubleTap = s;
                        break;
                    case 312:
                        if (mainApp.pref.taps.thirdTap != s)
                            mainApp.pref.taps.thirdTap = s;
                        break;
                    case 313:
                        // The two key ordinals write the volume keys' slots of the keys array.
                        if (mainApp.pref.taps.keys[KeyEvent.KEYCODE_VOLUME_UP] != s)
                            mainApp.pref.taps.keys[KeyEvent.KEYCODE_VOLUME_UP] = s;
                        break;
                    case 314:
                        if (mainApp.pref.taps.keys[KeyEvent.KEYCODE_VOLUME_DOWN] != s)
                            mainApp.pref.taps.keys[KeyEvent.KEYCODE_VOLUME_DOWN] = s;
                        break;
                    case 315:
                        // The back action is stored with no refresh.
                        if (mainApp.pref.options.backAction1 != s) {
                            mainApp.pref.options.backAction1 = s;
                        }
                        break;
                    case 316:
                        // This case and the code page case set this dialog's own resultAfterClose,
                        // while the switches set it on mainApp.getBaseDialog().
                        if (mainApp.pref.bookCSS.prepareDialog != s) {
                            mainApp.pref.bookCSS.prepareDialog = s;
                            resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case 317:
                        // The comparison reads bookInfo.cpRead but the choice is stored in cpNeed
                        // before a book reload is requested; setInitListSpinnerValue shows cpRead.
                        if (mainApp.book.bookInfo.cpRead != s) {
                            mainApp.book.bookInfo.cpNeed = s;
                            resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case 318:
                        // Quick panel slots 0 to 9 map to list_quickpanel1 to list_quickpanelA.
                        if (mainApp.pref.taps.quickPanel1[0] != s)
                            mainApp.pref.taps.quickPanel1[0] = s;
                        break;
                    case 319:
                        if (mainApp.pref.taps.quickPanel1[1] != s)
                            mainApp.pref.taps.quickPanel1[1] = s;
                        break;
                    case 320:
                        if (mainApp.pref.taps.quickPanel1[2] != s)
                            mainApp.pref.taps.quickPanel1[2] = s;
                        break;
                    case 321:
                        if (mainApp.pref.taps.quickPanel1[3] != s)
                            mainApp.pref.taps.quickPanel1[3] = s;
                        break;
                    case 322:
                        if (mainApp.pref.taps.quickPanel1[4] != s)
                            mainApp.pref.taps.quickPanel1[4] = s;
                        break;
                    case 323:
                        if (mainApp.pref.taps.quickPanel1[5] != s)
                            mainApp.pref.taps.quickPanel1[5] = s;
                        break;
                    case 324:
                        if (mainApp.pref.taps.quickPanel1[6] != s)
                            mainApp.pref.taps.quickPanel1[6] = s;
                        break;
                    case 325:
                        if (mainApp.pref.taps.quickPanel1[7] != s)
                            mainApp.pref.taps.quickPanel1[7] = s;
                        break;
                    case 326:
                        if (mainApp.pref.taps.quickPanel1[8] != s)
                            mainApp.pref.taps.quickPanel1[8] = s;
                        break;
                    case 327:
                        if (mainApp.pref.taps.quickPanel1[9] != s)
                            mainApp.pref.taps.quickPanel1[9] = s;
                        break;
                    case 486:
                        if (mainApp.pref.taps.status != s)
                            mainApp.pref.taps.status = s;
                        break;
                    case 487:
                        if (mainApp.pref.taps.header != s)
                            mainApp.pref.taps.header = s;
                        break;
                    case 328:
                        // TTS swipe and zoom choices are stored with no comparison.
                        mainApp.pref.options.ttsSwipeX = s;
                        break;
                    case 329:
                        mainApp.pref.options.ttsDoubleSwipeX = s;
                        break;
                    case 330:
                        mainApp.pref.options.ttsSwipeY = s;
                        break;
                    case 331:
                        mainApp.pref.options.ttsDoubleSwipeY = s;
                        break;
                    case 332:
                        mainApp.pref.options.ttsZoom = s;
                        break;

                    case 343:
                        // Font style group: each case label is one arrStyles slot, reached by
                        // falling through the increments below. Entering at 342 (flet) counts nine
                        // increments to slot 9. 337 (cite) counts six to slot 6. 343 (notes)
                        // starts at 2, and nine more increments reach slot 11. The order of the
                        // case labels, not their numbers, decides the slot, and it matches the
                        // slots setInitListSpinnerValue reads.
                        styleIndex = 2;
                    case 342:
                        styleIndex++;
                    case 341:
                        styleIndex++;
                    case 340:
                        styleIndex++;
                    case 337:
                        styleIndex++;
                    case 339:
                        styleIndex++;
                    case 338:
                        styleIndex++;
                    case 336:
                        styleIndex++;
                    case 335:
                        styleIndex++;
                    case 334:
                        styleIndex++;
                    case 333:
                        // A value that fromInt does not recognise leaves the style unchanged but
                        // still requests reloadcss.
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].font.getValue() != s) {
                            TBookCSS.Style_Font t = TBookCSS.Style_Font.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].font = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 353:
                        // Size group: 353 (flet) starts at 1 and eight increments reach slot 9.
                        // 348 (cite) counts six to slot 6, and 349 (author) counts four to slot 4.
                        styleIndex = 1;
                    case 352:
                        styleIndex++;
                    case 351:
                        styleIndex++;
                    case 348:
                        styleIndex++;
                    case 350:
                        styleIndex++;
                    case 349:
                        styleIndex++;
                    case 347:
                        styleIndex++;
                    case 346:
                        styleIndex++;
                    case 345:
                        styleIndex++;
                    case 344:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].size.getValue() != s) {
                            TBookCSS.Style_Size t = TBookCSS.Style_Size.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].size = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 362:
                        // Justification group: 362 (poem) starts at 1 and seven increments reach
                        // slot 8. 358 (cite) reaches slot 6. There is no flet or notes entry here.
                        styleIndex = 1;
                    case 361:
                        styleIndex++;
                    case 358:
                        styleIndex++;
                    case 360:
                        styleIndex++;
                    case 359:
                        styleIndex++;
                    case 357:
                        styleIndex++;
                    case 356:
                        styleIndex++;
                    case 355:
                        styleIndex++;
                    case 354:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].just.getValue() != s) {
                            TBookCSS.Style_Just t = TBookCSS.Style_Just.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].just = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 371:
                        // Last-line justification mirrors the justification group, so 367 (cite)
                        // reaches slot 6 and 371 (poem) slot 8.
                        styleIndex = 1;
                    case 370:
                        styleIndex++;
                    case 367:
                        styleIndex++;
                    case 369:
                        styleIndex++;
                    case 368:
                        styleIndex++;
                    case 366:
                        styleIndex++;
                    case 365:
                        styleIndex++;
                    case 364:
                        styleIndex++;
                    case 363:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].justlast.getValue() != s) {
                            TBookCSS.Style_Just t = TBookCSS.Style_Just.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].justlast = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 381:
                        // Bold group: 381 (flet) starts at 1 and eight increments reach slot 9,
                        // with 376 (cite) at slot 6.
                        styleIndex = 1;
                    case 380:
                        styleIndex++;
                    case 379:
                        styleIndex++;
                    case 376:
                        styleIndex++;
                    case 378:
                        styleIndex++;
                    case 377:
                        styleIndex++;
                    case 375:
                        styleIndex++;
                    case 374:
                        styleIndex++;
                    case 373:
                        styleIndex++;
                    case 372:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].bold.getValue() != s) {
                            TBookCSS.Style_OnOff t = TBookCSS.Style_OnOff.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].bold = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 391:
                        // Italic group: same layout as bold, with 391 (flet) at slot 9 and 386
                        // (cite) at slot 6.
                        styleIndex = 1;
                    case 390:
                        styleIndex++;
                    case 389:
                        styleIndex++;
                    case 386:
                        styleIndex++;
                    case 388:
                        styleIndex++;
                    case 387:
                        styleIndex++;
                    case 385:
                        styleIndex++;
                    case 384:
                        styleIndex++;
                    case 383:
                        styleIndex++;
                    case 382:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].italic.getValue() != s) {
                            TBookCSS.Style_OnOff t = TBookCSS.Style_OnOff.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].italic = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 400:
                        // Razr group: 400 (poem) starts at 1 and reaches slot 8; there is no flet
                        // entry.
                        styleIndex = 1;
                    case 399:
                        styleIndex++;
                    case 396:
                        styleIndex++;
                    case 398:
                        styleIndex++;
                    case 397:
                        styleIndex++;
                    case 395:
                        styleIndex++;
                    case 394:
                        styleIndex++;
                    case 393:
                        styleIndex++;
                    case 392:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].razr.getValue() != s) {
                            TBookCSS.Style_OnOff t = TBookCSS.Style_OnOff.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].razr = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 410:
                        // Shadow group: 410 (flet) starts at 1 and reaches slot 9.
                        styleIndex = 1;
                    case 409:
                        styleIndex++;
                    case 408:
                        styleIndex++;
                    case 405:
                        styleIndex++;
                    case 407:
                        styleIndex++;
                    case 406:
                        styleIndex++;
                    case 404:
                        styleIndex++;
                    case 403:
                        styleIndex++;
                    case 402:
                        styleIndex++;
                    case 401:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].shadow.getValue() != s) {
                            TBookCSS.Style_OnOff t = TBookCSS.Style_OnOff.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].shadow = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    // Here styleBase matters. It starts at 3, and only 419 clears it. 419
                    // therefore reaches the styleIndex line with base 0 and ends at 1 + 7 = 8.
                    // Entering at 420 keeps base 3 and ends at 4 + 7 = 11. Slots 9 and 10 are
                    // skipped in this group.
                    case 419:
                        styleBase = 0;
                    case 420:
                        styleIndex = styleBase + 1;
                    case 418:
                        styleIndex++;
                    case 415:
                        styleIndex++;
                    case 417:
                        styleIndex++;
                    case 416:
                        styleIndex++;
                    case 414:
                        styleIndex++;
                    case 413:
                        styleIndex++;
                    case 412:
                        styleIndex++;
                    case 411:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].hyph.getValue() != s) {
                            TBookCSS.Style_OnOff t = TBookCSS.Style_OnOff.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].hyph = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 429:
                        // Top margin group: 429 (poem) reaches slot 8, and 425 (cite) slot 6.
                        styleIndex = 1;
                    case 428:
                        styleIndex++;
                    case 425:
                        styleIndex++;
                    case 427:
                        styleIndex++;
                    case 426:
                        styleIndex++;
                    case 424:
                        styleIndex++;
                    case 423:
                        styleIndex++;
                    case 422:
                        styleIndex++;
                    case 421:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].top.getValue() != s) {
                            TBookCSS.Style_MarginV t = TBookCSS.Style_MarginV.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].top = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 438:
                        // Bottom margin group: 438 (poem) reaches slot 8, and 434 (cite) slot 6.
                        styleIndex = 1;
                    case 437:
                        styleIndex++;
                    case 434:
                        styleIndex++;
                    case 436:
                        styleIndex++;
                    case 435:
                        styleIndex++;
                    case 433:
                        styleIndex++;
                    case 432:
                        styleIndex++;
                    case 431:
                        styleIndex++;
                    case 430:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].bottom.getValue() != s) {
                            TBookCSS.Style_MarginV t = TBookCSS.Style_MarginV.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].bottom = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 447:
                        // Left margin group uses the same base trick as hyph: 447 (poem) clears
                        // the base and reaches slot 8, while 448 (notes) keeps base 3 and reaches
                        // 4 + 7 = 11.
                        styleBase = 0;
                    case 448:
                        styleIndex = styleBase + 1;
                    case 446:
                        styleIndex++;
                    case 443:
                        styleIndex++;
                    case 445:
                        styleIndex++;
                    case 444:
                        styleIndex++;
                    case 442:
                        styleIndex++;
                    case 441:
                        styleIndex++;
                    case 440:
                        styleIndex++;
                    case 439:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].left.getValue() != s) {
                            TBookCSS.Style_MarginH t = TBookCSS.Style_MarginH.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].left = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 457:
                        // Right margin group: 457 (poem) reaches slot 8 and 458 (notes) slot 11,
                        // as in the left group.
                        styleBase = 0;
                    case 458:
                        styleIndex = styleBase + 1;
                    case 456:
                        styleIndex++;
                    case 453:
                        styleIndex++;
                    case 455:
                        styleIndex++;
                    case 454:
                        styleIndex++;
                    case 452:
                        styleIndex++;
                    case 451:
                        styleIndex++;
                    case 450:
                        styleIndex++;
                    case 449:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].right.getValue() != s) {
                            TBookCSS.Style_MarginH t = TBookCSS.Style_MarginH.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].right = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 469:
                        // Indent group: 469 (notes) starts at 1 and adds 2 at 468, reaching 3;
                        // eight more increments give 11. Entering at 468 (text) gives 0 + 2 + 8 =
                        // 10, the only use of slot 10. 467 (poem) gives slot 8.
                        styleIndex = 1;
                    case 468:
                        styleIndex += 2;
                    case 467:
                        styleIndex++;
                    case 466:
                        styleIndex++;
                    case 463:
                        styleIndex++;
                    case 465:
                        styleIndex++;
                    case 464:
                        styleIndex++;
                    case 462:
                        styleIndex++;
                    case 461:
                        styleIndex++;
                    case 460:
                        styleIndex++;
                    case 459:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].indent.getValue() != s) {
                            TBookCSS.Style_Indent t = TBookCSS.Style_Indent.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].indent = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 484:
                        // Color group: 484 (notes) starts at 2 and nine increments reach 11. 483
                        // (flet) gives 9, and 478 (cite) gives 6.
                        styleIndex = 2;
                    case 483:
                        styleIndex++;
                    case 482:
                        styleIndex++;
                    case 481:
                        styleIndex++;
                    case 478:
                        styleIndex++;
                    case 480:
                        styleIndex++;
                    case 479:
                        styleIndex++;
                    case 477:
                        styleIndex++;
                    case 476:
                        styleIndex++;
                    case 475:
                        styleIndex++;
                    case 474:
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].color.getValue() != s) {
                            TBookCSS.Style_Color t = TBookCSS.Style_Color.fromInt(s);
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].color = t;
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    case 485:
                        // The clock color is bits 8 to 15 of selectionColor[5]. With s = 4,
                        // 0x00FF0300 is cleared to 0x00FF0000 and then becomes 0x00FF0400. Both
                        // updateServiceColors and setNewProfile(false) follow.
                        if (((mainApp.pref.profile.selectionColor[5] & 0x0000ff00) >> 8) != s) {
                            mainApp.pref.profile.selectionColor[5] = mainApp.pref.profile.selectionColor[5] & 0xffff00ff;
                            mainApp.pref.profile.selectionColor[5] = mainApp.pref.profile.selectionColor[5] | (s << 8);

                            mainApp.book.updateServiceColors();
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case 470:
                    case 472:
                        // The natural and temperature rows for one side store into the same field,
                        // which the side backlight switches also use.
                        mainApp.pref.options.sideBacklightLeft1 = s;
                        break;
                    case 471:
                    case 473:
                        mainApp.pref.options.sideBacklightRight1 = s;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds a spinner over mainApp.device.listPath for a path setting. Position 0 stands for no
     * path: choosing it stores null, and a stored null is shown at position 0 because
     * PathArrayAdapter.getPosition maps null there. Other positions store the path string itself.
     */
    protected void initSpinnerForPathAdapter(final Spinner spinner, final OPTIONS_TYPE typeOfPath) {
        PathArrayAdapter adapter = new PathArrayAdapter(getContext(), R.layout.spinner_item, mainApp.device.listPath, typeOfPath);
        adapter.typePath = typeOfPath;
        adapter.setDropDownViewResource(R.layout.spinner_item);
        adapter.notifyDataSetChanged();
        spinner.setAdapter(adapter);

        // The stored path is selected before the listener is installed, as in the other spinners.
        setInitPathSpinnerValue(spinner);
        int p = (int)(6*mainApp.dpiMultiplier);
        APIWrap.setPopupBackgroundDrawableForSpinner(spinner, new InsetDrawable(mainApp.pref.getRadiusDrawable(false),p,p,p,3*p));
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(menuTextColor));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's text color follows the spinner's enabled state, which
                // loadSpinnerForPath may have turned off.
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
                            // A non-zero position stores the adapter's string for that position as
                            // the path.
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

    /**
     * Builds a spinner over the one-page or two-page skin list, selects the stored skin and writes
     * later choices. Position 0 means no skin and is stored as null. Some named skins also force
     * the two low bits of the background mode, which decide the texture-mode switches.
     */
    protected void initSpinnerForSkinAdapter(final Spinner spinner, final OPTIONS_TYPE typeSkin, BaseAdapter bAdapter) {
        SkinArrayAdapter adapter = new SkinArrayAdapter(getContext(), R.layout.spinner_item, (typeSkin == OPTIONS_TYPE.skin_one ? mainApp.device.listSkinOne : mainApp.device.listSkinTwo));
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
                // Position 0 becomes null, so choosing the first entry removes the skin.
                String s = (i == 0 ? null : (String) adapterView.getAdapter().getItem(i));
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
                    // Only a real change does anything. The known names adjust the background bits
                    // and notify bAdapter so the texture rows show the new state, and every
                    // changed skin calls setNewProfile().
                    if ((old == null) || !old.contentEquals(s)) {
                        // This skin clears bits 0 and 1, so both texture-mode switches, which show
                        // checked when their bit is clear, turn on.
                        if ("CoolReader_Texture.jpg".contentEquals(s)) {
                            mainApp.pref.setBackgroundMode(mainApp.pref.getBackgroundMode() & 0xfffffffc);
                            bAdapter.notifyDataSetChanged();
                        } else {
                            if (("MarbleDay_texture.png".contentEquals(s))
                                    || ("DefaultDay_texture.png".contentEquals(s))
                                    || ("DefaultDay_OnePage.png".contentEquals(s))
                                    || ("DefaultDay_TwoPages.png".contentEquals(s))) {
                                // These skins clear bit 0 and set bit 1. Mode 0x13 becomes 0x12,
                                // so the X switch shows checked and the Y switch unchecked.
                                mainApp.pref.setBackgroundMode(mainApp.pref.getBackgroundMode() & 0xfffffffc | 0x00000002);
                                bAdapter.notifyDataSetChanged();
                            } else if (("OldPaperDay_texture.png".contentEquals(s))
                                    || ("SandDay_texture.png".contentEquals(s))
                                    || ("SimpleDay_texture.png".contentEquals(s))
                                    || ("PargetingDay_texture.png".contentEquals(s))
                                    || ("DefaultNight_OnePage.png".contentEquals(s))
                                    || ("DefaultNight_TwoPages.png".contentEquals(s))) {
                                // These skins set both low bits and turn both texture switches
                                // off; higher bits are kept.
                                mainApp.pref.setBackgroundMode(mainApp.pref.getBackgroundMode() | 0x00000003);
                                bAdapter.notifyDataSetChanged();
                            }
                        }
                        mainApp.book.setNewProfile();
                    }
                } else {
                   // Going from a skin to none also re-applies the profile; none to none does
                   // nothing.
                   if (old != null)
                       mainApp.book.setNewProfile();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * Shows the stored text and then stores every edit right away, trimmed of surrounding spaces.
     * There is no comparison, so each keystroke rewrites the field.
     */
    void initStringValue(EditText et, final OPTIONS_TYPE typeOfString) {
        setInitStringValue(et, typeOfString);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString().trim();
                switch (typeOfString) {
                    case string_sync_name:
                        mainApp.pref.intopt.syncName = text;
                        break;
                    case string_sync_webdavaddr:
                        mainApp.pref.intopt.syncWebDAVAddr1 = text;
                        break;
                    case string_sync_ftpaddr:
                        mainApp.pref.intopt.syncFTPAddr = text;
                        break;
                    case string_sync_sftpaddr:
                        mainApp.pref.intopt.syncSFTPAddr = text;
                        break;
                    case string_sync_webdavname:
                        mainApp.pref.intopt.syncWebDAVName = text;
                        break;
                    case string_sync_webdavpass:
                        mainApp.pref.intopt.syncWebDAVPass = text;
                        break;
                    case string_sync_ftpname:
                        mainApp.pref.intopt.syncFTPName = text;
                        break;
                    case string_sync_sftpname:
                        mainApp.pref.intopt.syncSFTPName = text;
                        break;
                    case string_sync_sftppass:
                        mainApp.pref.intopt.syncSFTPPass = text;
                        break;
                    case string_sync_ftppass:
                        mainApp.pref.intopt.syncFTPPass = text;
                        break;
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }


    /**
     * Shows the stored state before attaching the listener, so the initial setChecked writes
     * nothing. Each case stores isChecked, inverted for some options, and runs the refresh that
     * option needs. Book-format options only ask for reloadbook through mainApp.getBaseDialog()
     * and do nothing else here.
     */
    void initSwitch(final Switch s, final OPTIONS_TYPE typeOfBool, final BaseAdapter bAdapter) {
        setInitSwitchValue(s, typeOfBool);

        s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (typeOfBool) {
                    case bool_https:
                        mainApp.pref.intopt.networkUseHttps = isChecked;
                        break;
                    case bool_top100:
                        mainApp.pref.intopt.top100Add = isChecked;
                        break;

                    case bool_autosync_silent:
                        mainApp.pref.intopt.syncSilentifNoNetwork = isChecked;
                        break;
                    case bool_usecover:
                        mainApp.pref.options.dialogUseCover = isChecked;
                        break;

                    case bool_sync_webdavhttp1:
                        mainApp.pref.intopt.syncWebDAVUseHTTP1 = isChecked;
                        break;
                    case bool_sync_ftptls:
                        mainApp.pref.intopt.syncFTPTLS = isChecked;
                        break;
                    case bool_ttssimplemenu:
                        mainApp.pref.options.ttsSimpleMenu = isChecked;
                        break;
                    case bool_ttskeepbacklight:
                        mainApp.pref.options.ttsKeepBacklight = isChecked;
                        break;
                    case bool_ttssensor:
                        mainApp.pref.options.ttsUseMotion = isChecked;
                        break;
                    case bool_ttspinnedtimer:
                        mainApp.pref.options.ttsTimerPinned = isChecked;
                        break;
                    case bool_ttspauseinsteadstop:
                        // Stored inverted: a checked switch means ttsStopAfterTimer is false, and
                        // setInitSwitchValue inverts it back.
                        mainApp.pref.options.ttsStopAfterTimer = !isChecked;
                        break;
                    case bool_ttsreadparagraph:
                        mainApp.pref.options.ttsReadAllParagraph = isChecked;
                        break;
                    case bool_ttsimage:
                        mainApp.pref.options.ttsImage = isChecked;
                        break;
                    case bool_ttsselecttext:
                        // Stored as 1 or 0 in an int field; setInitSwitchValue shows it checked
                        // only for exactly 1.
                        mainApp.pref.options.ttsAddBMK = isChecked ? 1 : 0;
                        break;

                    case bool_page_reversestatus:
                        if (mainApp.pref.options.statusReverse != isChecked) {
                            mainApp.pref.options.statusReverse = isChecked;
                            mainApp.mainActivity.visibleStatusHeader();
                            mainApp.device.repaintStatus();
                        }
                        break;

                    case bool_page_progressinstatus:
                        // progressFullLine is the inverse of the switch, so checked means the
                        // progress is not drawn as a full line.
                        if (mainApp.pref.options.progressFullLine != !isChecked) {
                            mainApp.pref.options.progressFullLine = !isChecked;
                            mainApp.mainActivity.visibleStatusHeader();
                            mainApp.device.repaintStatus();
                        }
                        break;

                    case bool_status_bold:
                        if (mainApp.pref.options.statusBold != isChecked) {
                            mainApp.pref.options.statusBold = isChecked;
                            TStatusView.updateDPISize(true);
                            mainApp.mainActivity.getHeader().requestLayout();
                            mainApp.mainActivity.getStatus().requestLayout();
                            mainApp.device.repaintStatus();
                        }
                        break;

                    case bool_color_usestatusback:
                        // The stored value is an int and any non-zero counts as on. A change
                        // stores 1 or 0, repaints the status, re-applies the interface colors and
                        // notifies bAdapter.
                        if ((mainApp.pref.getUseStatusBackColor() != 0) != isChecked) {
                            mainApp.pref.setUseStatusBackColor(isChecked ? 1 : 0);
                            mainApp.device.repaintStatus();
                            APIWrap.changeInterfaceColor(mainApp.mainActivity, mainApp.pref.options.statusBarUseMenuColor);
                            bAdapter.notifyDataSetChanged();
                        }
                        break;

                    case bool_page_separator:
                        // The flag is written before updatePageDelimiter, initializeProfile and
                        // setNewProfile(false), so all three run with the new value.
                        if (mainApp.pref.options.disableTurnBitmap1 != isChecked) {
                            mainApp.pref.options.disableTurnBitmap1 = isChecked;
                            mainApp.book.updatePageDelimiter();
                            mainApp.pref.initializeProfile();
                            mainApp.book.setNewProfile(false);
                        }
                        break;

                    case bool_page_contentprogress:
                        if (mainApp.pref.options.contentOnProgress != isChecked) {
                            mainApp.pref.options.contentOnProgress = isChecked;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_status_minimal_margis:
                        // Several status elements are shown when their progressLineParam bit is
                        // clear: checking clears the bit and unchecking sets it. The test (bit ==
                        // 0) != isChecked is true only when the switch and the bit disagree. With
                        // bit 4 set and the switch turned on, 0x0D becomes 0x09.
                        if ((mainApp.pref.options.progressLineParam & 4) == 0 != isChecked) {
                            if (isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~4;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 4;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_status_longclick:
                        mainApp.pref.options.statusLongClick = isChecked;
                        break;
                    case bool_status_visible_pages:
                        // The same inverted pattern covers pages (0x200), percent (0x100), info
                        // (0x400), battery (0x800) and time (0x1000).
                        if ((mainApp.pref.options.progressLineParam & 0x200) == 0 != isChecked) {
                            if (isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~0x200;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 0x200;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_status_visible_percent:
                        if ((mainApp.pref.options.progressLineParam & 0x100) == 0 != isChecked) {
                            if (isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~0x100;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 0x100;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_status_visible_info:
                        if ((mainApp.pref.options.progressLineParam & 0x400) == 0 != isChecked) {
                            if (isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~0x400;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 0x400;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_status_visible_battery:
                        if ((mainApp.pref.options.progressLineParam & 0x800) == 0 != isChecked) {
                            if (isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~0x800;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 0x800;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_status_visible_time:
                        if ((mainApp.pref.options.progressLineParam & 0x1000) == 0 != isChecked) {
                            if (isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~0x1000;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 0x1000;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_page_batteryprogress:
                        // Battery and percent progress use bits 1 and 2 of progressLineParam, also
                        // inverted.
                        if ((mainApp.pref.options.progressLineParam & 1) == 0 != isChecked) {
                            if (isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~1;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 1;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_page_percentprogress:
                        if ((mainApp.pref.options.progressLineParam & 2) == 0 != isChecked) {
                            if (isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~2;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 2;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_page_filledprogress:
                        // The 8 flag is not inverted: checked sets it. The header underline
                        // (0x2000) and center (0x4000) flags below work the same way.
                        if ((mainApp.pref.options.progressLineParam & 8) != 0 != isChecked) {
                            if (!isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~8;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 8;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_page_header_underline:
                        if ((mainApp.pref.options.progressLineParam & 0x2000) != 0 != isChecked) {
                            if (!isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~0x2000;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 0x2000;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_page_header_center:
                        if ((mainApp.pref.options.progressLineParam & 0x4000) != 0 != isChecked) {
                            if (!isChecked)
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam &~0x4000;
                            else
                                mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam | 0x4000;
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case bool_common_rotateonyxsystem:
                        // rotate_onyx_usesystem is the inverse of the switch. A change notifies
                        // bAdapter and asks the base dialog, if there is one, for a restart.
                        if (mainApp.pref.options.rotate_onyx_usesystem != !isChecked) {
                            mainApp.pref.options.rotate_onyx_usesystem = !isChecked;
                            bAdapter.notifyDataSetChanged();
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.restartapp;
                        }
                        break;
                    case bool_common_systemstatusmenu:
                        // The system status bar color is applied at once with the new flag.
                        if (mainApp.pref.options.statusBarUseMenuColor != isChecked) {
                            mainApp.pref.options.statusBarUseMenuColor = isChecked;
                            APIWrap.changeInterfaceColor(mainApp.mainActivity, isChecked);
                        }
                        break;

                    case bool_interface_usenotch:
                        // useNotch1 is an int set to 1 or 0, and a change asks for a restart.
                        if (mainApp.pref.options.useNotch1 != (isChecked ? 1 : 0)) {
                            mainApp.pref.options.useNotch1 = isChecked ? 1 : 0;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.restartapp;
                        }
                        break;
                    case bool_interface_supportfold:
                        if (mainApp.pref.options.supportFolded != isChecked) {
                            mainApp.pref.options.supportFolded = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_interface_hastrouble:
                        if (mainApp.pref.intopt.troubleCustomize != isChecked) {
                            mainApp.pref.intopt.troubleCustomize = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.restartapp;
                        }
                        break;
                    case bool_page_handingpunctuation:
                        if (mainApp.pref.profile.prf.handingPunctuation != isChecked) {
                            mainApp.pref.profile.prf.handingPunctuation = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_common_autobacklight:
                        // After storing the flag, setBacklightLevel(null) applies the backlight
                        // again; the shadow backlight switch does the same.
                        if (mainApp.pref.getAutoBacklight() != isChecked) {
                            mainApp.pref.setAutoBacklight(isChecked);
                            mainApp.device.setBacklightLevel(null);
                        }
                        break;
                    case bool_common_shadowbacklight:
                        if (mainApp.pref.screen.shadowBacklight != isChecked) {
                            mainApp.pref.screen.shadowBacklight = isChecked;
                            mainApp.device.setBacklightLevel(null);
                        }
                        break;
                    case bool_common_regal:
                        if (mainApp.pref.screen.regal != isChecked) {
                            mainApp.pref.screen.regal = isChecked;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case bool_page_dithering:
                        if (mainApp.pref.screen.einkUseDitering != isChecked) {
                            mainApp.pref.screen.einkUseDitering = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_cover_as_screensaver:
                        // The screen saver is set only when the option is turned on; turning it
                        // off just clears the flag.
                        if (mainApp.pref.intopt.useCoverAsScreensaver != isChecked) {
                            mainApp.pref.intopt.useCoverAsScreensaver = isChecked;
                            if (isChecked) OnyxUtils.setScreenSaver();
                        }
                        break;

                    case bool_common_refreshobj:
                        // The three refresh triggers are stored directly, with no comparison.
                        mainApp.pref.screen.updateIfObject1 = isChecked;
                        break;
                    case bool_common_refreshdlg:
                        mainApp.pref.screen.updateIfDialog = isChecked;
                        break;
                    case bool_common_refreshres:
                        mainApp.pref.screen.updateIfResume = isChecked;
                        break;
                    case bool_common_refreshdisable:
                        // Disabling refreshes asks for a restart and notifies bAdapter so related
                        // rows change their enabled state.
                        if (mainApp.pref.screen.updateDisable != isChecked) {
                            mainApp.pref.screen.updateDisable = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.restartapp;

                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case bool_common_fastscrolllist:
                        mainApp.pref.screen.useFastScroll1 = isChecked;
                        break;
                    case bool_common_listseparator:
                        mainApp.pref.options.useListSeparator = isChecked;
                        break;
                    case bool_common_listsmalltitles:
                        mainApp.pref.options.dialogSmallTitles = isChecked;
                        break;
                    case bool_page_jusify:
                        if (mainApp.pref.profile.prf.justify != isChecked) {
                            mainApp.pref.profile.prf.justify = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_page_valign:
                        if (mainApp.pref.profile.prf.verticalAlign != isChecked) {
                            mainApp.pref.profile.prf.verticalAlign = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_page_sectionnewpage:
                        if (mainApp.pref.profile.prf.sectionNewScreen != isChecked) {
                            mainApp.pref.profile.prf.sectionNewScreen = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_page_keeponeitem:
                        if (mainApp.pref.profile.prf.keepOneItem != isChecked) {
                            mainApp.pref.profile.prf.keepOneItem = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_pagesizereal:
                        // realCalcPages1 is stored as 1 or 0, the options are updated, a book
                        // reload is requested and the rows are notified.
                        if (mainApp.pref.options.realCalcPages1 != (isChecked ? 1 : 0)) {
                            mainApp.pref.options.realCalcPages1 = isChecked ? 1 : 0;
                            mainApp.book.updateOptionsParameters();
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case bool_margins_percent:
                        // Percent margins are stored on the active profile margins, which depend
                        // on bool_margin_union.
                        if (mainApp.pref.getActiveProfileMargins().marginInPercent1 != isChecked) {
                            mainApp.pref.getActiveProfileMargins().marginInPercent1 = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_page_clockundertext:
                        if (mainApp.pref.getClockUnderText() != isChecked) {
                            mainApp.pref.setClockUnderText(isChecked);
                            mainApp.book.setNewProfile(false);
                        }
                        break;

                    case bool_text_highlightbold:
                        // Highlight styles 1 to 4 are bold, italic, bold-italic and code, in the
                        // order of these switches.
                        if (mainApp.pref.getHighlightStyle(1) != isChecked) {
                            mainApp.pref.setHighlightStyle(1, isChecked);
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case bool_text_highlightitalic:
                        if (mainApp.pref.getHighlightStyle(2) != isChecked) {
                            mainApp.pref.setHighlightStyle(2, isChecked);
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case bool_text_highlightbolditalic:
                        if (mainApp.pref.getHighlightStyle(3) != isChecked) {
                            mainApp.pref.setHighlightStyle(3, isChecked);
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case bool_text_highlightcode:
                        if (mainApp.pref.getHighlightStyle(4) != isChecked) {
                            mainApp.pref.setHighlightStyle(4, isChecked);
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case bool_color_texturemodeX:
                        // Texture mode X is bit 0 of the background mode and shows checked when
                        // the bit is clear. Unchecking mode 0x12 sets the bit, giving 0x13.
                        // Texture mode Y does the same with bit 1.
                        if (((mainApp.pref.getBackgroundMode() & 1) == 0) != isChecked) {
                            int bkm =  mainApp.pref.getBackgroundMode();
                            if (!isChecked)
                                bkm = bkm | 1;
                            else
                                bkm = bkm & (~1);
                            mainApp.pref.setBackgroundMode(bkm);
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case bool_color_texturemodeY:
                        if (((mainApp.pref.getBackgroundMode() & 2) == 0) != isChecked) {
                            int bkm =  mainApp.pref.getBackgroundMode();
                            if (!isChecked)
                                bkm = bkm | 2;
                            else
                                bkm = bkm & (~2);
                            mainApp.pref.setBackgroundMode(bkm);
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case bool_font_bold_text:
                        // Bold and italic flags use the shared font index layout, with flet at 3
                        // and title at 2.
                        if (mainApp.pref.getActiveProfileFont().font_bolds[0] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_bolds[0] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_mono:
                        if (mainApp.pref.getActiveProfileFont().font_bolds[1] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_bolds[1] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_flet:
                        if (mainApp.pref.getActiveProfileFont().font_bolds[3] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_bolds[3] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_title:
                        if (mainApp.pref.getActiveProfileFont().font_bolds[2] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_bolds[2] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_custom1:
                        if (mainApp.pref.getActiveProfileFont().font_bolds[4] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_bolds[4] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_custom2:
                        if (mainApp.pref.getActiveProfileFont().font_bolds[5] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_bolds[5] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_text:
                        if (mainApp.pref.getActiveProfileFont().font_italics[0] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_italics[0] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_mono:
                        if (mainApp.pref.getActiveProfileFont().font_italics[1] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_italics[1] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_flet:
                        if (mainApp.pref.getActiveProfileFont().font_italics[3] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_italics[3] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_title:
                        if (mainApp.pref.getActiveProfileFont().font_italics[2] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_italics[2] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_custom1:
                        if (mainApp.pref.getActiveProfileFont().font_italics[4] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_italics[4] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_custom2:
                        if (mainApp.pref.getActiveProfileFont().font_italics[5] != isChecked) {
                            mainApp.pref.getActiveProfileFont().font_italics[5] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_cleartype:
                        if (mainApp.pref.getActiveProfileFont().cleartype != isChecked) {
                            mainApp.pref.getActiveProfileFont().cleartype = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_union:
                        // The flag is stored before setActiveProfileFont, so the active font is
                        // chosen under the new setting. The margin union below follows the same
                        // order.
                        if (mainApp.pref.profile.fontUnion != isChecked) {
                            mainApp.pref.profile.fontUnion = isChecked;
                            mainApp.pref.setActiveProfileFont();
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_backlight_union:
                        if (mainApp.pref.screen.unionBacklight != isChecked) {
                            mainApp.pref.screen.unionBacklight = isChecked;
                        }
                        break;
                    case bool_margin_union:
                        if (mainApp.pref.profile.marginUnion != isChecked) {
                            mainApp.pref.profile.marginUnion = isChecked;
                            mainApp.pref.setActiveProfileMargins();
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_profile_autosave:
                        if (mainApp.pref.options.autosaveProfiles != isChecked) {
                            mainApp.pref.options.autosaveProfiles = isChecked;
                        }
                        break;
                    case bool_font_noto:
                        // Changing the Noto or system font source reloads the font list. The
                        // system case also notifies bAdapter.
                        if (mainApp.pref.options.useFontsNoto != isChecked) {
                            mainApp.pref.options.useFontsNoto = isChecked;
                            mainApp.book.reloadFontList();
                        }
                        break;
                    case bool_font_system:
                        if (mainApp.pref.options.useFontsSystem != isChecked) {
                            mainApp.pref.options.useFontsSystem = isChecked;
                            mainApp.book.reloadFontList();
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case bool_control_pinchfontsize:
                        if (mainApp.pref.options.pinchFontSize != isChecked) {
                            mainApp.pref.options.pinchFontSize = isChecked;
                        }
                        break;
                    case bool_common_bookmark_confirmdelete:
                        if (mainApp.pref.intopt.bookmarkConfirmDelete != isChecked) {
                            mainApp.pref.intopt.bookmarkConfirmDelete = isChecked;
                        }
                        break;
                    case bool_common_bookmark_usetext:
                        if (mainApp.pref.intopt.bookmarkUseBookText != isChecked) {
                            mainApp.pref.intopt.bookmarkUseBookText = isChecked;
                        }
                        break;
                    case bool_control_longtapforlink:
                        if (mainApp.pref.options.openLinkLongTap != isChecked) {
                            mainApp.pref.options.openLinkLongTap = isChecked;
                        }
                        break;
                    case bool_controls_horizontalswipe:
                        if (mainApp.pref.taps.horizontalSwipeDisable1 != isChecked) {
                            mainApp.pref.taps.horizontalSwipeDisable1 = isChecked;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case bool_color_fullskin:
                        // Fullscreen skin recreates the activity and then re-applies the profile.
                        if (mainApp.pref.options.useFullscreenSkin != isChecked) {
                            mainApp.pref.options.useFullscreenSkin = isChecked;
                            mainApp.device.recreateActivity();
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_style_italiccolor:
                        // The four style color overrides re-apply the profile with
                        // setNewProfile(false).
                        if (mainApp.pref.bookCSS.overrideItalic != isChecked) {
                            mainApp.pref.bookCSS.overrideItalic = isChecked;
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case bool_style_boldcolor:
                        if (mainApp.pref.bookCSS.overrideBold != isChecked) {
                            mainApp.pref.bookCSS.overrideBold = isChecked;
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case bool_style_italicboldcolor:
                        if (mainApp.pref.bookCSS.overrideItalicBold != isChecked) {
                            mainApp.pref.bookCSS.overrideItalicBold = isChecked;
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    case bool_style_codecolor:
                        if (mainApp.pref.bookCSS.overrideCode != isChecked) {
                            mainApp.pref.bookCSS.overrideCode = isChecked;
                            mainApp.book.setNewProfile(false);
                        }
                        break;

                    case bool_control_sidebacklightLeft:
                        // These switches share sideBacklightLeft1 and sideBacklightRight1 with the
                        // list rows 470 to 473. The switch stores 1 or 0 and reads any non-zero as
                        // on, so a list value such as 3 shows as checked.
                        if ((mainApp.pref.options.sideBacklightLeft1 != 0) != isChecked) {
                            mainApp.pref.options.sideBacklightLeft1 = isChecked ? 1 : 0;
                        }
                        break;
                    case bool_control_sidebacklightRight:
                        if ((mainApp.pref.options.sideBacklightRight1 != 0) != isChecked) {
                            mainApp.pref.options.sideBacklightRight1 = isChecked ? 1 : 0;
                        }
                        break;
                    case bool_ttsvolctrl:
                        if (mainApp.pref.options.ttsVolumeControl != isChecked) {
                            mainApp.pref.options.ttsVolumeControl = isChecked;
                        }
                        break;


                    case books_nullable_textident:
                        // From here on, the book-format options store the flag and mark reloadbook
                        // on the base dialog when it exists. Without a base dialog the flag is
                        // still stored, but no reload is requested.
                        if (mainApp.pref.profile.prf.englishIdent != isChecked) {
                            mainApp.pref.profile.prf.englishIdent = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_subtitle:
                        if (mainApp.pref.bookCSS.enableFB2Subtitles != isChecked) {
                            mainApp.pref.bookCSS.enableFB2Subtitles = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_allseries:
                        // enableFB2AllSeries is the inverse of the switch.
                        if (mainApp.pref.bookCSS.enableFB2AllSeries != !isChecked) {
                            mainApp.pref.bookCSS.enableFB2AllSeries = !isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_enable:
                        if (mainApp.pref.bookCSS.enableFB2CSS != isChecked) {
                            mainApp.pref.bookCSS.enableFB2CSS = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                            // FB2 CSS also notifies bAdapter, so rows whose enabled state depends
                            // on it are bound again.
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case books_usesofthyphen:
                        if (mainApp.pref.bookCSS.useSoftHyphen1 != isChecked) {
                            mainApp.pref.bookCSS.useSoftHyphen1 = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_notesup:
                        if (mainApp.pref.bookCSS.notesUp != isChecked) {
                            mainApp.pref.bookCSS.notesUp = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_table:
                        if (mainApp.pref.bookCSS.cssFB2Tables != isChecked) {
                            mainApp.pref.bookCSS.cssFB2Tables = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_vmargin:
                        if (mainApp.pref.bookCSS.cssFB2VMargin != isChecked) {
                            mainApp.pref.bookCSS.cssFB2VMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_hmargin:
                        if (mainApp.pref.bookCSS.cssFB2HMargin != isChecked) {
                            mainApp.pref.bookCSS.cssFB2HMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_fontsize:
                        if (mainApp.pref.bookCSS.cssFB2FontSize != isChecked) {
                            mainApp.pref.bookCSS.cssFB2FontSize = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_indent:
                        if (mainApp.pref.bookCSS.cssFB2Indent != isChecked) {
                            mainApp.pref.bookCSS.cssFB2Indent = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_justify:
                        if (mainApp.pref.bookCSS.cssFB2Justify != isChecked) {
                            mainApp.pref.bookCSS.cssFB2Justify = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_disable_color:
                        // The disable-color flags for EPUB, HTML and CHM are stored inverted: a
                        // checked switch means colors are kept.
                        if (mainApp.pref.bookCSS.cssEPUBDisColor != !isChecked) {
                            mainApp.pref.bookCSS.cssEPUBDisColor = !isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_table:
                        if (mainApp.pref.bookCSS.cssEPUBTables != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBTables = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_vmargin:
                        if (mainApp.pref.bookCSS.cssEPUBVMargin != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBVMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_hmargin:
                        if (mainApp.pref.bookCSS.cssEPUBHMargin != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBHMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_fontsize:
                        if (mainApp.pref.bookCSS.cssEPUBFontSize != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBFontSize = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_indent:
                        if (mainApp.pref.bookCSS.cssEPUBIndent != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBIndent = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_justify:
                        if (mainApp.pref.bookCSS.cssEPUBJustify != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBJustify = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_disable_color:
                        if (mainApp.pref.bookCSS.cssHTMLDisColor != !isChecked) {
                            mainApp.pref.bookCSS.cssHTMLDisColor = !isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_table:
                        if (mainApp.pref.bookCSS.cssHTMLTables != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLTables = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_vmargin:
                        if (mainApp.pref.bookCSS.cssHTMLVMargin != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLVMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_hmargin:
                        if (mainApp.pref.bookCSS.cssHTMLHMargin != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLHMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_fontsize:
                        if (mainApp.pref.bookCSS.cssHTMLFontSize != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLFontSize = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_indent:
                        if (mainApp.pref.bookCSS.cssHTMLIndent != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLIndent = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_justify:
                        if (mainApp.pref.bookCSS.cssHTMLJustify != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLJustify = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_disable_color:
                        if (mainApp.pref.bookCSS.cssCHMDisColor != !isChecked) {
                            mainApp.pref.bookCSS.cssCHMDisColor = !isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_table:
                        if (mainApp.pref.bookCSS.cssCHMTables != isChecked) {
                            mainApp.pref.bookCSS.cssCHMTables = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_vmargin:
                        if (mainApp.pref.bookCSS.cssCHMVMargin != isChecked) {
                            mainApp.pref.bookCSS.cssCHMVMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_hmargin:
                        if (mainApp.pref.bookCSS.cssCHMHMargin != isChecked) {
                            mainApp.pref.bookCSS.cssCHMHMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_fontsize:
                        if (mainApp.pref.bookCSS.cssCHMFontSize != isChecked) {
                            mainApp.pref.bookCSS.cssCHMFontSize = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_indent:
                        if (mainApp.pref.bookCSS.cssCHMIndent != isChecked) {
                            mainApp.pref.bookCSS.cssCHMIndent = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_justify:
                        if (mainApp.pref.bookCSS.cssCHMJustify != isChecked) {
                            mainApp.pref.bookCSS.cssCHMJustify = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_table:
                        if (mainApp.pref.bookCSS.cssOfficeTables != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeTables = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_vmargin:
                        if (mainApp.pref.bookCSS.cssOfficeVMargin != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeVMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_hmargin:
                        if (mainApp.pref.bookCSS.cssOfficeHMargin != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeHMargin = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_fontsize:
                        if (mainApp.pref.bookCSS.cssOfficeFontSize != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeFontSize = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_indent:
                        if (mainApp.pref.bookCSS.cssOfficeIndent != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeIndent = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_justify:
                        if (mainApp.pref.bookCSS.cssOfficeJustify != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeJustify = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_inverse_styles:
                        if (mainApp.pref.bookCSS.enableInverseStyles != isChecked) {
                            mainApp.pref.bookCSS.enableInverseStyles = isChecked;
                            TBaseDialog baseDialog = mainApp.getBaseDialog();
                            if (baseDialog != null)
                                baseDialog.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    // list_ttsVolOverride is handled as a switch and stores ttsVolumeAsTrack.
                    case list_ttsVolOverride:
                        mainApp.pref.options.ttsVolumeAsTrack = isChecked;
                        break;
                    case bool_library_nomedia:
                        mainApp.pref.options.libraryUseNoMedia = isChecked;
                        break;
                    case bool_library_usealiase:
                        mainApp.pref.options.libraryUseAliases = isChecked;
                        break;
                    case bool_library_cyrfirst:
                        mainApp.pref.options.libraryCyrillicFirst = isChecked;
                        break;
                    // bool types with no case, such as bool_usenightfilter, change nothing when
                    // toggled.
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Binds an action-only row. The label and the button are set up on the first bind only; later
     * binds return the row unchanged.
     */
    public ViewGroup loadAction(boolean isFirst, ViewGroup parent, int idResText, final OPTIONS_TYPE selected, final BaseAdapter adapter) {
        if (isFirst) {
            TextView tv = parent.findViewById(R.id.label1);
            tv.setText(idResText);
            initAction(parent.findViewById(R.id.buttonAction), selected, adapter);
        }
        return parent;
    }

    /**
     * Binds a row with a slot spinner and an action button. The label, spinner and button are
     * wired on the first bind. The button's enabled state is recomputed on every bind from
     * tempProfile.
     */
    public ViewGroup loadActionList(boolean isFirst, ViewGroup parent, int idResText, final OPTIONS_TYPE selected, final BaseAdapter adapter) {
        Button b = parent.findViewById(R.id.buttonAction);
        Spinner spn = parent.findViewById(R.id.spinner1);

        if (isFirst) {
            TextView tv = parent.findViewById(R.id.label1);
            tv.setText(idResText);
            initActionList(spn, b, selected, adapter);
        }

        // Slots are numbered from 1, so slot n checks existProfile[n - 1]. Clear is refused for
        // the last loaded profile and for empty slots, load is refused for empty slots, and save
        // is always allowed.
        switch (selected) {
            case profiles_clear:
                int c = mainApp.pref.intopt.lastLoadedProfile.getValue();
                b.setEnabled((c != mainApp.pref.tempProfile.profile_clear) && mainApp.pref.tempProfile.existProfile[mainApp.pref.tempProfile.profile_clear - 1]);
                // The color is set after setEnabled because the Button branch of
                // setSettingsColorForView picks the accent or disabled color from the enabled
                // state.
                setSettingsColorForView(b, false);
                break;
            case profiles_load:
                b.setEnabled(mainApp.pref.tempProfile.existProfile[mainApp.pref.tempProfile.profile_load - 1]);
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
     * The id-based overloads look the row up in customView and forward to the ViewGroup versions
     * further down.
     */
    public Switch loadBoolean(boolean isFirst, int id, int idResText, final TBaseSettingDialog.OPTIONS_TYPE selected, final ListSettingsBaseType.isOptionsEnabled optEnable, final BaseAdapter adapter) {
        return loadBoolean(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, optEnable, adapter);
    }

    public ViewGroup loadColor(boolean isFirst, int id, int idResText, final TBaseSettingDialog.OPTIONS_TYPE selected, final ListSettingsBaseType.isOptionsEnabled optEnable, final BaseAdapter adapter) {
        return loadColor(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, optEnable, adapter);
    }

    /**
     * precision is passed on as the ViewGroup version's maxLength, the character limit of the
     * field.
     */
    public ViewGroup loadFloat(boolean isFirst, int id, int idResText, final OPTIONS_TYPE selected, float min, float max, int precision) {
        return loadFloat(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, min, max, precision);
    }

    /**
     * lastItemValue is passed on as maxLength, the field's character limit.
     */
    public ViewGroup loadInteger(boolean isFirst, int id, int idResText, final OPTIONS_TYPE selected, int min, int max, int lastItemValue) {
        return loadInteger(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, min, max, lastItemValue);
    }

    /**
     * Fills a search-result row with the item's title, a folder icon for tDir items or a settings
     * icon otherwise, and the path made of its ancestors' titles. A null item clears all three
     * views.
     */
    public ViewGroup loadSearchResult(boolean isFirst, ViewGroup parent, ListSettingsBaseType item) {
        TextView tv1 = parent.findViewById(R.id.label1);
        TextView tv2 = parent.findViewById(R.id.label2);
        MenuButton mb = parent.findViewById(R.id.expandable_icon);
        ListSettingsBaseType ancestor = null;

        if (item != null) {
            tv1.setText(item.title);
            if (item.kind == ListSettingsBaseType.OPTIONS_SHORT.tDir) {
                mb.setText(R.string.font_icon_folder);
            } else {
                mb.setText(R.string.font_icon_settings);
            }

            // build the path of parent titles
            String path = "/";
            // Each ancestor's title is put in front of the path. For an item under "Fonts", itself
            // under "Text", the path goes "/", then "/Fonts/", then "/Text/Fonts/".
            for (ancestor = item.parent; ancestor != null; ancestor = ancestor.parent) {
                path = "/" + getString(ancestor.title) + path;
            }
            tv2.setText(path);
        } else {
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

    /**
     * Applies the enabled state from optEnable to the label and spinner (enabled when optEnable is
     * null), then binds through the four-argument version, which does not touch the enabled state.
     */
    public ViewGroup loadSpinnerForPath(boolean isFirst, ViewGroup parent, int idResText, final TBaseSettingDialog.OPTIONS_TYPE selected, final ListSettingsBaseType.isOptionsEnabled optEnable) {
        final Spinner spn = parent.findViewById(R.id.spinner1);
        if (spn != null && spinnerTouch != null) {
            spn.setOnTouchListener(spinnerTouch);
        }

        TextView tv = parent.findViewById(R.id.label1);
        boolean f = true;
        if (optEnable != null) {
            f = optEnable.isEnabled();
        }

        tv.setEnabled(f);
        spn.setEnabled(f);

        return loadSpinnerForPath(isFirst, parent, idResText, selected);
    }

    public ViewGroup loadSpinnerForSkin(boolean isFirst, int id, int idResText, final TBaseSettingDialog.OPTIONS_TYPE selected, final BaseAdapter adapter) {
        return loadSpinnerForSkin(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected, adapter);
    }

    public ViewGroup loadString(boolean isFirst, int id, int idResText, final OPTIONS_TYPE selected) {
        return loadString(isFirst, (ViewGroup) customView.findViewById(id), idResText, selected);
    }

    /**
     * Fills a text row. text_about builds an HTML summary of version, memory, device capabilities
     * and reading times; text_third shows the aboutCode string. Other types leave the label as it
     * is.
     */
    public ViewGroup loadText(boolean isFirst, ViewGroup parent, OPTIONS_TYPE selected) {
        TextView tv = parent.findViewById(R.id.label1);
        String s;

        switch (selected) {
            case text_about:
                if (mainApp.device.isDevice(TCustomDevice.IS_DEVICE.onyx)) {
                    s = "v" + getApplicationVersion(getContext()) + "<br>" + getString(R.string.aboutAppOnyx);
                } else {
                    s = "v" + getApplicationVersion(getContext()) + "<br>" + getString(R.string.aboutApp);
                }

                try {
                    Runtime runtime = Runtime.getRuntime();
                    // Memory figures are maxMemory, freeMemory and totalMemory in KiB, shifted
                    // right by 10, so 268435456 bytes shows as 262144.
                    s += String.format ("<br>Memory: %d/%d/%d", runtime.maxMemory() >> 10, runtime.freeMemory() >> 10, runtime.totalMemory() >> 10);
                    if (mainApp.device.isDevice(TCustomDevice.IS_DEVICE.onyx)) {
                        // Onyx devices also report backlight and regal support as 1 or 0.
                        s += "<br>Backlight: " + (mainApp.device.supportBackLight ? "1" : "0");
                        s += "<br>SnowField: " + (mainApp.device.eink.isDeviceRegalSupport ? "1" : "0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Capabilities are listed only when present, except touch, which is listed only
                // when absent.
                if (mainApp.device.supportTTS) s += "<br>TTS: 1";
                if (mainApp.device.supportAccelerometer) s += "<br>Accelerometer: 1";
                if (mainApp.device.supportOrientation) s += "<br>G-Sensor: 1";
                if (!mainApp.device.supportTouch) s += "<br>Touch: 0";

                s += "<br>" + mainApp.device.getDeviceInfo();
                s += "<br>" + mainApp.device.getDeviceBrand();

                // The screen size has its own try block, so a failure there still leaves the
                // reading times below.
                try {
                    s += "<br>" + mainApp.device.getDPScreenSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                s += "<br><br>" + getString(R.string.message_reading_time) + ": " + finit.getFormattedInterval(mainApp.pref.intopt.allReadTime1, false);

                // TTS time is shown only when some has been recorded.
                if (mainApp.pref.intopt.allTTSTime > 0) {
                    s += "<br><br>" + getString(R.string.message_tts_time) + ": " + finit.getFormattedInterval(mainApp.pref.intopt.allTTSTime, false);
                }

                // Html.fromHtml turns the <br> separators into line breaks.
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
     * Reads the stored color for a color type; a type with no case gives 0. The status background
     * is read through getStatusBackColor(true). realUpdateColor uses this to skip unchanged
     * values, and it also supplies the swatches and the color showColorDialog restores on cancel.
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
                c = mainApp.pref.getStatusBackColor(true);
                break;
            case color_line:
                c = mainApp.pref.getLineColor();
                break;
        }
        return c;
    }
    protected void setInitColorValue(EditText textField, OPTIONS_TYPE selected) {
        // The field shows six hex digits with no alpha, the same form updateEdit writes.
        textField.setText(colorToHex(realReadColor(selected)));
        textField.setHintTextColor(menuDisableColor);
    }

    void setInitFloatValue(EditText textField, final OPTIONS_TYPE selected) {
        // Float.toString writes the float form, so 18 shows as "18.0".
        textField.setText(Float.toString(getCurrentFloat(selected)));
    }

    void setInitIntegerValue(EditText textField, final OPTIONS_TYPE selected) {
        textField.setText(Integer.toString(getCurrentInteger(selected)));
    }

    /**
     * Selects the stored font name for the adapter's typeFont; a name missing from listFont gives
     * -1 and falls back to position 0.
     */
    void setInitFontSpinnerValue(Spinner spinner) {
        FontArrayAdapter fa = (FontArrayAdapter) spinner.getAdapter();
        int pos = 0;

        switch (fa.typeFont) {
            case fonts_text:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont().font_names[0]);
                break;
            case fonts_mono:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont().font_names[1]);
                break;
            case fonts_title:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont().font_names[2]);
                break;
            case fonts_flet:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont().font_names[3]);
                break;
            case fonts_custom1:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont().font_names[4]);
                break;
            case fonts_custom2:
                pos = fa.getPosition(mainApp.pref.getActiveProfileFont().font_names[5]);
                break;
            case fonts_status:
                pos = fa.getPosition(mainApp.pref.options.statusFont1);
                break;
        }

        spinner.setSelection(pos >= 0 ? pos : 0);
    }


    /**
     * Selects the position whose int equals the stored setting, switching on the adapter's
     * typeList ordinal as the listener does. Values not in the list, and ordinals with no case,
     * select position 0, because getPositionByInt returns 0 when nothing matches. A type built by
     * initSpinnerForListAdapter but missing here always starts at its first entry.
     */
    void setInitListSpinnerValue(Spinner spinner) {
        ListArrayAdapter adapter = (ListArrayAdapter) spinner.getAdapter();

        int sel = 0;
        switch (adapter.typeList.ordinal()) {
            case 229:  sel = adapter.getPositionByInt(mainApp.pref.options.pageSize); break;
            case 227:  sel = adapter.getPositionByInt(mainApp.pref.options.autoTwoColumns); break;
            case 228:  sel = adapter.getPositionByInt(mainApp.pref.options.getNotesOnPageOptions()); break;
            case 315:  sel = adapter.getPositionByInt(mainApp.pref.options.backAction1); break;

            case 328:
                sel = adapter.getPositionByInt(mainApp.pref.options.ttsSwipeX);
                break;
            case 329:
                sel = adapter.getPositionByInt(mainApp.pref.options.ttsDoubleSwipeX);
                break;
            case 330:
                sel = adapter.getPositionByInt(mainApp.pref.options.ttsSwipeY);
                break;
            case 331:
                sel = adapter.getPositionByInt(mainApp.pref.options.ttsDoubleSwipeY);
                break;
            case 332:
                sel = adapter.getPositionByInt(mainApp.pref.options.ttsZoom);
                break;

            case 242:
                sel = adapter.getPositionByInt(mainApp.pref.taps.verticalSwipe);
                break;
            case 243:
                sel = adapter.getPositionByInt(mainApp.pref.options.longTapMode);
                break;
            case 241:
                sel = adapter.getPositionByInt(mainApp.pref.options.useDoubleTap);
                break;
            case 231:
                sel = adapter.getPositionByInt(mainApp.pref.options.useStatus);
                break;
            case 230:
                sel = adapter.getPositionByInt(mainApp.pref.options.useHeader);
                break;
            case 232:
                sel = adapter.getPositionByInt(mainApp.pref.options.useProgress);
                break;
            case 233:
                // Bits 16 and 17 are shifted back down, so 0x20000 selects the entry valued 2.
                sel = adapter.getPositionByInt((mainApp.pref.options.progressLineParam & 0x30000) >> 16);
                break;
            case 238:                                   sel = adapter.getPositionByInt(mainApp.pref.options.infoStatus.ordinal());
                break;
            case 239:                                   sel = adapter.getPositionByInt(mainApp.pref.options.infoHeader.ordinal());
                break;
            case 240:
                sel = adapter.getPositionByInt(mainApp.pref.getUseStatusBackColor());
                break;

            case 255:  sel = adapter.getPositionByInt(mainApp.pref.screen.keepBacklight); break;
            case 256:  sel = adapter.getPositionByInt(mainApp.pref.screen.backlightHardwareMin); break;

            // The three profile slot spinners start at the slot remembered in tempProfile.
            case 2:  sel = adapter.getPositionByInt(mainApp.pref.tempProfile.profile_clear); break;
            case 1:  sel = adapter.getPositionByInt(mainApp.pref.tempProfile.profile_load); break;
            case 0:  sel = adapter.getPositionByInt(mainApp.pref.tempProfile.profile_save); break;
            case 219:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont().font_spacewidths[0]); break;
            case 220:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont().font_spacewidths[1]); break;
            case 221:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont().font_spacewidths[2]); break;
            case 222:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont().font_spacewidths[3]); break;
            case 223:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont().font_spacewidths[4]); break;
            case 224:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont().font_spacewidths[5]); break;

            case 257:  sel = adapter.getPositionByInt(mainApp.pref.options.rotate_current1); break;
            // Bits 8 to 15 of selectionColor[5] are the clock color value.
            case 485:  sel = adapter.getPositionByInt((mainApp.pref.profile.selectionColor[5] & 0xff00) >> 8); break;

            case 261:  sel = adapter.getPositionByInt(mainApp.pref.screen.refreshRate); break;
            case 234:
                sel = adapter.getPositionByInt(mainApp.pref.options.imageScale1);
                break;

            case 235:
                sel = adapter.getPositionByInt(mainApp.pref.getProfile().minimizeHyph);
                break;

            case 236:
                sel = adapter.getPositionByInt((mainApp.pref.getBackgroundMode() & 0x70) >> 4);
                break;

            case 237:
                sel = adapter.getPositionByInt(mainApp.pref.profile.prf.first_letter_mode);
                break;

            case 225:
                sel = adapter.getPositionByInt(mainApp.pref.options.useNightFiler);
                break;

            case 263:
                sel = adapter.getPositionByInt(mainApp.pref.options.gammaMode1);
                break;
            case 262: sel = adapter.getPositionByInt(mainApp.pref.options.gammaValue); break;

            case 264:  sel = adapter.getPositionByInt(mainApp.pref.options.dictionaryWord); break;
            case 265:  sel = adapter.getPositionByInt(mainApp.pref.options.dictionaryPhrase); break;

            case 271:  sel = adapter.getPositionByInt(mainApp.pref.intopt.bookmarkDefaultMarker); break;
            case 272:  sel = adapter.getPositionByInt(mainApp.pref.intopt.bookmarkQuickDefaultMarker); break;
            case 273:  sel = adapter.getPositionByInt(mainApp.pref.intopt.citeDefaultMarker); break;
            case 274:  sel = adapter.getPositionByInt(mainApp.pref.intopt.citeQuickDefaultMarker); break;

            // Each line style is read from its byte and masked with 0xf. For 0x030201, 275 reads
            // 1, 276 reads 2 and 277 reads 3.
            case 275:  sel = adapter.getPositionByInt((mainApp.pref.profile.underlineStyle >> 0) & 0xf); break;
            case 276:  sel = adapter.getPositionByInt((mainApp.pref.profile.underlineStyle >> 8) & 0xf); break;
            case 277:  sel = adapter.getPositionByInt((mainApp.pref.profile.underlineStyle >> 16) & 0xf); break;

            case 278:  sel = adapter.getPositionByInt(mainApp.pref.options.openDialogsTap); break;

            case 279:                     sel = adapter.getPositionByInt(mainApp.pref.intopt.syncAutoMode); break;
            case 280:                     sel = adapter.getPositionByInt(mainApp.pref.intopt.syncManualMode); break;
            case 281:                     sel = adapter.getPositionByInt(mainApp.pref.intopt.syncUploadBook); break;
            case 282:                     sel = adapter.getPositionByInt(mainApp.pref.intopt.syncBackup); break;
            case 283:                     sel = adapter.getPositionByInt(mainApp.pref.intopt.syncBookmark); break;

            case 266:  sel = adapter.getPositionByInt(mainApp.pref.animation.always); break;
            // Only the low three bits of animation.type are shown.
            case 267:  sel = adapter.getPositionByInt(mainApp.pref.animation.type & 0x7); break;

            case 268:    sel = adapter.getPositionByInt(mainApp.pref.options.autoscrollMode); break;
            case 245:    sel = adapter.getPositionByInt(mainApp.pref.options.ttsAlarm); break;
            case 244:    sel = adapter.getPositionByInt(mainApp.pref.options.ttsTimeOut); break;
            case 246:    sel = adapter.getPositionByInt(mainApp.pref.options.ttsPause); break;
            case 247:    sel = adapter.getPositionByInt(mainApp.pref.options.ttsSelectedAsStart1); break;
            case 248:    sel = adapter.getPositionByInt(mainApp.pref.options.ttsReadNotes); break;

            case 249:    sel = adapter.getPositionByInt(mainApp.pref.options.libraryPath); break;
            case 250:    sel = adapter.getPositionByInt(mainApp.pref.options.libraryUseFirstLetter); break;
            case 251:    sel = adapter.getPositionByInt(mainApp.pref.options.opdsDownload2Favor); break;

            case 252:    sel = adapter.getPositionByInt(mainApp.pref.options.libraryBookListPageLimit); break;

            case 258:    sel = adapter.getPositionByInt(mainApp.pref.options.hyph_lang.ordinal()); break;
            case 226:    sel = adapter.getPositionByInt(mainApp.pref.intopt.isEink); break;
            case 259:    sel = adapter.getPositionByInt(mainApp.pref.intopt.appLang); break;
            case 260:    sel = adapter.getPositionByInt(mainApp.pref.intopt.fontScale); break;
            case 269:    sel = adapter.getPositionByInt(mainApp.pref.intopt.useTheme2.ordinal()); break;
            case 270:    sel = adapter.getPositionByInt(mainApp.pref.intopt.buttonColorForSystemTheme); break;

            // Reads the volume keys' slots, 24 and 25, so taps.keys needs at least 26 entries.
            case 313:    sel = adapter.getPositionByInt(mainApp.pref.taps.keys[KeyEvent.KEYCODE_VOLUME_UP]); break;
            case 314:    sel = adapter.getPositionByInt(mainApp.pref.taps.keys[KeyEvent.KEYCODE_VOLUME_DOWN]); break;

            case 284:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[0]); break;
            case 285:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[1]); break;
            case 286:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[2]); break;
            case 287:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[3]); break;
            case 288:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[4]); break;
            case 289:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[5]); break;
            case 290:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[6]); break;
            case 291:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[7]); break;
            case 292:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[8]); break;

            case 293:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[0]); break;
            case 294:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[1]); break;
            case 295:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[2]); break;
            case 296:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[3]); break;
            case 297:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[4]); break;
            case 298:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[5]); break;
            case 299:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[6]); break;
            case 300:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[7]); break;
            case 301:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[8]); break;

            case 306:  sel = adapter.getPositionByInt(mainApp.pref.taps.doubleSwipe[0]); break;
            case 307:  sel = adapter.getPositionByInt(mainApp.pref.taps.doubleSwipe[1]); break;
            case 308:  sel = adapter.getPositionByInt(mainApp.pref.taps.doubleSwipe[2]); break;
            case 309:  sel = adapter.getPositionByInt(mainApp.pref.taps.doubleSwipe[3]); break;
            case 302:  sel = adapter.getPositionByInt(mainApp.pref.taps.singleSwipe[0]); break;
            case 303:  sel = adapter.getPositionByInt(mainApp.pref.taps.singleSwipe[1]); break;
            case 304:  sel = adapter.getPositionByInt(mainApp.pref.taps.singleSwipe[2]); break;
            case 305:  sel = adapter.getPositionByInt(mainApp.pref.taps.singleSwipe[3]); break;
            case 310:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortDoubleTap); break;
            case 311:  sel = adapter.getPositionByInt(mainApp.pref.taps.longDoubleTap); break;
            case 312:  sel = adapter.getPositionByInt(mainApp.pref.taps.thirdTap); break;
            case 316:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.prepareDialog); break;
            // The code page row shows cpRead.
            case 317:  sel = adapter.getPositionByInt(mainApp.book.bookInfo.cpRead); break;

            case 470:
            // The natural and temperature rows of one side show the same stored value.
            case 472:  sel = adapter.getPositionByInt(mainApp.pref.options.sideBacklightLeft1); break;
            case 471:
            case 473:  sel = adapter.getPositionByInt(mainApp.pref.options.sideBacklightRight1); break;

            case 318:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[0]); break;
            case 319:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[1]); break;
            case 320:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[2]); break;
            case 321:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[3]); break;
            case 322:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[4]); break;
            case 323:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[5]); break;
            case 324:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[6]); break;
            case 325:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[7]); break;
            case 326:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[8]); break;
            case 327:  sel = adapter.getPositionByInt(mainApp.pref.taps.quickPanel1[9]); break;
            case 486:  sel = adapter.getPositionByInt(mainApp.pref.taps.status); break;
            case 487:  sel = adapter.getPositionByInt(mainApp.pref.taps.header); break;

            // book styles: each option points to its own entry of arrStyles
            case 333:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].font.getValue()); break;
            case 334:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].font.getValue()); break;
            case 335:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].font.getValue()); break;
            case 336:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].font.getValue()); break;
            // Slots follow arrStyles' own order, not the enum's: author (338) is slot 4, sequence
            // (339) slot 5 and cite (337) slot 6. The write fall-through uses the same mapping.
            case 338:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].font.getValue()); break;
            case 339:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].font.getValue()); break;
            case 337:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].font.getValue()); break;
            case 340:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].font.getValue()); break;
            case 341:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].font.getValue()); break;
            case 342:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[9].font.getValue()); break;
            // Notes is slot 11; slot 10 is only used by the indent text row.
            case 343:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[11].font.getValue()); break;

            case 344:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].size.getValue()); break;
            case 345:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].size.getValue()); break;
            case 346:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].size.getValue()); break;
            case 347:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].size.getValue()); break;
            case 349:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].size.getValue()); break;
            case 350:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].size.getValue()); break;
            case 348:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].size.getValue()); break;
            case 351:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].size.getValue()); break;
            case 352:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].size.getValue()); break;
            case 353:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[9].size.getValue()); break;

            case 354:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].just.getValue()); break;
            case 355:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].just.getValue()); break;
            case 356:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].just.getValue()); break;
            case 357:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].just.getValue()); break;
            case 359:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].just.getValue()); break;
            case 360:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].just.getValue()); break;
            case 358:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].just.getValue()); break;
            case 361:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].just.getValue()); break;
            case 362:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].just.getValue()); break;

            case 363:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].justlast.getValue()); break;
            case 364:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].justlast.getValue()); break;
            case 365:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].justlast.getValue()); break;
            case 366:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].justlast.getValue()); break;
            case 368:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].justlast.getValue()); break;
            case 369:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].justlast.getValue()); break;
            case 367:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].justlast.getValue()); break;
            case 370:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].justlast.getValue()); break;
            case 371:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].justlast.getValue()); break;

            case 372:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].bold.getValue()); break;
            case 373:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].bold.getValue()); break;
            case 374:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].bold.getValue()); break;
            case 375:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].bold.getValue()); break;
            case 377:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].bold.getValue()); break;
            case 378:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].bold.getValue()); break;
            case 376:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].bold.getValue()); break;
            case 379:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].bold.getValue()); break;
            case 380:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].bold.getValue()); break;
            case 381:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[9].bold.getValue()); break;

            case 382:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].italic.getValue()); break;
            case 383:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].italic.getValue()); break;
            case 384:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].italic.getValue()); break;
            case 385:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].italic.getValue()); break;
            case 387:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].italic.getValue()); break;
            case 388:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].italic.getValue()); break;
            case 386:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].italic.getValue()); break;
            case 389:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].italic.getValue()); break;
            case 390:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].italic.getValue()); break;
            case 391:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[9].italic.getValue()); break;

            case 392:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].razr.getValue()); break;
            case 393:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].razr.getValue()); break;
            case 394:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].razr.getValue()); break;
            case 395:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].razr.getValue()); break;
            case 397:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].razr.getValue()); break;
            case 398:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].razr.getValue()); break;
            case 396:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].razr.getValue()); break;
            case 399:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].razr.getValue()); break;
            case 400:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].razr.getValue()); break;

            case 401:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].shadow.getValue()); break;
            case 402:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].shadow.getValue()); break;
            case 403:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].shadow.getValue()); break;
            case 404:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].shadow.getValue()); break;
            case 406:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].shadow.getValue()); break;
            case 407:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].shadow.getValue()); break;
            case 405:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].shadow.getValue()); break;
            case 408:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].shadow.getValue()); break;
            case 409:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].shadow.getValue()); break;
            case 410:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[9].shadow.getValue()); break;

            case 411:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].hyph.getValue()); break;
            case 412:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].hyph.getValue()); break;
            case 413:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].hyph.getValue()); break;
            case 414:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].hyph.getValue()); break;
            case 416:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].hyph.getValue()); break;
            case 417:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].hyph.getValue()); break;
            case 415:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].hyph.getValue()); break;
            case 418:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].hyph.getValue()); break;
            case 419:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].hyph.getValue()); break;
            // Hyph notes reads slot 11, the slot the fall-through reaches when entered at 420.
            case 420:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[11].hyph.getValue()); break;

            case 421:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].top.getValue()); break;
            case 422:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].top.getValue()); break;
            case 423:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].top.getValue()); break;
            case 424:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].top.getValue()); break;
            case 426:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].top.getValue()); break;
            case 427:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].top.getValue()); break;
            case 425:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].top.getValue()); break;
            case 428:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].top.getValue()); break;
            case 429:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].top.getValue()); break;

            case 430:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].bottom.getValue()); break;
            case 431:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].bottom.getValue()); break;
            case 432:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].bottom.getValue()); break;
            case 433:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].bottom.getValue()); break;
            case 435:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].bottom.getValue()); break;
            case 436:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].bottom.getValue()); break;
            case 434:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].bottom.getValue()); break;
            case 437:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].bottom.getValue()); break;
            case 438:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].bottom.getValue()); break;

            case 439:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].left.getValue()); break;
            case 440:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].left.getValue()); break;
            case 441:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].left.getValue()); break;
            case 442:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].left.getValue()); break;
            case 444:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].left.getValue()); break;
            case 445:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].left.getValue()); break;
            case 443:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].left.getValue()); break;
            case 446:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].left.getValue()); break;
            case 447:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].left.getValue()); break;
            case 448:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[11].left.getValue()); break;

            case 449:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].right.getValue()); break;
            case 450:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].right.getValue()); break;
            case 451:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].right.getValue()); break;
            case 452:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].right.getValue()); break;
            case 454:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].right.getValue()); break;
            case 455:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].right.getValue()); break;
            case 453:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].right.getValue()); break;
            case 456:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].right.getValue()); break;
            case 457:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].right.getValue()); break;
            case 458:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[11].right.getValue()); break;

            case 459:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].indent.getValue()); break;
            case 460:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].indent.getValue()); break;
            case 461:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].indent.getValue()); break;
            case 462:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].indent.getValue()); break;
            case 464:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].indent.getValue()); break;
            case 465:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].indent.getValue()); break;
            case 463:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].indent.getValue()); break;
            case 466:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].indent.getValue()); break;
            case 467:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].indent.getValue()); break;
            // The indent text row is the only one that reads slot 10.
            case 468:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[10].indent.getValue()); break;
            case 469:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[11].indent.getValue()); break;

            case 474:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].color.getValue()); break;
            case 475:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].color.getValue()); break;
            case 476:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].color.getValue()); break;
            case 477:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].color.getValue()); break;
            case 479:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].color.getValue()); break;
            case 480:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].color.getValue()); break;
            case 478:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].color.getValue()); break;
            case 481:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].color.getValue()); break;
            case 482:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].color.getValue()); break;
            case 483:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[9].color.getValue()); break;
            case 484:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[11].color.getValue()); break;

            default:
                sel = 0;
                break;
        }
        // The guard catches nothing from getPositionByInt, which never returns a negative value,
        // but it keeps setSelection within range.
        spinner.setSelection(sel >= 0? sel: 0);
    }


    /**
     * Selects the stored path. A null path maps to position 0 through
     * PathArrayAdapter.getPosition, and a path not in the list gives -1, which also becomes 0.
     */
    protected void setInitPathSpinnerValue(Spinner spinner) {
        int result;
        PathArrayAdapter adapter = (PathArrayAdapter)spinner.getAdapter();

        switch (adapter.typePath) {
            case path_opds_downloadpath:
                result = adapter.getPosition(mainApp.pref.options.opdsDownloadPath1);
                break;
            case path_librarycustompath:
                result = adapter.getPosition(mainApp.pref.options.libraryCustomPath);
                break;
            default:
                result = -1;
                break;
        }
        if (result < 0)
            result = 0;
        spinner.setSelection(result);
    }

    /**
     * Selects the stored skin the same way; null and unknown names both end at position 0, the
     * no-skin entry.
     */
    protected void setInitSkinSpinnerValue(Spinner spinner) {
        int result;
        SkinArrayAdapter adapter = (SkinArrayAdapter)spinner.getAdapter();

        switch (adapter.typeSkin) {
            case skin_one:
                result = adapter.getPosition(mainApp.pref.getSkinOnePage());
                break;
            case skin_two:
                result = adapter.getPosition(mainApp.pref.getSkinTwoPage());
                break;
            default:
                result = -1;
                break;
        }
        if (result < 0)
            result = 0;
        spinner.setSelection(result);
    }

    /**
     * Shows the stored text with the edit tint and the disabled color for the hint;
     * getCurrentString has already turned null into "".
     */
    void setInitStringValue(EditText edit, OPTIONS_TYPE type) {
        String result = getCurrentString(type);
        APIWrap.setEditTextTint(edit);
        edit.setText(result);
        edit.setHintTextColor(this.menuDisableColor);
    }

    /**
     * Mirror of initSwitch's writes: each case turns the stored field back into a checked state,
     * inverting where initSwitch inverts. Types with no case show unchecked. This runs both before
     * the listener is attached and on later binds, when setChecked with an unchanged state does
     * not call the listener.
     */
    void setInitSwitchValue(Switch sw, OPTIONS_TYPE type) {
        boolean result = false;

        switch (type) {
            case bool_color_usestatusback:
                // Any non-zero value counts as checked, matching the 1 or 0 written by initSwitch.
                result = (mainApp.pref.getUseStatusBackColor() != 0);
                break;

            case books_inverse_styles:
                result = mainApp.pref.bookCSS.enableInverseStyles;
                break;

            case bool_ttssensor:
                result = mainApp.pref.options.ttsUseMotion;
                break;

            case bool_ttspinnedtimer:
                result = mainApp.pref.options.ttsTimerPinned;
                break;

            case bool_ttspauseinsteadstop:
                // Inverted to match initSwitch: a checked switch means ttsStopAfterTimer is false.
                result = ! mainApp.pref.options.ttsStopAfterTimer;
                break;

            case bool_ttskeepbacklight:
                result = mainApp.pref.options.ttsKeepBacklight;
                break;

            case bool_ttssimplemenu:
                result = mainApp.pref.options.ttsSimpleMenu;
                break;

            case bool_ttsvolctrl:
                result = mainApp.pref.options.ttsVolumeControl;
                break;

            case bool_ttsimage:
                result = mainApp.pref.options.ttsImage;
                break;

            case bool_ttsselecttext:
                result = mainApp.pref.options.ttsAddBMK == 1;
                break;

            case bool_ttsreadparagraph:
                result = mainApp.pref.options.ttsReadAllParagraph;
                break;

            case list_ttsVolOverride:
                result = mainApp.pref.options.ttsVolumeAsTrack;
                break;

            case bool_cover_as_screensaver:
                result = mainApp.pref.intopt.useCoverAsScreensaver;
                break;

            case bool_common_fastscrolllist:
                result = mainApp.pref.screen.useFastScroll1;
                break;


            case bool_common_listseparator:
                result = mainApp.pref.options.useListSeparator;
                break;

            case bool_common_listsmalltitles:
                result = mainApp.pref.options.dialogSmallTitles;
                break;

            case bool_usecover:
                result = mainApp.pref.options.dialogUseCover;
                break;

            case bool_interface_supportfold:
                result = mainApp.pref.options.supportFolded;
                break;

            case bool_color_fullskin:
                result = mainApp.pref.options.useFullscreenSkin;
                break;

            case bool_sync_webdavhttp1:
                result = mainApp.pref.intopt.syncWebDAVUseHTTP1;
                break;

            case bool_sync_ftptls:
                result = mainApp.pref.intopt.syncFTPTLS;
                break;

            case bool_top100:
                result = mainApp.pref.intopt.top100Add;
                break;

            case bool_library_nomedia:
                result = mainApp.pref.options.libraryUseNoMedia;
                break;

            case bool_library_usealiase:
                result = mainApp.pref.options.libraryUseAliases;
                break;

            case bool_library_cyrfirst:
                result = mainApp.pref.options.libraryCyrillicFirst;
                break;

            case bool_font_noto:
                result = mainApp.pref.options.useFontsNoto;
                break;

            case bool_font_system:
                result = mainApp.pref.options.useFontsSystem;
                break;

            case bool_font_bold_text:
                result = mainApp.pref.getActiveProfileFont().font_bolds[0];
                break;
            case bool_font_bold_mono:
                result = mainApp.pref.getActiveProfileFont().font_bolds[1];
                break;
            case bool_font_bold_flet:
                result = mainApp.pref.getActiveProfileFont().font_bolds[3];
                break;
            case bool_font_bold_title:
                result = mainApp.pref.getActiveProfileFont().font_bolds[2];
                break;
            case bool_font_bold_custom1:
                result = mainApp.pref.getActiveProfileFont().font_bolds[4];
                break;
            case bool_font_bold_custom2:
                result = mainApp.pref.getActiveProfileFont().font_bolds[5];
                break;

            case bool_font_italic_text:
                result = mainApp.pref.getActiveProfileFont().font_italics[0];
                break;
            case bool_font_italic_mono:
                result = mainApp.pref.getActiveProfileFont().font_italics[1];
                break;
            case bool_font_italic_flet:
                result = mainApp.pref.getActiveProfileFont().font_italics[3];
                break;
            case bool_font_italic_title:
                result = mainApp.pref.getActiveProfileFont().font_italics[2];
                break;
            case bool_font_italic_custom1:
                result = mainApp.pref.getActiveProfileFont().font_italics[4];
                break;
            case bool_font_italic_custom2:
                result = mainApp.pref.getActiveProfileFont().font_italics[5];
                break;

            case bool_common_refreshobj:
                result = mainApp.pref.screen.updateIfObject1;
                break;
            case bool_common_refreshres:
                result = mainApp.pref.screen.updateIfResume;
                break;
            case bool_common_refreshdlg:
                result = mainApp.pref.screen.updateIfDialog;
                break;
            case bool_common_refreshdisable:
                result = mainApp.pref.screen.updateDisable;
                break;

            case bool_font_union:
                result = mainApp.pref.profile.fontUnion;
                break;
            case bool_font_cleartype:
                result = mainApp.pref.getActiveProfileFont().cleartype;
                break;
            case bool_backlight_union:
                result = mainApp.pref.screen.unionBacklight;
                break;
            case bool_margin_union:
                result = mainApp.pref.profile.marginUnion;
                break;

            case bool_autosync_silent:
                result = mainApp.pref.intopt.syncSilentifNoNetwork;
                break;

            case bool_control_pinchfontsize:
                result = mainApp.pref.options.pinchFontSize;
                break;

            case bool_interface_usenotch:
                result = mainApp.pref.options.useNotch1 != 0;
                break;

            case bool_color_texturemodeX:
                // Texture switches show checked when their background-mode bit is clear.
                result = (mainApp.pref.getBackgroundMode() & 0x1) == 0;
                break;
            case bool_color_texturemodeY:
                result = (mainApp.pref.getBackgroundMode() & 0x2) == 0;
                break;

            case bool_text_highlightbold:
                result = mainApp.pref.getHighlightStyle(1);
                break;
            case bool_text_highlightitalic:
                result = mainApp.pref.getHighlightStyle(2);
                break;
            case bool_text_highlightbolditalic:
                result = mainApp.pref.getHighlightStyle(3);
                break;
            case bool_text_highlightcode:
                result = mainApp.pref.getHighlightStyle(4);
                break;

            case bool_common_bookmark_confirmdelete:
                result = mainApp.pref.intopt.bookmarkConfirmDelete;
                break;

            case bool_common_bookmark_usetext:
                result = mainApp.pref.intopt.bookmarkUseBookText;
                break;

            case bool_style_italiccolor:
                result = mainApp.pref.bookCSS.overrideItalic;
                break;

            case bool_style_boldcolor:
                result = mainApp.pref.bookCSS.overrideBold;
                break;
            case bool_style_italicboldcolor:
                result = mainApp.pref.bookCSS.overrideItalicBold;
                break;
            case bool_style_codecolor:
                result = mainApp.pref.bookCSS.overrideCode;
                break;

            case bool_https:
                result = mainApp.pref.intopt.networkUseHttps;
                break;

            case bool_common_autobacklight:
                result = mainApp.pref.getAutoBacklight();
                break;

            case bool_common_shadowbacklight:
                result = mainApp.pref.screen.shadowBacklight;
                break;

            case bool_common_regal:
                result = mainApp.pref.screen.regal;
                break;

            case bool_interface_hastrouble:
                result = mainApp.pref.intopt.troubleCustomize;
                break;

            case bool_page_dithering:
                result = mainApp.pref.screen.einkUseDitering;
                break;

            case bool_page_reversestatus:
                result = mainApp.pref.options.statusReverse;
                break;

            case bool_page_contentprogress:
                result = mainApp.pref.options.contentOnProgress;
                break;
            case bool_page_handingpunctuation:
                result = mainApp.pref.profile.prf.handingPunctuation;
                break;
            case bool_page_jusify:
                result = mainApp.pref.profile.prf.justify;
                break;
            case bool_page_keeponeitem:
                result = mainApp.pref.profile.prf.keepOneItem;
                break;

            case bool_page_separator:
                result = mainApp.pref.options.disableTurnBitmap1;
                break;

            case bool_common_systemstatusmenu:
                result = mainApp.pref.options.statusBarUseMenuColor;
                break;

            case bool_status_minimal_margis:
                // The status element flags read back inverted: checked when the bit is clear.
                result = (mainApp.pref.options.progressLineParam & 4) == 0;
                break;

            case bool_status_bold:
                result = mainApp.pref.options.statusBold;
                break;

            case bool_status_longclick:
                result = mainApp.pref.options.statusLongClick;
                break;

            case bool_status_visible_battery:
                result = (mainApp.pref.options.progressLineParam & 0x800) == 0;
                break;

            case bool_status_visible_info:
                result = (mainApp.pref.options.progressLineParam & 0x400) == 0;
                break;

            case bool_status_visible_percent:
                result = (mainApp.pref.options.progressLineParam & 0x100) == 0;
                break;

            case bool_status_visible_pages:
                result = (mainApp.pref.options.progressLineParam & 0x200) == 0;
                break;

            case bool_status_visible_time:
                result = (mainApp.pref.options.progressLineParam & 0x1000) == 0;
                break;

            case bool_page_batteryprogress:
                result = (mainApp.pref.options.progressLineParam & 0x1) == 0;
                break;
            case bool_page_percentprogress:
                result = (mainApp.pref.options.progressLineParam & 0x2) == 0;
                break;
            case bool_page_filledprogress:
                // The 8 flag, header underline and header center are checked when their bit is
                // set.
                result = (mainApp.pref.options.progressLineParam & 0x8) != 0;
                break;
            case bool_page_progressinstatus:
                result = !mainApp.pref.options.progressFullLine;
                break;
            case bool_page_header_underline:
                result = (mainApp.pref.options.progressLineParam & 0x2000) != 0;
                break;
            case bool_page_header_center:
                result = (mainApp.pref.options.progressLineParam & 0x4000) != 0;
                break;
            case bool_page_valign:
                result = mainApp.pref.profile.prf.verticalAlign;
                break;
            case bool_page_sectionnewpage:
                result = mainApp.pref.profile.prf.sectionNewScreen;
                break;

            case bool_page_clockundertext:
                result = mainApp.pref.getActiveProfileColor().colors.clockUnderText;
                break;

            case bool_profile_autosave:
                result = mainApp.pref.options.autosaveProfiles;
                break;

            case books_nullable_textident:
                result = mainApp.pref.profile.prf.englishIdent;
                break;

            case books_fb2_subtitle:
                result = mainApp.pref.bookCSS.enableFB2Subtitles;
                break;
            case books_fb2_allseries:
                // Inverted, as written by initSwitch.
                result = !mainApp.pref.bookCSS.enableFB2AllSeries;
                break;
            case books_fb2_table:
                result = mainApp.pref.bookCSS.cssFB2Tables;
                break;
            case books_fb2_css_enable:
                result = mainApp.pref.bookCSS.enableFB2CSS;
                break;
            case books_fb2_css_fontsize:
                result = mainApp.pref.bookCSS.cssFB2FontSize;
                break;
            case books_fb2_css_hmargin:
                result = mainApp.pref.bookCSS.cssFB2HMargin;
                break;
            case books_fb2_css_vmargin:
                result = mainApp.pref.bookCSS.cssFB2VMargin;
                break;
            case books_fb2_css_indent:
                result = mainApp.pref.bookCSS.cssFB2Indent;
                break;
            case books_fb2_css_justify:
                result = mainApp.pref.bookCSS.cssFB2Justify;
                break;

            case books_epub_disable_color:
                // The disable-color flags are shown inverted, so checked means colors are kept.
                result = !mainApp.pref.bookCSS.cssEPUBDisColor;
                break;
            case books_epub_table:
                result = mainApp.pref.bookCSS.cssEPUBTables;
                break;
            case books_epub_css_fontsize:
                result = mainApp.pref.bookCSS.cssEPUBFontSize;
                break;
            case books_epub_css_hmargin:
                result = mainApp.pref.bookCSS.cssEPUBHMargin;
                break;
            case books_epub_css_vmargin:
                result = mainApp.pref.bookCSS.cssEPUBVMargin;
                break;
            case books_epub_css_indent:
                result = mainApp.pref.bookCSS.cssEPUBIndent;
                break;
            case books_epub_css_justify:
                result = mainApp.pref.bookCSS.cssEPUBJustify;
                break;

            case books_html_disable_color:
                result = !mainApp.pref.bookCSS.cssHTMLDisColor;
                break;
            case books_html_table:
                result = mainApp.pref.bookCSS.cssHTMLTables;
                break;
            case books_html_css_fontsize:
                result = mainApp.pref.bookCSS.cssHTMLFontSize;
                break;
            case books_html_css_hmargin:
                result = mainApp.pref.bookCSS.cssHTMLHMargin;
                break;
            case books_html_css_vmargin:
                result = mainApp.pref.bookCSS.cssHTMLVMargin;
                break;
            case books_html_css_indent:
                result = mainApp.pref.bookCSS.cssHTMLIndent;
                break;
            case books_html_css_justify:
                result = mainApp.pref.bookCSS.cssHTMLJustify;
                break;

            case books_chm_disable_color:
                result = !mainApp.pref.bookCSS.cssCHMDisColor;
                break;
            case books_chm_table:
                result = mainApp.pref.bookCSS.cssCHMTables;
                break;
            case books_chm_css_fontsize:
                result = mainApp.pref.bookCSS.cssCHMFontSize;
                break;
            case books_chm_css_hmargin:
                result = mainApp.pref.bookCSS.cssCHMHMargin;
                break;
            case books_chm_css_vmargin:
                result = mainApp.pref.bookCSS.cssCHMVMargin;
                break;
            case books_chm_css_indent:
                result = mainApp.pref.bookCSS.cssCHMIndent;
                break;
            case books_chm_css_justify:
                result = mainApp.pref.bookCSS.cssCHMJustify;
                break;

            case books_office_table:
                result = mainApp.pref.bookCSS.cssOfficeTables;
                break;
            case books_office_css_fontsize:
                result = mainApp.pref.bookCSS.cssOfficeFontSize;
                break;
            case books_office_css_hmargin:
                result = mainApp.pref.bookCSS.cssOfficeHMargin;
                break;
            case books_office_css_vmargin:
                result = mainApp.pref.bookCSS.cssOfficeVMargin;
                break;
            case books_office_css_indent:
                result = mainApp.pref.bookCSS.cssOfficeIndent;
                break;
            case books_office_css_justify:
                result = mainApp.pref.bookCSS.cssOfficeJustify;
                break;

            case books_usesofthyphen:
                result = mainApp.pref.bookCSS.useSoftHyphen1;
                break;

            case books_notesup:
                result = mainApp.pref.bookCSS.notesUp;
                break;

            case bool_pagesizereal:
                // Only exactly 1 shows as checked.
                result = mainApp.pref.options.realCalcPages1 == 1;
                break;

            case bool_common_rotateonyxsystem:
                // Inverted, as written by initSwitch.
                result = !mainApp.pref.options.rotate_onyx_usesystem;
                break;

            case bool_margins_percent:
                result = mainApp.pref.getActiveProfileMargins().marginInPercent1;
                break;

            case bool_control_sidebacklightLeft:
                // Any non-zero side backlight value, including values from the list rows, shows as
                // checked.
                result = mainApp.pref.options.sideBacklightLeft1 != 0;
                break;

            case bool_control_sidebacklightRight:
                result = mainApp.pref.options.sideBacklightRight1 != 0;
                break;

            case bool_control_longtapforlink:
                result = mainApp.pref.options.openLinkLongTap;
                break;

            case bool_controls_horizontalswipe:
                result = mainApp.pref.taps.horizontalSwipeDisable1;
                break;

            default:
                break;
        }

        sw.setChecked(result);
    }


    /**
     * State for the password labels' tap counter in loadString: the time of the last tap and the
     * current run of quick taps. Because they are instance fields, taps on different password
     * labels add to the same count.
     */
    private long clickCounterTime = 0L;
    private int clickCounterCount = 0;

    /**
     * Applies the menu color scheme to one view, recursing through groups. The branch order
     * matters: Switch is tested before Button because a Switch is also a Button, and EditText is
     * excluded from the TextView branch because it is a TextView too. With nullColor, every text
     * color becomes transparent.
     */
    public
    void setSettingsColorForView(View view, boolean nullColor) {
        if (view == null) return;

        // A ScrollView is a ViewGroup, so this branch and the next take the same path.
        if (view instanceof ScrollView) {
            setSettingsColorForViewGroup((ViewGroup)view, nullColor);
        } else if (view instanceof ViewGroup) {
            setSettingsColorForViewGroup((ViewGroup)view, nullColor);
        } else  if (view instanceof Switch) {
            Switch b = (Switch) view;
            // nullColor asks for transparent text in every branch.
            if (nullColor) b.setTextColor(Color.TRANSPARENT); else b.setTextColor((b.isEnabled())?menuTextColor:menuDisableColor);
            setTextFieldProperty(b, TBaseDialog.TextViewType.medium);
        } else if (view instanceof Button) {
            Button b = (Button) view;
            // Buttons get the accent color only when visible and enabled. loadColor hides a
            // disabled swatch with INVISIBLE, so it is greyed here as well.
            if (nullColor) b.setTextColor(Color.TRANSPARENT); else b.setTextColor((b.getVisibility() == View.VISIBLE && b.isEnabled())?menuAccentColor:menuDisableColor);
        } else if (view instanceof TextView && !(view instanceof EditText)) {
            TextView v = (TextView) view;
            if (nullColor) {
                v.setTextColor(Color.TRANSPARENT);
                v.setLinkTextColor(Color.TRANSPARENT);
            } else {
                // Link colors are set only on device types other than devAll0.
                if (mainApp.device.deviceType != finit.DEVICE_TYPE.devAll0) {
                    v.setLinkTextColor(menuTextColor);
                }
                v.setTextColor((v.isEnabled())?menuTextColor:menuDisableColor);
            }
            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);
            v.setHighlightColor(menuDisableColor);
        } else if (view instanceof EditText) {
            // Edit fields always use the menu text color, enabled or not, with a separate
            // highlight color.
            EditText et = (EditText) view;
            if (nullColor) et.setTextColor(Color.TRANSPARENT); else et.setTextColor(menuTextColor);
            et.setHighlightColor(menuEditHighlightColor);
            et.setHintTextColor(menuDisableColor);
        }
    }

    /**
     * Walks the direct children, recursing into nested groups and coloring leaves; the group
     * itself receives no color.
     */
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

    /**
     * Opens a color wheel starting at the stored color made opaque. Each change in the picker goes
     * into the EditText through updateEdit, whose watcher stores it, so the preference updates
     * while the picker is open. OK only dismisses. Cancel writes oldColor back into the field,
     * which stores it again. The dialog is kept in secondaryDialog.
     */
    protected
    void showColorDialog(final Button btn, final EditText e, OPTIONS_TYPE tp) {
        // oldColor is read before the picker opens, so cancel can restore the color as it was
        // before any live change.
        final int oldColor = realReadColor(tp);

        secondaryDialog = ColorPickerDialogBuilder
                .with(getContext())
                .setTitle(null)
                .initialColor(oldColor|0xff000000)
                .showColorEdit(false)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(6)
                .lightnessSliderOnly()
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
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
                        d.dismiss();
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        updateEdit(e, oldColor);
                        dialog.dismiss();
                    }
                })
                .build();
        // The window feature is requested before show(), as the platform requires.
        secondaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The picker window is not dimmed behind, gets the rounded background and has zero
        // margins.
        secondaryDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        secondaryDialog.getWindow().setBackgroundDrawable(mainApp.pref.getRadiusDrawable(false));
        WindowManager.LayoutParams lp = secondaryDialog.getWindow().getAttributes();
        lp.verticalMargin = 0;
        lp.horizontalMargin = 0;
        secondaryDialog.getWindow().setAttributes(lp);

        secondaryDialog.show();
    }

    /**
     * Converts the color with colorToHex, so alpha is dropped. setText is skipped when the field
     * already shows that string, which keeps repeated picker callbacks from running the watcher
     * again.
     */
    protected void updateEdit(EditText e, int selectedColor) {
        String s = colorToHex(selectedColor);
        if (!s.contentEquals(e.getText())) e.setText(s);
    }

    /**
     * The first bind sets the label and attaches the listener through initSwitch; later binds only
     * refresh the checked state. The enabled state is recomputed on every bind and is on when no
     * callback is given.
     */
    public Switch loadBoolean(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp,
                              ListSettingsBaseType.isOptionsEnabled enabled, BaseAdapter bAdapter) {
        Switch s = v.findViewById(R.id.switch1);
        if (init) {
            s.setText(textId);
            initSwitch(s, tp, bAdapter);
        } else {
            setInitSwitchValue(s, tp);
        }
        s.setEnabled(enabled == null || enabled.isEnabled());
        return s;
    }

    /**
     * A disabled row hides the swatch button (INVISIBLE keeps its space) and disables the field,
     * label, button and row itself. An enabled row shows the button again.
     */
    public ViewGroup loadColor(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp,
                               ListSettingsBaseType.isOptionsEnabled enabled, BaseAdapter bAdapter) {
        EditText e = v.findViewById(R.id.edit1);
        TextView t = v.findViewById(R.id.label1);
        Button b = v.findViewById(R.id.button1);
        if (init) {
            t.setText(textId);
            initColorButton(b, e, tp);
        } else {
            setInitColorValue(e, tp);
        }

        boolean en = true;
        if (enabled != null && !enabled.isEnabled()) {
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

    /**
     * The length filter is installed only on the first bind, before the value is set.
     */
    public ViewGroup loadFloat(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp, float minValue, float maxValue, int maxLength) {
        EditText e = v.findViewById(R.id.edit1);
        if (init) {
            e.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initFloatValue(e, v.findViewById(R.id.buttonDec),
                    v.findViewById(R.id.buttonInc), tp, minValue, maxValue);
        } else {
            setInitFloatValue(e, tp);
        }
        return v;
    }

    /**
     * As loadFloat, for integer rows.
     */
    public ViewGroup loadInteger(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp, int minValue, int maxValue, int maxLength) {
        EditText e = v.findViewById(R.id.edit1);
        if (init) {
            e.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initIntegerValue(e, v.findViewById(R.id.buttonDec),
                    v.findViewById(R.id.buttonInc), tp, minValue, maxValue);
        } else {
            setInitIntegerValue(e, tp);
        }
        return v;
    }

    /**
     * The touch listener is set on every bind; the label and adapter only on the first.
     */
    public ViewGroup loadSpinnerForFont(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp) {
        Spinner sp = v.findViewById(R.id.spinner1);
        if (sp != null && spinnerTouch != null) {
            sp.setOnTouchListener(spinnerTouch);
        }
        if (init) {
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initSpinnerForFontAdapter(sp, tp);
        } else {
            setInitFontSpinnerValue(sp);
        }
        return v;
    }

    /**
     * Binds a list row and recomputes its enabled state on every bind. ListArrayAdapter.getView
     * greys the closed text when the enclosing BaseSpinner is disabled.
     */
    public ViewGroup loadSpinnerForList(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp,
                                        ListSettingsBaseType.isOptionsEnabled enabled, BaseAdapter bAdapter) {
        Spinner sp = v.findViewById(R.id.spinner1);
        if (sp != null && spinnerTouch != null) {
            sp.setOnTouchListener(spinnerTouch);
        }
        TextView t = v.findViewById(R.id.label1);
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

    /**
     * Binds a skin row; bAdapter lets the skin listener refresh the texture switches.
     */
    public ViewGroup loadSpinnerForSkin(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp, BaseAdapter bAdapter) {
        Spinner sp = v.findViewById(R.id.spinner1);
        if (sp != null && spinnerTouch != null) {
            sp.setOnTouchListener(spinnerTouch);
        }
        if (init) {
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initSpinnerForSkinAdapter(sp, tp, bAdapter);
        } else {
            setInitSkinSpinnerValue(sp);
        }
        return v;
    }

    /**
     * Binds a text row, underlining the field. The three password types get a label tap counter
     * that switches the field to a visible-password input type.
     */
    public ViewGroup loadString(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp) {
        final EditText e = v.findViewById(R.id.value1);
        if (init) {
            e.setPaintFlags(e.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            TextView t = v.findViewById(R.id.label1);
            switch (tp) {
                case string_sync_webdavpass:
                case string_sync_sftppass:
                case string_sync_ftppass:
                    // five quick taps on the label switch the field to visible-password input
                    t.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tap counting: the first tap ever (clickCounterTime still 0) counts
                            // 1, and each tap within a second of the previous one adds 1. A gap of
                            // a second or more resets the count to 0 for that tap. So five quick
                            // taps reach 5 on a fresh dialog, but after a pause the first tap
                            // counts 0 and six are needed.
                            long now = System.currentTimeMillis();
                            if (now - clickCounterTime >= 1000L && clickCounterTime != 0L) {
                                clickCounterCount = 0;
                            } else {
                                clickCounterCount++;
                            }
                            clickCounterTime = now;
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

    /**
     * Binds a path row; the enabled state is handled by the optEnable overload that calls this
     * one.
     */
    public ViewGroup loadSpinnerForPath(boolean init, ViewGroup v, int textId, OPTIONS_TYPE tp) {
        Spinner sp = v.findViewById(R.id.spinner1);
        if (sp != null && spinnerTouch != null) {
            sp.setOnTouchListener(spinnerTouch);
        }
        if (init) {
            ((TextView) v.findViewById(R.id.label1)).setText(textId);
            initSpinnerForPathAdapter(sp, tp);
        } else {
            setInitPathSpinnerValue(sp);
        }
        return v;
    }

    // step for the inc/dec buttons
    int getCurrentIntegerStep(OPTIONS_TYPE tp) {
        // Steps are 10 for sizes, paragraph spacing and empty lines, 5 for line spacing and char
        // widths, and 100 for animation time. Everything else, such as margins, weights and letter
        // spacing, uses 1.
        switch (tp) {
            case int_font_custom1size:
            case int_font_custom2size:
            case int_font_monosize:
            case int_font_titlesize:
            case int_font_notessize:
            case int_font_paragraphspace:
            case int_empty_line:
                return 10;
            case int_font_linespace_text:
            case int_font_linespace_mono:
            case int_font_linespace_title:
            case int_font_charwidth:
            case int_font_monocharwidth:
            case int_font_titlecharwidth:
            case int_font_linespace_custom1:
            case int_font_linespace_custom2:
            case int_font_custom1charwidth:
            case int_font_custom2charwidth:
            case int_font_fletcharwidth:
            case int_status_charwidth:
                return 5;
            case int_common_animationtime:
                return 100;
            default:
                return 1;
        }
    }

    /**
     * The tag and type below are fixed and reported for every instance of this class.
     */
    @Override
    public String getTagDialog() {
        return "settings";
    }

    @Override
    public TBaseDialog.TYPE_DIALOG getTypeDialog() {
        return TBaseDialog.TYPE_DIALOG.settings;
    }

    /**
     * String adapter whose positions map to parallel ints in intValue; settings store the int, not
     * the label. selNum marks the position to underline in the drop-down, and typeList is the
     * option the spinner edits. Every label position needs an int at the same index.
     */
    public class ListArrayAdapter extends ArrayAdapter<String> {
        public int selNum = -1;
        public int[] intValue;
        public OPTIONS_TYPE typeList;

        public ListArrayAdapter(Context context, int id, String[] objects, int[] values) {
            super(context, id, objects);
            intValue = values;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            if (v == null) return null;

            int p = v.getPaintFlags();
            p &= ~Paint.UNDERLINE_TEXT_FLAG;
            // Only the position in selNum is underlined; the flag is cleared first because row
            // views are reused.
            if (selNum == position) p |= Paint.UNDERLINE_TEXT_FLAG;
            v.setPaintFlags(p);

            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);
            v.setTextColor(menuTextColor);
            return v;
        }

        /**
         * Linear search that returns the first matching position, or 0 (never -1) when the value
         * is absent. With values {25, 50, 100}, 50 gives 1 and 75 gives 0.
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
         * A position beyond intValue throws ArrayIndexOutOfBoundsException.
         */
        public int getValueByPosition(int pos) {
            return intValue[pos];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getView(position, convertView, parent);
            if (v == null) return null;

            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);
            v.setTextColor(menuTextColor);

            // Climbs the parents to the first BaseSpinner and follows its enabled state, so a
            // disabled list row shows its closed value greyed. With no BaseSpinner above, the text
            // keeps menuTextColor.
            ViewGroup d = parent;
            while (d != null) {
                if (d instanceof BaseSpinner) {
                    if (!d.isEnabled()) {
                        v.setTextColor(menuDisableColor);
                        v.setEnabled(false);
                    } else {
                        v.setEnabled(true);
                    }
                    break;
                } else {
                    d = (ViewGroup) d.getParent();
                }
            }
            v.invalidate();
            return v;
        }
    }

    /**
     * Drop-down for profile slots. Each entry shows the slot number (position + 1), plus "active"
     * for the last loaded profile or "empty" when profileExists returns null. Any exception leaves
     * just the number. The closed view is the inherited one.
     */
    public
    class ListArrayActionProfileAdapter extends ListArrayAdapter
    {
        public ListArrayActionProfileAdapter(Context context, int id, String[] objects, int[] values)
        {
            super(context, id, objects, values);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            if (v == null) return null;

            // Position 0 is slot 1, matching the 1-based slots of loadActionList and the load
            // commands.
            int num = position + 1;
            String s = Integer.toString(num);
            try
            {
                TPref pref = mainApp.pref;
                if (num == pref.intopt.lastLoadedProfile.getValue())
                    s += " " + mainApp.main_context.getString(R.string.profiles_active);
                else if (pref.profileExists(TInternalOptions.PROFILE_NUMS.fromInt(num)) == null)
                    s += " " + mainApp.main_context.getString(R.string.profiles_empty);
            }
            catch (Exception e)
            {}

            v.setText(s);
            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);
            return v;
        }
    }

    /**
     * Action rows without a spinner pass null for it.
     */
    void initAction(Button btn, OPTIONS_TYPE tp, BaseAdapter bAdapter) {
        initActionButton(null, btn, tp, bAdapter);
    }

    /**
     * Path list whose position 0 is the no-path entry. typePath is the option the listener writes.
     */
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
            TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            if (v == null) return null;

            v.setTextColor(menuTextColor);

            int p = v.getPaintFlags();
            p &= ~Paint.UNDERLINE_TEXT_FLAG;
            if (selNum == position) p |= Paint.UNDERLINE_TEXT_FLAG;
            v.setPaintFlags(p);

            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed view is also built by super.getDropDownView, so it uses the drop-down
            // layout.
            TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            if (v == null) return null;

            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);
            v.setTextColor(menuTextColor);
            return v;
        }

        /**
         * A null path maps to position 0, the no-path entry.
         */
        @Override
        public int getPosition(String item) {
            if (item == null) return 0;
            return super.getPosition(item);
        }
    }

    /**
     * Font list whose drop-down previews each font: getFontExample supplies a typeface for the
     * name, with Typeface.DEFAULT used when it returns null.
     */
    class FontArrayAdapter extends ArrayAdapter<String> {
        public int selNum = -1;
        /**
         * Starts as the text font slot and is set to the real slot by initSpinnerForFontAdapter.
         */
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

            Typeface t = mainApp.book.getFontExample(getItem(position), 0, false);
            if (t != null) {
                v.setTypeface(t);
            } else {
                v.setTypeface(Typeface.DEFAULT);
            }

            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);

            return v;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed view uses the drop-down layout but no preview typeface.
            TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            if (v == null) {
                Log.e("textView", "getView: " );
                return null;
            }

            setTextFieldProperty(v, TBaseDialog.TextViewType.medium);
            v.setTextColor(menuTextColor);
            return v;
        }
    }

    /**
     * Every settings row kind. initSpinnerForListAdapter, its listener and setInitListSpinnerValue
     * switch on ordinal() as bare numbers. Adding, removing or moving a constant ahead of
     * list_page_headertap shifts those numbers, and all three switches would then need
     * renumbering. Other code switches on the constants by name.
     */
    public enum OPTIONS_TYPE {
        /**
         * Ordinals 0, 1 and 2 are the three profile slot rows.
         */
        profiles_save,
        profiles_load,
        profiles_clear,
        action_profiles_default,
        action_sendlog,
        action_checkversion,

        action_backup,
        action_restore,
        action_cardchange,
        action_resetdefault,
        action_rewriteallfiles,
        action_calibratesensor,
        action_calibratebutton,
        text_about,
        text_third,
        color_text,
        color_back,
        color_link,
        color_flet,
        color_status,
        color_statusback,
        color_line,
        color_title,
        color_bold,
        color_italic,
        color_bolditalic,
        color_code,
        color_select,
        color_find,
        skin_one,
        skin_two,
        fonts_text,
        fonts_mono,
        fonts_title,
        fonts_flet,
        fonts_custom1,
        fonts_custom2,
        fonts_status,
        int_page_top,
        int_page_left,
        int_page_right,
        int_page_bottom,
        int_pages_statussize,
        int_status_top,
        int_status_bottom,
        int_font_monosize,
        int_font_titlesize,
        int_font_custom1size,
        int_font_custom2size,
        int_font_fletshift,
        int_font_fletsize,
        int_font_notessize,
        int_font_linespace_text,
        int_font_linespace_mono,
        int_font_linespace_title,
        int_font_charwidth,
        int_font_monocharwidth,
        int_font_titlecharwidth,
        int_font_linespace_custom1,
        int_font_linespace_custom2,
        int_font_custom1charwidth,
        int_font_custom2charwidth,
        int_font_fletcharwidth,
        int_font_charweight,
        int_font_monocharweight,
        int_font_titlecharweight,
        int_font_custom1charweight,
        int_font_custom2charweight,
        int_font_fletcharweight,
        int_font_letterspace,
        int_font_monoletterspace,
        int_font_titleletterspace,
        int_font_custom1letterspace,
        int_font_custom2letterspace,
        int_font_fletletterspace,
        int_font_paragraphspace,
        int_status_charwidth,
        int_empty_line,
        int_common_animationtime,
        bool_common_autobacklight,
        bool_common_shadowbacklight,
        bool_common_regal,
        bool_common_refreshobj,
        bool_common_refreshdlg,
        bool_common_refreshres,
        bool_common_refreshdisable,
        bool_common_fastscrolllist,
        bool_cover_as_screensaver,
        bool_page_dithering,
        bool_common_listseparator,
        bool_common_listsmalltitles,
        bool_top100,
        bool_https,
        bool_autosync_silent,
        bool_usecover,
        bool_sync_webdavhttp1,
        bool_sync_ftptls,
        bool_ttssimplemenu,bool_ttskeepbacklight,bool_ttssensor,bool_ttspinnedtimer,bool_ttspauseinsteadstop,bool_ttsreadparagraph,bool_ttsimage,list_ttsVolOverride,
        bool_ttsselecttext,
        bool_library_nomedia,
        bool_library_usealiase,
        bool_library_cyrfirst,
        bool_font_bold_text,
        bool_font_bold_mono,
        bool_font_bold_flet,
        bool_font_bold_title,
        bool_font_bold_custom1,
        bool_font_bold_custom2,
        bool_font_italic_text,
        bool_font_italic_mono,
        bool_font_italic_flet,
        bool_font_italic_title,
        bool_font_italic_custom1,
        bool_font_italic_custom2,
        bool_font_cleartype,
        bool_font_union,
        bool_font_noto,
        bool_font_system,
        bool_margin_union,
        bool_usenightfilter,
        bool_backlight_union,
        bool_margins_percent,
        bool_page_clockundertext,
        bool_page_reversestatus,
        bool_page_progressinstatus,
        bool_status_bold,
        bool_page_jusify,
        bool_page_valign,
        bool_page_sectionnewpage,
        bool_page_keeponeitem,
        bool_pagesizereal,
        bool_page_contentprogress,
        bool_status_minimal_margis,
        bool_status_longclick,
        bool_status_visible_pages,
        bool_status_visible_percent,
        bool_status_visible_info,
        bool_status_visible_battery,
        bool_status_visible_time,

        bool_page_batteryprogress,
        bool_page_percentprogress,
        bool_page_filledprogress,
        bool_common_systemstatusmenu,
        bool_page_handingpunctuation,
        bool_interface_usenotch,bool_interface_supportfold,bool_interface_hastrouble,
        bool_page_header_underline,
        bool_page_header_center,

        bool_common_rotateonyxsystem,
        bool_ttsvolctrl,
        bool_color_usestatusback,
        bool_color_texturemodeX,
        bool_color_texturemodeY,
        bool_page_separator,
        bool_text_highlightbold,
        bool_text_highlightitalic,
        bool_text_highlightbolditalic,
        bool_text_highlightcode,
        bool_control_pinchfontsize,
        bool_control_longtapforlink,
        bool_controls_horizontalswipe,
        bool_common_bookmark_confirmdelete,
        bool_common_bookmark_usetext,
        bool_control_sidebacklightLeft, bool_control_sidebacklightRight,
        bool_profile_autosave,
        bool_color_fullskin,
        bool_style_italiccolor, bool_style_boldcolor, bool_style_italicboldcolor, bool_style_codecolor,
        books_inverse_styles,books_nullable_textident,
        books_fb2_subtitle,books_fb2_allseries,books_fb2_css_enable,
        books_fb2_table,books_fb2_css_vmargin,books_fb2_css_hmargin,books_fb2_css_fontsize,books_fb2_css_indent,books_fb2_css_justify,
        books_epub_disable_color,
        books_epub_table,books_epub_css_vmargin,books_epub_css_hmargin,books_epub_css_fontsize,books_epub_css_indent,books_epub_css_justify,
        books_html_disable_color,
        books_html_table,books_html_css_vmargin,books_html_css_hmargin,books_html_css_fontsize,books_html_css_indent,books_html_css_justify,
        books_chm_disable_color,
        books_chm_table,books_chm_css_vmargin,books_chm_css_hmargin,books_chm_css_fontsize,books_chm_css_indent,books_chm_css_justify,
        books_office_table,books_office_css_vmargin,books_office_css_hmargin,books_office_css_fontsize,books_office_css_indent,books_office_css_justify,
        books_usesofthyphen,
        books_notesup,
        /**
         * Ordinal 219; the six space-width rows run to 224.
         */
        list_font_spacewidthtext,
        list_font_monospacewidth,
        list_font_titlespacewidth,
        list_font_fletspacewidth,
        list_font_custom1spacewidth,
        list_font_custom2spacewidth,
        /**
         * Ordinal 225, followed by list_interface_adapteink at 226.
         */
        list_usenightfilter,
        list_interface_adapteink,
        /**
         * Ordinal 227; the page list rows continue to list_page_firstletter at 237.
         */
        list_page_pagecount,
        list_page_notesonpage,
        list_page_pagesize,
        list_page_useheader,
        list_page_usestatus,
        list_page_useprogress,
        list_page_progresswidth,
        list_page_imagescale,
        list_page_limithyphens,
        list_page_skinscale,
        list_page_firstletter,
        /**
         * Ordinals 238 to 240 are the status info, header info and status back rows.
         */
        list_page_statusinfo,
        list_page_headerinfo,
        list_color_statusbackuse,
        /**
         * Ordinal 241; vertical swipe is 242 and long tap mode 243.
         */
        list_control_usedoubletap,
        list_controls_verticalswipe,list_controls_longtapmode,
        /**
         * Ordinals 244 to 248, in the order the TTS rows are listed.
         */
        list_ttstimer,list_ttsalarm,list_ttspause,list_ttsselectedtext,list_ttsreadnotes,
        /**
         * Ordinal 249; the path rows after list_library_booklistpages are 253 and 254.
         */
        list_library_paths,
        list_library_firstletter,
        list_opds_down2favor,
        list_library_booklistpages,
        path_opds_downloadpath,
        path_librarycustompath,
        /**
         * Ordinal 255; the list rows from here run one per line to list_bookmarkssync_mode at 283.
         */
        list_common_keepbacklight,
        list_common_hardwarebacklightmin,
        list_common_rotate,
        list_common_hyphen,
        list_common_lang,
        list_common_fontscale,
        list_common_refreshrate,
        list_page_gammavalue,
        list_page_gammamode,
        list_common_dictionaryword,
        list_common_dictionaryphrase,
        list_common_animationalways,
        list_common_animationtype,
        list_common_autoscrolltype,
        list_interfase_theme,
        list_interfase_themebutton,
        list_common_bookmark_marker,
        list_common_bookmark_quickmarker,
        list_common_cites_marker,
        list_common_cites_quickmarker,
        list_common_cites_redline,
        list_common_cites_yellowline,
        list_common_cites_greenline,
        list_opendialogs_taps,
        list_autosync_mode,
        list_manualsync_mode,
        list_uploadbooksync_mode,
        list_backupsync_mode,
        list_bookmarkssync_mode,
        /**
         * Ordinal 284; short taps run to 292 and long taps start at 293.
         */
        list_shorttap1,
        list_shorttap2,
        list_shorttap3,
        list_shorttap4,
        list_shorttap5,
        list_shorttap6,
        list_shorttap7,
        list_shorttap8,
        list_shorttap9,
        list_longtap1,
        list_longtap2,
        list_longtap3,
        list_longtap4,
        list_longtap5,
        list_longtap6,
        list_longtap7,
        list_longtap8,
        list_longtap9,
        /**
         * Ordinal 302; single swipes run to 305 and double swipes are 306 to 309.
         */
        list_singleswipe1,
        list_singleswipe2,
        list_singleswipe3,
        list_singleswipe4,
        list_doubleswipe1,
        list_doubleswipe2,
        list_doubleswipe3,
        list_doubleswipe4,
        list_shortdoubletap,
        list_longdoubletap,
        list_thirdtap,
        /**
         * Ordinals 313 and 314, then list_keyback at 315.
         */
        list_keyvolup,
        list_keyvoldown,
        list_keyback,
        list_books_dialogprepare,
        list_books_codepage,
        /**
         * Ordinal 318; the ten quick panel rows end at 327.
         */
        list_quickpanel1,
        list_quickpanel2,
        list_quickpanel3,
        list_quickpanel4,
        list_quickpanel5,
        list_quickpanel6,
        list_quickpanel7,
        list_quickpanel8,
        list_quickpanel9,
        list_quickpanelA,
        /**
         * Ordinals 328 to 332.
         */
        list_ttsSwipeX,list_ttsDoubleSwipeX,list_ttsSwipeY,list_ttsDoubleSwipeY,list_ttsZoom,
        /**
         * Ordinal 333; the style font rows are in enum order, which differs from arrStyles' slot
         * order for cite, author and sequence.
         */
        list_style_font_title,
        list_style_font_subtitle,
        list_style_font_annotation,
        list_style_font_epigraph,
        list_style_font_cite,
        list_style_font_author,
        list_style_font_sequence,
        list_style_font_code,
        list_style_font_poem,
        list_style_font_flet,
        list_style_font_notes,
        /**
         * Ordinal 344; the size rows end with flet at 353.
         */
        list_style_size_title,
        list_style_size_subtitle,
        list_style_size_annotation,
        list_style_size_epigraph,
        list_style_size_cite,
        list_style_size_author,
        list_style_size_sequence,
        list_style_size_code,
        list_style_size_poem,
        list_style_size_flet,
        /**
         * Ordinal 354; justification has no flet or notes entry.
         */
        list_style_just_title,
        list_style_just_subtitle,
        list_style_just_annotation,
        list_style_just_epigraph,
        list_style_just_cite,
        list_style_just_author,
        list_style_just_sequence,
        list_style_just_code,
        list_style_just_poem,
        /**
         * Ordinal 363.
         */
        list_style_justlast_title,
        list_style_justlast_subtitle,
        list_style_justlast_annotation,
        list_style_justlast_epigraph,
        list_style_justlast_cite,
        list_style_justlast_author,
        list_style_justlast_sequence,
        list_style_justlast_code,
        list_style_justlast_poem,
        /**
         * Ordinal 372; bold rows end with flet at 381.
         */
        list_style_bold_title,
        list_style_bold_subtitle,
        list_style_bold_annotation,
        list_style_bold_epigraph,
        list_style_bold_cite,
        list_style_bold_author,
        list_style_bold_sequence,
        list_style_bold_code,
        list_style_bold_poem,
        list_style_bold_flet,
        /**
         * Ordinal 382.
         */
        list_style_italic_title,
        list_style_italic_subtitle,
        list_style_italic_annotation,
        list_style_italic_epigraph,
        list_style_italic_cite,
        list_style_italic_author,
        list_style_italic_sequence,
        list_style_italic_code,
        list_style_italic_poem,
        list_style_italic_flet,
        /**
         * Ordinal 392; razr has no flet entry.
         */
        list_style_razr_title,
        list_style_razr_subtitle,
        list_style_razr_annotation,
        list_style_razr_epigraph,
        list_style_razr_cite,
        list_style_razr_author,
        list_style_razr_sequence,
        list_style_razr_code,
        list_style_razr_poem,
        /**
         * Ordinal 401.
         */
        list_style_shadow_title,
        list_style_shadow_subtitle,
        list_style_shadow_annotation,
        list_style_shadow_epigraph,
        list_style_shadow_cite,
        list_style_shadow_author,
        list_style_shadow_sequence,
        list_style_shadow_code,
        list_style_shadow_poem,
        list_style_shadow_flet,
        /**
         * Ordinal 411; hyph ends with notes at 420.
         */
        list_style_hyph_title,
        list_style_hyph_subtitle,
        list_style_hyph_annotation,
        list_style_hyph_epigraph,
        list_style_hyph_cite,
        list_style_hyph_author,
        list_style_hyph_sequence,
        list_style_hyph_code,
        list_style_hyph_poem,
        list_style_hyph_notes,
        /**
         * Ordinal 421.
         */
        list_style_top_title,
        list_style_top_subtitle,
        list_style_top_annotation,
        list_style_top_epigraph,
        list_style_top_cite,
        list_style_top_author,
        list_style_top_sequence,
        list_style_top_code,
        list_style_top_poem,
        /**
         * Ordinal 430.
         */
        list_style_bottom_title,
        list_style_bottom_subtitle,
        list_style_bottom_annotation,
        list_style_bottom_epigraph,
        list_style_bottom_cite,
        list_style_bottom_author,
        list_style_bottom_sequence,
        list_style_bottom_code,
        list_style_bottom_poem,
        /**
         * Ordinal 439; left margin ends with notes at 448.
         */
        list_style_left_title,
        list_style_left_subtitle,
        list_style_left_annotation,
        list_style_left_epigraph,
        list_style_left_cite,
        list_style_left_author,
        list_style_left_sequence,
        list_style_left_code,
        list_style_left_poem,
        list_style_left_notes,
        /**
         * Ordinal 449.
         */
        list_style_right_title,
        list_style_right_subtitle,
        list_style_right_annotation,
        list_style_right_epigraph,
        list_style_right_cite,
        list_style_right_author,
        list_style_right_sequence,
        list_style_right_code,
        list_style_right_poem,
        list_style_right_notes,
        /**
         * Ordinal 459; indent text is 468, written to arrStyles slot 10.
         */
        list_style_indent_title,
        list_style_indent_subtitle,
        list_style_indent_annotation,
        list_style_indent_epigraph,
        list_style_indent_cite,
        list_style_indent_author,
        list_style_indent_sequence,
        list_style_indent_code,
        list_style_indent_poem,
        list_style_indent_text,
        list_style_indent_notes,
        /**
         * Ordinals 470 to 473; the left and right pairs share a stored field per side.
         */
        list_control_sidebacklightLeft,
        list_control_sidebacklightRight,
        list_control_sidebacklightLeftTemp,
        list_control_sidebacklightRightTemp,
        /**
         * Ordinal 474.
         */
        list_style_color_title,
        list_style_color_subtitle,
        list_style_color_annotation,
        list_style_color_epigraph,
        list_style_color_cite,
        list_style_color_author,
        list_style_color_sequence,
        list_style_color_code,
        list_style_color_poem,
        list_style_color_flet,
        list_style_color_notes,
        /**
         * Ordinal 485, then the status and header tap rows at 486 and 487, the last ordinals used
         * as numbers.
         */
        list_clockcolor,
        list_page_statustap,
        list_page_headertap,

        /**
         * float_textsize and the string rows are handled by name only.
         */
        float_textsize,

        string_sync_name,

        string_sync_webdavaddr,
        string_sync_webdavname,
        string_sync_webdavpass,

        string_sync_ftpaddr,
        string_sync_ftpname,
        string_sync_ftppass,

        string_sync_sftpaddr,
        string_sync_sftpname,
        string_sync_sftppass,

    }
    /**
     * Skin list whose position 0 is the no-skin entry, so getPosition maps null to 0. typeSkin
     * decides which stored skin the listener reads and writes.
     */
    protected class SkinArrayAdapter extends ArrayAdapter<String> {
        public OPTIONS_TYPE typeSkin = OPTIONS_TYPE.skin_one;

        public SkinArrayAdapter(Context context, int layout, List<String> objects) {
            super(context, layout, objects);
        }

        /**
         * Position to underline in the drop-down, set by the skin listener.
         */
        public int selNum = -1;

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            if (view == null) return null;

            view.setTextColor(menuTextColor);
            // underline only the currently selected entry
            int f = view.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG;
            if (selNum == position) f |= Paint.UNDERLINE_TEXT_FLAG;
            view.setPaintFlags(f);

            setTextFieldProperty(view, TextViewType.medium);
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent ) {
            // The closed view uses the drop-down layout as well.
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            if (view == null) return null;
            setTextFieldProperty(view, TextViewType.medium);

            view.setTextColor(menuTextColor);

            return view;
        }

        /**
         * A null skin maps to position 0; an unknown name still gives -1, which
         * setInitSkinSpinnerValue turns into 0.
         */
        public int getPosition(String s) {
            if (s == null) return 0;
            else return super.getPosition(s);
        }
    }
}
