/*
 * Binds the staff-create screen's views to a StaffProfileCreateViewModel, a role id, three Boolean
 * display flags and the hosting StaffProfileCreateActivity. Setters and observed LiveData changes
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads only the inputs whose bits are set, derives visibilities, alpha and button text, and
 * writes them to the views. Inverse listeners copy typed text back into the view model's LiveData,
 * which keeps the two-way fields in step with the model. Clicks come back through
 * ItemClickListener with a numeric id to onItemClick, which opens pickers, sheets or other
 * screens, or runs the save path: guest limit, validation, connectivity check, document upload,
 * then profile save.
 */
package app.ui.binding

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.list.click.ItemClickListener
import app.staff.listeners.AuthorityResultHandler
import app.staff.listeners.ColorPickerDismissLogger
import app.staff.listeners.ProfileColorChangeHandler
import app.staff.listeners.ContactPickListener
import app.staff.listeners.CroppedPhotoSheetListener
import app.staff.listeners.ProfileSaveDialogListener
import app.staff.listeners.StaffUploadCallback
import app.staff.listeners.TeamSettingsSheetListener
import app.staff.viewmodel.StaffProfileCreateViewModel
import app.ui2.ProgressDialog
import app.storage.upload.FileUploader
import app.util2.AppUtils
import app.util2.TextBindings
import app.util2.LoadingDialogManager
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.velrevo.model.User
import com.velrevo.model.UserProfileResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText
import field.service.schedule.management.software.widgets.NumericEditText
import java.io.File
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Casts each slot of the mapped view array into the typed fields of
 * StaffProfileCreateActivityBinding, so every index must match the position mapBindings gave that
 * view. The 16 passed to the base constructor is the number of observed LiveData slots, which
 * matches ids 0 to 15 in onFieldChange. Slot 36 holds the binding of the layout listed in
 * sIncludes. Implementing ItemClickListener.Callback2 lets one onItemClick serve all eight click
 * listeners built in init.
 */
class StaffProfileCreateBinding private constructor(
    bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>
) : StaffProfileCreateActivityBinding(bindingComponent, view, 16, bindings[26] as AppCompatAutoCompleteTextView, bindings[8] as CountryCodePicker, bindings[33] as AppCompatEditText, bindings[28] as AppCompatEditText, bindings[32] as AppCompatEditText, bindings[6] as EmailAutoCompleteEditText, bindings[5] as AppCompatEditText, bindings[10] as NumericEditText, bindings[30] as AppCompatEditText, bindings[34] as AppCompatEditText, bindings[38] as AppCompatImageView, bindings[44] as ShapeableImageView, bindings[1] as AppCompatImageView, bindings[21] as AppCompatImageView, bindings[2] as AppCompatImageView, bindings[36] as NetworkConnectionBinding, bindings[24] as LinearLayout, bindings[18] as LinearLayout, bindings[19] as LinearLayout, bindings[40] as LinearLayout, bindings[45] as LinearLayout, bindings[22] as LinearLayout, bindings[12] as RadioButton, bindings[43] as AppCompatRadioButton, bindings[13] as RadioButton, bindings[42] as AppCompatRadioButton, bindings[41] as RadioGroup, bindings[46] as RadioGroup, bindings[17] as RecyclerView, bindings[23] as RecyclerView, bindings[39] as AppCompatTextView, bindings[25] as TextInputLayout, bindings[27] as TextInputLayout, bindings[31] as TextInputLayout, bindings[29] as TextInputLayout, bindings[37] as Toolbar), ItemClickListener.Callback2 {

    /**
     * Return path of a two-way field: when firstNameInput's text changes, its current string is
     * written into the view model's addressLiveData. That LiveData is observed as slot 4, so the
     * write comes back through onFieldChange and executeBindings sets the same text again. A null
     * staffProfile or LiveData makes the change a no-op, so edits made before setStaffProfile are
     * not stored.
     */
    @JvmField
    var nameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(firstNameInput)
            val viewModel = staffProfile
            if (viewModel != null) {
                val liveData = viewModel.addressLiveData
                if (liveData != null) {
                    liveData.value = value
                }
            }
        }
    }

    /**
     * Copies lastNameInput's text into cityLiveData, which is observed as slot 12 and written back
     * to lastNameInput. The write is skipped while the view model or the LiveData is null.
     */
    @JvmField
    var emailListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(lastNameInput)
            val viewModel = staffProfile
            if (viewModel != null) {
                val liveData = viewModel.cityLiveData
                if (liveData != null) {
                    liveData.value = value
                }
            }
        }
    }

    /**
     * Copies phoneInput's text into countryLiveData (slot 6), the value executeBindings shows in
     * phoneInput. The write is skipped without a view model.
     */
    @JvmField
    var phoneListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(phoneInput)
            val viewModel = staffProfile
            if (viewModel != null) {
                val liveData = viewModel.countryLiveData
                if (liveData != null) {
                    liveData.value = value
                }
            }
        }
    }

    /**
     * Copies emailInput's text into emailLiveData (slot 10). Save's blank-email and email-format
     * checks read this LiveData.
     */
    @JvmField
    var phoneCodeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(emailInput)
            val viewModel = staffProfile
            if (viewModel != null) {
                val liveData = viewModel.emailLiveData
                if (liveData != null) {
                    liveData.value = value
                }
            }
        }
    }

    /**
     * Copies addressInput's text into nameLiveData (slot 1). Save's first check, which trims the
     * value and shows msg_valid_name when it is empty, reads this LiveData, so that rule applies
     * to what is typed in addressInput.
     */
    @JvmField
    var roleListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(addressInput)
            val viewModel = staffProfile
            if (viewModel != null) {
                val liveData = viewModel.nameLiveData
                if (liveData != null) {
                    liveData.value = value
                }
            }
        }
    }

    /**
     * Copies hourlyRateInput's text into phoneLiveData (slot 15). Save's blank-phone and
     * four-character phone checks read this value.
     */
    @JvmField
    var titleListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(hourlyRateInput)
            val viewModel = staffProfile
            if (viewModel != null) {
                val liveData = viewModel.phoneLiveData
                if (liveData != null) {
                    liveData.value = value
                }
            }
        }
    }

    /**
     * Copies cityInput's text into provinceLiveData (slot 14), which executeBindings writes back
     * to cityInput.
     */
    @JvmField
    var branchListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(cityInput)
            val viewModel = staffProfile
            if (viewModel != null) {
                val liveData = viewModel.provinceLiveData
                if (liveData != null) {
                    liveData.value = value
                }
            }
        }
    }

    /**
     * Copies zipInput's text into zipcodeLiveData (slot 0), which executeBindings writes back to
     * zipInput.
     */
    @JvmField
    var colorListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(zipInput)
            val viewModel = staffProfile
            if (viewModel != null) {
                val liveData = viewModel.zipcodeLiveData
                if (liveData != null) {
                    liveData.value = value
                }
            }
        }
    }

    /**
     * Copies roleInput's text into addressSearchLiveData (slot 13), which executeBindings writes
     * back to roleInput.
     */
    @JvmField
    var locationListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(roleInput)
            val viewModel = staffProfile
            if (viewModel != null) {
                val liveData = viewModel.addressSearchLiveData
                if (liveData != null) {
                    liveData.value = value
                }
            }
        }
    }

    /**
     * Set of pending work, always read and written inside synchronized(this). Bits 0 to 15 belong
     * to the observed LiveData slots. 0x10000 phoneVisible, 0x20000 roleId, 0x40000 active,
     * 0x80000 activity, 0x100000 staffProfile and 0x200000 emailVisible belong to the variables,
     * and 0x400000 belongs to invalidateAll. The initial -1 marks every bit, but init's
     * invalidateAll replaces it with 0x400000. Higher bits only ever appear in executeBindings'
     * local copy.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Slot 0 is the layout root. This field and the view fields below are read from fixed slots in
     * init, so they depend on the same slot order as the constructor's casts.
     */
    @JvmField
    val rootLayout: LinearLayout

    /**
     * Clicking it opens the color picker dialog (click id 4).
     */
    @JvmField
    val colorPickerLayout: FrameLayout

    /**
     * Shows authorityNamesLiveData and is visible only for the admin role. Clicking it opens the
     * authorities screen (click id 5).
     */
    @JvmField
    val authoritiesText: AppCompatTextView

    /**
     * Visible only when the role is field technician, phoneVisible is true and allowBranchLiveData
     * is true. Clicking it opens service selection (click id 6).
     */
    @JvmField
    val branchesLayout: LinearLayout

    /**
     * Its visibility is recomputed only when roleId changes or after invalidateAll.
     */
    @JvmField
    val saveText: AppCompatTextView

    /**
     * Clicking it opens the image-picker bottom sheet (click id 7).
     */
    @JvmField
    val uploadLayout: FrameLayout

    /**
     * Shows the current branch's name and is drawn at 0.5 alpha while active is true. It is shown
     * only when the signed-in user's profile reports hasMoreBranches. Clicking it runs
     * observeSelectedBranch (click id 3).
     */
    @JvmField
    val permissionText: AppCompatTextView

    /**
     * Its text switches between the create and edit strings for the current role. Its enabled and
     * clickable state both follow the view model's loading LiveData, so true enables it.
     */
    @JvmField
    val saveButton: AppCompatButton

    /**
     * Uses the same hasMoreBranches visibility as permissionText.
     */
    @JvmField
    val divider: View

    @JvmField
    val contactsLayout: LinearLayout

    @JvmField
    val rolesLayout2: LinearLayout

    /**
     * Each of the eight listeners wraps this binding with a fixed id, and a click calls
     * onItemClick with that id. They are attached to their views only in the invalidateAll pass,
     * except saveClickListener, which is reattached whenever loading or the view model changes.
     */
    @JvmField
    val authoritiesClickListener: View.OnClickListener

    @JvmField
    val branchesClickListener: View.OnClickListener

    /**
     * Id 2. It is attached to teamSettingsIcon, and a click opens the team settings bottom sheet.
     */
    @JvmField
    val backClickListener: View.OnClickListener

    @JvmField
    val colorClickListener: View.OnClickListener

    /**
     * Id 3. It is attached to permissionText.
     */
    @JvmField
    val permissionClickListener: View.OnClickListener

    /**
     * Id 1. It is attached to contactsIcon, and a click starts the contacts permission request.
     */
    @JvmField
    val contactsClickListener: View.OnClickListener

    @JvmField
    val uploadClickListener: View.OnClickListener

    /**
     * Id 8. It runs the whole save path in onItemClick.
     */
    @JvmField
    val saveClickListener: View.OnClickListener

    /**
     * mapBindings used the tags on these views to locate them, so each tag is cleared to free it
     * again. The included binding is then registered as a child, the extra view fields are filled
     * from their slots, and the root is tagged with this binding. The click listeners are built
     * next. invalidateAll runs last because the pass it schedules attaches those listener fields,
     * so they must exist first.
     */
    init {
        firstNameInput.tag = null
        countryPicker.tag = null
        lastNameInput.tag = null
        phoneInput.tag = null
        emailInput.tag = null
        addressInput.tag = null
        hourlyRateInput.tag = null
        cityInput.tag = null
        zipInput.tag = null
        roleInput.tag = null
        contactsIcon.tag = null
        profileImage.tag = null
        teamSettingsIcon.tag = null
        // Registering the included binding as a child lets it take part in this binding's rebinds
        // and pending-binding checks.
        setContainedBinding(toolbarBinding)
        documentsLayout.tag = null
        moreDetailsHeader.tag = null
        additionalInfoLayout.tag = null
        notesLayout.tag = null
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        colorPickerLayout = bindings[11] as FrameLayout
        colorPickerLayout.tag = null
        authoritiesText = bindings[14] as AppCompatTextView
        authoritiesText.tag = null
        branchesLayout = bindings[15] as LinearLayout
        branchesLayout.tag = null
        saveText = bindings[16] as AppCompatTextView
        saveText.tag = null
        uploadLayout = bindings[20] as FrameLayout
        uploadLayout.tag = null
        permissionText = bindings[3] as AppCompatTextView
        permissionText.tag = null
        saveButton = bindings[35] as AppCompatButton
        saveButton.tag = null
        divider = bindings[4] as View
        divider.tag = null
        contactsLayout = bindings[7] as LinearLayout
        contactsLayout.tag = null
        rolesLayout2 = bindings[9] as LinearLayout
        rolesLayout2.tag = null
        maleRadio.tag = null
        femaleRadio.tag = null
        skillsList.tag = null
        zonesList.tag = null
        firstNameLayout.tag = null
        lastNameLayout.tag = null
        phoneLayout.tag = null
        emailLayout.tag = null
        // DataBindingUtil looks up an existing binding for a root view through this tag, so
        // getBinding on the root returns this object.
        view.setTag(R.id.dataBinding, this)
        // These ids are the sourceId values onItemClick switches on. Changing an id here requires
        // changing the matching branch there.
        authoritiesClickListener = ItemClickListener(this, 5)
        branchesClickListener = ItemClickListener(this, 6)
        backClickListener = ItemClickListener(this, 2)
        colorClickListener = ItemClickListener(this, 4)
        permissionClickListener = ItemClickListener(this, 3)
        contactsClickListener = ItemClickListener(this, 1)
        uploadClickListener = ItemClickListener(this, 7)
        saveClickListener = ItemClickListener(this, 8)
        // Sets only the invalidateAll bit and requests a rebind. The first executeBindings
        // therefore fills every view and wires every watcher and listener.
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree once and returns 47 slots (0 to 46). They hold the tagged
     * bound views, the included layout's binding at slot 36 as listed in sIncludes, and the
     * id-only views at slots 37 to 46 as listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 47, sIncludes, sViewsWithIds)
    )

    /**
     * Dispatches on the id each ItemClickListener was built with. Every branch does nothing while
     * activity is null, so clicks before setActivity are ignored, and ids outside 1 to 8 fall into
     * the empty else.
     */
    override fun onItemClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val staffActivity = activity
                if (staffActivity != null) {
                    // The analytics event is logged before the permission request, so it is
                    // counted even if the user then denies. ContactPickListener receives the
                    // outcome of the READ_CONTACTS request.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, StaffProfileCreateActivity.contactTapEvent)
                    staffActivity.runTimePermission.requestPermissions(
                        arrayOf("android.permission.READ_CONTACTS"),
                        ContactPickListener(staffActivity)
                    )
                }
            }
            2 -> {
                val staffActivity = activity
                if (staffActivity != null) {
                    // The sheet is inflated with a null parent and without attaching, because
                    // setContentView below gives it its parent inside the dialog.
                    val sheetBinding = DataBindingUtil.inflate<SettingsSwitchBinding>(
                        staffActivity.layoutInflater, R.layout.bottomsheet_create_team_settings, null, false
                    )
                    val dialog = BottomSheetDialog(staffActivity)
                    dialog.setContentView(sheetBinding.root)
                    // The sheet's container exists only after setContentView, so it is looked up
                    // here. State 3 is BottomSheetBehavior.STATE_EXPANDED, which opens the sheet
                    // fully instead of at its peek height. If the container is not found, the
                    // state is left unchanged.
                    val layout = dialog.findViewById<FrameLayout>(im.crisp.client.R.id.design_bottom_sheet)
                    if (layout != null) {
                        BottomSheetBehavior.from(layout).state = 3
                    }
                    // A non-cancelable dialog is not dismissed by back press or an outside touch.
                    // The dialog is handed to TeamSettingsSheetListener below, the only object
                    // here given a reference to it.
                    dialog.setCancelable(false)
                    sheetBinding.setSettingsOption(staffActivity.staffViewModel)
                    // This is true only for more than one category. Zero and one both give false.
                    sheetBinding.setHasSeveralCategories(
                        staffActivity.staffViewModel.roleIndex != 0 && staffActivity.staffViewModel.roleIndex > 1
                    )
                    // The admin flag compares the activity binding's roleId with the ADMIN role,
                    // so a null roleId gives false.
                    val adminRole = StaffProfileCreateViewModel.Role.ADMIN.role
                    sheetBinding.setIsAdmin(staffActivity.binding.roleId == adminRole)
                    sheetBinding.setAccount(TeamSettingsSheetListener(dialog, staffActivity))
                    dialog.show()
                }
            }
            3 -> {
                val staffActivity = activity
                if (staffActivity != null) {
                    // All branch-selection logic sits in the activity; this binding only forwards
                    // the click.
                    staffActivity.observeSelectedBranch()
                }
            }
            4 -> {
                val staffActivity = activity
                if (staffActivity != null) {
                    staffActivity.getString(R.string.material_dialog_title)
                    val positiveText = staffActivity.getString(R.string.material_dialog_positive_button)
                    val negativeText = staffActivity.getString(R.string.material_dialog_negative_button)
                    val defaultShape = ColorShape.CIRCLE
                    val colorShape = ColorShape.SQAURE
                    val title = staffActivity.resources.getString(R.string.lbl_colors)
                    val color = staffActivity.staffViewModel.colorCode
                    // The picker starts on the view model's colorCode and uses the lbl_colors
                    // title with square swatches. A chosen color goes to
                    // ProfileColorChangeHandler, and dismissal goes to ColorPickerDismissLogger.
                    ColorPickerDialog.Builder(staffActivity)
                        .setTitle(title)
                        .setPositiveButton(positiveText)
                        .setNegativeButton(negativeText)
                        .setColorShape(colorShape)
                        .setDefaultColor(color)
                        .setColorListener(ProfileColorChangeHandler(staffActivity))
                        .setDismissListener(ColorPickerDismissLogger)
                        .show()
                }
            }
            5 -> {
                val staffActivity = activity
                if (staffActivity != null) {
                    // Gson serializes the current authorities into a JSON string passed under the
                    // "data" extra, so AdminAuthoritiesActivity must read the same shape. A null
                    // list serializes to the text "null". The result comes back through the
                    // activity's launchForResult to AuthorityResultHandler.
                    val json = Gson().toJson(staffActivity.staffViewModel.authorities)
                    val intent = Intent(staffActivity, AdminAuthoritiesActivity::class.java)
                    intent.putExtra("data", json)
                    staffActivity.launchForResult(intent, AuthorityResultHandler(staffActivity))
                }
            }
            6 -> {
                val staffActivity = activity
                if (staffActivity != null) {
                    // Service selection is opened by the activity; nothing here depends on the
                    // current role or flags.
                    staffActivity.openServiceSelection()
                }
            }
            7 -> {
                val staffActivity = activity
                if (staffActivity != null) {
                    // The keyboard is hidden before the sheet opens. The sheet uses the
                    // BottomSheetDialogNoMargin style, and its actions go to
                    // CroppedPhotoSheetListener, which is given the dialog.
                    AppUtils.hideKeyboard(staffActivity)
                    val sheetBinding = DataBindingUtil.inflate<SingleFieldBinding>(
                        staffActivity.layoutInflater, R.layout.bottomsheet_upload_image_picker, null, false
                    )
                    val dialog = BottomSheetDialog(staffActivity, R.style.BottomSheetDialogNoMargin)
                    sheetBinding.setViewModel(CroppedPhotoSheetListener(dialog, staffActivity))
                    dialog.setContentView(sheetBinding.root)
                    dialog.show()
                }
            }
            8 -> {
                val staffActivity = activity
                if (staffActivity != null) {
                    // The tap is logged before any check, so blocked, invalid and offline attempts
                    // are counted too.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, StaffProfileCreateActivity.buttonTapEvent)
                    val roleId = staffActivity.binding.roleId
                    val adminRole = StaffProfileCreateViewModel.Role.ADMIN
                    // the guest account may create only one staff member of each role
                    val limitReached =
                        (roleId == adminRole.role && staffActivity.staffViewModel.guestUser?.adminStaffCreated == true) ||
                            (staffActivity.binding.roleId == StaffProfileCreateViewModel.Role.FIELD_TECHNICIAN.role &&
                                staffActivity.staffViewModel.guestUser?.staffCreated == true)
                    // The guest limit applies only when creating (selectedPosition == -1), and
                    // editing skips it. For example, an admin role with adminStaffCreated true on
                    // a new profile calls requireGuestLogin and returns before validation. A null
                    // guestUser makes both comparisons false, so no limit applies.
                    if (limitReached && staffActivity.staffViewModel.selectedPosition == -1) {
                        staffActivity.requireGuestLogin(ProfileSaveDialogListener(staffActivity))
                        return
                    }
                    // With loading false, the next rebind disables the save button and makes it
                    // unclickable. Only the offline branch below sets loading back to true.
                    staffActivity.staffViewModel.loading.value = false
                    val viewModel = staffActivity.staffViewModel
                    val selectedRole = staffActivity.binding.roleId
                    // The rules run in order and the first one that fails picks the message id; -1
                    // means every rule passed. For example, a name of "   " trims to empty and
                    // gives msg_valid_name even if the email is also blank, and the id is stored
                    // on every tap.
                    viewModel.messageLiveData.value = when {
                        TextUtils.isEmpty(viewModel.nameLiveData.value?.trim()) -> R.string.msg_valid_name
                        viewModel.emailLiveData.value.isNullOrEmpty() -> R.string.msg_blank_email
                        !AppUtils.isValidEmail(viewModel.emailLiveData.value ?: "") -> R.string.msg_valid_email
                        // Both phone rules trim first. "   " is caught as blank, "123" has length
                        // 3 and gets msg_valid_phone, and " 1234 " has length 4 and passes.
                        TextUtils.isEmpty(viewModel.phoneLiveData.value?.trim()) -> R.string.msg_phone_blank
                        (viewModel.phoneLiveData.value?.trim()?.length ?: 0) < 4 -> R.string.msg_valid_phone
                        // Only the admin role needs at least one authority, so a field technician
                        // with a null or empty list passes this rule.
                        selectedRole == adminRole.role && viewModel.authorities.isNullOrEmpty() -> R.string.msg_grant_access
                        // A branch must be chosen for every role. A null currentBranch value fails
                        // here after all other fields pass.
                        viewModel.currentBranch.value == null -> R.string.msg_select_branch
                        else -> -1
                    }
                    // A null message is treated the same as -1, so the save continues in either
                    // case.
                    if ((viewModel.messageLiveData.value ?: -1) == -1) {
                        // A missing connection value counts as offline, the same as isConnected
                        // false.
                        val connection = MyBaseApp.instance.connectionLiveData.value
                        if (connection != null && connection.isConnected) {
                            // The dialog is stored in the shared
                            // LoadingDialogManager.progressDialog, which replaces any earlier
                            // reference. Both setCancelable(false) and
                            // setCanceledOnTouchOutside(false) keep the user from dismissing it.
                            // It is shown only if it is not already showing, and its window is
                            // stretched to MATCH_PARENT after show.
                            val progressDialog = ProgressDialog(staffActivity)
                            progressDialog.setCancelable(false)
                            LoadingDialogManager.progressDialog = progressDialog
                            progressDialog.setCanceledOnTouchOutside(false)
                            LoadingDialogManager.progressDialog?.setCancelable(false)
                            val currentDialog = LoadingDialogManager.progressDialog
                            if (currentDialog != null && !currentDialog.isShowing) {
                                LoadingDialogManager.progressDialog?.show()
                            }
                            LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            // paths under "documents/" are already uploaded; only local files are sent
                            val files = ArrayList<File>()
                            // Only entries that are non-null, lack the "documents/" prefix and
                            // exist on disk are queued. For example, ["documents/a.pdf",
                            // "/data/b.pdf" (exists), null, "/data/gone.pdf" (missing)] yields one
                            // file, and missing paths are dropped without a message.
                            for (path in staffActivity.staffViewModel.categoryNames) {
                                if (path != null && !path.startsWith("documents/")) {
                                    try {
                                        val file = File(path)
                                        if (file.exists()) {
                                            files.add(file)
                                        }
                                    } catch (ex: Exception) {
                                        // A failure for one path is printed and that path is
                                        // skipped, so the loop goes on with the rest.
                                        ex.printStackTrace()
                                    }
                                }
                            }
                            // When there are local files, saving continues from
                            // StaffUploadCallback after the upload. With none, the profile image
                            // upload and save start at once.
                            if (files.size > 0) {
                                // The uploader is created on first use and kept on the activity,
                                // so later saves reuse the same instance.
                                if (staffActivity.amazonUploadUtils == null) {
                                    staffActivity.amazonUploadUtils = FileUploader(staffActivity)
                                }
                                // The "documents/" destination matches the prefix the filter above
                                // uses to spot paths that are already uploaded.
                                FileUploader.uploadFiles(
                                    staffActivity.amazonUploadUtils!!,
                                    "documents/",
                                    files,
                                    StaffUploadCallback(staffActivity)
                                )
                            } else {
                                staffActivity.uploadProfileImageAndSave()
                            }
                        } else {
                            // When offline, loading goes back to true so the save button works
                            // again, and an OK dialog shows the internet message. No progress
                            // dialog was created on this path.
                            staffActivity.staffViewModel.loading.value = true
                            AppUtils.showOkDialog2(
                                staffActivity,
                                message = staffActivity.getString(R.string.default_internet_message)
                            )
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The pending bits are copied and cleared under the lock, so a change that arrives during the
     * pass sets fresh bits and schedules another pass. Each derived value is computed only when a
     * bit it depends on is set. Extra bits ORed into the local copy record which side of a
     * condition was taken and decide whether later values must be read at all. Each view write
     * below runs only under a mask that also causes its value to be computed.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Each variable is read into a local once, so every expression in this pass sees the same
        // value even if a setter runs meanwhile. That setter's bit then triggers the next pass.
        val phoneVisibleValue = phoneVisible
        val roleIdValue = roleId
        val activeValue = active
        val viewModel = staffProfile
        val emailVisibleValue = emailVisible

        var roleValue = 0
        var isFieldTechnician = false
        var fieldTechnicianVisibility = View.VISIBLE
        // 0x730008 combines invalidateAll, emailVisible, staffProfile, roleId, phoneVisible and
        // slot 3, and any of them needs the role comparison. safeUnbox turns a null roleId into 0,
        // which is not the field-technician role.
        if ((dirtyFlags and 0x730008L) != 0L) {
            val fieldTechnicianRole = StaffProfileCreateViewModel.Role.FIELD_TECHNICIAN.role
            roleValue = ViewDataBinding.safeUnbox(roleIdValue)
            isFieldTechnician = roleValue == fieldTechnicianRole
            if ((dirtyFlags and 0x420000L) != 0L) {
                // These bits exist only in the local copy. 1 shl 34 or 1 shl 33 records the role
                // outcome and is not read again.
                dirtyFlags = dirtyFlags or (if (isFieldTechnician) 17179869184L else 8589934592L)
            }
            if ((dirtyFlags and 0x620000L) != 0L) {
                // Bit 36 is set only for a field technician, and it later decides whether
                // emailVisible is read for the skills list.
                dirtyFlags = dirtyFlags or (if (isFieldTechnician) 68719476736L else 34359738368L)
            }
            if ((dirtyFlags and 0x530008L) != 0L) {
                // Bit 52 (0x10000000000000) is set only for a field technician, and it later
                // decides whether phoneVisible is read.
                dirtyFlags = dirtyFlags or (if (isFieldTechnician) 0x10000000000000L else 0x8000000000000L)
            }
            // The save-text view shows only for
            // the field-technician role.
            fieldTechnicianVisibility = if ((dirtyFlags and 0x420000L) != 0L) {
                if (isFieldTechnician) View.VISIBLE else View.GONE
            } else {
                View.VISIBLE
            }
        }

        // adminVisibility is recomputed on roleId changes or after invalidateAll. It uses
        // roleValue from the block above, which also runs under those bits, so a null role gives 0
        // and hides authoritiesText.
        var adminVisibility = View.VISIBLE
        if ((dirtyFlags and 0x420000L) != 0L) {
            val isAdmin = roleValue == StaffProfileCreateViewModel.Role.ADMIN.role
            if ((dirtyFlags and 0x200000000000000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isAdmin) 0x100000000L else 0x80000000L)
            }
            if ((dirtyFlags and 0x420000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isAdmin) 70368744177664L else 35184372088832L)
            }
            if ((dirtyFlags and 0x400000000000000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isAdmin) 1125899906842624L else 562949953421312L)
            }
            adminVisibility = if (isAdmin) View.VISIBLE else View.GONE
        }

        var isActive = false
        var branchAlpha = 0.0f
        // 0x460000 is invalidateAll, roleId or active. Exactly one of bit 58 (active) or bit 57
        // (inactive) is set here, so the button-text block below always runs together with this
        // one.
        if ((dirtyFlags and 0x460000L) != 0L) {
            isActive = ViewDataBinding.safeUnbox(activeValue)
            if ((dirtyFlags and 0x440000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isActive) 281474976710656L else 140737488355328L)
            }
            if ((dirtyFlags and 0x460000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isActive) 0x400000000000000L else 0x200000000000000L)
            }
            // An active profile dims permissionText to 0.5, and an inactive one keeps 1.0. The 0.0
            // remains only when active and invalidateAll are both clean, and then the alpha write
            // is skipped as well.
            branchAlpha = if ((dirtyFlags and 0x440000L) != 0L) {
                if (isActive) 0.5f else 1.0f
            } else {
                0.0f
            }
        }

        // These locals start at defaults and are replaced only when their bits are dirty. The
        // values that later conditions need (isFieldTechnician, the hidden flags and the LiveData
        // values) are also kept here for reuse.
        var showNotesData: LiveData<Boolean>? = null
        var showNotesValue: Boolean? = null
        var showDocumentsData: LiveData<Boolean>? = null
        var showDocumentsValue: Boolean? = null
        var authoritiesSummaryValue: String? = null
        var additionalInfoVisibility = View.VISIBLE
        var notesVisibility = View.VISIBLE
        var alternatePhoneValue: String? = null
        var documentsVisibility = View.VISIBLE
        var branchName: String? = null
        var alternateEmailValue: String? = null
        var roleTextValue: String? = null
        var phoneValue: String? = null
        var nameValue: String? = null
        var emailValue: String? = null
        var additionalInfoHidden = false
        var firstNameValue: String? = null
        var zipCodeValue: String? = null
        var cityValue: String? = null
        var companyVisibility = View.VISIBLE
        var multiBranchVisibility = View.VISIBLE
        var isNewStaff = false
        var saveEnabledValue = false
        // 0x50fff7 covers invalidateAll, staffProfile or any observed slot except 3. Slot 3
        // (allowBranchLiveData) is read only further down, when branches could be shown at all.
        if ((dirtyFlags and 0x50fff7L) != 0L) {
            if ((dirtyFlags and 0x500001L) != 0L) {
                val zipCodeData = viewModel?.zipcodeLiveData
                // updateLiveDataRegistration moves observation of slot 0 onto the current view
                // model's LiveData, or clears it for null. A later change to that LiveData arrives
                // in onFieldChange as bit 1 shl 0.
                updateLiveDataRegistration(0, zipCodeData)
                zipCodeValue = zipCodeData?.value
            }
            if ((dirtyFlags and 0x500002L) != 0L) {
                // Slot 1 observes nameLiveData, and its value fills addressInput.
                val emailData = viewModel?.nameLiveData
                updateLiveDataRegistration(1, emailData)
                emailValue = emailData?.value
            }
            if ((dirtyFlags and 0x5000a4L) != 0L) {
                // Slot 2 observes allowFieldLiveData. A false or null value hides
                // additionalInfoLayout and also sets additionalInfoHidden, which feeds the
                // moreDetailsHeader rule.
                val additionalInfoData = viewModel?.allowFieldLiveData
                updateLiveDataRegistration(2, additionalInfoData)
                val additionalInfoShown = ViewDataBinding.safeUnbox(additionalInfoData?.value)
                if ((dirtyFlags and 0x500004L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (additionalInfoShown) 268435456L else 134217728L)
                }
                // For example, allowFieldLiveData null unboxes to false and gives GONE, and true
                // gives VISIBLE.
                additionalInfoVisibility = if ((dirtyFlags and 0x500004L) != 0L && !additionalInfoShown) View.GONE else View.VISIBLE
                additionalInfoHidden = !additionalInfoShown
                if ((dirtyFlags and 0x5000a4L) != 0L) {
                    // Bit 44 is set only when additional info is hidden, and it decides whether
                    // adminFlagLiveData is read again for the header rule.
                    dirtyFlags = dirtyFlags or (if (additionalInfoHidden) 0x100000000000L else 0x80000000000L)
                }
            }
            if ((dirtyFlags and 0x500010L) != 0L) {
                // Slot 4 observes addressLiveData, and its value fills firstNameInput.
                val firstNameData = viewModel?.addressLiveData
                updateLiveDataRegistration(4, firstNameData)
                firstNameValue = firstNameData?.value
            }
            val notesFlag = dirtyFlags and 0x500020L
            if (notesFlag != 0L) {
                // Slot 5 observes adminFlagLiveData. True shows notesLayout, and false or null
                // hides it.
                showNotesData = viewModel?.adminFlagLiveData
                updateLiveDataRegistration(5, showNotesData)
                showNotesValue = showNotesData?.value
                val notesShown = ViewDataBinding.safeUnbox(showNotesValue)
                if (notesFlag != 0L) {
                    dirtyFlags = dirtyFlags or (if (notesShown) 1152921504606846976L else 576460752303423488L)
                }
                notesVisibility = if (notesShown) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x500040L) != 0L) {
                // Slot 6 observes countryLiveData, and its value fills phoneInput.
                val alternatePhoneData = viewModel?.countryLiveData
                updateLiveDataRegistration(6, alternatePhoneData)
                alternatePhoneValue = alternatePhoneData?.value
            }
            val documentsFlag = dirtyFlags and 0x500080L
            if (documentsFlag != 0L) {
                // Slot 7 observes allowAdminLiveData. True shows documentsLayout, and false or
                // null hides it.
                showDocumentsData = viewModel?.allowAdminLiveData
                updateLiveDataRegistration(7, showDocumentsData)
                showDocumentsValue = showDocumentsData?.value
                val documentsShown = ViewDataBinding.safeUnbox(showDocumentsValue)
                if (documentsFlag != 0L) {
                    dirtyFlags = dirtyFlags or (if (documentsShown) 18014398509481984L else 9007199254740992L)
                }
                documentsVisibility = if (documentsShown) View.VISIBLE else View.GONE
            }
            val viewModelFlag = dirtyFlags and 0x500000L
            // selectedPosition and currentUser are plain fields, not LiveData. They are re-read
            // only when staffProfile is set or on invalidateAll, so changing them alone does not
            // refresh the views.
            if (viewModelFlag != 0L) {
                var user: User? = null
                var staffId = 0
                if (viewModel != null) {
                    staffId = viewModel.selectedPosition
                    user = viewModel.currentUser
                }
                // -1 marks a new profile, and the gender radios are enabled only in that case.
                isNewStaff = staffId == -1
                if (viewModelFlag != 0L) {
                    dirtyFlags = dirtyFlags or (if (isNewStaff) 1073741824L else 536870912L)
                }
                var userType: String? = null
                var profileResponse: UserProfileResponse? = null
                if (user != null) {
                    userType = user.userType
                    profileResponse = user.userProfile
                }
                // The comparison ignores case, so "Company" or "COMPANY" shows teamSettingsIcon
                // and maleRadio. A null user or userType hides both.
                val isCompany = userType?.equals("company", ignoreCase = true) ?: false
                if ((dirtyFlags and 0x500000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isCompany) 67108864L else 33554432L)
                }
                // A null hasMoreBranches unboxes to false, which hides permissionText and divider.
                val branchEnabled = profileResponse?.hasMoreBranches
                companyVisibility = if (isCompany) View.VISIBLE else View.GONE
                val multiBranch = ViewDataBinding.safeUnbox(branchEnabled)
                if ((dirtyFlags and 0x500000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (multiBranch) 1099511627776L else 549755813888L)
                }
                multiBranchVisibility = if (multiBranch) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x500100L) != 0L) {
                // Slot 8 observes authorityNamesLiveData, and its value becomes authoritiesText's
                // text.
                val authoritiesSummaryData = viewModel?.authorityNamesLiveData
                updateLiveDataRegistration(8, authoritiesSummaryData)
                authoritiesSummaryValue = authoritiesSummaryData?.value
            }
            if ((dirtyFlags and 0x500200L) != 0L) {
                // Slot 9 observes currentBranch. Its name goes to permissionText, and a null
                // branch leaves the text null.
                val branchData = viewModel?.currentBranch
                updateLiveDataRegistration(9, branchData)
                val branchValue = branchData?.value
                branchName = branchValue?.name
            }
            if ((dirtyFlags and 0x500400L) != 0L) {
                // Slot 10 observes emailLiveData, and its value fills emailInput.
                val alternateEmailData = viewModel?.emailLiveData
                updateLiveDataRegistration(10, alternateEmailData)
                alternateEmailValue = alternateEmailData?.value
            }
            if ((dirtyFlags and 0x500800L) != 0L) {
                // Slot 11 observes loading. Its unboxed value, with null treated as false, becomes
                // the save button's enabled and clickable state.
                val saveEnabledData = viewModel?.loading
                updateLiveDataRegistration(11, saveEnabledData)
                saveEnabledValue = ViewDataBinding.safeUnbox(saveEnabledData?.value)
            }
            if ((dirtyFlags and 0x501000L) != 0L) {
                // Slot 12 observes cityLiveData, and its value fills lastNameInput.
                val cityData = viewModel?.cityLiveData
                updateLiveDataRegistration(12, cityData)
                cityValue = cityData?.value
            }
            if ((dirtyFlags and 0x502000L) != 0L) {
                // Slot 13 observes addressSearchLiveData, and its value fills roleInput.
                val roleTextData = viewModel?.addressSearchLiveData
                updateLiveDataRegistration(13, roleTextData)
                roleTextValue = roleTextData?.value
            }
            if ((dirtyFlags and 0x504000L) != 0L) {
                // Slot 14 observes provinceLiveData, and its value fills cityInput.
                val phoneData = viewModel?.provinceLiveData
                updateLiveDataRegistration(14, phoneData)
                phoneValue = phoneData?.value
            }
            if ((dirtyFlags and 0x508000L) != 0L) {
                // Slot 15 observes phoneLiveData, and its value fills hourlyRateInput.
                val nameData = viewModel?.phoneLiveData
                updateLiveDataRegistration(15, nameData)
                nameValue = nameData?.value
            }
        }

        var phoneVisibleFlag = false
        // phoneVisible is read only for a field technician. For any other role the flag stays
        // false, so branchesLayout stays hidden.
        if ((dirtyFlags and 0x10000000000000L) != 0L) {
            phoneVisibleFlag = ViewDataBinding.safeUnbox(phoneVisibleValue)
        }

        var createText: String? = null
        var editText: String? = null
        // Bits 57 and 58 come from the active block. Both strings depend on whether the role is
        // admin, which is compared again here from roleIdValue.
        if ((dirtyFlags and 0x600000000000000L) != 0L) {
            val adminRole = StaffProfileCreateViewModel.Role.ADMIN.role
            val isAdmin = ViewDataBinding.safeUnbox(roleIdValue) == adminRole
            if ((dirtyFlags and 0x200000000000000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isAdmin) 4294967296L else 2147483648L)
            }
            if ((dirtyFlags and 0x420000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isAdmin) 70368744177664L else 35184372088832L)
            }
            if ((dirtyFlags and 0x400000000000000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isAdmin) 1125899906842624L else 562949953421312L)
            }
            if ((dirtyFlags and 0x200000000000000L) != 0L) {
                // The create label is built only on the inactive side (bit 57).
                createText = if (isAdmin) {
                    saveButton.resources.getString(R.string.btn_administrtor_create_staff)
                } else {
                    saveButton.resources.getString(R.string.btn_field_technician_create_staff)
                }
            }
            if ((dirtyFlags and 0x400000000000000L) != 0L) {
                // The edit label is built only on the active side (bit 58).
                editText = if (isAdmin) {
                    saveButton.resources.getString(R.string.btn_administrator_edit_staff)
                } else {
                    saveButton.resources.getString(R.string.btn_field_technician_edit_staff)
                }
            }
        }

        var notesHidden = false
        // Runs only when additional info is hidden (bit 44), and reuses the locals from the first
        // read when there is no view model. notesHidden ends up true only if adminFlagLiveData is
        // also false.
        if ((dirtyFlags and 0x100000000000L) != 0L) {
            val notesData = if (viewModel != null) viewModel.adminFlagLiveData else showNotesData
            updateLiveDataRegistration(5, notesData)
            val notesShown = ViewDataBinding.safeUnbox(if (notesData != null) notesData.value else showNotesValue)
            if ((dirtyFlags and 0x500020L) != 0L) {
                dirtyFlags = dirtyFlags or (if (notesShown) 1152921504606846976L else 576460752303423488L)
            }
            notesHidden = !notesShown
        }

        val emailVisibleFlag = dirtyFlags and 0x1000000000L
        var skillsVisibility = View.VISIBLE
        // Runs only for a field technician (bit 36). In that case emailVisible true hides the
        // skills list, and false or null shows it.
        if (emailVisibleFlag != 0L) {
            val emailShown = ViewDataBinding.safeUnbox(emailVisibleValue)
            if (emailVisibleFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (emailShown) 16777216L else 8388608L)
            }
            skillsVisibility = if (emailShown) View.GONE else View.VISIBLE
        }
        // For any other role the list is hidden no matter what emailVisible is. For example, admin
        // gives GONE, and field technician with emailVisible null gives VISIBLE.
        if ((dirtyFlags and 0x620000L) != 0L) {
            if (!isFieldTechnician) {
                skillsVisibility = View.GONE
            }
        } else {
            skillsVisibility = View.VISIBLE
        }

        val hiddenSectionsFlag = dirtyFlags and 0x5000a4L
        // After this step notesHidden is true only when both additional info and notes are hidden.
        // Bit 56 then decides whether allowAdminLiveData is read again.
        if (hiddenSectionsFlag != 0L) {
            if (!additionalInfoHidden) {
                notesHidden = false
            }
            if (hiddenSectionsFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (notesHidden) 72057594037927936L else 36028797018963968L)
            }
        } else {
            notesHidden = false
        }

        val fieldTechnicianFlag = dirtyFlags and 0x530008L
        // phoneVisibleFlag becomes "field technician and phoneVisible". Bit 42 records a true
        // result and gates reading slot 3.
        if (fieldTechnicianFlag != 0L) {
            if (!isFieldTechnician) {
                phoneVisibleFlag = false
            }
            if (fieldTechnicianFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (phoneVisibleFlag) 4398046511104L else 2199023255552L)
            }
        } else {
            phoneVisibleFlag = false
        }

        // An active profile takes the edit label and an inactive one keeps the create label. For
        // example, active true with the admin role gives btn_administrator_edit_staff.
        if ((dirtyFlags and 0x460000L) != 0L) {
            if (isActive) {
                createText = editText
            }
        } else {
            createText = null
        }

        var showBranchesValue = false
        var documentsHidden = false
        // These two values are read only when an earlier condition in their chain held. This saves
        // reads of LiveData whose value could not change the result.
        if ((dirtyFlags and 0x100040000000000L) != 0L) {
            if ((dirtyFlags and 0x40000000000L) != 0L) {
                // Slot 3 is read and registered only when bit 42 was set, that is, for a field
                // technician with phoneVisible true.
                val showBranchesData = viewModel?.allowBranchLiveData
                updateLiveDataRegistration(3, showBranchesData)
                showBranchesValue = ViewDataBinding.safeUnbox(showBranchesData?.value)
            }
            if ((dirtyFlags and 0x100000000000000L) != 0L) {
                // Falls back to the value read for documentsLayout when there is no view model.
                val documentsData = if (viewModel != null) viewModel.allowAdminLiveData else showDocumentsData
                updateLiveDataRegistration(7, documentsData)
                val documentsShown = ViewDataBinding.safeUnbox(
                    if (documentsData != null) documentsData.value else showDocumentsValue
                )
                if ((dirtyFlags and 0x500080L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (documentsShown) 18014398509481984L else 9007199254740992L)
                }
                documentsHidden = !documentsShown
            }
        }

        val branchesFlag = dirtyFlags and 0x530008L
        var branchesVisibility = View.VISIBLE
        // branchesLayout shows only when all three conditions hold. For example, field technician,
        // phoneVisible true and allowBranchLiveData false gives GONE.
        if (branchesFlag != 0L) {
            if (!phoneVisibleFlag) {
                showBranchesValue = false
            }
            if (branchesFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (showBranchesValue) 274877906944L else 137438953472L)
            }
            branchesVisibility = if (!showBranchesValue) View.GONE else View.VISIBLE
        }

        val sectionsFlag = dirtyFlags and 0x5000a4L
        var sectionsVisibility = View.VISIBLE
        // documentsHidden is true only when allowField, adminFlag and allowAdmin are all false or
        // null. The moreDetailsHeader is hidden only then; allowAdmin true alone keeps it visible.
        if (sectionsFlag != 0L) {
            if (!notesHidden) {
                documentsHidden = false
            }
            if (sectionsFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (documentsHidden) 4611686018427387904L else 2305843009213693952L)
            }
            sectionsVisibility = if (documentsHidden) View.GONE else View.VISIBLE
        }

        // Text writes are guarded by their slot bits. When typing updates a LiveData, the same
        // view gets its text again, and TextViewBindingAdapter.setText returns without touching
        // the view when the text is unchanged.
        if ((dirtyFlags and 0x500010L) != 0L) {
            TextViewBindingAdapter.setText(firstNameInput, firstNameValue)
        }
        if ((dirtyFlags and 0x501000L) != 0L) {
            TextViewBindingAdapter.setText(lastNameInput, cityValue)
        }
        // This block runs only in the invalidateAll pass. It attaches each inverse listener as the
        // after-change callback of its field, and attaches each click listener to its view;
        // teamSettingsIcon receives the listener with id 2.
        if ((dirtyFlags and 0x400000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, null, nameListener)
            TextBindings.setSensitive(countryPicker, false)
            TextBindings.setSensitive(lastNameInput, false)
            TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, null, emailListener)
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneListener)
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, phoneCodeListener)
            TextBindings.setSensitive(addressInput, false)
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, roleListener)
            TextViewBindingAdapter.setTextWatcher(hourlyRateInput, null, null, null, titleListener)
            TextBindings.setSensitive(cityInput, false)
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, branchListener)
            TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, colorListener)
            TextBindings.setSensitive(roleInput, false)
            TextViewBindingAdapter.setTextWatcher(roleInput, null, null, null, locationListener)
            contactsIcon.setOnClickListener(contactsClickListener)
            TextBindings.setSensitive(profileImage, false)
            teamSettingsIcon.setOnClickListener(backClickListener)
            colorPickerLayout.setOnClickListener(colorClickListener)
            authoritiesText.setOnClickListener(authoritiesClickListener)
            branchesLayout.setOnClickListener(branchesClickListener)
            uploadLayout.setOnClickListener(uploadClickListener)
            permissionText.setOnClickListener(permissionClickListener)
            TextBindings.setSensitive(zonesList, false)
        }
        if ((dirtyFlags and 0x500040L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, alternatePhoneValue)
        }
        if ((dirtyFlags and 0x500400L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, alternateEmailValue)
        }
        if ((dirtyFlags and 0x500002L) != 0L) {
            TextViewBindingAdapter.setText(addressInput, emailValue)
        }
        if ((dirtyFlags and 0x508000L) != 0L) {
            TextViewBindingAdapter.setText(hourlyRateInput, nameValue)
        }
        if ((dirtyFlags and 0x504000L) != 0L) {
            TextViewBindingAdapter.setText(cityInput, phoneValue)
        }
        if ((dirtyFlags and 0x500001L) != 0L) {
            TextViewBindingAdapter.setText(zipInput, zipCodeValue)
        }
        if ((dirtyFlags and 0x502000L) != 0L) {
            TextViewBindingAdapter.setText(roleInput, roleTextValue)
        }
        // View-model-level results (company user, multiple branches, new profile) are written
        // together whenever the view model is set or everything is invalidated.
        if ((dirtyFlags and 0x500000L) != 0L) {
            teamSettingsIcon.visibility = companyVisibility
            permissionText.visibility = multiBranchVisibility
            divider.visibility = multiBranchVisibility
            maleRadio.isEnabled = isNewStaff
            maleRadio.visibility = companyVisibility
            femaleRadio.isEnabled = isNewStaff
        }
        if ((dirtyFlags and 0x500080L) != 0L) {
            documentsLayout.visibility = documentsVisibility
        }
        // The header's mask joins slots 2, 5 and 7 with the view model bit, because its visibility
        // depends on all three sections.
        if ((dirtyFlags and 0x5000a4L) != 0L) {
            moreDetailsHeader.visibility = sectionsVisibility
        }
        if ((dirtyFlags and 0x500004L) != 0L) {
            additionalInfoLayout.visibility = additionalInfoVisibility
        }
        if ((dirtyFlags and 0x500020L) != 0L) {
            notesLayout.visibility = notesVisibility
        }
        if ((dirtyFlags and 0x500100L) != 0L) {
            TextViewBindingAdapter.setText(authoritiesText, authoritiesSummaryValue)
        }
        if ((dirtyFlags and 0x420000L) != 0L) {
            authoritiesText.visibility = adminVisibility
            saveText.visibility = fieldTechnicianVisibility
        }
        if ((dirtyFlags and 0x530008L) != 0L) {
            branchesLayout.visibility = branchesVisibility
        }
        // The alpha is written only when active changed or on invalidateAll, which matches the
        // only inputs of branchAlpha.
        if ((dirtyFlags and 0x440000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            permissionText.alpha = branchAlpha
        }
        if ((dirtyFlags and 0x500200L) != 0L) {
            TextViewBindingAdapter.setText(permissionText, branchName)
        }
        // setOnClickListener makes a view clickable on its own, so isClickable is assigned after
        // it to keep the save button unclickable while loading is false.
        if ((dirtyFlags and 0x500800L) != 0L) {
            saveButton.isEnabled = saveEnabledValue
            saveButton.setOnClickListener(saveClickListener)
            saveButton.isClickable = saveEnabledValue
        }
        if ((dirtyFlags and 0x460000L) != 0L) {
            TextViewBindingAdapter.setText(saveButton, createText)
        }
        // Written under emailVisible, roleId or invalidateAll, the same bits that compute
        // skillsVisibility.
        if ((dirtyFlags and 0x620000L) != 0L) {
            skillsList.visibility = skillsVisibility
        }
        // Runs the included binding's pending work in the same pass, so its views update together
        // with this layout.
        ViewDataBinding.executeBindingsOn(toolbarBinding)
    }

    /**
     * Called when an observed LiveData slot reports a change. For LiveData the field id is 0,
     * meaning the whole value changed; any other id and any slot outside 0 to 15 return false.
     * True tells the base class to schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // each observed field owns the dirty bit matching its local id
        val flag = when (localFieldId) {
            0 -> 1L
            1 -> 2L
            2 -> 4L
            3 -> 8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            9 -> 0x200L
            10 -> 0x400L
            11 -> 0x800L
            12 -> 0x1000L
            13 -> 0x2000L
            14 -> 0x4000L
            15 -> 0x8000L
            else -> return false
        }
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        return true
    }

    /**
     * The ids are the data-binding BR ids of the layout variables. A value of the wrong type for
     * its id throws ClassCastException, and an unknown id returns false so the caller can tell it
     * was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The ids are those the setters below notify.
        when (variableId) {
            140 -> setEmailVisible(variable as Boolean?)
            172 -> setPhoneVisible(variable as Boolean?)
            182 -> setActive(variable as Boolean?)
            288 -> setActivity(variable as StaffProfileCreateActivity?)
            289 -> setStaffProfile(variable as StaffProfileCreateViewModel?)
            290 -> setRoleId(variable as Int?)
            else -> return false
        }
        return true
    }

    /**
     * Each setter stores the value, marks its bit and notifies observers of that property, then
     * requests a rebind. Bit 0x200000 reaches only the skills list and the role-dependent blocks.
     */
    override fun setEmailVisible(emailVisible: Boolean?) {
        this.emailVisible = emailVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        notifyPropertyChanged(140)
        requestRebind()
    }

    /**
     * Bit 0x10000 is part of the branches mask, so only branchesLayout can change from this
     * setter.
     */
    override fun setPhoneVisible(phoneVisible: Boolean?) {
        this.phoneVisible = phoneVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(172)
        requestRebind()
    }

    /**
     * Bit 0x40000 drives the save button's create-or-edit text and permissionText's alpha.
     */
    override fun setActive(active: Boolean?) {
        this.active = active
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(182)
        requestRebind()
    }

    /**
     * No executeBindings mask includes bit 0x80000, so setting the activity changes no view.
     * onItemClick reads the field when a click arrives.
     */
    override fun setActivity(activity: StaffProfileCreateActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(288)
        requestRebind()
    }

    /**
     * Bit 0x100000 is in every view-model mask. Setting a new model therefore re-reads every
     * LiveData and moves all slot registrations onto the new model's LiveData.
     */
    override fun setStaffProfile(staffProfile: StaffProfileCreateViewModel?) {
        this.staffProfile = staffProfile
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(289)
        requestRebind()
    }

    /**
     * Bit 0x20000 recomputes every role-based visibility and the button text.
     */
    override fun setRoleId(roleId: Int?) {
        this.roleId = roleId
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(290)
        requestRebind()
    }

    /**
     * Pending work in the included binding also counts, so a clean parent with a dirty include
     * still reports true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return toolbarBinding.hasPendingBindings()
    }

    /**
     * The flags are replaced rather than ORed, because every top-level mask in executeBindings
     * includes 0x400000. That one bit already forces every value and every listener to be set. The
     * include is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4194304L
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * LiveData observation needs a lifecycle owner, so the same owner is passed to the included
     * binding too.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Sized for the 47 slots. The root (index 0) includes layout_network_connection, whose
         * binding is placed at slot 36.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(47)

        /**
         * Views that have ids but no binding expressions are found by id during mapBindings and
         * placed in slots 37 to 46.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("layout_network_connection"),
                intArrayOf(36),
                intArrayOf(R.layout.layout_network_connection)
            )
            sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 37)
            sViewsWithIds.put(R.id.ivBack, 38)
            sViewsWithIds.put(R.id.textTitle, 39)
            sViewsWithIds.put(R.id.llSectionPrimaryInfo, 40)
            sViewsWithIds.put(R.id.rgGender, 41)
            sViewsWithIds.put(R.id.rbMale, 42)
            sViewsWithIds.put(R.id.rbFemale, 43)
            sViewsWithIds.put(R.id.ivColor, 44)
            sViewsWithIds.put(R.id.llSectionRole, 45)
            sViewsWithIds.put(R.id.rgRoles, 46)
        }
    }
}
