/*
 * Lets the user choose the payment methods a company or a selected branch accepts. onCreate marks
 * the fourth setup step done, binds the list to companyAdapterItems and viewModel.enabledMethods,
 * and registers observers for payment items, all branches and the selected branch.
 * loadCompanyBranches saves the choice. If the selected branch has an id, it builds
 * comma-terminated lists and calls branchRepository.updateBranch. Otherwise it calls the view
 * model's updatePaymentMethods. Both this save and observeInternetAndList need a connected state,
 * and show the internet dialog when there is none. As a BranchProvider, the activity exposes the
 * selected branch LiveData and an app-wide visibility flag.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.branch.BranchProvider
import app.extensions.Analytics
import app.settings.model.PaymentBean
import app.adapter.PaymentMethodAdapter
import app.settings.listeners.BranchHeadResultObserver
import app.settings.listeners.BranchResponseObserver
import app.settings.listeners.PaymentMethodClickHandler
import app.settings.listeners.PaymentMethodsListObserver
import app.settings.listeners.PaymentItemsObserver
import app.settings.listeners.PaymentMethodsObserver
import app.settings.listeners.PaymentMethodsUserObserver
import app.settings.viewmodel.PaymentMethodsViewModel
import app.ui.binding.PaymentMethodsActivityBinding
import app.util2.AppUtils
import app.util2.LazyStamps
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import java.util.Locale
import com.google.android.material.bottomsheet.BottomSheetDialog

class PaymentMethodsActivity : BaseActivity(), BranchProvider {

    val viewModel: PaymentMethodsViewModel by viewModels()
    /**
     * Set in onCreate, so getSnackbarAnchorView must not be called before onCreate runs.
     */
    lateinit var binding: PaymentMethodsActivityBinding

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /** The add-method sheet; PaymentMethodsBinding opens it and PaymentMethodDialogListener closes it. */
    lateinit var bottomSheetUserUpdateDialog: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_methods)
        binding.setPaymentMethod(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        // The !! throws if the layout has no buttonBar include.
        setupToolbar(
            binding.buttonBar!!.root,
            getString(R.string.title_payment_methods),
            editIconResource = R.drawable.icn_question,
            editIconAction = {
                AppUtils.openUrl(this, Analytics.buildUrl(LazyStamps.defaultTag, null) /* article not known: help home */)
            }
        )
        // Here "is_from" is read as a Boolean with a default of false.
        binding.setSelected(intent.getBooleanExtra("is_from", false))
        val data = viewModel.getSetupDetail()
        if (data != null) {
            data.fourthStepDone = true
        }
        // saveSetupDetail is called even when getSetupDetail returned null, and it then receives
        // null.
        viewModel.saveSetupDetail(data)
        observeNetworkStatus(binding = binding.toolbarBinding)
        binding.methodsList.layoutManager = LinearLayoutManager(this)
        // The adapter gets the activity's companyAdapterItems list and the view model's
        // enabledMethods list themselves, not new lists.
        binding.methodsList.adapter = PaymentMethodAdapter(
            companyAdapterItems, viewModel.enabledMethods, PaymentMethodClickHandler(this)
        )
        viewModel.paymentItemsLiveData.observe(this, PaymentItemsObserver(this))
        MyBaseApp.instance.lHelper.getAllBranchesLiveData().observe(this, PaymentMethodsListObserver(this))
        // The branch picked in observeSelectedBranch is written to this LiveData, so
        // PaymentMethodsObserver receives it.
        viewModel.getBranchLiveData().observe(this, PaymentMethodsObserver(this))
    }

    fun observeInternetAndList() {

          // takeIf yields null when there is no connection value or it is not connected, so the
          // elvis branch shows the dialog.
          MyBaseApp.instance.connectionLiveData.value?.takeIf { connectionModel ->
            connectionModel.isConnected
        }?.let {
            viewModel.fetchBranch().observe(this, BranchResponseObserver(this))
        } ?: AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
    }

    @JvmField val companyAdapterItems = ArrayList<PaymentBean>()

    override fun observeSelectedBranch() {
        showBranchSelectionSheet(viewModel.branches) { selectedBranch ->
            viewModel.getBranchLiveData().value = selectedBranch
        }
    }

    fun loadCompanyBranches() {
        MyBaseApp.instance.connectionLiveData.value?.takeIf { connectionModel -> connectionModel.isConnected }?.let {
            // The progress dialog is shown before either save path starts.
            LoadingDialogManager.showProgress(this@PaymentMethodsActivity)
            // Only a selected branch that has an id takes the branch update path.
            if (viewModel.getBranchLiveData().value != null && viewModel.getBranchLiveData().value!!.id != null) {
                val branchId = viewModel.getBranchLiveData().value?.id ?: 0
                // Payment methods are sent as comma-terminated lowercase lists
                var enabledMethods: String = ""
                // Blank entries are skipped, so ["Cash", "", "Card"] becomes "cash,card,".
                for (item in viewModel.enabledMethods) {
                    if (item.length > 0) {
                        enabledMethods = "$enabledMethods${item.lowercase(Locale.getDefault())},"
                    }
                }

                var shortcutMethods: String = ""
                viewModel.getBranchLiveData().value?.paymentMethodsList?.let {
                    // "Cash, Cheque" becomes "cash,cheque,". A null paymentMethodsList leaves the
                    // string empty.
                    val list = it.lowercase(Locale.US).split(",").map { method -> method.trim() }
                    list.forEach {
                        if (it.length > 0) {
                            shortcutMethods = "$shortcutMethods${it.lowercase(Locale.getDefault())},"
                        }
                    }
                }
                // A missing token is sent as an empty string, and BranchHeadResultObserver handles
                // the result.
                MyBaseApp.instance.branchRepository.updateBranch(viewModel.preferences.getString("user_authentication_token", "") ?: "", branchId, paymentMethods = enabledMethods, paymentMethodsList = shortcutMethods).observe(this, BranchHeadResultObserver(this))
            } else {
                // With no branch, or a branch without an id, the company-level methods are updated
                // instead.
                viewModel.updatePaymentMethods().observe(this, PaymentMethodsUserObserver(this))
            }

        } ?: AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean> {
        return viewModel.getBranchLiveData()
    }

    /**
     * This flag is the app-wide booleanLiveData and is not tied to this activity.
     */
    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }
}
