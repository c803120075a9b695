package app.schedule.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData

import app.base.BaseViewModel
import app.network.result.ApiResult
import com.velrevo.model.JobResponse
import field.service.schedule.management.software.base.MyBaseApp

class ScheduleEditViewModel(
    app: Application
) : BaseViewModel(app) {
    /**
     * Starts at zero for each new view model instance.
     */
    var pendingCount = 0

    /**
     * Sends the team change (requestType "change_staff" or "remove_staff", ids comma-joined) of
     * the job held in pendingCount to the server.
     */
    fun trySendRequest(requestType: String, teamMemberIds: String): LiveData<ApiResult<JobResponse>> =
        MyBaseApp.instance.jobRepository.manageJob(
            preferences.getString("user_authentication_token", "") ?: "",
            pendingCount,
            requestType = requestType,
            teamMemberIds = teamMemberIds
        )
}
