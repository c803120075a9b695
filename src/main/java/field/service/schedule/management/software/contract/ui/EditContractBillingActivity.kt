/*
 * Runs the screen that edits a contract's billing: service rows with prices, a discount, a set of
 * taxes, and start and end dates. onCreate copies the contract and branch ids from the intent into
 * the view model, wires adapters and listener wrappers built around this activity, and observes
 * the branch's taxes and the contract with its categories from the schedule DAO. The discount and
 * tax bottom sheets share onBottomSheetConfirmed and onBottomSheetDismissed, told apart by itemId
 * 0 for discount and 1 for taxes. Price and discount changes recompute totals through the view
 * model and, when taxes are chosen, resubmit the tax amount list. handleBillingItemAction in the
 * companion routes row actions by actionId.
 */
package field.service.schedule.management.software.contract.ui












import app.contract.ui.EditContractTermsCheckedListener
import app.contract.ui.TaxesObserver
import app.contract.ui.TaxSelectionListener
import app.contract.ui.TaxSelectionLauncher
import app.contract.ui.ErrorMessageObserver
import app.contract.ui.ListUpdateObserver
import app.contract.ui.DiscountSpinnerListener
import app.contract.ui.ContractDataObserver
import app.contract.ui.CategorySelectionLauncher
import app.contract.ui.BillingItemActionListener
import app.contract.ui.BillingDateSetListener
import app.contract.ui.AddTaxRatesLauncher
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.adapter2.AddServiceAdapter
import app.adapter2.SpinnerAdapter
import app.adapter2.TaxAmountAdapter
import app.adapter2.TaxSelectionAdapter
import app.category.view.EditContractBillingViewModel
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.entities.TaxBean
import app.ui.binding.SettingsFormBinding
import app.ui.binding.BottomsheetTaxesSelectionBinding
import app.ui.binding.EditContractBillingBinding
import field.service.schedule.management.software.listener.BillingActionListener
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity
import app.util2.AppUtils
import app.util2.DateUtils
import java.util.Calendar

/**
 * Implements BillingActionListener so the sheet bindings and wrappers can call the discount, tax
 * and confirm or dismiss handlers below. Most state lives in the shared view model, which this
 * class reads and writes directly.
 */
class EditContractBillingActivity : BaseActivity(), BillingActionListener {

    /**
     * Assigned in onCreate, and every method that touches binding assumes onCreate has already
     * run.
     */
    lateinit var binding: EditContractBillingBinding

    /**
     * Scoped to this activity through viewModels(), so the service rows, discount fields and tax
     * ids outlive configuration changes while the activity lives.
     */
    val editContractBillingViewModel: EditContractBillingViewModel by viewModels()

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * Both dialogs stay null until assigned, and the confirm and dismiss handlers use that null to
     * ignore a sheet that was never shown.
     */
    var bottomSheetTaxDialog: BottomSheetDialog? = null
    @JvmField var bottomSheetDiscountDialog: BottomSheetDialog? = null

    /**
     * Replaced by a fresh binding on each call of showTaxSelectionSheet rather than reused.
     */
    var bottomSheetTaxBinding: BottomsheetTaxesSelectionBinding? = null

    @JvmField var bottomSheetDiscountBinding: SettingsFormBinding? = null

    var isEditing = false
    var serviceIntervalAdapter: SpinnerAdapter? = null

    /**
     * Kept as fields so the tax stream and its observer created in onCreate stay reachable from
     * the activity.
     */
    var taxesLiveData: LiveData<List<TaxBean>>? = null
    var observerTaxes: Observer<List<TaxBean>>? = null

    /**
     * Opens the tax picker only when the view model already has tax amounts, and otherwise offers
     * to add tax rates. Ticks change selectedTaxIds at once but reach taxIds only when the sheet
     * is confirmed with itemId 1.
     */
    fun showTaxSelectionSheet() {
        if (editContractBillingViewModel.taxAmounts.isNotEmpty()) {

            bottomSheetTaxBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.bottomsheet_taxes_selection, null, false
            )

            // The sheet layout is given the activity itself, which is how its buttons reach the
            // confirm and dismiss handlers here.
            bottomSheetTaxBinding?.setViewModel(this)

            bottomSheetTaxDialog =
                BottomSheetDialog(this, R.style.BottomSheetDialogNoMargin)
            bottomSheetTaxDialog?.setContentView(bottomSheetTaxBinding!!.root)

            bottomSheetTaxBinding?.let {
                it.listView.layoutManager = LinearLayoutManager(this)
                it.listView.adapter =
                    TaxSelectionAdapter(editContractBillingViewModel.selectedTaxIds) { position ->

                        val sel = editContractBillingViewModel.taxAmounts[position]

                        // A tap toggles membership by tax id. Unticking also zeroes the amount on
                        // the view model's own taxAmounts entry, not on the sheet's copy, while
                        // ticking only adds the id.
                        if (sel.taxBean?.id in editContractBillingViewModel.selectedTaxIds) {
                            editContractBillingViewModel.selectedTaxIds.remove(sel.taxBean?.id!!)
                            editContractBillingViewModel.taxAmounts.firstOrNull { tax ->
                                tax.taxBean?.id == sel.taxBean?.id!!
                            }?.amount = AppUtils.formatPrice(0.0)
                        } else
                            editContractBillingViewModel.selectedTaxIds.add(sel.taxBean?.id!!)

                        (bottomSheetTaxBinding!!.listView.adapter as TaxSelectionAdapter).notifyItemChanged(position)
                    }

                // Deep copy of the tax list via JSON
                val gson = Gson()
                // The JSON round trip gives the sheet its own TaxAmountBean objects, so the
                // adapter's items are not the same instances as
                // editContractBillingViewModel.taxAmounts. Which taxes are ticked is kept only in
                // selectedTaxIds, not in these copies.
                val json = gson.toJson(editContractBillingViewModel.taxAmounts)
                var list: List<TaxAmountBean> = gson.fromJson(
                    json,
                    TypeToken.getParameterized(List::class.java, TaxAmountBean::class.java).type
                )

                (it.listView.adapter as TaxSelectionAdapter).submitList(list)
            }

            bottomSheetTaxDialog!!.show()

        } else {
            // With no taxes to pick, a yes answer opens AddTaxRatesActivity with the branch entity
            // under "data" and waits for its result through AddTaxRatesLauncher.
            AppUtils.showYesNoDialog(
                this,
                message = getString(R.string.msg_add_taxes)
            ) {
                val intent = Intent(
                    this,
                    AddTaxRatesActivity::class.java
                )
                intent.putExtra(
                    "data",
                    editContractBillingViewModel.selectedItemLiveData.value?.branchEntity
                )
                launchForResult(intent, AddTaxRatesLauncher(this))
            }
        }
    }

    /**
     * Same target and "data" extra as the empty-tax path above, but started with startActivity and
     * no result launcher.
     */
    override fun onAddTaxClicked() {
        val intent = Intent(
            this,
            AddTaxRatesActivity::class.java
        )
        intent.putExtra(
            "data",
            editContractBillingViewModel.selectedItemLiveData.value?.branchEntity
        )
        startActivity(intent)
    }

    /**
     * Drops the discount. The pre-tax and grand totals both go back to the plain sum of service
     * amounts, the typed amount and percent are cleared, the discount is switched off and
     * percentage mode is restored. The tax rows are rebuilt only if a tax is chosen.
     */
    fun resetDiscountState() {
        with(editContractBillingViewModel) {
            var totalAmount = sumServiceAmounts()
            taxAmountLiveData.value = AppUtils.formatPrice(totalAmount)
            totalLiveData.value = AppUtils.formatPrice(totalAmount)
            amountLiveData.value = ""
            percentLiveData.value = ""
            taxEnabledLiveData.value = false
            isFixedAmount = false
        }
        if (editContractBillingViewModel.taxIds.isNotEmpty()) {
            (binding.rvTaxes.adapter as TaxAmountAdapter).submitList(
                editContractBillingViewModel.buildTaxAmounts()
            )
        }
    }


    /**
     * itemId 0 confirms the discount sheet and 1 the tax sheet. Each branch does nothing if that
     * sheet's dialog or binding was never created.
     */
    override fun onBottomSheetConfirmed(itemId: Int) {

        with(editContractBillingViewModel) {

            when (itemId) {

                0 -> {
                    if (bottomSheetDiscountDialog != null) {

                        taxEnabledLiveData.value = true

                        // A count of -1 means no preset chip is picked, so the typed value is
                        // used. In percentage mode it is copied from amountLiveData into
                        // percentLiveData, while fixed mode leaves it in amountLiveData.
                        if (bottomSheetDiscountBinding!!.count == -1) {
                            if (!isFixedAmount) {
                                percentLiveData.value = amountLiveData.value
                            }
                        } else {
                            // Presets 0 to 2 are percentages and 3 to 7 fixed amounts, the same
                            // split as id <= 2 in onDiscountPercentSelected. Example: count 4 puts
                            // "200" in amountLiveData.
                            when (bottomSheetDiscountBinding!!.count ?: -1) {
                                0 -> percentLiveData.value = "5"
                                1 -> percentLiveData.value = "10"
                                2 -> percentLiveData.value = "15"
                                3 -> amountLiveData.value = "100"
                                4 -> amountLiveData.value = "200"
                                5 -> amountLiveData.value = "300"
                                6 -> amountLiveData.value = "400"
                                7 -> amountLiveData.value = "500"
                            }
                        }

                        // applyDiscount's Boolean decides whether the sheet closes. On false the
                        // sheet stays open, taxEnabledLiveData stays true, and the label shakes
                        // with an error naming the current mode.
                        if (applyDiscount()) {
                            if (taxIds.size > 0) {
                                (binding.rvTaxes.adapter as TaxAmountAdapter).submitList(
                                    buildTaxAmounts()
                                )
                            }
                            bottomSheetDiscountDialog?.dismiss()

                        } else {
                            var animation =
                                AnimationUtils.loadAnimation(this@EditContractBillingActivity, R.anim.shake)

                            bottomSheetDiscountBinding!!.apply {
                                labelText.visibility = View.VISIBLE
                                labelText.text = "Invalid Discount ${if (isFixedAmount)"Amount" else "Percentage"}"
                                labelText.setTextColor(
                                    ContextCompat.getColor(
                                        this@EditContractBillingActivity,
                                        R.color.colorRed56
                                    )
                                )
                                labelText.startAnimation(animation)
                            }
                        }
                    }
                }
                // Confirming replaces taxIds wholesale with the sheet's selection. It ticks the
                // screen's checkbox only when at least one id remains and resubmits the tax rows
                // even when the list is empty.
                1 -> {
                    if (bottomSheetTaxBinding != null) {
                        bottomSheetTaxDialog?.dismiss()
                        taxIds.clear()
                        taxIds.addAll(editContractBillingViewModel.selectedTaxIds)
                        binding.setChecked(taxIds.size > 0)
                        (binding.rvTaxes.adapter as TaxAmountAdapter).submitList(
                            buildTaxAmounts()
                        )
                    }
                }

            }
        }
    }

    /**
     * Cancelling the discount sheet switches the discount off. Cancelling the tax sheet only
     * closes it: taxIds keep their old values while selectedTaxIds keeps any ticks made in the
     * sheet.
     */
    override fun onBottomSheetDismissed(itemId: Int) {
        when (itemId) {
            0 -> {
                val dialog = bottomSheetDiscountDialog ?: return
                editContractBillingViewModel.taxEnabledLiveData.value = false
                dialog.dismiss()
            }
            1 -> {
                (bottomSheetTaxDialog ?: return).dismiss()
            }
        }
    }

    /**
     * This handler and onDiscountModeSelected both wipe the typed amount first, so a value entered
     * under one option is not carried into the other. Position 0 sets discountFirst and ticks the
     * sheet's checkbox, and 1 clears both.
     */
    override fun onDiscountOptionSelected(position: Int) {
        var binding = bottomSheetDiscountBinding ?: return
        // Clear any existing input
        editContractBillingViewModel.amountLiveData.value = ""
        binding.numericInput.setText("")

        when (position) {
            0 -> {
                binding.setChecked(true)
                editContractBillingViewModel.discountFirst = true
            }

            1 -> {
                binding.setChecked(false)
                editContractBillingViewModel.discountFirst = false
            }
        }
    }

    /**
     * Switching mode moves the chip selection to the first preset of that mode when no amount is
     * typed: count 0 ("5" percent) for percentage and count 3 ("100") for a fixed amount. Fixed
     * mode also clears percentLiveData.
     */
    override fun onDiscountModeSelected(position: Int) {
        var binding = bottomSheetDiscountBinding ?: return
        // Clear any existing input
        editContractBillingViewModel.amountLiveData.value = ""
        binding.numericInput.setText("")

        when (position) {
            0 -> { // Percentage
                binding.setEnabled(false)
                editContractBillingViewModel.isFixedAmount = false
                if (editContractBillingViewModel.amountLiveData.value.isNullOrEmpty())
                    binding.setCount(0)
            }

            1 -> { // Fixed Amount
                // Enable numeric input
                binding.setEnabled(true)
                editContractBillingViewModel.isFixedAmount = true
                editContractBillingViewModel.percentLiveData.value =""
                if (editContractBillingViewModel.amountLiveData.value.isNullOrEmpty())
                    binding.setCount(3)
            }
        }
    }

    /**
     * Picking a preset chip derives the mode from its id. Ids 0 to 2 are percentages and disable
     * typed input, while higher ids are fixed amounts. The id becomes the count read in
     * onBottomSheetConfirmed.
     */
    override fun onDiscountPercentSelected(id: Int) {
        var binding = bottomSheetDiscountBinding ?: return
        if (id <= 2) {
            // Percentage chosen
            binding.setEnabled(false)
            editContractBillingViewModel.isFixedAmount = false
        } else {
            // Fixed chosen
            binding.setEnabled(true)
            editContractBillingViewModel.isFixedAmount = true
        }
        binding.setCount(id)
    }

    /**
     * Back always asks first. The activity closes only on the discard button, and choosing keep
     * leaves the form as it was.
     */
    override fun onBackPressed() {
        AppUtils.showYesNoDialog(
            this,
            message = getString(R.string.msg_discard_edit_contract),
            positiveButton = getString(R.string.btn_discard),
            negativeButton = getString(R.string.btn_keep)
        ) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create view and set listener
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_edit_contract_billing)
        binding.lifecycleOwner = this

        binding.setViewModel(editContractBillingViewModel)

        binding.setActivity(this)

        setupToolbar(
            binding.emptyState.root, getString(R.string.title_edit_contract_billing)
        )

        with(editContractBillingViewModel) {

            // Order matters: selectedCategoryIndex and pageIndex must be set before the DAO
            // queries below, which take them as arguments. A missing "contract_id" extra gives -1
            // and calls finish.
            selectedCategoryIndex = intent.getIntExtra("contract_id", -1)

            if (selectedCategoryIndex == -1) finish() else
                pageIndex = intent.getIntExtra("branch_id", 0)
        }

        binding.rvItems.layoutManager = LinearLayoutManager(this)
        // The adapter is given the view model's addServiceItems list together with a
        // BillingItemActionListener that wraps this activity.
        binding.rvItems.adapter =
            AddServiceAdapter(
                editContractBillingViewModel.addServiceItems,
                BillingItemActionListener(this)
            )

        serviceIntervalAdapter = SpinnerAdapter(
            this,

            editContractBillingViewModel.getFrequencyOptions()
        )

        binding.spinnerType.adapter = serviceIntervalAdapter

        // The spinner, tax rows, checkbox and observers below all use small wrapper classes built
        // with this activity.
        binding.spinnerType.onItemSelectedListener = DiscountSpinnerListener(this)

        binding.rvTaxes.layoutManager = LinearLayoutManager(this)
        binding.rvTaxes.adapter = TaxAmountAdapter(false, TaxSelectionListener(this))
        binding.cbEnabled.setOnCheckedChangeListener(EditContractTermsCheckedListener(this))

        editContractBillingViewModel.addServiceListLiveData.observe(
            this,
            ListUpdateObserver(this)
        )


        observerTaxes = TaxesObserver(this)

        // The tax stream is keyed by pageIndex, so it is requested only after the intent extras
        // are copied above.
        taxesLiveData = MyBaseApp.instance.lHelper.scheduleDao.observeTaxesByBranch(editContractBillingViewModel.pageIndex)
        taxesLiveData?.observe(this, observerTaxes!!)

        val contractData =
            MyBaseApp.instance.lHelper.scheduleDao.observeContractWithCategories(editContractBillingViewModel.selectedCategoryIndex)

        contractData?.observe(this, ContractDataObserver(this))

        with(editContractBillingViewModel) {
            // quantityLiveData is observed through ErrorMessageObserver, which wraps the activity.
            quantityLiveData.observe(this@EditContractBillingActivity, ErrorMessageObserver(this@EditContractBillingActivity))
        }
    }

    /**
     * id 0 edits the date held in noteLiveData and id 1 the one in nameLiveData. Id 1 requires
     * noteLiveData to hold a parseable date, because that date becomes the picker's minimum.
     */
    fun showDatePicker(id: Int) {
        when (id) {
            0 -> {
                showDatePickerDialog(editContractBillingViewModel.noteLiveData.value ?: "", true)
            }
            1 -> {
                showDatePickerDialog(
                    editContractBillingViewModel.nameLiveData.value ?: "", false,
                    DateUtils.parseDate(editContractBillingViewModel.noteLiveData.value!!).time
                )
            }
        }
    }

    /**
     * Opens a DatePickerDialog set to dateStr, or to today when it is empty. The chosen date goes
     * to BillingDateSetListener along with isStartDate.
     */
    fun showDatePickerDialog(
        dateStr: String, isStartDate: Boolean, minDate: Long? = null
    ) {
        // Parse the current date if available; otherwise, use today's
        val dateToUse = if (dateStr.isNotEmpty()) {
            DateUtils.parseDate(dateStr)
        } else {
            Calendar.getInstance().time
        }

        // Calendar.MONTH is zero-based, as DatePickerDialog also expects, so the fields pass
        // straight through.
        val calendar = Calendar.getInstance().apply { time = dateToUse }

        val dpd = DatePickerDialog(
            this,
            BillingDateSetListener(isStartDate, this),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        if (minDate != null) {
            dpd.datePicker.minDate = minDate
        }

        // With a minDate the selectable range runs from minDate to exactly one calendar year
        // later, so the second date can be at most a year after the first.
        if (minDate != null) {
            val max = Calendar.getInstance().apply {
                timeInMillis = minDate!!; add(Calendar.YEAR, 1)
            }
            dpd.datePicker.maxDate = max.timeInMillis
        }

        dpd.show()
    }


    companion object {

        /**
         * Routes a row action: -1 stores a new price, 0 removes the row, 1 picks a category for
         * the row, and 2 opens CategorySelectionActivity with the row's category id. Positions
         * outside addServiceItems are ignored.
         */
        fun handleBillingItemAction(
            activity: EditContractBillingActivity, position: Int, actionId: Int, newPrice: Double,
        ) {
            with(activity.editContractBillingViewModel) {
                if (position < 0 || position >= addServiceItems.size)
                    return
                when (actionId) {
                    // Update amount for the item
                    -1 -> {
                        // The price is stored as the raw Double text, so 12.5 becomes "12.5"
                        // rather than a formatted price.
                        addServiceItems[position].amount = newPrice.toString()
                        var totalBaseAmount = sumServiceAmounts()

                        activity.binding.setAmount(totalBaseAmount)

                        totalLiveData.value = AppUtils.formatPrice(totalBaseAmount)
                        taxAmountLiveData.value = AppUtils.formatPrice(totalBaseAmount)

                        // A fixed discount larger than the new total is dropped instead of
                        // applied: with 200 off and the total cut to 150, resetDiscountState
                        // clears it. Otherwise the discount is re-applied and applyDiscount's
                        // result is ignored.
                        if (taxEnabledLiveData.value == true) {
                            val prevAmount = amountLiveData.value?.toDoubleOrNull() ?: 0.0
                            if (isFixedAmount && prevAmount > totalBaseAmount) {
                                activity.resetDiscountState()
                            } else {
                                applyDiscount()
                            }
                        }

                        if (taxIds.size > 0) {
                            (activity.binding.rvTaxes.adapter as TaxAmountAdapter).submitList(
                                buildTaxAmounts()
                            )
                        }
                    }

                    // Remove the item
                    0 -> {
                        // The last row can never be removed. When the removed row's category
                        // belongs to the loaded contract, that entry is marked destroy and kept in
                        // selectedTaxes.
                        if (addServiceItems.size > 1) {

                            val cat = selectedItemLiveData.value?.contractCategories?.find {
                                it.categoryBean?.categoryId ==
                                        addServices[position].categoryBean?.categoryId
                            }
                            if (cat != null) {
                                cat.contractCategoryEntity.destroy = true
                                selectedTaxes.add(cat)
                            }
                            addServices.removeAt(position)

                            // Reassigning the list to addServiceListLiveData notifies the
                            // ListUpdateObserver registered in onCreate.
                            addServiceListLiveData.value = addServices

                            var totalBaseAmount = sumServiceAmounts()
                            totalLiveData.value = AppUtils.formatPrice(totalBaseAmount)

                            if (taxEnabledLiveData.value == true) {
                                applyDiscount()
                            }

                            if (taxIds.size > 0) {
                                (activity.binding.rvTaxes.adapter as TaxAmountAdapter).submitList(
                                    buildTaxAmounts()
                                )
                            }
                        }
                    }

                    // Show Category Selection
                    1 -> {
                        // categoryItems is cleared and refilled in place, then every category
                        // already used by a row is removed. Example: selectedCategories A, B and C
                        // with rows using A leave B and C, which are sent as JSON under
                        // "category_list". If none remain, nothing opens.
                        var categories = categoryItems
                        categories.clear()
                        categories.addAll(selectedCategories)
                        for (item in addServices) {
                            categories.remove(item.categoryBean)
                        }

                        if (categories.isEmpty())
                            return

                        // taxCount holds the row index in the view model while the selection
                        // screen is open.
                        taxCount = position

                        val catBeans = Gson().toJson(categories)

                        val intent = Intent(
                            activity,
                            CategorySelectionActivity::class.java
                        ).also {
                            it.putExtra("category_list", catBeans)
                            it.putExtra("is_from", 0)
                        }

                        activity.launchForResult(
                            intent, TaxSelectionLauncher(activity)
                        )
                    }
                    2 -> {

                        // A row without a category cannot open this screen, and the user is told
                        // to pick one first.
                        if (addServiceItems[position].categoryBean == null) {
                            AppUtils.showSnackbar(
                                activity.binding.root,
                                (activity.getString(R.string.msg_select_category))
                            )
                            return
                        }
                        taxCount = position

                        val intent = Intent(
                            activity,
                            CategorySelectionActivity::class.java
                        ).also {
                            it.putExtra(
                                "category_id",
                                addServiceItems[position].categoryBean?.categoryId ?: -1
                            )
                            it.putExtra("is_from", 1)
                        }
                        // Individual users send branch id 0, and all other users send the branchId
                        // of the loaded contract.
                        if (currentUser?.userType == "individual"
                        ) {
                            intent.putExtra("branch_id", 0)
                        } else {
                            intent.putExtra(
                                "branch_id", selectedItemLiveData.value
                                    ?.contractEntity?.branchId
                            )
                        }
                        activity.launchForResult(
                            intent, CategorySelectionLauncher(activity)
                        )
                    }
                }
            }
        }
    }
}
