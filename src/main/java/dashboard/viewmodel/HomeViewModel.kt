/*
 * Backs the home screen: on construction it may start a background job sync, loads the stored user
 * and applies their date and time formats, derives role labels, builds the role-dependent
 * navigation drawer list, works out setup onboarding state and subscribes to a Firestore
 * maintenance-mode document. Results reach the UI through LiveData fields for the user, setup
 * step, setup detail, setup progress and maintenance data. init sets setupStepCount before
 * needsSetup and updateSetupProgress use it, and both of those methods read or write
 * setupStepData. The Firestore listener stays active until onCleared removes it, and setupCrisp
 * copies the loaded user's details into the Crisp chat client.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.extensions.getLanguageCode
import app.model2.MaintenanceData
import app.network.callback.SettingsRepository
import app.settings.model.NavigationDrawerBean
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.PreferenceUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import com.velrevo.model.SetupDetail
import com.velrevo.model.User
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import im.crisp.client.Crisp
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(application: Application): BaseViewModel(application) {
    val repository = MyBaseApp.instance.lHelper
    /**
     * Set to true only after callJobsCoroutine returns normally. It stays false when the sync is
     * skipped or throws.
     */
    var isJobSyncDone = false
    val navItems = ArrayList<NavigationDrawerBean>()

    val userData by lazy { MutableLiveData<User>() }
    val statusData by lazy { MutableLiveData<Any>() }
    val setupStepData by lazy { MutableLiveData<Int>() }
    val setupDetailData by lazy { MutableLiveData<SetupDetail>() }
    /**
     * Stays -1 until init sets it to 5 for the "individual" role or 4 for any other role. With -1,
     * the upper-bound check in needsSetup can never pass.
     */
    private var setupStepCount = -1
    val setupProgressData by lazy { MutableLiveData<Int>() }
    var userRoleName = ""
    var userRoleTitle = ""
    val maintenanceData by lazy { MutableLiveData<MaintenanceData>() }
    private var maintenanceRegistration: ListenerRegistration? = null

    private val usesApiTwo = "https://apitwo.example/api/v1/".contains("apitwo.example")

    /**
     * Parsed once at construction from the JSON stored under job_customer_setting. It can be null,
     * which is why the invoice check reads it through safe calls.
     */
    var customerSetting = Gson().fromJson(this.preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)

    val settingsRepository: SettingsRepository by lazy {
        SettingsRepository()
    }

    init {
        // The sync runs only when the app version code is exactly 28 and the is_job_sync
        // preference is true or absent, since it defaults to true.
        if (AppUtils.getAppVersionCode(getApplication()) == 28L && preferences.getBoolean("is_job_sync", true)){
            if (AppUtils.isNetworkAvailable(getApplication())){
                // Exceptions from the sync are only printed. isJobSyncDone stays false if callJobsCoroutine
                // throws.
                val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                // The launch runs on the IO dispatcher, so init returns without waiting for the
                // sync.
                viewModelScope.launch(Dispatchers.IO + handler) {
                    callJobsCoroutine()
                    isJobSyncDone = true
                }
            }
        }
        // Everything in this block depends on loadUser returning a user. When it returns null,
        // userData stays empty, userRoleName stays "" and the drawer is built as for a non-staff
        // user without role-specific entries.
        loadUser()?.let {
            userData.value = it
            if (!userData.value?.dateFormat.isNullOrEmpty()){
                // The non-null assertion relies on the isNullOrEmpty check just above.
                DateUtils.setDateFormat(userData.value?.dateFormat!!)
            }
            // A timeFormatFlag of "1", in any case, selects the 24-hour pattern. Any other value,
            // including null, selects the 12-hour pattern with an AM/PM marker.
            val timeFormat = if (userData.value?.timeFormatFlag.equals("1", ignoreCase = true)) "HH:mm" else "hh:mm aa"
            DateUtils.setTimeFormat(timeFormat)
            // A null or unrecognised role falls to the else branch, so both labels become
            // "Individual".
            userRoleName = when(userData.value?.role){
                "company" -> "Company"
                "branch_head" -> "Branch Head"
                "staff_admin" -> "Staff Admin"
                "staff" -> "staff".capitalize(Locale.US)
                else -> "individual".capitalize(Locale.US)
            }
            userRoleTitle = when(userData.value?.role){
                "company" -> "Company"
                "branch_head" -> "Branch Head"
                "staff_admin" -> application.getString(R.string.lbl_administrator)
                "staff" -> application.getString(R.string.lbl_field_technician)
                else -> "individual".capitalize(Locale.US)
            }
        }
        // userRoleName is "Staff" for the staff role, and the case-insensitive compare still
        // matches it, so staff users get no dashboard entry.
        if (!userRoleName.equals("staff", ignoreCase = true)){
            navItems.add(
                NavigationDrawerBean(
                    R.drawable.icn_dashboard,
                    R.drawable.icn_dashboard_selected,
                    R.string.nav_dashboard,
                    0
                )
            )
        }
        // Entries are appended in a fixed sequence, and role checks decide which of them are
        // included. Across all entries, the last constructor argument takes each value from 0 to
        // 15 exactly once.
        navItems.add(
            NavigationDrawerBean(
                R.drawable.icn_schedule,
                R.drawable.icn_schedule_selected,
                R.string.nav_schedule,
                10
            )
        )
        // A null role fails every equals check here, so no team entry is added for it. A
        // staff_admin also needs a non-empty staffsAuthorities.
        if (userData.value?.role.equals("company", ignoreCase = true)
            || userData.value?.role.equals("branch_head", ignoreCase = true)
            || (userData.value?.role.equals("staff_admin", ignoreCase = true)
                    && !userData.value?.userProfile?.authorities?.staffsAuthorities.isNullOrEmpty())){
            navItems.add(
                NavigationDrawerBean(
                    R.drawable.icn_staff,
                    R.drawable.icn_staff_selected,
                    R.string.nav_team,
                    8
                )
            )
        }
        // A null role passes this negated check, so customers are shown to every role except
        // staff. A staff_admin also needs a non-empty customersAuthorities.
        if (!userData.value?.role.equals("staff", ignoreCase = true)) {
            val menuItem = NavigationDrawerBean(
                R.drawable.icn_customer,
                R.drawable.icn_customer_selected,
                R.string.nav_customer,
                1
            )
            if (userData.value?.role.equals("staff_admin", ignoreCase = true)){
                if (!userData.value?.userProfile?.authorities?.customersAuthorities.isNullOrEmpty()){
                    navItems.add(menuItem)
                }
            }else{
                navItems.add(menuItem)
            }
        }
        val menuItem = NavigationDrawerBean(R.drawable.icn_menu_job, R.drawable.icn_menu_job_selected
            ,R.string.nav_job_history, 2)
        // Every role except staff_admin gets the job history entry unconditionally. A staff_admin
        // needs a non-empty jobsAuthorities.
        if (userData.value?.role.equals("staff_admin", ignoreCase = true)){
            if (!userData.value?.userProfile?.authorities?.jobsAuthorities.isNullOrEmpty()){
                navItems.add(menuItem)
            }
        }else{
            navItems.add(menuItem)
        }
        // The request entry is added for every user, with no role check.
        navItems.add(NavigationDrawerBean(R.drawable.icn_menu_job, R.drawable.icn_menu_job_selected, R.string.title_request, 12))

        if (!userData.value?.role.equals("staff", ignoreCase = true)) {
            val menuItem = NavigationDrawerBean(
                R.drawable.icn_earnings,
                R.drawable.icn_earnings_selected,
                R.string.nav_earnings,
                3
            )
            // Among the non-staff roles, earnings follows the same staff_admin authority rule as
            // customers and jobs, while services is added with no further check.
            if (userData.value?.role.equals("staff_admin", ignoreCase = true)){
                if (!userData.value?.userProfile?.authorities?.earningsAuthorities.isNullOrEmpty()){
                    navItems.add(menuItem)
                }
            }else{
                navItems.add(menuItem)
            }
            navItems.add(
                NavigationDrawerBean(
                    R.drawable.icn_service,
                    R.drawable.icn_service_selected,
                    R.string.nav_services,
                    4
                )
            )
        }

        val itemInvoice = NavigationDrawerBean(
            R.drawable.icn_invoice,
            R.drawable.icn_invoice_selected,
            R.string.nav_invoice,
            9
        )
        // Staff see invoices only when the stored customer setting has jobSetting.enabled equal to
        // true. Every other role always gets the entry.
        if (userData.value?.role.equals("staff", ignoreCase = true)){
            if (customerSetting?.jobSetting?.enabled == true){
                navItems.add(itemInvoice)
            }
        }else{
            navItems.add(itemInvoice)
        }

        navItems.add(
            NavigationDrawerBean(
                R.drawable.icn_notification,
                R.drawable.icn_notification_selected,
                R.string.title_notification,
                11
            )
        )
        // Billing is shown only to the company role.
        if (userData.value?.role.equals("company", ignoreCase = true)){
            navItems.add(
                NavigationDrawerBean(
                    R.drawable.icn_billing,
                    R.drawable.icn_billing_selected,
                    R.string.title_billing,
                    13
                )
            )
        }
        navItems.add(
            NavigationDrawerBean(
                R.drawable.icn_settings,
                R.drawable.icn_settings_selected,
                R.string.nav_settings,
                5
            )
        )
        navItems.add(
            NavigationDrawerBean(
                R.drawable.icn_about_us,
                R.drawable.icn_about_us_selected,
                R.string.lbl_about_us,
                6
            )
        )
        navItems.add(
            NavigationDrawerBean(
                R.drawable.icn_support,
                R.drawable.icn_support_selected,
                R.string.nav_support,
                7
            )
        )
        navItems.add(
            NavigationDrawerBean(
                R.drawable.icn_chat_support,
                R.drawable.icn_chat_support,
                R.string.nav_chat_with_support,
                14
            )
        )
        navItems.add(
            NavigationDrawerBean(
                R.drawable.icn_sign_out,
                R.drawable.icn_sign_out,
                R.string.nav_sign_out,
                15
            )
        )

        // With is_sign_up set, progress is computed straight from the stored setup detail.
        // Otherwise the setup detail and setupStepData are published only when needsSetup reports
        // pending work. In both branches setupStepCount must be assigned first, because the calls
        // that follow divide by it or compare against it.
        if (preferences.getBoolean("is_sign_up", false)){
            setupStepCount = if (userData.value?.role == "individual") 5 else 4
            setupDetailData.value = getSetupDetail()
            updateSetupProgress(setupDetailData.value)
        }else {
            setupStepCount = if (userData.value?.role == "individual") 5 else 4
            if (needsSetup()) {
                setupDetailData.value = getSetupDetail()
                setupStepData.value = setupStepCount
            }
        }
        // This writes is_sign_up to tutorialPrefs, not to preferences, which the checks above
        // read.
        PreferenceUtils.save(tutorialPrefs, "is_sign_up", true)

        // The path uses the current language code, so each language reads its own maintenance_mode
        // document. MetadataChanges.INCLUDE also delivers metadata-only snapshots, so
        // onMaintenanceChanged can run more than once for unchanged content.
        maintenanceRegistration = Firebase.firestore.collection("languages")
            .document(preferences.getLanguageCode())
            .collection("maintenance_mode")
            .document("maintenance_mode")
            .addSnapshotListener(MetadataChanges.INCLUDE) { snapshot, e ->
                onMaintenanceChanged(snapshot, e)
            }
    }

    override fun onCleared() {
        // Removing the registration stops Firestore from calling onMaintenanceChanged after this
        // view model is cleared.
        maintenanceRegistration?.remove()
        maintenanceRegistration = null
        super.onCleared()
    }

    /**
     * On a listener error the stack trace is printed and maintenanceData keeps its previous value.
     */
    private fun onMaintenanceChanged(value: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            e.printStackTrace()
            return
        }
        try {
            val data = value?.data
            // getOrDefault yields "" for a missing key. If the document has no data, or a field is
            // null or not a String, the cast throws, the catch prints the exception and
            // maintenanceData is not updated.
            val maintenanceNote = data?.getOrDefault("maintenance_note", "") as String
            val maintenanceTitle = data?.getOrDefault("maintenance_title", "") as String
            val maintenanceMessage = data?.getOrDefault("maintenance_message", "") as String
            maintenanceData.value =
                MaintenanceData(maintenanceNote, maintenanceTitle, maintenanceMessage)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    suspend fun getServices(): List<CategoryWithServiceCount>{
        // When the DAO returns null, an empty list is returned, so callers never receive null.
        return MyBaseApp.instance.lHelper.scheduleDao.loadCategoriesWithServiceCount() ?: arrayListOf()
    }
    /**
     * Setup counts as pending when is_sign_up is set and the current step lies strictly between 0
     * and setupStepCount. For example, with step 2 of 4 it is pending. It also counts as pending
     * for company or individual users when no setup detail exists or when profile and team are not
     * both done. When nothing is pending, the step is pinned to setupStepCount to mark setup as
     * complete.
     */
    fun needsSetup(): Boolean{
        var isSetupNeeded = false
        if (preferences.getBoolean("is_sign_up", false)){
            if (setupStepData.value != null && setupStepData.value!! > 0 && setupStepData.value!! < setupStepCount){
                isSetupNeeded = true
            }
        }
        if (!isSetupNeeded && (userData.value?.role == "company" || userData.value?.role == "individual")){
            val setupDetail = getSetupDetail()
            isSetupNeeded = setupDetail == null || !(setupDetail.profileDone == true && setupDetail.teamDone == true)
        }
        if (!isSetupNeeded){
            setupStepData.value = setupStepCount
        }
        return isSetupNeeded
    }
    /**
     * Each true flag adds one step, and jobsDone counts only for the individual role. That gives
     * at most 5 steps for individual users and 4 for all others, matching setupStepCount.
     */
    fun updateSetupProgress(setupDetail: SetupDetail?){
        var progress = 0
        if (setupDetail?.profileDone == true){
            progress++
        }
        if (setupDetail?.teamDone == true){
            progress++
        }
        if (setupDetail?.customersDone == true){
            progress++
        }
        if (userData.value?.role == "individual"){
            if (setupDetail?.jobsDone == true){
                progress++
            }
        }
        if (setupDetail?.servicesDone == true){
            progress++
        }
        // Integer percentage of setupStepCount. With setupStepCount 4, three completed flags give
        // 300 / 4 = 75. setupStepCount must be non-zero before this runs; init sets it first.
        setupProgressData.value = (progress * 100) / setupStepCount
        setupStepData.value = progress
    }
    /**
     * Call this only after userData is loaded. Otherwise the token ID becomes "0" and every field
     * gets the placeholder text.
     */
    fun setupCrisp(){
        Crisp.setTokenID((userData.value?.id ?: 0).toString())
        Crisp.setUserEmail(if (userData.value?.email.isNullOrBlank()) getApplication<Application>().getString(R.string.lbl_no_email) else userData.value?.email ?: "")
        Crisp.setUserNickname(if (userData.value?.name.isNullOrBlank()) getApplication<Application>().getString(R.string.lbl_no_email) else userData.value?.name ?: "")
        // The blank check looks only at the text before the first "-", but the full phone string
        // is sent. For example, "44-1234" is sent unchanged, while "-1234" is replaced by the
        // placeholder.
        Crisp.setUserPhone(if (userData.value?.userProfile?.phone?.substringBefore("-").isNullOrBlank()) getApplication<Application>().getString(R.string.lbl_no_email) else userData.value?.userProfile?.phone ?: "")
        // Every blank field, including nickname, phone and role, is replaced by the same
        // lbl_no_email string.
        Crisp.setSessionString("user_role", if (userData.value?.role.isNullOrBlank()) getApplication<Application>().getString(R.string.lbl_no_email) else userData.value?.role ?: "")
    }
}
