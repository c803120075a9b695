/*
 * Builds a customer contract form on top of InvoiceFormViewModel. The view model owns the rows
 * (selectedServices, lineItems), the tax choices and the discount values, while this screen binds
 * them, opens the pickers and re-renders after each change. A change to rows, taxes or discount
 * ends the same way: calculateTaxes() is pushed into the tax list's TaxAmountAdapter, and for row
 * changes sumLineItems() is rebound as the amount. Category and service picks go through
 * CategorySelectionActivity. The row is recorded in the view model's position first, so the result
 * handlers know which row to fill. The two bottom sheets report back through the
 * BillingActionListener callbacks, keyed by itemId 0 for the discount sheet and 1 for the taxes
 * sheet.
 */
package field.service.schedule.management.software.contract.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.AddServiceAdapter
import app.adapter2.SpinnerAdapter
import app.adapter2.TaxAmountAdapter
import app.adapter2.TaxSelectionAdapter
import app.base.BaseActivity
import app.category.view.InvoiceFormViewModel
import app.contract.ui.AddServiceListener
import app.contract.ui.BillingResultHandler
import app.contract.ui.CategoryResultListener
import app.contract.ui.ContractDateSetListener
import app.contract.ui.ContractErrorObserver
import app.contract.ui.CustomerObserver
import app.contract.ui.ContractCustomerObserver
import app.contract.ui.ItemsObserver
import app.contract.ui.PeriodSelectedListener
import app.contract.ui.TaxRatesResultListener
import app.contract.ui.TaxSelectedListener
import app.contract.ui.TermsCheckedListener
import app.ui.binding.ActivityContractBillingBinding
import app.ui.binding.BottomsheetTaxesSelectionBinding
import app.ui.binding.SettingsFormBinding
import app.util2.AppUtils
import app.util2.DateUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.listener.BillingActionListener
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity
import java.util.Calendar

/**
 * Creates a contract for a customer: service rows, start and end dates, service interval,
 * taxes, discount and terms. Opened with the extras "customer_id" and "branch_id".
 */
class ContractBillingActivity : BaseActivity(), BillingActionListener {

    /**
     * Assigned first thing in onCreate. Every handler below reads it, so none of them may run
     * before onCreate.
     */
    lateinit var binding: ActivityContractBillingBinding

    /**
     * Scoped to this activity by viewModels(), so the rows, tax choices and discount survive a
     * configuration change while the views are rebuilt.
     */
    val viewModel: InvoiceFormViewModel by viewModels()

    /**
     * The discount sheet's binding and dialog. The discount callbacks check ::isInitialized and
     * return early until both exist.
     */
    lateinit var bottomSheetDiscountBinding: SettingsFormBinding
    lateinit var bottomSheetDiscountDialog: BottomSheetDialog

    /**
     * Replaced on each showTaxesDialog call. These are nullable, and the callbacks reach them with
     * ?., so they do nothing before the sheet has been opened.
     */
    var taxDialog: BottomSheetDialog? = null
    var bottomSheetTaxBinding: BottomsheetTaxesSelectionBinding? = null

    /** Set when a tax rate was added, so the taxes sheet opens once the new taxes arrive. */
    var isDiscountApplied = false

    /**
     * Built in onCreate from the contract_service_intervals array and handed as the same instance
     * to PeriodSelectedListener.
     */
    private lateinit var periodAdapter: SpinnerAdapter

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_billing)
        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setContract(viewModel)

        setupToolbar(binding.emptyState.root, getString(R.string.lbl_contract_service))

        // A missing extra gives -1 for the customer and 0 for the branch. branchId must be stored
        // before the taxes query further down reads it.
        val customerId = intent.getIntExtra("customer_id", -1)
        viewModel.branchId = intent.getIntExtra("branch_id", 0)

        binding.itemsList.layoutManager = LinearLayoutManager(this)
        // The row adapter receives viewModel.lineItems itself, not a copy. ItemsObserver reacts
        // whenever serviceList is set.
        binding.itemsList.adapter = AddServiceAdapter(viewModel.lineItems, AddServiceListener(this))
        viewModel.serviceList.observe(this, ItemsObserver(this))
        // The form starts with one empty service row.
        viewModel.addServiceRow()

        binding.taxList.layoutManager = LinearLayoutManager(this)
        binding.taxList.adapter = TaxAmountAdapter(false, TaxSelectedListener(this))

        // Copied into a mutable ArrayList for SpinnerAdapter.
        periodAdapter = SpinnerAdapter(this, ArrayList(resources.getStringArray(R.array.contract_service_intervals).toList()))
        binding.spinner.adapter = periodAdapter
        binding.spinner.onItemSelectedListener = PeriodSelectedListener(this, periodAdapter)

        binding.checkBox.setOnCheckedChangeListener(TermsCheckedListener(this))

        // Both DAO queries are observed with this activity as owner, so their observers stop when
        // it is destroyed. ContractCustomerObserver receives the customer and CustomerObserver the
        // branch's taxes.
        MyBaseApp.instance.lHelper.scheduleDao.observeCustomerById(customerId).observe(this, ContractCustomerObserver(this))
        MyBaseApp.instance.lHelper.scheduleDao.observeTaxesByBranch(viewModel.branchId).observe(this, CustomerObserver(this))
        viewModel.counter.observe(this, ContractErrorObserver(this))
    }

    /**
     * A service row's callback: action -1 sets the row's amount to price, 0 removes the row,
     * 1 picks the row's category and 2 its service.
     */
    fun onItemClick(position: Int, action: Int, price: Double) {
        // Inside with(viewModel), unqualified names and this refer to the view model. The activity
        // is reached as this@ContractBillingActivity.
        with(viewModel) {
            // A position outside selectedServices, for example -1, changes nothing.
            if (position < 0 || position >= selectedServices.size) return
            when (action) {
                -1 -> {
                    // The amount is stored as text, so 12.5 becomes "12.5". Taxes and the total
                    // are then recomputed from the updated rows, which is why this step runs
                    // first.
                    selectedServices[position].amount = price.toString()
                    (binding.taxList.adapter as TaxAmountAdapter).submitList(calculateTaxes())
                    binding.setAmount(sumLineItems())
                    updateSaveState()
                }
                0 -> {
                    // The last remaining row is never removed, so the form always keeps at least
                    // one.
                    if (selectedServices.size > 1) {
                        selectedServices.removeAt(position)
                        // Reassigning the list to serviceList is what lets its observer,
                        // ItemsObserver, redraw the rows.
                        serviceList.value = selectedServices
                        (binding.taxList.adapter as TaxAmountAdapter).submitList(calculateTaxes())
                        binding.setAmount(sumLineItems())
                        updateSaveState()
                    }
                }
                1 -> {
                    // Categories already used by another row are not offered again.
                    val categories = ArrayList(allCategories)
                    // For example, with categories A, B and C and rows using A and C, only B is
                    // offered. Rows without a category remove nothing.
                    for (item in selectedServices) categories.remove(item.categoryBean)
                    // When every category is already used, no picker opens.
                    if (categories.isEmpty()) return
                    // This is the view model's position, which tells the result handler which row
                    // to fill.
                    this.position = position
                    val intent = Intent(this@ContractBillingActivity, CategorySelectionActivity::class.java)
                    intent.putExtra("category_list", Gson().toJson(categories))
                    // is_from 0 asks CategorySelectionActivity for a category; the service branch
                    // below sends 1 with the row's category id.
                    intent.putExtra("is_from", 0)
                    launchForResult(intent, BillingResultHandler(this@ContractBillingActivity))
                }
                2 -> {
                    // A service can only be chosen within a category, so the row needs one first.
                    if (selectedServices[position].categoryBean == null) {
                        AppUtils.showSnackbar(binding.root, getString(R.string.msg_select_category))
                        return
                    }
                    this.position = position
                    val intent = Intent(this@ContractBillingActivity, CategorySelectionActivity::class.java)
                    intent.putExtra("category_id", selectedServices[position].categoryBean?.categoryId ?: -1)
                    intent.putExtra("is_from", 1)
                    intent.putExtra("branch_id", branchId)
                    launchForResult(intent, CategoryResultListener(this@ContractBillingActivity))
                }
            }
        }
    }

    /** Opens a date picker for the start date (isStartDate) or the end date, which may not precede minDate. */
    fun showDatePicker(dateStr: String, isStartDate: Boolean, minDate: Long?) {
        // An empty dateStr opens the picker on today; otherwise it opens on the parsed date.
        val calendar = Calendar.getInstance().apply {
            if (dateStr.isNotEmpty()) time = DateUtils.parseDate(dateStr)
        }
        val dialog = DatePickerDialog(
            this, ContractDateSetListener(isStartDate, this),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // DatePicker.minDate is in milliseconds since the epoch. A null minDate leaves the range
        // open.
        if (minDate != null) dialog.datePicker.minDate = minDate
        dialog.show()
    }

    /** Opens the taxes sheet, or offers to add tax rates when the branch has none. */
    fun onAddDiscountClick() {
        // With no taxes on the branch the sheet would be empty, so the user is asked to add rates
        // first. TaxRatesResultListener handles the return.
        if (viewModel.taxAmounts.isEmpty()) {
            AppUtils.showYesNoDialog(this, message = getString(R.string.msg_add_taxes)) {
                val intent = Intent(this, AddTaxRatesActivity::class.java)
                intent.putExtra("branch_id", viewModel.branchId)
                launchForResult(intent, TaxRatesResultListener(this))
            }
        } else showTaxesDialog()
    }

    fun showTaxesDialog() {
        // A fresh sheet is inflated on every call and stored in bottomSheetTaxBinding and
        // taxDialog, replacing any earlier one.
        val sheet: BottomsheetTaxesSelectionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_taxes_selection, null, false)
        sheet.setViewModel(this)
        bottomSheetTaxBinding = sheet
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogNoMargin)
        dialog.setContentView(sheet.root)
        taxDialog = dialog
        sheet.listView.layoutManager = LinearLayoutManager(this)
        // The adapter shares viewModel.selectedTaxIds, so a tap toggles the id in that list and
        // the row redraws. With [3] selected, tapping tax 3 empties the list and tapping tax 5
        // gives [3, 5]. These choices stay pending until the sheet is confirmed, and rows without
        // a taxBean ignore the tap.
        sheet.listView.adapter = TaxSelectionAdapter(viewModel.selectedTaxIds) { position ->
            val id = viewModel.taxAmounts[position].taxBean?.id ?: return@TaxSelectionAdapter
            if (id in viewModel.selectedTaxIds) viewModel.selectedTaxIds.remove(id) else viewModel.selectedTaxIds.add(id)
            sheet.listView.adapter?.notifyItemChanged(position)
        }
        (sheet.listView.adapter as TaxSelectionAdapter).submitList(ArrayList(viewModel.taxAmounts))
        dialog.show()
    }

    /** Shows the next part of the form (dates, taxes, discount and terms) once the rows are valid. */
    fun onNextClick() {
        // Hides the keyboard, then refreshes the tax list and the total from whatever the rows now
        // hold.
        AppUtils.hideKeyboard(this)
        (binding.taxList.adapter as TaxAmountAdapter).submitList(viewModel.calculateTaxes())
        binding.setAmount(viewModel.sumLineItems())
    }

    override fun onAddTaxClicked() {
        // This is the same route as the yes answer in onAddDiscountClick.
        val intent = Intent(this, AddTaxRatesActivity::class.java)
        intent.putExtra("branch_id", viewModel.branchId)
        launchForResult(intent, TaxRatesResultListener(this))
    }

    override fun onBottomSheetConfirmed(itemId: Int) {
        when (itemId) {
            0 -> {
                if (!::bottomSheetDiscountDialog.isInitialized) return
                viewModel.taxEnabled.value = true
                // The chosen chip sets a preset: 0-2 set 5, 10 or 15 percent, and 3-7 set an
                // amount from 100 to 500, so chip 4 gives "200". A null count becomes -1 and, like
                // any other value, leaves both fields as they are.
                when (bottomSheetDiscountBinding.count ?: -1) {
                    0 -> viewModel.discountPercent.value = "5"
                    1 -> viewModel.discountPercent.value = "10"
                    2 -> viewModel.discountPercent.value = "15"
                    3 -> viewModel.discountAmount.value = "100"
                    4 -> viewModel.discountAmount.value = "200"
                    5 -> viewModel.discountAmount.value = "300"
                    6 -> viewModel.discountAmount.value = "400"
                    7 -> viewModel.discountAmount.value = "500"
                }
                // applyDiscount decides whether the discount is valid. On false the sheet stays
                // open and its label shows a red, shaking error.
                if (viewModel.applyDiscount()) {
                    (binding.taxList.adapter as TaxAmountAdapter).submitList(viewModel.calculateTaxes())
                    bottomSheetDiscountDialog.dismiss()
                } else {
                    bottomSheetDiscountBinding.labelText.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.msg_discount_invalid)
                        setTextColor(ContextCompat.getColor(this@ContractBillingActivity, R.color.colorRed56))
                        startAnimation(AnimationUtils.loadAnimation(this@ContractBillingActivity, R.anim.shake))
                    }
                }
            }
            1 -> {
                taxDialog?.dismiss()
                // taxIds receives a copy of the sheet's choices, so later toggles in
                // selectedTaxIds take effect only after the next confirm.
                viewModel.taxIds.clear()
                viewModel.taxIds.addAll(viewModel.selectedTaxIds)
                (binding.taxList.adapter as TaxAmountAdapter).submitList(viewModel.calculateTaxes())
            }
        }
    }

    override fun onBottomSheetDismissed(itemId: Int) {
        // Dismissing the discount sheet turns taxEnabled back off. Dismissing the taxes sheet
        // leaves taxIds as they were, although selectedTaxIds keeps the toggles.
        when (itemId) {
            0 -> if (::bottomSheetDiscountDialog.isInitialized) {
                viewModel.taxEnabled.value = false
                bottomSheetDiscountDialog.dismiss()
            }
            1 -> taxDialog?.dismiss()
        }
    }

    override fun onDiscountOptionSelected(position: Int) {
        if (!::bottomSheetDiscountBinding.isInitialized) return
        // Switching option clears any amount typed before, and the check follows option 0.
        viewModel.discountAmount.value = ""
        bottomSheetDiscountBinding.numericInput.setText("")
        bottomSheetDiscountBinding.setChecked(position == 0)
    }

    override fun onDiscountModeSelected(position: Int) {
        if (!::bottomSheetDiscountBinding.isInitialized) return
        viewModel.discountAmount.value = ""
        viewModel.discountPercent.value = ""
        bottomSheetDiscountBinding.numericInput.setText("")
        // 0: a percentage, 1: a fixed amount.
        viewModel.isAmountDiscount = position == 1
        // The sheet starts on the first chip of the chosen mode: 3 for an amount, 0 for a
        // percentage.
        bottomSheetDiscountBinding.setEnabled(position == 1)
        bottomSheetDiscountBinding.setCount(if (position == 1) 3 else 0)
    }

    override fun onDiscountPercentSelected(id: Int) {
        if (!::bottomSheetDiscountBinding.isInitialized) return
        // Chips 0-2 are percentages, 3-7 fixed amounts.
        viewModel.isAmountDiscount = id > 2
        // For example, chip 5 marks an amount discount, and confirming then sets discountAmount to
        // "300".
        bottomSheetDiscountBinding.setEnabled(id > 2)
        bottomSheetDiscountBinding.setCount(id)
    }
}
