/*
 * Lists a customer's property addresses so one can be picked while a job is created or updated,
 * and lets a new property be added. onCreate copies customer, branch and property ids from the
 * launching intent into JobFormStateViewModel, attaches a PropertyAddressAdapter, and observes the
 * customer's properties through SelectPropertyAddressObserver. A property added in
 * AddPropertyActivity comes back as property_id, becomes the adapter's selection and enables the
 * confirm button. The ids must be in the view model before the property query runs, because that
 * query is keyed by viewModel.customerId.
 */
package field.service.schedule.management.software.job.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import analytics.core.Analytics
import app.extensions.logEvent

import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.AddPropertyActivity
import app.ui.binding.SelectPropertyAddressActivityBinding
import app.ui.adapter.PropertyAddressAdapter
import field.service.schedule.management.software.job.callbacks.CreatePropertyTutorialTask
import app.job.callbacks.PropertySelectHandler
import app.job.callbacks.SelectPropertyAddressObserver
import app.job.viewmodel.JobFormStateViewModel

import kotlinx.coroutines.launch

/**
 * This leads user to add/confirm
 * property address during job update/create process
 *
 */
class SelectPropertyAddressActivity : BaseActivity() {
    lateinit var binding: SelectPropertyAddressActivityBinding
    val viewModel: JobFormStateViewModel by viewModels()
    override fun getSnackbarAnchorView(): View = binding.root

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Toolbar action; it logs plusTapEvent and then calls openAddPropertyActivity, which logs
     * addTapEvent too, so one toolbar tap records both events.
     */
    val addPropertyClick = {
        Analytics.instance.logEvent(plusTapEvent)
        openAddPropertyActivity()
    }

    fun openAddPropertyActivity() {
        Analytics.instance.logEvent(addTapEvent)
        val intent =
            Intent(this, AddPropertyActivity::class.java).putExtra("customer_id", viewModel.customerId)
                .putExtra("branch_id", viewModel.branchId)
        launchForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                // Only an OK result that carries property_id changes the selection; a cancelled
                // result or a missing extra leaves the list and the button as they were. The
                // button is only ever enabled here, never disabled.
                if (result.data != null && result.data!!.hasExtra("property_id")) {
                    val propertyAdapter = binding.addressList.adapter as PropertyAddressAdapter
                    propertyAdapter.selectedId = result.data?.getIntExtra("property_id", -1) ?: -1
                    propertyAdapter.notifyDataSetChanged()
                    if (propertyAdapter.selectedId != -1) {
                        binding.confirmButton.isEnabled = true
                    }
                }
            }
        }
    }

    fun setupToolbar(showAddButton: Boolean) {
        // The add icon is passed only when showAddButton is true, otherwise 0; onCreate calls this
        // with false.
        setupToolbar(
            view = binding.emptyBinding.root,
            title = getString(R.string.title_select_property),
            editIconResource = if (showAddButton) R.drawable.icn_add else 0,
            editIconAction = addPropertyClick
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_property)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        setupToolbar(false)


        val customerId = intent.getIntExtra("customer_id", -1)
        val branchId = intent.getIntExtra("branch_id", 0)
        // The ids are copied only when the intent has a customer id; otherwise the view model
        // keeps its values, which survive configuration changes through viewModels(). A missing
        // branch defaults to 0 and a missing property to -1.
        if (customerId != -1) {
            val propertyId = intent.getIntExtra("property_id", -1)
            viewModel.customerId = customerId
            viewModel.branchId = branchId
            viewModel.propertyId = propertyId
        }
        // -1 means no property chosen, so a launch with customer_id 5 and no property_id starts
        // with confirm disabled.
        binding.confirmButton.isEnabled = viewModel.propertyId != -1
        binding.progressBinding.titleText.text = getString(R.string.lbl_no_property)
        binding.progressBinding.subtitleText.text = "${getString(R.string.msg_no_property)}"
        binding.progressBinding.iconView.setImageResource(R.drawable.icn_no_property)
        binding.addressList.layoutManager = LinearLayoutManager(this)
        binding.addressList.adapter = PropertyAddressAdapter(PropertySelectHandler(this))
        // If scheduleDao is null, no observer is attached and the list gets no data.
        val propertyList = MyBaseApp.instance.lHelper.scheduleDao?.observePropertiesWithTax(viewModel.customerId)
        propertyList?.observe(this, SelectPropertyAddressObserver(this))
        // The tutorial task is launched only while this preference flag is false.
        if (!viewModel.preferences.getBoolean("create_property_tutorial", false)){
            lifecycleScope.launch(block = CreatePropertyTutorialTask(this))
        }
        // The preselected property from the view model is applied to the adapter created above.
        val adapter = binding.addressList.adapter as PropertyAddressAdapter
        adapter.selectedId = viewModel.propertyId
    }


    companion object {
        /**
         * Event names passed to Analytics.logEvent.
         */
        val continueEvent by lazy { "select_property_continue" }
        val plusTapEvent by lazy { "select_property_plus_tap" }
        val addTapEvent by lazy { "select_property_add_tap" }
    }
}
