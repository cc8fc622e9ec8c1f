package itemtouchlistener

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/** What a screen hears from ItemTouchCallback about swipes and drags of its rows. */
interface ItemTouchListener {

    /** A row is drawn while it is swiped or dragged, moved by dX, dY from its place. */
    fun onChildDraw(
        canvas: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    )

    /** A dragged row moved from one adapter position to another. */
    fun onItemMoved(viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int)

    /** A swipe or drag picked up the row at this adapter position. */
    fun onItemSelected(viewHolder: RecyclerView.ViewHolder?, position: Int)

    /**
     * A row was swiped away. position is the row's adapter position after the swipe: it is
     * RecyclerView.NO_POSITION once the row has been taken out of the list.
     */
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, position: Int)
}
