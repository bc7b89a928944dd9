/*
 * PopupDialogCollection asks isContextMenuEnabledItem for each item while building the menu, and
 * calls onContextMenuItemSelected after the popup closes.
 */
package com.obrovex.viscomp.dialogs.popups;

/**
 * Listener of a context menu popup: obj is the object the menu was opened for, myId the item's
 * id (its tag in the layout).
 */
public interface IPopupContextMenu {
	boolean isContextMenuEnabledItem(Object obj, int myId);

	void onContextMenuItemSelected(Object obj, int myId);
}
