/*
 * Exposes a set of server calls to the UI. Each public method launches a coroutine in
 * viewModelScope, builds a request body from a map with buildRequestBody, and sends it through the
 * service handed to the postFlow block. In next it writes the response's data into one
 * MutableLiveData field that views observe. The calls need no particular order, and they are
 * cancelled with viewModelScope when the ViewModel is cleared. Five methods pass showLoading =
 * false to postFlow, and the other five use its default.
 */
package com.dk.betterbill.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.next
import com.dk.betterbill.http.postFlow
import com.dk.betterbill.http.data.AnnouncementData
import com.dk.betterbill.http.data.PackInfoData
import com.dk.betterbill.http.data.ProfileData
import com.dk.betterbill.http.data.SafeData
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    /**
     * Every field is typed nullable, so observers must handle a null value as well as a loaded
     * one.
     */
    var version = MutableLiveData<PackInfoData?>()
    var profile = MutableLiveData<ProfileData?>()
    var announcement = MutableLiveData<AnnouncementData?>()
    /**
     * Filled by updateDevice with the data from the submitPayment call.
     */
    var deviceUpdate = MutableLiveData<Any?>()

    var remark = MutableLiveData<SafeData?>()

    var webPath = MutableLiveData<SafeData?>()

    var remarkPopup = MutableLiveData<Any?>()
    /**
     * Both postRemark and reportUnique write here, so an observer cannot tell from this field
     * alone which call produced a value.
     */
    var remarkPost = MutableLiveData<Any?>()

    var readPoint = MutableLiveData<SafeData?>()

    fun loadRemarkPopup(type: String, category: String) {
        // Each call starts a separate request, so calling twice sends two; whichever finishes last
        // sets the LiveData value.
        viewModelScope.launch {
            postFlow {
                val param = HashMap<String, String>()
                param["qtkvx"] = type
                param["affsuras"] = category
                it.submitConfirm(buildRequestBody(param))
            }.next {
                remarkPopup.setValue(it.data)
            }
        }
    }

    fun loadAnnouncement(type: String) {
        viewModelScope.launch {
            postFlow(showLoading = false) {
                val param = HashMap<String, String>()
                param["bygr"] = type
                it.fetchAnnouncement(buildRequestBody(param))
            }.next {
                announcement.setValue(it.data)
            }
        }
    }

    fun postRemark(grade: String, jumpGp: String, remark: String, category: String) {
        viewModelScope.launch {
            postFlow {
                val param = HashMap<String, String>()
                param["dbchtvo"] = grade
                param["hvivlrma"] = jumpGp
                param["xagkcrdu"] = remark
                param["ifbrch"] = category
                it.submitRemark(buildRequestBody(param))
            }.next {
                remarkPost.setValue(it.data)
            }
        }
    }

    fun loadVersion() {
        viewModelScope.launch {
            postFlow(showLoading = false) {
                // An empty map still goes through buildRequestBody instead of sending no body, so
                // the body is built the same way as in the calls with parameters.
                val body = buildRequestBody(HashMap())
                it.fetchPackInfo(body)
            }.next {
                version.setValue(it.data)
            }
        }
    }

    fun loadProfile() {
        viewModelScope.launch {
            postFlow(showLoading = false) {
                val body = buildRequestBody(HashMap())
                it.fetchProfile(body)
            }.next {
                profile.setValue(it.data)
            }
        }
    }

    fun updateDevice(token: String, guid: String) {
        viewModelScope.launch {
            postFlow {
                val param = HashMap<String, String>()
                param["tlxd"] = token
                param["oaqq"] = guid
                it.submitPayment(buildRequestBody(param))
            }.next {
                deviceUpdate.setValue(it.data)
            }
        }
    }

    fun reportUnique(id: String) {
        viewModelScope.launch {
            postFlow {
                // The map is HashMap<String, Any> because the second entry is the integer 1 rather
                // than a String.
                val param = HashMap<String, Any>()
                param["kcyzzl"] = id
                param["ocok"] = 1
                it.submitUniqueReport(buildRequestBody(param))
            }.next {
                // Writes into the same field as postRemark.
                remarkPost.setValue(it.data)
            }
        }
    }

    fun loadRemark() {
        viewModelScope.launch {
            postFlow(showLoading = false) {
                val param = HashMap<String, Any>()
                // The fixed integer 20 is sent on every call, which is why this map also holds Any
                // values.
                param["wdnba"] = 20
                it.fetchSafeBalance(buildRequestBody(param))
            }.next {
                remark.setValue(it.data)
            }
        }
    }

    fun loadReadPoint() {
        viewModelScope.launch {
            postFlow {
                it.fetchReadPoint(buildRequestBody(HashMap()))
            }.next {
                readPoint.setValue(it.data)
            }
        }
    }

    fun loadWebPath() {
        viewModelScope.launch {
            postFlow(showLoading = false) {
                val body = buildRequestBody(HashMap())
                it.fetchSafeList(body)
            }.next {
                webPath.setValue(it.data)
            }
        }
    }

}
