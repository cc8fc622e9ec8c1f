/*
 * Renders a bill list in which each OrderLine becomes either an entry row or a summary row, chosen
 * by the type resolver from the row's item field: 0 for an entry, 1 for a summary. Entry rows use
 * unit to choose between the expense and income tables, then map endDate as a category code to an
 * icon and a default title, which a non-empty remark replaces. Summary rows show week as the
 * heading and the signed amount as a surplus. Both row kinds pass their amounts through
 * formatPrice, and selections reported through the listener interface go to the base adapter.
 */
package com.dk.betterbill.ui.fragment

import adapter.BaseAdapter
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dk.betterbill.R
import com.dk.betterbill.databinding.LayoutItemTimeBinding
import com.dk.betterbill.databinding.LayoutItemTotalBinding
import com.dk.betterbill.http.data.OrderLine
import listener.ItemChangeListener
import java.math.BigDecimal
import java.text.DecimalFormat

class BillListAdapter : BaseAdapter<OrderLine>(),ItemChangeListener {
    init {
        registerBinder(0, object : BaseAdapter.Binder<TotalViewHolder, OrderLine>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TotalViewHolder {
                val binding = LayoutItemTotalBinding.inflate(LayoutInflater.from(context), parent, false)
                return TotalViewHolder(binding)
            }

            // The item must be non-null, with non-null endDate and currency. A unit of "1" selects
            // the expense tables, and any other value, including null, selects the income tables.
            override fun bind(holder: TotalViewHolder, position: Int, item: OrderLine?) {
                val itemView = holder.itemView
                itemView.findViewById<AppCompatImageView>(R.id.iv_logo)
                    .setImageResource(
                        if (
                            item!!.unit == "1"
                        )getExpenseImageId(
                            item.endDate!!
                        ) else incomeImageId(
                            item.endDate!!
                        )
                    )
                // An empty or null remark falls back to the category name, which is empty for
                // codes outside the lookup tables.
                itemView.findViewById<AppCompatTextView>(R.id.tv_title).text = if (TextUtils.isEmpty(item.remark)) if (item.unit=="1") getExpenseName(item.endDate) else getIncomeName(item.endDate) else item.remark
                val sign = if (item.unit=="1") "- ₹ " else "+ ₹ "
                itemView.findViewById<AppCompatTextView>(R.id.tv_amount).text =
                    sign+formatPrice(item.currency!!)
            }
        })
            .registerBinder(1, object : BaseAdapter.Binder<TimeViewHolder, OrderLine>() {
                override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TimeViewHolder {
                    val binding = LayoutItemTimeBinding.inflate(LayoutInflater.from(context), parent, false)
                    return TimeViewHolder(binding)
                }

                // Summary rows reuse OrderLine, reading only week and amount.
                override fun bind(holder: TimeViewHolder, position: Int, item: OrderLine?) {
                    val itemView = holder.itemView
                    itemView.findViewById<AppCompatTextView>(R.id.title).text = "" + item!!.week
                    // The amount must be an integer string for toInt. Values above zero get the
                    // plus sign and the rest get the minus sign. The sign is added here, so
                    // formatPrice receives only the magnitude: "-2500" shows as "Surplus: -₹
                    // 2,500".
                    val sign = if (item.amount!!.toInt()>0) "+₹ " else "-₹ "
                    itemView.findViewById<AppCompatTextView>(R.id.amount).text =
                        "Surplus: "+sign+formatPrice(Math.abs(item.amount.toInt()).toString())

                }
            }).setTypeResolver { position, list -> list[position].item } // the row's item field selects its view type
    }
    /**
     * The holders keep no view references, so bind looks each view up by id on every call.
     */
    class TimeViewHolder(binding: LayoutItemTimeBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TotalViewHolder(binding: LayoutItemTotalBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Values of three characters or fewer are returned as they are. Longer ones are grouped with up
     * to two decimals, so "1234567" gives "1,234,567" and "1234.56" gives "1,234.56".
     */
    fun formatPrice(price:String):String{
        /**
         * Short values skip grouping, so "999" and "-99" come back unchanged.
         */
        try {
            if (TextUtils.isEmpty(price)) return price
            if (price.length<=3) return price
        } catch (e:Exception){
            e.printStackTrace()
            return price
        }
        try {
            // A four-character value such as "12.5" reaches this point and is formatted back to
            // "12.5".
            return formatDecimal(",###,###.##",price.toBigDecimal())
        } catch (e:Exception){
            // amounts that cannot be parsed are shown unchanged
        }
        return price
    }
    /**
     * Decimals past the pattern's fraction digits are rounded. The grouping separator follows the
     * device's default locale.
     */
    private fun formatDecimal(pattern: String, decimal: BigDecimal): String {
        // The BigDecimal is formatted exactly, and ties round half-even: "1234.565" becomes
        // "1,234.56".
        return DecimalFormat(pattern).format(decimal)
    }
    /**
     * Codes "1" to "20" map to icon_0 through icon_19, each one lower than its code. Any other
     * code falls back to icon_0, the same icon as "1".
     */
    private fun getExpenseImageId(type: String): Int {
        return when (type) {
            "1" -> R.raw.icon_0
            "2" -> R.raw.icon_1
            "3" -> R.raw.icon_2
            "4" -> R.raw.icon_3
            "5" -> R.raw.icon_4
            "6" -> R.raw.icon_5
            "7" -> R.raw.icon_6
            "8" -> R.raw.icon_7
            "9" -> R.raw.icon_8
            "10" -> R.raw.icon_9
            "11" -> R.raw.icon_10
            "12" -> R.raw.icon_11
            "13" -> R.raw.icon_12
            "14" -> R.raw.icon_13
            "15" -> R.raw.icon_14
            "16" -> R.raw.icon_15
            "17" -> R.raw.icon_16
            "18" -> R.raw.icon_17
            "19" -> R.raw.icon_18
            "20" -> R.raw.icon_19
            else -> R.raw.icon_0
        }
    }
    /**
     * Uses the same codes as the expense icons, so an icon and its name share one code. Unknown
     * codes give an empty name.
     */
    fun getExpenseName(type: String): String {
        return when (type) {
            "1" -> "Food"
            "2" -> "Shopping"
            "3" -> "Daily use"
            "4" -> "Transportation"
            "5" -> "Snack"
            "6" -> "Sports"
            "7" -> "Entertainment"
            "8" -> "Communication"
            "9" -> "Apparel"
            "10" -> "Beauty"
            "11" -> "Housing"
            "12" -> "Social contact"
            "13" -> "Travel"
            "14" -> "Digital"
            "15" -> "Medical"
            "16" -> "Books"
            "17" -> "Pet"
            "18" -> "Office"
            "19" -> "Child"
            "20" -> "Eldert"
            else -> ""
        }
    }
    /**
     * Five income codes, each offset by one like the expense table. Unknown codes reuse the first
     * income icon.
     */
    private fun incomeImageId(type: String): Int {
        return when (type) {
            "1" -> R.raw.icon_in_0
            "2" -> R.raw.icon_in_1
            "3" -> R.raw.icon_in_2
            "4" -> R.raw.icon_in_3
            "5" -> R.raw.icon_in_4
            else -> R.raw.icon_in_0
        }
    }
    /**
     * These names pair with the income icons by code. Other codes give "".
     */
    fun getIncomeName(type: String): String {
        return when (type) {
            "1" -> "Salary"
            "2" -> "Part time"
            "3" -> "Financial management"
            "4" -> "Ritual"
            "5" -> "Other"
            else -> ""
        }
    }

    /**
     * Range changes need no work in this adapter, so the body does nothing.
     */
    override fun onRangeChanged(position: Int, itemCount: Int) {

    }
    /**
     * A selection reported through ItemChangeListener is passed directly to selectItem, inherited
     * from BaseAdapter.
     */
    override fun onItemSelected(position: Int) {
        selectItem(position)
    }


}
