/*
 * Draws one line of status text in a custom View. Its size comes from static values that
 * updateDPISize computes for both instances, so that method must run before measuring, or the
 * height is 0. onDraw reads the options on every draw. The header shows only the chosen info text,
 * centred. The status bar shows the info on the left and the pages, percent, battery and time on
 * the right, with an optional progress strip along its bottom edge.
 */
package com.obrovex.viscomp;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.view.View;

import com.obrovex.engbook.forpublic.AlBookProperties;
import com.obrovex.mainApp;
import com.obrovex.prefs.TOptions;
import com.obrovex.utils.finit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The header (above the book) or the status bar (below it): time, battery, percent, pages and
 * the book's info, as progressLineParam turns them on (a set bit hides an item), in the status
 * colours.
 */
public class TStatusView extends View {
	// text size and height in pixels, and the typeface, shared by both views
	private static float textSize = 0;
	private static int viewHeight = 0;
	private static int marginTop = 0;
	private static Typeface typeface = Typeface.DEFAULT;

	private final boolean isHeader;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TStatusView(Context context, boolean header) {
		super(context);
		isHeader = header;
	}

	// Recomputes the size from statusSize (dp), the status margins, the bold flag and the status
	// font; with reloadFont the typeface is looked up again.
	public static void updateDPISize(boolean reloadFont) {
		TOptions o = mainApp.pref.options;
		if (reloadFont) {
			// withFallback is true, so an unknown or unreadable status font still yields the
			// default typeface in that style.
			typeface = mainApp.book.getFontExample(o.statusFont1, o.statusBold ? Typeface.BOLD : Typeface.NORMAL, true);
		}
		textSize = o.statusSize * mainApp.dpiMultiplier;
		marginTop = (int) (mainApp.pref.getProfile().colors.statusTopMargin * mainApp.dpiMultiplier);
		// With statusSize 10, a multiplier of 2 and margins of 2 and 3, textSize is 20, marginTop
		// is 4, and the height is 4 + 25 + 6 = 35.
		viewHeight = marginTop + (int) (textSize * 1.25f)
				+ (int) (mainApp.pref.getProfile().colors.statusBottomMargin * mainApp.dpiMultiplier);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is whatever the parent offers; the height is always the shared viewHeight.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), viewHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TOptions o = mainApp.pref.options;
		int back = mainApp.pref.getStatusBackColor(false);
		canvas.drawColor(0xFF000000 | back);

		paint.setTypeface(typeface);
		paint.setTextSize(textSize);
		paint.setTextScaleX(o.statusTextScaleX / 100.0f);
		paint.setColor(0xFF000000 | mainApp.pref.getStatusColor());
		// This is the text baseline, one text size below the top margin.
		float y = marginTop + textSize;
		int param = o.progressLineParam;

		AlBookProperties book = mainApp.book.bookInfo.properties;
		String info = infoText(isHeader ? o.infoHeader : o.infoStatus, book);
		if (isHeader) {
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(info, getWidth() / 2.0f, y, paint);
			return;
		}

		// An item is shown while its bit is clear: 0x200 pages, 0x100 percent, 0x800 battery,
		// 0x1000 time, and 0x400 the left-hand info. Items are joined with two spaces, and the
		// trailing spaces are trimmed before drawing.
		StringBuilder right = new StringBuilder();
		if ((param & 0x200) == 0)
			right.append("0/0  ");
		if ((param & 0x100) == 0)
			right.append("0%  ");
		if ((param & 0x800) == 0)
			right.append(batteryLevel(getContext())).append("%  ");
		if ((param & 0x1000) == 0)
			right.append(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
		paint.setTextAlign(Paint.Align.LEFT);
		if ((param & 0x400) == 0)
			canvas.drawText(info, 0, y, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(right.toString().trim(), getWidth(), y, paint);

		if (o.useProgress != 0) {
			paint.setColor(0xFF000000 | mainApp.pref.getLineColor());
			// The strip is (1 + bits 16 and 17 of param) multiplier-scaled pixels high, so it is 1
			// to 4 units high. For example, param 0x20000 gives 3 × dpiMultiplier.
			canvas.drawRect(0, getHeight() - mainApp.dpiMultiplier * (1 + ((param >> 16) & 3)), getWidth(), getHeight(), paint);
		}
	}

	private static String infoText(finit.ESTATUSINFO tp, AlBookProperties book) {
		if (book == null)
			return "";
		// Authors are joined with ", ", so authorsTitle gives "A, B. Title"; null authors become
		// an empty string.
		String authors = book.authors == null ? "" : String.join(", ", book.authors);
		switch (tp) {
			case title: return book.title;
			case authors: return authors;
			case authorsTitle: return authors + ". " + book.title;
			case fileName: return book.fullPath;
			default: return "";
		}
	}

	private static int batteryLevel(Context context) {
		// Registering a null receiver only returns the last sticky battery intent. If there is
		// none, the result is 0.
		Intent i = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (i == null)
			return 0;
		int level = i.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = i.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		// The level is scaled to percent: level 45 with scale 50 gives 90. A scale of 0 or less
		// gives 0.
		return scale > 0 ? level * 100 / scale : 0;
	}
}
