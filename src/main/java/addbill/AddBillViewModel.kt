/*
 * Sends a new bill through postFlow and puts the server's added row into addResult, which
 * AddBillFragment observes in order to close the form.
 */
package addbill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.data.OrderLine
import com.dk.betterbill.http.next
import com.dk.betterbill.http.postFlow
import kotlinx.coroutines.launch

class AddBillViewModel : BaseViewModel() {

    /** The row of the bill the server added. */
    val addResult = MutableLiveData<OrderLine?>()

    /** date yyyy-MM-dd, type "1" expense or "2" income, category code, amount, remark. */
    fun addBill(date: String, type: String, category: String, amount: String, remark: String) {
        viewModelScope.launch {
            postFlow {
                val map = HashMap<String, Any>()
                map["date"] = date
                map["type"] = type
                map["category"] = category
                map["amount"] = amount
                map["remark"] = remark
                // The fields go as a map that buildRequestBody turns into the request body, with
                // every value a string.
                addBill(buildRequestBody(map))
            }.next {
                // The data may be null, and observers are still called with it.
                addResult.value = it.data
            }
        }
    }
}
