/*
 * optionsMenu queries the enabled state, then the hide flag (only for disabled items), then the
 * checked state, and reports each click with the state the item was left in.
 */
package com.obrovex.viscomp.dialogs.popups;

/**
 * Listener of an options menu popup; myId is the item's id (its tag in the layout).
 */
public interface IPopupOptionsMenu {
	boolean isOptionsHideDisabledItem(int myId);

	boolean isOptionsMenuCheckedItem(int myId);

	boolean isOptionsMenuEnabledItem(int myId);

	void onOptionsMenuItemSelected(int myId, boolean isChecked);
}
