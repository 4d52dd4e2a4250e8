/*
 * Callback for a long press on a list item, with the same signature as the tap listener.
 */
package com.elvivo.freserve.listener;

public interface OnRecyclerViewLongClickItemListener{
    void onItemClick(int position, Object... args);
}
