/*
 * Holds the state of a job's status-history screen: a page number, the from, to and current status
 * ids, and a loaded flag. It also keeps a full and a filtered history list, which callers fill.
 * Its two methods return LiveData straight from the app-wide data helper.
 */
package app.job.viewmodel

import android.app.Application
import com.velrevo.model.StatusJobHistories
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import app.base.BaseViewModel
import androidx.lifecycle.LiveData
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class JobHistoryViewModel(app: Application) : BaseViewModel(app) {
    @JvmField var pageNumber = 0
    var job: JobWithCustomerModel? = null
    /**
     * This stays -1 until set. observeCurrentStatus queries with whatever it holds, so set it
     * before observing.
     */
    var fromStatusId: Int = -1
    var toStatusId: Int = -1
    var currentStatusId: Int = -1
    @JvmField var historyLoaded = false
    @JvmField val histories = ArrayList<StatusJobHistories>()
    @JvmField val filteredHistories = ArrayList<StatusJobHistories>()

    /** The job whose feed is shown (fromStatusId holds its id), with its customer, as stored. */
    fun observeCurrentStatus(): LiveData<JobWithCustomerModel> =
        MyBaseApp.instance.lHelper.scheduleDao.observeJobWithCustomer(fromStatusId)

    /** The company's branches, as stored. */
    fun observeBranches(): LiveData<List<CompanyBranchesBean>> = MyBaseApp.instance.lHelper.getAllBranchesLiveData()

}
