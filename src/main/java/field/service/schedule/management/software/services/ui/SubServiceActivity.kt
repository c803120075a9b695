/*
 * Shows one category's sub-services in a list, with this activity bound to the layout and to a
 * BranchesViewModel. onCreate takes the category from the launching intent, has the view model
 * load it, and attaches a SubServiceAdapter over subServices. For company, branch_head and
 * staff_admin users it also observes the selected branch and the branch list. The BranchProvider
 * overrides let other code read or change that selection, and back presses close the add-button
 * guide before leaving.
 */
package field.service.schedule.management.software.services.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.branch.BranchProvider
import app.base.BaseActivity
import app.ui.binding.SubServiceBinding
import app.service.adapter.SubServiceAdapter
import app.subservice.ui.BranchObserver
import app.subservice.ui.SubServiceItemClickHandler
import app.subservice.ui.SubServiceListObserver
import app.subservice.ui.SubServiceSpotlight
import app.subservice.ui.SubServiceUserObserver
import app.subservice.viewmodel.BranchesViewModel
import com.takusemba.spotlight.Spotlight
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.services.models.SubServiceWithCurrency

class SubServiceActivity : BaseActivity(), BranchProvider {
    lateinit var binding: SubServiceBinding
    /**
     * onBackPressed reads these two: while the flag is set, back closes this guide instead of
     * leaving.
     */
    var actionDialog: Spotlight? = null
    var isActionDialogShowing = false
    /**
     * The adapter gets this exact list instance in onCreate, so changes made to this list reach
     * the same object the adapter holds.
     */
    @JvmField val subServices = ArrayList<SubServiceWithCurrency>()
    val viewModel by viewModels<BranchesViewModel>()

    companion object {
        val listItemTapEventName = lazy {
            "sub_service_list_item_tap"
        }

        val addTapEventName = lazy {
            "sub_service_add_tap"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_sub_services
        )

        binding.setSubService(this)
        binding.lifecycleOwner = this
        binding.setFooterModel(viewModel)

        // Without the extra, viewModel.title keeps its current value; a null extra value falls
        // back to the generic service title.
        if (intent.hasExtra("category_name")) {
            viewModel.title = intent.getStringExtra("category_name")
                ?: getString(R.string.title_service)
        }

        // A missing category_id gives -1, which is passed to loadSubServices unchanged.
        viewModel.categoryId = intent.getIntExtra("category_id", -1)
        viewModel.loadSubServices(viewModel.categoryId)

        // This comes after the title step so the toolbar gets the category name when one was sent.
        setupToolbar(binding.footerBinding.root, viewModel.title)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter =
            SubServiceAdapter(subServices, SubServiceItemClickHandler(this))

        observeNetworkStatus(binding = binding.headerBinding)

        // The default is false, so the guide is set up whenever the key was never stored.
        if (!viewModel.preferences.getBoolean(
                "create_sub_service", false
            )
        ) {
            // Runs once the add button has been laid out
            val addButton = binding.actionButton
            OneShotPreDrawListener.add(addButton, SubServiceSpotlight(addButton, this))
        }

        val user = viewModel.user
        // With a null user the safe calls make all three checks false, so no branch observers are
        // registered.
        if (user?.userType == "company" || user?.userType == "branch_head" || user?.userType == "staff_admin") {
            viewModel.getSelectedBranch().observe(this, BranchObserver(this))

            MyBaseApp.instance.lHelper.getAllBranchesLiveData().observe(
                this,
                SubServiceUserObserver(this)
            )
        }

        viewModel.getSubServices().observe(this, SubServiceListObserver(this))
    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean?> {
        return viewModel.getSelectedBranch()
    }

    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }

    override fun observeSelectedBranch() {
        // Null branches are dropped before the sheet opens. The pick is cast back to
        // CompanyBranchesBean and set as the selected branch, which notifies that LiveData's
        // observers, such as the BranchObserver from onCreate.
        showBranchSelectionSheet(viewModel.branches.filterNotNull()) {
            val branch = it as CompanyBranchesBean
            viewModel.getSelectedBranch().value = branch
        }
    }

    override fun onBackPressed() {
        if (isActionDialogShowing) {
            // Clearing the flag first means a second back press leaves the activity.
            isActionDialogShowing = false
            actionDialog?.finish()
        } else
            super.onBackPressed()
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }
}
