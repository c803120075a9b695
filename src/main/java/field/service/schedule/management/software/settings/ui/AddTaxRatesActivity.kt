/*
 * Hosts the form for adding or editing a tax rate, backed by BranchFormViewModel through data
 * binding. onCreate fills the view model from a "tax_bean" extra when one is passed. Then, for
 * company, branch head and staff admin users only, it resolves the branch from a "data" or
 * "branch_id" extra and observes the full branch list. The view model's taxId is shared state that
 * observeSelectedBranch and showTaxCreatedDialog read later. Errors reach the screen through
 * AddTaxRatesObserver, and showTaxCreatedDialog shows the closing confirmation.
 */
package field.service.schedule.management.software.settings.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.TaxBean
import app.ui.binding.AddTaxRatesBinding
import app.ui.binding.ButtonTextBinding
import app.branch.BranchProvider
import app.settings.listeners.AddTaxRatesObserver
import app.settings.listeners.AddTaxRatesSelectionRunnable
import app.settings.listeners.AlertDialogOkClickListener
import app.settings.listeners.TaxRateBranchesObserver
import app.settings.listeners.CursorToEndRunnable
import app.settings.viewmodel.BranchFormViewModel
import app.settings.viewmodel.BranchByIdCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.util2.AppUtils

class AddTaxRatesActivity : BaseActivity(), BranchProvider {
    lateinit var binding: AddTaxRatesBinding
    val viewModel: BranchFormViewModel by viewModels()

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_tax_rates)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        // Setting the lifecycle owner lets the layout's LiveData bindings refresh as the values
        // set below change.
        binding.lifecycleOwner = this

        val taxBean: TaxBean? =
            intent.getParcelableExtra("tax_bean")
        taxBean?.let {
            viewModel.nameLiveData.value = taxBean.name
            // Any format other than "inclusive", including null, maps to 0, so "inclusive" gives 1
            // and "exclusive" gives 0.
            viewModel.taxFormatLiveData.value =
                if (taxBean.taxFormat == "inclusive") 1 else 0
            viewModel.valueLiveData.value = AppUtils.formatPrice(taxBean.value)
            // A null isHideTax counts as false.
            viewModel.enabledLiveData.value = taxBean.isHideTax == true
            // Throws if the passed tax has no id; this id decides the new-or-existing cases in
            // observeSelectedBranch and showTaxCreatedDialog.
            viewModel.taxId = taxBean.id!!

            // Posted so the cursor and selection are set later on the UI thread rather than during
            // onCreate.
            binding.nameEditText.post(CursorToEndRunnable(this))
            binding.rateEditText.post(AddTaxRatesSelectionRunnable(this))

            // -1 marks a new tax rate, any other id an existing one
            binding.setShowProgress(viewModel.taxId != -1)
        }

        observeNetworkStatus(binding = binding.compositeLayoutNetworkConnection)

        viewModel.errorLiveData.observe(this, AddTaxRatesObserver(this))
        // Other user types get no preset branch and no branch list observer.
        if (viewModel.user?.userType == "company" ||
            viewModel.user?.userType == "branch_head" ||
            viewModel.user?.userType == "staff_admin"
        ) {
            // A "data" extra wins over "branch_id"; with neither, the branch is left as the view
            // model holds it.
            if (intent.hasExtra("data")) {
                val companyBranchesBean: CompanyBranchesBean? =
                    intent.getParcelableExtra("data")
                viewModel.branchLiveData.value = companyBranchesBean
            } else if (intent.hasExtra("branch_id")) {
                // Since hasExtra was checked first, DEFAULT_ID is only returned if the extra isn't
                // stored as an Int.
                val id = intent.getIntExtra("branch_id", DEFAULT_ID)
                // The lookup runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch { BranchByIdCoroutine(id, viewModel).run() }
            }

            // When the getter returns null, no branch list is observed.
            MyBaseApp.instance.lHelper.getAllBranchesLiveData()
                ?.observe(this, TaxRateBranchesObserver(this))
        }
    }

    override fun observeSelectedBranch() {
        // the branch can only be picked while a new tax rate is added
        if (viewModel.taxId == -1) {
            this.showBranchSelectionSheet(
                viewModel.branches
            ) { data: CompanyBranchesBean? -> viewModel.branchLiveData.value = data }
        }
    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean> {
        return viewModel.branchLiveData
    }

    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps don't close it; only the
     * button's AlertDialogOkClickListener acts on it.
     */
    fun showTaxCreatedDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.Dialog)
        val alertDialog = alertDialogBuilder.create()
        val tBinding =
            DataBindingUtil.inflate<ButtonTextBinding>(
                layoutInflater, R.layout.dialog_tax_created,
                null, false
            )
        // taxId is read when the dialog is shown: -1 shows the added message, any other id the
        // updated one.
        tBinding.textView.text =
            if (viewModel.taxId == -1) getString(R.string.msg_tax_added) else getString(
                R.string.msg_tax_update
            )
        alertDialog.setView(tBinding.root)
        alertDialog.window?.setWindowAnimations(R.style.DialogAnimation)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.setGravity(Gravity.CENTER)
        alertDialog.setCancelable(false)
        tBinding.button.setOnClickListener(
            AlertDialogOkClickListener(
                alertDialog,
                this
            )
        )
        alertDialog.show()
    }
}
