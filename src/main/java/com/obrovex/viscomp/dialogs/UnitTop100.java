/*
 * Shows a dialog listing a top-100 ranking and lets the user switch its kind and source or copy
 * one entry or the whole list. onCreateDialog wires the views and calls readTops, which starts a
 * request through mainApp.device.readTop100 and fills the list with one placeholder row.
 * setResult, when given the raw text, parses it on the main thread into arrTops and re-enables the
 * options button. Bits 0 and 1 of mainApp.pref.intopt.top100Authors pick the kind and the source,
 * and the menu checks, readTops and the header text all read them. visibleItem carries the scroll
 * position across instance-state saves.
 */
package com.obrovex.viscomp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obrovex.mainApp;
import com.obrovex.utils.APIWrap;
import com.obrovex.utils.finit;
import com.obrovex.viscomp.MyEllipsizingTextView;
import com.obrovex.viscomp.dialogs.popups.IPopupContextMenu;
import com.obrovex.viscomp.dialogs.popups.IPopupOptionsMenu;
import com.obrovex.viscomp.dialogs.popups.PopupDialogCollection;
import com.yuewen.alxp.R;

import java.util.ArrayList;

public class UnitTop100 extends TBaseDialog implements IPopupContextMenu, IPopupOptionsMenu {
    /**
     * Bundle key under which visibleItem is saved and restored.
     */
    private final static String SAVE_VIS_ITEM = "vis_item";

    /**
     * First visible row to scroll to once setResult fills the list; it is restored from saved
     * state and reset to 0 whenever the kind or source changes.
     */
    private int visibleItem = 0;

    public UnitTop100() {
        super();
    }

    /**
     * Holds a row's child views in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        public Button btnOptions;
        public ViewGroup layoutBack;
        public ViewGroup linearLayout;
        public TextView number;
        public TextView title;
    }

    private final static int CONTEXT_COPY_ONE_TOPS_ITEM = 0;

    @Override
    public boolean isContextMenuEnabledItem(Object obj, int myId) {
        // A single row is the wait or error message rather than a ranking entry, so copying is
        // offered only when there are at least two rows.
        return (myId == CONTEXT_COPY_ONE_TOPS_ITEM) && adapter.getCount() > 1;
    }

    @Override
    public void onContextMenuItemSelected(Object obj, int myId) {
        String str = (String) obj;
        if (myId == CONTEXT_COPY_ONE_TOPS_ITEM) {
            // Bullet characters are replaced by spaces before copying; a string that ends up empty
            // falls through to the error toast.
            str = str.replace("\u2022", " ");
            if (str.length() > 0) {
                if (mainApp.device.copyTextToClipboard(str)) {
                    mainApp.device.showToast(getThisDialog().getContext(), R.string.message_copy_one_ok);
                    return;
                }
            }
            mainApp.device.showToast(getThisDialog().getContext(), R.string.message_error_unknown);
        }
    }

    private final static int OPTIONS_MENU_GET_AUTHORS = 0;
    private final static int OPTIONS_MENU_GET_BOOKS = 1;
    private final static int OPTIONS_MENU_COPY_ALL_LIST = 2;
    private final static int OPTIONS_MENU_USE_OPENED = 3;
    private final static int OPTIONS_MENU_USE_MUSTHAVE = 4;

    /**
     * Bound to the main looper so setResult may be called from any thread and still touch the
     * views.
     */
    private final static Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean isOptionsHideDisabledItem(int myId) {
        return myId != OPTIONS_MENU_COPY_ALL_LIST;
    }

    @Override
    public boolean isOptionsMenuCheckedItem(int myId) {
        return false;
    }

    @Override
    public boolean isOptionsMenuEnabledItem(int myId) {
        // Each pair of items is exclusive, so only the item leading to the other state is enabled.
        // Bit 0 clear means authors are shown and the books item is offered; bit 1 clear means
        // opened books and the must-have item is offered. For example, top100Authors = 1 enables
        // the authors item and, subject to the extra checks, the must-have item.
        switch (myId) {
            case OPTIONS_MENU_USE_MUSTHAVE:
                // Switching to favorites also needs favorIsDefault and
                // mainApp.base.canShowFavorTop() to be true.
                return (mainApp.pref.intopt.top100Authors & 2) == 0 && mainApp.pref.options.favorIsDefault && mainApp.base.canShowFavorTop();
            case OPTIONS_MENU_USE_OPENED:
                return (mainApp.pref.intopt.top100Authors & 2) != 0;
            case OPTIONS_MENU_COPY_ALL_LIST:
                return adapter.getCount() > 1;
            case OPTIONS_MENU_GET_BOOKS:
                return (mainApp.pref.intopt.top100Authors & 1) == 0;
            case OPTIONS_MENU_GET_AUTHORS:
                return (mainApp.pref.intopt.top100Authors & 1) != 0;
        }
        // Ids outside the five constants count as enabled.
        return true;
    }

    @Override
    public void onOptionsMenuItemSelected(int myId, boolean isChecked) {
        switch (myId) {
            case OPTIONS_MENU_USE_MUSTHAVE:
            case OPTIONS_MENU_USE_OPENED:
                // Both items of a pair flip the same bit, because only the one leading to the
                // other state can be chosen; the list then restarts at the top and is fetched
                // again.
                mainApp.pref.intopt.top100Authors = (mainApp.pref.intopt.top100Authors ^ 2);
                visibleItem = 0;
                readTops();
                break;
            case OPTIONS_MENU_GET_BOOKS:
            case OPTIONS_MENU_GET_AUTHORS:
                mainApp.pref.intopt.top100Authors = (mainApp.pref.intopt.top100Authors ^ 1);
                visibleItem = 0;
                readTops();
                break;
            case OPTIONS_MENU_COPY_ALL_LIST:
                StringBuilder str = new StringBuilder();

                // The single placeholder row is never copied. Each entry becomes its number, a
                // space, the text, CRLF and a space; for ["A","B"] the result is "1 A\r\n 2 B\r\n
                // ".
                if (arrTops.size() > 1) {
                    for (int i = 0; i < arrTops.size(); i++) {
                        str.append(Integer.toString(i + 1)).append(' ').append(arrTops.get(i)).append("\r\n").append(' ');
                    }
                }

                // An empty builder, as with one row, or a failed clipboard copy leads to the error
                // toast.
                if (str.length() > 0) {
                    if (mainApp.device.copyTextToClipboard(str.toString())) {
                        mainApp.device.showToast(getThisDialog().getContext(), R.string.message_copy_top100_ok);

                        return;
                    }
                }

                mainApp.device.showToast(getThisDialog().getContext(), R.string.message_error_unknown);

                break;
        }
    }

    /**
     * Reads arrTops directly, so every change to that list is bracketed by detaching the adapter
     * and then reattaching and notifying it.
     */
    private class TOPAdapter extends BaseAdapter {
        private final LayoutInflater mInflater;
        private final TBaseDialog dialog;

        public TOPAdapter(Context context, TBaseDialog dlg) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = dlg;
        }

        @Override
        public int getCount() {
            return arrTops.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v;
            ViewHolder holder;
            if (convertView == null) {
                v = mInflater.inflate(R.layout.listview_item_top, null, true);

                holder = new ViewHolder();
                holder.layoutBack = v.findViewById(R.id.layout1);
                holder.btnOptions = v.findViewById(R.id.button2);
                holder.linearLayout = v.findViewById(R.id.layout2);
                holder.number = v.findViewById(R.id.text1);
                holder.title = v.findViewById(R.id.text2);

                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }

            // Styling and colors are applied on every bind, so new and recycled rows look the
            // same.
            setTextFieldProperty(holder.title, TextViewType.big);
            setTextFieldProperty(holder.number, TextViewType.big);

            holder.number.setTextColor(dialog.menuTextColor);
            holder.title.setTextColor(dialog.menuTextColor);

            holder.btnOptions.setTextColor(dialog.menuTextColorLight);

            String str = (String) getItem(position);
            // With only the wait or error row, the number is cleared and the options button is
            // hidden.
            if (getCount() > 1) {
                holder.number.setText(Integer.toString(position + 1));
                holder.btnOptions.setVisibility(View.VISIBLE);
            } else {
                holder.number.setText(null);
                holder.btnOptions.setVisibility(View.GONE);
            }
            holder.title.setText(str);

            // A new listener is set on each bind so that it captures this row's current position
            // and not the one the recycled view was first bound to.
            holder.btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the row so showContextDialog passes that row's text to the menu.
                    contextGridMenuItem = position;
                    mGrid.setTouchX(position);
                    showContextDialog(holder.layoutBack);
                }
            });

            return v;
        }

        @Override
        public Object getItem(int position) {
            return arrTops.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    private BaseGridView mGrid = null;
    private MenuButton btnOptions = null;
    private final ArrayList<String> arrTops = new ArrayList<>();
    private TOPAdapter adapter;
    private MenuButton headerIcon = null;
    private MyEllipsizingTextView headerText = null;

    /**
     * Detaches the adapter and clears the list, then asks readTop100 for the ETOP100 matching the
     * preference bits. On success it shows a wait row, disables options until setResult runs and
     * sets the header to kind plus source. On failure it shows a network error row, and the header
     * and the options button stay as they were.
     */
    private void readTops() {
        mGrid.setAdapter(null);

        arrTops.clear();
        if (mainApp.device.readTop100(finit.ETOP100.fromInt(mainApp.pref.intopt.top100Authors))) {
            arrTops.add(getString(R.string.message_please_wait));
            btnOptions.setEnabled(false);
            setColorForView(btnOptions);

            String str = getString((mainApp.pref.intopt.top100Authors & 1) == 0?R.string.dialog_top100_authors:R.string.dialog_top100_books) + " (" +
                    getString((mainApp.pref.intopt.top100Authors & 2) == 0?R.string.dialog_top100_openedbooks:R.string.dialog_top100_favorbooks) + ')';

            headerText.setText(str);
        } else {
            arrTops.add(getString(R.string.error_message_network));
        }

        // Reattaching after the list is rebuilt keeps the grid from drawing while arrTops is being
        // changed.
        mGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    protected void showContextDialog(View view) {
        // Passes the text of the row whose options button set contextGridMenuItem just before this
        // call.
        firstPopup = PopupDialogCollection.contextMenuForGrid(getThisDialog(), mGrid, view,
                R.layout.top100_context, this, adapter.getItem( contextGridMenuItem));
    }

    protected void showOptionsDialog() {
        firstPopup = PopupDialogCollection.optionsMenu(getThisDialog(), btnOptions,
                R.layout.top100_actions,this);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The restored position is only applied when setResult fills the list.
        if (savedInstanceState != null) {
            visibleItem = savedInstanceState.getInt(SAVE_VIS_ITEM);
        }

        Dialog dialog = initAll(R.layout.openfile);
        dialogMayUseKeyboard = false;
        canClose = true;

        // The layout's cancel-slot button is used as the options-menu button.
        btnOptions = customView.findViewById(R.id.buttonCancel);
        btnOptions.setText(R.string.font_icon_more_vert);
        btnOptions.setEnabled(true);
        btnOptions.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              showOptionsDialog();
                                          }
                                      }
        );
        APIWrap.setTooltipTextForButton(btnOptions,R.string.tooltip_addon_options);

        mGrid = customView.findViewById(R.id.listview1);
        // Taps do nothing, and returning true from the long-click listener consumes long presses
        // so nothing else reacts to them.
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mGrid.setLongClickable(true);
        mGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });

        headerIcon = customView.findViewById(R.id.expandable_icon);
        headerIcon.setText(R.string.font_icon_assessment);
        headerText = customView.findViewById(R.id.label2);
        headerText.setText(R.string.tooltip_command_top100);

        // The adapter must exist before readTops, which attaches it to mGrid.
        adapter = new TOPAdapter(mainApp.main_context, this);

        // Runs after mGrid, btnOptions and headerText are assigned, since readTops uses all three.
        readTops();

        Button exit;
        exit = customView.findViewById(R.id.buttonOk);
        exit.setTag(null);
        exit.setEnabled(true);
        setColorForView(exit);
        exit.setOnClickListener(clickClose);
        APIWrap.setTooltipTextForButton(exit,R.string.tooltip_cancel);

        Button buttonSearch = customView.findViewById(R.id.buttonSearch);
        // The shared layout's search button is hidden when it is present.
        if (buttonSearch != null) buttonSearch.setVisibility(View.GONE);

        setColorForViewGroup(customView.findViewById(R.id.settingsconfirm));
        setColorForViewGroup(customView.findViewById(R.id.borderlayout));

        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // If reading the position throws, for example when mGrid was never created, the previous
        // visibleItem is saved instead.
        try {
            visibleItem = mGrid.getSpecialFirstVisiblePosition(-1);
        } catch (Exception e) {

        }
        outState.putInt(SAVE_VIS_ITEM, visibleItem);
    }

    @Override
    public TYPE_DIALOG getTypeDialog() {
        return TYPE_DIALOG.top100;
    }

    @Override
    public String getTagDialog() {
        return "top100";
    }

    /**
     * A null result is ignored. Parsing and the view updates are posted to the main thread.
     */
    public void setResult(String str) {
        if (str != null) {
            uiHandler.post(() -> {
                mGrid.setAdapter(null);

                arrTops.clear();

                StringBuilder entry = new StringBuilder();

                // one entry per line; markup between '<' and '>', control chars and leading spaces are dropped
                boolean addChar = true;
                // Each line becomes one entry. Text between '<' and '>' is skipped, characters
                // below space such as '\r' or tab are dropped, leading spaces are skipped, and
                // inner spaces are kept. Blank lines add nothing. For "<b>1.</b>  Foo\n\n Bar" the
                // entries are "1.  Foo" and "Bar". An unclosed '<' keeps skipping into the
                // following lines.
                for (int i = 0; i < str.length(); i++) {
                    if (str.charAt(i) == '\n') {
                        if (entry.length() > 0) {
                            arrTops.add(entry.toString());
                        }
                        entry.setLength(0);
                        continue;
                    }

                    if (str.charAt(i) == ' ') {
                        if (entry.length() == 0) continue;
                    } else {
                        if (str.charAt(i) == '<') {
                            addChar = false;
                            continue;
                        } else
                        if (str.charAt(i) == '>') {
                            addChar = true;
                            continue;
                        }
                    }

                    if (addChar && str.charAt(i) >= ' ') {
                        entry.append(str.charAt(i));
                    }
                }
                // the last entry need not end in a line break
                if (entry.length() > 0) {
                    arrTops.add(entry.toString());
                }
                mGrid.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // A negative saved position, which getSpecialFirstVisiblePosition may return,
                // falls back to the first row.
                mGrid.setSelection(visibleItem >= 0 ? visibleItem : 0);

                // Undoes the disabling done in readTops when the request started.
                btnOptions.setEnabled(true);
                setColorForView(btnOptions);
            });
        }
    }
}
