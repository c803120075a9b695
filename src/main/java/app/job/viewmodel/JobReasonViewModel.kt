/*
 * Holds the state of a job reason screen: the job with its customer, the logged-in user, the
 * chosen reason and its list index, and LiveData for the reason id and text.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.velrevo.model.Reason
import com.velrevo.model.User
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobReasonViewModel(app: Application) : BaseViewModel(app) {
    @JvmField var jobWithCustomer: JobWithCustomerModel? = null
    val user: User? = loadUser()
    @JvmField var jobId = -1
    val reasonIdState: MutableLiveData<Int> by lazy { MutableLiveData() }
    val reasonTextState: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Starts as a separate object built with the same values as defaultReason.
     */
    @JvmField var selectedReason = Reason(-1, "Select Reason")
    /** The "Select Reason" entry the reason list starts with. */
    @JvmField val defaultReason = Reason(-1, "Select Reason")
    var selectedReasonIndex = -1

}
