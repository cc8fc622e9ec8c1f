package listener

/** Told by ItemTouchCallback when a swipe or drag selects a row and when rows of the list change. */
interface ItemChangeListener {

    /** Rows [position, position + itemCount) have changed place or left the list. */
    fun onRangeChanged(position: Int, itemCount: Int)

    /** The row at position was picked up for a swipe or a drag. */
    fun onItemSelected(position: Int)
}
