/*
 * An Android screen that creates a new customer or edits an existing one, chosen by whether the
 * launching intent carries a "customer_id". All form state lives in CreateOrEditCustomerViewModel:
 * the customer bean, two address LiveData objects, the attachment list `names` and
 * `selectedIndex`, which is -1 when creating and otherwise holds the customer id. Saving must run
 * in order: uploadAttachments sends any local files first, rewrites `names` with the uploaded
 * keys, then calls submitCustomer. submitCustomer either posts a new customer or updates the
 * existing one, and CustomerSaveObserver receives the result in both cases. The activity also acts
 * as BranchProvider, so the base class can read and show the selected branch.
 */
package field.service.schedule.management.software.customer.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrevo.model.AddProperty
import com.velrevo.model.CustomerResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.TaxBean
import app.base.BaseActivity
import app.branch.BranchProvider
import app.storage.upload.FileUploader
import app.storage.upload.UploadListener
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.util2.PresignedUrlGenerator
import app.adapter3.ContactListAdapter
import app.adapter3.DocumentsAdapter
import app.ui.callbacks.AdapterRefreshObserver
import app.ui.callbacks.ContactSelectListener
import app.ui.callbacks.CreateCustomerCheckListener
import app.ui.callbacks.CustomerDataObserver
import app.ui.callbacks.CustomerErrorObserver
import app.ui.callbacks.CustomerListObserver
import app.ui.callbacks.CustomerNameHandler
import app.ui.callbacks.CustomerSaveObserver
import app.ui.callbacks.CustomerSearchWatcher
import app.ui.callbacks.CustomerToggleListener
import app.ui.callbacks.TaxListObserver
import app.ui.callbacks.CustomerDocumentClickRef
import app.ui.callbacks.PermissionCallback
import app.ui.callbacks.CustomerTaxListObserver
import app.customer.viewmodel.CreateOrEditCustomerViewModel
import app.ui.binding.BottomsheetTaxSelectionBinding
import app.ui.binding.CreateOrEditCustomerBinding
import app.network.connectivity.ConnectionModel
import app.network.callback.CustomerCallback
import app.network.result.ApiResult
import kotlinx.coroutines.launch
import app.extensions.clearFocusForField
import app.extensions.Analytics
import app.extensions.loadImage
import app.extensions.setEndIconToggleVisible
import java.io.File

/**
 * The base class supplies the pieces used here: runTimePermission, location updates, the request
 * codes, observeNetworkStatus and the branch selection sheet.
 */
class CreateOrEditCustomerActivity : BaseActivity(), BranchProvider {

    lateinit var binding: CreateOrEditCustomerBinding;
    /**
     * Built when the activity is constructed, before onCreate. setupForm later attaches it to the
     * country field's contact dropdown.
     */
    private val onItemClickListener: AdapterView.OnItemClickListener = ContactSelectListener(this)
    /**
     * The viewModels delegate creates the view model on first access and keeps it across
     * configuration changes, so every getViewModel call returns the same instance.
     */
    private val viewModelLazy = viewModels<CreateOrEditCustomerViewModel>()
    fun getViewModel(): CreateOrEditCustomerViewModel {
        return viewModelLazy.value;
    }

    /**
     * Stops the updates that onActivityResult starts after a successful firstRequestCode result.
     */
    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // New results are appended to the stored lists rather than replacing them, so these lists
        // grow with every permission request.
        this.grantResults.addAll(grantResults.toList())
        permissionList.addAll(permissions)
        // Passes the result on to runTimePermission, which onCreate set up with a
        // PermissionCallback for this activity.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }

    fun clearFocus() {
        binding.countryField.clearFocusForField()
        binding.stateField.clearFocusForField()
        binding.companyField.clearFocusForField()
        binding.phoneField.clearFocusForField()
        binding.alternatePhoneField.clearFocusForField()
        binding.websiteField.clearFocusForField()
        binding.emailField.clearFocusForField()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is inflated through data binding, so the binding must exist before any
        // later step in onCreate touches a view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_edit_customer)
        binding.lifecycleOwner = this

        // The activity and view model are bound before executePendingBindings so that layout
        // expressions can evaluate against them right away.
        binding.setActivity(this)
        binding.setViewModel(getViewModel())
        binding.executePendingBindings()


        // Check if we're editing an existing customer (intent may or may not contain customer_id)
        val customerId = intent.getIntExtra("customer_id", -1)
        // -1 is the "no id" default of getIntExtra. A real id is also stored in selectedIndex, and
        // the title, submitCustomer and observeSelectedBranch all test that field against -1.
        if (customerId != -1) {
            // Editing mode
            binding.setIsEdit(true)
            val viewModel = getViewModel()
            // The view model fills this LiveData when the coroutine finishes. Because LiveData
            // hands its latest value to an observer once the observer becomes active, attaching
            // CustomerDataObserver after the launch still delivers the loaded details.
            val liveData = MutableLiveData<Any>()
            viewModel.selectedIndex = customerId
            viewModel.viewModelScope.launch {
                viewModel.loadCustomerDetails(customerId, liveData)
            }
            liveData.observe(this, CustomerDataObserver(this))
        } else {
            // Creating new customer mode
            binding.setIsEdit(false)
        }

        setSupportActionBar(binding.toolbar)
        binding.titleText.text =
            getString(if (getViewModel().selectedIndex == -1) R.string.title_new_customer else R.string.title_edit_customer)
        binding.firstNameLayout.setEndIconToggleVisible()
        getViewModel().preferences.getBoolean("customer_feedback", false)
        binding.setIsEnabled(true)


        observeNetworkStatus(binding = binding.networkConnection)
        // isEdit is nullable on the binding, so the test is `== false` rather than a negation.
        if (binding.isEdit == false) {

            // New mode: default radio selection
            binding.setIndex(
                if (getViewModel().autoFlagLiveData.value == true) {
                    binding.maleRadio.isChecked = true;
                    1
                } else {
                    binding.femaleRadio.isChecked = true;
                    0
                }
            )
        }

        binding.femaleRadio.setOnCheckedChangeListener(CreateCustomerCheckListener(this))
        binding.maleRadio.setOnCheckedChangeListener(CustomerToggleListener(this))

        // Ask for location / contacts permission unless it was denied before
        if (!getViewModel().preferences.getBoolean("cusomter_permission_deny", false)) {
            runTimePermission.requestPermissions(
                arrayOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.READ_CONTACTS"
                ),
                PermissionCallback(this)
            )
        }

        binding.stateField.addTextChangedListener(CustomerSearchWatcher(this))

        // Attachment Adapter
        if (binding.isEdit == false) {
            // The null entry is the "add attachment" row. onActivityResult keeps exactly one null
            // in the list and moves it to the front, and submitCustomer removes it before sending.
            getViewModel().names.add(null) // Placeholder for adding new attachment
            binding.listView.adapter =
                DocumentsAdapter(getViewModel().names, true, CustomerDocumentClickRef(this))
        }

        getViewModel().counter.observe(this, CustomerErrorObserver(this))
        val h4 = getViewModel().currentUser
        // Only these three roles get the branch list. A branch passed in the "data" extra becomes
        // the initial selection.
        if (h4?.role == "company" || h4?.role == "branch_head" || h4?.role == "staff_admin") {
            if (intent.hasExtra("data") && intent.getParcelableExtra<CompanyBranchesBean>("data") != null) {
                getViewModel().branchLiveData.value = intent.getParcelableExtra("data")
            }
            val data = MyBaseApp.instance.lHelper.getAllBranchesLiveData()
            data?.observe(this, CustomerListObserver(this))

        }
        // A branch change, whether from the intent, the selection sheet or elsewhere, reaches
        // TaxListObserver through this LiveData.
        getViewModel().branchLiveData.observe(this, TaxListObserver(this))
        getViewModel().getTaxes().observe(
            this,
            taxObserver
        )

    }

    /**
     * Exposed as a plain Java field so callers can reuse the same observer instance. Property
     * initialisers run during construction, so it already exists when onCreate registers it.
     */
    @JvmField val taxObserver: Observer<List<TaxBean>> = CustomerTaxListObserver(this)

    /**
     * Both lists accumulate across every onRequestPermissionsResult call.
     */
    var grantResults: java.util.ArrayList<Int> = arrayListOf()
    var permissionList: java.util.ArrayList<String> = arrayListOf()
    var hasCheckedPermission = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetTaxBinding: BottomsheetTaxSelectionBinding
    var bottomSheetTaxDialog: BottomSheetDialog? = null
    var firstNameAdapter: ContactListAdapter? = null
    var lastNameAdapter: ContactListAdapter? = null


    /**
     * Both adapters are built over the same view model contacts list; only the flag differs. The
     * one created with false is attached to the country field's dropdown. Changes to the stored
     * contacts are handled by AdapterRefreshObserver, and the phone contacts query result is
     * handed to getContactList.
     */
    fun setupForm() {
        lastNameAdapter =
            ContactListAdapter(this, getViewModel().contacts, false)
        binding.countryField.dropDownVerticalOffset = AppUtils.dpToPx(this, 10)
        binding.countryField.background = null;
        binding.countryField.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_white_corner_border_gray
            )
        )
        binding.countryField.setAdapter(lastNameAdapter)
        binding.countryField.onItemClickListener = onItemClickListener
        firstNameAdapter =
            ContactListAdapter(this, getViewModel().contacts, true)

        val contactLiveData = MyBaseApp.instance.lHelper.scheduleDao?.observeAllContacts()
        contactLiveData?.observe(this, AdapterRefreshObserver(this))

        val contactsViewModel = getViewModel()
        val contentResolver = this.contentResolver

        // A stored value of 0 (the default) means no earlier fetch, so the selection is null and
        // every phone row is read. With a stored value of 5000, only rows whose contact was last
        // updated after 5000 are returned.
        val lastFetchTimestamp = contactsViewModel.preferences.getLong("contact_timestamp", 0L)
        val whereClause = when {
            // If we have a previous sync timestamp, only fetch newer modifications
            lastFetchTimestamp > 0L ->
                "${ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP} > $lastFetchTimestamp"

            // First fetch → read all contacts
            else -> null
        }
        // The null projection returns all columns. The query runs on the calling thread, and the
        // cursor is passed to getContactList inside the coroutine; it can be null if the provider
        // query fails.
        val contactsCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            whereClause,
            null,
            null
        )
        contactsViewModel.viewModelScope.launch {
            contactsViewModel.getContactList(
                contactsCursor,
                contentResolver
            )
        }

    }


    /** Shows the property and billing addresses the form now holds (e.g. filled from the current location). */
    fun updateAddressFields() {
        // addPropertyLiveData holds the property address and propertyLiveData holds the billing
        // address. Each shown text is updated only when its bean is non-null.
        getViewModel().addPropertyLiveData.value?.let { getViewModel().propertyAddressLiveData.value = it.formatAddress() }
        getViewModel().propertyLiveData.value?.let { getViewModel().billingAddressLiveData.value = it.formatAddress() }
    }

    /**
     * Marks the form as changed, so an update sends the new image's file name instead of an empty
     * string.
     */
    fun setProfileImage(file: File) {
        binding.ivProfile.loadImage(file, RequestOptions.circleCropTransform())
        //Image is a local file path
        getViewModel().customerLiveData.value?.profileImage =
            (file.absolutePath ?: "")
        getViewModel().hasChanges = true
    }

    /**
     * id 0 opens or adds a row and id 1 removes the row at position. Position is an index into the
     * view model's `names`, including the null placeholder.
     */
    fun onDocumentsItemClick(
        position: Int,
        id: Int,
        view: AppCompatTextView
    ) {
        AppUtils.hideKeyboard(this)

        when (id) {
            0 -> {

                // Position -1 is the "add attachment" item
                if (position == -1) {
                    val mimeTypes = arrayOf(
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/pdf"
                    )
                    val myIntent = Intent()
                        .setType("*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                        .setAction(Intent.ACTION_GET_CONTENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_LOCAL_ONLY, true)

                    // The picked file comes back through onActivityResult under secondRequestCode.
                    startActivityForResult(
                        Intent.createChooser(myIntent, "Select a file"),
                        secondRequestCode
                    )
                } else if (binding.isEdit == true && getViewModel().names[position]?.startsWith(
                        "documents/"
                    ) == true
                ) {
                    getViewModel().names[position]?.trim()?.toString()?.let {
                        PresignedUrlGenerator(this).generatePreSignedUrl(
                            it,
                            CustomerNameHandler(this)
                        )
                    }
                }

            }


            1 -> {
                // Removes the row and redraws the list. The adapter reads the same list object, so
                // no other copy needs updating.
                getViewModel().names.removeAt(position)
                binding.listView.adapter?.notifyDataSetChanged()
            }


        }

    }

    /**
     * Entry point for saving. Offline, it closes the loader and shows the no-internet message.
     * Online, it collects local files that still exist, uploads them if there are any, and then
     * calls submitCustomer.
     */
    fun uploadAttachments() {
        val baseAppValue = MyBaseApp.instance.connectionLiveData.value as ConnectionModel?
        if (baseAppValue != null && baseAppValue.isConnected) {

            val doc = java.util.ArrayList<File>()

            for (name in getViewModel().names) {
                // Entries beginning with "documents/" are already uploaded. Null placeholders and
                // local paths whose file is missing are skipped.
                if (name != null && !name.startsWith("documents/")) {

                    try {
                        val file = File(name)
                        if (file.exists()) {
                            doc.add(file)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            if (doc.size > 0) {
                val fileUploader = FileUploader(this)
                // Key prefix built from the selected branch, with 0 when no branch is set. For
                // branch 12 the prefix is "documents/12/clients/".
                val name = "documents/" + (getViewModel().branchLiveData.value?.id ?: 0) + "/clients/"
                FileUploader.uploadFiles(fileUploader, name, doc, object : UploadListener {
                    override fun onUrlsReady(imageName: java.util.ArrayList<String>) {
                        // Drop local paths, keep already uploaded documents
                        getViewModel().names.removeAll { !(it != null && it.startsWith("documents/")) }

                        getViewModel().names.addAll(imageName)
                        submitCustomer()
                    }

                    // On failure the loader is closed here because the
                    // uploader does not close it, and the customer is not saved.
                    override fun onFilesReady(failedFiles: java.util.ArrayList<File>) {
                        if (LoadingDialogManager.progressDialog?.isShowing == true) {
                            LoadingDialogManager.progressDialog?.dismiss()
                            LoadingDialogManager.progressDialog = null
                        }

                        AppUtils.showOkDialog2(
                            this@CreateOrEditCustomerActivity,
                            message = getString(R.string.msg_error_upload_image)
                        )
                    }

                })

                return
            }


            submitCustomer()
        } else {
            // The offline branch closes the shared loader itself before showing the message.
            if (LoadingDialogManager.progressDialog?.isShowing == true) {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))

        }

    }

    /**
     * Does nothing when customerLiveData holds no bean, because liveData then stays null and
     * nothing is observed.
     */
    fun submitCustomer() {

        var liveData: LiveData<*>? = null
        if (getViewModel().customerLiveData.value != null) {
            getViewModel().customerLiveData.value?.isDefaultCompanyName = false
            val arrayList1 = java.util.ArrayList<String>()
            // remove(null) drops only the first null. One placeholder is the most the flows shown
            // here add.
            getViewModel().names.remove(null)
            for (name in getViewModel().names) {
                // Only the last path segment is sent. "documents/12/clients/a.pdf" becomes
                // "a.pdf".
                arrayList1.add(name?.substringAfterLast("/") ?: "")
            }
            getViewModel().customerLiveData.value?.docs = arrayList1
            // selectedIndex of -1 means create mode, which posts a new customer. Any other value
            // updates the customer with that id.
            if (getViewModel().selectedIndex == -1) {
                val arrayList = java.util.ArrayList<AddProperty>()
                // When billingSameLiveData ("same as property") is true, the billing property is a copy of the added
                // property's fields and is forced to be the billing address.
                if (getViewModel().billingSameLiveData.value == true) {
                    getViewModel().propertyLiveData.value?.id =
                        getViewModel().addPropertyLiveData.value?.id
                    getViewModel().propertyLiveData.value?.address =
                        getViewModel().addPropertyLiveData.value?.address
                    getViewModel().propertyLiveData.value?.suiteNo =
                        getViewModel().addPropertyLiveData.value?.suiteNo
                    getViewModel().propertyLiveData.value?.street1 =
                        getViewModel().addPropertyLiveData.value?.street1
                    getViewModel().propertyLiveData.value?.street2 =
                        getViewModel().addPropertyLiveData.value?.street2
                    getViewModel().propertyLiveData.value?.city =
                        getViewModel().addPropertyLiveData.value?.city
                    getViewModel().propertyLiveData.value?.province =
                        getViewModel().addPropertyLiveData.value?.province
                    getViewModel().propertyLiveData.value?.country =
                        getViewModel().addPropertyLiveData.value?.country
                    getViewModel().propertyLiveData.value?.longitude =
                        getViewModel().addPropertyLiveData.value?.longitude
                    getViewModel().propertyLiveData.value?.latitude =
                        getViewModel().addPropertyLiveData.value?.latitude
                    getViewModel().propertyLiveData.value?.postalCode =
                        getViewModel().addPropertyLiveData.value?.postalCode
                    getViewModel().propertyLiveData.value?.isDefaultAddress =
                        getViewModel().addPropertyLiveData.value?.isDefaultAddress
                    getViewModel().propertyLiveData.value?.propertyNotes =
                        getViewModel().addPropertyLiveData.value?.propertyNotes
                    getViewModel().propertyLiveData.value?.isBillingAddress = true
                }

                // Each address is sent only when street1 is not empty. The billing entry comes
                // first, then the property entry, which is always marked as the default address.
                if (!TextUtils.isEmpty(getViewModel().propertyLiveData.value?.street1)) {
                    arrayList.add(getViewModel().propertyLiveData.value!!)
                }
                getViewModel().addPropertyLiveData.value?.isDefaultAddress = true
                if (!TextUtils.isEmpty(getViewModel().addPropertyLiveData.value?.street1)) {
                    arrayList.add(getViewModel().addPropertyLiveData.value!!)
                }
                getViewModel().customerLiveData.value?.propertiesAttributes = arrayList

                val tComponent = MyBaseApp.instance.customerRepository
                val auth = getViewModel().preferences.getString(
                    "user_authentication_token",
                    ""
                ) ?: ""
                val mBean = getViewModel().customerLiveData.value!!
                val result = MutableLiveData<ApiResult<CustomerResponse?>>()
                val apiResult = ApiResult<CustomerResponse?>()
                // The request is enqueued asynchronously, and CustomerCallback puts its outcome
                // into `result`, which is then observed below.
                tComponent.customersApi.customersPost(auth, mBean)
                    .enqueue(CustomerCallback(apiResult, result, apiResult))
                liveData = result
            } else {
                // Branch and businessable ids are set to null on the bean before the update
                // request.
                getViewModel().customerLiveData.value?.branchId = null
                getViewModel().customerLiveData.value?.businessableId = null
                val arrayList = java.util.ArrayList<AddProperty>()

                // In edit mode only the billing address is sent, and it is always marked as
                // billing.
                getViewModel().propertyLiveData.value?.isBillingAddress = true
                // As on create, the billing address is sent only when it has a first street line.
                if (!TextUtils.isEmpty(getViewModel().propertyLiveData.value?.street1)) {
                    arrayList.add(getViewModel().propertyLiveData.value!!)
                }

                getViewModel().customerLiveData.value?.propertiesAttributes = arrayList
                getViewModel().customerLiveData.value?.let {
                    // The profile image is sent as its file name only after setProfileImage or
                    // another setter of hasChanges has run. For example, "/files/p.jpg" becomes
                    // "p.jpg". Otherwise it is sent as an empty string.
                    val fileName =
                        if (getViewModel().hasChanges) getViewModel().customerLiveData.value?.profileImage?.substringAfterLast(
                            "/"
                        ) else {
                            ""
                        }

                    it.profileImage = fileName
                }

                // selectedIndex holds the customer id taken from the intent in onCreate.
                liveData = MyBaseApp.instance.customerRepository.updateCustomer(
                    getViewModel().preferences.getString(
                        "user_authentication_token",
                        ""
                    ) ?: "",
                    getViewModel().selectedIndex,
                    (getViewModel().customerLiveData.value!!)
                )
            }
        }

        // The same observer handles the result of both the create request and the update request.
        liveData?.observe(this, CustomerSaveObserver(this)
        )
    }

    override fun observeSelectedBranch() {
        // The branch sheet is offered only when creating. The chosen branch goes into
        // branchLiveData, which reloads taxes through TaxListObserver.
        if (getViewModel().selectedIndex == -1) {
            showBranchSelectionSheet(getViewModel().branches) { branch ->
                getViewModel().branchLiveData.value = branch
            }
        }
    }
    /**
     * Lazily created constant event names for analytics tracking.
     */
    companion object {
        // Tracking event names
        val contactTapEvent by lazy { "create_customer_contact_tap" }
        val addContactDialogTapEvent by lazy { "create_customer_add_contact_dialog_tap" }
        val createButtonTapEvent by lazy { "create_customer_button_tap" }
        private val addMoreInfoTapEvent by lazy { "create_customer_add_more_info_tap" }
        private val feedbackShowEvent by lazy { "customer_feedback_show" }
        private val feedbackYesEvent by lazy { "customer_feedback_yes" }
        private val feedbackNoEvent by lazy { "customer_feedback_no" }
        private val feedbackSendTapEvent by lazy { "customer_feedback_send_tap" }
        private val feedbackMessageEvent by lazy { "customer_feedback_msg" }
        private val feedbackDismissEvent by lazy { "customer_feedback_dismiss" }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // A successful firstRequestCode result starts location updates, which onPause stops again.
        if (resultCode == Activity.RESULT_OK && requestCode == firstRequestCode) {
            startLocationUpdates()
        } else if (resultCode == Activity.RESULT_OK && requestCode == secondRequestCode) {
            val selectedFile: Uri? = data?.data
            // If the URI cannot be resolved, an empty path is still added as an entry.
            val path = data?.data?.let { uri ->
                Analytics.getPath(
                    this.contentResolver,
                    this,
                    uri
                )?.absolutePath ?: ""
            } ?: ""
            // Moves the placeholder to the front by removing it, appending the path and a new
            // null, then reversing the list. Older entries are flipped too: [null,"b","a"] becomes
            // [null,"c","a","b"] after picking "c".
            if (getViewModel().names.contains(null))
                getViewModel().names.remove(null)
            getViewModel().names.add(path)

            getViewModel().names.add(null)
            getViewModel().names.reverse()
            binding.listView.adapter?.notifyDataSetChanged()
        }
    }
    /**
     * BranchProvider reads the form's selected branch from here.
     */
    override fun getSelectedBranch(): LiveData<out CompanyBranchesBean?> {
        return getViewModel().branchLiveData
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root


    }

    /**
     * Branch visibility comes from an app-wide flag, not from this screen's state.
     */
    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }

}
