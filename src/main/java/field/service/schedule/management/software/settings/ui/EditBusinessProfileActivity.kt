/*
 * Fills the view model's businessProfile from the view model's user, wires the country pickers,
 * the tax-id focus and the address suggestions to their listeners, and validates the form before
 * sending it. validateAndSubmit checks the fields in a fixed order, posts the first failing
 * message or -1 to countState, and only with a connection builds an UpdateProfileForAllUser and
 * observes the repository's result. The logo state is shared through viewModel.hasLogo and
 * imagePath, set in onCreate and showProfileImage.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.extensions.Analytics
import app.extensions.textChanges
import app.settings.listeners.CountryChangeListener
import app.settings.listeners.EditBusinessProfileCountryListener
import app.settings.listeners.EditBusinessProfileFocusListener
import app.settings.listeners.EditProfileMessageObserver
import app.settings.listeners.PlaceResultObserver
import app.settings.listeners.ProfileUpdateObserver
import app.settings.viewmodel.AddPropertyViewModel
import app.ui.binding.EditBusinessProfileBinding
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.model.UpdateProfileForAllUser
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import java.io.File

/**
 * Edits the business profile (name, contact details, website, tax and registration numbers,
 * address). The layout's fields are bound two-way to the view model's profile; the save button
 * checks them and sends the profile, and ProfileUpdateObserver reports the result.
 */
class EditBusinessProfileActivity : BaseActivity() {

    lateinit var binding: EditBusinessProfileBinding
    val viewModel: AddPropertyViewModel by viewModels()

    /** Local file of a newly picked logo; empty while none is picked. */
    @JvmField
    var imagePath: String = ""

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_business_profile)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        // The layout's two-way bindings and LiveData values need a lifecycle owner to update.
        binding.lifecycleOwner = this
        setupToolbar(binding.emptyState.root, getString(R.string.lbl_edit_profile))
        observeNetworkStatus(binding = binding.toolbarLayout)

        // The form starts from the stored profile.
        val profile = viewModel.user?.profile
        // The values are written in place on the current businessProfile object. If it holds no
        // value, nothing is filled.
        viewModel.businessProfile.value?.apply {
            name = profile?.name ?: viewModel.user?.name ?: ""
            email = profile?.email ?: viewModel.user?.email ?: ""
            // The layout's e-mail input is bound to userEmail (the e-mail text to email).
            userEmail = email
            // Stored phones are "code-number", and only the part after the first dash is kept:
            // "91-98765" gives "98765". A number with no dash stays whole.
            phone = profile?.phone?.substringAfter("-") ?: ""
            alternatePhone = profile?.alternatePhone?.substringAfter("-") ?: ""
            webSite = profile?.website ?: ""
            address = profile?.address ?: ""
        }
        AppUtils.loadProfileImageWithRole(profile?.organizationLogo, binding.logoImage, viewModel.user?.userType)
        // hasLogo starts true only when a logo URL is stored. showProfileImage also sets it, and
        // validateAndSubmit reads it.
        viewModel.hasLogo = !profile?.organizationLogo.isNullOrEmpty()

        binding.countryPicker.setOnCountryChangeListener(CountryChangeListener(this))
        binding.phoneCountryPicker.setOnCountryChangeListener(EditBusinessProfileCountryListener(this))
        binding.taxIdInput.onFocusChangeListener = EditBusinessProfileFocusListener(this)
        binding.progressLayout.actvAddress.textChanges().observe(this, PlaceResultObserver(this))
        // EditProfileMessageObserver receives every value validateAndSubmit posts, including -1.
        viewModel.countState.observe(this, EditProfileMessageObserver(this))
    }

    /** Shows the picked logo and keeps its file for the save. */
    fun showProfileImage(file: File) {
        imagePath = file.absolutePath
        viewModel.hasLogo = true
        Analytics.loadImage(binding.logoImage, file, R.drawable.icn_person_white)
    }

    /**
     * Checks the form; the first failing message goes to countState (-1: none), otherwise the
     * profile is sent.
     */
    fun validateAndSubmit() {
        val profile = viewModel.businessProfile.value ?: return
        // Checks run top to bottom and only the first failure is reported. A blank name picks its
        // message by user type. The e-mail must be present and match EMAIL_ADDRESS after trimming.
        // Each optional phone needs at least 4 characters, the alternate must differ from the main
        // phone, and an optional website must match WEB_URL.
        val message = when {
            profile.name.isBlank() -> when (viewModel.user?.userType) {
                "company" -> R.string.msg_valid_organization_name
                "individual" -> R.string.msg_individual_name
                else -> R.string.msg_valid_name
            }
            profile.userEmail.isBlank() -> R.string.msg_blank_email
            !Patterns.EMAIL_ADDRESS.matcher(profile.userEmail.trim()).matches() -> R.string.msg_valid_email
            // Optional fields are checked only when not blank, so "123" fails but an empty phone
            // passes.
            profile.phone.isNotBlank() && profile.phone.trim().length < 4 -> R.string.msg_valid_phone
            profile.alternatePhone.isNotBlank() && profile.alternatePhone.trim().length < 4 -> R.string.msg_valid_alternate_phone
            profile.alternatePhone.isNotBlank() && profile.alternatePhone.trim() == profile.phone.trim() -> R.string.msg_alternate_phone_same
            profile.webSite.isNotBlank() && !Patterns.WEB_URL.matcher(profile.webSite.trim()).matches() -> R.string.msg_valid_website
            else -> -1
        }
        // Set on every run, so countState also receives -1 when all checks pass.
        viewModel.countState.value = message
        if (message != -1) return
        // Unless the connection state is known to be connected, including when it has no value
        // yet, the save stops after a dialog.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected != true) {
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
            return
        }
        // The save button is disabled and a progress dialog shown before the request.
        // ProfileUpdateObserver gets the result.
        viewModel.saveEnabled.value = false
        LoadingDialogManager.showProgress(this)
        // Phones are sent in the same "code-number" form that onCreate splits: code 91 and "98765"
        // become "91-98765". A blank phone is sent as an empty field.
        val update = UpdateProfileForAllUser(
            organizationName = profile.name.trim(),
            email = profile.userEmail.trim(),
            phone = if (profile.phone.isBlank()) "" else "${profile.phoneCode}-${profile.phone.trim()}",
            alternatePhone = if (profile.alternatePhone.isBlank()) "" else "${profile.alterNumberPhoneCode}-${profile.alternatePhone.trim()}",
            website = profile.webSite.trim(),
            address = profile.address.trim()
        )
        // A removed logo is cleared on the server.
        if (!viewModel.hasLogo) update.companyLogo = ""
        // The token comes from the view model's preferences and is sent empty if missing.
        MyBaseApp.instance.userRepository.updateAllUsersProfile(
            viewModel.preferences.getString("user_authentication_token", "") ?: "", update
        ).observe(this, ProfileUpdateObserver(this))
    }
}
