/*
 * Keeps a flat list of every folder and option row, each linked to its parent, and shows one
 * folder's children or one word's search hits in a ListView through a second list the adapter
 * reads. Navigation state is just two fields, folder and search. Every screen change goes through
 * showFolder or find, and both end in refresh, which updates the back button and the list. Option
 * rows inflate their view once and keep it for the dialog's life, reloading it only once per data
 * change. Folder rows and search hits use a recyclable search-row layout.
 */
package com.obrovex.viscomp.dialogs.settings;

import static com.obrovex.viscomp.dialogs.settings.TBaseSettingDialog.OPTIONS_TYPE.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.obrovex.mainApp;
import com.obrovex.viscomp.dialogs.MenuButton;
import com.yuewen.alxp.R;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The settings dialog on the openfile layout: a tree of folders and rows, one row for every
 * OPTIONS_TYPE that TBaseSettingDialog handles. A folder row opens the folder, back goes up a
 * folder, and the search button lists the rows whose label has a word starting with the one typed.
 */
public class TSettingsDialog extends TBaseSettingDialog {

	/**
	 * Every folder and row, in the order buildTree adds them. That order is also the order in
	 * which rows appear inside a folder and in search results.
	 */
	private final ArrayList<ListSettingsBaseType> all = new ArrayList<>();
	/**
	 * The rows on screen right now: either the open folder's direct children or the search hits.
	 * ListView positions index straight into this list.
	 */
	private final ArrayList<ListSettingsBaseType> shown = new ArrayList<>();
	// the open folder (null: the root) and the word searched for (null: no search)
	private ListSettingsBaseType folder = null;
	/**
	 * Holds the trimmed, lower-cased word. While it is non-null, the back button stays enabled and
	 * every row, option rows included, is drawn with the search-row layout.
	 */
	private String search = null;
	/**
	 * Kept in a field because load hands it to several row loaders, and refresh calls
	 * notifyDataSetChanged on it.
	 */
	private SettingsAdapter adapter;
	/**
	 * The title line: the root name, a folder path or the search word, rewritten by showFolder and
	 * by find.
	 */
	private TextView headerText;
	/**
	 * Acts as the back control. refresh enables it only when there is a folder or a search to
	 * leave.
	 */
	private Button btnBack;

	/**
	 * The order of steps matters here. buildTree fills all before anything lists it.
	 * showFolder(null, null) runs last because it writes to headerText, btnBack, the adapter and
	 * mGrid, which are all assigned above it.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The views below are looked up in customView only after this call returns; the dialog it
		// returns is the one handed back at the end.
		Dialog dialog = initAll(R.layout.openfile);
		canClose = true;
		buildTree();

		((MenuButton) customView.findViewById(R.id.expandable_icon)).setText(R.string.font_icon_settings);
		// This is the dialog's header label. The search-row layout has its own label2, which is a
		// different view.
		headerText = customView.findViewById(R.id.label2);

		btnBack = customView.findViewById(R.id.buttonCancel);
		btnBack.setText(R.string.opt_icon_back);
		// A click goes up one level exactly as the back key does, so it leaves a search before it
		// leaves a folder.
		btnBack.setOnClickListener(v -> goUp());

		customView.findViewById(R.id.buttonSearch).setOnClickListener(v -> askSearch());

		// Only OK closes through the shared clickClose listener. The back button never closes the
		// dialog.
		customView.findViewById(R.id.buttonOk).setOnClickListener(clickClose);

		mGrid = customView.findViewById(R.id.listview1);
		// Lets focusable widgets inside option rows take focus and clicks, instead of the list
		// item as a whole taking them.
		mGrid.setItemsCanFocus(true);
		adapter = new SettingsAdapter();
		mGrid.setAdapter(adapter);

		// back leaves the search, then goes up a folder; at the root it closes the dialog
		dialog.setOnKeyListener((d, keyCode, event) -> {
			// Returning false, for any other key or for back at the root with no search open,
			// leaves the event to the dialog's own key handling.
			if (keyCode != KeyEvent.KEYCODE_BACK || (folder == null && search == null))
				return false;
			// Both the down and the up event are consumed, so the dialog never sees back while
			// there is a level to leave. Only the up event moves, so one press goes up exactly one
			// level.
			if (event.getAction() == KeyEvent.ACTION_UP)
				goUp();
			return true;
		});

		// Colors the button strip and the border once. The rows are colored separately as getView
		// binds them.
		setColorForViewGroup(customView.findViewById(R.id.settingsconfirm));
		setColorForViewGroup(customView.findViewById(R.id.borderlayout));

		// Opens at the root with nothing to select, so the list starts at its top row.
		showFolder(null, null);
		return dialog;
	}

	/** Lists the folder's own items, scrolled to sel when it is among them. */
	private void showFolder(ListSettingsBaseType dir, ListSettingsBaseType sel) {
		folder = dir;
		search = null;
		shown.clear();
		// The parent is compared by reference, so only direct children match. Passing null picks
		// the top-level folders, and the contents of a subfolder stay hidden until it is opened.
		for (ListSettingsBaseType r : all)
			if (r.parent == dir)
				shown.add(r);

		// The root has no row of its own, so its name comes from a separate string.
		headerText.setText(dir == null ? getString(R.string.opt_dir_root) : pathOf(dir));
		refresh(shown.indexOf(sel));
	}

	/**
	 * Walks the parent links up to the root, putting each title in front, so the deepest folder
	 * comes last. For ftext the loop starts with ftext's title, then prepends font's title and " /
	 * ", and stops when the parent is null.
	 */
	private String pathOf(ListSettingsBaseType dir) {
		String s = getString(dir.title);
		for (ListSettingsBaseType p = dir.parent; p != null; p = p.parent)
			s = getString(p.title) + " / " + s;
		return s;
	}

	/**
	 * The common tail of every view change. The back button's state is recomputed from folder and
	 * search, and the adapter is notified, which also bumps its change counter. The list then
	 * scrolls, with -1 clamped to 0, the top row.
	 */
	private void refresh(int sel) {
		btnBack.setEnabled(folder != null || search != null);
		setColorForView(btnBack);
		adapter.notifyDataSetChanged();
		mGrid.setSelection(Math.max(sel, 0));
	}

	/**
	 * Leaves one level. A search returns to the folder that was open when it began, with nothing
	 * selected. Otherwise the parent opens with the folder just left selected. At the root with no
	 * search it does nothing, which is why the key listener lets back through there.
	 */
	private void goUp() {
		if (search != null)
			showFolder(folder, null);
		else if (folder != null)
			showFolder(folder.parent, folder);
	}

	// a touched folder opens; a touched search result opens the folder that holds it
	private void open(ListSettingsBaseType r) {
		// Folders can appear as search hits, so a tDir row opens itself. Any option row opens its
		// parent folder scrolled to that row. Either way showFolder ends the search.
		if (r.kind == ListSettingsBaseType.OPTIONS_SHORT.tDir)
			showFolder(r, null);
		else
			showFolder(r.parent, r);
	}

	/**
	 * Shows a small dialog with a single-line field. OK passes its text to find, while Cancel only
	 * dismisses it and leaves the current list as it was. The dialog is kept in secondaryDialog, a
	 * field of the base class.
	 */
	private void askSearch() {
		final EditText e = new EditText(getActivity());
		e.setSingleLine();
		e.setHint(R.string.opt_search_hint);
		secondaryDialog = new AlertDialog.Builder(getActivity())
				.setView(e)
				.setPositiveButton(R.string.button_ok, (d, w) -> find(e.getText().toString()))
				.setNegativeButton(R.string.button_cancel, null)
				.create();
		secondaryDialog.show();
	}

	/**
	 * Matches a word prefix, not any substring. Each title is lower-cased with Locale.ROOT and
	 * split at runs of characters that are neither letters nor digits, and the row is listed if
	 * any piece starts with the search word. For example, a title "Line spacing (text)" splits
	 * into line, spacing and text, so "spa" finds it but "acing" does not.
	 */
	void find(String word) {
		String w = word.trim().toLowerCase(Locale.ROOT);
		// A blank word changes nothing: the list, folder and search stay as they were.
		if (w.isEmpty())
			return;
		// folder is left untouched, so leaving the search returns to the folder that was open
		// before it.
		search = w;
		shown.clear();
		for (ListSettingsBaseType r : all) {
			// A title that starts with punctuation yields an empty first piece, which never
			// matches because w is non-empty. Folder titles are searched as well as option titles.
			for (String s : getString(r.title).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
				if (s.startsWith(w)) {
					shown.add(r);
					// Stops at the first matching piece, so a row is added only once even when
					// several of its words match.
					break;
				}
			}
		}
		// The header shows the word as it was typed, trimmed but not lower-cased.
		headerText.setText(getString(R.string.opt_search_title) + ": " + word.trim());
		// A search always starts at the top row. When nothing matches, the list is simply empty.
		refresh(0);
	}

	/**
	 * Reads shown directly. Ids are plain positions, so they change whenever shown is refilled.
	 */
	private class SettingsAdapter extends BaseAdapter {
		/**
		 * Counts data changes. Each option row's view keeps, in its tag, the count at which it was
		 * last loaded, so getView can tell when a reload is due.
		 */
		private int changes = 0;

		@Override
		public void notifyDataSetChanged() {
			// Incremented before the base notification, so any redraw it triggers compares views
			// against the new count.
			changes++;
			super.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return shown.size();
		}

		@Override
		public Object getItem(int position) {
			return shown.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// Option rows keep the view they were bound to, so the list must never recycle them.
		@Override
		public int getItemViewType(int position) {
			// Type 0 is the recyclable search-row layout. Folders always use it, and so does every
			// row during a search. Other option rows get IGNORE_ITEM_VIEW_TYPE and keep their own
			// view. Only one recycled type exists, so BaseAdapter's default single view type count
			// is enough.
			return search != null || shown.get(position).kind == ListSettingsBaseType.OPTIONS_SHORT.tDir ? 0 : IGNORE_ITEM_VIEW_TYPE;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ListSettingsBaseType r = shown.get(position);
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			ViewGroup v;
			// The type is recomputed here, so a row switches layouts as soon as a search starts or
			// ends.
			if (getItemViewType(position) == 0) {
				// The list recycles views only within type 0, so a non-null convertView is always
				// a search-row layout.
				v = convertView != null ? (ViewGroup) convertView : (ViewGroup) inflater.inflate(R.layout.settings_row_search, parent, false);
				// Passes true only for a freshly inflated view, and false for a recycled view that
				// was already bound to another row.
				loadSearchResult(convertView == null, v, r);
				// label2 inside the row shows only during a search. A plain folder listing hides
				// it.
				v.findViewById(R.id.label2).setVisibility(search != null ? View.VISIBLE : View.GONE);
				// The listener is set on every bind, because a recycled view may now stand for a
				// different row.
				v.setOnClickListener(x -> open(r));
				setSettingsColorForViewGroup(v, false);
				return v;
			}
			// An option row inflates its layout on first use and stores it in the row itself. The
			// same view object then comes back on every later bind for the dialog's life, across
			// folder changes too.
			boolean first = r.view == null;
			if (first)
				r.view = (ViewGroup) inflater.inflate(layoutOf(r.kind), parent, false);
			v = r.view;
			// Bound once, then refreshed once after each change of the data, not on every
			// measure pass: a refresh puts back the stored value over a pick not yet reported.
			if (first || !Integer.valueOf(changes).equals(v.getTag())) {
				// load reads the row's own view field, set just above, rather than taking v.
				load(first, r);
				v.setTag(changes);
				// Colors are reapplied only together with a reload, not on every bind.
				setSettingsColorForViewGroup(v, false);
			}
			return v;
		}
	}

	/**
	 * Maps a row kind to its layout. Int and float share the number layout. tList, tFont, tSkin
	 * and tPath all fall to the list layout, as would tDir, but folders never get here because
	 * getView gives them type 0.
	 */
	private static int layoutOf(ListSettingsBaseType.OPTIONS_SHORT kind) {
		switch (kind) {
			case tBool: return R.layout.settings_row_bool;
			case tInt:
			case tFloat: return R.layout.settings_row_number;
			case tColor: return R.layout.settings_row_color;
			case tString: return R.layout.settings_row_string;
			case tAction: return R.layout.settings_row_action;
			case tActionList: return R.layout.settings_row_actionlist;
			case tText: return R.layout.settings_row_text;
			default: return R.layout.settings_row_list;
		}
	}

	/**
	 * Calls the base-class loader for the row's kind, with first true only on the view's first
	 * bind. Only number rows pass min, max and len. Bool, color, list and path rows get the
	 * enabled predicate. Bool, color, list, skin, action and action-list rows get the adapter.
	 */
	private void load(boolean first, ListSettingsBaseType r) {
		ViewGroup v = r.view;
		switch (r.kind) {
			case tBool: loadBoolean(first, v, r.title, r.type, r.enabled, adapter); break;
			case tInt: loadInteger(first, v, r.title, r.type, r.min, r.max, r.len); break;
			case tFloat: loadFloat(first, v, r.title, r.type, r.min, r.max, r.len); break;
			case tColor: loadColor(first, v, r.title, r.type, r.enabled, adapter); break;
			case tList: loadSpinnerForList(first, v, r.title, r.type, r.enabled, adapter); break;
			case tFont: loadSpinnerForFont(first, v, r.title, r.type); break;
			case tSkin: loadSpinnerForSkin(first, v, r.title, r.type, adapter); break;
			case tPath: loadSpinnerForPath(first, v, r.title, r.type, r.enabled); break;
			case tString:
				// the passwords start hidden; five quick taps on the label show them
				if (first && (r.type == string_sync_webdavpass || r.type == string_sync_sftppass || r.type == string_sync_ftppass))
					((EditText) v.findViewById(R.id.value1)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				loadString(first, v, r.title, r.type);
				break;
			case tAction: loadAction(first, v, r.title, r.type, adapter); break;
			case tActionList: loadActionList(first, v, r.title, r.type, adapter); break;
			// Text rows pass only the option, with no title.
			case tText: loadText(first, v, r.type); break;
			// tDir lands here and does nothing, since folders have no stored value.
			default: break;
		}
	}

	/**
	 * Adds a folder. The null type makes kindOf return tDir, and the bounds are zero.
	 */
	private ListSettingsBaseType d(ListSettingsBaseType parent, int title) {
		return o(parent, title, null, 0, 0, 0);
	}

	/**
	 * Adds a non-number row with bounds 0, 0, 0.
	 */
	private ListSettingsBaseType o(ListSettingsBaseType parent, int title, OPTIONS_TYPE type) {
		return o(parent, title, type, 0, 0, 0);
	}

	/**
	 * The only place rows enter all, so the order of calls in buildTree is the order rows are
	 * listed. Returns the new row so callers can keep it as a parent or set its enabled predicate.
	 */
	private ListSettingsBaseType o(ListSettingsBaseType parent, int title, OPTIONS_TYPE type, int min, int max, int len) {
		ListSettingsBaseType r = new ListSettingsBaseType(parent, title, type, min, max, len);
		all.add(r);
		return r;
	}

	// The row table: folder, label, option and, for numbers, min, max and the digits allowed.
	private void buildTree() {
		// Cleared first, so a second onCreateDialog on the same instance starts from an empty
		// table instead of doubling every row.
		all.clear();
		// Every folder is created before any option. So inside a folder its subfolders are listed
		// ahead of its options, and the root lists only folders, in creation order.
		ListSettingsBaseType prof = d(null, R.string.opt_dir_prof);
		ListSettingsBaseType font = d(null, R.string.opt_dir_font);
		// Passing a parent nests the folder. The font folder holds six subfolders, and they come
		// before the font options added further down.
		ListSettingsBaseType ftext = d(font, R.string.opt_dir_ftext);
		ListSettingsBaseType fmono = d(font, R.string.opt_dir_fmono);
		ListSettingsBaseType ftitle = d(font, R.string.opt_dir_ftitle);
		ListSettingsBaseType fflet = d(font, R.string.opt_dir_fflet);
		ListSettingsBaseType fc1 = d(font, R.string.opt_dir_fc1);
		ListSettingsBaseType fc2 = d(font, R.string.opt_dir_fc2);
		ListSettingsBaseType page = d(null, R.string.opt_dir_page);
		ListSettingsBaseType status = d(null, R.string.opt_dir_status);
		ListSettingsBaseType color = d(null, R.string.opt_dir_color);
		ListSettingsBaseType style = d(null, R.string.opt_dir_style);
		ListSettingsBaseType books = d(null, R.string.opt_dir_books);
		// The books folder gets five subfolders, listed before the six books rows added directly
		// to it.
		ListSettingsBaseType bfb2 = d(books, R.string.opt_dir_bfb2);
		ListSettingsBaseType bepub = d(books, R.string.opt_dir_bepub);
		ListSettingsBaseType bhtml = d(books, R.string.opt_dir_bhtml);
		ListSettingsBaseType bchm = d(books, R.string.opt_dir_bchm);
		ListSettingsBaseType boffice = d(books, R.string.opt_dir_boffice);
		ListSettingsBaseType ctrl = d(null, R.string.opt_dir_ctrl);
		// The ctrl folder gets four subfolders, listed before its own seven rows.
		ListSettingsBaseType taps = d(ctrl, R.string.opt_dir_taps);
		ListSettingsBaseType swipes = d(ctrl, R.string.opt_dir_swipes);
		ListSettingsBaseType keys = d(ctrl, R.string.opt_dir_keys);
		ListSettingsBaseType quick = d(ctrl, R.string.opt_dir_quick);
		ListSettingsBaseType tts = d(null, R.string.opt_dir_tts);
		ListSettingsBaseType lib = d(null, R.string.opt_dir_lib);
		ListSettingsBaseType sync = d(null, R.string.opt_dir_sync);
		ListSettingsBaseType iface = d(null, R.string.opt_dir_iface);
		ListSettingsBaseType screen = d(null, R.string.opt_dir_screen);
		ListSettingsBaseType marks = d(null, R.string.opt_dir_marks);
		ListSettingsBaseType serv = d(null, R.string.opt_dir_serv);
		ListSettingsBaseType about = d(null, R.string.opt_dir_about);
		// The style subfolders are created after the other top-level folders but still before any
		// option, so the root order is unchanged.
		ListSettingsBaseType stitle = d(style, R.string.opt_dir_stitle);
		ListSettingsBaseType ssubtitle = d(style, R.string.opt_dir_ssubtitle);
		ListSettingsBaseType sannotation = d(style, R.string.opt_dir_sannotation);
		ListSettingsBaseType sepigraph = d(style, R.string.opt_dir_sepigraph);
		ListSettingsBaseType scite = d(style, R.string.opt_dir_scite);
		ListSettingsBaseType sauthor = d(style, R.string.opt_dir_sauthor);
		ListSettingsBaseType ssequence = d(style, R.string.opt_dir_ssequence);
		ListSettingsBaseType spoem = d(style, R.string.opt_dir_spoem);
		ListSettingsBaseType scode = d(style, R.string.opt_dir_scode);
		ListSettingsBaseType sflet = d(style, R.string.opt_dir_sflet);
		ListSettingsBaseType snotes = d(style, R.string.opt_dir_snotes);
		ListSettingsBaseType stext = d(style, R.string.opt_dir_stext);
		// Reads mainApp.pref.bookCSS.enableFB2CSS each time it is called, not once here. One
		// instance is shared by every row given it below.
		ListSettingsBaseType.isOptionsEnabled fb2css = () -> mainApp.pref.bookCSS.enableFB2CSS;
		// profiles_ names make tActionList rows, which use the action-list layout and
		// loadActionList.
		o(prof, R.string.opt_profiles_save, profiles_save);
		o(prof, R.string.opt_profiles_load, profiles_load);
		o(prof, R.string.opt_profiles_clear, profiles_clear);
		// bool_ names make tBool rows with the bool layout.
		o(prof, R.string.opt_bool_profile_autosave, bool_profile_autosave);
		o(prof, R.string.opt_bool_font_union, bool_font_union);
		o(prof, R.string.opt_bool_margin_union, bool_margin_union);
		o(prof, R.string.opt_bool_backlight_union, bool_backlight_union);
		// Number rows pass min, max and len. Text size, the only float row, takes 6 to 96 with up
		// to 5 digits allowed.
		o(font, R.string.opt_float_textsize, float_textsize, 6, 96, 5);
		o(font, R.string.opt_int_font_notessize, int_font_notessize, 30, 200, 3);
		o(font, R.string.opt_int_font_paragraphspace, int_font_paragraphspace, 0, 200, 3);
		o(font, R.string.opt_int_empty_line, int_empty_line, 0, 300, 3);
		o(font, R.string.opt_bool_font_cleartype, bool_font_cleartype);
		o(font, R.string.opt_bool_font_noto, bool_font_noto);
		o(font, R.string.opt_bool_font_system, bool_font_system);
		// fonts_ names make tFont rows, which use the list layout and loadSpinnerForFont.
		o(ftext, R.string.opt_fonts_text, fonts_text);
		o(ftext, R.string.opt_bool_font_bold_text, bool_font_bold_text);
		o(ftext, R.string.opt_bool_font_italic_text, bool_font_italic_text);
		o(ftext, R.string.opt_int_font_charwidth, int_font_charwidth, 50, 200, 3);
		o(ftext, R.string.opt_int_font_charweight, int_font_charweight, 100, 900, 3);
		// Bounds may be negative: letter spacing runs from -50 to 100 with 3 digits.
		o(ftext, R.string.opt_int_font_letterspace, int_font_letterspace, -50, 100, 3);
		o(ftext, R.string.opt_int_font_linespace_text, int_font_linespace_text, 50, 300, 3);
		// list_ names have no prefix test of their own, so they fall to tList.
		o(ftext, R.string.opt_list_font_spacewidthtext, list_font_spacewidthtext);
		o(fmono, R.string.opt_fonts_mono, fonts_mono);
		o(fmono, R.string.opt_int_font_monosize, int_font_monosize, 50, 300, 3);
		o(fmono, R.string.opt_bool_font_bold_mono, bool_font_bold_mono);
		o(fmono, R.string.opt_bool_font_italic_mono, bool_font_italic_mono);
		o(fmono, R.string.opt_int_font_monocharwidth, int_font_monocharwidth, 50, 200, 3);
		o(fmono, R.string.opt_int_font_monocharweight, int_font_monocharweight, 100, 900, 3);
		o(fmono, R.string.opt_int_font_monoletterspace, int_font_monoletterspace, -50, 100, 3);
		o(fmono, R.string.opt_int_font_linespace_mono, int_font_linespace_mono, 50, 300, 3);
		o(fmono, R.string.opt_list_font_monospacewidth, list_font_monospacewidth);
		o(ftitle, R.string.opt_fonts_title, fonts_title);
		o(ftitle, R.string.opt_int_font_titlesize, int_font_titlesize, 50, 300, 3);
		o(ftitle, R.string.opt_bool_font_bold_title, bool_font_bold_title);
		o(ftitle, R.string.opt_bool_font_italic_title, bool_font_italic_title);
		o(ftitle, R.string.opt_int_font_titlecharwidth, int_font_titlecharwidth, 50, 200, 3);
		o(ftitle, R.string.opt_int_font_titlecharweight, int_font_titlecharweight, 100, 900, 3);
		o(ftitle, R.string.opt_int_font_titleletterspace, int_font_titleletterspace, -50, 100, 3);
		o(ftitle, R.string.opt_int_font_linespace_title, int_font_linespace_title, 50, 300, 3);
		o(ftitle, R.string.opt_list_font_titlespacewidth, list_font_titlespacewidth);
		o(fflet, R.string.opt_fonts_flet, fonts_flet);
		// This list_ row sits among the fflet font rows but is an ordinary tList row.
		o(fflet, R.string.opt_list_page_firstletter, list_page_firstletter);
		o(fflet, R.string.opt_int_font_fletsize, int_font_fletsize, 100, 500, 3);
		// One of the few ranges centred on zero, from -50 to 50.
		o(fflet, R.string.opt_int_font_fletshift, int_font_fletshift, -50, 50, 3);
		o(fflet, R.string.opt_bool_font_bold_flet, bool_font_bold_flet);
		o(fflet, R.string.opt_bool_font_italic_flet, bool_font_italic_flet);
		o(fflet, R.string.opt_int_font_fletcharwidth, int_font_fletcharwidth, 50, 200, 3);
		o(fflet, R.string.opt_int_font_fletcharweight, int_font_fletcharweight, 100, 900, 3);
		o(fflet, R.string.opt_int_font_fletletterspace, int_font_fletletterspace, -50, 100, 3);
		o(fflet, R.string.opt_list_font_fletspacewidth, list_font_fletspacewidth);
		o(fc1, R.string.opt_fonts_custom1, fonts_custom1);
		o(fc1, R.string.opt_int_font_custom1size, int_font_custom1size, 50, 300, 3);
		o(fc1, R.string.opt_bool_font_bold_custom1, bool_font_bold_custom1);
		o(fc1, R.string.opt_bool_font_italic_custom1, bool_font_italic_custom1);
		o(fc1, R.string.opt_int_font_custom1charwidth, int_font_custom1charwidth, 50, 200, 3);
		o(fc1, R.string.opt_int_font_custom1charweight, int_font_custom1charweight, 100, 900, 3);
		o(fc1, R.string.opt_int_font_custom1letterspace, int_font_custom1letterspace, -50, 100, 3);
		o(fc1, R.string.opt_int_font_linespace_custom1, int_font_linespace_custom1, 50, 300, 3);
		o(fc1, R.string.opt_list_font_custom1spacewidth, list_font_custom1spacewidth);
		o(fc2, R.string.opt_fonts_custom2, fonts_custom2);
		o(fc2, R.string.opt_int_font_custom2size, int_font_custom2size, 50, 300, 3);
		o(fc2, R.string.opt_bool_font_bold_custom2, bool_font_bold_custom2);
		o(fc2, R.string.opt_bool_font_italic_custom2, bool_font_italic_custom2);
		o(fc2, R.string.opt_int_font_custom2charwidth, int_font_custom2charwidth, 50, 200, 3);
		o(fc2, R.string.opt_int_font_custom2charweight, int_font_custom2charweight, 100, 900, 3);
		o(fc2, R.string.opt_int_font_custom2letterspace, int_font_custom2letterspace, -50, 100, 3);
		o(fc2, R.string.opt_int_font_linespace_custom2, int_font_linespace_custom2, 50, 300, 3);
		o(fc2, R.string.opt_list_font_custom2spacewidth, list_font_custom2spacewidth);
		o(page, R.string.opt_int_page_top, int_page_top, 0, 200, 3);
		o(page, R.string.opt_int_page_bottom, int_page_bottom, 0, 200, 3);
		o(page, R.string.opt_int_page_left, int_page_left, 0, 200, 3);
		o(page, R.string.opt_int_page_right, int_page_right, 0, 200, 3);
		o(page, R.string.opt_bool_margins_percent, bool_margins_percent);
		o(page, R.string.opt_list_page_pagecount, list_page_pagecount);
		o(page, R.string.opt_list_page_pagesize, list_page_pagesize);
		o(page, R.string.opt_bool_pagesizereal, bool_pagesizereal);
		o(page, R.string.opt_list_page_notesonpage, list_page_notesonpage);
		o(page, R.string.opt_bool_page_jusify, bool_page_jusify);
		o(page, R.string.opt_bool_page_valign, bool_page_valign);
		o(page, R.string.opt_bool_page_sectionnewpage, bool_page_sectionnewpage);
		o(page, R.string.opt_bool_page_keeponeitem, bool_page_keeponeitem);
		o(page, R.string.opt_bool_page_handingpunctuation, bool_page_handingpunctuation);
		o(page, R.string.opt_list_common_hyphen, list_common_hyphen);
		o(page, R.string.opt_list_page_limithyphens, list_page_limithyphens);
		o(page, R.string.opt_list_page_imagescale, list_page_imagescale);
		o(page, R.string.opt_bool_page_separator, bool_page_separator);
		o(status, R.string.opt_list_page_useheader, list_page_useheader);
		o(status, R.string.opt_list_page_usestatus, list_page_usestatus);
		o(status, R.string.opt_list_page_useprogress, list_page_useprogress);
		o(status, R.string.opt_list_page_progresswidth, list_page_progresswidth);
		o(status, R.string.opt_list_page_statusinfo, list_page_statusinfo);
		o(status, R.string.opt_list_page_headerinfo, list_page_headerinfo);
		o(status, R.string.opt_list_page_statustap, list_page_statustap);
		o(status, R.string.opt_list_page_headertap, list_page_headertap);
		o(status, R.string.opt_fonts_status, fonts_status);
		// Status size runs from 6 to 40 with 2 digits, enough for the two-digit maximum.
		o(status, R.string.opt_int_pages_statussize, int_pages_statussize, 6, 40, 2);
		o(status, R.string.opt_int_status_top, int_status_top, 0, 100, 3);
		o(status, R.string.opt_int_status_bottom, int_status_bottom, 0, 100, 3);
		o(status, R.string.opt_int_status_charwidth, int_status_charwidth, 50, 200, 3);
		o(status, R.string.opt_bool_status_bold, bool_status_bold);
		o(status, R.string.opt_bool_page_reversestatus, bool_page_reversestatus);
		o(status, R.string.opt_bool_page_progressinstatus, bool_page_progressinstatus);
		o(status, R.string.opt_bool_page_contentprogress, bool_page_contentprogress);
		o(status, R.string.opt_bool_page_batteryprogress, bool_page_batteryprogress);
		o(status, R.string.opt_bool_page_percentprogress, bool_page_percentprogress);
		o(status, R.string.opt_bool_page_filledprogress, bool_page_filledprogress);
		o(status, R.string.opt_bool_status_minimal_margis, bool_status_minimal_margis);
		o(status, R.string.opt_bool_status_longclick, bool_status_longclick);
		o(status, R.string.opt_bool_status_visible_pages, bool_status_visible_pages);
		o(status, R.string.opt_bool_status_visible_percent, bool_status_visible_percent);
		o(status, R.string.opt_bool_status_visible_info, bool_status_visible_info);
		o(status, R.string.opt_bool_status_visible_battery, bool_status_visible_battery);
		o(status, R.string.opt_bool_status_visible_time, bool_status_visible_time);
		o(status, R.string.opt_bool_page_header_underline, bool_page_header_underline);
		o(status, R.string.opt_bool_page_header_center, bool_page_header_center);
		o(status, R.string.opt_bool_page_clockundertext, bool_page_clockundertext);
		o(status, R.string.opt_list_clockcolor, list_clockcolor);
		// color_ names make tColor rows, which use the color layout and loadColor.
		o(color, R.string.opt_color_text, color_text);
		o(color, R.string.opt_color_back, color_back);
		o(color, R.string.opt_color_link, color_link);
		o(color, R.string.opt_color_title, color_title);
		o(color, R.string.opt_color_bold, color_bold);
		o(color, R.string.opt_color_italic, color_italic);
		o(color, R.string.opt_color_bolditalic, color_bolditalic);
		o(color, R.string.opt_color_code, color_code);
		o(color, R.string.opt_color_flet, color_flet);
		o(color, R.string.opt_color_select, color_select);
		o(color, R.string.opt_color_find, color_find);
		o(color, R.string.opt_color_status, color_status);
		o(color, R.string.opt_bool_color_usestatusback, bool_color_usestatusback);
		// The only color row with a predicate. It is enabled while
		// mainApp.pref.getUseStatusBackColor() returns a non-zero value, read at each check.
		o(color, R.string.opt_color_statusback, color_statusback).enabled = () -> mainApp.pref.getUseStatusBackColor() != 0;
		o(color, R.string.opt_list_color_statusbackuse, list_color_statusbackuse);
		o(color, R.string.opt_color_line, color_line);
		o(color, R.string.opt_bool_style_boldcolor, bool_style_boldcolor);
		o(color, R.string.opt_bool_style_italiccolor, bool_style_italiccolor);
		o(color, R.string.opt_bool_style_italicboldcolor, bool_style_italicboldcolor);
		o(color, R.string.opt_bool_style_codecolor, bool_style_codecolor);
		o(color, R.string.opt_bool_text_highlightbold, bool_text_highlightbold);
		o(color, R.string.opt_bool_text_highlightitalic, bool_text_highlightitalic);
		o(color, R.string.opt_bool_text_highlightbolditalic, bool_text_highlightbolditalic);
		o(color, R.string.opt_bool_text_highlightcode, bool_text_highlightcode);
		// skin_ names make tSkin rows, which use the list layout and loadSpinnerForSkin together
		// with the adapter.
		o(color, R.string.opt_skin_one, skin_one);
		o(color, R.string.opt_skin_two, skin_two);
		o(color, R.string.opt_list_page_skinscale, list_page_skinscale);
		o(color, R.string.opt_bool_color_texturemodeX, bool_color_texturemodeX);
		o(color, R.string.opt_bool_color_texturemodeY, bool_color_texturemodeY);
		o(color, R.string.opt_bool_color_fullskin, bool_color_fullskin);
		o(books, R.string.opt_list_books_dialogprepare, list_books_dialogprepare);
		o(books, R.string.opt_list_books_codepage, list_books_codepage);
		// kindOf treats books_ names as switches, so these rows use the bool layout even though
		// they do not start with bool_.
		o(books, R.string.opt_books_usesofthyphen, books_usesofthyphen);
		o(books, R.string.opt_books_notesup, books_notesup);
		o(books, R.string.opt_books_inverse_styles, books_inverse_styles);
		o(books, R.string.opt_books_nullable_textident, books_nullable_textident);
		o(bfb2, R.string.opt_books_fb2_subtitle, books_fb2_subtitle);
		o(bfb2, R.string.opt_books_fb2_allseries, books_fb2_allseries);
		o(bfb2, R.string.opt_books_fb2_css_enable, books_fb2_css_enable);
		o(bfb2, R.string.opt_books_fb2_table, books_fb2_table);
		// Only these five FB2 CSS rows get the fb2css predicate. The matching rows under epub,
		// html, chm and office have none, so they are always enabled.
		o(bfb2, R.string.opt_books_fb2_css_vmargin, books_fb2_css_vmargin).enabled = fb2css;
		o(bfb2, R.string.opt_books_fb2_css_hmargin, books_fb2_css_hmargin).enabled = fb2css;
		o(bfb2, R.string.opt_books_fb2_css_fontsize, books_fb2_css_fontsize).enabled = fb2css;
		o(bfb2, R.string.opt_books_fb2_css_indent, books_fb2_css_indent).enabled = fb2css;
		o(bfb2, R.string.opt_books_fb2_css_justify, books_fb2_css_justify).enabled = fb2css;
		o(bepub, R.string.opt_books_epub_disable_color, books_epub_disable_color);
		o(bepub, R.string.opt_books_epub_table, books_epub_table);
		o(bepub, R.string.opt_books_epub_css_vmargin, books_epub_css_vmargin);
		o(bepub, R.string.opt_books_epub_css_hmargin, books_epub_css_hmargin);
		o(bepub, R.string.opt_books_epub_css_fontsize, books_epub_css_fontsize);
		o(bepub, R.string.opt_books_epub_css_indent, books_epub_css_indent);
		o(bepub, R.string.opt_books_epub_css_justify, books_epub_css_justify);
		o(bhtml, R.string.opt_books_html_disable_color, books_html_disable_color);
		o(bhtml, R.string.opt_books_html_table, books_html_table);
		o(bhtml, R.string.opt_books_html_css_vmargin, books_html_css_vmargin);
		o(bhtml, R.string.opt_books_html_css_hmargin, books_html_css_hmargin);
		o(bhtml, R.string.opt_books_html_css_fontsize, books_html_css_fontsize);
		o(bhtml, R.string.opt_books_html_css_indent, books_html_css_indent);
		o(bhtml, R.string.opt_books_html_css_justify, books_html_css_justify);
		o(bchm, R.string.opt_books_chm_disable_color, books_chm_disable_color);
		o(bchm, R.string.opt_books_chm_table, books_chm_table);
		o(bchm, R.string.opt_books_chm_css_vmargin, books_chm_css_vmargin);
		o(bchm, R.string.opt_books_chm_css_hmargin, books_chm_css_hmargin);
		o(bchm, R.string.opt_books_chm_css_fontsize, books_chm_css_fontsize);
		o(bchm, R.string.opt_books_chm_css_indent, books_chm_css_indent);
		o(bchm, R.string.opt_books_chm_css_justify, books_chm_css_justify);
		o(boffice, R.string.opt_books_office_table, books_office_table);
		o(boffice, R.string.opt_books_office_css_vmargin, books_office_css_vmargin);
		o(boffice, R.string.opt_books_office_css_hmargin, books_office_css_hmargin);
		o(boffice, R.string.opt_books_office_css_fontsize, books_office_css_fontsize);
		o(boffice, R.string.opt_books_office_css_indent, books_office_css_indent);
		o(boffice, R.string.opt_books_office_css_justify, books_office_css_justify);
		// These rows are added straight to ctrl, after its subfolders in the listing.
		o(ctrl, R.string.opt_list_opendialogs_taps, list_opendialogs_taps);
		o(ctrl, R.string.opt_list_control_usedoubletap, list_control_usedoubletap);
		o(ctrl, R.string.opt_list_controls_longtapmode, list_controls_longtapmode);
		o(ctrl, R.string.opt_bool_controls_horizontalswipe, bool_controls_horizontalswipe);
		o(ctrl, R.string.opt_list_controls_verticalswipe, list_controls_verticalswipe);
		o(ctrl, R.string.opt_bool_control_pinchfontsize, bool_control_pinchfontsize);
		o(ctrl, R.string.opt_bool_control_longtapforlink, bool_control_longtapforlink);
		o(taps, R.string.opt_list_shorttap1, list_shorttap1);
		o(taps, R.string.opt_list_shorttap2, list_shorttap2);
		o(taps, R.string.opt_list_shorttap3, list_shorttap3);
		o(taps, R.string.opt_list_shorttap4, list_shorttap4);
		o(taps, R.string.opt_list_shorttap5, list_shorttap5);
		o(taps, R.string.opt_list_shorttap6, list_shorttap6);
		o(taps, R.string.opt_list_shorttap7, list_shorttap7);
		o(taps, R.string.opt_list_shorttap8, list_shorttap8);
		o(taps, R.string.opt_list_shorttap9, list_shorttap9);
		o(taps, R.string.opt_list_longtap1, list_longtap1);
		o(taps, R.string.opt_list_longtap2, list_longtap2);
		o(taps, R.string.opt_list_longtap3, list_longtap3);
		o(taps, R.string.opt_list_longtap4, list_longtap4);
		o(taps, R.string.opt_list_longtap5, list_longtap5);
		o(taps, R.string.opt_list_longtap6, list_longtap6);
		o(taps, R.string.opt_list_longtap7, list_longtap7);
		o(taps, R.string.opt_list_longtap8, list_longtap8);
		o(taps, R.string.opt_list_longtap9, list_longtap9);
		o(swipes, R.string.opt_list_singleswipe1, list_singleswipe1);
		o(swipes, R.string.opt_list_singleswipe2, list_singleswipe2);
		o(swipes, R.string.opt_list_singleswipe3, list_singleswipe3);
		o(swipes, R.string.opt_list_singleswipe4, list_singleswipe4);
		o(swipes, R.string.opt_list_doubleswipe1, list_doubleswipe1);
		o(swipes, R.string.opt_list_doubleswipe2, list_doubleswipe2);
		o(swipes, R.string.opt_list_doubleswipe3, list_doubleswipe3);
		o(swipes, R.string.opt_list_doubleswipe4, list_doubleswipe4);
		o(swipes, R.string.opt_list_shortdoubletap, list_shortdoubletap);
		o(swipes, R.string.opt_list_longdoubletap, list_longdoubletap);
		o(swipes, R.string.opt_list_thirdtap, list_thirdtap);
		o(keys, R.string.opt_list_keyvolup, list_keyvolup);
		o(keys, R.string.opt_list_keyvoldown, list_keyvoldown);
		o(keys, R.string.opt_list_keyback, list_keyback);
		o(quick, R.string.opt_list_quickpanel1, list_quickpanel1);
		o(quick, R.string.opt_list_quickpanel2, list_quickpanel2);
		o(quick, R.string.opt_list_quickpanel3, list_quickpanel3);
		o(quick, R.string.opt_list_quickpanel4, list_quickpanel4);
		o(quick, R.string.opt_list_quickpanel5, list_quickpanel5);
		o(quick, R.string.opt_list_quickpanel6, list_quickpanel6);
		o(quick, R.string.opt_list_quickpanel7, list_quickpanel7);
		o(quick, R.string.opt_list_quickpanel8, list_quickpanel8);
		o(quick, R.string.opt_list_quickpanel9, list_quickpanel9);
		o(quick, R.string.opt_list_quickpanelA, list_quickpanelA);
		o(tts, R.string.opt_bool_ttssimplemenu, bool_ttssimplemenu);
		o(tts, R.string.opt_bool_ttskeepbacklight, bool_ttskeepbacklight);
		o(tts, R.string.opt_bool_ttssensor, bool_ttssensor);
		// action_ names make tAction rows with the action layout and loadAction.
		o(tts, R.string.opt_action_calibratesensor, action_calibratesensor);
		o(tts, R.string.opt_bool_ttspinnedtimer, bool_ttspinnedtimer);
		o(tts, R.string.opt_bool_ttspauseinsteadstop, bool_ttspauseinsteadstop);
		o(tts, R.string.opt_bool_ttsreadparagraph, bool_ttsreadparagraph);
		o(tts, R.string.opt_bool_ttsimage, bool_ttsimage);
		o(tts, R.string.opt_bool_ttsselecttext, bool_ttsselecttext);
		o(tts, R.string.opt_bool_ttsvolctrl, bool_ttsvolctrl);
		// Despite its list_ prefix, kindOf's first test catches this name, so the row is shown as
		// a switch.
		o(tts, R.string.opt_list_ttsVolOverride, list_ttsVolOverride);
		o(tts, R.string.opt_list_ttstimer, list_ttstimer);
		o(tts, R.string.opt_list_ttsalarm, list_ttsalarm);
		o(tts, R.string.opt_list_ttspause, list_ttspause);
		o(tts, R.string.opt_list_ttsselectedtext, list_ttsselectedtext);
		o(tts, R.string.opt_list_ttsreadnotes, list_ttsreadnotes);
		o(tts, R.string.opt_list_ttsSwipeX, list_ttsSwipeX);
		o(tts, R.string.opt_list_ttsDoubleSwipeX, list_ttsDoubleSwipeX);
		o(tts, R.string.opt_list_ttsSwipeY, list_ttsSwipeY);
		o(tts, R.string.opt_list_ttsDoubleSwipeY, list_ttsDoubleSwipeY);
		o(tts, R.string.opt_list_ttsZoom, list_ttsZoom);
		o(lib, R.string.opt_list_library_paths, list_library_paths);
		// path_ names make tPath rows. Their enabled predicate is left null, so they are always
		// enabled.
		o(lib, R.string.opt_path_librarycustompath, path_librarycustompath);
		o(lib, R.string.opt_bool_library_nomedia, bool_library_nomedia);
		o(lib, R.string.opt_bool_library_usealiase, bool_library_usealiase);
		o(lib, R.string.opt_bool_library_cyrfirst, bool_library_cyrfirst);
		o(lib, R.string.opt_list_library_firstletter, list_library_firstletter);
		o(lib, R.string.opt_list_library_booklistpages, list_library_booklistpages);
		o(lib, R.string.opt_bool_usecover, bool_usecover);
		o(lib, R.string.opt_path_opds_downloadpath, path_opds_downloadpath);
		o(lib, R.string.opt_list_opds_down2favor, list_opds_down2favor);
		o(lib, R.string.opt_bool_top100, bool_top100);
		// string_ names make tString rows with the string layout and loadString.
		o(sync, R.string.opt_string_sync_name, string_sync_name);
		o(sync, R.string.opt_list_autosync_mode, list_autosync_mode);
		o(sync, R.string.opt_list_manualsync_mode, list_manualsync_mode);
		o(sync, R.string.opt_list_uploadbooksync_mode, list_uploadbooksync_mode);
		o(sync, R.string.opt_list_backupsync_mode, list_backupsync_mode);
		o(sync, R.string.opt_list_bookmarkssync_mode, list_bookmarkssync_mode);
		o(sync, R.string.opt_bool_autosync_silent, bool_autosync_silent);
		o(sync, R.string.opt_bool_https, bool_https);
		o(sync, R.string.opt_string_sync_webdavaddr, string_sync_webdavaddr);
		o(sync, R.string.opt_string_sync_webdavname, string_sync_webdavname);
		// One of the three string rows that load switches to password input on its first bind. The
		// address and name rows keep normal input.
		o(sync, R.string.opt_string_sync_webdavpass, string_sync_webdavpass);
		o(sync, R.string.opt_bool_sync_webdavhttp1, bool_sync_webdavhttp1);
		o(sync, R.string.opt_string_sync_ftpaddr, string_sync_ftpaddr);
		o(sync, R.string.opt_string_sync_ftpname, string_sync_ftpname);
		o(sync, R.string.opt_string_sync_ftppass, string_sync_ftppass);
		o(sync, R.string.opt_bool_sync_ftptls, bool_sync_ftptls);
		o(sync, R.string.opt_string_sync_sftpaddr, string_sync_sftpaddr);
		o(sync, R.string.opt_string_sync_sftpname, string_sync_sftpname);
		o(sync, R.string.opt_string_sync_sftppass, string_sync_sftppass);
		o(iface, R.string.opt_list_common_lang, list_common_lang);
		o(iface, R.string.opt_list_common_fontscale, list_common_fontscale);
		o(iface, R.string.opt_list_interfase_theme, list_interfase_theme);
		o(iface, R.string.opt_list_interfase_themebutton, list_interfase_themebutton);
		o(iface, R.string.opt_list_common_rotate, list_common_rotate);
		o(iface, R.string.opt_bool_common_rotateonyxsystem, bool_common_rotateonyxsystem);
		o(iface, R.string.opt_bool_common_systemstatusmenu, bool_common_systemstatusmenu);
		o(iface, R.string.opt_bool_interface_usenotch, bool_interface_usenotch);
		o(iface, R.string.opt_bool_interface_supportfold, bool_interface_supportfold);
		o(iface, R.string.opt_bool_interface_hastrouble, bool_interface_hastrouble);
		o(iface, R.string.opt_bool_common_fastscrolllist, bool_common_fastscrolllist);
		o(iface, R.string.opt_bool_common_listseparator, bool_common_listseparator);
		o(iface, R.string.opt_bool_common_listsmalltitles, bool_common_listsmalltitles);
		o(iface, R.string.opt_list_common_animationalways, list_common_animationalways);
		o(iface, R.string.opt_list_common_animationtype, list_common_animationtype);
		// Animation time runs from 0 to 3000 with 4 digits, the widest range in the table.
		o(iface, R.string.opt_int_common_animationtime, int_common_animationtime, 0, 3000, 4);
		o(iface, R.string.opt_list_common_autoscrolltype, list_common_autoscrolltype);
		o(iface, R.string.opt_list_common_dictionaryword, list_common_dictionaryword);
		o(iface, R.string.opt_list_common_dictionaryphrase, list_common_dictionaryphrase);
		o(screen, R.string.opt_list_interface_adapteink, list_interface_adapteink);
		o(screen, R.string.opt_list_common_refreshrate, list_common_refreshrate);
		o(screen, R.string.opt_bool_common_refreshobj, bool_common_refreshobj);
		o(screen, R.string.opt_bool_common_refreshdlg, bool_common_refreshdlg);
		o(screen, R.string.opt_bool_common_refreshres, bool_common_refreshres);
		o(screen, R.string.opt_bool_common_refreshdisable, bool_common_refreshdisable);
		o(screen, R.string.opt_bool_common_regal, bool_common_regal);
		o(screen, R.string.opt_bool_page_dithering, bool_page_dithering);
		o(screen, R.string.opt_list_page_gammavalue, list_page_gammavalue);
		o(screen, R.string.opt_list_page_gammamode, list_page_gammamode);
		o(screen, R.string.opt_list_usenightfilter, list_usenightfilter);
		o(screen, R.string.opt_bool_common_autobacklight, bool_common_autobacklight);
		o(screen, R.string.opt_bool_common_shadowbacklight, bool_common_shadowbacklight);
		o(screen, R.string.opt_list_common_keepbacklight, list_common_keepbacklight);
		o(screen, R.string.opt_list_common_hardwarebacklightmin, list_common_hardwarebacklightmin);
		o(screen, R.string.opt_bool_control_sidebacklightLeft, bool_control_sidebacklightLeft);
		o(screen, R.string.opt_bool_control_sidebacklightRight, bool_control_sidebacklightRight);
		o(screen, R.string.opt_list_control_sidebacklightLeft, list_control_sidebacklightLeft);
		o(screen, R.string.opt_list_control_sidebacklightRight, list_control_sidebacklightRight);
		o(screen, R.string.opt_list_control_sidebacklightLeftTemp, list_control_sidebacklightLeftTemp);
		o(screen, R.string.opt_list_control_sidebacklightRightTemp, list_control_sidebacklightRightTemp);
		o(screen, R.string.opt_bool_cover_as_screensaver, bool_cover_as_screensaver);
		o(marks, R.string.opt_list_common_bookmark_marker, list_common_bookmark_marker);
		o(marks, R.string.opt_list_common_bookmark_quickmarker, list_common_bookmark_quickmarker);
		o(marks, R.string.opt_bool_common_bookmark_confirmdelete, bool_common_bookmark_confirmdelete);
		o(marks, R.string.opt_bool_common_bookmark_usetext, bool_common_bookmark_usetext);
		o(marks, R.string.opt_list_common_cites_marker, list_common_cites_marker);
		o(marks, R.string.opt_list_common_cites_quickmarker, list_common_cites_quickmarker);
		o(marks, R.string.opt_list_common_cites_redline, list_common_cites_redline);
		o(marks, R.string.opt_list_common_cites_yellowline, list_common_cites_yellowline);
		o(marks, R.string.opt_list_common_cites_greenline, list_common_cites_greenline);
		// Every row in serv is a tAction row.
		o(serv, R.string.opt_action_backup, action_backup);
		o(serv, R.string.opt_action_restore, action_restore);
		o(serv, R.string.opt_action_cardchange, action_cardchange);
		o(serv, R.string.opt_action_resetdefault, action_resetdefault);
		o(serv, R.string.opt_action_rewriteallfiles, action_rewriteallfiles);
		o(serv, R.string.opt_action_calibratebutton, action_calibratebutton);
		o(serv, R.string.opt_action_sendlog, action_sendlog);
		o(serv, R.string.opt_action_checkversion, action_checkversion);
		// text_ names make tText rows, which use the text layout and loadText without a title.
		o(about, R.string.opt_text_about, text_about);
		o(about, R.string.opt_text_third, text_third);
		// Each of the first nine style subfolders gets the same fifteen list rows, from font to
		// color.
		o(stitle, R.string.opt_list_style_font_title, list_style_font_title);
		o(stitle, R.string.opt_list_style_size_title, list_style_size_title);
		o(stitle, R.string.opt_list_style_just_title, list_style_just_title);
		o(stitle, R.string.opt_list_style_justlast_title, list_style_justlast_title);
		o(stitle, R.string.opt_list_style_bold_title, list_style_bold_title);
		o(stitle, R.string.opt_list_style_italic_title, list_style_italic_title);
		o(stitle, R.string.opt_list_style_razr_title, list_style_razr_title);
		o(stitle, R.string.opt_list_style_shadow_title, list_style_shadow_title);
		o(stitle, R.string.opt_list_style_hyph_title, list_style_hyph_title);
		o(stitle, R.string.opt_list_style_top_title, list_style_top_title);
		o(stitle, R.string.opt_list_style_bottom_title, list_style_bottom_title);
		o(stitle, R.string.opt_list_style_left_title, list_style_left_title);
		o(stitle, R.string.opt_list_style_right_title, list_style_right_title);
		o(stitle, R.string.opt_list_style_indent_title, list_style_indent_title);
		o(stitle, R.string.opt_list_style_color_title, list_style_color_title);
		o(ssubtitle, R.string.opt_list_style_font_subtitle, list_style_font_subtitle);
		o(ssubtitle, R.string.opt_list_style_size_subtitle, list_style_size_subtitle);
		o(ssubtitle, R.string.opt_list_style_just_subtitle, list_style_just_subtitle);
		o(ssubtitle, R.string.opt_list_style_justlast_subtitle, list_style_justlast_subtitle);
		o(ssubtitle, R.string.opt_list_style_bold_subtitle, list_style_bold_subtitle);
		o(ssubtitle, R.string.opt_list_style_italic_subtitle, list_style_italic_subtitle);
		o(ssubtitle, R.string.opt_list_style_razr_subtitle, list_style_razr_subtitle);
		o(ssubtitle, R.string.opt_list_style_shadow_subtitle, list_style_shadow_subtitle);
		o(ssubtitle, R.string.opt_list_style_hyph_subtitle, list_style_hyph_subtitle);
		o(ssubtitle, R.string.opt_list_style_top_subtitle, list_style_top_subtitle);
		o(ssubtitle, R.string.opt_list_style_bottom_subtitle, list_style_bottom_subtitle);
		o(ssubtitle, R.string.opt_list_style_left_subtitle, list_style_left_subtitle);
		o(ssubtitle, R.string.opt_list_style_right_subtitle, list_style_right_subtitle);
		o(ssubtitle, R.string.opt_list_style_indent_subtitle, list_style_indent_subtitle);
		o(ssubtitle, R.string.opt_list_style_color_subtitle, list_style_color_subtitle);
		o(sannotation, R.string.opt_list_style_font_annotation, list_style_font_annotation);
		o(sannotation, R.string.opt_list_style_size_annotation, list_style_size_annotation);
		o(sannotation, R.string.opt_list_style_just_annotation, list_style_just_annotation);
		o(sannotation, R.string.opt_list_style_justlast_annotation, list_style_justlast_annotation);
		o(sannotation, R.string.opt_list_style_bold_annotation, list_style_bold_annotation);
		o(sannotation, R.string.opt_list_style_italic_annotation, list_style_italic_annotation);
		o(sannotation, R.string.opt_list_style_razr_annotation, list_style_razr_annotation);
		o(sannotation, R.string.opt_list_style_shadow_annotation, list_style_shadow_annotation);
		o(sannotation, R.string.opt_list_style_hyph_annotation, list_style_hyph_annotation);
		o(sannotation, R.string.opt_list_style_top_annotation, list_style_top_annotation);
		o(sannotation, R.string.opt_list_style_bottom_annotation, list_style_bottom_annotation);
		o(sannotation, R.string.opt_list_style_left_annotation, list_style_left_annotation);
		o(sannotation, R.string.opt_list_style_right_annotation, list_style_right_annotation);
		o(sannotation, R.string.opt_list_style_indent_annotation, list_style_indent_annotation);
		o(sannotation, R.string.opt_list_style_color_annotation, list_style_color_annotation);
		o(sepigraph, R.string.opt_list_style_font_epigraph, list_style_font_epigraph);
		o(sepigraph, R.string.opt_list_style_size_epigraph, list_style_size_epigraph);
		o(sepigraph, R.string.opt_list_style_just_epigraph, list_style_just_epigraph);
		o(sepigraph, R.string.opt_list_style_justlast_epigraph, list_style_justlast_epigraph);
		o(sepigraph, R.string.opt_list_style_bold_epigraph, list_style_bold_epigraph);
		o(sepigraph, R.string.opt_list_style_italic_epigraph, list_style_italic_epigraph);
		o(sepigraph, R.string.opt_list_style_razr_epigraph, list_style_razr_epigraph);
		o(sepigraph, R.string.opt_list_style_shadow_epigraph, list_style_shadow_epigraph);
		o(sepigraph, R.string.opt_list_style_hyph_epigraph, list_style_hyph_epigraph);
		o(sepigraph, R.string.opt_list_style_top_epigraph, list_style_top_epigraph);
		o(sepigraph, R.string.opt_list_style_bottom_epigraph, list_style_bottom_epigraph);
		o(sepigraph, R.string.opt_list_style_left_epigraph, list_style_left_epigraph);
		o(sepigraph, R.string.opt_list_style_right_epigraph, list_style_right_epigraph);
		o(sepigraph, R.string.opt_list_style_indent_epigraph, list_style_indent_epigraph);
		o(sepigraph, R.string.opt_list_style_color_epigraph, list_style_color_epigraph);
		o(scite, R.string.opt_list_style_font_cite, list_style_font_cite);
		o(scite, R.string.opt_list_style_size_cite, list_style_size_cite);
		o(scite, R.string.opt_list_style_just_cite, list_style_just_cite);
		o(scite, R.string.opt_list_style_justlast_cite, list_style_justlast_cite);
		o(scite, R.string.opt_list_style_bold_cite, list_style_bold_cite);
		o(scite, R.string.opt_list_style_italic_cite, list_style_italic_cite);
		o(scite, R.string.opt_list_style_razr_cite, list_style_razr_cite);
		o(scite, R.string.opt_list_style_shadow_cite, list_style_shadow_cite);
		o(scite, R.string.opt_list_style_hyph_cite, list_style_hyph_cite);
		o(scite, R.string.opt_list_style_top_cite, list_style_top_cite);
		o(scite, R.string.opt_list_style_bottom_cite, list_style_bottom_cite);
		o(scite, R.string.opt_list_style_left_cite, list_style_left_cite);
		o(scite, R.string.opt_list_style_right_cite, list_style_right_cite);
		o(scite, R.string.opt_list_style_indent_cite, list_style_indent_cite);
		o(scite, R.string.opt_list_style_color_cite, list_style_color_cite);
		o(sauthor, R.string.opt_list_style_font_author, list_style_font_author);
		o(sauthor, R.string.opt_list_style_size_author, list_style_size_author);
		o(sauthor, R.string.opt_list_style_just_author, list_style_just_author);
		o(sauthor, R.string.opt_list_style_justlast_author, list_style_justlast_author);
		o(sauthor, R.string.opt_list_style_bold_author, list_style_bold_author);
		o(sauthor, R.string.opt_list_style_italic_author, list_style_italic_author);
		o(sauthor, R.string.opt_list_style_razr_author, list_style_razr_author);
		o(sauthor, R.string.opt_list_style_shadow_author, list_style_shadow_author);
		o(sauthor, R.string.opt_list_style_hyph_author, list_style_hyph_author);
		o(sauthor, R.string.opt_list_style_top_author, list_style_top_author);
		o(sauthor, R.string.opt_list_style_bottom_author, list_style_bottom_author);
		o(sauthor, R.string.opt_list_style_left_author, list_style_left_author);
		o(sauthor, R.string.opt_list_style_right_author, list_style_right_author);
		o(sauthor, R.string.opt_list_style_indent_author, list_style_indent_author);
		o(sauthor, R.string.opt_list_style_color_author, list_style_color_author);
		o(ssequence, R.string.opt_list_style_font_sequence, list_style_font_sequence);
		o(ssequence, R.string.opt_list_style_size_sequence, list_style_size_sequence);
		o(ssequence, R.string.opt_list_style_just_sequence, list_style_just_sequence);
		o(ssequence, R.string.opt_list_style_justlast_sequence, list_style_justlast_sequence);
		o(ssequence, R.string.opt_list_style_bold_sequence, list_style_bold_sequence);
		o(ssequence, R.string.opt_list_style_italic_sequence, list_style_italic_sequence);
		o(ssequence, R.string.opt_list_style_razr_sequence, list_style_razr_sequence);
		o(ssequence, R.string.opt_list_style_shadow_sequence, list_style_shadow_sequence);
		o(ssequence, R.string.opt_list_style_hyph_sequence, list_style_hyph_sequence);
		o(ssequence, R.string.opt_list_style_top_sequence, list_style_top_sequence);
		o(ssequence, R.string.opt_list_style_bottom_sequence, list_style_bottom_sequence);
		o(ssequence, R.string.opt_list_style_left_sequence, list_style_left_sequence);
		o(ssequence, R.string.opt_list_style_right_sequence, list_style_right_sequence);
		o(ssequence, R.string.opt_list_style_indent_sequence, list_style_indent_sequence);
		o(ssequence, R.string.opt_list_style_color_sequence, list_style_color_sequence);
		o(spoem, R.string.opt_list_style_font_poem, list_style_font_poem);
		o(spoem, R.string.opt_list_style_size_poem, list_style_size_poem);
		o(spoem, R.string.opt_list_style_just_poem, list_style_just_poem);
		o(spoem, R.string.opt_list_style_justlast_poem, list_style_justlast_poem);
		o(spoem, R.string.opt_list_style_bold_poem, list_style_bold_poem);
		o(spoem, R.string.opt_list_style_italic_poem, list_style_italic_poem);
		o(spoem, R.string.opt_list_style_razr_poem, list_style_razr_poem);
		o(spoem, R.string.opt_list_style_shadow_poem, list_style_shadow_poem);
		o(spoem, R.string.opt_list_style_hyph_poem, list_style_hyph_poem);
		o(spoem, R.string.opt_list_style_top_poem, list_style_top_poem);
		o(spoem, R.string.opt_list_style_bottom_poem, list_style_bottom_poem);
		o(spoem, R.string.opt_list_style_left_poem, list_style_left_poem);
		o(spoem, R.string.opt_list_style_right_poem, list_style_right_poem);
		o(spoem, R.string.opt_list_style_indent_poem, list_style_indent_poem);
		o(spoem, R.string.opt_list_style_color_poem, list_style_color_poem);
		o(scode, R.string.opt_list_style_font_code, list_style_font_code);
		o(scode, R.string.opt_list_style_size_code, list_style_size_code);
		o(scode, R.string.opt_list_style_just_code, list_style_just_code);
		o(scode, R.string.opt_list_style_justlast_code, list_style_justlast_code);
		o(scode, R.string.opt_list_style_bold_code, list_style_bold_code);
		o(scode, R.string.opt_list_style_italic_code, list_style_italic_code);
		o(scode, R.string.opt_list_style_razr_code, list_style_razr_code);
		o(scode, R.string.opt_list_style_shadow_code, list_style_shadow_code);
		o(scode, R.string.opt_list_style_hyph_code, list_style_hyph_code);
		o(scode, R.string.opt_list_style_top_code, list_style_top_code);
		o(scode, R.string.opt_list_style_bottom_code, list_style_bottom_code);
		o(scode, R.string.opt_list_style_left_code, list_style_left_code);
		o(scode, R.string.opt_list_style_right_code, list_style_right_code);
		o(scode, R.string.opt_list_style_indent_code, list_style_indent_code);
		o(scode, R.string.opt_list_style_color_code, list_style_color_code);
		// The flet and notes style folders each get six rows, a shorter set than the folders
		// above.
		o(sflet, R.string.opt_list_style_font_flet, list_style_font_flet);
		o(sflet, R.string.opt_list_style_size_flet, list_style_size_flet);
		o(sflet, R.string.opt_list_style_bold_flet, list_style_bold_flet);
		o(sflet, R.string.opt_list_style_italic_flet, list_style_italic_flet);
		o(sflet, R.string.opt_list_style_shadow_flet, list_style_shadow_flet);
		o(sflet, R.string.opt_list_style_color_flet, list_style_color_flet);
		o(snotes, R.string.opt_list_style_font_notes, list_style_font_notes);
		o(snotes, R.string.opt_list_style_hyph_notes, list_style_hyph_notes);
		o(snotes, R.string.opt_list_style_left_notes, list_style_left_notes);
		o(snotes, R.string.opt_list_style_right_notes, list_style_right_notes);
		o(snotes, R.string.opt_list_style_indent_notes, list_style_indent_notes);
		o(snotes, R.string.opt_list_style_color_notes, list_style_color_notes);
		// The last row of the table, and the only entry the stext folder lists.
		o(stext, R.string.opt_list_style_indent_text, list_style_indent_text);
	}
}
