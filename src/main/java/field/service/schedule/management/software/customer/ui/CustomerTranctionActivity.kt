/*
 * Shows one customer's transactions for a chosen period, with menus and filters that depend on the
 * signed-in user's role and authorities. onCreate must run first, because it creates the binding
 * that every other method reads. It also observes the customer, the transaction groups and the
 * branch's transaction types. Choosing a period tab, a filter category or a date writes the start
 * and end date strings into the view model's live data. Each reload then turns those strings into
 * milliseconds with DateUtils and calls loadContractsBetween, so the tabs, filter sheet and date
 * pickers all share that range. A separate path fetches the customer from the server and opens the
 * dialer or the mail app.
 */
package field.service.schedule.management.software.customer.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.listener.DialogListener
import app.adapter3.TransactionGroupAdapter
import app.ui.callbacks.CustomerMenuItemListener
import app.ui.callbacks.CustomerTransactionObserver
import app.ui.callbacks.TransactionGroupsObserver
import app.ui.callbacks.DatePickerListener
import app.ui.callbacks.OnItemClickReference
import app.ui.callbacks.TransactionTypeObserver
import app.customer.viewmodel.CustomerTransactionViewModel
import app.customer.viewmodel.onPredefineDateChange
import app.ui.binding.ValueBinding
import app.ui.binding.CustomerTransactionBinding
import app.util2.DateUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CustomerTranctionActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws, so getSnackbarAnchorView and the other
     * methods must not run before onCreate.
     */
    lateinit var binding: CustomerTransactionBinding
    val viewModel: CustomerTransactionViewModel by viewModels()
    /**
     * Set to true only inside updateDateRange; nothing in this class clears it again.
     */
    var isTabChanged = false

    companion object {
        const val initialIndex = 0
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * Maps a tab position to a date range: 0 is today, 1 this week, 2 this month, 3 this year, and
     * 4 is left to the view model. It then reloads contracts between the start and end values held
     * in the live data.
     */
    fun updateDateRange(position: Int) {

        // Reselecting the current tab does nothing. Because onCreate binds count 0, calling
        // updateDateRange(0) is ignored until another tab has been chosen.
        if (binding.mCount != position) {
            isTabChanged = true
            binding.setCount(position)
            // Only cases 1 and 3 use these two; cases 0 and 2 build their own calendar and
            // formatter.
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
            when (position) {
                0 -> {
                    val cal = Calendar.getInstance()
                    val df = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                    // The start is today at 00:00:00.000 and the end is today at 23:59:59, both
                    // formatted with DATE_FORMAT.
                    cal.set(Calendar.HOUR_OF_DAY, 0)
                    cal.set(Calendar.MINUTE, 0)
                    cal.set(Calendar.SECOND, 0)
                    cal.clear(Calendar.MILLISECOND)
                    val dateStringSingle = df.format(cal.time)

                    viewModel.getStartDateLiveData().value = dateStringSingle
                    val cal0 = Calendar.getInstance()
                    val df0 = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                    cal0.let { cal ->
                        cal.set(Calendar.HOUR_OF_DAY, 23)
                        cal.set(Calendar.MINUTE, 59)
                        cal.set(Calendar.SECOND, 59)
                        cal.clear(Calendar.MILLISECOND)
                    }
                    val dateStringSingle0 = df0.format(cal0.time)

                    viewModel.getEndDateLiveData().value = dateStringSingle0

                }
                1 -> {
                    val df = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.clear(Calendar.MILLISECOND)
                    // Moves back to the locale's first day of the current week. For example, a
                    // Wednesday in a Sunday-first locale goes back to the preceding Sunday, and
                    // adding six days then gives Saturday.
                    calendar.set(
                        Calendar.DAY_OF_WEEK,
                        calendar.firstDayOfWeek
                    )
                    val startDate = df.format(calendar.time)
                    // Moves six days on from the first day, so the week ends on its last day
                    // whichever day the locale starts the week on.
                    calendar.add(Calendar.DAY_OF_MONTH, 6)

                    val endDate = df.format(calendar.time)
                    viewModel.getStartDateLiveData().value = startDate
                    viewModel.getEndDateLiveData().value = endDate
                }

                2 -> {
                    val cal = Calendar.getInstance()
                    val dateFormat = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                    // From day 1 to getActualMaximum, so a leap-year February ends on the 29th.
                    // Unlike cases 0 and 1, the time of day is not reset here.
                    cal.set(Calendar.DAY_OF_MONTH, 1)
                    val monthFirstDate = dateFormat.format(cal.time)
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE))
                    val monthLastDate = dateFormat.format(cal.time)

                    viewModel.getStartDateLiveData().value = monthFirstDate
                    viewModel.getEndDateLiveData().value = monthLastDate
                }

                3 -> {
                    // Runs from day 1 to the year's actual maximum, which is 365 or 366.
                    calendar.set(Calendar.DAY_OF_YEAR, 1)
                    val startDate = dateFormat.format(calendar.time)

                    calendar.set(
                        Calendar.DAY_OF_YEAR,
                        calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
                    )
                    val endDate = dateFormat.format(calendar.time)
                    viewModel.getStartDateLiveData().value = startDate
                    viewModel.getEndDateLiveData().value = endDate
                }

                4 -> {
                    // The reload below does not wait for this coroutine. It reads whatever start
                    // and end values the live data hold at that moment.
                    viewModel.viewModelScope.launch {
                        viewModel.onPredefineDateChange()
                    }
                }
            }
            // A null date string becomes empty through orEmpty before it is converted to
            // milliseconds.
            val defaultFormat = DateUtils.DATE_FORMAT
            val startMills = DateUtils.startMillis(
                viewModel.getStartDateLiveData().value.orEmpty(),
                defaultFormat
            )
            val endMills =
                DateUtils.endMillis(viewModel.getEndDateLiveData().value.orEmpty(), defaultFormat)
            viewModel.loadContractsBetween(startMills, endMills)
        }
    }

    @SuppressLint("NonConstantResourceId")
    fun showOptions(position: Int) {
        if (position == 0) {
            val menu = PopupMenu(this@CustomerTranctionActivity, binding.searchButton)
            menu.inflate(R.menu.menu_customer_options)
            menu.setOnMenuItemClickListener(CustomerMenuItemListener(menu, this))
            // The title reads "mark active" only when the selected customer is inactive. With no
            // selected customer it reads "mark inactive".
            menu.menu.findItem(R.id.itemMarkInactive).title =
                getString(if (viewModel.getSelectedCustomerLiveData().value?.inActive == true) R.string.menu_mark_active else R.string.menu_mark_inactive)

            // For staff_admin, Edit needs authority 3, and Delete and Mark inactive need authority
            // 4; a null authority list hides all three. Other roles always see Edit and Mark
            // inactive, while Delete keeps its visibility from the menu resource.
            val userRole = viewModel.user?.role
            val currentUser = userRole == "staff_admin"
            val customerAuthorities =
                viewModel.user?.profile?.authorities?.customersAuthorities

            if (currentUser) {
                menu.menu.findItem(R.id.itemEdit).isVisible =
                    customerAuthorities?.any { it == 3 } == true
                menu.menu.findItem(R.id.itemDelete).isVisible =
                    customerAuthorities?.any { it == 4 } == true
                menu.menu.findItem(R.id.itemMarkInactive).isVisible =
                    customerAuthorities?.any { it == 4 } == true
            } else {
                menu.menu.findItem(R.id.itemEdit).isVisible =
                    true
                menu.menu.findItem(R.id.itemMarkInactive).isVisible =
                    true
            }

            menu.show()
        } else if (position == 1) {
            // A new sheet is inflated on every call, with no parent view.
            val dialogBinding =
                DataBindingUtil.inflate<ValueBinding>(
                    layoutInflater,
                    R.layout.bottomsheet_tranaction_filter,
                    null,
                    false
                )

            val dialog = BottomSheetDialog(
                this@CustomerTranctionActivity,
                R.style.AppBottomSheetDialogTheme
            )
            dialog.setContentView(dialogBinding.root)
            // Highlights the category already chosen, so reopening the sheet shows the current
            // filter.
            dialogBinding.setPosition(viewModel.selectedCategory)
            dialogBinding.setItem(object : DialogListener {
                // Stores the tapped category, updates the highlight, shows loading when the
                // category is 0 or above, and reloads for the current date range. The sheet stays
                // open until onDismiss.
                override fun onItemSelected(position: Int) {
                    viewModel.selectedCategory = position
                    dialogBinding.setPosition(viewModel.selectedCategory)

                    binding.setIsLoading(
                        viewModel.selectedCategory > -1
                    )
                    val dateFormat = DateUtils.DATE_FORMAT
                    val fromDate = DateUtils.startMillis(
                        viewModel.getStartDateLiveData().value.orEmpty(),
                        dateFormat
                    )
                    val endDate = DateUtils.endMillis(
                        viewModel.getEndDateLiveData().value.orEmpty(),
                        dateFormat
                    )
                    viewModel.loadContractsBetween(fromDate, endDate)
                }

                override fun onDismiss() {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    /**
     * 0 edits the start date and 1 the end date; any other value is ignored.
     */
    fun onDateFieldClicked(w: Int) {
        if (w == 0) {
            showDatePicker(viewModel.getStartDateLiveData().value.orEmpty(), true)
        } else if (w == 1) {
            showDatePicker(viewModel.getEndDateLiveData().value.orEmpty(), false)
        }
    }

    /**
     * Opens the picker on the given date, or on today when the string is empty; DatePickerListener
     * receives the choice along with isStartDate.
     */
    fun showDatePicker(date: String, isStartDate: Boolean) {
        val dateObj = if (date.isNotEmpty()) DateUtils.parseDate(date) else Calendar.getInstance().time
        val calender = Calendar.getInstance()
        calender.time = dateObj
        val dialog = DatePickerDialog(
            this@CustomerTranctionActivity,
            DatePickerListener(this, isStartDate),
            calender.get(Calendar.YEAR),
            calender.get(Calendar.MONTH),
            calender.get(Calendar.DAY_OF_MONTH)
        )
        // The start date cannot pass the current end date's endMillis, and the end date cannot be
        // later than one second before now.
        if (isStartDate) {
            val endDate = DateUtils.endMillis(
                viewModel.getEndDateLiveData().value.orEmpty(),
                DateUtils.DATE_FORMAT
            )
            dialog.datePicker.maxDate = endDate
        } else {
            dialog.datePicker.maxDate = System.currentTimeMillis() - 1000
        }
        // Set the minimum date if the current date is the end date
        if (!isStartDate) {
            // The end picker's lower bound comes from the start date string, so the end cannot be
            // picked before the start.
            val startDate = DateUtils.endMillis(
                viewModel.getStartDateLiveData().value.orEmpty(),
                DateUtils.DATE_FORMAT
            )
            dialog.datePicker.minDate = startDate
        }

        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the lines below read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_transaction)
        binding.setCount(0)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)

        // When customer_id is present, the customer and its properties are observed from the local
        // DAO; without the extra nothing is observed. The -1 default never applies, because
        // hasExtra is checked first.
        intent.run {
            if (hasExtra("customer_id")) {
                val id = getIntExtra("customer_id", -1)
                MyBaseApp.instance.lHelper.scheduleDao?.observeCustomerWithProperties(id)
                    ?.observe(this@CustomerTranctionActivity, CustomerTransactionObserver(this@CustomerTranctionActivity))
            }
        }
        intent.run {
            // A branch_id of 0, or no extra at all, keeps the view model's existing selectedIndex;
            // getByBranchId below uses this value.
            val branchId = getIntExtra("branch_id", 0)
            if (branchId != 0) {
                viewModel.selectedIndex = branchId
            }
        }

        // The add button is hidden only for staff_admin (matched ignoring case) without job
        // authority 1; every other user sees it.
        if (viewModel.user?.role.equals("staff_admin", true) && viewModel.user?.profile?.authorities?.jobsAuthorities?.any { it == 1 } != true) {
            binding.addButton.hide()
        } else binding.addButton.show()


        binding.setIsEmpty(true)

        observeNetworkStatus(
            binding = binding.toolbarInclude
        )

        // This check is case-sensitive, unlike the one above. Non-admin roles keep the search
        // button's visibility from the layout.
        if (viewModel.user?.role == "staff_admin") {
            val rolePermissions =
                viewModel.user?.profile?.authorities?.customersAuthorities
            val conditionMet = rolePermissions?.any { i -> i == 3 } == true || rolePermissions?.any { i -> i == 4 } == true
            if (conditionMet) {
                binding.searchButton.visibility = View.VISIBLE
            } else {
                binding.searchButton.visibility = View.GONE
            }
        }

        // The adapter reads the view model's contractCache directly, with clicks routed through
        // OnItemClickReference.
        binding.transactionList.layoutManager = LinearLayoutManager(this)
        binding.transactionList.adapter =
            TransactionGroupAdapter(viewModel.contractCache, OnItemClickReference(this))
        // categoryLiveData holds a LiveData as its value, and that inner LiveData is the one
        // observed.
        viewModel.categoryLiveData.value.observe(
            this, TransactionGroupsObserver(this)
        )
        // Every role except individual gets branch transaction types. A null role is not equal to
        // "individual", so it also observes.
        if (!viewModel.user?.role.equals("individual", true)) {
            MyBaseApp.instance.lHelper.getByBranchId(
                viewModel.selectedIndex
            )?.observe(this@CustomerTranctionActivity,
                TransactionTypeObserver(this)
            )
        }
    }

    /**
     * The customer's stored phone (type 1) or email (type 0) is blank: fetches the customer from
     * the server (CustomerCallback stores it, which refreshes this screen) and then opens the
     * dialer or the mail app with the fetched value.
     */
    fun requestContactDetails(token: String, type: Int, customerId: Int) {
        // The same result object is passed to CustomerCallback twice, and the callback publishes
        // to liveData.
        val result = app.network.result.ApiResult<com.velrevo.model.CustomerResponse?>()
        val liveData = androidx.lifecycle.MutableLiveData<app.network.result.ApiResult<com.velrevo.model.CustomerResponse?>>()
        app.network2.HttpClientHolder.getClient(MyBaseApp.instance).create(com.velrevo.api.CustomersApi::class.java)
            .customersIdGet(token, customerId, null, null)
            .enqueue(app.network.callback.CustomerCallback(result, liveData, result))
        // Each call adds a new observer on a new LiveData, tied to this activity's lifecycle.
        liveData.observe(this) { response ->
            val data = response.data
            when {
                // No data sends the response's error to handleApiError, and a code other than 200
                // goes to AppUtils, with -1 when the code is null.
                data == null -> handleApiError(response.error)
                data.responseCode != 200 -> app.util2.AppUtils.handleApiError(
                    this, data.responseCode ?: -1, data.responseMessage ?: getString(R.string.msg_error_api_call)
                )
                // Type 1 dials the fetched phone number; any other type, not only 0, opens the
                // email.
                type == 1 -> app.util2.AppUtils.dialPhone(this, data.responseData?.customerDetails?.phoneNumber)
                else -> app.util2.AppUtils.sendEmail(this, data.responseData?.customerDetails?.email)
            }
        }
    }
}
