package com.obrovex.viscomp.dialogs.settings;

import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import com.obrovex.mainApp;
import com.obrovex.utils.APIWrap;
import com.obrovex.utils.OnyxUtils;
import com.obrovex.viscomp.TStatusView;
import com.obrovex.viscomp.dialogs.TBaseDialog;

/**
 * This is the base for the settings dialogs. It adds a helper that ties a Switch to one boolean
 * option in mainApp.pref and performs the side effects that option needs when it changes.
 */
public class TBaseSettingDialog extends TBaseDialog {

    /**
     * This binds s to the option typeOfBool. bAdapter is dereferenced without a null check in
     * several cases (status background, rotate, regal, refresh disable, page count, system fonts,
     * swipe, FB2 CSS). It must be non-null for those options.
     */
    void initSwitch(final Switch s, final OPTIONS_TYPE typeOfBool, final BaseAdapter bAdapter) {
        // This must run before the listener is attached. Switch.setChecked notifies any attached
        // OnCheckedChangeListener, so attaching first would run the handler during setup. That
        // could repaint, rebuild the profile or request a restart for a value the user never
        // touched.
        setInitSwitchValue(s, typeOfBool);

        s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            private long lastTime = 0;
            private CompoundButton prevButton = null;
            private boolean oldCheck = false;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each listener is tied to one OPTIONS_TYPE through the captured typeOfBool, so
                // only one case runs for a given switch. Most cases compare before writing so that
                // a repaint, a profile rebuild, a reload or a restart request happens only on a
                // real change.
                switch (typeOfBool) {
                    case bool_https:
                        // Cases without a guard only store the value and cause no immediate side
                        // effect.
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
                        // This is inverted. The switch on stores ttsStopAfterTimer as false, so
                        // the switch shows the opposite of the stored flag.
                        mainApp.pref.options.ttsStopAfterTimer = !isChecked;
                        break;
                    case bool_ttsreadparagraph:
                        mainApp.pref.options.ttsReadAllParagraph = isChecked;
                        break;
                    case bool_ttsimage:
                        mainApp.pref.options.ttsImage = isChecked;
                        break;
                    case bool_ttsselecttext:
                        // ttsAddBMK is an int, and this switch only ever writes 1 or 0. Any other
                        // stored value is replaced on the next toggle.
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
                        // This is inverted: the switch on clears progressFullLine. The guard
                        // compares with !isChecked so that an unchanged value skips the header and
                        // status refresh.
                        if (mainApp.pref.options.progressFullLine != !isChecked) {
                            mainApp.pref.options.progressFullLine = !isChecked;
                            mainApp.mainActivity.visibleStatusHeader();
                            mainApp.device.repaintStatus();
                        }
                        break;

                    case bool_status_bold:
                        if (mainApp.pref.options.statusBold != isChecked) {
                            mainApp.pref.options.statusBold = isChecked;
                            // The status sizes are recomputed before the header and status views
                            // request layout. The layout pass that follows then sees the bold
                            // metrics.
                            TStatusView.updateDPISize(true);
                            mainApp.mainActivity.getHeader().requestLayout();
                            mainApp.mainActivity.getStatus().requestLayout();
                            mainApp.device.repaintStatus();
                        }
                        break;

                    case bool_color_usestatusback:
                        // The int option is treated as on when nonzero. The setter receives only 1
                        // or 0.
                        if ((mainApp.pref.getUseStatusBackColor() != 0) != isChecked) {
                            mainApp.pref.setUseStatusBackColor1(isChecked ? 1 : 0);
                            mainApp.device.repaintStatus();
                            // This passes the stored statusBarUseMenuColor flag, not this switch's
                            // state. The interface colours are reapplied with that other option
                            // unchanged.
                            APIWrap.changeInterfaceColor2(mainApp.mainActivity, mainApp.pref.options.statusBarUseMenuColor);
                            bAdapter.notifyDataSetChanged();
                        }
                        break;

                    case bool_page_separator:
                        // The flag is written before updatePageDelitimer, initializeProfile and
                        // setNewProfile(false), so all three run with the new value.
                        if (mainApp.pref.options.disableTurnBitmap1 != isChecked) {
                            mainApp.pref.options.disableTurnBitmap1 = isChecked;
                            mainApp.book.updatePageDelitimer();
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
                        // == and != have equal precedence and associate left, so this reads
                        // ((param & 4) == 0) != isChecked. For this bit a set bit means the
                        // element is off, so checking clears it and unchecking sets it. Example:
                        // param 0x0D with the switch turned on becomes 0x0D & ~4 = 0x09.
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
                        // This uses the same inverted scheme as bit 4: bit 0x200 is set while the
                        // switch is off. Example: param 0x205 checked becomes 0x005, and
                        // unchecking 0x005 gives 0x205 again. No other bit of progressLineParam is
                        // touched.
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
                        // The polarity here is the reverse of the bits above: a set bit 8 means
                        // on. So the test uses != 0 and checking sets the bit. Example: param
                        // 0x205 checked becomes 0x20D, and unchecking returns it to 0x205.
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
                        // This is inverted: the switch on stores rotate_onyx_usesystem as false. A
                        // real change rebinds the list and asks for an application restart when
                        // the dialog closes.
                        if (mainApp.pref.options.rotate_onyx_usesystem != !isChecked) {
                            mainApp.pref.options.rotate_onyx_usesystem = !isChecked;
                            bAdapter.notifyDataSetChanged();
                            // getBaseDialog may return null. In that case the option is still
                            // stored, but no restart is requested when the dialog closes.
                            TBaseDialog ent = mainApp.getBaseDialog();
                            if (ent != null)
                                ent.resultAfterClose = SETTINGS_RESULT.restartapp;
                        }
                        break;
                    case bool_common_systemstatusmenu:
                        if (mainApp.pref.options.statusBarUseMenuColor != isChecked) {
                            mainApp.pref.options.statusBarUseMenuColor = isChecked;
                            APIWrap.changeInterfaceColor2(mainApp.mainActivity, isChecked);
                        }
                        break;

                    case bool_interface_usenotch:
                        // useNotch1 is an int compared against 1 or 0. A stored value other than 0
                        // or 1 matches neither, so the first toggle in either direction rewrites
                        // it and requests a restart.
                        if (mainApp.pref.options.useNotch1 != (isChecked ? 1 : 0)) {
                            mainApp.pref.options.useNotch1 = isChecked ? 1 : 0;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.restartapp;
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
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.restartapp;
                        }
                        break;
                    case bool_page_handingpunctuation:
                        if (mainApp.pref.profile.prf.handingPunctuation != isChecked) {
                            mainApp.pref.profile.prf.handingPunctuation = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_common_autobacklight:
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
                        if (mainApp.pref.intopt.useCoverAsScreensaver != isChecked) {
                            mainApp.pref.intopt.useCoverAsScreensaver = isChecked;
                            // Only enabling the option calls setScreenSaver; disabling just clears
                            // the flag.
                            if (isChecked) OnyxUtils.setScreenSaver();
                        }
                        break;

                    case bool_common_refreshobj:
                        mainApp.pref.screen.updateIfObject1 = isChecked;
                        break;
                    case bool_common_refreshdlg:
                        mainApp.pref.screen.updateIfDialog = isChecked;
                        break;
                    case bool_common_refreshres:
                        mainApp.pref.screen.updateIfResume = isChecked;
                        break;
                    case bool_common_refreshdisable:
                        if (mainApp.pref.screen.updateDisable != isChecked) {
                            mainApp.pref.screen.updateDisable = isChecked;
                            // Changing this requests a restart and also rebinds the list. The
                            // restart request is dropped when there is no base dialog.
                            TBaseDialog ent = mainApp.getBaseDialog();
                            if (ent != null)
                                ent.resultAfterClose = SETTINGS_RESULT.restartapp;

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
                        // The int is compared as 1 or 0, like useNotch1. A real change applies the
                        // new counting at once through updateOptionsParameters and also asks for
                        // the book to be reloaded after the dialog closes.
                        if (mainApp.pref.options.realCalcPages1 != (isChecked ? 1 : 0)) {
                            mainApp.pref.options.realCalcPages1 = isChecked ? 1 : 0;
                            mainApp.book.updateOptionsParameters();
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case bool_margins_percent:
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
                        // Highlight style slots are 1 bold, 2 italic, 3 bold italic and 4 code, in
                        // the order of the following cases.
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
                        // Background texture bit 1 is inverted: the switch on clears it. Example:
                        // mode 3 checked becomes 2, and mode 2 unchecked becomes 3. The mode is
                        // read once and written back whole, so bit 2 keeps its value.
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
                        // This is the same rule for bit 2. Example: mode 3 checked becomes 1, and
                        // mode 1 unchecked becomes 3.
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
                        // font_bolds and font_italics are indexed 0 text, 1 mono, 2 title, 3 flet,
                        // 4 custom1, 5 custom2. The cases list flet before title, so match by
                        // index, not by position in the switch.
                        if (mainApp.pref.getActiveProfileFont1().font_bolds[0] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_bolds[0] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_mono:
                        if (mainApp.pref.getActiveProfileFont1().font_bolds[1] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_bolds[1] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_flet:
                        if (mainApp.pref.getActiveProfileFont1().font_bolds[3] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_bolds[3] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_title:
                        if (mainApp.pref.getActiveProfileFont1().font_bolds[2] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_bolds[2] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_custom1:
                        if (mainApp.pref.getActiveProfileFont1().font_bolds[4] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_bolds[4] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_bold_custom2:
                        if (mainApp.pref.getActiveProfileFont1().font_bolds[5] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_bolds[5] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_text:
                        if (mainApp.pref.getActiveProfileFont1().font_italics[0] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_italics[0] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_mono:
                        if (mainApp.pref.getActiveProfileFont1().font_italics[1] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_italics[1] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_flet:
                        if (mainApp.pref.getActiveProfileFont1().font_italics[3] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_italics[3] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_title:
                        if (mainApp.pref.getActiveProfileFont1().font_italics[2] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_italics[2] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_custom1:
                        if (mainApp.pref.getActiveProfileFont1().font_italics[4] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_italics[4] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_italic_custom2:
                        if (mainApp.pref.getActiveProfileFont1().font_italics[5] != isChecked) {
                            mainApp.pref.getActiveProfileFont1().font_italics[5] = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_cleartype:
                        if (mainApp.pref.getActiveProfileFont1().cleartype != isChecked) {
                            mainApp.pref.getActiveProfileFont1().cleartype = isChecked;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_font_union:
                        if (mainApp.pref.profile.fontUnion != isChecked) {
                            mainApp.pref.profile.fontUnion = isChecked;
                            // setActiveProfileFont runs after fontUnion changes and before
                            // setNewProfile. Keep that order so the page is rebuilt with the font
                            // selection made under the new flag.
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
                            // This follows the same order as fontUnion: marginUnion is written,
                            // then setActiveProfileMargins runs, then setNewProfile.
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
                        if (mainApp.pref.options.useFullscreenSkin != isChecked) {
                            mainApp.pref.options.useFullscreenSkin = isChecked;
                            // The activity is recreated before the profile is reset, and both
                            // happen only when the value really changes.
                            mainApp.device.recreateActivity();
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case bool_style_italiccolor:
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
                        // Any nonzero stored value counts as on here. Checking while the value is
                        // already nonzero leaves it as it is instead of rewriting it to 1. Only a
                        // real change writes 1 or 0.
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
                        if (mainApp.pref.profile.prf.englishIdent != isChecked) {
                            mainApp.pref.profile.prf.englishIdent = isChecked;
                            // The book options from here down take no immediate effect. They only
                            // mark the open base dialog with reloadbook, and if getBaseDialog
                            // returns null nothing is requested.
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_subtitle:
                        if (mainApp.pref.bookCSS.enableFB2Subtitles != isChecked) {
                            mainApp.pref.bookCSS.enableFB2Subtitles = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_allseries:
                        // This is inverted: the switch on stores enableFB2AllSeries as false.
                        if (mainApp.pref.bookCSS.enableFB2AllSeries != !isChecked) {
                            mainApp.pref.bookCSS.enableFB2AllSeries = !isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_enable:
                        if (mainApp.pref.bookCSS.enableFB2CSS != isChecked) {
                            mainApp.pref.bookCSS.enableFB2CSS = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                            // This is the only FB2 option that also rebinds the list rows after
                            // requesting a reload.
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case books_usesofthyphen:
                        if (mainApp.pref.bookCSS.useSoftHyphen1 != isChecked) {
                            mainApp.pref.bookCSS.useSoftHyphen1 = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_notesup:
                        if (mainApp.pref.bookCSS.notesUp != isChecked) {
                            mainApp.pref.bookCSS.notesUp = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_table:
                        if (mainApp.pref.bookCSS.cssFB2Tables != isChecked) {
                            mainApp.pref.bookCSS.cssFB2Tables = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_vmargin:
                        if (mainApp.pref.bookCSS.cssFB2VMargin != isChecked) {
                            mainApp.pref.bookCSS.cssFB2VMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_hmargin:
                        if (mainApp.pref.bookCSS.cssFB2HMargin != isChecked) {
                            mainApp.pref.bookCSS.cssFB2HMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_fontsize:
                        if (mainApp.pref.bookCSS.cssFB2FontSize != isChecked) {
                            mainApp.pref.bookCSS.cssFB2FontSize = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_indent:
                        if (mainApp.pref.bookCSS.cssFB2Indent != isChecked) {
                            mainApp.pref.bookCSS.cssFB2Indent = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_fb2_css_justify:
                        if (mainApp.pref.bookCSS.cssFB2Justify != isChecked) {
                            mainApp.pref.bookCSS.cssFB2Justify = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_disable_color:
                        // This is inverted: the switch on stores cssEPUBDisColor as false.
                        if (mainApp.pref.bookCSS.cssEPUBDisColor != !isChecked) {
                            mainApp.pref.bookCSS.cssEPUBDisColor = !isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_table:
                        if (mainApp.pref.bookCSS.cssEPUBTables != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBTables = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_vmargin:
                        if (mainApp.pref.bookCSS.cssEPUBVMargin != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBVMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_hmargin:
                        if (mainApp.pref.bookCSS.cssEPUBHMargin != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBHMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_fontsize:
                        if (mainApp.pref.bookCSS.cssEPUBFontSize != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBFontSize = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_indent:
                        if (mainApp.pref.bookCSS.cssEPUBIndent != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBIndent = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_epub_css_justify:
                        if (mainApp.pref.bookCSS.cssEPUBJustify != isChecked) {
                            mainApp.pref.bookCSS.cssEPUBJustify = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_disable_color:
                        // This is inverted: the switch on stores cssHTMLDisColor as false.
                        if (mainApp.pref.bookCSS.cssHTMLDisColor != !isChecked) {
                            mainApp.pref.bookCSS.cssHTMLDisColor = !isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_table:
                        if (mainApp.pref.bookCSS.cssHTMLTables != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLTables = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_vmargin:
                        if (mainApp.pref.bookCSS.cssHTMLVMargin != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLVMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_hmargin:
                        if (mainApp.pref.bookCSS.cssHTMLHMargin != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLHMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_fontsize:
                        if (mainApp.pref.bookCSS.cssHTMLFontSize != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLFontSize = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_indent:
                        if (mainApp.pref.bookCSS.cssHTMLIndent != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLIndent = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_html_css_justify:
                        if (mainApp.pref.bookCSS.cssHTMLJustify != isChecked) {
                            mainApp.pref.bookCSS.cssHTMLJustify = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_disable_color:
                        // This is inverted: the switch on stores cssCHMDisColor as false.
                        if (mainApp.pref.bookCSS.cssCHMDisColor != !isChecked) {
                            mainApp.pref.bookCSS.cssCHMDisColor = !isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_table:
                        if (mainApp.pref.bookCSS.cssCHMTables != isChecked) {
                            mainApp.pref.bookCSS.cssCHMTables = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_vmargin:
                        if (mainApp.pref.bookCSS.cssCHMVMargin != isChecked) {
                            mainApp.pref.bookCSS.cssCHMVMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_hmargin:
                        if (mainApp.pref.bookCSS.cssCHMHMargin != isChecked) {
                            mainApp.pref.bookCSS.cssCHMHMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_fontsize:
                        if (mainApp.pref.bookCSS.cssCHMFontSize != isChecked) {
                            mainApp.pref.bookCSS.cssCHMFontSize = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_indent:
                        if (mainApp.pref.bookCSS.cssCHMIndent != isChecked) {
                            mainApp.pref.bookCSS.cssCHMIndent = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_chm_css_justify:
                        if (mainApp.pref.bookCSS.cssCHMJustify != isChecked) {
                            mainApp.pref.bookCSS.cssCHMJustify = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_table:
                        if (mainApp.pref.bookCSS.cssOfficeTables != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeTables = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_vmargin:
                        if (mainApp.pref.bookCSS.cssOfficeVMargin != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeVMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_hmargin:
                        if (mainApp.pref.bookCSS.cssOfficeHMargin != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeHMargin = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_fontsize:
                        if (mainApp.pref.bookCSS.cssOfficeFontSize != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeFontSize = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_indent:
                        if (mainApp.pref.bookCSS.cssOfficeIndent != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeIndent = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_office_css_justify:
                        if (mainApp.pref.bookCSS.cssOfficeJustify != isChecked) {
                            mainApp.pref.bookCSS.cssOfficeJustify = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case books_inverse_styles:
                        if (mainApp.pref.bookCSS.enableInverseStyles != isChecked) {
                            mainApp.pref.bookCSS.enableInverseStyles = isChecked;
                            TBaseDialog ent1 = mainApp.getBaseDialog();
                            if (ent1 != null)
                                ent1.resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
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
                    // Options not listed leave the preferences untouched. The switch still flips
                    // on screen, but nothing is stored.
                    default:
                        break;
                }
            }
        });
    }

}
