/*
 * Shows an address form for adding or editing either a property address or a billing address,
 * choosing the toolbar title and edit mode from the "is_from" extra matched against the
 * AddressFlow values. onCreate binds the layout to an AddPropertyViewModel seeded with the "data"
 * parcelable, then hooks observers to address text changes and to view-model errors. Location
 * permissions are requested only while the shared AppUrls.isSyncing flag is false. Location
 * updates start when an OK result arrives for firstRequestCode and stop on every pause.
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
import app.extensions.textChanges
import app.extensions.setupForZip
import field.service.schedule.management.software.R
import app.base.BaseActivity
import app.ui.callbacks.AddressDataObserver
import app.ui.callbacks.AddressErrorObserver
import app.ui.callbacks.PlaceResponseObserver
import app.customer.viewmodel.AddPropertyViewModel
import app.ui.binding.AddAddressBinding
import app.util2.AppUrls

class AddAddressActivity : BaseActivity() {

    lateinit var binding: AddAddressBinding
    val viewModel: AddPropertyViewModel by viewModels()

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun getSnackbarAnchorView(): View = binding.root



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for firstRequestCode restarts location updates, so a cancelled
            // result or any other request code leaves them stopped after onPause.
            if (requestCode == firstRequestCode) {
                startLocationUpdates()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.propertyLive.value = intent.getParcelableExtra("data")
        // A missing extra becomes the text "null", which matches no AddressFlow value and so falls
        // through to the else branch.
        viewModel.fromAddress = intent.getStringExtra("is_from").toString()
        // In the else branch no edit mode is set on the binding, and the title defaults to the
        // property-address one.
        val title: String = when (viewModel.fromAddress) {
            AddressFlow.ADD_PROPERTY_ADDRESS.from -> {
                binding.setIsEditMode(false)
                getString(R.string.title_property_address)
            }

            AddressFlow.EDIT_PROPERTY_ADDRESS.from -> {
                binding.setIsEditMode(true)
                getString(R.string.title_edit_property_address)
            }

            AddressFlow.ADD_BILLING_ADDRESS.from -> {
                binding.setIsEditMode(false)
                getString(R.string.lbl_billing_address)
            }

            AddressFlow.EDIT_BILLING_ADDRESS.from -> {
                binding.setIsEditMode(true)
                getString(R.string.title_edit_billing_address)
            }

            else -> getString(R.string.title_property_address)
        }
        setupToolbar(binding.toolbarBinding.root, title)
        observeNetworkStatus(binding = binding.networkBinding)
        binding.streetLayout.setupForZip()
        binding.zipField.imeOptions = EditorInfo.IME_ACTION_DONE
        // Each change to the address field's text is passed to PlaceResponseObserver while this
        // activity's lifecycle is active.
        binding.addressField.textChanges().observe(this, PlaceResponseObserver(this))


        // Setting the flag before the request means any later onCreate that sees it still true
        // skips the permission request.
        if (!AppUrls.isSyncing) {
            AppUrls.isSyncing = true
            runTimePermission.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                AddressDataObserver(this)
            )
        }
        viewModel.errorMessageLive.observe(this, AddressErrorObserver(this))
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the results lets runTimePermission resolve the request made in onCreate and
        // reach AddressDataObserver.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }
    override fun onPause() {
        super.onPause()
        // remove location request
        stopLocationUpdates()
    }
    /**
     * The from strings are the values compared with the "is_from" extra in onCreate.
     */
    enum class AddressFlow(val from: String) {
        ADD_PROPERTY_ADDRESS("add_property_address"),
        EDIT_PROPERTY_ADDRESS("edit_property_address"),
        ADD_BILLING_ADDRESS("add_billing_address"),
        EDIT_BILLING_ADDRESS("edit_billing_address")
    }
}
