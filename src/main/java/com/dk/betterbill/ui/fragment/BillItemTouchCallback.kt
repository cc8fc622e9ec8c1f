/*
 * Limits drag and swipe in the bill list. Rows whose view type is 1 get empty movement flags.
 * Every other row keeps the flags set on the inherited ItemTouchCallback.
 */
package com.dk.betterbill.ui.fragment

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import itemtouch.ItemTouchCallback

class BillItemTouchCallback : ItemTouchCallback() {

    // group header rows (view type 1) can be neither dragged nor swiped
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return if (viewHolder.itemViewType == 1) (ItemTouchHelper.Callback.makeMovementFlags(
            0,
            0
        )) else super.getMovementFlags(recyclerView, viewHolder)
    }

}
