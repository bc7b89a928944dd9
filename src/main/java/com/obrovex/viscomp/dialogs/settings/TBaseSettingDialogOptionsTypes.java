/*
 * Builds, once per class load, a table that turns each TBaseSettingDialog.OPTIONS_TYPE constant
 * into a fixed small integer, so a switch can branch on a number that does not depend on where the
 * constant sits in the enum. The static block below takes each constant's ordinal, uses it as an
 * index into OPTIONS_TYPE_MAP, and stores that constant's case number there; the numbers run from
 * 1 to 497 in the order of the statements. A caller computes constant.ordinal(), reads the array
 * at that index and switches on the value it gets. Callers need no set-up call: the JVM runs the
 * static block on first use of the class, before any read of the array can finish.
 */
package com.obrovex.viscomp.dialogs.settings;

// Maps each OPTIONS_TYPE constant (by ordinal) to a case number used when switching on the option type.
class TBaseSettingDialogOptionsTypes {
    /**
     * Sized from OPTIONS_TYPE.values().length, so every ordinal, from 0 up to length minus one, is
     * a valid index and a lookup by ordinal never runs past the end of the array. A new int array
     * starts filled with 0, and no statement below writes 0, so any slot the block does not reach
     * reads back 0 and matches none of the numbered cases. For example, if the enum held 500
     * constants, the array would have 500 slots, and any ordinal not named below would still read
     * 0. The final keyword fixes only the array reference, not its elements.
     */
    static final int[] OPTIONS_TYPE_MAP = new int[TBaseSettingDialog.OPTIONS_TYPE.values().length];

    static {
        // Every line below repeats one pattern: resolve the named constant, take its ordinal, and
        // write the case number into that slot. If the constant cannot be resolved when the line
        // runs, the JVM throws NoSuchFieldError. The empty catch drops it, so only that one entry
        // is skipped, its slot keeps 0, and the lines after it still run. Without the try on each
        // line, one failed lookup would end the static block and class initialization would fail
        // with ExceptionInInitializerError. color_text gets 1, the lowest number used.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_text.ordinal()] = 1; } catch (NoSuchFieldError e) { }
        // The stored value is the literal on the line, not the ordinal, so the two are
        // independent. If color_back had ordinal 5, OPTIONS_TYPE_MAP[5] would hold 2, and a switch
        // reading it would take case 2. Reordering or inserting enum constants therefore leaves
        // every case number unchanged, while editing a literal here changes which case a reader
        // lands in. The case labels that read this table must use the same numbers.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_back.ordinal()] = 2; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_link.ordinal()] = 3; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_bold.ordinal()] = 4; } catch (NoSuchFieldError e) { }
        // Each number in this block goes to exactly one constant: the value on each line is one
        // more than the value on the line before it, starting from 1. If two constants shared a
        // number, a switch on the table could not tell them apart. If one constant were named on
        // two lines, the later write would overwrite the earlier one, since both would target the
        // same slot.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_italic.ordinal()] = 5; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_bolditalic.ordinal()] = 6; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_code.ordinal()] = 7; } catch (NoSuchFieldError e) { }
        // The color_ entries take the run 1 to 14 in the order they are written here: color_text
        // is 1, color_select is 8 and color_line is 14. A switch that groups these cases can test
        // for a value between 1 and 14, but only as long as no color_ entry is moved or
        // renumbered.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_select.ordinal()] = 8; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_find.ordinal()] = 9; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_flet.ordinal()] = 10; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_title.ordinal()] = 11; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_status.ordinal()] = 12; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_statusback.ordinal()] = 13; } catch (NoSuchFieldError e) { }
        // color_line closes the color_ run at 14. The next entry, skin_one, takes 15 with no gap,
        // which keeps the numbering dense from 1 to 497 across the whole block.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.color_line.ordinal()] = 14; } catch (NoSuchFieldError e) { }
        // skin_one and skin_two take 15 and 16. They sit right after the color_ run because
        // numbering follows statement order. A lookup of skin_two therefore returns 16, whatever
        // that constant's ordinal is in the enum.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.skin_one.ordinal()] = 15; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.skin_two.ordinal()] = 16; } catch (NoSuchFieldError e) { }
        // The two path_ entries take 17 and 18. A failed lookup of path_opds_downloadpath would
        // leave its slot at 0 but would not change path_librarycustompath, which still gets 18.
        // Each line stands alone, so one skipped entry never shifts the numbers of the lines after
        // it.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.path_opds_downloadpath.ordinal()] = 17; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.path_librarycustompath.ordinal()] = 18; } catch (NoSuchFieldError e) { }
        // The fonts_ entries take 19 to 25 in the order text, mono, title, flet, custom1, custom2,
        // status. For example, fonts_custom1 is the fifth of the run, so it gets 19 + 4 = 23.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.fonts_text.ordinal()] = 19; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.fonts_mono.ordinal()] = 20; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.fonts_title.ordinal()] = 21; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.fonts_flet.ordinal()] = 22; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.fonts_custom1.ordinal()] = 23; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.fonts_custom2.ordinal()] = 24; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.fonts_status.ordinal()] = 25; } catch (NoSuchFieldError e) { }
        // float_textsize is the only entry with its prefix and takes 26 on its own. It separates
        // the fonts_ run from the long bool_ run that begins on the next line.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.float_textsize.ordinal()] = 26; } catch (NoSuchFieldError e) { }
        // The bool_ entries start here at 27 and continue to 76. They break for one list_ entry at
        // 77 and resume from 78 to 125, so the bool_ prefix alone does not map to a single
        // continuous range of numbers.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_reversestatus.ordinal()] = 27; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_progressinstatus.ordinal()] = 28; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_status_bold.ordinal()] = 29; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_color_usestatusback.ordinal()] = 30; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_separator.ordinal()] = 31; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_contentprogress.ordinal()] = 32; } catch (NoSuchFieldError e) { }
        // bool_status_minimal_margis is used exactly as the enum spells it. The name in each
        // statement has to match a constant of OPTIONS_TYPE as the constant is actually spelled; a
        // name that matched no constant would not compile against the enum as shown.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_status_minimal_margis.ordinal()] = 33; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_status_longclick.ordinal()] = 34; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_status_visible_pages.ordinal()] = 35; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_status_visible_percent.ordinal()] = 36; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_status_visible_info.ordinal()] = 37; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_status_visible_battery.ordinal()] = 38; } catch (NoSuchFieldError e) { }
        // bool_status_visible_pages through bool_status_visible_time take 35 to 39 in a row. For
        // example, bool_status_visible_battery is the fourth of those five, so it gets 35 + 3 =
        // 38.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_status_visible_time.ordinal()] = 39; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_batteryprogress.ordinal()] = 40; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_percentprogress.ordinal()] = 41; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_filledprogress.ordinal()] = 42; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_header_underline.ordinal()] = 43; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_header_center.ordinal()] = 44; } catch (NoSuchFieldError e) { }
        // bool_common_rotateonyxsystem takes 45. Entries that share a name part such as common are
        // not grouped together by number: bool_common_ entries also appear at 46, 51 to 53 and 56
        // to 62, with other prefixes placed in between.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_rotateonyxsystem.ordinal()] = 45; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_systemstatusmenu.ordinal()] = 46; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_interface_usenotch.ordinal()] = 47; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_interface_supportfold.ordinal()] = 48; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_interface_hastrouble.ordinal()] = 49; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_handingpunctuation.ordinal()] = 50; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_autobacklight.ordinal()] = 51; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_shadowbacklight.ordinal()] = 52; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_regal.ordinal()] = 53; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_dithering.ordinal()] = 54; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_cover_as_screensaver.ordinal()] = 55; } catch (NoSuchFieldError e) { }
        // The four bool_common_refresh entries take 56 to 59 in the order obj, dlg, res, disable.
        // The numbers only mark which case a switch enters; this table stores no setting value.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_refreshobj.ordinal()] = 56; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_refreshdlg.ordinal()] = 57; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_refreshres.ordinal()] = 58; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_refreshdisable.ordinal()] = 59; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_fastscrolllist.ordinal()] = 60; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_listseparator.ordinal()] = 61; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_listsmalltitles.ordinal()] = 62; } catch (NoSuchFieldError e) { }
        // bool_top100 takes 63. The digits belong to the constant's name and have no link to the
        // number stored; the stored value is always the literal after the equals sign.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_top100.ordinal()] = 63; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_autosync_silent.ordinal()] = 64; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_https.ordinal()] = 65; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_usecover.ordinal()] = 66; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_sync_webdavhttp1.ordinal()] = 67; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_sync_ftptls.ordinal()] = 68; } catch (NoSuchFieldError e) { }
        // The bool_tts entries run from 69 (bool_ttssimplemenu) to 76 (bool_ttsselecttext), eight
        // entries in a row. A later tts entry, bool_ttsvolctrl, sits far away at 119, so no single
        // range covers all the bool_tts constants.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_ttssimplemenu.ordinal()] = 69; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_ttskeepbacklight.ordinal()] = 70; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_ttssensor.ordinal()] = 71; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_ttspinnedtimer.ordinal()] = 72; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_ttspauseinsteadstop.ordinal()] = 73; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_ttsreadparagraph.ordinal()] = 74; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_ttsimage.ordinal()] = 75; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_ttsselecttext.ordinal()] = 76; } catch (NoSuchFieldError e) { }
        // list_ttsVolOverride takes 77 between two bool_ entries, even though the rest of the
        // list_ constants start at 231. Its number comes from where its line sits, not from its
        // prefix, so code that treats cases 231 and up as the list_ group would not cover it.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttsVolOverride.ordinal()] = 77; } catch (NoSuchFieldError e) { }
        // The bool_ run resumes at 78 with the bool_library_ entries, which take 78 to 80. After
        // that, the bool_font_ entries continue from 81.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_library_nomedia.ordinal()] = 78; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_library_usealiase.ordinal()] = 79; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_library_cyrfirst.ordinal()] = 80; } catch (NoSuchFieldError e) { }
        // The bool_font_bold_ entries take 81 to 86 in the order text, mono, flet, title, custom1,
        // custom2, and the bool_font_italic_ entries repeat that order at 87 to 92. Each italic
        // entry is therefore six above its bold twin; for example bool_font_bold_title is 84 and
        // bool_font_italic_title is 90.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_bold_text.ordinal()] = 81; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_bold_mono.ordinal()] = 82; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_bold_flet.ordinal()] = 83; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_bold_title.ordinal()] = 84; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_bold_custom1.ordinal()] = 85; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_bold_custom2.ordinal()] = 86; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_italic_text.ordinal()] = 87; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_italic_mono.ordinal()] = 88; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_italic_flet.ordinal()] = 89; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_italic_title.ordinal()] = 90; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_italic_custom1.ordinal()] = 91; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_italic_custom2.ordinal()] = 92; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_clockundertext.ordinal()] = 93; } catch (NoSuchFieldError e) { }
        // bool_color_texturemodeX takes 94 and bool_color_texturemodeY takes 99, with the four
        // bool_text_highlight entries at 95 to 98 in between. Entries that look like a pair are
        // therefore not always next to each other in number.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_color_texturemodeX.ordinal()] = 94; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_text_highlightbold.ordinal()] = 95; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_text_highlightitalic.ordinal()] = 96; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_text_highlightbolditalic.ordinal()] = 97; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_text_highlightcode.ordinal()] = 98; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_color_texturemodeY.ordinal()] = 99; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_cleartype.ordinal()] = 100; } catch (NoSuchFieldError e) { }
        // The three _union entries take 101 to 103 in the order font, backlight, margin.
        // bool_font_noto and bool_font_system follow at 104 and 105.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_union.ordinal()] = 101; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_backlight_union.ordinal()] = 102; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_margin_union.ordinal()] = 103; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_noto.ordinal()] = 104; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_font_system.ordinal()] = 105; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_control_pinchfontsize.ordinal()] = 106; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_bookmark_confirmdelete.ordinal()] = 107; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_common_bookmark_usetext.ordinal()] = 108; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_control_longtapforlink.ordinal()] = 109; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_controls_horizontalswipe.ordinal()] = 110; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_color_fullskin.ordinal()] = 111; } catch (NoSuchFieldError e) { }
        // The four bool_style_ entries take 112 to 115 in the order italiccolor, boldcolor,
        // italicboldcolor, codecolor. This order differs from that of the color_ entries at 4 to
        // 7, so the offset between related entries is not constant across groups.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_style_italiccolor.ordinal()] = 112; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_style_boldcolor.ordinal()] = 113; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_style_italicboldcolor.ordinal()] = 114; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_style_codecolor.ordinal()] = 115; } catch (NoSuchFieldError e) { }
        // bool_control_sidebacklightLeft takes 116 and bool_control_sidebacklightRight takes 117.
        // The list_control_sidebacklight constants at the end of the block are separate enum
        // constants with their own slots, 494 and 496, so the two kinds never share a case.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_control_sidebacklightLeft.ordinal()] = 116; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_control_sidebacklightRight.ordinal()] = 117; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_profile_autosave.ordinal()] = 118; } catch (NoSuchFieldError e) { }
        // bool_ttsvolctrl takes 119, long after the other bool_tts entries at 69 to 76, because it
        // sits after bool_profile_autosave in this block.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_ttsvolctrl.ordinal()] = 119; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_jusify.ordinal()] = 120; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_valign.ordinal()] = 121; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_sectionnewpage.ordinal()] = 122; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_page_keeponeitem.ordinal()] = 123; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_pagesizereal.ordinal()] = 124; } catch (NoSuchFieldError e) { }
        // bool_margins_percent takes 125, the last number of the bool_ run. The books_ entries
        // begin at 126 on the next line.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.bool_margins_percent.ordinal()] = 125; } catch (NoSuchFieldError e) { }
        // The books_fb2_ entries form the first block of per-format entries: books_fb2_table at
        // 126, then the five books_fb2_css_ entries, vmargin, hmargin, fontsize, indent and
        // justify, at 127 to 131. The epub, html and chm blocks that follow each add a
        // disable_color entry in front, so each of those takes seven numbers, not six.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_fb2_table.ordinal()] = 126; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_fb2_css_vmargin.ordinal()] = 127; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_fb2_css_hmargin.ordinal()] = 128; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_fb2_css_fontsize.ordinal()] = 129; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_fb2_css_indent.ordinal()] = 130; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_fb2_css_justify.ordinal()] = 131; } catch (NoSuchFieldError e) { }
        // The books_epub_ block runs from 132 to 138: disable_color, table, then the same five
        // css_ entries. For example, books_epub_css_indent is 132 + 5 = 137.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_epub_disable_color.ordinal()] = 132; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_epub_table.ordinal()] = 133; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_epub_css_vmargin.ordinal()] = 134; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_epub_css_hmargin.ordinal()] = 135; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_epub_css_fontsize.ordinal()] = 136; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_epub_css_indent.ordinal()] = 137; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_epub_css_justify.ordinal()] = 138; } catch (NoSuchFieldError e) { }
        // The books_html_ block runs from 139 to 145 and the books_chm_ block from 146 to 152,
        // with the same seven entries in the same order. For example, books_chm_css_fontsize is
        // 146 + 4 = 150.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_html_disable_color.ordinal()] = 139; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_html_table.ordinal()] = 140; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_html_css_vmargin.ordinal()] = 141; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_html_css_hmargin.ordinal()] = 142; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_html_css_fontsize.ordinal()] = 143; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_html_css_indent.ordinal()] = 144; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_html_css_justify.ordinal()] = 145; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_chm_disable_color.ordinal()] = 146; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_chm_table.ordinal()] = 147; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_chm_css_vmargin.ordinal()] = 148; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_chm_css_hmargin.ordinal()] = 149; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_chm_css_fontsize.ordinal()] = 150; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_chm_css_indent.ordinal()] = 151; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_chm_css_justify.ordinal()] = 152; } catch (NoSuchFieldError e) { }
        // The books_office_ block has no disable_color entry, so it starts with books_office_table
        // at 153 and ends with books_office_css_justify at 158, six numbers instead of seven.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_office_table.ordinal()] = 153; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_office_css_vmargin.ordinal()] = 154; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_office_css_hmargin.ordinal()] = 155; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_office_css_fontsize.ordinal()] = 156; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_office_css_indent.ordinal()] = 157; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_office_css_justify.ordinal()] = 158; } catch (NoSuchFieldError e) { }
        // The remaining books_ entries, from books_inverse_styles to books_notesup, take 159 to
        // 165. Among them, books_fb2_subtitle, books_fb2_allseries and books_fb2_css_enable take
        // 161 to 163, apart from the books_fb2_ block at 126 to 131.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_inverse_styles.ordinal()] = 159; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_nullable_textident.ordinal()] = 160; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_fb2_subtitle.ordinal()] = 161; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_fb2_allseries.ordinal()] = 162; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_fb2_css_enable.ordinal()] = 163; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_usesofthyphen.ordinal()] = 164; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.books_notesup.ordinal()] = 165; } catch (NoSuchFieldError e) { }
        // The string_sync_ entries take 166 to 175. The order of the name and pass entries is not
        // the same for each kind: the webdav entries take 170 and 171, sftp takes 173 and 174,
        // while ftp is split between 172 and 175.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_name.ordinal()] = 166; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_webdavaddr.ordinal()] = 167; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_ftpaddr.ordinal()] = 168; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_sftpaddr.ordinal()] = 169; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_webdavname.ordinal()] = 170; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_webdavpass.ordinal()] = 171; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_ftpname.ordinal()] = 172; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_sftpname.ordinal()] = 173; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_sftppass.ordinal()] = 174; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.string_sync_ftppass.ordinal()] = 175; } catch (NoSuchFieldError e) { }
        // The int_ entries run from 176 to 216. The four int_page_ entries, top, left, right and
        // bottom, take 176 to 179 in that order.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_page_top.ordinal()] = 176; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_page_left.ordinal()] = 177; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_page_right.ordinal()] = 178; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_page_bottom.ordinal()] = 179; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_monosize.ordinal()] = 180; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_titlesize.ordinal()] = 181; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_custom1size.ordinal()] = 182; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_custom2size.ordinal()] = 183; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_fletsize.ordinal()] = 184; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_fletshift.ordinal()] = 185; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_notessize.ordinal()] = 186; } catch (NoSuchFieldError e) { }
        // The five int_font_linespace_ entries take 187 to 191 in the order text, mono, title,
        // custom1, custom2. This list has no flet entry, unlike the charwidth and letterspace runs
        // below.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_linespace_text.ordinal()] = 187; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_linespace_mono.ordinal()] = 188; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_linespace_title.ordinal()] = 189; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_linespace_custom1.ordinal()] = 190; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_linespace_custom2.ordinal()] = 191; } catch (NoSuchFieldError e) { }
        // The charwidth run takes 192 to 197 and the charweight run 198 to 203, and each lists the
        // same six kinds. In the charwidth run flet comes last (197), but in the charweight run
        // flet comes fourth (201), so offsets between the two runs differ from kind to kind.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_charwidth.ordinal()] = 192; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_monocharwidth.ordinal()] = 193; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_titlecharwidth.ordinal()] = 194; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_custom1charwidth.ordinal()] = 195; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_custom2charwidth.ordinal()] = 196; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_fletcharwidth.ordinal()] = 197; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_charweight.ordinal()] = 198; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_monocharweight.ordinal()] = 199; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_titlecharweight.ordinal()] = 200; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_fletcharweight.ordinal()] = 201; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_custom1charweight.ordinal()] = 202; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_custom2charweight.ordinal()] = 203; } catch (NoSuchFieldError e) { }
        // The letterspace run takes 204 to 209, with flet last again at 209. int_status_charwidth
        // at 210 is separate from the int_font_ charwidth run.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_letterspace.ordinal()] = 204; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_monoletterspace.ordinal()] = 205; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_titleletterspace.ordinal()] = 206; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_custom1letterspace.ordinal()] = 207; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_custom2letterspace.ordinal()] = 208; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_fletletterspace.ordinal()] = 209; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_status_charwidth.ordinal()] = 210; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_empty_line.ordinal()] = 211; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_font_paragraphspace.ordinal()] = 212; } catch (NoSuchFieldError e) { }
        // int_common_animationtime takes 213. The int_ run ends at 216 with int_pages_statussize,
        // whose prefix reads pages rather than page; the name is used as the enum spells it.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_common_animationtime.ordinal()] = 213; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_status_top.ordinal()] = 214; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_status_bottom.ordinal()] = 215; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.int_pages_statussize.ordinal()] = 216; } catch (NoSuchFieldError e) { }
        // The profiles_ entries take 217 to 219 in the order clear, load, save. A switch reading
        // this table reaches those three cases only for these constants.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.profiles_clear.ordinal()] = 217; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.profiles_load.ordinal()] = 218; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.profiles_save.ordinal()] = 219; } catch (NoSuchFieldError e) { }
        // The action_ entries take 220 to 228, nine numbers in a row from action_backup to
        // action_checkversion. For example, action_resetdefault is the sixth, so it gets 220 + 5 =
        // 225.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.action_backup.ordinal()] = 220; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.action_restore.ordinal()] = 221; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.action_cardchange.ordinal()] = 222; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.action_calibratesensor.ordinal()] = 223; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.action_calibratebutton.ordinal()] = 224; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.action_resetdefault.ordinal()] = 225; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.action_rewriteallfiles.ordinal()] = 226; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.action_sendlog.ordinal()] = 227; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.action_checkversion.ordinal()] = 228; } catch (NoSuchFieldError e) { }
        // text_third and text_about take 229 and 230. They close the groups of smaller prefixes
        // before the long list_ run, which starts at 231 and continues to the end of the block.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.text_third.ordinal()] = 229; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.text_about.ordinal()] = 230; } catch (NoSuchFieldError e) { }
        // The list_ run begins here at 231 and runs without a break to 497, the highest number in
        // the table. The only list_ constant outside it is list_ttsVolOverride at 77.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_pagecount.ordinal()] = 231; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_notesonpage.ordinal()] = 232; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_pagesize.ordinal()] = 233; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_imagescale.ordinal()] = 234; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_limithyphens.ordinal()] = 235; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_skinscale.ordinal()] = 236; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_firstletter.ordinal()] = 237; } catch (NoSuchFieldError e) { }
        // The six list_font_ spacewidth entries take 238 to 243. The first one is named
        // spacewidthtext, with the kind after the word, while the rest put the kind before it,
        // such as titlespacewidth. Each name must match the enum constant exactly for its line to
        // resolve.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_font_spacewidthtext.ordinal()] = 238; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_font_titlespacewidth.ordinal()] = 239; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_font_monospacewidth.ordinal()] = 240; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_font_fletspacewidth.ordinal()] = 241; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_font_custom1spacewidth.ordinal()] = 242; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_font_custom2spacewidth.ordinal()] = 243; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_controls_verticalswipe.ordinal()] = 244; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_control_usedoubletap.ordinal()] = 245; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_controls_longtapmode.ordinal()] = 246; } catch (NoSuchFieldError e) { }
        // list_page_ entries reappear here at 247 to 252 after the control entries at 244 to 246,
        // so list_page_ constants are spread over the ranges 231 to 237, 247 to 252, 259 to 260
        // and 338 to 339.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_usestatus.ordinal()] = 247; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_useprogress.ordinal()] = 248; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_progresswidth.ordinal()] = 249; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_statusinfo.ordinal()] = 250; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_useheader.ordinal()] = 251; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_headerinfo.ordinal()] = 252; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_color_statusbackuse.ordinal()] = 253; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_keepbacklight.ordinal()] = 254; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_hardwarebacklightmin.ordinal()] = 255; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_rotate.ordinal()] = 256; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_refreshrate.ordinal()] = 257; } catch (NoSuchFieldError e) { }
        // list_usenightfilter takes 258, and the two list_page_gamma entries take 259 and 260.
        // Because the numbers follow line order, related entries can end up beside unrelated ones.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_usenightfilter.ordinal()] = 258; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_gammamode.ordinal()] = 259; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_gammavalue.ordinal()] = 260; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_dictionaryword.ordinal()] = 261; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_dictionaryphrase.ordinal()] = 262; } catch (NoSuchFieldError e) { }
        // The bookmark and cites marker entries take 263 to 269: two bookmark entries at 263 and
        // 264, then five cites entries at 265 to 269. For example, list_common_cites_greenline is
        // the fifth cites entry, so it gets 265 + 4 = 269.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_bookmark_marker.ordinal()] = 263; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_bookmark_quickmarker.ordinal()] = 264; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_cites_marker.ordinal()] = 265; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_cites_quickmarker.ordinal()] = 266; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_cites_redline.ordinal()] = 267; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_cites_yellowline.ordinal()] = 268; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_cites_greenline.ordinal()] = 269; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_opendialogs_taps.ordinal()] = 270; } catch (NoSuchFieldError e) { }
        // The five _sync_mode entries take 271 to 275 in the order autosync, manualsync,
        // uploadbooksync, backupsync, bookmarkssync.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_autosync_mode.ordinal()] = 271; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_manualsync_mode.ordinal()] = 272; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_uploadbooksync_mode.ordinal()] = 273; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_backupsync_mode.ordinal()] = 274; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_bookmarkssync_mode.ordinal()] = 275; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_animationalways.ordinal()] = 276; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_animationtype.ordinal()] = 277; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_autoscrolltype.ordinal()] = 278; } catch (NoSuchFieldError e) { }
        // The list_tts entries at 279 to 283 are timer, alarm, selectedtext, readnotes and pause.
        // Another five list_tts entries with mixed-case names come later at 340 to 344.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttstimer.ordinal()] = 279; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttsalarm.ordinal()] = 280; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttsselectedtext.ordinal()] = 281; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttsreadnotes.ordinal()] = 282; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttspause.ordinal()] = 283; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_library_paths.ordinal()] = 284; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_library_firstletter.ordinal()] = 285; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_library_booklistpages.ordinal()] = 286; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_opds_down2favor.ordinal()] = 287; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_hyphen.ordinal()] = 288; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_interface_adapteink.ordinal()] = 289; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_lang.ordinal()] = 290; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_common_fontscale.ordinal()] = 291; } catch (NoSuchFieldError e) { }
        // list_interfase_theme and list_interfase_themebutton take 292 and 293 and are used with
        // the enum's own spelling. Any other spelling would fail to match the enum's constants.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_interfase_theme.ordinal()] = 292; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_interfase_themebutton.ordinal()] = 293; } catch (NoSuchFieldError e) { }
        // list_shorttap1 to list_shorttap9 take 294 to 302, so list_shorttapN maps to 293 + N. For
        // example, list_shorttap6 gives 293 + 6 = 299.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shorttap1.ordinal()] = 294; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shorttap2.ordinal()] = 295; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shorttap3.ordinal()] = 296; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shorttap4.ordinal()] = 297; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shorttap5.ordinal()] = 298; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shorttap6.ordinal()] = 299; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shorttap7.ordinal()] = 300; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shorttap8.ordinal()] = 301; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shorttap9.ordinal()] = 302; } catch (NoSuchFieldError e) { }
        // list_longtap1 to list_longtap9 take 303 to 311, so list_longtapN maps to 302 + N. For
        // example, list_longtap4 gives 306. This is always nine above list_shorttap with the same
        // digit.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longtap1.ordinal()] = 303; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longtap2.ordinal()] = 304; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longtap3.ordinal()] = 305; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longtap4.ordinal()] = 306; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longtap5.ordinal()] = 307; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longtap6.ordinal()] = 308; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longtap7.ordinal()] = 309; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longtap8.ordinal()] = 310; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longtap9.ordinal()] = 311; } catch (NoSuchFieldError e) { }
        // list_doubleswipe1 to 4 take 312 to 315 and list_singleswipe1 to 4 take 316 to 319, so
        // each singleswipe entry is four above the doubleswipe entry with the same digit. For
        // example, list_doubleswipe3 is 314 and list_singleswipe3 is 318.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_doubleswipe1.ordinal()] = 312; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_doubleswipe2.ordinal()] = 313; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_doubleswipe3.ordinal()] = 314; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_doubleswipe4.ordinal()] = 315; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_singleswipe1.ordinal()] = 316; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_singleswipe2.ordinal()] = 317; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_singleswipe3.ordinal()] = 318; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_singleswipe4.ordinal()] = 319; } catch (NoSuchFieldError e) { }
        // list_shortdoubletap, list_longdoubletap and list_thirdtap take 320 to 322. The three key
        // entries after them, volup, voldown and back, take 323 to 325.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_shortdoubletap.ordinal()] = 320; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_longdoubletap.ordinal()] = 321; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_thirdtap.ordinal()] = 322; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_keyvolup.ordinal()] = 323; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_keyvoldown.ordinal()] = 324; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_keyback.ordinal()] = 325; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_books_dialogprepare.ordinal()] = 326; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_books_codepage.ordinal()] = 327; } catch (NoSuchFieldError e) { }
        // list_quickpanel1 to list_quickpanel9 take 328 to 336, so the entry with digit N maps to
        // 327 + N. list_quickpanelA continues the run at 337, the value a tenth entry would take.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanel1.ordinal()] = 328; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanel2.ordinal()] = 329; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanel3.ordinal()] = 330; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanel4.ordinal()] = 331; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanel5.ordinal()] = 332; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanel6.ordinal()] = 333; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanel7.ordinal()] = 334; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanel8.ordinal()] = 335; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanel9.ordinal()] = 336; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_quickpanelA.ordinal()] = 337; } catch (NoSuchFieldError e) { }
        // list_page_statustap and list_page_headertap take 338 and 339. They follow the quick
        // panel entries and come before the tts swipe entries.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_statustap.ordinal()] = 338; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_page_headertap.ordinal()] = 339; } catch (NoSuchFieldError e) { }
        // The five mixed-case tts entries take 340 to 344 in the order SwipeX, DoubleSwipeX,
        // SwipeY, DoubleSwipeY, Zoom. Enum constant names are case-sensitive, so each line
        // resolves only against a constant spelled the same way.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttsSwipeX.ordinal()] = 340; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttsDoubleSwipeX.ordinal()] = 341; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttsSwipeY.ordinal()] = 342; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttsDoubleSwipeY.ordinal()] = 343; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_ttsZoom.ordinal()] = 344; } catch (NoSuchFieldError e) { }
        // The list_style_ groups start here at 345 and fill the numbers up to 492. Each group
        // repeats the element names poem, code, cite, sequence, author, epigraph, annotation,
        // subtitle, title in that order, and some groups add notes, flet or text in front. So
        // group sizes vary from 9 to 11, and any offset rule holds only inside one group. The font
        // group has notes and flet in front and takes 345 to 355.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_notes.ordinal()] = 345; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_flet.ordinal()] = 346; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_poem.ordinal()] = 347; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_code.ordinal()] = 348; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_cite.ordinal()] = 349; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_sequence.ordinal()] = 350; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_author.ordinal()] = 351; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_epigraph.ordinal()] = 352; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_annotation.ordinal()] = 353; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_subtitle.ordinal()] = 354; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_font_title.ordinal()] = 355; } catch (NoSuchFieldError e) { }
        // The size group has flet but no notes and takes the ten numbers 356 to 365. For example,
        // list_style_size_author is the sixth entry, so it gets 356 + 5 = 361.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_flet.ordinal()] = 356; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_poem.ordinal()] = 357; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_code.ordinal()] = 358; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_cite.ordinal()] = 359; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_sequence.ordinal()] = 360; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_author.ordinal()] = 361; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_epigraph.ordinal()] = 362; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_annotation.ordinal()] = 363; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_subtitle.ordinal()] = 364; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_size_title.ordinal()] = 365; } catch (NoSuchFieldError e) { }
        // The just group has neither notes nor flet, so it takes the nine numbers 366 to 374. The
        // justlast group that follows has the same nine names and takes 375 to 383. Each justlast
        // entry is therefore nine above the just entry with the same element name; for example,
        // cite is 368 in the first group and 377 in the second.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_just_poem.ordinal()] = 366; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_just_code.ordinal()] = 367; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_just_cite.ordinal()] = 368; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_just_sequence.ordinal()] = 369; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_just_author.ordinal()] = 370; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_just_epigraph.ordinal()] = 371; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_just_annotation.ordinal()] = 372; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_just_subtitle.ordinal()] = 373; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_just_title.ordinal()] = 374; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_justlast_poem.ordinal()] = 375; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_justlast_code.ordinal()] = 376; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_justlast_cite.ordinal()] = 377; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_justlast_sequence.ordinal()] = 378; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_justlast_author.ordinal()] = 379; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_justlast_epigraph.ordinal()] = 380; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_justlast_annotation.ordinal()] = 381; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_justlast_subtitle.ordinal()] = 382; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_justlast_title.ordinal()] = 383; } catch (NoSuchFieldError e) { }
        // The bold group, 384 to 393, and the italic group, 394 to 403, each start with flet and
        // hold ten entries. So an italic entry is ten above its bold twin; for example,
        // list_style_bold_title is 393 and list_style_italic_title is 403.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_flet.ordinal()] = 384; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_poem.ordinal()] = 385; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_code.ordinal()] = 386; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_cite.ordinal()] = 387; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_sequence.ordinal()] = 388; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_author.ordinal()] = 389; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_epigraph.ordinal()] = 390; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_annotation.ordinal()] = 391; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_subtitle.ordinal()] = 392; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bold_title.ordinal()] = 393; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_flet.ordinal()] = 394; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_poem.ordinal()] = 395; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_code.ordinal()] = 396; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_cite.ordinal()] = 397; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_sequence.ordinal()] = 398; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_author.ordinal()] = 399; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_epigraph.ordinal()] = 400; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_annotation.ordinal()] = 401; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_subtitle.ordinal()] = 402; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_italic_title.ordinal()] = 403; } catch (NoSuchFieldError e) { }
        // The razr group has no flet or notes and takes the nine numbers 404 to 412.
        // list_style_razr_title gets 412 as the ninth entry.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_razr_poem.ordinal()] = 404; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_razr_code.ordinal()] = 405; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_razr_cite.ordinal()] = 406; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_razr_sequence.ordinal()] = 407; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_razr_author.ordinal()] = 408; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_razr_epigraph.ordinal()] = 409; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_razr_annotation.ordinal()] = 410; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_razr_subtitle.ordinal()] = 411; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_razr_title.ordinal()] = 412; } catch (NoSuchFieldError e) { }
        // The shadow group starts with flet and takes 413 to 422. The hyph group after it starts
        // with notes instead and takes 423 to 432. Both have ten entries, but their first entries
        // differ, so a matching element name is ten apart only from poem onward.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_flet.ordinal()] = 413; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_poem.ordinal()] = 414; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_code.ordinal()] = 415; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_cite.ordinal()] = 416; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_sequence.ordinal()] = 417; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_author.ordinal()] = 418; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_epigraph.ordinal()] = 419; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_annotation.ordinal()] = 420; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_subtitle.ordinal()] = 421; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_shadow_title.ordinal()] = 422; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_notes.ordinal()] = 423; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_poem.ordinal()] = 424; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_code.ordinal()] = 425; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_cite.ordinal()] = 426; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_sequence.ordinal()] = 427; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_author.ordinal()] = 428; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_epigraph.ordinal()] = 429; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_annotation.ordinal()] = 430; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_subtitle.ordinal()] = 431; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_hyph_title.ordinal()] = 432; } catch (NoSuchFieldError e) { }
        // The top group, 433 to 441, and the bottom group, 442 to 450, each hold the nine names
        // from poem to title. For example, list_style_top_epigraph is 438 and
        // list_style_bottom_epigraph is 438 + 9 = 447.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_top_poem.ordinal()] = 433; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_top_code.ordinal()] = 434; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_top_cite.ordinal()] = 435; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_top_sequence.ordinal()] = 436; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_top_author.ordinal()] = 437; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_top_epigraph.ordinal()] = 438; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_top_annotation.ordinal()] = 439; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_top_subtitle.ordinal()] = 440; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_top_title.ordinal()] = 441; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bottom_poem.ordinal()] = 442; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bottom_code.ordinal()] = 443; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bottom_cite.ordinal()] = 444; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bottom_sequence.ordinal()] = 445; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bottom_author.ordinal()] = 446; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bottom_epigraph.ordinal()] = 447; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bottom_annotation.ordinal()] = 448; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bottom_subtitle.ordinal()] = 449; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_bottom_title.ordinal()] = 450; } catch (NoSuchFieldError e) { }
        // The left group, 451 to 460, and the right group, 461 to 470, each start with notes and
        // hold ten entries. So list_style_left_code at 453 and list_style_right_code at 463 are
        // ten apart.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_notes.ordinal()] = 451; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_poem.ordinal()] = 452; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_code.ordinal()] = 453; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_cite.ordinal()] = 454; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_sequence.ordinal()] = 455; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_author.ordinal()] = 456; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_epigraph.ordinal()] = 457; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_annotation.ordinal()] = 458; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_subtitle.ordinal()] = 459; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_left_title.ordinal()] = 460; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_notes.ordinal()] = 461; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_poem.ordinal()] = 462; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_code.ordinal()] = 463; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_cite.ordinal()] = 464; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_sequence.ordinal()] = 465; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_author.ordinal()] = 466; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_epigraph.ordinal()] = 467; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_annotation.ordinal()] = 468; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_subtitle.ordinal()] = 469; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_right_title.ordinal()] = 470; } catch (NoSuchFieldError e) { }
        // The indent group is one of the largest, with eleven entries: notes and text in front of
        // the nine shared names, taking 471 to 481. It is the only style group with a text entry,
        // so list_style_indent_poem falls at 473.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_notes.ordinal()] = 471; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_text.ordinal()] = 472; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_poem.ordinal()] = 473; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_code.ordinal()] = 474; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_cite.ordinal()] = 475; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_sequence.ordinal()] = 476; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_author.ordinal()] = 477; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_epigraph.ordinal()] = 478; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_annotation.ordinal()] = 479; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_subtitle.ordinal()] = 480; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_indent_title.ordinal()] = 481; } catch (NoSuchFieldError e) { }
        // The color group also has eleven entries, notes and flet in front of the nine shared
        // names, and takes 482 to 492. It closes the list_style_ numbering; the last style entry,
        // list_style_color_title, gets 492.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_notes.ordinal()] = 482; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_flet.ordinal()] = 483; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_poem.ordinal()] = 484; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_code.ordinal()] = 485; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_cite.ordinal()] = 486; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_sequence.ordinal()] = 487; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_author.ordinal()] = 488; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_epigraph.ordinal()] = 489; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_annotation.ordinal()] = 490; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_subtitle.ordinal()] = 491; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_style_color_title.ordinal()] = 492; } catch (NoSuchFieldError e) { }
        // list_clockcolor takes 493 on its own, between the style groups and the four side
        // backlight entries that end the block.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_clockcolor.ordinal()] = 493; } catch (NoSuchFieldError e) { }
        // The four list_control_sidebacklight entries take 494 to 497 in the order Left, LeftTemp,
        // Right, RightTemp. Each one is separate from the bool_control_sidebacklight constants at
        // 116 and 117.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_control_sidebacklightLeft.ordinal()] = 494; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_control_sidebacklightLeftTemp.ordinal()] = 495; } catch (NoSuchFieldError e) { }
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_control_sidebacklightRight.ordinal()] = 496; } catch (NoSuchFieldError e) { }
        // list_control_sidebacklightRightTemp takes 497, the highest number in the table. A new
        // line added after it would take 498 to keep every number unique and the run unbroken. If
        // that new constant were left out of the block, its slot would still read 0 and a switch
        // on the table would take its default path.
        try { OPTIONS_TYPE_MAP[TBaseSettingDialog.OPTIONS_TYPE.list_control_sidebacklightRightTemp.ordinal()] = 497; } catch (NoSuchFieldError e) { }
    }
}
