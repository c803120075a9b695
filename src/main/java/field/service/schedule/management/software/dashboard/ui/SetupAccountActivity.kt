/*
 * Drives the account setup screen: it binds the layout to SetupAccountViewModel, loads customer
 * settings and job setup with the stored auth token, and keeps the picked business size,
 * industries and features in the view model. After binding, checkConnectionAndObserve shows a
 * blocking loading dialog and listens to a Firestore rating document, or offers a retry when
 * offline. The two pickers are launched for a result. Each writes the selection back into the view
 * model user, saves it through saveUser and stores it as JSON in preferences. The Firestore
 * listener registration is shared between the connection check and onDestroy, which removes it.
 */
package field.service.schedule.management.software.dashboard.ui

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import field.service.schedule.management.software.R
import field.service.schedule.management.software.backgrounservice.DataBaseSyncService
import app.base.BaseActivity
import app.dashboard.listeners.BusinessSizeClickHandler
import app.dashboard.listeners.CategoryNamesObserver
import app.dashboard.listeners.CompanySizeTouchListener
import app.dashboard.listeners.CountryPickerListener
import app.dashboard.listeners.SetupAccountCustomerSettingObserver
import app.dashboard.listeners.EmailValidationObserver
import app.dashboard.listeners.PhoneValidationObserver
import app.dashboard.listeners.SelectedBusinessObserver
import app.dashboard.listeners.SelectedItemsObserver
import app.dashboard.listeners.SetupDetailsObserver
import app.dashboard.listeners.SetupDocumentListener
import field.service.schedule.management.software.base.MyBaseApp
import app.payment.click.AccountSetupSelectedAdapter
import app.payment.click.BusinessSizeAdapter
import dashboard.viewmodel.SetupAccountViewModel
import field.service.schedule.management.software.database.entities.CategoryBean
import app.ui.binding.SetupAccountBinding
import app.network.callback.SettingsRepository
import field.service.schedule.management.software.staff.ui.SelectServiceActivity
import app.util2.AppUtils
import app.util2.EventNames
import app.util2.LoadingDialogManager
import app.util2.PreferenceUtils
import app.ui2.ProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class SetupAccountActivity : BaseActivity() {

    /**
     * The key string is built lazily, on first access to the value, and exposed as a static field
     * for Java callers.
     */
    companion object {
        @JvmField
        val apiErrorMessageKey = lazy {
            "setup_account_api_error"
        }
    }

    lateinit var binding: SetupAccountBinding
    val viewModel: SetupAccountViewModel by viewModels()
    lateinit var getPreference: SharedPreferences
    /**
     * Kept so a repeated connection check can replace the old snapshot listener instead of
     * stacking a second one, and so onDestroy can detach it.
     */
    private var setupDocumentRegistration: ListenerRegistration? = null

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * Called from onCreate and again from the offline retry callback, so it must tolerate running
     * more than once.
     */
    fun checkConnectionAndObserve() {
        val db = Firebase.firestore

        // Online: show the loading dialog and listen to the rating document; offline: offer a retry.
        if (AppUtils.isNetworkAvailable(this)) {
            // A new dialog is created on each call and stored in the shared LoadingDialogManager
            // field rather than a local, so code outside this method can reach it.
            LoadingDialogManager.progressDialog = ProgressDialog(this)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)

            if (LoadingDialogManager.progressDialog?.isShowing != true) LoadingDialogManager.progressDialog?.show()
            // The layout is set after show, so the dialog window covers the whole screen.
            LoadingDialogManager.progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val docRef =
                db.collection("Rating")
                    .document("RatingDoc1")
            // Drops any listener from an earlier call before attaching the new one.
            setupDocumentRegistration?.remove()
            // INCLUDE makes the listener fire for metadata-only changes too, such as the
            // from-cache or pending-writes flags flipping, not just for data changes.
            setupDocumentRegistration =
                docRef.addSnapshotListener(MetadataChanges.INCLUDE, SetupDocumentListener(this))

        } else {
            // The retry callback refreshes the Firebase data first, then reruns this whole check.
            lifecycleScope.launch(Dispatchers.Main) {
                AppUtils.showRetryDialog(
                    this@SetupAccountActivity,
                    getString(R.string.default_internet_message)
                ) {
                    MyBaseApp.instance.fetchFirebaseData()
                    checkConnectionAndObserve()
                }
            }
        }
        // Each observer is tied to this activity's lifecycle and gets the activity itself to
        // update the UI.
        viewModel.industries.observe(this, SelectedBusinessObserver(this))
        viewModel.features.observe(this, SelectedItemsObserver(this))
        viewModel.categories.observe(this, CategoryNamesObserver(this))
        viewModel.email.observe(this, EmailValidationObserver(this))
        viewModel.profileOne.observe(this, PhoneValidationObserver(this))
    }

    fun openFeaturesPicker() {
        app.extensions.Analytics.logEvent(
            analytics.core.Analytics.instance,
            "tap_on_features")
        val intent = Intent(this, AccountSetupFilterActivity::class.java).apply {
            putExtra(
                "is_from",
                0
            )
            putExtra("data", Gson().toJson(viewModel.selectedFeaturesPositions))

            // Features are held as one comma-space joined string, so "A, B" is sent as ["A","B"].
            // A null value serialises to null.
            putExtra("selected_form_ids",
                Gson().toJson(
                    viewModel.features.value?.split(", ")?.toList()
                )
            )
        }
        // Only an OK result carrying the ids extra changes state. Cancelling leaves the features
        // untouched.
        launchForResult(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.hasExtra("selected_form_ids") == true) {
                    val selectedFormIds = it.data?.getStringExtra("selected_form_ids").orEmpty()
                    // A non-empty result updates the LiveData and the user, then saves the same
                    // JSON list under saved_features. An empty result clears all three to an empty
                    // string.
                    val savedFeatures: String = if (selectedFormIds.isNotEmpty()) {
                        viewModel.features.value = selectedFormIds
                        // If the user is null, the assignment is skipped, but saveUser is still
                        // called with null.
                        viewModel.user?.features =
                            Gson().toJson(viewModel.features.value?.split(", ")?.toList())
                        viewModel.saveUser(viewModel.user)
                        Gson().toJson(viewModel.features.value?.split(", ")?.toList())
                    } else {
                        viewModel.user?.features = ""
                        viewModel.saveUser(viewModel.user)
                        viewModel.features.value = ""
                        ""
                    }
                    PreferenceUtils.save(
                        viewModel.preferences,
                        "saved_features", savedFeatures
                    )
                }
            }
        }

    }

    fun openIndustryPicker() {
        app.extensions.Analytics.logEvent(
            analytics.core.Analytics.instance,
            "tap_on_industry")
        val intent = Intent(this, SelectServiceActivity::class.java).apply {
            // The current selection is passed in so the picker can start with those ids checked.
            putExtra("data", viewModel.selectedIndustryIds)
            putExtra("is_from", 1)
        }
        launchForResult(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.hasExtra("data") == true) {
                    val selectedIds = it.data?.getIntegerArrayListExtra("data")

                    if (it.data?.hasExtra("industry_name") == true) {
                        // toString on a nullable value turns a present-but-null extra into the
                        // text "null".
                        viewModel.pendingValue =
                            (it.data?.getStringExtra("industry_name")).toString()
                    }

                    // Whenever the ids extra is present, the category list extra must be too; the
                    // non-null assertion throws otherwise.
                    val serviceList =
                        it.data?.getParcelableArrayListExtra<CategoryBean>("category_list")!!
                    // A non-empty selection replaces the stored ids in place and persists them as
                    // a JSON array in both the user and preferences.
                    if (!selectedIds.isNullOrEmpty()) {
                        viewModel.selectedIndustryIds.clear()
                        viewModel.selectedIndustryIds.addAll(selectedIds)

                        viewModel.user?.industries =
                            Gson().toJson(viewModel.selectedIndustryIds)
                        viewModel.saveUser(viewModel.user)
                        PreferenceUtils.save(
                            viewModel.preferences,
                            "saved_industries", Gson().toJson(viewModel.selectedIndustryIds)
                        )
                        if (serviceList.isNotEmpty() == true) {
                            // Only the first selected id picks the shown category. For ids [7, 3],
                            // only the category with id 7 is shown. If no category matches, the
                            // previous categories stay.
                            val matchedItem = serviceList.find { it.categoryId == selectedIds[0] }
                            if (matchedItem != null) {
                                val list = ArrayList<CategoryBean>()
                                list.add(matchedItem)
                                viewModel.categories.value = list
                            }
                        }

                    } else {
                        // An empty or missing selection clears the ids, the saved industries and
                        // the shown categories together.
                        viewModel.selectedIndustryIds.clear()

                        viewModel.user?.industries = ""
                        viewModel.saveUser(viewModel.user)
                        PreferenceUtils.save(
                            viewModel.preferences,
                            "saved_industries", ""
                        )
                        viewModel.categories.value = arrayListOf()
                    }
                }
            }
        }
    }
    /**
     * Stays -1 when the launching intent has no nav_type extra.
     */
    @JvmField var navType = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.extensions.Analytics.logEvent(
            analytics.core.Analytics.instance,
            "displayed_setup_screen")
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_setup_acoount
        )

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        // Flags in preferences that the user reached setup through sign-up.
        PreferenceUtils.save(viewModel.preferences, "is_sign_up", true)
        // Both requests use the saved auth token, or an empty string when none is stored. Their
        // LiveData results are observed by listener objects for this activity.
        val userRepository = SettingsRepository()
        userRepository.fetchCustomerSetting(viewModel.preferences.getString("user_authentication_token", "") ?: "")
            .observe(this, SetupAccountCustomerSettingObserver(this))
        userRepository.fetchJobSetup(viewModel.preferences.getString("user_authentication_token", "") ?: "")
            .observe(this, SetupDetailsObserver(this))
        // Queues a database sync in the background service as soon as the screen opens.
        DataBaseSyncService.enqueueSync(this)
        navType = intent.getIntExtra("nav_type", -1)
        // With no saved phone, the country code and name code are seeded from the picker's current
        // default country, for example "+91" and "IN".
        if (TextUtils.isEmpty(viewModel.user?.profile?.phone)) {
            (viewModel.status as MutableLiveData).value =
                binding.countryPicker.getSelectedCountryCodeWithPlus()
            viewModel.profileTwo.value = binding.countryPicker.getSelectedCountryNameCode()
        }
        // Kotlin's or does not short-circuit, so both checks run. The subtitle shows when either
        // the name or the phone is blank.
        if (viewModel.user?.name.isNullOrBlank() or viewModel.user?.profile?.phone.isNullOrBlank()) {
            binding.subtitleText.visibility = View.VISIBLE
        }
        // This is a separate private preferences file from viewModel.preferences.
        getPreference = getSharedPreferences("AppPref", MODE_PRIVATE)
        binding.roleSpinner.setOnTouchListener(
            CompanySizeTouchListener.INSTANCE
        )
        // Chips flow left to right and wrap onto new rows, aligned to the start.
        val featureLayoutManager =
            FlexboxLayoutManager(this@SetupAccountActivity, FlexDirection.ROW, FlexWrap.WRAP)
        binding.thirdList.layoutManager = featureLayoutManager.apply {
            justifyContent = JustifyContent.FLEX_START
        }
        binding.thirdList.adapter = AccountSetupSelectedAdapter()

        val industriesLayoutManager =
            FlexboxLayoutManager(this@SetupAccountActivity, FlexDirection.ROW, FlexWrap.WRAP)

        binding.secondList.layoutManager = industriesLayoutManager.apply {
            justifyContent = JustifyContent.FLEX_START
        }
        binding.secondList.adapter = AccountSetupSelectedAdapter()
        binding.countryPicker.setOnCountryChangeListener(CountryPickerListener(this))
        // The adapter is given the current business size, or an empty string if none is set, so it
        // can mark the selected option.
        binding.firstList.adapter = BusinessSizeAdapter(
            viewModel.businessSize.value ?: "",
            BusinessSizeClickHandler(this)
        )
        (binding.firstList.adapter as BusinessSizeAdapter).submitList(
            viewModel.sizeOptions
        )
        // Runs last, after the views and adapters the observers update have been set up.
        checkConnectionAndObserve()
    }
    override fun onBackPressed() {
        // An app-killed event is sent before the normal back handling finishes the screen.
        val analyticsEvent = AppUtils.buildAnalyticsEvent(
            this@SetupAccountActivity,
            EventNames.appKilled.value
        )
        SettingsRepository().submitFeEvent(analyticsEvent)
        super.onBackPressed()

    }

    override fun onResume() {
        super.onResume()
        app.extensions.Analytics.onScreenResumed(viewModel)
    }

    override fun onDestroy() {
        // Detaches the Firestore listener so no snapshot callback reaches the destroyed activity.
        setupDocumentRegistration?.remove()
        setupDocumentRegistration = null
        super.onDestroy()
    }
}
