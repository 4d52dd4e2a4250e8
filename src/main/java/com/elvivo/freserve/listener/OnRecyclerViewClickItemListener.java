/*
 * Callback for a tap on a list item, given its position and optional extra values.
 */
package com.elvivo.freserve.listener;

public interface OnRecyclerViewClickItemListener{
    void onItemClick(int position, Object... args);
}
