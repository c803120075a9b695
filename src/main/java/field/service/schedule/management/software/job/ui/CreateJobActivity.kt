package field.service.schedule.management.software.job.ui

import field.service.schedule.management.software.database.entities.ProductEntity
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.extensions.Analytics
import app.job.callbacks.CreateJobActivityResultHandler
import app.job.callbacks.BranchSelectionObserver
import app.job.callbacks.CreateJobBranchObserver
import app.job.callbacks.CalendarMonthHandler
import app.job.callbacks.PreviousMonthClickListener
import app.job.callbacks.CreateJobDayHolderFactory
import app.job.callbacks.CreateJobObserver
import app.job.callbacks.NextMonthClickListener
import app.job.callbacks.BottomSheetLayoutListener
import app.job.callbacks.DiscountTextWatcher
import app.job.callbacks.CreateJobCompanyObserver
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import app.job.callbacks.CreateJobModelObserver
import app.job.callbacks.NewJobResultObserver
import app.job.callbacks.CreateJobResultHandler
import app.job.callbacks.JobSettingResultHandler
import app.job.callbacks.CreateJobResultObserver
import app.job.callbacks.CreateJobTaxObserver
import app.job.callbacks.JobCalendarObserver
import app.job.callbacks.JobCreatedResultCallback
import app.job.callbacks.JobDateListener
import app.job.callbacks.LocationRequestAction
import app.job.callbacks.ProductResultHandler
import app.job.callbacks.CreateJobTeamMembersObserver
import app.job.callbacks.CreateJobTimePickerClickListener
import app.job.callbacks.VoiceResultHandler
import app.job.model.UtilityModel
import app.job.viewmodel.CreateJobViewModel
import app.ui.adapters.TaxSelectionAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.listener.BillingActionListener
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import field.service.schedule.management.software.settings.ui.JobSettingActivity
import app.model2.JobCountByDayModel
import app.network.callback.JobResponseCallback
import app.network.result.ApiResult
import app.ui.adapter.LineItemAdapter
import app.request.adapters.TeamListAdapter
import app.ui.binding.SettingsFormBinding
import app.ui.binding.BottomsheetTaxSelectionBinding
import app.ui.binding.CreateJobActivityBinding
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.velrevo.model.BusinessTaxResponse
import com.velrevo.model.JobCreate
import com.velrevo.model.JobResponse
import com.velrevo.model.JobTax
import com.velrevo.model.JobUpdate
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.TaxBean
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Creates a job, or edits one ("is_from_option" 1 = edit the job passed as "job_detail_bean",
 * 2 = a copy of it): customer, property, category, services and line items, tax, discount,
 * date and time or repeat dates, and staff. The checks on missing fields are the view model's
 * getValidationError(); the job goes to the server through the job repository.
 */
class CreateJobActivity : BaseActivity(), BillingActionListener {

    companion object {
        const val EXTRA_OPTION = "is_from_option"
        const val EXTRA_JOB = "job_detail_bean"
        const val EXTRA_CUSTOMER = "customer_bean"
        const val EXTRA_BRANCH = "branch_id"
    }

    lateinit var binding: CreateJobActivityBinding

    val viewModel: CreateJobViewModel by viewModels()

    /** The line items, totals and calendar counts live on the same view model. */
    val jobViewModel: CreateJobViewModel get() = viewModel

    /** Dates picked on the repeat calendar, kept in order. */
    val dateSelection = DateSelection()

    class DateSelection {
        val dates: MutableList<LocalDate> = ArrayList()
    }

    /** Adapter of the picked dates' list. */
    var adapter: RecyclerView.Adapter<*>? = null

    lateinit var bottomSheetDiscountBinding: SettingsFormBinding
    lateinit var bottomSheetTaxBinding: BottomsheetTaxSelectionBinding
    var taxDialog: BottomSheetDialog? = null
    var discountDialog: BottomSheetDialog? = null
    var showTaxSheetPending = false
    var spotlightDialog: com.takusemba.spotlight.Spotlight? = null

    /** Set when a settings screen returned changes that the form has to re-read. */
    var needsRefresh = false

    /** A customer found for the selected branch, applied when the form is (re)loaded. */
    var toApplyCustomer: CustomerEntity? = null

    val monthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM", Locale.getDefault())

    @JvmField var jobsLiveData: LiveData<List<JobCountByDayModel>>? = null
    lateinit var observerJobs: Observer<List<JobCountByDayModel>>

    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    lateinit var customerLauncher: ActivityResultLauncher<Intent>
    lateinit var categoryLauncher: ActivityResultLauncher<Intent>
    lateinit var productLauncher: ActivityResultLauncher<Intent>
    lateinit var voiceLauncher: ActivityResultLauncher<Intent>
    lateinit var selectionLauncher: ActivityResultLauncher<Intent>

    /** The job being edited or copied, null for a new job. */
    val editJob: JobWithCustomerModel?
        get() = intent.getParcelableExtra(EXTRA_JOB)

    val isEdit: Boolean get() = intent.getIntExtra(EXTRA_OPTION, 0) == 1

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_job)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setJob(viewModel)
        // The form's mode ("is_from_option") when the opener gave one: read back by JobDateListener,
        // CreateJobTaxObserver and JobCreatedNavigator.
        if (intent.hasExtra(EXTRA_OPTION)) binding.setCount(intent.getIntExtra(EXTRA_OPTION, 0))
        setupToolbar(binding.root, getString(if (isEdit) R.string.title_edit_job else R.string.title_create_job))

        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), JobSettingResultHandler(this))
        customerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CreateJobResultHandler(this))
        categoryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), JobCreatedResultCallback(this))
        productLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProductResultHandler(this))
        voiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VoiceResultHandler(this))
        selectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CreateJobActivityResultHandler(this))

        binding.lineItemsList.layoutManager = LinearLayoutManager(this)
        binding.lineItemsList.adapter = LineItemAdapter(
            viewModel.user?.role == "staff", LineItemClickHandler(this),
            currencySymbol = Analytics.toCurrencySymbol(viewModel.user?.currencyCode)
        )
        // The job's forms: a new job gets the company's forms attached on create (JobFormsObserver);
        // a tap on the list opens the forms filter, whose picks become the job's forms.
        binding.jobFormsList.adapter = app.job.form.adapter.JobFormsListAdapter(onItemClick = app.job.callbacks.JobFormsFilterOpener(this))
        @Suppress("UNCHECKED_CAST")
        if (!isEdit) (MyBaseApp.instance.jobFormsRepository.getJobForms(viewModel.preferences.getString("user_authentication_token", "") ?: "", "active")
            as LiveData<ApiResult<com.velrevo.model.JobFormsResponse>>).observe(this, app.job.callbacks.JobFormsObserver(this))

        (intent.getParcelableExtra<CustomerEntity>(EXTRA_CUSTOMER) ?: toApplyCustomer)?.let {
            viewModel.customerLive.value = it
        }
        // A request converted to a job (its details' menu) hands on its property as well.
        intent.getParcelableExtra<PropertyWithTaxBean>("property_bean")?.let { viewModel.propertyLive.value = it }
        // A new job's date and time: those the calendar opener gives (preferred_date, preferred_time),
        // else today and now; the end time follows from the settings' job length.
        if (editJob == null) viewModel.setPreferredDateTime(intent.getLongExtra("preferred_date", 0), intent.getLongExtra("preferred_time", 0))
        editJob?.let { job ->
            viewModel.extraLive.value = job
            CreateJobModelObserver(this).onChanged(job)
            viewModel.customerLive.value = job.customerEntity
            viewModel.propertyLive.value = job.propertyEntity
            viewModel.selectedCategoryId = job.jobEntity.categoryId ?: -1
            job.jobEntity.priority?.let { viewModel.priorityLive.value = it }
            viewModel.noteLive.value = job.jobEntity.jobInstructions
            job.jobProductList?.forEach { product -> viewModel.lineItems.add(product.toLineItem()) }
            (binding.lineItemsList.adapter as LineItemAdapter).submitList(viewModel.lineItems)
            // The job's staff, tax and discount, as the form holds them once picked (the staff
            // picker, the tax sheet, the discount sheet); the tax is matched among the stored taxes
            // when they are read (CreateJobTaxObserver).
            job.teamMemberIds?.let { viewModel.loadStaff(it) }
            job.jobEntity.taxes?.takeIf { it.isNotBlank() }?.let {
                Gson().fromJson<List<BusinessTaxResponse>>(it, TypeToken.getParameterized(List::class.java, BusinessTaxResponse::class.java).type)
            }?.firstOrNull()?.id?.let { viewModel.taxAmountLive.value = TaxAmountBean(taxBean = TaxBean(id = it)) }
            job.jobEntity.discountValue?.takeIf { it > 0 }?.let {
                // Type 0 is a percentage, any other a fixed amount (JobSummaryObserver); discountOn 0
                // takes it before tax.
                viewModel.percentMode = job.jobEntity.discountType != 0
                viewModel.inclusiveTax = job.jobEntity.discountOn != 1
                if (viewModel.percentMode) viewModel.discountInputLive.value = BigDecimal.valueOf(it).toPlainString()
                else viewModel.discountPercentLive.value = BigDecimal.valueOf(it).toPlainString()
                viewModel.amountEditableLive.value = true
            }
            // The job's own values stay: the settings (schedule type, priority) are for new jobs.
            refreshView()
        }

        // The picked staff, shown by CreateJobTeamMembersObserver.
        binding.teamMembersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.teamMembersRecyclerView.adapter = TeamListAdapter()
        viewModel.staffListLive.observe(this, CreateJobCompanyObserver(this))
        viewModel.staffListLive.observe(this, CreateJobTeamMembersObserver(this))
        // All stored taxes (branch 0 matches every branch); buildTaxAmounts keeps the selected branch's.
        MyBaseApp.instance.lHelper.getTaxesByBranch(0).observe(this, CreateJobTaxObserver(this))
        setupCalendar()
        viewModel.monthlyServices?.observe(this, JobCalendarObserver(this))
        // A newly picked branch: its own data and job counts replace the previous branch's.
        val calendarObserver = JobCalendarObserver(this)
        observerJobs = Observer { calendarObserver.onChanged(it) }
        viewModel.branchLive.observe(this, BranchSelectionObserver(this))
        viewModel.branchLive.observe(this, CreateJobBranchObserver(this))
        viewModel.errorMessage.observe(this, CreateJobObserver(this))
        // The rows show what was picked for them, and the totals.
        viewModel.customerLive.observe(this) { binding.textOne.text = it?.name }
        viewModel.propertyLive.observe(this) { binding.textTwo.text = it?.propertyBean?.address }
        viewModel.subtotalLive.observe(this) { binding.textThree.text = it }
        viewModel.taxAmountLive.observe(this) { binding.textFive.text = it?.taxBean?.name }
        viewModel.subtotalAmountLive.observe(this) { binding.textNine.text = it }
        viewModel.payableAmountLive.observe(this) { binding.textTen.text = it }
        viewModel.discountInputLive.observe(this) { binding.textSix.text = it }
        // The tax sheet: a tapped row marks its tax, the sheet's button applies it (onBottomSheetConfirmed).
        bottomSheetTaxBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_tax_selection, null, false)
        bottomSheetTaxBinding.setModel(this)
        bottomSheetTaxBinding.recyclerView.adapter = TaxSelectionAdapter { position ->
            val adapter = bottomSheetTaxBinding.recyclerView.adapter as TaxSelectionAdapter
            adapter.selectedTaxId = if (adapter.selectedTaxId == adapter.getItem(position).id) -1 else adapter.getItem(position).id ?: -1
            adapter.notifyDataSetChanged()
        }
        updateSummary()
    }

    /** The calendar of the picked dates: its day cells, month title and previous/next month arrows. */
    private fun setupCalendar() {
        val calendarView = binding.calendarBinding.calendarView
        calendarView.dayBinder = CreateJobDayHolderFactory(this)
        calendarView.monthScrollListener = CalendarMonthHandler(this)
        val months = Analytics.monthRange(YearMonth.now())
        calendarView.setup(months.first, months.second, Analytics.daysOfWeek().first())
        calendarView.scrollToMonth(YearMonth.now())
        binding.calendarBinding.previousMonthIcon.setOnClickListener(PreviousMonthClickListener(this))
        binding.calendarBinding.nextMonthIcon.setOnClickListener(NextMonthClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            viewModel.reloadCustomerSetting()
            refreshViews()
        }
    }

    private fun Product.toLineItem() = UtilityModel(
        name, description, quantity?.toPlainString(), unitPrice?.toPlainString(),
        totalPrice?.toPlainString(), taxable, itemType, currencyCode, addServiceToList, addedByStaff
    )

    private fun ProductEntity?.toLineItem() = UtilityModel(
        name = this?.name, description = this?.description, quantity = this?.quantity?.toString(),
        unitPrice = this?.unitPrice?.toString(), totalPrice = this?.totalPrice?.toString(), taxable = this?.taxable,
        itemType = this?.itemType, currencyCode = this?.currency, addServiceToList = this?.addServiceToList,
        addedByStaff = this?.addedByStaff
    )

    /** Recomputes the subtotal, tax and payable amount after a line item, tax or discount change. */
    fun updateTotals() {
        viewModel.refreshTotals()
        viewModel.updateTaxBreakdown()
        viewModel.saveEnabledLive.value = viewModel.lineItems.isNotEmpty() || viewModel.customerSetting?.jobSetting?.lineItemsOptional == true
    }

    fun updateSummary() {
        viewModel.isChanged = true
        binding.lineItemsList.adapter?.notifyDataSetChanged()
        updateTotals()
    }

    fun updateTaxViews() {
        viewModel.buildTaxAmounts()
        updateTotals()
    }

    fun updateCategoryViews() {
        viewModel.servicesCountLive.value = viewModel.categories.size
    }

    fun updateDateViews() {
        viewModel.preferredDateLive.value = DateUtils.format(viewModel.selectedDateMillis, DateUtils.DATE_FORMAT)
        viewModel.preferredTimeLive.value = DateUtils.format(viewModel.selectedTimeMillis, DateUtils.TIME_FORMAT)
        viewModel.jobEndTimeLive.value = DateUtils.format(viewModel.endTimeMillis, DateUtils.TIME_FORMAT)
    }

    fun updateSelectedDatesView() {
        viewModel.selectedDates.clear()
        viewModel.selectedDates.addAll(dateSelection.dates)
        adapter?.notifyDataSetChanged()
    }

    fun refreshView() {
        updateDateViews()
        updateSummary()
    }

    fun refreshViews() {
        viewModel.reloadCustomerSetting()
        refreshView()
    }

    suspend fun addJobCategories() {
        viewModel.categories.clear()
        viewModel.categories.addAll(MyBaseApp.instance.lHelper.getCategoriesWithServiceCount())
        updateCategoryViews()
    }

    fun onCustomerLoaded(customer: CustomerEntity?) {
        if (customer != null) viewModel.customerLive.value = customer
    }

    fun showTaxBottomSheet() {
        if (!::bottomSheetTaxBinding.isInitialized) {
            showTaxSheetPending = true
            return
        }
        val dialog = taxDialog ?: BottomSheetDialog(this).also {
            it.setContentView(bottomSheetTaxBinding.root)
            taxDialog = it
        }
        (bottomSheetTaxBinding.recyclerView.adapter as TaxSelectionAdapter).submitList(viewModel.taxAmounts.mapNotNull { it.taxBean })
        dialog.show()
    }

    /**
     * The discount row: the discount sheet (item 0), built as the contract screen builds it. Its rows
     * pick percentage or amount (onDiscountModeSelected), a preset (onDiscountPercentSelected) and
     * before or after tax (onDiscountOptionSelected); its button applies it (onBottomSheetConfirmed).
     */
    fun showDiscountBottomSheet() {
        bottomSheetDiscountBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_discount, null, false)
        bottomSheetDiscountBinding.setSettingsItem(this)
        bottomSheetDiscountBinding.lifecycleOwner = this
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogNoMargin)
        discountDialog = dialog
        dialog.setContentView(bottomSheetDiscountBinding.root)
        bottomSheetDiscountBinding.setChecked(viewModel.inclusiveTax)
        bottomSheetDiscountBinding.setEnabled(viewModel.percentMode)
        bottomSheetDiscountBinding.setVisible(viewModel.percentMode)
        bottomSheetDiscountBinding.setCount(if (viewModel.percentMode) 3 else 0)
        bottomSheetDiscountBinding.numericInput.addTextChangedListener(DiscountTextWatcher(this))
        dialog.show()
        bottomSheetDiscountBinding.row3.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
    }

    /** The discount sheet's rows: 0 a percentage, 1 an amount (percentMode, applied on confirm). */
    override fun onDiscountModeSelected(position: Int) {
        if (!::bottomSheetDiscountBinding.isInitialized) return
        bottomSheetDiscountBinding.numericInput.setText("")
        bottomSheetDiscountBinding.setEnabled(position == 1)
        bottomSheetDiscountBinding.setVisible(position == 1)
        bottomSheetDiscountBinding.setCount(if (position == 1) 3 else 0)
    }

    /** The presets: 0-2 percentages, 3-7 amounts (percentLabel). */
    override fun onDiscountPercentSelected(id: Int) {
        if (!::bottomSheetDiscountBinding.isInitialized) return
        bottomSheetDiscountBinding.setEnabled(id > 2)
        bottomSheetDiscountBinding.setVisible(id > 2)
        bottomSheetDiscountBinding.setCount(id)
    }

    /** 0: the discount is taken before tax (inclusiveTax), 1: after it. */
    override fun onDiscountOptionSelected(position: Int) {
        if (!::bottomSheetDiscountBinding.isInitialized) return
        bottomSheetDiscountBinding.numericInput.setText("")
        bottomSheetDiscountBinding.setChecked(position == 0)
    }

    /** The tax sheet's button (item 1) applies the marked tax, or none when no row is marked. */
    override fun onBottomSheetConfirmed(itemId: Int) {
        // The discount sheet's button (item 0): the picked preset, or the typed value (count -1), as
        // a percentage or an amount; an invalid one is dropped and the sheet stays open with a message.
        if (itemId == 0 && ::bottomSheetDiscountBinding.isInitialized) {
            val sheet = bottomSheetDiscountBinding
            val count = sheet.count ?: -1
            val typed = sheet.numericInput.text?.toString().orEmpty()
            viewModel.percentMode = sheet.enabled == true
            viewModel.inclusiveTax = sheet.checked != false
            viewModel.discountPercentLive.value = if (count in 0..2) viewModel.percentLabel(count) else if (count == -1 && !viewModel.percentMode) typed else ""
            viewModel.discountInputLive.value = if (count > 2) viewModel.percentLabel(count) else if (count == -1 && viewModel.percentMode) typed else ""
            viewModel.amountEditableLive.value = true
            if (viewModel.applyAmountInput()) {
                updateTotals()
                discountDialog?.dismiss()
            } else {
                viewModel.resetAmounts()
                sheet.labelText.visibility = View.VISIBLE
                sheet.labelText.text = getString(R.string.msg_discount_invalid)
            }
        }
        if (itemId == 1) {
            val taxId = (bottomSheetTaxBinding.recyclerView.adapter as TaxSelectionAdapter).selectedTaxId
            viewModel.taxAmountLive.value = viewModel.taxAmounts.firstOrNull { it.taxBean?.id == taxId }
            updateTotals()
            taxDialog?.dismiss()
        }
    }

    override fun onBottomSheetDismissed(itemId: Int) {
        // The discount sheet's close icon (item 0) drops the discount, as on the contract screen.
        if (itemId == 0) {
            viewModel.resetAmounts()
            updateTotals()
            discountDialog?.dismiss()
            return
        }
        taxDialog?.dismiss()
    }

    /** The customer row: the customers of the form's branch; CreateJobResultHandler takes the pick. */
    fun selectCustomer() {
        customerLauncher.launch(Intent(this, CustomerSelectionActivity::class.java).putExtra("data", viewModel.branchLive.value))
    }

    /** The property row: the picked customer's addresses. */
    fun selectProperty() {
        val intent = Intent(this, SelectPropertyAddressActivity::class.java)
        intent.putExtra("customer_id", viewModel.customerLive.value?.id)
        intent.putExtra("branch_id", viewModel.branchLive.value?.id)
        intent.putExtra("property_id", viewModel.propertyLive.value?.propertyBean?.id)
        launchForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) viewModel.propertyLive.value = result.data?.getParcelableExtra("property_bean")
        }
    }

    /** The category row: the company's categories; JobCreatedResultCallback takes the pick. */
    fun selectCategory() {
        categoryLauncher.launch(Intent(this, JobCategorySelectionActivity::class.java))
    }

    /** The line-items row: the services of the picked category; ProductResultHandler adds the pick. */
    fun addLineItem() {
        val intent = Intent(this, ProductAndServiceActivity::class.java)
        intent.putExtra("category_id", viewModel.selectedCategoryId)
        intent.putExtra("branch_id", viewModel.branchLive.value?.id)
        intent.putExtra("currency_code", viewModel.user?.currencyCode)
        productLauncher.launch(intent)
    }

    /** The repeat row: the job settings (repeat, job length), re-read by JobSettingResultHandler. */
    fun openJobSettings() {
        settingsLauncher.launch(Intent(this, JobSettingActivity::class.java).putExtra("is_from", 1))
    }

    /** The staff row: picks the job's staff, as the create-visit form does. */
    fun selectStaff() {
        val intent = Intent(this, StaffFilterActivity::class.java)
        intent.putExtra("data", Gson().toJson(viewModel.staffListLive.value.orEmpty().mapNotNull { it.userId }))
        intent.putExtra("branch_id", viewModel.branchLive.value?.id)
        intent.putExtra("is_from", true)
        launchForResult(intent) { result ->
            val json = result.data?.getStringExtra("data").orEmpty()
            if (result.resultCode == Activity.RESULT_OK && json.isNotBlank())
                viewModel.loadStaff(Gson().fromJson(json, TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type))
        }
    }

    /** The branch row of the form: the user picks the job's branch from the company's branches. */
    fun selectBranch() {
        val branches = MyBaseApp.instance.lHelper.getAllBranchesLiveData()
        branches.observe(this, object : androidx.lifecycle.Observer<List<CompanyBranchesBean>> {
            override fun onChanged(value: List<CompanyBranchesBean>) {
                branches.removeObserver(this)
                showBranchSelectionSheet(value) { viewModel.branchLive.value = it }
            }
        })
    }

    /** The date and time rows of the form: 0 start date, 1 start time, 2 end date, 3 end time. */
    fun selectOption(option: Int) {
        val calendar = Calendar.getInstance()
        if (option == 0 || option == 2) {
            DatePickerDialog(this, JobDateListener(option, this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            return
        }
        val stored = if (option == 1) viewModel.selectedTimeMillis else viewModel.endTimeMillis
        if (stored > 0) calendar.timeInMillis = stored
        val is12Hours = viewModel.user?.timeFormat?.equals("0", true) == true
        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(if (is12Hours) TimeFormat.CLOCK_12H else TimeFormat.CLOCK_24H)
            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(calendar.get(Calendar.MINUTE))
            .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
            .build()
        timePicker.addOnPositiveButtonClickListener(CreateJobTimePickerClickListener(this, timePicker, if (option == 1) 0 else 1))
        timePicker.show(supportFragmentManager, "time")
    }

    /** The priority choices of the form: 0 Low, 1 Medium, 2 High. */
    fun selectPriority(index: Int) {
        viewModel.priorityLive.value = when (index) {
            1 -> "Medium"
            2 -> "High"
            else -> "Low"
        }
    }

    /** The job's note (instructions): typed in a dialog and kept on the form. */
    fun editNote() {
        val input = android.widget.EditText(this)
        input.setText(viewModel.noteLive.value.orEmpty())
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(R.string.btn_save) { _, _ -> viewModel.noteLive.value = input.text.toString() }
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }

    /** Resets the discount and totals once a line item was added (ProductResultHandler). */
    fun clearForm() {
        viewModel.resetAmounts()
        updateSummary()
    }

    fun openVoiceInput() {
        val speech = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        Analytics.addSpeechExtras(speech)
        voiceLauncher.launch(speech)
    }

    /** Checks the form, then asks for the location the job is created at (or goes on without it). */
    fun submitJob() {
        val error = viewModel.getValidationError()
        if (error != -1) {
            AppUtils.showSnackbar(binding.root, getString(error))
            return
        }
        runTimePermission.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LocationRequestAction(this, false)
        )
    }

    fun onLocationFetched(reload: Boolean) {
        sendJob()
    }

    fun proceedWithoutLocation(fromSetup: Boolean) {
        sendJob()
    }

    private fun sendJob() {
        viewModel.saveEnabledLive.value = false
        LoadingDialogManager.showProgress(this)
        val token = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        val job = editJob
        if (isEdit && job != null) {
            val liveData = MutableLiveData<ApiResult<JobResponse?>>()
            val result = ApiResult<JobResponse?>()
            MyBaseApp.instance.jobRepository.jobsApi.jobsIdPut(token, job.jobEntity.id ?: 0, null, null, buildUpdate())
                .enqueue(JobResponseCallback(result, liveData, result))
            liveData.observe(this, CreateJobResultObserver(this))
        } else {
            MyBaseApp.instance.jobRepository.createJob(token, buildCreate())
                .observe(this, NewJobResultObserver(this))
        }
    }

    private fun products(): List<Product> = viewModel.lineItems.filterNotNull().map {
        Product(
            name = it.name, description = it.description,
            quantity = it.quantity?.replace(",", "")?.toBigDecimalOrNull(),
            unitPrice = it.unitPrice?.replace(",", "")?.toBigDecimalOrNull(),
            totalPrice = it.totalPrice?.replace(",", "")?.toBigDecimalOrNull(),
            taxable = it.taxable, itemType = it.itemType, currencyCode = it.currencyCode,
            addServiceToList = it.addServiceToList, addedByStaff = it.addedByStaff
        )
    }

    private fun staffIds(): String = viewModel.staffListLive.value.orEmpty()
        .mapNotNull { it.userId }.joinToString(",")

    private fun dayMillis(date: LocalDate): Long = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun taxes(): List<JobTax>? = viewModel.taxAmountLive.value?.taxBean?.let { tax ->
        listOf(JobTax(taxId = tax.id, amount = viewModel.taxAmountLive.value?.amount?.replace(",", "")?.toBigDecimalOrNull()))
    }

    /**
     * The discount as the job keeps it (JobSummaryObserver, the edit's load, the server): type 0 a
     * percentage, 1 an amount (percentMode: the form's amount row); discountOn 0 before tax.
     */
    private fun discountValue(): BigDecimal? =
        (if (viewModel.percentMode) viewModel.discountInputLive else viewModel.discountPercentLive).value?.toBigDecimalOrNull()

    fun buildCreate(): JobCreate = JobCreate(
        customerId = viewModel.customerLive.value?.id,
        propertyId = viewModel.propertyLive.value?.propertyBean?.id,
        categoryId = viewModel.selectedCategoryId,
        businessableId = viewModel.branchLive.value?.id ?: intent.getIntExtra(EXTRA_BRANCH, 0).takeIf { it != 0 },
        // The request this job is converted from (request details' menu), when there is one.
        convertedFromId = intent.getIntExtra("converted_from_id", 0).takeIf { it != 0 },
        convertedFromType = intent.getStringExtra("converted_from_type"),
        prefferedDate = viewModel.selectedDateMillis,
        prefferedTime = viewModel.selectedTimeMillis,
        jobEndTime = viewModel.endTimeMillis,
        prefferedDates = viewModel.selectedDates.map { dayMillis(it) },
        jobType = viewModel.scheduleTypeLive.value,
        interval = viewModel.scheduleIndex,
        endTime = viewModel.endMillisLive.value,
        priority = viewModel.priorityLive.value,
        instruction = viewModel.noteLive.value,
        teamMemberIds = staffIds(),
        assignToSelf = viewModel.user?.role.equals("individual", true),
        timezone = TimeZone.getDefault().id,
        amount = viewModel.payableAmountLive.value?.replace(",", "")?.toBigDecimalOrNull(),
        grossAmount = BigDecimal.valueOf(viewModel.sumLineItemAmounts()),
        discountValue = discountValue(),
        discountType = if (viewModel.percentMode) 1 else 0,
        discountOn = if (viewModel.inclusiveTax) 0 else 1,
        taxAmount = viewModel.taxAmountLive.value?.amount?.replace(",", "")?.toBigDecimalOrNull(),
        jobTaxesAttributes = taxes(),
        forms = viewModel.jobForms.joinToString(",") { it.formId },
        productsAttributes = products()
    )

    fun buildUpdate(): JobUpdate = JobUpdate(
        propertyId = viewModel.propertyLive.value?.propertyBean?.id,
        categoryId = viewModel.selectedCategoryId,
        prefferedDate = viewModel.selectedDateMillis,
        prefferedTime = viewModel.selectedTimeMillis,
        jobEndTime = viewModel.endTimeMillis,
        priority = viewModel.priorityLive.value,
        instruction = viewModel.noteLive.value,
        teamMemberIds = staffIds(),
        amount = viewModel.payableAmountLive.value?.replace(",", "")?.toBigDecimalOrNull(),
        grossAmount = BigDecimal.valueOf(viewModel.sumLineItemAmounts()),
        discountValue = discountValue(),
        discountType = if (viewModel.percentMode) 1 else 0,
        discountOn = if (viewModel.inclusiveTax) 0 else 1,
        taxAmount = viewModel.taxAmountLive.value?.amount?.replace(",", "")?.toBigDecimalOrNull(),
        jobTaxesAttributes = taxes(),
        productsAttributes = products()
    )

    /** Leaves the screen; [changed] tells the opener to reload its list. */
    fun finishScreen(changed: Boolean) {
        if (changed) setResult(Activity.RESULT_OK)
        finish()
    }
}
