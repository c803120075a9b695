/*
 * Resolves history ids for one job record. setHistoryIds takes the first of the visit, reschedule
 * and cancel ids that is not -1. It maps that id to kind 0, 1 or 2 and asks the app-wide helper
 * for the ids, limited to the loaded user when needed.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.request.models.JobHistoryIds

class JobHistoryDetailViewModel (app: Application) : BaseViewModel(app)  {
    val jobLiveData: MutableLiveData<JobWithCustomerModel> by lazy { MutableLiveData<JobWithCustomerModel>() }
    var historyIds: JobHistoryIds? = null
    /**
     * This stays -1 until setHistoryIds gets an id other than -1.
     */
    var lastRequestedId = -1


    val user: User? = loadUser()
    /**
     * For example, vId -1, vRescheduleId 7 and cancelId 3 give kind 1, id 7 and lastRequestedId 7.
     * If all three are -1, historyIds and lastRequestedId stay unchanged.
     */
    suspend fun setHistoryIds(vId: Int, vRescheduleId: Int, cancelId: Int) {
        // Staff users only see their own history
        val typeId = if(user?.role == "staff")(user?.id?: 0)else 0
        historyIds = if (vId != -1) {
            lastRequestedId=vId
            MyBaseApp.instance.lHelper.getHistoryIds(0, vId,typeId)
        } else if (vRescheduleId != -1) {
            lastRequestedId=vRescheduleId
            MyBaseApp.instance.lHelper.getHistoryIds(1, vRescheduleId,typeId)
        } else if (cancelId != -1) {
            lastRequestedId=cancelId
            MyBaseApp.instance.lHelper.getHistoryIds(2, cancelId,typeId)
        } else {
            historyIds
        }
    }




}
