/*
 * Shows one job's line items and totals for staff to edit, and sends the edited job back to the
 * server. onCreate binds the view model to the layout and fills the product list from the view
 * model's products. Given a job_id extra, it shows a blocking progress dialog while the job detail
 * loads. Observers on jobData and integerData react to what the view model publishes. saveJob
 * turns the view model's totals, products and taxes into a JobUpdate and sends it by PUT. Both the
 * load and the save store their progress dialog in LoadingDialogManager, replacing whatever dialog
 * it held.
 */
package field.service.schedule.management.software.job.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrevo.model.JobTax
import com.velrevo.model.JobUpdate
import com.velrevo.model.JobResponse
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.ui.binding.StaffJobDetailBinding
import app.ui2.ProgressDialog
import app.ui.adapter.LineItemAdapter
import app.job.callbacks.StaffJobDetailBackClickListener
import app.job.callbacks.JobPriorityObserver
import app.job.callbacks.StaffJobMessageObserver
import app.job.callbacks.StaffJobResultObserver
import app.job.callbacks.StaffLineItemClickHandler
import app.job.viewmodel.StaffJobDetailViewModel
import app.network.callback.JobResponseCallback
import app.network.result.ApiResult
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import kotlinx.coroutines.launch

class StaffJobDetailActivity : BaseActivity() {
    lateinit var binding: StaffJobDetailBinding
    /**
     * The viewModels delegate creates this lazily on first access and keeps it across
     * configuration changes, so products and totals survive a rotation.
     */
    val viewModel by viewModels<StaffJobDetailViewModel>()

    override fun getSnackbarAnchorView(): View = binding.root

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_job_details)
        binding.setStaffJobDetailActivity(this)
        binding.lifecycleOwner = this
        binding.setStaffJobDetailViewModel(viewModel)
        setupToolbar(binding.toolbarElevationBinding.root, getString(R.string.title_edit_job))
        observeNetworkStatus(binding = binding.networkConnectionBinding)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.productList.layoutManager = linearLayoutManager
        // The adapter flag is true only when a current user exists and their role is exactly
        // "staff". A null user gives false.
        binding.productList.adapter =
            LineItemAdapter(viewModel.currentUser?.role == "staff", StaffLineItemClickHandler(this))
        (binding.productList.adapter as LineItemAdapter).submitList(viewModel.products)
        // A missing job_id extra yields -1, which closes the activity instead of starting a load.
        val jobId = intent.getIntExtra("job_id", -1)
        if (jobId == -1) finish()
        else
            lifecycleScope.launch {
                val progressDialog = ProgressDialog(this@StaffJobDetailActivity)
                // This replaces any dialog already held by LoadingDialogManager. Nothing in this
                // method dismisses it.
                LoadingDialogManager.progressDialog = progressDialog
                progressDialog.setCancelable(false)
                if (!progressDialog.isShowing) progressDialog.show()
                // the list is told of the rows loaded into the list it was handed
                app.job.callbacks.loadStaffJobDetail(this@StaffJobDetailActivity, jobId)
            }
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.jobData.observe(this, JobPriorityObserver(this))
        viewModel.integerData.observe(this, StaffJobMessageObserver(this))
    }

    fun saveJob() {
        val viewModel = viewModel
        val connectivityLiveData = MyBaseApp.instance.connectionLiveData.value
        // A null connectivity value is treated as offline. Only the message dialog is shown, and
        // nothing is sent.
        if (connectivityLiveData == null || !connectivityLiveData.isConnected) {
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
            return
        }
        // ready is set to false before the request is built. This method never sets it back to
        // true.
        viewModel.ready.value = false
        val progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        LoadingDialogManager.progressDialog = progressDialog
        progressDialog.setCanceledOnTouchOutside(false)
        LoadingDialogManager.progressDialog?.setCancelable(false)
        // The null-safe calls reach the dialog assigned just above. It is shown only if it is not
        // already showing.
        if (LoadingDialogManager.progressDialog?.isShowing == false) LoadingDialogManager.progressDialog?.show()
        // stretch the loading dialog over the whole screen
        LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val jobUpdate = JobUpdate()
        // A null subtotal or grand total leaves grossAmount or amount null rather than defaulting
        // it to zero.
        jobUpdate.grossAmount = (viewModel.subtotal.value?.let { it.toBigDecimal() })
        jobUpdate.amount = (viewModel.grandTotal.value?.let { it.toBigDecimal() })
        jobUpdate.jobTaxIds = viewModel.jobData.value?.jobEntity?.taxIds
        // A missing tax total is sent as zero rather than null.
        jobUpdate.taxAmount = (
            if (viewModel.taxTotal.value == null) 0.0.toString().toBigDecimal()
            else viewModel.taxTotal.value!!.toBigDecimal()
        )
        // This uses the same zero default as taxAmount. 0.0.toString() is "0.0", so a missing
        // discount becomes BigDecimal 0.0 with scale 1. Otherwise the stored discount is converted
        // through its string form.
        jobUpdate.discountAmount = (
            if (viewModel.jobData.value?.jobEntity?.discountAmount == null) 0.0.toString().toBigDecimal()
            else viewModel.jobData.value!!.jobEntity.discountAmount.toString().toBigDecimal()
        )
        jobUpdate.pdfUpdate = true

        // Each view-model product is copied into a fresh Product. A null item still adds a Product
        // whose fields are all null, except taxable, which is false.
        val productsAttributes = ArrayList<Product>()
        viewModel.products.forEach {
            val product = Product()
            product.name = it?.name
            product.description = it?.description
            product.quantity = if (it?.quantity == null) null else it.quantity!!.toBigDecimal()
            product.unitPrice = if (it?.unitPrice == null) null else it.unitPrice!!.toBigDecimal()
            product.totalPrice = if (it?.totalPrice == null) null else it.totalPrice!!.toBigDecimal()
            // An item is sent as taxable only if the job has at least one tax. For example, a
            // taxable item with an empty taxResponses list goes out with taxable false.
            product.taxable = viewModel.taxResponses.isNotEmpty() && it?.taxable == true
            product.itemType = it?.itemType
            product.currencyCode = it?.currencyCode
            product.addedByStaff = it?.addedByStaff
            productsAttributes.add(product)
        }
        jobUpdate.productsAttributes = productsAttributes

        // This builds one JobTax per tax response, in list order, carrying the tax id and its
        // amount.
        val jobTaxesAttributes = ArrayList<JobTax>()
        val timeOutJobTaxesAttributesIterator = viewModel.taxResponses.iterator()
        while (timeOutJobTaxesAttributesIterator.hasNext()) {
            val taxResponse = timeOutJobTaxesAttributesIterator.next()
            jobTaxesAttributes.add(JobTax().apply {
                taxId = taxResponse.id
                amount = taxResponse.amount
            })
        }
        jobUpdate.jobTaxesAttributes = jobTaxesAttributes
        val appRepository = MyBaseApp.instance.jobRepository
        val userAuthenticationToken =
            viewModel.preferences.getString("user_authentication_token", "") ?: ""
        // If the job has not loaded, this id is null and the PUT targets id 0.
        val id = viewModel.jobData.value?.jobEntity?.id
        val mutableLiveData = MutableLiveData<ApiResult<JobResponse?>>()
        val apiResult = ApiResult<JobResponse?>()
        // enqueue runs the call asynchronously. JobResponseCallback is handed apiResult and
        // mutableLiveData to report the outcome.
        appRepository.jobsApi.jobsIdPut(
            userAuthenticationToken,
            id ?: 0,
            viewModel.discountAmount,
            viewModel.surchargeAmount,
            jobUpdate
        ).enqueue(JobResponseCallback(apiResult, mutableLiveData, apiResult))
        // Registering after enqueue does not lose the result, because LiveData gives its latest
        // value to a newly added observer while the activity is started. Every saveJob call adds a
        // new LiveData and a new observer.
        mutableLiveData.observe(
            this,
            StaffJobResultObserver(this)
        )
    }

    /**
     * Both subtotal and grandTotal are set to the formatted product total. recalculateTotals then
     * derives the remaining totals from these values.
     */
    fun refreshTotals() {
        val refreshTotals = viewModel
        val productTotal = viewModel.calculateProductTotal()
        refreshTotals.subtotal.value = AppUtils.formatPrice(productTotal)
        refreshTotals.grandTotal.value = AppUtils.formatPrice(productTotal)
        refreshTotals.recalculateTotals()
    }

    /**
     * Recolours a badge view, whose background must be a GradientDrawable or the cast throws
     * ClassCastException. backgroundColor and textColor are color resource ids and font is a font
     * resource id, all resolved through the view's context.
     */
    fun styleStatusBadge(
        badgeText: AppCompatTextView,
        backgroundColor: Int,
        textColor: Int,
        font: Int
    ) {
        ((badgeText.background as GradientDrawable).apply {
            setColor(
                ContextCompat.getColor(
                    badgeText.context,
                    backgroundColor
                )
            )
        })
        (badgeText.apply {
            setTextColor(ContextCompat.getColor(badgeText.context, textColor))
            // ResourcesCompat.getFont may return null, and assigning null resets the view to the
            // default typeface.
            typeface = ResourcesCompat.getFont(badgeText.context, font)
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // After the base class handles the result, the permissions and grant results go on to
        // runTimePermission. The request code is not forwarded.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }
}
