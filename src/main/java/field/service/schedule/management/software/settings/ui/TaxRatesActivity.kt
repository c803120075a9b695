/*
 * Shows the tax-rate list screen. onCreate binds the layout to this activity and a
 * TaxListViewModel, then registers observers on the view model's LiveData for the tax list and,
 * for some user types, for branches. When the app's connection LiveData already reports connected,
 * it asks for a sync through getTaxRates. Branch selection and visibility are exposed through
 * BranchProvider, and a back press can first close a Spotlight dialog.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.binding.TaxRatesBinding
import app.branch.BranchProvider
import app.adapter.TaxAdapter
import app.settings.listeners.AddTaxButtonAction
import app.settings.listeners.TaxRateItemClickHandler
import app.settings.listeners.TaxRatesBranchObserver
import app.settings.listeners.TaxRatesListObserver
import app.settings.listeners.TaxRatesObserver
import app.settings.listeners.TaxRatesSyncObserver
import app.settings.viewmodel.TaxListViewModel
import app.util2.AppUtils
import app.util2.LazyStamps
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import com.takusemba.spotlight.Spotlight

class TaxRatesActivity : BaseActivity(), BranchProvider {
    lateinit var binding: TaxRatesBinding
    val viewModel by viewModels<TaxListViewModel>()
    var dialog: Spotlight? = null
    /**
     * When true, the next back press only finishes dialog and resets this to false, instead of
     * leaving the screen.
     */
    var backPressArmed: Boolean =
        false  // Track the state of back press

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_tax_rates
        )

        binding.setActivity(this)
        binding.setRateViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        setupToolbar(
            binding.headerLayout.root,
            getString(R.string.lbl_tax_rates),
            editIconResource = R.drawable.icn_question,
            editIconAction = {
                AppUtils.openUrl(
                    this,
                    app.extensions.Analytics.buildUrl(
                        LazyStamps.defaultTag,
                        null // the article of this screen is not known here: the help home opens
                    )
                )
            },
        )
        binding.setShowNoData(false)
        binding.taxList.layoutManager = LinearLayoutManager(this)
        binding.taxList.adapter = TaxAdapter(TaxRateItemClickHandler(this))
        // While "create_tax" is false or unset, AddTaxButtonAction runs once, just before
        // addButton's next draw.
        if (!viewModel.preferences.getBoolean(
                "create_tax",
                false
            )
        )
            OneShotPreDrawListener.add(
                binding.addButton,
                AddTaxButtonAction(
                    binding.addButton,
                    this
                )
            )
        val currentUser = viewModel.currentUser
        // A null currentUser fails all three checks, so no branch observers are registered.
        if (currentUser?.userType == "company" || currentUser?.userType == "branch_head" || currentUser?.userType == "staff_admin") {
            viewModel.selectedBranchLiveData.observe(this, TaxRatesBranchObserver(this))
            // branchesLiveData is nullable; when it is null, the branch list is never observed.
            viewModel.branchesLiveData?.observe(
                this,
                TaxRatesListObserver(this)
            )
        }
        viewModel.taxListLiveData.observe(this, TaxRatesObserver(this))
        // The connection state is read once. If it has no value yet or is disconnected, no sync is
        // requested and nothing here retries later.
        MyBaseApp.instance.connectionLiveData.getValue()?.let {
            if (it.isConnected) {
                // The progress dialog is shown only in the case where the add-button action above
                // was skipped.
                if (viewModel.preferences.getBoolean(
                        "create_tax",
                        false
                    )
                ) {
                    LoadingDialogManager.showProgress(this)
                }
                viewModel.getTaxRates().observe(this, TaxRatesSyncObserver(this))
            }
        }
    }

    override fun observeSelectedBranch() {
        showBranchSelectionSheet(viewModel.branches) {
            // The chosen branch is written into the same LiveData that the branch observer from
            // onCreate watches.
            viewModel.selectedBranchLiveData.value = it
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onBackPressed() {
        if (backPressArmed) {
            backPressArmed = false
            dialog?.finish()
        } else super.onBackPressed()
    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean?> =
        viewModel.selectedBranchLiveData

    /**
     * Visibility comes from app-wide LiveData, not from this screen's view model.
     */
    override fun getBranchVisible(): LiveData<Boolean> =
        MyBaseApp.instance.booleanLiveData
}
