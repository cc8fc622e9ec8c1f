/*
 * Runs the tabs' requests in viewModelScope and publishes each reply's data through LiveData that
 * the fragments observe. The home data has one loader under two names. The two safe-info loads
 * call the same request and differ only in spinner and target, so a background load and an edit
 * tap never overwrite each other's result.
 */
package com.dk.betterbill.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.data.HomeInfoData
import com.dk.betterbill.http.data.SafeData
import com.dk.betterbill.http.next
import com.dk.betterbill.http.postFlow
import kotlinx.coroutines.launch

/**
 * The data of the web tabs (NewFragment, NewRealFragment) and of the "me" tab (AboutFragment):
 * the home data, whose limit enables the in-tab page, and the safe texts.
 */
class NewViewModel : BaseViewModel() {

    /** The home data; a field, so that getHomeData() is the only getter. */
    @JvmField
    val homeData = MutableLiveData<HomeInfoData?>()

    /**
     * Private and mutable; the fragments see only the read-only LiveData returned by the getters
     * below.
     */
    private val safeData = MutableLiveData<SafeData?>()
    private val editData = MutableLiveData<SafeData?>()

    fun getHomeData(): LiveData<HomeInfoData?> = homeData

    fun getSafeData(): LiveData<SafeData?> = safeData

    fun getEditData(): LiveData<SafeData?> = editData

    /** Loads the home data again (it needs a signed-in user: the callers check first). */
    fun reload() {
        viewModelScope.launch {
            // Shows no spinner, so the reload runs quietly; the launch is cancelled when the view
            // model is cleared.
            postFlow(showLoading = false) {
                fetchHomeInfo(buildRequestBody(HashMap<String, Any>()))
            }.next {
                // The reply's data replaces the value even when it is null, so observers must
                // handle a null home.
                homeData.setValue(it.data)
            }
        }
    }

    /** The "me" tab's load of the home data in the plain bill-book mode (pageA). */
    fun loadPageA() = reload()

    /** The safe info whose link (esv) the "me" tab opens when the server sends one. */
    fun loadSafe() = loadSafeInfo(safeData, false)

    /** The safe info whose text (wkow) the "me" tab shows on "edit info". */
    fun loadEdit() = loadSafeInfo(editData, true)

    /**
     * Serves both safe loads: target picks which LiveData gets the reply, and showLoading decides
     * whether the spinner appears (false for loadSafe, true for loadEdit).
     */
    private fun loadSafeInfo(target: MutableLiveData<SafeData?>, showLoading: Boolean) {
        viewModelScope.launch {
            postFlow(showLoading) {
                fetchSafeInfo(buildRequestBody(HashMap<String, Any>()))
            }.next {
                target.setValue(it.data)
            }
        }
    }
}
