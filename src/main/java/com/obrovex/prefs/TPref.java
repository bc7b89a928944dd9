/*
 * Owns the whole settings tree. The option groups and the current profile are fields of one
 * object, which save and load serialize to the app's files folder. takeFrom moves every field of a
 * freshly read or freshly built TPref onto this instance, so code holding this object sees the new
 * values. Profiles live apart, in nine slot files of the working folder, and loadProfile swaps the
 * profile while keeping the union switches. While fontUnion or marginUnion is on, the profile's
 * fonts or margins point at a shared set kept here, so initializeProfile must run after every
 * change of profile.
 */
package com.obrovex.prefs;

import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;

import com.obrovex.engbook.forpublic.AlPublicProfileFonts;
import com.obrovex.engbook.forpublic.AlPublicProfileMargins;
import com.obrovex.engbook.forpublic.AlPublicProfileOptions;
import com.obrovex.mainApp;
import com.yuewen.alxp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * All settings. save() and load() keep them, by Java serialization of this object, in the app's
 * files folder; the nine profiles are files of their own in the working folder.
 */
public class TPref implements Serializable {

	/**
	 * fromInt maps by ordinal: 0 is light, 1 dark, 2 system. Anything out of range, such as -1 or
	 * 3, gives light.
	 */
	public enum THEME_TYPE {
		light,
		dark,
		system;

		public static THEME_TYPE fromInt(int i) {
			return i >= 0 && i < values().length ? values()[i] : light;
		}
	}

	private static final String SETTINGS_FILE = "settings.dat";

	public TOptions options = new TOptions();
	public TInternalOptions intopt = new TInternalOptions();
	public TScreenOptions screen = new TScreenOptions();
	public TTapOptions taps = new TTapOptions();
	public TAnimationOptions animation = new TAnimationOptions();
	public TBookCSS bookCSS = new TBookCSS();
	public TProfile profile = new TProfile();
	// the fonts and the margins all profiles share while profile.fontUnion / marginUnion is on
	private AlPublicProfileFonts unionFonts1 = null;
	/**
	 * Like unionFonts1, this is serialized with the rest, so the shared set survives a restart. It
	 * stays null until initializeProfile or setActiveProfileMargins first copies a profile's own
	 * set into it.
	 */
	private AlPublicProfileMargins unionMargins1 = null;

	/**
	 * Serialization skips transient fields, so on an object read back from a file this is null.
	 * takeFrom never copies it, so this instance keeps its own.
	 */
	public transient TTempProfile tempProfile = new TTempProfile();

	public void save() {
		saveTo(new File(mainApp.main_context.getFilesDir(), SETTINGS_FILE));
	}

	// A file that does not read back gives the defaults.
	public void load() {
		// Both paths end in takeFrom, which runs initializeProfile. Only then are the slot flags
		// refreshed, for all nine slots.
		if (!loadFrom(new File(mainApp.main_context.getFilesDir(), SETTINGS_FILE)))
			resetToDefaults();
		tempProfile.updateState(true);
	}

	public void saveTo(File f) {
		writeObject(f, this);
	}

	// Takes all settings from the file; on failure changes nothing and returns false.
	public boolean loadFrom(File f) {
		// readObject gives null for a missing or unreadable file, and instanceof rejects both null
		// and an object of another class.
		Object o = readObject(f);
		if (!(o instanceof TPref))
			return false;
		takeFrom((TPref) o);
		return true;
	}

	public void resetToDefaults() {
		// A fresh TPref carries every field initializer's default. Building it needs
		// mainApp.main_context, because TInternalOptions reads a string resource.
		takeFrom(new TPref());
	}

	/**
	 * Copies references, not contents, so afterwards the source object's groups belong to this
	 * one. Within one serialized file, the profile's fonts and unionFonts1 come back as one object
	 * if they were one at saving. initializeProfile, run last, makes the union pointers hold in
	 * every case.
	 */
	private void takeFrom(TPref p) {
		options = p.options;
		intopt = p.intopt;
		screen = p.screen;
		taps = p.taps;
		animation = p.animation;
		bookCSS = p.bookCSS;
		profile = p.profile;
		unionFonts1 = p.unionFonts1;
		unionMargins1 = p.unionMargins1;
		initializeProfile();
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	// profiles

	private static File profileFile(TInternalOptions.PROFILE_NUMS n) {
		// Slot profile3, for example, maps to profile3.dat in mainApp.getWorkDir().
		return new File(mainApp.getWorkDir(), "profile" + n.getValue() + ".dat");
	}

	private static boolean isSlot(TInternalOptions.PROFILE_NUMS n) {
		// none has the value 0 and no file of its own, so it and null are refused before any file
		// name is built.
		return n != null && n != TInternalOptions.PROFILE_NUMS.none;
	}

	public boolean saveProfile(TInternalOptions.PROFILE_NUMS n) {
		// Writes only the TProfile. While fonts or margins are shared, prf points at the shared
		// set, so that set is written as the slot's own.
		return isSlot(n) && writeObject(profileFile(n), profile);
	}

	// the file of slot n, or null when the slot holds no profile
	public File profileExists(TInternalOptions.PROFILE_NUMS n) {
		if (!isSlot(n))
			return null;
		File f = profileFile(n);
		return f.isFile() ? f : null;
	}

	/**
	 * False for no slot, an empty slot or a delete that fails.
	 */
	public boolean clearProfile(TInternalOptions.PROFILE_NUMS n) {
		File f = profileExists(n);
		return f != null && f.delete();
	}

	/**
	 * Reads slot n into profile. The union switches stay as they are, and so does a shared fonts
	 * or margins set. With autosaveProfiles the current profile first goes back to its own slot.
	 */
	public boolean loadProfile(TInternalOptions.PROFILE_NUMS n) {
		File f = profileExists(n);
		Object o = f == null ? null : readObject(f);
		if (!(o instanceof TProfile))
			return false;
		// The save happens only after the new file has read back, so a failed load writes nothing.
		// Reloading the slot already loaded skips the save. With lastLoadedProfile still none,
		// saveProfile refuses.
		if (options.autosaveProfiles && intopt.lastLoadedProfile != n)
			saveProfile(intopt.lastLoadedProfile);
		TProfile p = (TProfile) o;
		// The switches come from the profile in use, not from the file, so union mode holds for
		// every slot alike.
		p.fontUnion = profile.fontUnion;
		p.marginUnion = profile.marginUnion;
		profile = p;
		// When a shared set already exists and its union is on, the fonts or margins stored in the
		// file are replaced by that set here.
		initializeProfile();
		intopt.lastLoadedProfile = n;
		return true;
	}

	// Points the profile's fonts and margins at the shared sets while they are shared.
	public void initializeProfile() {
		// The first profile to turn a union on seeds the shared set with a deep copy of its own
		// values. Later calls only re-point the profile at it.
		if (profile.fontUnion) {
			if (unionFonts1 == null)
				unionFonts1 = copy(profile.prf.fonts);
			profile.prf.fonts = unionFonts1;
		}
		if (profile.marginUnion) {
			if (unionMargins1 == null)
				unionMargins1 = copy(profile.prf.margins);
			profile.prf.margins = unionMargins1;
		}
	}

	/**
	 * Equal to profile.prf.fonts once initializeProfile or setActiveProfileFont has run, since
	 * both leave prf pointing at the shared set.
	 */
	public AlPublicProfileFonts getActiveProfileFont() {
		return profile.fontUnion ? unionFonts1 : profile.prf.fonts;
	}

	public AlPublicProfileMargins getActiveProfileMargins() {
		return profile.marginUnion ? unionMargins1 : profile.prf.margins;
	}

	// After fontUnion changed: the set now in use gets the values shown until now.
	public void setActiveProfileFont() {
		// When on, the shared set is rebuilt from the values shown until now, dropping what it
		// held. When off, the profile gets a copy of its own, so later edits no longer change
		// unionFonts1.
		if (profile.fontUnion) {
			unionFonts1 = copy(profile.prf.fonts);
			profile.prf.fonts = unionFonts1;
		} else {
			profile.prf.fonts = copy(profile.prf.fonts);
		}
	}

	/**
	 * The same steps as setActiveProfileFont, for the margins.
	 */
	public void setActiveProfileMargins() {
		if (profile.marginUnion) {
			unionMargins1 = copy(profile.prf.margins);
			profile.prf.margins = unionMargins1;
		} else {
			profile.prf.margins = copy(profile.prf.margins);
		}
	}

	public AlPublicProfileOptions getProfile() {
		return profile.prf;
	}

	/**
	 * Returns the same object as getProfile, since colours always belong to the profile itself.
	 */
	public AlPublicProfileOptions getActiveProfileColor() {
		return profile.prf;
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	// colours (0xRRGGBB) and the rest kept in the profile

	public int getTextColor() { return profile.prf.colors.colorText; }
	public void setTextColor(int c) { profile.prf.colors.colorText = c; }
	public int getBackColor() { return profile.prf.colors.colorBack; }
	public void setBackColor(int c) { profile.prf.colors.colorBack = c; }
	public int getLinkColor() { return profile.prf.colors.colorLink; }
	public void setLinkColor(int c) { profile.prf.colors.colorLink = c; }
	public int getBoldColor() { return profile.prf.colors.colorBold; }
	public void setBoldColor(int c) { profile.prf.colors.colorBold = c; }
	public int getItalicColor() { return profile.prf.colors.colorItalic; }
	public void setItalicColor(int c) { profile.prf.colors.colorItalic = c; }
	public int getBoldItalicColor() { return profile.prf.colors.colorBoldItalic; }
	public void setBoldItalicColor(int c) { profile.prf.colors.colorBoldItalic = c; }
	public int getCodeColor() { return profile.prf.colors.colorCode; }
	public void setCodeColor(int c) { profile.prf.colors.colorCode = c; }
	public int getFLetColor() { return profile.prf.colors.colorFLet; }
	public void setFLetColor(int c) { profile.prf.colors.colorFLet = c; }
	public int getTitleColor() { return profile.prf.colors.colorTitle; }
	public void setTitleColor(int c) { profile.prf.colors.colorTitle = c; }
	public int getStatusColor() { return profile.prf.colors.colorStatus; }
	public void setStatusColor(int c) { profile.prf.colors.colorStatus = c; }
	public int getLineColor() { return profile.prf.colors.colorLine; }
	public void setLineColor(int c) { profile.prf.colors.colorLine = c; }

	// real: the stored colour; else the colour the status back shows, the page colour while it is not used
	public int getStatusBackColor(boolean real) {
		// Example: with useStatusBackColor 0 and real false, the page colour colorBack comes back.
		// With real true, colorStatusBack is always returned.
		return real || profile.prf.colors.useStatusBackColor != 0 ? profile.prf.colors.colorStatusBack : profile.prf.colors.colorBack;
	}
	public void setStatusBackColor(int c) { profile.prf.colors.colorStatusBack = c; }
	public int getUseStatusBackColor() { return profile.prf.colors.useStatusBackColor; }
	public void setUseStatusBackColor(int v) { profile.prf.colors.useStatusBackColor = v; }

	public int getBackgroundMode() { return profile.prf.colors.backgroundMode; }
	public void setBackgroundMode(int m) { profile.prf.colors.backgroundMode = m; }

	/**
	 * Bit n of highlightStyle holds style n, so n = 2 tests mask 4. Java int shifts use only the
	 * low five bits of n, so n must stay below 32.
	 */
	public boolean getHighlightStyle(int n) { return (profile.prf.colors.highlightStyle & (1 << n)) != 0; }
	public void setHighlightStyle(int n, boolean on) {
		if (on)
			profile.prf.colors.highlightStyle |= 1 << n;
		else
			profile.prf.colors.highlightStyle &= ~(1 << n);
	}

	public boolean getClockUnderText() { return profile.prf.colors.clockUnderText; }
	public void setClockUnderText(boolean b) { profile.prf.colors.clockUnderText = b; }

	// shared by all profiles while screen.unionBacklight, else each profile's own
	public boolean getAutoBacklight() { return screen.unionBacklight ? screen.autoBacklight : profile.autoBacklight; }
	public void setAutoBacklight(boolean b) {
		if (screen.unionBacklight)
			screen.autoBacklight = b;
		else
			profile.autoBacklight = b;
	}

	// skin file names in the working folder's skins, null for no skin
	public String getSkinOnePage() { return profile.skinOnePage; }
	public void setSkinOnePage(String s) { profile.skinOnePage = s; }
	public String getSkinTwoPage() { return profile.skinTwoPage; }
	public void setSkinTwoPage(String s) { profile.skinTwoPage = s; }

	////////////////////////////////////////////////////////////////////////////////////////////
	// look of the dialogs

	// the dialogs and the activity are dark: dark, or system while the system is in night mode
	public boolean isDarkTheme() {
		// Only the night bits of uiMode are read, from the configuration current at the call. With
		// system, the answer therefore follows the device's night mode at that moment.
		return intopt.useTheme2 == THEME_TYPE.dark || (intopt.useTheme2 == THEME_TYPE.system &&
				(mainApp.globalRes.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
	}

	// a rounded shape in the menu colour, with a thin border when withBorder
	public GradientDrawable getRadiusDrawable(boolean withBorder) {
		// APIWrap.changeInterfaceColor reads the fill colour of this drawable to colour the system
		// status bar.
		GradientDrawable d = getRadiusDrawableForColorsDialog(isDarkTheme() ? 0xFF2B2B2B : 0xFFF4F4F4);
		if (withBorder)
			d.setStroke(Math.max(1, (int) mainApp.dpiMultiplier), 0xFF808080);
		return d;
	}

	public GradientDrawable getRadiusDrawableForColorsDialog(int color) {
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.RECTANGLE);
		// The radius is 8 scaled by mainApp.dpiMultiplier, so a multiplier of 2.0 gives 16 px.
		d.setCornerRadius(8 * mainApp.dpiMultiplier);
		d.setColor(color);
		return d;
	}

	// the names of the 7 favourites lists; withNone puts "none" first, withNumbers numbers them
	public String[] getFavorArray(boolean withNone, boolean withNumbers) {
		// Example: with 7 names and both flags set, the result has 8 entries. The first is the
		// none text, then "1. " plus the first name, through "7. " plus the last.
		String[] names = mainApp.globalRes.getStringArray(R.array.prefs_favor_names);
		int k = withNone ? 1 : 0;
		String[] res = new String[names.length + k];
		if (withNone)
			res[0] = mainApp.globalRes.getString(R.string.prefs_favor_none);
		for (int i = 0; i < names.length; i++)
			res[i + k] = withNumbers ? (i + 1) + ". " + names[i] : names[i];
		return res;
	}

	////////////////////////////////////////////////////////////////////////////////////////////

	private static boolean writeObject(File f, Object o) {
		// The streams close in reverse order, so the object stream is flushed first. Any exception
		// is printed and reported as false.
		try (OutputStream os = new FileOutputStream(f); ObjectOutputStream oos = new ObjectOutputStream(os)) {
			oos.writeObject(o);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// null when the file is missing or does not read back
	private static Object readObject(File f) {
		// Every exception, including a ClassNotFoundException or the InvalidClassException of a
		// changed class, ends in null.
		try (InputStream is = new FileInputStream(f); ObjectInputStream ois = new ObjectInputStream(is)) {
			return ois.readObject();
		} catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Serializable> T copy(T o) {
		try {
			// Makes a deep copy by serializing o to a byte array and reading it back, so the
			// result shares no objects with o. Any failure becomes a RuntimeException, so a member
			// that cannot be serialized stops the caller.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try (ObjectOutputStream oos = new ObjectOutputStream(bos)) {
				oos.writeObject(o);
			}
			return (T) new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray())).readObject();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
