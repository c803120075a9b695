package field.service.schedule.management.software.settings.ui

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
import field.service.schedule.management.software.databinding.DialogTaxCreatedBinding
import field.service.schedule.management.software.interfaces.BranchProvider
import app.settings.listeners.AddTaxRatesObserver
import app.settings.listeners.AddTaxRatesSelectionRunnable
import app.settings.listeners.AlertDialogOkClickListener
import field.service.schedule.management.software.settings.listeners.BranchListObserver
import app.settings.listeners.CursorToEndRunnable
import app.settings.viewmodel.BranchFormViewModel
import app.util2.AppUtils

class AddTaxRatesActivity : BaseActivity(), BranchProvider {
    private lateinit var binding: AddTaxRatesBinding
    private val viewModel: BranchFormViewModel by viewModels()

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_tax_rates)
        binding.activity = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val taxBean: TaxBean? =
            intent.getParcelableExtra("tax_bean")
        // When no "tax_bean" extra is passed the form starts empty, so this block fills it only
        // when an existing tax rate is edited.
        taxBean?.let {
            viewModel.textLiveData.value = taxBean.name
            // A taxFormat of "inclusive" selects position 1; any other value, including null,
            // falls back to position 0.
            viewModel.positionLiveData.value =
                if (taxBean.taxFormat == "inclusive") 1 else 0
            viewModel.titleLiveData.value = AppUtils.formatPrice(taxBean.value)
            viewModel.enabledLiveData.value = taxBean.isHideTax == true
            // Throws if the passed TaxBean has a null id, so a bean sent for editing must carry
            // one.
            viewModel.selectedPosition = taxBean.id!!

            // Posted so the cursor moves after the fields have taken the values set above.
            binding.mEditText.post(CursorToEndRunnable(this))
            binding.mValueText.post(AddTaxRatesSelectionRunnable(this))

            // -1 marks a new tax rate, any other id an existing one
            binding.showProgress = viewModel.selectedPosition != -1
        }

        observeNetworkStatusWithDefaults(networkView = binding.toolbarLayout)

        viewModel.countLiveData.observe(this, AddTaxRatesObserver(this))
        // Only these three user types get a branch; for others branchLiveData stays unset and the
        // branch list is never observed.
        if (viewModel.currentUser?.userType == "company" ||
            viewModel.currentUser?.userType == "branch_head" ||
            viewModel.currentUser?.userType == "staff_admin"
        ) {
            // A passed "data" bean wins over "branch_id"; with neither, no branch is preset.
            if (intent.hasExtra("data")) {
                val companyBranchesBean: CompanyBranchesBean? =
                    intent.getParcelableExtra("data")
                viewModel.branchLiveData.value = companyBranchesBean
            } else if (intent.hasExtra("branch_id")) {
                val id = intent.getIntExtra("branch_id", DEFAULT_ID)
                viewModel.loadBranchById(id)
            }

            MyBaseApp.instance.lHelper.getAllBranchesLiveData()
                ?.observe(this, BranchListObserver(this))
        }
    }

    override fun setupBranchPicker() {
        // the branch can only be picked while a new tax rate is added
        if (viewModel.selectedPosition == -1) {
            this.multipleBranches(
                viewModel.branches
            ) { data: CompanyBranchesBean? -> viewModel.branchLiveData.value = data }
        }
    }

    override fun getBranchLiveData(): LiveData<CompanyBranchesBean?> {
        return viewModel.branchLiveData
    }

    override fun getConnectivity(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }

    fun showTaxCreatedDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.Dialog)
        val alertDialog = alertDialogBuilder.create()
        val tBinding =
            DataBindingUtil.inflate<DialogTaxCreatedBinding>(
                layoutInflater, R.layout.dialog_tax_created,
                null, false
            )
        // The same dialog serves both cases, and only the message tells an added tax rate from an
        // updated one.
        tBinding.mTextView.text =
            if (viewModel.selectedPosition == -1) getString(R.string.msg_tax_added) else getString(
                R.string.msg_tax_update
            )
        alertDialog.setView(tBinding.root)
        alertDialog.window?.setWindowAnimations(R.style.DialogAnimation)
        // A transparent background lets the inflated layout draw its own shape.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.window?.setGravity(Gravity.CENTER)
        // Not cancelable, so the dialog can only be closed through the OK button listener.
        alertDialog.setCancelable(false)
        tBinding.mOkButton.setOnClickListener(
            AlertDialogOkClickListener(
                alertDialog,
                this
            )
        )
        alertDialog.show()
    }
}
