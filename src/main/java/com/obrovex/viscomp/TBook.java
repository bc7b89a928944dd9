/*
 * Lists the font names the reader may choose, maps file-based names to their font files, and turns
 * a name into a Typeface. Each setting change has its own update method, which passes the current
 * values from mainApp.pref to the AlBookEng instance and then redraws the attached view, so a
 * caller invokes only the method for what changed. The constructor scans the fonts, then pushes
 * the profile and the options to the engine. redraw does nothing until setView supplies a view.
 */
package com.obrovex.viscomp;

import android.graphics.Typeface;
import android.view.View;

import com.obrovex.engbook.AlBookEng;
import com.obrovex.engbook.forpublic.AlBookProperties;
import com.obrovex.mainApp;
import com.obrovex.prefs.TPref;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The open book and the fonts it may use; hands the reading profile and the options to the
 * renderer and redraws the book view.
 */
public class TBook {
	public static final String[] BUILTIN_FONTS = {"sans-serif", "serif", "monospace"};

	public static class TBookInfo {
		/**
		 * Both start at -1. reloadBook copies cpNeed into cpRead when a book is open.
		 */
		public int cpRead = -1;
		public int cpNeed = -1;
		// the open book's properties, null while no book is open
		public AlBookProperties properties = null;
	}

	/**
	 * The built-in names come first, then the work-directory fonts, then the system fonts, and
	 * each name appears only once.
	 */
	public final ArrayList<String> listFont = new ArrayList<>();
	public final TBookInfo bookInfo = new TBookInfo();
	public final AlBookEng eng = new AlBookEng();

	/**
	 * Keys are file names without their extension; the built-in names have no entry here.
	 */
	private final HashMap<String, File> fontFiles = new HashMap<>();
	private View view = null;

	public TBook() {
		reloadFontList();
		setNewProfile();
		updateOptionsParameters();
	}

	/**
	 * Both collections are cleared, so a second call rebuilds the list rather than appending to
	 * it. The work directory is scanned before /system/fonts, so a work-directory font keeps a
	 * name that a system file shares.
	 */
	public void reloadFontList() {
		listFont.clear();
		fontFiles.clear();
		for (String s : BUILTIN_FONTS)
			listFont.add(s);
		addFonts(new File(mainApp.getWorkDir(), "fonts"), false);
		// The system folder is scanned when either option is on. With only the Noto option on,
		// onlyNoto is true and any name not starting with "Noto" is skipped.
		if (mainApp.pref.options.useFontsSystem || mainApp.pref.options.useFontsNoto)
			addFonts(new File("/system/fonts"), !mainApp.pref.options.useFontsSystem);
	}

	private void addFonts(File dir, boolean onlyNoto) {
		File[] files = dir.listFiles();
		// listFiles gives null for a missing directory or one that is not a directory, so that
		// case adds nothing.
		if (files == null)
			return;
		for (File f : files) {
			String n = f.getName();
			int p = n.lastIndexOf('.');
			// p <= 0 rejects names with no dot and names that begin with the dot, such as ".ttf".
			// The extension test ignores case, so "Arial.TTF" becomes "Arial".
			if (p <= 0 || !(n.toLowerCase().endsWith(".ttf") || n.toLowerCase().endsWith(".otf")))
				continue;
			n = n.substring(0, p);
			if (onlyNoto && !n.startsWith("Noto"))
				continue;
			// For a duplicate base name, such as Foo.ttf and Foo.otf, the file that listFiles
			// returned first is kept.
			if (!fontFiles.containsKey(n)) {
				fontFiles.put(n, f);
				listFont.add(n);
			}
		}
	}

	// With withFallback false an unknown or unreadable font gives null.
	public Typeface getFontExample(String name, int style, boolean withFallback) {
		Typeface t = null;
		if (name != null) {
			// A built-in name is created by family name; the file map is consulted only when t is
			// still null.
			for (String s : BUILTIN_FONTS)
				if (s.equals(name))
					t = Typeface.create(name, style);
			File f = fontFiles.get(name);
			if (t == null && f != null) {
				// A failure to load the file is caught and leaves t null, so the fallback rule
				// below decides the result.
				try {
					t = Typeface.create(Typeface.createFromFile(f), style);
				} catch (RuntimeException e) {
					t = null;
				}
			}
		}
		// The fallback is the platform default typeface in the requested style, so with
		// withFallback true the result is never null.
		return t == null && withFallback ? Typeface.defaultFromStyle(style) : t;
	}

	public void setView(View v) {
		view = v;
		redraw();
	}

	private void redraw() {
		if (view != null) {
			// The alpha byte is forced to opaque, whatever the stored colour holds in its top
			// byte.
			view.setBackgroundColor(0xFF000000 | mainApp.pref.getBackColor());
			view.invalidate();
		}
	}

	public void setNewProfile() {
		setNewProfile(true);
	}

	// With recalc false only the look changes: the pages keep their layout.
	public void setNewProfile(boolean recalc) {
		TPref pref = mainApp.pref;
		// notesOnPage is derived from the options on every call, before the profile reaches the
		// engine.
		pref.profile.prf.notesOnPage = pref.options.getNotesOnPageOptions() != 0;
		eng.setNewProfileParameters(pref.profile.prf, recalc);
		updateServiceColors();
		redraw();
	}

	public void updateServiceColors() {
		eng.setServiceColors(mainApp.pref.profile.selectionColor, mainApp.pref.profile.underlineStyle);
		redraw();
	}

	public void updateOptionsParameters() {
		eng.setOptions(mainApp.pref.options);
		redraw();
	}

	public void updateHyphen() {
		eng.setHyphenLang(mainApp.pref.options.hyph_lang);
		redraw();
	}

	public void updatePageDelimiter() {
		eng.setPageDelimiter(mainApp.pref.options.disableTurnBitmap1);
		redraw();
	}

	/**
	 * cpNeed becomes the read position only while a book is open. reloadCSS differs from this
	 * method only in passing false and leaving the positions alone.
	 */
	public void reloadBook() {
		if (bookInfo.properties != null)
			bookInfo.cpRead = bookInfo.cpNeed;
		eng.reload(mainApp.pref.bookCSS, true);
		redraw();
	}

	public void reloadCSS() {
		eng.reload(mainApp.pref.bookCSS, false);
		redraw();
	}
}
