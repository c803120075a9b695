package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.job.model.DueDaysOptionModel
import app.job.model.JobInvoiceDetails
import app.network.callback.GetJobCallback
import app.network.callback.JobFormsRepository
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import com.google.gson.Gson
import com.velrevo.api.InvoicesApi
import com.velrevo.model.BusinessTaxResponse
import com.velrevo.model.CustomerSetting
import com.velrevo.model.JobResponse
import com.velrevo.model.SuccessModel
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.ProductEntity
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * State of the job invoice screen: the job's invoice details, the invoice and due dates with the
 * due-days choice, and the company block read from the signed-in user.
 */
class JobInvoiceViewModel(app: Application) : BaseViewModel(app) {

    /** -1 until the screen reads job_id from its intent. */
    @JvmField var jobId = -1

    /** The type sent with reminders and attachments. */
    @JvmField var jobLabel = "Job"

    val user by lazy { MutableLiveData<User?>(loadUser()) }

    val invoiceState by lazy { MutableLiveData<JobInvoiceDetails?>() }

    /** The invoice date; -1 while unset. */
    val invoiceDate by lazy { MutableLiveData<Long>(-1L) }

    /** The due date in millis; 0 while unset. */
    @JvmField var dueDate = 0L

    /** The due-date text shown: a date or the chosen net-days label. */
    val netTerm by lazy { MutableLiveData<String?>() }

    /** Upon receipt (-2), the stored due-days entries, then Custom (-1). */
    @JvmField val dueDaysOptions = ArrayList<DueDaysOptionModel>()

    /** The chosen number of due days; -1 while none was chosen. */
    @JvmField var netDays = -1

    /** True once "upon receipt" was chosen: the due date follows the invoice date. */
    @JvmField var isRefreshing = false

    /** True once a custom due date was picked. */
    @JvmField var dueDateSelected = false

    /** The invoice's line items. */
    val dueDateLiveData by lazy { MutableLiveData<List<ProductEntity>?>() }

    /** The currency symbol of the invoice. */
    @JvmField val addressLiveData = lazy { MutableLiveData<String?>() }

    /** The first business tax of the job. */
    @JvmField val timestampLiveData = lazy { MutableLiveData<BusinessTaxResponse?>() }

    /** The company address of the signed-in user. */
    @JvmField val customerAddressLiveData = lazy { MutableLiveData<String?>() }

    val titleText by lazy { MutableLiveData<String?>() }
    val subtitleText by lazy { MutableLiveData<String?>() }
    val contactDetails by lazy { MutableLiveData<String?>() }
    val isCompany by lazy { MutableLiveData<Boolean>() }
    val canEdit by lazy { MutableLiveData<Boolean>() }
    val canView by lazy { MutableLiveData<Boolean>() }

    /** Where the invoice PDF of this job was saved; null or "" when none is stored. */
    var invoiceFilePath: String? = null

    /** The local id of the job the PDF path is stored under. */
    var pageIndex = 0

    @JvmField var latitude: BigDecimal? = null
    @JvmField var longitude: BigDecimal? = null

    @JvmField val customerSetting: CustomerSetting? = Gson().fromJson(
        preferences.getString("job_customer_setting", ""),
        CustomerSetting::class.java
    )

    val formRepository: JobFormsRepository
        get() = MyBaseApp.instance.jobFormsRepository

    private val invoicesApi: InvoicesApi by lazy {
        HttpClientHolder.getClient(MyBaseApp.instance).create(InvoicesApi::class.java)
    }

    private val token: String
        get() = preferences.getString("user_authentication_token", "") ?: ""

    init {
        setUser(user.value, null, null)
    }

    /**
     * Fills the company block from [user]; a non-null [name] or [address] is shown instead of the
     * profile's own.
     */
    fun setUser(user: User?, name: String?, address: String?) {
        val profile = user?.profile
        titleText.value = name ?: profile?.name
        subtitleText.value = profile?.email
        customerAddressLiveData.value.value = address ?: profile?.address
        contactDetails.value = profile?.phone
        isCompany.value = user?.userType == "company" || user?.userType == "individual"
        // Staff edit and view the invoice only when the job setting allows them to generate it.
        val staffBlocked = user?.userType.equals("staff", true) &&
                customerSetting?.jobSetting?.enabled == false
        canEdit.value = !staffBlocked
        canView.value = !staffBlocked
    }

    fun readNotification(notificationId: Int): LiveData<ApiResult<SuccessModel?>> =
        MyBaseApp.instance.notificationRepository.markAsRead(token, notificationId)

    /** Generates the job's invoice on the server with the chosen invoice and due dates. */
    fun fetchInvoice(): LiveData<ApiResult<JobResponse>> {
        val liveData = MutableLiveData<ApiResult<JobResponse>>()
        val result = ApiResult<JobResponse>()
        invoicesApi.jobsGetInvoiceGet(
            token,
            jobId,
            invoiceDate.value?.takeIf { it != -1L },
            dueDate.takeIf { it != 0L }
        ).enqueue(StoreInvoicedJobCallback(GetJobCallback(result, liveData)))
        return liveData
    }

    /** Stores the invoiced job the server returned, so the screen shows its invoice number. */
    private class StoreInvoicedJobCallback(private val next: Callback<JobResponse>) : Callback<JobResponse> by next {
        override fun onResponse(call: Call<JobResponse>, response: Response<JobResponse>) {
            response.body()?.takeIf { it.responseCode == 200 }?.responseData?.job?.let {
                MyBaseApp.instance.lHelper.saveJob(it)
            }
            next.onResponse(call, response)
        }
    }

    suspend fun fetchInvoiceFilePath() {
        InvoiceFilePathCoroutine(this)
    }
}
