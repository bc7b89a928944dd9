package com.obrovex.viscomp.dialogs.settings;
import android.widget.Spinner;
import com.obrovex.mainApp;
import com.obrovex.viscomp.dialogs.TBaseDialog;

/**
 * Base class for settings dialogs. It only adds the helper that sets a list spinner's starting
 * selection from the stored preferences.
 */
public class TBaseSettingDialog extends TBaseDialog {

    /**
     * Sets the spinner's initial selection to the item whose int value matches the current
     * preference for the adapter's list type. It only reads preferences and never writes them
     * back. A list type with no case here leaves the spinner on its first item.
     */
    void setInitListSpinnerValue(Spinner spinner) {
        // The spinner must already have a ListArrayAdapter attached. Any other adapter makes this
        // cast throw ClassCastException.
        ListArrayAdapter adapter = (ListArrayAdapter) spinner.getAdapter();

        int sel = 0;
        // The switch uses the enum's ordinal, so each case number depends on where the constant
        // sits in its enum's declaration. Adding or moving a constant in that enum changes every
        // later ordinal, and those cases then read the wrong preference.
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
                // Takes bits 16–17 of progressLineParam, which gives a value from 0 to 3. For
                // example, 0x2ABCD & 0x30000 = 0x20000, and shifting right by 16 gives 2.
                sel = adapter.getPositionByInt((mainApp.pref.options.progressLineParam & 0x30000) >> 16);
                break;
            // Enum preferences are matched by ordinal. The list's int values must equal those
            // ordinals, and reordering that enum moves the stored selection.
            case 238:                                   sel = adapter.getPositionByInt(mainApp.pref.options.infoStatus.ordinal());
                break;
            case 239:                                   sel = adapter.getPositionByInt(mainApp.pref.options.infoHeader.ordinal());
                break;
            case 240:
                sel = adapter.getPositionByInt(mainApp.pref.getUseStatusBackColor());
                break;

            case 255:  sel = adapter.getPositionByInt(mainApp.pref.screen.keepBacklight); break;
            case 256:  sel = adapter.getPositionByInt(mainApp.pref.screen.backlightHardwareMin); break;

            // The order of cases in the source does not matter, only that each constant is
            // distinct. That is why 2, 1, 0 and other groups here are not in ordinal order.
            case 2:  sel = adapter.getPositionByInt(mainApp.pref.tempProfile.profile_clear1); break;
            case 1:  sel = adapter.getPositionByInt(mainApp.pref.tempProfile.profile_load1); break;
            case 0:  sel = adapter.getPositionByInt(mainApp.pref.tempProfile.profile_save1); break;
            // Cases 219–224 read space-width slots 0–5, so font_spacewidths needs at least 6
            // entries.
            case 219:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont1().font_spacewidths[0]); break;
            case 220:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont1().font_spacewidths[1]); break;
            case 221:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont1().font_spacewidths[2]); break;
            case 222:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont1().font_spacewidths[3]); break;
            case 223:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont1().font_spacewidths[4]); break;
            case 224:  sel = adapter.getPositionByInt(mainApp.pref.getActiveProfileFont1().font_spacewidths[5]); break;

            case 257:  sel = adapter.getPositionByInt(mainApp.pref.options.rotate_current1); break;
            // Takes bits 8–15 of selectionColor[5], which gives 0–255. For example, 0x12345678 &
            // 0xff00 = 0x5600, and shifting right by 8 gives 0x56 = 86. The array needs at least 6
            // entries.
            case 485:  sel = adapter.getPositionByInt((mainApp.pref.profile.selectionColor[5] & 0xff00) >> 8); break;

            case 261:  sel = adapter.getPositionByInt(mainApp.pref.screen.refreshRate); break;
            case 234:
                sel = adapter.getPositionByInt(mainApp.pref.options.imageScale1);
                break;

            case 235:
                sel = adapter.getPositionByInt(mainApp.pref.getProfile().minimizeHyph);
                break;

            case 236:
                // Takes bits 4–6 of the background mode, which gives 0–7. For example, 0x5A & 0x70
                // = 0x50, and shifting right by 4 gives 5.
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

            // underlineStyle packs three 4-bit fields at bits 0, 8 and 16, read by cases 275, 276
            // and 277. For example, 0x030201 gives 1, 2 and 3. Bits 4–7, 12–15 and 20 and up are
            // ignored here.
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
            // Only the low 3 bits of the animation type are matched, which gives 0–7. For example,
            // 13 (binary 1101) gives 5.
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

            // Matched by enum ordinal, so the list's int values must follow the declaration order
            // of that enum.
            case 258:    sel = adapter.getPositionByInt(mainApp.pref.options.hyph_lang.ordinal()); break;
            case 226:    sel = adapter.getPositionByInt(mainApp.pref.intopt.isEink); break;
            case 259:    sel = adapter.getPositionByInt(mainApp.pref.intopt.appLang); break;
            case 260:    sel = adapter.getPositionByInt(mainApp.pref.intopt.fontScale); break;
            // Matched by enum ordinal, as with hyph_lang above.
            case 269:    sel = adapter.getPositionByInt(mainApp.pref.intopt.useTheme2.ordinal()); break;
            case 270:    sel = adapter.getPositionByInt(mainApp.pref.intopt.buttonColorForSystemTheme); break;

            // Reads slots 24 and 25, so taps.keys needs at least 26 entries.
            case 313:    sel = adapter.getPositionByInt(mainApp.pref.taps.keys[24]); break;
            case 314:    sel = adapter.getPositionByInt(mainApp.pref.taps.keys[25]); break;

            // Cases 284–292 map to slots 0–8 in order, so shortTaps needs at least 9 entries.
            case 284:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[0]); break;
            case 285:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[1]); break;
            case 286:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[2]); break;
            case 287:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[3]); break;
            case 288:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[4]); break;
            case 289:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[5]); break;
            case 290:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[6]); break;
            case 291:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[7]); break;
            case 292:  sel = adapter.getPositionByInt(mainApp.pref.taps.shortTaps[8]); break;

            // Cases 293–301 map to slots 0–8 in order, so longTaps needs at least 9 entries.
            case 293:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[0]); break;
            case 294:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[1]); break;
            case 295:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[2]); break;
            case 296:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[3]); break;
            case 297:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[4]); break;
            case 298:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[5]); break;
            case 299:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[6]); break;
            case 300:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[7]); break;
            case 301:  sel = adapter.getPositionByInt(mainApp.pref.taps.longTaps[8]); break;

            // Ordinals 306–309 are double swipes and 302–305 are single swipes. Both arrays are
            // indexed 0–3 and need at least 4 entries.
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
            // Unlike the other cases, this one reads the open book's info rather than pref.
            // mainApp.book and its bookInfo must be non-null whenever a spinner of this type is
            // set up, or this throws NullPointerException.
            case 317:  sel = adapter.getPositionByInt(mainApp.book.bookInfo.cpRead); break;

            // The two left types share one preference and fall through to the same read. The two
            // right types below do the same.
            case 470:
            case 472:  sel = adapter.getPositionByInt(mainApp.pref.options.sideBacklightLeft1); break;
            case 471:
            case 473:  sel = adapter.getPositionByInt(mainApp.pref.options.sideBacklightRight1); break;

            // Cases 318–327 map to slots 0–9 in order, so quickPanel1 needs at least 10 entries.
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
            // Here the ordinals do not follow the array index. 338 reads index 4, 339 reads index
            // 5, and 337 reads index 6. Every style group below repeats this pattern (for example
            // 349/350/348 and 359/360/358), so a new group must copy it rather than count up.
            case 338:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].font.getValue()); break;
            case 339:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].font.getValue()); break;
            case 337:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].font.getValue()); break;
            case 340:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].font.getValue()); break;
            case 341:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].font.getValue()); break;
            case 342:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[9].font.getValue()); break;
            // The font group skips index 10 and reads index 11. Since index 11 is read at all,
            // arrStyles must hold at least 12 entries.
            case 343:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[11].font.getValue()); break;

            // The size group covers indices 0–9 only and has no case for 10 or 11.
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

            // The just and justlast groups cover indices 0–8 only.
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

            // The bold and italic groups cover indices 0–9. The razr group below stops at 8.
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

            // The shadow group covers indices 0–9. The hyph group below adds index 11 after 8.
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

            // The left and right groups cover 0–8 plus index 11.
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

            // The indent group is the only one that reads index 10, and it also reads 11.
            case 459:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[0].indent.getValue()); break;
            case 460:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[1].indent.getValue()); break;
            case 461:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[2].indent.getValue()); break;
            case 462:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[3].indent.getValue()); break;
            case 464:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[4].indent.getValue()); break;
            case 465:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[5].indent.getValue()); break;
            case 463:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[6].indent.getValue()); break;
            case 466:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[7].indent.getValue()); break;
            case 467:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[8].indent.getValue()); break;
            case 468:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[10].indent.getValue()); break;
            case 469:  sel = adapter.getPositionByInt(mainApp.pref.bookCSS.arrStyles[11].indent.getValue()); break;

            // The color group covers 0–9 plus index 11.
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

            // A list type with no case keeps position 0, the first item.
            default:
                sel = 0;
                break;
        }
        // Only a negative position is replaced with 0. A non-negative result is passed to
        // setSelection unchanged.
        spinner.setSelection(sel >= 0? sel: 0);
    }

}
