/*
 * Builds a sync request from per-entity timestamps saved in preferences plus the authentication
 * token, enqueues it, and returns LiveData handed to SyncCallback for the response. It also looks
 * up a company branch by id in viewModelScope and posts it to a lazily created LiveData. The user
 * is loaded once, at construction.
 */
package app.invoice.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.callback.SyncCallback
import app.network2.HttpClientHolder
import app.network.result.ApiResult
import com.velrevo.api.SyncsApi
import com.velrevo.model.SyncingResponse
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import kotlinx.coroutines.launch

class SyncViewModel(app: Application) : BaseViewModel(app) {
    var syncTimestamp: Long = 0L
    var lastSyncTimestamp: Long = 0L

    val branchesLiveDataLazy = lazy { MutableLiveData<CompanyBranchesBean>() }
    var user: User? = null

    init {
        user = loadUser()
    }
    fun fetchSyncData(): LiveData<ApiResult<SyncingResponse>?> {
        val client = HttpClientHolder.getClient(MyBaseApp.instance)
        val syncsApi = client.create(SyncsApi::class.java)
        // A missing preference key reads as 0, which the checks below treat as having no
        // timestamp.
        val general_timestamp = preferences.getLong("general_timestamp", 0L)
        val customer_timestamp = preferences.getLong("customer_timestamp", 0L)
        val staff_timestamp = preferences.getLong("staff_timestamp", 0L)
        val contracts_timestamp = preferences.getLong("contract_timestamp", 0L)
        val jobs_timestamp = preferences.getLong("job_timestamp", 0L)
        val taxes_timestamp = preferences.getLong("tax_timestamp", 0L)
        val categories_timestamp = preferences.getLong("category_timestamp", 0L)
        val services_timestamp = preferences.getLong("service_timestamp", 0L)
        val properties_timestamp = preferences.getLong("property_timestamp", 0L)
        val authId = preferences.getString(
            "user_authentication_token",""
        ) ?: ""
        // A zero timestamp is sent as null; most entities fall back to the general timestamp
        val timestampValue: Long? =
            if (general_timestamp.toInt() == 0) null else general_timestamp

        // Example: general 500 and customer 0 send 500 for customers, and general 0 with customer
        // 0 sends null.
        val timestampCustomerValue: Long? =
            if (customer_timestamp.toInt() == 0) timestampValue
            else customer_timestamp

        val timestampStaffValue: Long? =
            if (staff_timestamp.toInt() == 0) timestampValue
            else staff_timestamp

        val timestampContractsValue: Long? =
            if (contracts_timestamp.toInt() == 0) timestampValue
            else contracts_timestamp

        val timestampJobsValue: Long? =
            if (jobs_timestamp.toInt() == 0) timestampValue
            else jobs_timestamp

        val timestampTaxesValue: Long? =
            if (taxes_timestamp.toInt() == 0) timestampValue
            else taxes_timestamp

        val timestampCategoriesValue: Long? =
            if (categories_timestamp.toInt() == 0) timestampValue
            else categories_timestamp

        val timestampServicesValue: Long? =
            if (services_timestamp.toInt() == 0) timestampValue
            else services_timestamp

        // Properties differ from the others: a zero value sends null instead of falling back to
        // the general timestamp.
        val timestampPropertiesValue: Long? =
            if (properties_timestamp.toInt() == 0) null
            else properties_timestamp
        // The last two query arguments are fixed: field metadata "selected" and excluded type
        // "service_terms".
        val field_metaData :String? = "selected"
        val exclude_type:String? = "service_terms"


        val liveData = MutableLiveData<ApiResult<SyncingResponse>?>()
        val result = ApiResult<SyncingResponse?>()
        // The argument order must match the syncsGet signature. Here taxes, categories and
        // services come before customers, staff, contracts and jobs, and not in the order the
        // values were read.
        val call =
            syncsApi.syncsGet(
                authId,
                timestampValue,
                timestampTaxesValue,
                timestampCategoriesValue,
                timestampServicesValue,
                timestampCustomerValue,
                timestampStaffValue,
                timestampContractsValue,
                timestampJobsValue,
                timestampPropertiesValue,
                field_metaData,
                exclude_type,)
        // The same result object fills both result parameters of SyncCallback. The cast gives
        // liveData the nullable-body type the callback takes.
        call.enqueue(SyncCallback(result, liveData as MutableLiveData<ApiResult<SyncingResponse?>>, result, false))
        // Returned before the request completes, so observers see nothing until the callback posts
        // a value.
        return liveData
    }
    @JvmField val branches=ArrayList<CompanyBranchesBean>()
    fun getBranchesLiveData()= branchesLiveDataLazy.value

    fun setBranch(id: Int) {
        viewModelScope.launch {
            val result = MyBaseApp.instance.lHelper.getBranchById(id)

            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here. A null lookup result is posted as it comes.
            getBranchesLiveData().value = result
        }
    }

}
