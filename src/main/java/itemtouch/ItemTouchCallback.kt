/*
 * Is set up by chained setters and then attached; it answers ItemTouchHelper's questions from its
 * own fields and turns each gesture into adapter edits plus notifications. A drag calls moveItem
 * and a swipe calls removeItem on the BaseAdapter. After each change, the adapter hears the
 * affected range if it implements ItemChangeListener, and the action listener hears about the
 * gesture itself. The adapter is read when a gesture happens, so it may be set after attaching.
 */
package itemtouch

import adapter.BaseAdapter
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import itemtouchlistener.ItemTouchListener
import listener.ItemChangeListener
import kotlin.math.abs
import kotlin.math.min

/**
 * Swipe and drag of a BaseAdapter's rows: a swiped row leaves the list, a dragged row moves in it.
 * The adapter (when it is an ItemChangeListener) and the action listener are told of each step.
 */
open class ItemTouchCallback : ItemTouchHelper.Callback() {

    /**
     * Both start at 0, so no row can move until setDragFlags or setSwipeFlags is called.
     */
    private var dragFlags = 0
    private var swipeFlags = 0
    private var longPressDragEnabled = true
    private var adapter: BaseAdapter<*>? = null
    private var actionListener: ItemTouchListener? = null

    fun setDragFlags(flags: Int): ItemTouchCallback {
        dragFlags = flags
        return this
    }

    fun setSwipeFlags(flags: Int): ItemTouchCallback {
        swipeFlags = flags
        return this
    }

    fun setLongPressDragEnabled(enabled: Boolean): ItemTouchCallback {
        longPressDragEnabled = enabled
        return this
    }

    /** Attaches an ItemTouchHelper driven by this callback to the list. */
    fun attachToRecyclerView(recyclerView: RecyclerView): ItemTouchCallback {
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
        return this
    }

    fun setAdapter(adapter: BaseAdapter<*>): ItemTouchCallback {
        this.adapter = adapter
        return this
    }

    fun setActionListener(listener: ItemTouchListener): ItemTouchCallback {
        actionListener = listener
        return this
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(dragFlags, swipeFlags)

    override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // A release (the idle state) or a null holder is not a selection, so listeners hear only
        // about pick-ups.
        if (viewHolder == null || actionState == ItemTouchHelper.ACTION_STATE_IDLE) return
        val position = viewHolder.bindingAdapterPosition
        // A row that is already leaving the adapter has no position and is ignored.
        if (position == RecyclerView.NO_POSITION) return
        (adapter as? ItemChangeListener)?.onItemSelected(position)
        actionListener?.onItemSelected(viewHolder, position)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Without an adapter the move is refused, so the helper does not carry it out.
        val list = adapter ?: return false
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        // Moving row 1 to row 4 reports a range of 4 rows starting at row 1, which covers every
        // row that shifted.
        list.moveItem(from, to)
        (list as? ItemChangeListener)?.onRangeChanged(min(from, to), abs(from - to) + 1)
        actionListener?.onItemMoved(viewHolder, from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        adapter?.let { list ->
            if (position != RecyclerView.NO_POSITION) {
                // The range is counted after the removal. With 5 rows, removing position 2 leaves
                // 4, and 4 - 2 + 1 = 3 rows from position 2 are reported, which are the old rows 2
                // to 4.
                list.removeItem(position)
                (list as? ItemChangeListener)?.onRangeChanged(position, list.itemCount - position + 1)
            }
        }
        // The position is read after the removal; the listener is told even when there is no
        // adapter.
        actionListener?.onItemSwiped(viewHolder, viewHolder.bindingAdapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The default translation is applied first, so the listener's drawing comes on top of the
        // moved row.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        actionListener?.onChildDraw(c, viewHolder, dX, dY, isCurrentlyActive)
    }
}
