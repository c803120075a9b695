/*
 * Screen for creating a branch or editing an existing one. The branch_id extra picks the mode: -1
 * means create, and any other id loads that branch's data and relabels the screen. onCreate seeds
 * the phone numbers from the country pickers and attaches listeners and observers to the pickers,
 * the address field and the view model's selectionIndex. It also requests location permissions.
 * Location updates stop in onPause and restart when the request with firstRequestCode returns
 * RESULT_OK. onRequestPermissionsResult hands location and contacts results to runTimePermission.
 */
package field.service.schedule.management.software.settings.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.extensions.clearFieldError as clearText
import app.extensions.textChanges
import app.settings.listeners.AlternatePhoneCountryChangeListener
import app.settings.listeners.BranchLiveDataBinder
import app.settings.listeners.CreateBranchCountryChangeListener
import app.settings.listeners.CreateBranchErrorObserver
import app.settings.listeners.CreateBranchPlaceObserver
import app.settings.listeners.SetDataCallback
import app.settings.viewmodel.CreateNewBranchViewModel
import app.settings.viewmodel.setData
import app.ui.binding.CreateNewBranchBinding
import field.service.schedule.management.software.R

class CreateNewBranchActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: CreateNewBranchBinding

    val viewModel: CreateNewBranchViewModel by viewModels()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Location updates restart only when the request code matches firstRequestCode and the
        // result is RESULT_OK; any other result leaves them stopped.
        if (requestCode == firstRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
               startLocationUpdates()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_new_branch)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        // The default of -1 marks create mode. For example, branch_id 7 sets the button to the
        // update text, loads the branch through setData and titles the screen as an edit.
        viewModel.branchId = intent.getIntExtra("branch_id", -1)
        if (viewModel.branchId != -1) {
            binding.saveButton.text = getString(R.string.btn_update_changes)
            viewModel.setData(SetDataCallback(this))
        }
        setupToolbar(
            binding.toolbar.root,
            getString(if (viewModel.branchId != -1) R.string.title_edit_branch else R.string.title_new_branch)
        )
        // Both numbers start as the picker's current country code with its plus prefix. The
        // country change listeners are registered only after these fields are seeded.
        viewModel.phoneNumber = binding.cppPhone.selectedCountryCodeWithPlus
        viewModel.secondaryNumber = binding.cppAlternatePhone.selectedCountryCodeWithPlus
        binding.cppPhone.setOnCountryChangeListener(CreateBranchCountryChangeListener(this))
        binding.cppAlternatePhone.setOnCountryChangeListener(AlternatePhoneCountryChangeListener(this))
        observeNetworkStatus(binding = binding.emptyState)
        // Observed with this activity as lifecycle owner, so address text changes are delivered
        // only while the activity's lifecycle is active.
        binding.llPropertyAddress.actvAddress.textChanges().observe(this, CreateBranchPlaceObserver(this))
        // Asks for fine and coarse location together, and BranchLiveDataBinder receives the
        // outcome.
        runTimePermission.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            BranchLiveDataBinder(this)
        )
        viewModel.selectionIndex.observe(this, CreateBranchErrorObserver(this))
    }

    /**
     * Applies clearText to all 13 inputs: six branch and contact fields, then seven property
     * address fields.
     */
    fun clearInputs() {
        binding.etBranchName.clearText()
        binding.etTaxNumber.clearText()
        binding.etRegistrationNumber.clearText()
        binding.etPhoneNumber.clearText()
        binding.etAlternatePhoneNumber.clearText()
        binding.etEmailAddress.clearText()
        binding.llPropertyAddress.actvAddress.clearText()
        binding.llPropertyAddress.etStreet1.clearText()
        binding.llPropertyAddress.etStreet2.clearText()
        binding.llPropertyAddress.etCity.clearText()
        binding.llPropertyAddress.etState.clearText()
        binding.llPropertyAddress.etZipcode.clearText()
        binding.llPropertyAddress.etCountry.clearText()
    }

    /** Closes the address suggestions once the address has been filled in. */
    fun refreshAddressFields() {
        binding.llPropertyAddress.actvAddress.dismissDropDown()
    }

    override fun onPause() {
        super.onPause()
        // Location updates stop whenever the screen leaves the foreground.
        stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to runTimePermission only when they include contacts or a location
        // permission; other results reach only super. The spread copies the permissions into a new
        // Array<String>.
        if (permissions.contains(Manifest.permission.READ_CONTACTS) || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || permissions.contains(
                Manifest.permission.ACCESS_FINE_LOCATION
            )) {
            runTimePermission.onRequestPermissionsResult(arrayOf(*permissions), grantResults)
        }
    }
}
