/*
 * Keeps the job notes screen state: note text in customerIdData, photo paths in items, and a photo
 * limit taken from the stored customer setting JSON. items starts with one null slot, which
 * prepareStatusData drops when it builds the Status to save, sending customerId as the job id.
 * getLatestHistoryData fills resolvedCustomerId in the background.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrevo.model.Status
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.CustomerSetting

class JobNotesViewModel(app: Application) : BaseViewModel(app) {
    val customerIdData by lazy { MutableLiveData<String>() }
    val items = ArrayList<String?>()
    val customerSetting = Gson().fromJson(preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)
    val booleanData by lazy { MutableLiveData<Boolean>() }
    var customerId = -1
    var resolvedCustomerId = 0
    var selectedIndex = -1
    var limit = 5

    init {
        limit = 5
        items.add(null)
        booleanData.value = false
        // Falls back to 5 when no setting or photoLimit is stored.
        limit = customerSetting?.jobSetting?.photoLimit ?: 5
    }

    /** Loads the job's customer id (the folder new photos are uploaded to). */
    fun getLatestHistoryData() {
        viewModelScope.launch { JobNotesCustomerIdCoroutine(this@JobNotesViewModel).run() }
    }

    /** The job history update sent on save: the job, the user, the note text and the photos. */
    fun prepareStatusData(): Status = Status(
        jobId = customerId,
        userId = loadUser()?.id,
        notes = customerIdData.value,
        images = items.filterNotNull()
    )

    /**
     * Replaces items with the JSON string array in value. A null or blank value leaves items
     * empty, without the null slot.
     */
    fun parseItems(value: String?, jobId: Int) {
        items.clear()
        val list = if (value != null && !value.isBlank()) Gson().fromJson<List<String>>(value, TypeToken.getParameterized(List::class.java, String::class.java).type) else null
        list?.forEach { items.add(it) }
    }

}
