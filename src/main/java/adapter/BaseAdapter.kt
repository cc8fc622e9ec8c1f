/*
 * Keeps a private list of rows and a map from view type to Binder. RecyclerView first asks
 * getItemViewType, which runs the resolver over the position and the whole list (or gives 0).
 * onCreateViewHolder and onBindViewHolder then look up the binder of that type and pass the work
 * to it. Every type the resolver can return needs a registered binder before rows show, or
 * binderOf throws. setList refills the list, and removeItem and moveItem edit it in place, each
 * followed by its matching notify call.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are drawn by binders registered per view type; the type resolver gives
 * each row's view type (0 when none is set).
 */
open class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Creates and fills the view holders of one view type. */
    abstract class Binder<VH : RecyclerView.ViewHolder, T> {
        abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH
        abstract fun bind(holder: VH, position: Int, item: T?)
    }

    /**
     * Keyed by view type; registering a type again replaces its earlier binder.
     */
    private val binders = HashMap<Int, Binder<RecyclerView.ViewHolder, T>>()
    private val list = mutableListOf<T>()
    private var typeResolver: ((Int, List<T>) -> Int)? = null

    /** The adapter position of the row last selected, or RecyclerView.NO_POSITION. */
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    @Suppress("UNCHECKED_CAST")
    fun <VH : RecyclerView.ViewHolder> registerBinder(viewType: Int, binder: Binder<VH, T>): BaseAdapter<T> {
        // The unchecked cast lets binders of any holder type share one map; it holds because each
        // binder only ever receives holders it created for its own view type.
        binders[viewType] = binder as Binder<RecyclerView.ViewHolder, T>
        return this
    }

    fun setTypeResolver(resolver: (position: Int, list: List<T>) -> Int): BaseAdapter<T> {
        typeResolver = resolver
        return this
    }

    /** Shows these rows in place of the current ones; null shows none. */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(items: List<T>?) {
        list.clear()
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the rows.
        items?.let { list.addAll(it) }
        // The old selection is dropped because that position may now hold a different row.
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun selectItem(position: Int) {
        // Only records the position; nothing is redrawn by this call.
        selectedPosition = position
    }

    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Removes first and then inserts, so toPosition counts after the removal: moving 0 to 2 in
        // [a,b,c,d] gives [b,c,a,d].
        list.add(toPosition, list.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount(): Int = list.size

    /**
     * With no resolver set, every row is type 0, so a binder must then be registered for 0.
     */
    override fun getItemViewType(position: Int): Int = typeResolver?.invoke(position, list) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binderOf(viewType).onCreateViewHolder(parent.context, parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull gives null for a position past the end instead of throwing, so bind must
        // accept a null item.
        binderOf(holder.itemViewType).bind(holder, position, list.getOrNull(position))
    }

    private fun binderOf(viewType: Int): Binder<RecyclerView.ViewHolder, T> =
        binders[viewType] ?: throw IllegalStateException("No binder registered for view type $viewType")
}
