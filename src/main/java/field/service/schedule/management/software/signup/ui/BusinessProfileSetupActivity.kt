/*
 * Runs one onboarding step where the user enters an individual or company profile: name, website,
 * two phone numbers with country pickers, and an address. onCreate first settles the stored
 * "setup_step" value, then binds the layout to ProfileSetupViewModel, seeds the phone country
 * codes, attaches listeners and observers, logs an analytics event and requests location
 * permissions. Pressing back lowers the stored step. Location updates start only after a RESULT_OK
 * for firstRequestCode and stop whenever the activity pauses.
 */
package field.service.schedule.management.software.signup.ui

import analytics.core.Analytics
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.signup.callbacks.BusinessCountryChangeListener
import app.signup.callbacks.BusinessPlaceObserver
import app.signup.callbacks.BusinessProfileSetupCountryPickerListener
import app.signup.callbacks.BusinessProfileSetupErrorObserver
import app.signup.callbacks.SetupCallback
import app.category.callbacks.ProfileSetupViewModel
import app.ui.binding.BusinessProfileSetupBinding
import app.util2.PreferenceUtils
import app.extensions.unsafeLazy
import app.extensions.clearErrorOnChange
import app.extensions.textChanges
import field.service.schedule.management.software.R

class BusinessProfileSetupActivity : BaseActivity() {
    lateinit var binding: BusinessProfileSetupBinding
    val viewModel : ProfileSetupViewModel by viewModels()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A stored step beyond this one means the user already got past it
        if (viewModel.preferences.getInt("setup_step", 2) <= 2) {
            PreferenceUtils.save(viewModel.preferences,  "setup_step", 2)
        } else {
            startActivity(Intent(this, ServiceSelectionActivity::class.java))

        }
        // binding is lateinit, so getSnackbarAnchorView and every later step depend on this
        // assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_profile_setup)
        binding.setProfileViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)

        if (intent.hasExtra("email_id")) {
            // The email is set only when profileData already holds a value. A missing string extra
            // becomes "".
            viewModel.profileData.value?.email = intent.getStringExtra("email_id") ?: ""
        }
        // A "profile_setup_type" of 0 selects the individual strings here and below; any other
        // value selects the company and organization strings.
        val title = getString(
            if (viewModel.preferences.getInt("profile_setup_type", 0) == 0) {
                R.string.title_individual_setup
            } else {
                R.string.title_company_setup
            }
        )
        setupToolbar(binding.toolbarInclude.root, title)
        binding.phoneLayout.hint = getString(
            if (viewModel.preferences.getInt("profile_setup_type", 0) == 0) {
                R.string.hint_individual_name
            } else {
                R.string.hint_organization_name
            }
        )


        // With no saved country code, the picker's current selection is copied into profileData. A
        // saved code instead moves the picker back to the earlier choice.
        if (viewModel.profileData.value?.phoneCountryCode.isNullOrEmpty()) {
            viewModel.profileData.value?.phoneCode = binding.cppPhone.selectedCountryCodeWithPlus
            viewModel.profileData.value?.phoneCountryCode = binding.cppPhone.selectedCountryNameCode
        } else {
            binding.cppPhone.setCountryForNameCode(viewModel.profileData.value?.phoneCountryCode)
        }

        if (viewModel.profileData.value?.alterNumberCountryCode.isNullOrEmpty()) {
            viewModel.profileData.value?.alterNumberPhoneCode = binding.cppAlternatePhone.selectedCountryCodeWithPlus
            viewModel.profileData.value?.alterNumberCountryCode = binding.cppAlternatePhone.selectedCountryNameCode
        } else {
            binding.cppAlternatePhone.setCountryForNameCode(viewModel.profileData.value?.alterNumberCountryCode)
        }

        // Each picker gets its own listener class, so the main and alternate numbers are handled
        // separately.
        binding.cppPhone.setOnCountryChangeListener(BusinessProfileSetupCountryPickerListener(this))
        binding.cppAlternatePhone.setOnCountryChangeListener(BusinessCountryChangeListener(this))

        observeNetworkStatus(binding = binding.headerInclude)

        clearErrorOnChangeFields()
        binding.llPropertyAddress.actvAddress.textChanges()
                .observe(this, BusinessPlaceObserver(this))

        // The prefix marks the profile kind, giving event names such as
        // "i_account_setup_device_location_permission".
        val type = if (viewModel.preferences.getInt("profile_setup_type", 0) == 0) {
            "i_"
        } else {
            "c_"
        }
        app.extensions.Analytics.logEvent(Analytics.instance, "$type$locationPermissionKey")
        // SetupCallback receives the same prefix as the logged event.
        runTimePermission.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), SetupCallback(this, type)
        )
        viewModel.stepData.observe(this, BusinessProfileSetupErrorObserver(this))

    }

    /**
     * Called once from onCreate. It covers the name, the website, both phone numbers and seven
     * address inputs.
     */
    fun clearErrorOnChangeFields() {
        binding.etName.clearErrorOnChange()
        binding.etWebsite.clearErrorOnChange()
        binding.etPhone.clearErrorOnChange()
        binding.etAlternatePhone.clearErrorOnChange()
        binding.llPropertyAddress.actvAddress.clearErrorOnChange()
        binding.llPropertyAddress.etStreet1.clearErrorOnChange()
        binding.llPropertyAddress.etStreet2.clearErrorOnChange()
        binding.llPropertyAddress.etCity.clearErrorOnChange()
        binding.llPropertyAddress.etState.clearErrorOnChange()
        binding.llPropertyAddress.etZipcode.clearErrorOnChange()
        binding.llPropertyAddress.etCountry.clearErrorOnChange()
    }

    /** After a place fills the address, its fields drop the errors they showed. */
    fun refreshProfile() {
        binding.llPropertyAddress.run {
            listOf(tilAddress, tilStreet1, tilStreet2, tilSuitNo, tilCity, tilState, tilZipcode, tilCountry).forEach { it.error = null }
        }
    }

    override fun onBackPressed() {
        // Worked example: a stored 3 becomes 2, a stored 2 becomes 1, and a stored 1 stays
        // unchanged. If the key were missing, the outer default passes the check and the inner
        // default saves 0.
        if (viewModel.preferences.getInt("setup_step", 2) >= 2) {
            PreferenceUtils.save(
                viewModel.preferences, "setup_step", viewModel.preferences.getInt(
                    "setup_step", 1
                ) - 1
            )
        }

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The bar is reset to the same fixed value on every resume.
        binding.progressBar.progress = 30
    }

    override fun onPause() {
        super.onPause()
        // onResume does not restart updates; only onActivityResult below starts them.
        stopLocationUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and any result other than RESULT_OK, leave location updates off.
        if (requestCode == firstRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdates()
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The spread copies the varargs-typed permissions into a plain array for
        // runTimePermission.
        runTimePermission.onRequestPermissionsResult(arrayOf(*permissions),grantResults)
    }

    companion object {
        private val locationPermissionKey by unsafeLazy { "account_setup_device_location_permission" }
        val locationPermissionDenyKey = unsafeLazy { "account_setup_device_location_permission_deny" }
        @JvmField val nextTapKey = unsafeLazy { "account_setup_next_tap" }
    }

}
