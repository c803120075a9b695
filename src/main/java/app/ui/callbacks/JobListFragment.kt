/*
 * Lists a customer's jobs, filters them by date range and submits job updates, all through a
 * CustomerDetailsViewModel held in the activity's ViewModelStore. onCreateView inflates the
 * binding, and onViewCreated uses it to set up the list and attach observers to the view model's
 * LiveData. applyDateFilter writes start and end date strings into the view model, reloads jobs
 * through loadSelectedRange and saves the range to preferences as JSON. requestLocationAndSubmit
 * asks for location permission and then either reads the last known location through
 * LocationCompleteListener or calls submitJob directly. submitJob copies the job entity into a
 * JobUpdate and sends it to the job repository.
 */
package app.ui.callbacks

import android.Manifest
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseAppFragment
import app.customer.viewmodel.CustomerDetailsViewModel
import app.customer.viewmodel.onPredefineDateChange
import app.ui.adapter.PaymentStatusJobListAdapter
import app.ui.binding.ActionListBinding
import app.util2.DateRangeDefaults
import app.util2.DateUtils
import app.util2.PermissionHelper
import app.util2.PreferenceUtils
import com.google.gson.Gson
import com.velrevo.model.JobTax
import com.velrevo.model.JobUpdate
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

class JobListFragment : BaseAppFragment() {

    companion object {
        const val defaultIndex = 0

        /**
         * Opens a DatePickerDialog on the date in dateStr, or on today when dateStr is empty. The
         * picked date goes to a DateFilterListener, which receives the future-date flag, the
         * fragment and the listener.
         */
        fun showDatePicker(
            fragment: JobListFragment,
            dateStr: String,
            isHideFutureDates: Boolean,
            listener: Function2<*, *, *>
        ) {
            val date = if (dateStr.isNotEmpty())
                DateUtils.parseDate(dateStr)
            else
                Calendar.getInstance().time

            // The Calendar splits the date into year, month and day. Calendar.MONTH is zero-based,
            // as DatePickerDialog expects, so it is passed on unchanged.
            val calendar = Calendar.getInstance()
            calendar.time = date

            val dialog = DatePickerDialog(
                fragment.requireContext(),
                DateFilterListener(
                    isHideFutureDates,
                    fragment,
                    listener
                ),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            dialog.show()
        }
    }

    lateinit var binding: ActionListBinding

    /**
     * The view model is scoped to the activity, so other fragments of the same activity share this
     * instance, and it outlives this fragment's view.
     */
    val viewModel: CustomerDetailsViewModel by createViewModelLazy(
        CustomerDetailsViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the FragmentManager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_client_jobs, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(this)


        // simple recycler view use for listing
        binding.listView.layoutManager = LinearLayoutManager(context)
        val clickHandler = JobItemClickHandler(this)
        // Each list item click goes to JobItemClickHandler, which holds a reference to this
        // fragment.
        binding.listView.adapter = PaymentStatusJobListAdapter(
            clickHandler,
            1,
            requireActivity()
        )

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not stacked again when the view is recreated.
        viewModel.placeholderLiveData.value.observe(viewLifecycleOwner,JobsListObserver(this))

        viewModel.getCustomerLiveData().observe(viewLifecycleOwner,RefreshObserver(this))


        viewModel.getJobCountLiveData().observe(viewLifecycleOwner,FilterTypeObserver(this))

        val role = viewModel.user?.userType

        // Kotlin's nullable equals returns false for a null role, so a user with no userType also
        // enters this branch.
        if (!role.equals("individual", ignoreCase = true)) {


            val app = MyBaseApp.instance
            // With no branch, the id -1 is used. If getByBranchId returns null, no sort observer
            // is attached.
            app.lHelper.getByBranchId(
                viewModel.getBranchLiveData().value?.id ?: -1
            )?.observe(viewLifecycleOwner, ListSortObserver(this))
        }


        viewModel.getSortDescLiveData().observe(viewLifecycleOwner,SortOrderObserver(this))
    }


    /**
     * Filter codes: 0 is today, 1 is yesterday, 2 is the previous calendar week, 3 is the previous
     * month, 4 is the predefined range from onPredefineDateChange, and 5 reloads the range already
     * stored. Any other code leaves the dates as they are, but the cache is still saved.
     */
    fun applyDateFilter(filter: Int) {
        when (filter) {
            1 -> {

                // Filter 1 uses the yesterday range from DateRangeDefaults.
                viewModel.getDateStartLiveData().value= DateRangeDefaults.yesterdayStart()
                viewModel.getDateEndLiveData().value= DateRangeDefaults.yesterdayEnd()
                loadSelectedRange()
            }

            0 -> {
                // The start is today at 00:00:00 and the end is today at 23:59:59, both formatted
                // with DateUtils.DATE_FORMAT in the US locale.
                val today = java.util.Calendar.getInstance()
                val datefmt =
                    SimpleDateFormat(DateUtils.DATE_FORMAT, java.util.Locale.US)
                today.set(java.util.Calendar.HOUR_OF_DAY, 0)
                today.set(java.util.Calendar.MINUTE, 0)
                today.set(java.util.Calendar.SECOND, 0)
                today.clear(java.util.Calendar.MILLISECOND)
                viewModel.getDateStartLiveData().value = datefmt.format(today.time)
                viewModel.getDateEndLiveData().value  = datefmt.format(
                    run {
                        val calendar = java.util.Calendar.getInstance()
                        calendar.set(java.util.Calendar.HOUR_OF_DAY, 23)
                        calendar.set(java.util.Calendar.MINUTE, 59)
                        calendar.set(java.util.Calendar.SECOND, 59)
                        calendar.clear(java.util.Calendar.MILLISECOND)
                        calendar
                    }.time
                )
                loadSelectedRange()
            }

            2 -> {
                val lastWeek = java.util.Calendar.getInstance()
                val datefmt =
                    SimpleDateFormat(DateUtils.DATE_FORMAT, java.util.Locale.US)
                // Subtracting one WEEK_OF_MONTH moves back seven days. Setting DAY_OF_WEEK then
                // moves to the first day of that week, which depends on the locale. For example,
                // if today is a Wednesday and weeks start on Sunday, the start is the Sunday ten
                // days back and the end is the Saturday four days back.
                lastWeek.add(java.util.Calendar.WEEK_OF_MONTH, -1)
                lastWeek.set(java.util.Calendar.HOUR_OF_DAY, 0)
                lastWeek.set(java.util.Calendar.MINUTE, 0)
                lastWeek.set(java.util.Calendar.SECOND, 0)
                lastWeek.clear(java.util.Calendar.MILLISECOND)
                lastWeek[java.util.Calendar.DAY_OF_WEEK] = lastWeek.firstDayOfWeek
                val monthFirstDate = datefmt.format(lastWeek.time)
                // The end is six days after the first day, the last day of that week.
                // The time stays at 00:00:00 from the lines above.
                lastWeek.add(java.util.Calendar.DAY_OF_MONTH, 6)
                val monthLastDate = datefmt.format(lastWeek.time)

                viewModel.getDateStartLiveData().value= monthFirstDate
                viewModel.getDateEndLiveData().value=monthLastDate
                loadSelectedRange()
            }

            3 -> {
                val lastMonth = java.util.Calendar.getInstance()
                val datefmt =
                    SimpleDateFormat(DateUtils.DATE_FORMAT, java.util.Locale.US)
                // Setting the day to 1 after the month change means it does not matter if the
                // subtraction clamped the day, for example the 31st landing in a 30-day month.
                lastMonth.add(java.util.Calendar.MONTH, -1)
                lastMonth[java.util.Calendar.DAY_OF_MONTH] = 1
                val monthFirstDate = datefmt.format(lastMonth.time)
                // getActualMaximum gives the length of that month, so the end is the 28th, 29th,
                // 30th or 31st.
                lastMonth[java.util.Calendar.DAY_OF_MONTH] =
                    lastMonth.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
                val monthLastDate = datefmt.format(lastMonth.time)
                viewModel.getDateStartLiveData().value = monthFirstDate
                viewModel.getDateEndLiveData().value = monthLastDate
                loadSelectedRange()
            }

            4 -> {
                // This code runs as a coroutine in viewModelScope, and the lines after the when
                // read the date LiveData straight away, without waiting for it to finish.
                viewModel.viewModelScope.launch {
                    viewModel.onPredefineDateChange()
                }
            }

            5 -> {
                loadSelectedRange()
            }
        }
        // The cache holds the start date in label and the end date in value. It is saved as JSON
        // under client_job_date_filter.
        viewModel.jobFilterCache.label = viewModel.getDateStartLiveData().value ?: "" // start date
        viewModel.jobFilterCache.value = viewModel.getDateEndLiveData().value ?: "" // end date

        PreferenceUtils.save(
            viewModel.preferences,
            "client_job_date_filter",
            Gson().toJson(viewModel.jobFilterCache)
        )
    }

    /**
     * Turns the stored date strings into timestamps with DateUtils.startMillis and endMillis,
     * passing an empty string when a value is null, and loads the jobs in that range.
     */
    private fun loadSelectedRange() {
        val startDate = DateUtils.startMillis(
            viewModel.getDateStartLiveData().value ?: "",
            DateUtils.DATE_FORMAT
        )
        val endDate = DateUtils.endMillis(
            viewModel.getDateEndLiveData().value ?: "",
            DateUtils.DATE_FORMAT
        )

        val userType = viewModel.user?.userType
        if (userType == "staff") {
            // the staff user's id is read but not passed on
            viewModel.user?.id
        }

        viewModel.loadJobsByTimestamp(startDate, endDate)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Forwards the result to runTimePermission so that the callback passed in
     * requestLocationAndSubmit runs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        this.runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }



    /**
     * If permission is granted, the last known location is read and handled by
     * LocationCompleteListener. If it is denied, the job is submitted without a location.
     */
    fun requestLocationAndSubmit(job: JobWithCustomerModel?) {
        this.runTimePermission.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionHelper.PermissionCallback() {
                override fun onPermissionGranted() {
                    val locationTask = fusedLocationClient.lastLocation

                    // This listener is bound to the activity, so the Tasks API removes it when the
                    // activity stops.
                    locationTask.addOnCompleteListener(
                        this@JobListFragment.requireActivity(),
                        LocationCompleteListener(this@JobListFragment, job)
                    )
                }

                override fun onPermissionDenied() {
                    submitJob(job)
                }
            }, this
        )
    }

    /**
     * Builds a JobUpdate from the job entity, its products and its tax, then sends it to
     * updateJobLocation.
     */
    fun submitJob(job: JobWithCustomerModel?) {
        val update = JobUpdate()
        update.isVisitUpdate = 0

        val jobDetails = job?.jobEntity
        // Only jobType 0 clears the preferred dates. Any other type, including a null job, takes
        // the else branch and copies the date, end date and interval, which may be null.
        if (jobDetails?.jobType  == 0) {
            update.prefferedDates = emptyList()
        } else {
            update.prefferedDate = jobDetails?.prefferedDate
            update.endTime = jobDetails?.jobEndDate
            update.interval = jobDetails?.interval
        }

        // Forms are sent as a comma-joined list and are left unset when labelList is empty.
        if (viewModel.labelList.size > 0) {
            update.forms = viewModel.labelList.joinToString(",")
        }

        update.prefferedTime = jobDetails?.prefferedTime
        update.jobEndTime = jobDetails?.jobEndTime
        update.priority = jobDetails?.priority

        // Going through toString keeps the number as it prints. For example, a Double 0.1 becomes
        // BigDecimal 0.1 instead of the long binary value that BigDecimal(double) would give.
        update.amount = jobDetails?.amount?.let { BigDecimal(it.toString()) }
        update.discountOn = jobDetails?.discountOn
        update.discountType = jobDetails?.discountType
        update.discountValue = jobDetails?.discountValue?.let { BigDecimal(it.toString()) }

        update.discountAmount = jobDetails?.discountAmount?.let { BigDecimal(it.toString()) }
        update.grossAmount = jobDetails?.grossAmount?.let { BigDecimal(it.toString()) }
        update.currencyCode = jobDetails?.currencyCode
        update.isCustomDiscount = jobDetails?.isCustomDiscount

        update.categoryId = jobDetails?.categoryId

        update.pdfUpdate = true

        update.propertyId = jobDetails?.propertyId

        update.instruction = jobDetails?.jobInstructions



        update.scheduleLater = jobDetails?.scheduleLater


        val itemModelList: MutableList<Product> =  mutableListOf()


        // Each product is copied field by field and marked as not added by staff. A null product
        // list yields an empty list.
        for (i in job?.jobProductList ?: emptyList()){
            val itemModel = Product()

            itemModel.name=i?.name
            itemModel.description=i?.description
            itemModel.quantity=i?.quantity?.let { BigDecimal(it.toString()) }
            itemModel.unitPrice=i?.unitPrice?.let { BigDecimal(it.toString()) }
            itemModel.totalPrice=i?.totalPrice?.let { BigDecimal(it.toString()) }
            itemModel.taxable=i?.taxable
            itemModel.itemType=i?.itemType
            itemModel.currencyCode=i?.currency
            itemModel.addedByStaff=false

            itemModelList.add(itemModel)
        }

        update.productsAttributes=itemModelList

        val jobTaxList: MutableList<JobTax> = ArrayList()
        val jobTax: JobTax

        // taxIds is parsed whole with Integer.parseInt, so at most one JobTax is built. Text that
        // is not a plain integer throws NumberFormatException.
        if (!jobDetails?.taxIds.isNullOrBlank()) {
            jobTax = JobTax()

            var taxId = 0;
            jobDetails?.taxIds?.let {
                taxId=Integer.parseInt(it)
            }


            jobTax.taxId = taxId

            jobTax.amount = jobDetails?.taxAmount?.let { BigDecimal(it.toString()) }


            jobTaxList.add(jobTax)
        }
        update.jobTaxIds = jobDetails?.taxIds ?: ""
        // A missing tax amount is sent as zero rather than null.
        update.taxAmount = jobDetails?.taxAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal.valueOf(0L)

        update.jobTaxesAttributes=jobTaxList

        // The two-step setting defaults to false when the preference has never been written.
        val isTwoSteps: Boolean = viewModel.preferences.getBoolean(
            "job_step_setting", false
        )

        update.isTwoSteps = isTwoSteps


        // A missing auth token is sent as an empty string and a missing job id as 0.
        val response = MyBaseApp.instance.jobRepository.updateJobLocation(
            viewModel.preferences.getString("user_authentication_token", "")?: "",
            jobDetails?.id ?: 0,
            viewModel.taxAmount,
            viewModel.totalAmount,
            update
        )


        // The result is observed with the fragment's own lifecycle, so JobActionObserver gets
        // updates while the fragment is at least started.
        response.observe(this,  JobActionObserver(this))
    }

}
