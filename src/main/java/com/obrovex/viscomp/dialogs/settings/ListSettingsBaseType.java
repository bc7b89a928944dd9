/*
 * Holds the fixed description of one settings row: its label resource, the folder above it, the
 * option it edits and its numeric bounds. The constructor derives the row kind once from the
 * option's enum name. The dialog fills in the view and the enabled predicate later.
 */
package com.obrovex.viscomp.dialogs.settings;

import android.view.ViewGroup;

/**
 * One node of the settings tree: a folder (kind tDir) or a row bound to one OPTIONS_TYPE. The
 * row kind follows the type's prefix; books_ flags and list_ttsVolOverride are switches.
 */
public class ListSettingsBaseType {

	/**
	 * This is a callback rather than a flag, so a row's enabled state is computed from the current
	 * preferences instead of being fixed when the row is built.
	 */
	public interface isOptionsEnabled {
		boolean isEnabled();
	}

	public enum OPTIONS_SHORT {
		tDir, tBool, tInt, tFloat, tColor, tList, tFont, tSkin, tPath, tString, tAction, tActionList, tText
	}

	public final int title;
	public final OPTIONS_SHORT kind;
	public final ListSettingsBaseType parent;
	public final TBaseSettingDialog.OPTIONS_TYPE type;
	/**
	 * Only number rows use these. Folders and all other rows are built with zeros.
	 */
	public final int min, max, len;
	// null: always enabled
	public isOptionsEnabled enabled = null;
	// the row's view, bound once (isFirst) and refreshed after
	ViewGroup view = null;

	public ListSettingsBaseType(ListSettingsBaseType parent, int title, TBaseSettingDialog.OPTIONS_TYPE type, int min, int max, int len) {
		this.parent = parent;
		this.title = title;
		this.type = type;
		this.min = min;
		this.max = max;
		this.len = len;
		kind = kindOf(type);
	}

	/**
	 * The checks run in order and the first matching prefix wins. list_ttsVolOverride is caught by
	 * the first test before it can fall through to tList. Any name with none of these prefixes,
	 * including every list_ name, becomes tList.
	 */
	static OPTIONS_SHORT kindOf(TBaseSettingDialog.OPTIONS_TYPE type) {
		if (type == null)
			return OPTIONS_SHORT.tDir;
		String n = type.name();
		if (n.startsWith("bool_") || n.startsWith("books_") || type == TBaseSettingDialog.OPTIONS_TYPE.list_ttsVolOverride)
			return OPTIONS_SHORT.tBool;
		if (n.startsWith("profiles_")) return OPTIONS_SHORT.tActionList;
		if (n.startsWith("action_")) return OPTIONS_SHORT.tAction;
		if (n.startsWith("text_")) return OPTIONS_SHORT.tText;
		if (n.startsWith("color_")) return OPTIONS_SHORT.tColor;
		if (n.startsWith("skin_")) return OPTIONS_SHORT.tSkin;
		if (n.startsWith("fonts_")) return OPTIONS_SHORT.tFont;
		if (n.startsWith("path_")) return OPTIONS_SHORT.tPath;
		if (n.startsWith("int_")) return OPTIONS_SHORT.tInt;
		if (n.startsWith("float_")) return OPTIONS_SHORT.tFloat;
		if (n.startsWith("string_")) return OPTIONS_SHORT.tString;
		return OPTIONS_SHORT.tList;
	}
}
