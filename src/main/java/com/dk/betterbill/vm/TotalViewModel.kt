/*
 * Posts two kinds of request from the view-model scope and publishes each result to LiveData for
 * observers; postFlow builds the call and next receives the response.
 */
package com.dk.betterbill.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.next
import com.dk.betterbill.http.data.AmountList
import com.dk.betterbill.http.postFlow
import kotlinx.coroutines.launch

class TotalViewModel : BaseViewModel() {
    val amountListData = MutableLiveData<AmountList>()

    fun amountList(date: String) {
        viewModelScope.launch {
            postFlow {
                val map = HashMap<String, Any>()
                // The date string is sent as given, alongside a fixed 0 on the next key.
                map["xvi"] = date
                map["lubei"] = 0
                fetchAmountList(buildRequestBody(map))
            }.next {
                amountListData.value = it.data
            }
        }
    }

    val deleteResult = MutableLiveData<String>()
    fun amountDelete(id: String) {
        viewModelScope.launch {
            postFlow {
                val map = HashMap<String, Any>()
                map["zjwgub"] = id
                submitBind(buildRequestBody(map))
            }.next {
                // Publishes the response's errorMsg rather than its data, so observers get the
                // server message as the delete result.
                deleteResult.value = it.errorMsg
            }
        }
    }
}
