package com.obrovex.viscomp.dialogs.settings;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import com.obrovex.mainApp;
import com.obrovex.utils.APIWrap;
import com.obrovex.viscomp.dialogs.TBaseDialog;

/*
 * Methods that fill settings controls (spinners, text fields and switches)
 * with the current values from the preferences.
 */
public class TBaseSettingDialog extends TBaseDialog {

    /**
     * Selects the adapter entry that matches the stored path for this adapter's kind. If the kind
     * is unknown or the stored path is not listed, the first entry is selected.
     */
    protected void setInitPathSpinnerValue(Spinner spinner) {
        int result;
        // The spinner must already carry a PathArrayAdapter, or this cast fails.
        PathArrayAdapter adapter = (PathArrayAdapter)spinner.getAdapter();

        switch (adapter.typePath) {
            case path_opds_downloadpath:
                result = adapter.getPosition(mainApp.pref.options.opdsDownloadPath1);
                break;
            case path_librarycustompath:
                result = adapter.getPosition(mainApp.pref.options.libraryCustomPath);
                break;
            // An adapter kind without a stored path is treated like a path that was not found.
            default:
                result = -1;
                break;
        }
        // A negative position from getPosition or from the default case becomes 0, because
        // setSelection must receive a valid row index.
        if (result < 0)
            result = 0;
        spinner.setSelection(result);
    }

    /**
     * Selects the entry that matches the stored skin for the one-page or two-page adapter. If no
     * entry matches, the first entry is selected.
     */
    protected void setInitSkinSpinnerValue(Spinner spinner) {
        int result;
        // The spinner must already carry a SkinArrayAdapter, or this cast fails.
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
        // This clamps the position to the first row, in the same way as the path spinner.
        if (result < 0)
            result = 0;
        spinner.setSelection(result);
    }

    /**
     * Fills a text field with the current string for the option type. Its hint is drawn in the
     * dialog's disabled menu color, so it appears only when the field is empty.
     */
    void setInitStringValue(EditText edit, OPTIONS_TYPE type) {
        String result = getCurrentString(type);
        // The tint is applied before the text is set, so the field has its final look when the
        // value first appears.
        APIWrap.setEditTextTint(edit);
        edit.setText(result);
        edit.setHintTextColor(this.menuDisableColor);
    }

    /**
     * Sets a switch from the preference field that belongs to the given option type. Some options
     * are stored as booleans, some as ints compared against a constant, some as bits of a shared
     * int, and some inverted, so each case chooses its own test.
     */
    void setInitSwitchValue(Switch sw, OPTIONS_TYPE type) {
        // An option type with no case below leaves this false, so the switch comes up unchecked
        // rather than keeping its previous state.
        boolean result = false;

        switch (type) {
            case bool_color_usestatusback:
                // Integer options such as this one count any non-zero value as on.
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
                // This switch shows the inverse of the stored flag. Saving it back must negate it
                // the same way, or the option flips on every open.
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
                // Only the value 1 checks this switch. Any other number, including other non-zero
                // values, leaves it unchecked, unlike the != 0 tests used for the notch and
                // side-backlight options.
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
                // The font_bolds and font_italics arrays are read at indices 0 to 5, so every
                // profile font must hold at least six entries. Title uses index 2 and flet uses
                // index 3, which is not the order the cases are listed in.
                result = mainApp.pref.getActiveProfileFont1().font_bolds[0];
                break;
            case bool_font_bold_mono:
                result = mainApp.pref.getActiveProfileFont1().font_bolds[1];
                break;
            case bool_font_bold_flet:
                result = mainApp.pref.getActiveProfileFont1().font_bolds[3];
                break;
            case bool_font_bold_title:
                result = mainApp.pref.getActiveProfileFont1().font_bolds[2];
                break;
            case bool_font_bold_custom1:
                result = mainApp.pref.getActiveProfileFont1().font_bolds[4];
                break;
            case bool_font_bold_custom2:
                result = mainApp.pref.getActiveProfileFont1().font_bolds[5];
                break;

            case bool_font_italic_text:
                result = mainApp.pref.getActiveProfileFont1().font_italics[0];
                break;
            case bool_font_italic_mono:
                result = mainApp.pref.getActiveProfileFont1().font_italics[1];
                break;
            case bool_font_italic_flet:
                result = mainApp.pref.getActiveProfileFont1().font_italics[3];
                break;
            case bool_font_italic_title:
                result = mainApp.pref.getActiveProfileFont1().font_italics[2];
                break;
            case bool_font_italic_custom1:
                result = mainApp.pref.getActiveProfileFont1().font_italics[4];
                break;
            case bool_font_italic_custom2:
                result = mainApp.pref.getActiveProfileFont1().font_italics[5];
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
                result = mainApp.pref.getActiveProfileFont1().cleartype;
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
                // Bit 0x1 drives the X switch and bit 0x2 drives the Y switch, and each is checked
                // when its bit is clear. A mode of 2 gives X checked and Y unchecked, and a mode
                // of 3 leaves both unchecked.
                result = (mainApp.pref.getBackgroundMode() & 0x1) == 0;
                break;
            case bool_color_texturemodeY:
                result = (mainApp.pref.getBackgroundMode() & 0x2) == 0;
                break;

            case bool_text_highlightbold:
                // The argument selects which highlight style is read, with 1 for bold, 2 for
                // italic, 3 for bold italic and 4 for code. It is passed as given.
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

            // Bits of progressLineParam use two conventions. For the visibility switches (0x4,
            // 0x100, 0x200, 0x400, 0x800, 0x1000, 0x1, 0x2), a cleared bit means on. For 0x8,
            // 0x2000 and 0x4000, a set bit means on. For example, 0x801 unchecks the
            // battery-visible switch and the battery-progress switch but leaves the percent switch
            // checked.
            case bool_status_minimal_margis:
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
                // Unlike the bits above, this flag is on when the bit is set, so its test is != 0
                // rather than == 0.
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
                // This value is read from the active color profile, so it changes when that
                // profile changes.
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
                // This value is inverted, like the disable_color, progressinstatus,
                // pause-instead-of-stop and rotate-onyx-system switches. Each of these shows the
                // negation of its stored field.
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
                // The stored field is a "disable" flag, so a checked switch means colors are kept.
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
                // This switch is checked only when the stored value is exactly 1.
                result = mainApp.pref.options.realCalcPages1 == 1;
                break;

            case bool_common_rotateonyxsystem:
                result = !mainApp.pref.options.rotate_onyx_usesystem;
                break;

            case bool_margins_percent:
                result = mainApp.pref.getActiveProfileMargins().marginInPercent1;
                break;

            case bool_control_sidebacklightLeft:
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

            // Types handled elsewhere fall through here and keep the default of unchecked.
            default:
                break;
        }

        sw.setChecked(result);
    }

}
