/*
 * Shows a user's profile through data binding to ProfileViewModel and opens bottom-sheet editors
 * for the name or address, picked by the user's type. onCreate must run first, because every other
 * method reads the lateinit binding and the user held in viewModel.userLiveData. showBottomSheet
 * sets viewModel.step and stores the single-field sheet in bottomSheetUserUpdateDialog. onCancel
 * and onSubmit then act on that stored sheet. onSubmit checks the value in phoneLiveData against
 * that step, then calls updateProfile behind a progress dialog while the device is online.
 */
package field.service.schedule.management.software.settings.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.extensions.Analytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.form.FormViewModel
import app.ui.binding.HeaderItemBinding
import app.ui.binding.InputFieldBinding
import app.ui.binding.UserProfileDetailsBinding
import app.ui2.ProgressDialog
import app.settings.listeners.UserAddressSheetLayoutListener
import app.settings.listeners.BranchCountObserver
import app.settings.listeners.ClearAddressFields
import app.settings.listeners.UserProfileIdObserver
import app.settings.listeners.UserProfileObserver
import app.settings.listeners.UserPhoneLabelObserver
import app.settings.listeners.UserProfilePlaceObserver
import app.settings.listeners.UserRatingObserver
import app.settings.listeners.ValidateAddressListener
import app.settings.viewmodel.ProfileViewModel
import app.util2.AppUtils
import app.util2.LoadingDialogManager

/**
 * The edit sheet binding is given this activity as its FormViewModel, so the sheet's cancel and
 * submit actions end up in onCancel and onSubmit below.
 */
class UserProfileDetailsActivity : BaseActivity(), FormViewModel {
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Reads the lateinit binding, so it only works once onCreate has assigned it.
     */
    override fun getSnackbarAnchorView() = binding.root
    lateinit var binding: UserProfileDetailsBinding
    /**
     * On RESULT_OK the activity sets its own result to OK with a "data" extra of true; any other
     * result code leaves the result unchanged.
     */
    private val activityResultCallback3 = { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                setResult(RESULT_OK, Intent().apply {
                    putExtra("data", true)
                })
            }
        }
    }

    /**
     * A user whose userType is exactly "branch_head" gets the image URL from profile.branchHead;
     * any other type, or a null type, uses profile.profileUrl. The role is passed to the loader as
     * well.
     */
    fun refreshProfileImage() {
        val id = if (viewModel.userLiveData.value?.userType.equals("branch_head")) {
            viewModel.userLiveData.value?.profile?.branchHead?.profileImageUrl
        } else {
            viewModel.userLiveData.value?.profile?.profileUrl
        }
        AppUtils.loadProfileImageWithRole(
            id,
            binding.menuIcon,
            viewModel.userLiveData.value?.userType
        )
    }

    /**
     * The event is logged before any check, so a staff user logs the tap even though no sheet
     * opens. Type 1 for an "individual" or "company" user opens the structured address sheet. Any
     * other type, or any other non-staff user, gets the single-field sheet.
     */
    fun showBottomSheet(type: Int) {
        Analytics.logEvent(infoEditTapEvent)
        if (type == 1 && (viewModel.userLiveData.value?.userType == "individual" || viewModel.userLiveData.value?.userType == "company")) {
            val bottomSheetUserUpdateBinding =
                DataBindingUtil.inflate<HeaderItemBinding>(
                    layoutInflater,
                    R.layout.bottomsheet_edit_user_address,
                    null,
                    false
                )
            val bottomSheetDialogSetAddress = BottomSheetDialog(this, R.style.BottomSheetDialog)
            bottomSheetUserUpdateBinding.setHeaderModel(ValidateAddressListener(bottomSheetDialogSetAddress, this))
            bottomSheetUserUpdateBinding.setItemModel(viewModel)
            bottomSheetUserUpdateBinding.lifecycleOwner = this
            bottomSheetDialogSetAddress.setContentView(bottomSheetUserUpdateBinding.root)
            // Step 3 matches none of the checks in onSubmit.
            viewModel.step = 3
            // Runs before the text observer is attached, so the fields start empty.
            ClearAddressFields(bottomSheetUserUpdateBinding).invoke()
            // The zip code field gets a Done action on the keyboard.
            bottomSheetUserUpdateBinding.footerBinding.etZipcode.imeOptions = EditorInfo.IME_ACTION_DONE
            var mPlacesClient = bottomSheetUserUpdateBinding.footerBinding.actvAddress

            // Text changes in the address field are observed with this activity as lifecycle
            // owner, so the observer stops when the activity is destroyed.
            Analytics.textChanges(mPlacesClient).observe(this, UserProfilePlaceObserver(this, bottomSheetUserUpdateBinding))
            bottomSheetDialogSetAddress.show()
            bottomSheetUserUpdateBinding.let {
                // The listener is attached only after show(), so it sees the sheet's real layout.
                it.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    UserAddressSheetLayoutListener(it)
                )
            }
        } else {
            // A "staff" user gets no sheet at all.
            if (viewModel.userLiveData.value?.userType != "staff") {
                val bottomSheetUserUpdateBinding =
                    DataBindingUtil.inflate<InputFieldBinding>(
                        layoutInflater,
                        R.layout.bottomsheet_edit_user_profile,
                        null,
                        false
                    )
                bottomSheetUserUpdateBinding.setFormViewModel(this)
                bottomSheetUserUpdateBinding.setFormItemModel(viewModel)
                // The sheet is kept in a field so onCancel and onSubmit can reach
                // it. Opening a new sheet replaces the old reference.
                bottomSheetUserUpdateDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
                with(bottomSheetUserUpdateDialog!!) {
                    setContentView(bottomSheetUserUpdateBinding.root)
                    // step takes the raw type. Only 0 and 1 configure the field below, so type 2
                    // keeps the default input type and leaves the label and value as they were. In
                    // this sheet nameLiveData holds the prompt text and phoneLiveData holds the
                    // value being edited, which onSubmit checks.
                    viewModel.step = type
                    when (type) {
                        0 -> {
                            // Name editing: a single-line person-name field with each word
                            // capitalised, pre-filled with the user's current name.
                            bottomSheetUserUpdateBinding.inputField.inputType =
                                InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                            bottomSheetUserUpdateBinding.setIsEditable(false)
                            viewModel.nameLiveData.value = getString(
                                when {
                                    viewModel.userLiveData.value?.userType.equals(
                                        "company"
                                    ) -> R.string.hint_enter_organization_name
                                    viewModel.userLiveData.value?.userType.equals(
                                        "individual"
                                    ) -> R.string.hint_individual_name
                                    else -> R.string.hint_enter_name
                                }
                            )
                            viewModel.phoneLiveData.value = viewModel.userLiveData.value?.name
                        }
                        // Free-text address. The field allows several lines, and the Enter key
                        // adds a line break instead of firing an editor action.
                        1 -> {
                            bottomSheetUserUpdateBinding.inputField.let {
                                it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                                it.setSingleLine(false)
                                it.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                            }
                            bottomSheetUserUpdateBinding.setIsEditable(true)
                            viewModel.nameLiveData.value = getString(
                                when {
                                    viewModel.userLiveData.value?.userType.equals(
                                        "company"
                                    ) -> R.string.hint_enter_address
                                    else -> R.string.hint_address
                                }
                            )
                            // The starting text comes from profile.branchHead for "branch_head"
                            // users and from profile otherwise.
                            viewModel.phoneLiveData.value =
                                if (viewModel.userLiveData.value?.userType.equals("branch_head")) {
                                    viewModel.userLiveData.value?.profile?.branchHead?.address
                                } else {
                                    viewModel.userLiveData.value?.profile?.address
                                }
                        }
                    }
                    // Opens the keyboard on the input field.
                    Analytics.showKeyboard(bottomSheetUserUpdateBinding.inputField)
                }

                bottomSheetUserUpdateDialog?.show()
                // The listener removes itself on its first call, so it runs once. It then sets the
                // sheet's peek height to the measured content height, so the collapsed sheet shows
                // the whole form. The parent of the root view is the container that
                // BottomSheetBehavior is attached to.
                bottomSheetUserUpdateBinding.containerLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            bottomSheetUserUpdateBinding.containerLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                            bottomSheetUserUpdateBinding.root.let {
                                val bottomSheetBehavior = BottomSheetBehavior.from(it.parent as View)
                                bottomSheetBehavior.peekHeight =
                                    bottomSheetUserUpdateBinding.containerLayout.measuredHeight
                                it.requestLayout()
                            }
                        }
                    })
            }
        }
    }


    /**
     * A null or empty profile name falls back to the generic profile title. The elvis only matters
     * if the name changes between the two reads.
     */
    fun setupTitle() {
        val name = viewModel.userLiveData.value?.profile?.name

        if (TextUtils.isEmpty(name)) {
            binding.titleText.text = getString(R.string.title_profile)
        } else {
            binding.titleText.text = viewModel.userLiveData.value?.profile?.name
                ?: getString(R.string.title_profile)
        }
    }

    override fun onCancel() {
        bottomSheetUserUpdateDialog?.dismiss()
    }

    /**
     * Holds the latest single-field edit sheet. It stays null until that sheet has been opened
     * once.
     */
    @JvmField var bottomSheetUserUpdateDialog: BottomSheetDialog? = null

    /**
     * Analytics event names. Each lazy value is computed on first access.
     */
    companion object {
        val editTapEvent by lazy { "profile_detail_edit_tap" }
        val addBranchTapEvent by lazy { "profile_detail_add_branch_tap" }
        val infoEditTapEvent by lazy { "profile_detail_info_edit_tap" }
    }

    /**
     * The binding is assigned first, because setupTitle, refreshProfileImage and
     * getSnackbarAnchorView all read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile_details)
        with(binding) {
            setActivity(this@UserProfileDetailsActivity)
            setProfile(viewModel)
            setLifecycleOwner(this@UserProfileDetailsActivity)
            setSupportActionBar(toolbar)
            setupTitle()
        }

        refreshProfileImage()
        // The branch_head check here ignores case. The shown number is the text before the first
        // "-", or the whole string if there is no dash. For example, "12345-67" with a country
        // code shows the dial code plus "12345"; with no country code it shows just "12345". A
        // null or blank part shows the lbl_no_email string.
        var mobile: String? =
            if (viewModel.userLiveData.value?.userType.equals("branch_head", true)) {
                viewModel.userLiveData.value?.profile?.branchHead?.phone
            } else {
                viewModel.userLiveData.value?.profile?.phone
            }
        viewModel.cityLiveData.value =
            if (mobile?.substringBefore("-").isNullOrBlank()) getString(R.string.lbl_no_email) else "${
                viewModel.userLiveData.value?.profile?.phoneCountryCode?.let { AppUtils.getCountryDialCode(it) } ?: ""
            }${mobile?.substringBefore("-")}"
        // The rating is refreshed only when the app-wide connection LiveData reports connected.
        // Offline, or while that value is still null, nothing is requested.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) viewModel.refreshRating()
            .observe(this@UserProfileDetailsActivity, UserRatingObserver(this@UserProfileDetailsActivity))
        // Category and staff counts come from the DAO as LiveData, so the observers re-run
        // whenever the stored data changes.
        val scheduleDao = MyBaseApp.instance.lHelper.scheduleDao
        scheduleDao.observeCategoryCount()
            .observe(this@UserProfileDetailsActivity, BranchCountObserver(this@UserProfileDetailsActivity))
        scheduleDao.observeStaffCount()
            .observe(this@UserProfileDetailsActivity, UserProfileIdObserver(this@UserProfileDetailsActivity))
        viewModel.userLiveData.observe(
            this@UserProfileDetailsActivity,
            UserPhoneLabelObserver(this@UserProfileDetailsActivity)
        )
        // Shows the connection state in the binding's networkConnection view.
        observeNetworkStatus(binding = binding.networkConnection)
    }
    
    override fun onSubmit() {
        if (bottomSheetUserUpdateDialog != null) {
            val error = when {
                // Only runs while the edit sheet exists. The checks depend on viewModel.step,
                // which showBottomSheet set when it opened the sheet: 0 = name, 1 = free-text
                // address, 2 = a length check on the same address field. Step 3, the structured
                // address sheet, has no check here.
                TextUtils.isEmpty(viewModel.phoneLiveData.value?.trim()) && viewModel.step == 0 -> {
                    when {
                       viewModel.userLiveData.value?.userType.equals("company", true)-> R.string.msg_valid_organization_name
                        viewModel.userLiveData.value?.userType.equals(
                            "individual",
                            true
                        ) -> R.string.msg_individual_name

                        else -> R.string.msg_valid_name
                    }
                }

                TextUtils.isEmpty(viewModel.phoneLiveData.value?.trim()) && viewModel.step == 1 -> R.string.msg_address_blank
                // The step 2 check only fires for a non-empty value whose trimmed length is under
                // 4. For example, "abc" is rejected and " abcd " passes. An empty value passes
                // this check.
                !viewModel.phoneLiveData.value.isNullOrEmpty() && ((viewModel.phoneLiveData.value
                    ?.trim()
                    ?.length ?: 0) < 4 && viewModel.step == 2) -> R.string.msg_valid_phone

                else -> -1
            }
            // -1 means no check failed. The sheet stays open in every branch here: offline shows
            // the internet message, and a failed check shows its own message.
            if (error == -1) {
                if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                    // The new dialog replaces whatever the shared LoadingDialogManager held
                    // before. It cannot be dismissed by the back key or an outside touch.
                    LoadingDialogManager.progressDialog = ProgressDialog(this).apply {
                        setCancelable(false)
                    }
                    LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                    LoadingDialogManager.progressDialog?.setCancelable(false)
                    if (LoadingDialogManager.progressDialog?.isShowing == false) LoadingDialogManager.progressDialog?.show()
                    // The layout is set after show(), so the window already exists and is
                    // stretched to full screen.
                    LoadingDialogManager.progressDialog?.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The save result goes to UserProfileObserver and is delivered only while this
                    // activity's lifecycle is active.
                    viewModel.updateProfile().observe(this@UserProfileDetailsActivity, UserProfileObserver(this@UserProfileDetailsActivity))
                } else AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
            } else AppUtils.showOkDialog2(this, message = getString(error))
        }
    }
}
