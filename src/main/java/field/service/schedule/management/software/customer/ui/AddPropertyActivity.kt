/*
 * Shows a form that adds or updates a property address and lets the user pick a tax from a bottom
 * sheet. The "property_id" extra decides the mode: -1 means add, any other value means update and
 * enables the binding. onCreate wires observers for address text, tax list, errors and customer
 * job count, and launches loadPropertyBean in the lifecycle scope. showTaxSelection reads
 * viewModel.taxes, filled elsewhere. With no taxes, it offers to open AddTaxRatesActivity.
 * Otherwise it builds a fresh single-choice tax sheet. As on the address screen, the shared
 * AppUrls.isSyncing flag gates the location permission request and location updates stop on pause.
 */
package field.service.schedule.management.software.customer.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.textChanges
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import app.ui.adapters.TaxSelectionAdapter
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.ui.callbacks.AddPropertyCountObserver
import app.ui.callbacks.AddPropertyLiveDataBinder
import app.ui.callbacks.PropertyAddressErrorObserver
import app.ui.callbacks.PropertyPlaceResponseObserver
import app.ui.callbacks.loadPropertyBean
import app.ui.callbacks.PropertyResultHandler
import app.ui.callbacks.PropertyTaxListObserver
import app.customer.viewmodel.TaxSettingViewModel
import field.service.schedule.management.software.database.entities.TaxBean
import app.ui.binding.AddPropertyBinding
import app.ui.binding.BottomsheetTaxSelectionBinding
import field.service.schedule.management.software.listener.BillingActionListener
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity
import app.util2.AppUrls
import app.util2.AppUtils
import kotlinx.coroutines.launch

class AddPropertyActivity : BaseActivity() {
        companion object {
            const val DEFAULT_BRANCH_ID = 0
        }
    /**
     * Reassigned each time showTaxSelection opens the sheet, so it always refers to the newest
     * sheet's views.
     */
    lateinit var bottomSheetTaxBinding: BottomsheetTaxSelectionBinding
    @JvmField
    var taxSelectionShown: Boolean = false
    lateinit var binding: AddPropertyBinding
    val viewModel: TaxSettingViewModel by viewModels()


    override fun getSnackbarAnchorView(): View = binding.root


    lateinit var bottomSheetTaxDialog: BottomSheetDialog
    /** The tax sheet once it has been built, else null. */
    val taxDialog: BottomSheetDialog? get() = if (::bottomSheetTaxDialog.isInitialized) bottomSheetTaxDialog else null
    /**
     * Each call with taxes available builds a new binding and dialog. The adapter gets a Gson JSON
     * round-trip copy of viewModel.taxes, so selection state set on the adapter's beans never
     * touches the view model's list.
     */
    fun showTaxSelection() {
        val dataList = viewModel.taxes
        // A null and an empty list are handled the same way: the user is asked whether to add
        // taxes instead of seeing an empty sheet.
        if (dataList == null || dataList.isEmpty()) {
            AppUtils.showYesNoDialog(
                this, message = getString(R.string.msg_add_taxes)) {
                val intent = Intent(this, AddTaxRatesActivity::class.java)
                // The branch passed on is viewModel.selectedIndex, which onCreate reads from the
                // "branch_id" extra (default 0).
                intent.putExtra("branch_id", viewModel.selectedIndex)
                // Launched for a result, so PropertyResultHandler can react when the tax screen
                // returns; the sheet's own add button below uses a plain startActivity with no
                // result.
                launchForResult(intent, PropertyResultHandler(this))
            }
        } else {
            bottomSheetTaxBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_tax_selection, null, false)
            bottomSheetTaxBinding.setModel(object : BillingActionListener {
                override fun onAddTaxClicked() {
                    val intent = Intent(this@AddPropertyActivity, field.service.schedule.management.software.settings.ui.AddTaxRatesActivity::class.java)
                    intent.putExtra("branch_id", viewModel.selectedIndex)
                    startActivity(intent)
                }
                override fun onBottomSheetConfirmed(itemId: Int) {
                    // The guard avoids touching the lateinit dialog before it is assigned,
                    // although it is assigned before the sheet is shown.
                    if (this@AddPropertyActivity::bottomSheetTaxDialog.isInitialized) {
                        bottomSheetTaxDialog.dismiss()
                    }
                }



                override fun onBottomSheetDismissed(itemId: Int) {
                    if (this@AddPropertyActivity::bottomSheetTaxDialog.isInitialized) {
                        bottomSheetTaxDialog.dismiss()
                    }
                }

            })
            // A new dialog replaces the reference on each call; an earlier dialog is not dismissed
            // here.
            bottomSheetTaxDialog = BottomSheetDialog(this, R.style.BottomSheetDialogNoMargin)
            bottomSheetTaxDialog.setContentView(bottomSheetTaxBinding.root)
            bottomSheetTaxBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            // Taps toggle one selection. With row 2 selected, tapping row 2 clears it to
            // NO_POSITION and id -1. Tapping row 4 selects row 4 and takes that bean's id, or -1
            // when the id is null.
            bottomSheetTaxBinding.recyclerView.adapter = TaxSelectionAdapter { position ->
                val adapter = bottomSheetTaxBinding.recyclerView.adapter as TaxSelectionAdapter
                val previous = adapter.selectedPosition
                if (previous == position) {
                    adapter.selectedPosition = RecyclerView.NO_POSITION
                    adapter.selectedTaxId = -1
                } else {
                    adapter.selectedPosition = position
                    adapter.selectedTaxId = (adapter.currentList[position] as TaxBean).id ?: -1
                }
                // Both the tapped row and the previously selected row are redrawn, so the old
                // highlight clears and the new one appears.
                bottomSheetTaxBinding.recyclerView.adapter?.notifyItemChanged(position)
                bottomSheetTaxBinding.recyclerView.adapter?.notifyItemChanged(previous)
            }
            // submit a deep copy of the tax list
            val gson = Gson()
            (bottomSheetTaxBinding.recyclerView.adapter as TaxSelectionAdapter).submitList(
                gson.fromJson<List<TaxBean>>(
                    gson.toJson(viewModel.taxes),
                    TypeToken.getParameterized(List::class.java, TaxBean::class.java).type
                )
            )
            bottomSheetTaxDialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == firstRequestCode) {
                startLocationUpdates()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_property)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setProperty(viewModel)
        // -1 marks a new property; a missing customer_id likewise gives -1.
        viewModel.propertyId = intent.getIntExtra("property_id", -1)
        viewModel.customerId = intent.getIntExtra("customer_id", -1)
        viewModel.selectedIndex = intent.getIntExtra("branch_id", 0)
        val title: String
        // Update mode enables the binding; add mode disables it.
        if (viewModel.propertyId!=-1) {
            title = getString(R.string.title_update_address)
            binding.setEnabled(true)
        } else {
            binding.setEnabled(false)
            title = getString(R.string.title_add_address)
        }
        setupToolbar(binding.toolbarBinding.root, title)
        observeNetworkStatus(binding = binding.networkBinding)
        binding.formBinding.etZipcode.imeOptions = EditorInfo.IME_ACTION_DONE
        // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { loadPropertyBean(this@AddPropertyActivity) }
        binding.formBinding.actvAddress.textChanges().observe(this, PropertyPlaceResponseObserver(this))


        // Same shared flag as the address screen: once set, either activity skips the permission
        // request.
        if (!AppUrls.isSyncing) {
            AppUrls.isSyncing = true
            runTimePermission.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                AddPropertyLiveDataBinder(this)
            )
        }
        // The tax list is fetched for the selected branch index; when the helper returns null no
        // tax observer is attached.
        val taxList = MyBaseApp.instance.lHelper.getTaxListLive(viewModel.selectedIndex)
        taxList?.observe(this, PropertyTaxListObserver(this))
        viewModel.errorMessage.observe(this, PropertyAddressErrorObserver(this))
        // The value passed as propertyId is the customer id, so the count observed is per
        // customer.
        val propertyId = viewModel.customerId
        val countLive = MyBaseApp.instance.lHelper.scheduleDao.observeJobCountForCustomer(propertyId)
        // The safe call skips the observer when the DAO returns no LiveData.
        countLive?.observe(
            this, AddPropertyCountObserver(this)
        )
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing results to runTimePermission lets it call back AddPropertyLiveDataBinder.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }
    override fun onPause() {
        super.onPause()
        // remove location request
        stopLocationUpdates()
    }
}
