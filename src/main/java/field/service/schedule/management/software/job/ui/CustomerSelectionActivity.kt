package field.service.schedule.management.software.job.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.binding.CustomerSelectionActivityBinding
import app.ui.adapter.CustomerListAdapter
import app.job.callbacks.CustomerLayoutListener
import app.job.callbacks.CustomerListObserver
import app.job.callbacks.CustomerSearchWatcher
import app.job.callbacks.CustomerSelectionItemClickHandler
import app.job.viewmodel.BranchSelectViewModel
import app.util2.LoadingDialogManager
import app.extensions.Analytics
import app.extensions.setupFastScroll
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.models.ClientListBean

/**
 * This class shows the list of customers where user can search and select a customer
 */
class CustomerSelectionActivity : BaseActivity() {

    /**
     * Intiated view model
     */
    val viewModel: BranchSelectViewModel by viewModels()

    lateinit var binding: CustomerSelectionActivityBinding

    /**
     * Customers list
     */
    @JvmField val customers: ArrayList<ClientListBean> = arrayListOf()

    /**
     * Layout listener attached to the content view while the activity is started
     */
    lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * This method is use for init default values to activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Added binding to current layout that we have
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_selection)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        //Initially it's always false
        binding.setSelectAll(false)

        //Handle header toolbar menu
        setupToolbar(binding.toolbarLayout.root,getString(R.string.title_customer))

        //Check if any customer selected
        if (intent.hasExtra("data"))
            // The extra is optional, so without it the selection keeps whatever value the view
            // model already holds.
            viewModel.selectedBranch.value =
                intent.getParcelableExtra("data")

        observeNetworkStatus(binding = binding.networkConnection)

        // Set again after observeNetworkStatus, so the flag is false before the list and its
        // observers are wired up.
        binding.setSelectAll(false)

        //Set as linear layout manager
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        //define adapter for recycler view
        binding.recyclerView.adapter =
            CustomerListAdapter(customers, CustomerSelectionItemClickHandler(this))

        //Setup for fast scroll recycler view
        setupFastScroll(binding.recyclerView)
        // Starts the list at the top after fast scroll is set up.
        binding.recyclerView.layoutManager?.scrollToPosition(0)

        //Handle text changes listeners
        binding.searchInput.addTextChangedListener(
            CustomerSearchWatcher(this))

        // Created here but only attached in onStart and detached in onStop, so it never outlives
        // the visible period of the activity.
        layoutListener = CustomerLayoutListener(this)

        //Observe customer list
        viewModel.filteredCustomers.observe(this, CustomerListObserver(this))
    }


    override fun getSnackbarAnchorView() = binding.root

    fun showEmptyState(title: String, message: String) {

        //Dismiss the loading dialog once there are customers
        if (customers.isNotEmpty() && LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }

        //Set flag when we don't have any data
        binding.setSelectAll(customers.isEmpty())
        // The title stays hidden even though its text is set below, so only the message and image
        // show in the empty state.
        binding.listEmptyState.titleText.visibility = View.GONE
        binding.listEmptyState.titleText.text = title
        binding.listEmptyState.subtitleText.text = message
        binding.listEmptyState.iconView.setImageResource(R.drawable.icn_no_customer)
    }

    public override fun onPause() {
        super.onPause()

        //Remove focus from search field
        binding.searchInput.clearFocus()
    }

    public override fun onResume() {
        super.onResume()
        Analytics.onScreenResumed(viewModel)
    }

    override fun onStart() {
        super.onStart()

        //Add listener for layout changes
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The listener is removed before super.onStop so it no longer fires on a stopping activity.
     */
    override fun onStop() {

        //Remove layout changes listener
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
            layoutListener
        )
        super.onStop()
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }
}
