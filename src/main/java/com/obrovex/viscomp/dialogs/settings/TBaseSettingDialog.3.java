package com.obrovex.viscomp.dialogs.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;

import androidx.core.view.ViewCompat;
import com.obrovex.engbook.forpublic.EngBookMyType;
import com.obrovex.engbook.forpublic.TAL_CODE_PAGES;
import com.obrovex.mainApp;
import com.obrovex.prefs.TBookCSS;
import com.obrovex.prefs.TPref;
import com.obrovex.utils.APIWrap;
import com.obrovex.utils.TCustomDevice;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.TTapCommand;
import com.obrovex.viscomp.dialogs.TBaseDialog;
import com.yuewen.alxp.R;

/**
 * Base class for settings dialogs that present an option as a spinner. The option's OPTIONS_TYPE
 * ordinal decides both which list the spinner shows and which preference a selection writes.
 */
public class TBaseSettingDialog extends TBaseDialog {

    /**
     * Builds the list adapter for typeList, installs it on vis, sets the starting selection, and
     * writes each later selection into preferences. bAdapter is the outer settings list; it is
     * notified only when a change alters what other rows show.
     */
    void initSpinnerForListAdapter(Spinner vis, final OPTIONS_TYPE typeList, final BaseAdapter bAdapter) {
        Context context = getContext();
        log("CONTEXT " + context.toString(), true);
        ListArrayAdapter aa;
        // the cases below are OPTIONS_TYPE ordinals
        switch (typeList.ordinal()) {
            // Profile save, load and clear share one list, built with the profile adapter and its
            // own row layout.
            case 0:
            case 1:
            case 2:
                aa = new ListArrayActionProfileAdapter(
                        context,
                        R.layout.spinner_profile_item,
                        mainApp.globalRes.getStringArray(R.array.settings_profile_numberstr),
                        mainApp.globalRes.getIntArray(R.array.settings_profile_numberint));
                break;
            case 227:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_columncountstr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_columncountint));
                break;
            case 228:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_notesonpagestr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_notesonpageint));
                break;
            case 229:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_pagesizestr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_pagesizeint));
                break;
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
            // All six space width ordinals show the same list. The handler maps 219–224 onto
            // font_spacewidths[0]–[5].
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
            case 242:
                // While realCalcPages1 is nonzero, the vertical swipe list shrinks to two rows.
                // These are the first and fourth labels of the normal string array, paired with
                // the values 0 and -1. In this mode, value 2 cannot be picked.
                if (mainApp.pref.options.realCalcPages1 != 0) {
                    String [] tmp1 = new String[2];
                    int [] tmp2 = new int [2];

                    String [] t1 = mainApp.globalRes.getStringArray(R.array.settings_manage_verticalswipestr);
                    // Label index 3 is taken from the full string array, so that array must hold
                    // at least four entries.
                    tmp1[0] = t1[0];
                    tmp1[1] = t1[3];

                    // These values replace the resource int array. Label 0 pairs with 0, and label
                    // 3 pairs with -1.
                    tmp2[0] = 0;
                    tmp2[1] = -1;

                    aa = new ListArrayAdapter(context, R.layout.spinner_item, tmp1, tmp2);
                    break;
                }
                // Outside devAll0 devices, the eink variant is used for both labels and values, so
                // the two arrays stay a matched pair.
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
            case 230:
            case 231:
            case 232:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_useheaderstr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_useheaderint));
                break;
            case 233:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_pages_progresswidthstr),
                        mainApp.globalRes.getIntArray(R.array.settings_pages_progresswidthint));
                break;
            case 238:
            case 239:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_interface_statusinfo_str),
                        mainApp.globalRes.getIntArray(R.array.settings_interface_statusinfo_int));
                break;
            case 240:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_color_usestatusback_str),
                        mainApp.globalRes.getIntArray(R.array.settings_color_usestatusback_int));
                break;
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
            case 257:
                // Devices that report no orientation support get an alternate rotation list.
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
            // Labels and values are chosen by the same device test, so the two arrays always come
            // from the same pair.
            case 261:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        !mainApp.device.isDevice(TCustomDevice.IS_DEVICE.onyx) ? mainApp.globalRes.getStringArray(R.array.settings_common_eink_refreshratestr) : mainApp.globalRes.getStringArray(R.array.settings_common_onyxeink_refreshratestr),
                        !mainApp.device.isDevice(TCustomDevice.IS_DEVICE.onyx) ? mainApp.globalRes.getIntArray(R.array.settings_common_eink_refreshrateint) : mainApp.globalRes.getIntArray(R.array.settings_common_onyxeink_refreshrateint));
                break;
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
            case 264:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_dictionarystr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_dictionaryint));
                break;
            case 265: {
                String[] dictNames = mainApp.globalRes.getStringArray(R.array.settings_common_dictionarystr);
                int[] dictValues = mainApp.globalRes.getIntArray(R.array.settings_common_dictionaryint);
                // the first entry means "same as the dictionary"
                String[] tmp1 = new String[dictNames.length + 1];
                int[] tmp2 = new int[dictNames.length + 1];
                tmp1[0] = mainApp.globalRes.getString(R.string.setting_common_translator_some_as_dictionary);
                tmp2[0] = -1;
                // Every dictionary shifts down one row behind the inserted first entry. With three
                // dictionaries the adapter has four rows: position 0 yields -1, and position 2
                // yields dictValues[1].
                for (int i = 0; i < dictNames.length; i++) {
                    tmp1[i + 1] = dictNames[i];
                    tmp2[i + 1] = dictValues[i];
                }
                aa = new ListArrayAdapter(context, R.layout.spinner_item, tmp1, tmp2);
                break;
            }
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
            case 275:
            case 276:
            case 277:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.marker_underlinestr),
                        mainApp.globalRes.getIntArray(R.array.marker_underlineint));
                break;
            case 278:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_opendialogs_taps_str),
                        mainApp.globalRes.getIntArray(R.array.settings_opendialogs_taps_int));
                break;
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
            // Labels and values use the same standart test, so the list never mixes variants.
            case 268:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.device.isDevice(TCustomDevice.IS_DEVICE.standart) ? mainApp.globalRes.getStringArray(R.array.settings_common_autoscroll_typestr) : mainApp.globalRes.getStringArray(R.array.settings_common_autoscroll_typeeinkstr),
                        mainApp.device.isDevice(TCustomDevice.IS_DEVICE.standart) ? mainApp.globalRes.getIntArray(R.array.settings_common_autoscroll_typeint) : mainApp.globalRes.getIntArray(R.array.settings_common_autoscroll_typeeinkint));
                break;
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
            // The page limit list is built inline. Labels and values must stay the same length and
            // in the same order.
            case 252:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        new String[]{"25", "50", "100", "250", "500", "1000", "4000"},
                        new int[]{25, 50, 100, 250, 500, 1000, 4000});
                break;
            // The value list is fixed at 0–6, holding seven entries whatever getFavorArray
            // returns.
            case 251:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.pref.getFavorArray(false, true),
                        new int[]{0, 1, 2, 3, 4, 5, 6});
                break;
            case 258:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_common_hyphenationstr),
                        mainApp.globalRes.getIntArray(R.array.settings_common_hyphenationint));
                break;
            // Unlike its neighbours, this list is read from the dialog context's own resources.
            case 226:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        getContext().getResources().getStringArray(R.array.eink_adaptation_str),
                        getContext().getResources().getIntArray(R.array.eink_adaptation_int));
                break;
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
            case 269:
                // From API 28 onward a longer theme list is offered. Stored values must stay
                // within whichever list is in use.
                if (Build.VERSION.SDK_INT >= 28) {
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
            case 270:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_interface_themebutton_str),
                        mainApp.globalRes.getIntArray(R.array.settings_interface_themebutton_int));
                break;

            // The short tap, long tap, swipe, double-tap and key groups below all show the same
            // command list. Only the handler decides which slot a selection lands in.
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
            case 315:
                // The three device types listed get their own back-action list.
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
            case 316:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_books_dialogstr),
                        mainApp.globalRes.getIntArray(R.array.settings_books_dialogint));
                break;
            case 317:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TAL_CODE_PAGES.getAllPagesStr(),
                        TAL_CODE_PAGES.getAllPagesInt());
                break;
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
                // Quick panel slots show command icons, not command names. The handler maps
                // 318–327 onto quickPanel1[0]–[9].
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TTapCommand.getArrIconNames(),
                        TTapCommand.getArrIconValues());
                break;
            // The status and header tap zones reuse the full command list.
            case 486:
            case 487:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        TTapCommand.getArrNames(),
                        TTapCommand.getArrValues());
                break;
            case 328:
            case 329:
            case 330:
            case 331:
            case 332:
                // The swipe action labels pair with the fixed values 0–5, so the string array
                // should hold six entries.
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_manage_tts_swipes),
                        new int[]{0, 1, 2, 3, 4, 5});
                break;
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
            case 485:
                aa = new ListArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainApp.globalRes.getStringArray(R.array.settings_clock_colorstr),
                        mainApp.globalRes.getIntArray(R.array.settings_clock_colorint));
                break;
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

        // The selection listener reads typeList back from the adapter, so it must be set before
        // the adapter goes onto the spinner.
        aa.typeList = typeList;
        // The drop-down rows use the same layout as the closed spinner.
        aa.setDropDownViewResource(R.layout.spinner_item);
        aa.notifyDataSetChanged();

        vis.setAdapter(aa);
        // This is a 6 dp inset scaled to pixels and truncated. With dpiMultiplier 2.0, off is 12
        // and the bottom inset is 36; with 1.5, off is 9 and the bottom inset is 27.
        int off = (int) (mainApp.dpiMultiplier * 6.0F);
        APIWrap.setPopupBackgroundDrawableForSpinner(vis, new InsetDrawable(mainApp.pref.getRadiusDrawable(false), off, off, off, off * 3));
        // The starting selection is set after the adapter is installed and before the listener
        // exists. If the spinner later reports that position back, the compare-before-write
        // branches leave state unchanged.
        setInitListSpinnerValue(vis);
        // The spinner's arrow and underline are tinted to the menu text color.
        ViewCompat.setBackgroundTintList(vis, ColorStateList.valueOf(menuTextColor));
        vis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Without a row view the callback does nothing, and selNum keeps its previous
                // position.
                if (view == null)
                    return;

                int s;

                ((ListArrayAdapter)parent.getAdapter()).selNum = position;

                // s is the value paired with the row, not the row index. For the reduced vertical
                // swipe list, position 1 yields -1.
                s = ((ListArrayAdapter)parent.getAdapter()).getValueByPosition(position);

                // index into bookCSS.arrStyles, built up by the falling-through style cases below
                int styleBase = 3;
                int styleIndex = 0;

                // This switch must cover every ordinal that the adapter switch above accepts.
                // Ordinals with nothing to store fall to the default and do nothing.
                switch (((ListArrayAdapter)parent.getAdapter()).typeList.ordinal()) {
                    case 2:
                        // Profile slot changes refresh the outer list, because other rows there
                        // depend on these values.
                        if (mainApp.pref.tempProfile.profile_clear1 != s) {
                            mainApp.pref.tempProfile.profile_clear1 = s;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        if (mainApp.pref.tempProfile.profile_load1 != s) {
                            mainApp.pref.tempProfile.profile_load1 = s;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 0:
                        if (mainApp.pref.tempProfile.profile_save1 != s) {
                            mainApp.pref.tempProfile.profile_save1 = s;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 227:
                        if (mainApp.pref.options.autoTwoColumns != s) {
                            mainApp.pref.options.autoTwoColumns = s;
                            // A column mode change takes effect only through a full profile
                            // re-apply.
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 228:
                        if (mainApp.pref.options.getNotesOnPageOptions() != s) {
                            mainApp.pref.options.setNotesOnPageOptions(s);
                            // Notes placement needs both the profile re-apply and a refresh of the
                            // option parameters, in this order.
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
                        // The background mode packs this option into bits 4–6 (mask 0x70). The
                        // comparison shifts those bits down to 0–7.
                        if (((mainApp.pref.getBackgroundMode() & 0x70) >> 4) != s) {
                            // Only the low three bits survive, and s goes into bit 4 upward, so
                            // any bits above 6 are cleared. For example, mode 0x25 with s = 3
                            // gives (0x25 & 0x07) | 0x30 = 0x35.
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
                    // Each space width ordinal owns one index of the active font's
                    // font_spacewidths array.
                    case 219:
                        if (mainApp.pref.getActiveProfileFont1().font_spacewidths[0] != s) {
                            mainApp.pref.getActiveProfileFont1().font_spacewidths[0] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 220:
                        if (mainApp.pref.getActiveProfileFont1().font_spacewidths[1] != s) {
                            mainApp.pref.getActiveProfileFont1().font_spacewidths[1] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 221:
                        if (mainApp.pref.getActiveProfileFont1().font_spacewidths[2] != s) {
                            mainApp.pref.getActiveProfileFont1().font_spacewidths[2] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 222:
                        if (mainApp.pref.getActiveProfileFont1().font_spacewidths[3] != s) {
                            mainApp.pref.getActiveProfileFont1().font_spacewidths[3] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 223:
                        if (mainApp.pref.getActiveProfileFont1().font_spacewidths[4] != s) {
                            mainApp.pref.getActiveProfileFont1().font_spacewidths[4] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 224:
                        if (mainApp.pref.getActiveProfileFont1().font_spacewidths[5] != s) {
                            mainApp.pref.getActiveProfileFont1().font_spacewidths[5] = s;
                            mainApp.book.setNewProfile();
                        }
                        break;
                    case 242:
                        // Only a switch to or from value 2 re-applies the book profile. Moving
                        // between other values just stores the new value. Either way, the outer
                        // list is refreshed.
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
                        // Written unconditionally, which is harmless when the value is unchanged.
                        mainApp.pref.options.useDoubleTap = s;
                        break;
                    case 243:
                        if (mainApp.pref.options.longTapMode != s) {
                            mainApp.pref.options.longTapMode = s;
                            bAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 231:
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
                        // The progress width lives in bits 16–17 (mask 0x30000). s is shifted up
                        // before the comparison, so s = 2 compares against 0x20000.
                        if ((mainApp.pref.options.progressLineParam &0x30000) != (s << 16)) {
                            // In Java, & binds before |, so this clears bits 16–17 and then ORs in
                            // the new value. For example, 0x12345 with s = 2 gives 0x02345 |
                            // 0x20000 = 0x22345. Any s outside 0–3 would reach bit 18 and above.
                            mainApp.pref.options.progressLineParam = mainApp.pref.options.progressLineParam & (~ 0x30000) | (s << 16);
                            mainApp.mainActivity.visibleStatusHeader();
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case 238:
                        // The stored enum is compared by ordinal and rebuilt with fromInt, so list
                        // values must equal the enum ordinals.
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
                            mainApp.pref.setUseStatusBackColor1(s);
                            mainApp.device.repaintStatus();
                        }
                        break;
                    case 255:
                        mainApp.pref.screen.keepBacklight = s;
                        break;
                    case 256:
                        mainApp.pref.screen.backlightHardwareMin = s;
                        break;
                    case 257:
                        if (mainApp.pref.options.rotate_current1 != s) {
                            mainApp.pref.options.rotate_current1 = s;
                            // Any rotation change discards rotate_prev1 by setting it to -1.
                            mainApp.pref.options.rotate_prev1 = -1;
                        }
                        break;
                    case 261:
                        mainApp.pref.screen.refreshRate = s;
                        break;
                    case 225:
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
                        mainApp.pref.options.dictionaryWord = s;
                        break;
                    case 265:
                        // This setting can receive -1 from the first row of the list built for
                        // ordinal 265. The word dictionary setting above never sees -1.
                        mainApp.pref.options.dictionaryPhrase = s;
                        break;
                    case 271:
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
                        // underlineStyle packs three byte fields. This case owns byte 0, and the
                        // mask keeps bytes 1–3. s is ORed in unmasked, so the list values must fit
                        // in 0–255.
                        mainApp.pref.profile.underlineStyle = (s << 0) | (mainApp.pref.profile.underlineStyle & 0xffffff00);
                        mainApp.book.updateServiceColors();
                        break;
                    case 276:
                        // This case owns byte 1. For example, 0x00030201 with s = 5 gives
                        // 0x00030501.
                        mainApp.pref.profile.underlineStyle = (s << 8) | (mainApp.pref.profile.underlineStyle & 0xffff00ff);
                        mainApp.book.updateServiceColors();
                        break;
                    case 277:
                        // This case owns byte 2. The top byte is preserved by all three masks.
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
                        // Only the low three bits of the animation type are replaced, and s is
                        // ORed in unmasked. For example, type 0x1D with s = 2 gives 0x18 | 2 =
                        // 0x1A.
                        mainApp.pref.animation.type = (mainApp.pref.animation.type & 0xfffffff8) | s;
                        break;
                    case 268:
                        mainApp.pref.options.autoscrollMode = s;
                        break;
                    case 244:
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
                        if (mainApp.pref.options.hyph_lang.ordinal() != s) {
                            mainApp.pref.options.hyph_lang = EngBookMyType.TAL_HYPH_LANG.fromInt(s);
                            mainApp.book.updateHyphen();
                        }
                        break;
                    case 226:
                        // Toggling eink mode marks whichever base dialog mainApp holds for an app
                        // restart on close. If none is open, only the preference changes.
                        if (mainApp.pref.intopt.isEink != s) {
                            mainApp.pref.intopt.isEink = s;
                            TBaseDialog d = mainApp.getBaseDialog();
                            if (d != null)
                                d.resultAfterClose = TBaseDialog.SETTINGS_RESULT.restartapp;
                        }
                        break;
                    case 259:
                        if (mainApp.pref.intopt.appLang != s) {
                            mainApp.pref.intopt.appLang = s;
                            // Recreating the activity is costly, so it happens only on an actual
                            // change. The same applies to font scale and both theme options.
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
                    // Ordinals 284–292 map onto shortTaps[0]–[8], and 293–301 onto
                    // longTaps[0]–[8].
                    case 284:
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

                    // Double swipes are 306–309 and single swipes are 302–305, each mapping onto
                    // indexes 0–3.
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
                        // The two key ordinals write fixed indexes 24 and 25 of the keys array.
                        if (mainApp.pref.taps.keys[24] != s)
                            mainApp.pref.taps.keys[24] = s;
                        break;
                    case 314:
                        if (mainApp.pref.taps.keys[25] != s)
                            mainApp.pref.taps.keys[25] = s;
                        break;
                    case 315:
                        if (mainApp.pref.options.backAction1 != s) {
                            mainApp.pref.options.backAction1 = s;
                        }
                        break;
                    case 316:
                        if (mainApp.pref.bookCSS.prepareDialog != s) {
                            mainApp.pref.bookCSS.prepareDialog = s;
                            // Changing this option requests a book reload when the dialog closes,
                            // not immediately.
                            resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case 317:
                        if (mainApp.book.bookInfo.cpRead != s) {
                            mainApp.book.bookInfo.cpNeed = s;
                            resultAfterClose = SETTINGS_RESULT.reloadbook;
                        }
                        break;
                    case 318:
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
                    // The status and header tap zones store a single command each.
                    case 486:
                        if (mainApp.pref.taps.status != s)
                            mainApp.pref.taps.status = s;
                        break;
                    case 487:
                        if (mainApp.pref.taps.header != s)
                            mainApp.pref.taps.header = s;
                        break;
                    case 328:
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

                    // The style cases use fall-through: each case passed adds one to styleIndex,
                    // so the ordinal picks an arrStyles slot. For font these are 333→0, 334→1,
                    // 335→2, 336→3, 338→4, 339→5, 337→6, 340→7, 341→8, 342→9. 343 starts at 2 and
                    // passes nine increments, landing on 11, so slot 10 is never reached here. The
                    // slot follows the case order, not ordinal order, so moving a label shifts
                    // every slot entered above it.
                    case 343:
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
                        // The stored enum is compared by its numeric value, so picking the row
                        // already in effect does nothing.
                        if (mainApp.pref.bookCSS.arrStyles[styleIndex].font.getValue() != s) {
                            TBookCSS.Style_Font t = TBookCSS.Style_Font.fromInt(s);
                            // If fromInt returns null, the style keeps its old value, yet the CSS
                            // reload below is still requested. Every style group follows this
                            // shape.
                            if (t != null)
                                mainApp.pref.bookCSS.arrStyles[styleIndex].font = t;
                            // Style edits are not applied live. The reload is deferred until the
                            // dialog closes, and that holds for all style groups below.
                            resultAfterClose = SETTINGS_RESULT.reloadcss;
                        }
                        break;

                    // Size slots: 344→0, 345→1, 346→2, 347→3, 349→4, 350→5, 348→6, 351→7, 352→8.
                    // 353 starts at 1 and passes eight increments, giving 9. As in every group,
                    // the fifth ordinal lands on slot 6 and the next two on slots 4 and 5.
                    case 353:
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

                    // Alignment slots: 354→0, 355→1, 356→2, 357→3, 359→4, 360→5, 358→6, 361→7. 362
                    // starts at 1 plus seven increments, giving 8.
                    case 362:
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

                    // Last-line alignment uses the same Style_Just values as the group above:
                    // 363→0, 364→1, 365→2, 366→3, 368→4, 369→5, 367→6, 370→7, 371→8.
                    case 371:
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

                    // Bold slots: 372→0, 373→1, 374→2, 375→3, 377→4, 378→5, 376→6, 379→7, 380→8.
                    // 381 starts at 1 plus eight increments, giving 9.
                    case 381:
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

                    // Italic slots mirror bold: 382→0, 383→1, 384→2, 385→3, 387→4, 388→5, 386→6,
                    // 389→7, 390→8, 391→9.
                    case 391:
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

                    // razr slots: 392→0, 393→1, 394→2, 395→3, 397→4, 398→5, 396→6, 399→7, 400→8.
                    case 400:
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

                    // Shadow slots: 401→0 through 404→3, 406→4, 407→5, 405→6, 408→7, 409→8, 410→9.
                    case 410:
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
                    // therefore reaches 1568 with base 0 and ends at 1 + 7 = 8. Entering at 420
                    // keeps base 3 and ends at 4 + 7 = 11. Slots 9 and 10 are skipped in this
                    // group.
                    case 419:
                        styleBase = 0;
                    case 420:
                        // Both 419 and 420 set styleIndex here, so any increment placed before
                        // this line would be overwritten.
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

                    // Top margin slots: 421→0, 422→1, 423→2, 424→3, 426→4, 427→5, 425→6, 428→7,
                    // 429→8.
                    case 429:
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

                    // Bottom margin slots: 430→0, 431→1, 432→2, 433→3, 435→4, 436→5, 434→6, 437→7,
                    // 438→8.
                    case 438:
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

                    // Same base trick as the hyphenation group. 447 clears styleBase and ends on 1
                    // + 7 = 8. 448 keeps base 3 and ends on 4 + 7 = 11. 440→1 through 446→7 follow
                    // the usual order.
                    case 447:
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

                    // Right margin mirrors left: 457→8, 458→11, and 449→0 through 456→7 in the
                    // usual order.
                    case 457:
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

                    // Indent has its own pattern. 469 starts at 1, 468 adds 2, then eight single
                    // increments follow. 469 lands on 1 + 2 + 8 = 11, 468 on 2 + 8 = 10, and 467
                    // on 8, so slot 9 is skipped.
                    case 469:
                        styleIndex = 1;
                    case 468:
                        // This step adds two, not one. It is what makes 468 land on 10 rather than
                        // 9.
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

                    // Color slots: 474→0, 475→1, 476→2, 477→3, 479→4, 480→5, 478→6, 481→7, 482→8,
                    // 483→9. 484 starts at 2 and passes nine increments, giving 11, so slot 10 is
                    // skipped.
                    case 484:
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
                        // The clock color is stored in bits 8–15 of selectionColor[5]. It is read
                        // back by masking those bits and shifting them down by eight.
                        if (((mainApp.pref.profile.selectionColor[5] & 0x0000ff00) >> 8) != s) {
                            // The field is cleared first so that the OR below cannot mix old and
                            // new bits. For example, 0x00AA3311 becomes 0x00AA0011, and with s = 2
                            // the next line gives 0x00AA0211.
                            mainApp.pref.profile.selectionColor[5] = mainApp.pref.profile.selectionColor[5] & 0xffff00ff;
                            mainApp.pref.profile.selectionColor[5] = mainApp.pref.profile.selectionColor[5] | (s << 8);

                            // The service colors are rebuilt before the profile is re-applied.
                            mainApp.book.updateServiceColors();
                            // Passing false selects the setNewProfile overload with an argument,
                            // unlike the other cases, which call it with none.
                            mainApp.book.setNewProfile(false);
                        }
                        break;
                    // The natural and temperature lists for one side share a single field.
                    // Whichever of the two was set last wins.
                    case 470:
                    case 472:
                        mainApp.pref.options.sideBacklightLeft1 = s;
                        break;
                    // The right-side lists share sideBacklightRight1 the same way.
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

}
