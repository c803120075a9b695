/*
 * Builds Retrofit calls for listing, adding, updating and changing the active status of staff,
 * each returning a fresh LiveData that the matching callback fills once the request completes.
 * Every method passes a single new ApiResult as both result and response holder, so callbacks can
 * check the stored body through either reference.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network2.HttpClientHolder
import app.network.result.ApiResult
import com.velrevo.api.StaffsApi
import com.velrevo.model.MainStaffResponse
import com.velrevo.model.StaffResponse
import com.velrevo.model.StaffInput
import com.velrevo.model.StaffUpdate
import field.service.schedule.management.software.base.MyBaseApp

class StaffRepository {

    /**
     * Built once per repository from the shared HTTP client holder.
     */
    val staffsApi: StaffsApi =
        HttpClientHolder.getClient(MyBaseApp.instance).create(StaffsApi::class.java)

    /**
     * Staff list (field staff and admins) changed since the timestamp; null fetches all.
     */
    fun getStaffs(auth: String, timestamp: Long?): LiveData<ApiResult<MainStaffResponse?>> {
        val liveDataObj: MutableLiveData<ApiResult<MainStaffResponse?>> = MutableLiveData()
        val apiResult: ApiResult<MainStaffResponse?> = ApiResult()
        // The unchecked cast gives the call the nullable body type that StaffListCallback and the
        // returned LiveData use; no conversion happens at runtime.
        @Suppress("UNCHECKED_CAST")
        (staffsApi.staffsGet(auth, timestamp) as retrofit2.Call<MainStaffResponse?>)
            .enqueue(StaffListCallback(apiResult, liveDataObj, apiResult))
        return liveDataObj
    }

    /**
     * Add a staff member (field technician or admin); a saved staff is stored locally by the callback.
     */
    fun addStaff(auth: String, staff: StaffInput): LiveData<ApiResult<StaffResponse?>> {
        val liveDataObj: MutableLiveData<ApiResult<StaffResponse?>> = MutableLiveData()
        val apiResult: ApiResult<StaffResponse?> = ApiResult()
        staffsApi.staffsPost(auth, staff).enqueue(StaffCallback(apiResult, liveDataObj, apiResult))
        return liveDataObj
    }

    /**
     * Update Staff Details
     */
    fun updateStaff(
        auth: String,
        staff: StaffUpdate
    ): LiveData<ApiResult<StaffResponse>> {
        val liveDataObj: MutableLiveData<ApiResult<StaffResponse>> = MutableLiveData()
        val apiResult: ApiResult<StaffResponse> = ApiResult()

        staffsApi.staffsUpdateStaffPut(auth, staff)
            .enqueue(StaffUpdateCallback(apiResult, liveDataObj, apiResult))

        return liveDataObj
    }

    /**
     * Activate/ Inactive Staff
     */
    fun setStaffActiveStatus(
        auth: String,
        staffId: Int,
        roleType: String,
        status: String,
    ): LiveData<ApiResult<StaffResponse>> {
        // The LiveData stays empty until the callback posts, so callers must observe it.
        val liveDataObj: MutableLiveData<ApiResult<StaffResponse>> = MutableLiveData()
        val apiResult: ApiResult<StaffResponse> = ApiResult()

        // status is also handed to the callback, which clears future jobs locally only when it
        // equals "in_active".
        staffsApi.staffsStaffActiveInactivePut(auth, staffId, roleType, status)
            .enqueue(StaffStatusCallback(apiResult, liveDataObj, apiResult, status, staffId))

        return liveDataObj
    }
}
