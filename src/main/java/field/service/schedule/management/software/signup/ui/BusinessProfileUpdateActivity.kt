package field.service.schedule.management.software.signup.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.category.callbacks.AddPropertyViewModel
import app.signup.callbacks.AddressObserverRegistrar
import app.signup.callbacks.BusinessProfileErrorObserver
import app.signup.callbacks.BusinessProfilePlaceObserver
import app.signup.callbacks.BusinessProfileUpdateCountryPickerListener
import app.signup.callbacks.CountryPickerListener
import app.ui.binding.BusinessProfileUpdateBinding
import app.extensions.textChanges
import field.service.schedule.management.software.R

/**
 * Business profile after sign-up: name, phone numbers and business address. The save button
 * (BusinessProfileBinding) checks the form and sends the profile; the checks' first failing
 * message arrives through the view model's step data.
 */
class BusinessProfileUpdateActivity : BaseActivity() {

    companion object {
        const val PROFILE_REQUEST_CODE = 1001
    }

    lateinit var binding: BusinessProfileUpdateBinding
    val viewModel: AddPropertyViewModel by viewModels()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_profile_update)
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        binding.lifecycleOwner = this

        binding.phoneCountryPicker.setOnCountryChangeListener(BusinessProfileUpdateCountryPickerListener(this))
        binding.countryPicker.setOnCountryChangeListener(CountryPickerListener(this))
        viewModel.countData.observe(this, BusinessProfileErrorObserver(this))

        // The current place fills the address only when the user grants location.
        runTimePermission.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            AddressObserverRegistrar(this)
        )
        setUpEditTextWatchers()
    }

    /** A place picked from the address suggestions fills the address fields. */
    fun setUpEditTextWatchers() {
        binding.progressLayout.actvAddress.textChanges().observe(this, BusinessProfilePlaceObserver(this))
    }
}
