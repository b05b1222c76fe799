/*
 * Callback for a tap in an address list, given the list's tab index and the tapped row.
 */
package com.dy.yzjs.ui.custom.dialog;

public interface BaseItemClickListener {
    void onItemClick(int tabPosition, int itemPosition);
}
