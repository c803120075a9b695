/*
 * Lets a user create a new staff member or edit an existing one, choosing between two insert and
 * update paths by whether `staffViewModel.selectedPosition` is -1. `onCreate` fills the view model
 * from a `StaffBean` extra, or from the role and branch extras for a new member. It then wires the
 * data-binding layout, list adapters and LiveData observers. Form fields, identity proof paths,
 * expertise ids and authorities all live in the view model, which this activity and its listener
 * classes share. On save, `uploadProfileImageAndSave` uploads a newly picked profile image first,
 * then `saveStaff` builds a `StaffInput` or `StaffUpdate` and sends it through the staff
 * repository.
 */
package field.service.schedule.management.software.staff.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.Authority
import com.velrevo.model.AuthorityInput
import com.velrevo.model.AuthorityUpdate
import com.velrevo.model.StaffCategory
import com.velrevo.model.StaffInput
import com.velrevo.model.StaffUpdate
import app.extensions.Analytics
import app.util.CommonUtils
import app.extensions.clearErrorOnChange
import app.extensions.formatName
import app.extensions.loadImage
import app.extensions.logEvent
import app.extensions.textChanges
import app.base.BaseActivity
import app.branch.BranchProvider
import app.ui.binding.StaffProfileCreateActivityBinding
import app.network.connectivity.ConnectionModel
import app.adapter.holder.listeners.ProofAdapter
import app.adapter.holder.listeners.StaffExpertiseAdapter
import app.staff.listeners.AdminToggleListener
import app.staff.listeners.StaffAuthoritiesObserver
import app.staff.listeners.BranchObserver
import app.staff.listeners.CountryChangeListener
import app.staff.listeners.ExpertiseListObserver
import app.staff.listeners.FieldTechToggleListener
import app.staff.listeners.IdentityProofItemClick
import app.staff.listeners.ListUpdateObserver
import app.staff.listeners.PlaceAddressObserver
import app.staff.listeners.ProfileCountObserver
import app.staff.listeners.ProfileImageLoader
import app.staff.listeners.StaffMessageObserver
import app.staff.listeners.StaffProfileRefresher
import app.staff.listeners.StaffSaveObserver
import app.staff.listeners.StaffResultObserver
import app.staff.viewmodel.AuthorityViewModel
import app.staff.viewmodel.StaffProfileCreateViewModel
import app.storage.upload.FileUploader
import app.storage.upload.ImageUploadListener
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.util2.PresignedUrlGenerator
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.staff.models.AuthorityBean
import java.io.File

class StaffProfileCreateActivity : BaseActivity(), BranchProvider {

    /**
     * Snackbars are anchored to the root of the inflated layout, so this must not be called before
     * `onCreate` sets `binding`.
     */
    override fun getSnackbarAnchorView(): View = binding.root
    /**
     * Exposes the view model's branch LiveData so the `BranchProvider` side of the base activity
     * follows the same branch that `saveStaff` sends.
     */
    override fun getSelectedBranch(): LiveData<out CompanyBranchesBean?> = staffViewModel.currentBranch
    lateinit var binding: StaffProfileCreateActivityBinding
    val staffViewModel: StaffProfileCreateViewModel by viewModels()
    val companyViewModel: AuthorityViewModel by viewModels()
    /**
     * Created lazily on the first upload in `uploadProfileImageAndSave` and reused for later
     * uploads from this screen.
     */
    var amazonUploadUtils: FileUploader? = null
    companion object{
        /**
         * Analytics event names. `expertiseTapEvent` is logged in `openServiceSelection`.
         */
        val contactTapEvent by lazy { "create_staff_contact_tap" }
        val expertiseTapEvent by lazy { "create_staff_expertise" }
        val identifyProofTapEvent by lazy { "create_staff_identify_proof" }
        val buttonTapEvent by lazy { "create_staff_button_tap" }
    }

    override fun getBranchVisible(): LiveData<Boolean> {
            // The branch chooser's visibility comes from an app-wide LiveData rather than from
            // this screen's own state.
            return MyBaseApp.instance.booleanLiveData
        }

    // Picked image: either the profile picture or a new identity proof
    fun onImageSelected(file: File, isProfileImage: Boolean) {
        // A profile image only updates the preview and marks `isSaving`, so the file is uploaded
        // later. An identity proof is appended to the list the `ProofAdapter` shows.
        if (isProfileImage) {
            binding.profileImage.loadImage(file, RequestOptions.circleCropTransform())
            staffViewModel.selectedName = file.absolutePath ?: ""
            // This flag is what makes `uploadProfileImageAndSave` upload the file. It also makes
            // the update path send a new `profileUrl`.
            staffViewModel.isSaving = true
        } else {
            // The shared list may hold a null entry. It is dropped before the first real proof
            // path is added.
            if (staffViewModel.categoryNames.contains(null)) {
                staffViewModel.categoryNames.remove(null)
            }
            staffViewModel.categoryNames.add(file.absolutePath ?: "")
            // The adapter was built around the same `categoryNames` list in `onCreate`, so only a
            // refresh is needed to show the new item.
            binding.zonesList.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Attaches clear-on-change behaviour to the main inputs, so a validation error disappears once
     * the user edits that field.
     */
    fun clearFieldErrors() {
        binding.firstNameInput.clearErrorOnChange()
        binding.emailInput.clearErrorOnChange()
        binding.hourlyRateInput.clearErrorOnChange()
        binding.addressInput.clearErrorOnChange()
        binding.zipInput.clearErrorOnChange()
    }

    override fun observeSelectedBranch() {
        // The branch picker is offered only when creating. An existing staff member keeps the
        // branch loaded from its record.
        if(staffViewModel.selectedPosition!=-1){
            return
        }
        showBranchSelectionSheet(staffViewModel.branches) {
            staffViewModel.currentBranch.value = it
            // Choosing nothing stores -1, which makes `saveStaff` fall back to
            // `currentBranch.value?.id`.
            this.staffViewModel.currentBranchId = it?.id ?: -1
        }
    }
    fun saveStaff() {
        // A value of -1 means a new staff member, so a `StaffInput` is built. Otherwise the value
        // is the staff id, and a `StaffUpdate` is built.
        if (staffViewModel.selectedPosition == -1) {
            val profileData = StaffInput()
            profileData.roleType = if (binding.roleId ==  StaffProfileCreateViewModel.Role.ADMIN.role) "staff_admin" else "staff"
            // The explicit branch id wins. For example, `currentBranchId` 5 sends 5, while -1
            // sends whatever branch the LiveData currently holds, possibly null.
            profileData.branchId = if (staffViewModel.currentBranchId != -1) staffViewModel.currentBranchId else staffViewModel.currentBranch.value?.id
            profileData.name = staffViewModel.nameLiveData.getValue()
            profileData.email = staffViewModel.emailLiveData.getValue()
            profileData.phone = staffViewModel.phoneLiveData.getValue()?.toString() ?: ""
            profileData.phoneCountryCode = staffViewModel.filterText
            // After an upload, `selectedName` holds the name returned by the uploader. Only the
            // part after the last slash is sent, so "/a/b/pic.jpg" becomes "pic.jpg".
            profileData.profileUrl = staffViewModel.selectedName.substringAfterLast("/")
            profileData.address = staffViewModel.addressLiveData.getValue()
            profileData.city = staffViewModel.cityLiveData.getValue()
            profileData.province = staffViewModel.provinceLiveData.getValue()
            profileData.country = staffViewModel.countryLiveData.getValue()
            profileData.zipcode = staffViewModel.zipcodeLiveData.getValue()
            profileData.colorCode = staffViewModel.colorCode
            val identityProofs: MutableList<String> = ArrayList()
            // `remove(null)` drops only the first null. Any later null is mapped to an empty
            // string in the loop below.
            staffViewModel.categoryNames.remove(null)
            for (p in staffViewModel.categoryNames) {
                identityProofs.add(p?.substringAfterLast("/") ?: "")
            }
            profileData.identityProofs = identityProofs
            // Expertise ids are sent as one comma-separated string, for example [3, 7] becomes
            // "3,7".
            val expertise = staffViewModel.selectedRoleIds.joinToString(separator = ",")
            profileData.expertise = expertise
            val authorities: MutableList<AuthorityInput> = ArrayList()
            for (p in staffViewModel.authorities) {
                val authority = AuthorityInput()
                if(staffViewModel.selectedPosition == -1 ){
                    authority.adminAuthorityId = p.adminAuthorityId
                }
                // Operations are joined the same way, for example ["read", "write"] becomes
                // "read,write".
                authority.operations = p.operationList.joinToString( separator = ",")
                authorities.add(authority)
            }
            profileData.staffadminAuthoritiesAttributes = authorities
            // An absent token is sent as an empty string rather than skipping the request.
            val token = staffViewModel.preferences.getString("user_authentication_token", "") ?: ""
            MyBaseApp.instance.staffRepository
                .addStaff(token, profileData)
                .observe(this, StaffResultObserver(this))
        } else {
            val profileData = StaffUpdate()
            profileData.id = staffViewModel.selectedPosition
            profileData.roleType = if (binding.roleId == 0) "staff_admin" else "staff"
            profileData.name = staffViewModel.nameLiveData.getValue()
            profileData.email = staffViewModel.emailLiveData.getValue()
            profileData.phone = staffViewModel.phoneLiveData.getValue()?.toString() ?: ""
            profileData.phoneCountryCode = staffViewModel.filterText
            // Without a newly picked image the field is left null, so an edit does not resend the
            // stored picture name.
            profileData.profileUrl = if(staffViewModel.isSaving){staffViewModel.selectedName.substringAfterLast("/")}else{null}
            profileData.address = staffViewModel.addressLiveData.getValue()
            profileData.city = staffViewModel.cityLiveData.getValue()
            profileData.province = staffViewModel.provinceLiveData.getValue()
            profileData.country = staffViewModel.countryLiveData.getValue()
            profileData.zipcode = staffViewModel.zipcodeLiveData.getValue()
            profileData.colorCode = staffViewModel.colorCode
            val authorities: MutableList<AuthorityUpdate> = ArrayList()
            for (p in staffViewModel.authorities) {
                val authority = AuthorityUpdate()
                // Existing authorities keep their id so they are updated, not recreated.
                authority.id = p.id
                authority.adminAuthorityId = p.adminAuthorityId
                authority.operations = p.operationList.joinToString(separator = ",")
                authorities.add(authority)
            }
            // Authorities the staff member had before but that were removed are sent for deletion
            for (s in staffViewModel.permissionMap.keys) {
                // `permissionMap` holds the ids of the authorities loaded in `onCreate`. For
                // example, if id 12 was loaded but is no longer in `authorities`, an entry with id
                // 12 and `destroy` = true is added.
                if(staffViewModel.authorities.find { t-> t.id == s }==null){
                    val deleteAuthority = AuthorityUpdate()
                    deleteAuthority.destroy = true
                    deleteAuthority.id = s
                    authorities.add(deleteAuthority)
                }
            }
            profileData.staffadminAuthoritiesAttributes = authorities
            val expertise = staffViewModel.selectedRoleIds.joinToString(separator = ",")
            profileData.expertise = expertise
            profileData.salaryType = staffViewModel.selectedTitle
            val identityProofs: MutableList<String> = ArrayList()
            staffViewModel.categoryNames.remove(null)
            for (p in staffViewModel.categoryNames) {
                identityProofs.add(p?.substringAfterLast("/") ?: "")
            }
            profileData.identityProofs = identityProofs
            val token = staffViewModel.preferences.getString("user_authentication_token", "") ?: ""
            MyBaseApp.instance.staffRepository
                .updateStaff(
                    token,
                    profileData
                )
                .observe(this, StaffSaveObserver(this))
        }
    }
    /**
     * Opens the service picker with the current expertise ids and replaces them with whatever list
     * it returns.
     */
    fun openServiceSelection() {
        Analytics.logEvent(expertiseTapEvent)
        val selectServiceIntent = Intent(this, SelectServiceActivity::class.java)
        selectServiceIntent.putExtra("data", staffViewModel.selectedRoleIds)
        // Only an OK result carrying a "data" extra changes anything. A cancelled picker leaves
        // the selection untouched.
        launchForResult(selectServiceIntent) { result ->
            if (result.resultCode == RESULT_OK && result.data != null && result.data!!
                    .hasExtra("data")
            ) {
                val v = result.data?.getIntegerArrayListExtra("data")
                if (v != null) {
                    staffViewModel.selectedRoleIds.clear()
                    staffViewModel.selectedRoleIds.addAll(v)
                    // The phone field is shown only while no expertise is selected.
                    binding.setPhoneVisible(staffViewModel.selectedRoleIds.size==0)
                    // Categories are reloaded so the expertise list reflects the new ids.
                    staffViewModel.loadCategories()
                }

            }
        }
    }

    /**
     * Must be used as the save entry point when a profile image may have been picked, because
     * `saveStaff` itself never uploads.
     */
    fun uploadProfileImageAndSave() {
        if (staffViewModel.isSaving) {
            val image = File(staffViewModel.selectedName)
            // If the picked file no longer exists, the upload is skipped and the save goes ahead
            // with the stored name.
            if (image.exists()) {
                val path = "profile/staff/"
                if (amazonUploadUtils == null) {
                    amazonUploadUtils = FileUploader(this)
                }
                amazonUploadUtils?.uploadImage(path, image, object : ImageUploadListener {
                    override fun onProgress(progress: Int) {
                    }

                    // The uploaded name replaces the local path before saving, so `saveStaff`
                    // sends the uploader's name rather than the device path.
                    override fun onSuccess(image: String) {
                        staffViewModel.selectedName = image
                        saveStaff();
                    }

                    // This callback is handled as the failure path: the loading dialog is closed
                    // and an error shown, and no save happens.
                    override fun onFilesReady(failedFiles: ArrayList<File>) {
                        staffViewModel.loading.value = true
                        if (LoadingDialogManager.progressDialog?.isShowing == true) {
                            LoadingDialogManager.progressDialog?.dismiss()
                            LoadingDialogManager.progressDialog = null
                        }
                        AppUtils.showOkDialog2(
                            this@StaffProfileCreateActivity,
                            message = getString(R.string.msg_error_upload_image)
                        )
                    }
                })
                // Returning here keeps the save from running twice, since `onSuccess` already
                // calls `saveStaff`.
                return;
            }
        }
        saveStaff();
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_profile_create)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setStaffProfile(staffViewModel)
        binding.setPhoneVisible(true)
        binding.setEmailVisible(false)

        // The presence of a `StaffBean` extra switches the screen into edit mode.
        if (intent.hasExtra("staff_bean")) {
            val bean2: StaffBean? = intent.getParcelableExtra("staff_bean")
            // A missing bean still leaves edit mode on, with id 0.
            staffViewModel.selectedPosition = bean2?.id?:0
            staffViewModel.nameLiveData.setValue(bean2?.name ?: "")
            staffViewModel.emailLiveData.setValue(bean2?.email ?: "")
            staffViewModel.addressLiveData.setValue(bean2?.address ?: "")
            staffViewModel.cityLiveData.setValue(bean2?.cityName ?: "")
            staffViewModel.countryLiveData.setValue(bean2?.countryName ?: "")
            staffViewModel.provinceLiveData.setValue(bean2?.stateName ?: "")
            staffViewModel.zipcodeLiveData.setValue(bean2?.zipcode?:"")
            staffViewModel.colorCode = bean2?.colorCode ?:"#000000"
            // The stored phone number is split on the first "-". For example "555-1234" gives
            // phone "555" and `searchText` "1234". Without a "-", both receive the whole string.
            staffViewModel.phoneLiveData.setValue(bean2?.phoneNumber?.substringBefore("-"))
            staffViewModel.searchText = bean2?.phoneNumber?.substringAfter("-") ?: ""
            staffViewModel.filterText = bean2?.phoneCountryCode ?: "US"
            staffViewModel.experienceLiveData.setValue(bean2?.noOfExp?.toString())
            staffViewModel.currentBranchId = bean2?.branchId ?: -1
            staffViewModel.selectedName = bean2?.profileUrl ?: ""
            staffViewModel.selectedTitle = bean2?.salaryType?:""

            bean2?.expertise?.let {v->
                val s = if (v.isBlank()) {
                    null
                } else {
                    Gson().fromJson<List<StaffCategory>>(
                        v,
                        TypeToken.getParameterized(
                            List::class.java,
                            StaffCategory::class.java
                        ).type
                    )
                }
                s?.forEach {
                    if(it.id!=null){
                        staffViewModel.selectedRoleIds.add(it.id!!)
                    }
                }
            }

            // The proofs JSON is parsed here only to test for a non-empty list. If it has entries,
            // the null entry is removed before the real names are added below.
            if ((bean2?.identityProofs?.let {v->
                    if (v.isBlank()) {
                        null
                    } else {
                        Gson().fromJson<List<String>>(
                            v,
                            TypeToken.getParameterized(
                                List::class.java,
                                String::class.java
                            ).type
                        )
                    }
                }?.size?:0)>0){
                staffViewModel.categoryNames.remove(null);
            }

            bean2?.identityProofs?.let {v->
                val s = if (v.isBlank()) {
                    null
                } else {
                    Gson().fromJson<List<String>>(
                        v,
                        TypeToken.getParameterized(
                            List::class.java,
                            String::class.java
                        ).type
                    )
                }
                s?.forEach {
                    // Each stored proof name is passed through `formatName` before being shown by
                    // the proof adapter.
                    staffViewModel.categoryNames.add(it.formatName())
                }
            }
            val permissions: MutableList<String> = ArrayList()
            bean2?.staffAdminAuthorities?.let {v->
                val s = if (v.isBlank()) {
                    null
                } else {
                    Gson().fromJson<List<Authority>>(
                        v,
                        TypeToken.getParameterized(
                            List::class.java,
                            Authority::class.java
                        ).type
                    )
                }
                s?.forEach {
                    // An authority without nested details gets type 1 and null name, admin id and
                    // description.
                    val authority = AuthorityBean(type = it.authority?.type ?: 1)
                    authority.name = it.authority?.name
                    permissions.add(it.authority?.name ?: "")
                    authority.id = it.id
                    authority.adminAuthorityId = it.authority?.adminAuthorityId
                    authority.description = it.authority?.description
                   // Operations are split on commas and trimmed, for example "read, write" becomes
                   // ["read", "write"]. A null string gives an empty list.
                   authority.operationList.addAll(it.operations?.split(",")?.map { operation->
                        operation.trim()
                    } ?: listOf())

                    staffViewModel.authorities.add(authority)
                    // Records which authority ids existed when editing began, for the deletion
                    // pass in `saveStaff`. A parsed authority with a null id throws here.
                    staffViewModel.permissionMap[it.id!!] = true

                }
            }
            // The names are joined for display, for example "Jobs, Invoices". Missing names appear
            // as empty items.
            staffViewModel.authorityNamesLiveData.value = permissions.joinToString(", ")

            staffViewModel.loadCurrentBranch()
            // The role type is compared ignoring case. Any value other than "staff_admin" maps to
            // the field technician role.
            binding.setRoleId(if(bean2?.roleType.equals("staff_admin",true))
                 StaffProfileCreateViewModel.Role.ADMIN.role
            else StaffProfileCreateViewModel.Role.FIELD_TECHNICIAN.role)

            binding.setPhoneVisible(staffViewModel.selectedRoleIds.size==0)

            binding.setActive(true)
            clearFieldErrors()
            // The address is copied into `roleInput`, whose text changes are observed by
            // `PlaceAddressObserver` below.
            binding.roleInput.setText("" + staffViewModel.addressLiveData.getValue())
            // A picture is looked up only when the stored name has something after its last slash.
            // A cached URL keyed by that file name is loaded directly.
            if (staffViewModel.selectedName.substringAfterLast("/").isNotEmpty()) {
                val key = staffViewModel.selectedName
                val imageUrlCache = AppUrls.imageUrlCache
                val containsKey = imageUrlCache.containsKey(
                    key.substringAfterLast("/")
                )
                if (containsKey) {
                    val profilePicUrl =
                        imageUrlCache[key.substringAfterLast("/")]
                    if (!profilePicUrl.isNullOrEmpty()) {
                        binding.profileImage.loadImage(
                            profilePicUrl,
                            R.drawable.ic_person_black
                        )
                    }
                } else {
                    val connectionModel = CommonUtils.getBaseAppValue() as ConnectionModel?
                    if (connectionModel != null && connectionModel.isConnected) {
                        PresignedUrlGenerator(this).generatePreSignedUrl(
                            key,
                            ProfileImageLoader(key, this)
                        )

                    }
                }
            }
        }else{
            // For a new member the role and branch come from intent extras, defaulting to the
            // field technician role and branch -1.
            binding.setRoleId(intent.getIntExtra("staff_type", StaffProfileCreateViewModel.Role.FIELD_TECHNICIAN.role))
            staffViewModel.currentBranchId = intent.getIntExtra("branch_id", -1)
            staffViewModel.loadCurrentBranch()
        }
        // The edit title depends on the role set above, so this must run after `setRoleId`.
        var title =  getString(R.string.title_add_team_member)
        if (staffViewModel.selectedPosition != -1) {
            title = if(binding.roleId == StaffProfileCreateViewModel.Role.ADMIN.role){
                getString(R.string.title_edit_administrator)
            }else{
                getString(R.string.title_edit_field_technician)
            }
            AppUtils.hideKeyboard(this)
        }
        setupToolbar(binding.root, title, editIconResource = R.drawable.icn_contact, editIconAction = {})
        observeNetworkStatus(binding = binding.toolbarBinding)
        binding.zonesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter holds the view model's `categoryNames` list itself, which is why later edits
        // to that list need only `notifyDataSetChanged`.
        binding.zonesList.adapter = ProofAdapter(staffViewModel.categoryNames, true, IdentityProofItemClick(this));

        binding.skillsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.skillsList.adapter = StaffExpertiseAdapter(StaffProfileRefresher(this))
        staffViewModel.loadCategories()
        MyBaseApp.instance.lHelper.scheduleDao.observeCompanyBranches().observe(this, ListUpdateObserver(this))
        // With no stored number part, the country picker's current country supplies both the code
        // with plus and the name code. Otherwise the picker is set from the saved name code.
        if(staffViewModel.searchText.isNullOrEmpty()){
            staffViewModel.searchText = binding.countryPicker.selectedCountryCodeWithPlus
            staffViewModel.filterText = binding.countryPicker.selectedCountryNameCode
        }else{
            binding.countryPicker.setCountryForNameCode(staffViewModel.filterText)
        }
        binding.countryPicker.setOnCountryChangeListener(CountryChangeListener(this))
        // `maleRadio` reflects the admin role and `femaleRadio` the field technician role. The
        // listeners are attached after the initial checks.
        binding.maleRadio.isChecked = binding.roleId ==  StaffProfileCreateViewModel.Role.ADMIN.role
        binding.femaleRadio.isChecked =  binding.roleId ==  StaffProfileCreateViewModel.Role.FIELD_TECHNICIAN.role
        binding.maleRadio.setOnCheckedChangeListener(AdminToggleListener(this))
        binding.femaleRadio.setOnCheckedChangeListener(FieldTechToggleListener(this))
        // `Color.parseColor` throws `IllegalArgumentException` if `colorCode` is not a parseable
        // colour string.
        binding.photo.setBackgroundColor(Color.parseColor(staffViewModel.colorCode));
        binding.roleInput.textChanges().observe(this, PlaceAddressObserver(this))
        staffViewModel.messageLiveData.observe(this, StaffMessageObserver(this))
        staffViewModel.currentBranch.observe(this, BranchObserver(this))
        val currentUser = staffViewModel.currentUser
        // The expertise list is observed only for the "company", "branch_head" and "staff_admin"
        // roles. Other roles never receive category updates here.
        when (currentUser?.role) {
            "company", "branch_head","staff_admin" -> {
                staffViewModel.categoriesLiveData.observe(  this, ExpertiseListObserver(this))
            }
        }
        MyBaseApp.instance.lHelper.scheduleDao.observeCategoryCount().observe(this,
            ProfileCountObserver(this)
        )
        // Authorities are loaded from the server only when creating and only for a "company" user.
        // In edit mode they come from the bean.
        if (staffViewModel.selectedPosition == -1) {
            val currentUser1 = staffViewModel.currentUser
            if((currentUser1?.role?:"") == "company"){
                companyViewModel.loadAuthorities().observe(this, StaffAuthoritiesObserver(this))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission result is passed on to `runTimePermission` after the default handling.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }


}
