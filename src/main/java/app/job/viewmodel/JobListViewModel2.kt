package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.math.BigDecimal

class JobListViewModel2(app: Application) : BaseViewModel(app) {
    val jobs = ArrayList<JobWithCustomerModel>()
    val jobsLiveData: MutableLiveData<List<JobWithCustomerModel>> by lazy { MutableLiveData() }
    val currentUser = loadUser()
    var subtotal: BigDecimal? = null
    var discount: BigDecimal? = null
    var selectedIndex = -1
    /**
     * Read once when the view model is built; a missing setting gives null.
     */
    val customerSettings: CustomerSetting? = Gson().fromJson(preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)
    val tagNames = ArrayList<String>()
}
