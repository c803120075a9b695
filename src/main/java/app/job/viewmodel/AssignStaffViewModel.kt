/*
 * Holds the job, category, service and customer ids, the logged-in user and that user's
 * subscription plan for a staff-assignment screen. Construction loads the user and then the plan
 * asynchronously. setIntentData stores the ids and fills the header and customer text from the
 * stored job. canAssignStaff sees no plan until that lookup finishes.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.customer.model.SubsPlans
import app.util2.AppUrls
import com.google.gson.Gson
import com.velrevo.model.User
import app.extensions.Analytics
import app.extensions.isLimitReached
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter
import field.service.schedule.management.software.models.UserLimits
import kotlinx.coroutines.launch
import java.util.Calendar

class AssignStaffViewModel(app: Application) : BaseViewModel(app) {

    var categoryId = 0
    private var staffPlan: SubsPlans? = null
    var jobId = -1
    var currentUser: User? = null
    private var serviceId = -1
    var customerId = -1
    var customerLabel = ""
    var customerPhone = ""
    val headerText: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * The user must be loaded first, because the plan lookup keys on its subscription product id.
     */
    init {
        currentUser = loadUser()
        setPlanData()
    }

    /**
     * The window is today in the device time zone: called at 14:30, start is 00:00:00.000 and end
     * is 23:59:59.000. Returns null when scheduleDao is null.
     */
    fun getStaffByCategory(): LiveData<List<StaffBeanByCategoryFilter>>? {
        val lHelper = MyBaseApp.instance.lHelper
        val start = Calendar.getInstance()
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.clear(Calendar.MINUTE)
        start.clear(Calendar.SECOND)
        start.clear(Calendar.MILLISECOND)

        val end = Calendar.getInstance()
        end.set(Calendar.HOUR_OF_DAY, 23)
        end.set(Calendar.MINUTE, 59)
        end.set(Calendar.SECOND, 59)
        end.clear(Calendar.MILLISECOND)
        return lHelper.scheduleDao?.observeStaffByCategoryFilter(categoryId, start.timeInMillis, end.timeInMillis,AppUrls.roleNames)
    }

    fun canAssignStaff(): Boolean {
        // With no plan yet, an empty string goes to Gson, which yields null, so the method returns
        // false.
        val userLimits = Gson().fromJson(staffPlan?.limits ?: "", UserLimits::class.java)
        val isTrial = currentUser?.subscriptionDetail?.productId.equals("com.freetrial", true)
        if (isTrial || userLimits == null)
            return false
        return userLimits.isLimitReached()
    }

    /**
     * The ids are set at once, but the text fields fill in later, when the job query in
     * viewModelScope returns.
     */
    fun setIntentData(_jobId: Int, _categoryId: Int, _serviceId: Int, _customerId: Int) {
        jobId = _jobId
        categoryId = _categoryId
        serviceId = _serviceId
        customerId = _customerId
        viewModelScope.launch {
            val jobDetail = MyBaseApp.instance.lHelper.scheduleDao?.loadItemEById(_jobId)
                    customerLabel = Analytics.buildAddressText(StringBuilder(), jobDetail?.let { it.customerPropertyEntity })
            headerText.value = jobDetail?.categoryName ?: ""
                    customerPhone = jobDetail?.customerName ?: ""
        }
    }

    fun setPlanData() {
        viewModelScope.launch {
            staffPlan = MyBaseApp.instance.lHelper.scheduleDao.loadSubscriptionPlan(currentUser?.subscriptionDetail?.productId ?: "")
        }
    }
}
