/*
 * Runs the main signed-in screen: a navigation drawer with a menu list, one content container
 * whose fragment is swapped on demand, and a header whose background animates between two layers
 * as fragments change. HomeViewModel supplies the user record, preferences, menu items and setup
 * and maintenance data, and the listener and observer classes receive LiveData from the DAO and
 * repositories and call back into this activity. Back presses and the start screen differ by role:
 * staff users land on the schedule, everyone else on the dashboard. onCreate must create the
 * binding, capture the system UI flags and attach the menu adapter before any fragment is shown,
 * because showFragment and the menu-selection code read all three.
 */
package field.service.schedule.management.software.dashboard.ui



import app.ui.adapters.NavigationDrawerAdapter
import app.calendar.controller.ScheduleFragment
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.tasks.TaskExecutors
import field.service.schedule.management.software.R
import field.service.schedule.management.software.backgrounservice.DataBaseSyncService
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.dashboard.listeners.AccountSetupFragment
import app.dashboard.listeners.AnalyticsStatsObserver
import app.dashboard.listeners.BadgeCountObserver
import app.dashboard.listeners.NavigationItemClickHandler
import app.dashboard.listeners.CategoryObserver
import app.dashboard.listeners.CustomerSettingObserver
import app.dashboard.listeners.DashboardClickListener
import app.dashboard.listeners.DashboardFragment
import app.dashboard.listeners.DrawerStateListener
import app.dashboard.listeners.HomeCountObserver
import app.dashboard.listeners.HomeSetupObserver
import app.dashboard.listeners.ActivityLifecycleObserver
import app.dashboard.listeners.LogoutObserver
import app.dashboard.listeners.MaintenanceObserver
import app.dashboard.listeners.PendingCountObserver
import app.dashboard.listeners.SetupJobCheckObserver
import app.dashboard.listeners.SetupBranchCountObserver
import app.dashboard.listeners.HomeFragmentRefresher
import app.dashboard.listeners.UpdateClickListener
import app.dashboard.listeners.InvoiceSettingObserver
import dashboard.viewmodel.HomeViewModel
import app.ui.binding.HomeActivityBinding
import app.job.callbacks.JobListFragment
import app.settings.listeners.SettingsFragment
import app.staff.listeners.StaffFragment
import app.util2.AppUtils
import app.util2.EventNames
import app.util2.LoadingDialogManager
import analytics.core.Analytics
import analytics.core.DeviceTokenTask
import app.network.callback.SettingsRepository
import app.network.callback.ClearIdentitySuccessCallback
import app.network.result.ApiResult
import com.velrevo.model.SuccessModel
import app.common.BackHandler
import app.extensions.createNotificationIntent
import app.extensions.logEvent
import app.extensions.show
import app.extensions.trackUserProfile
import kotlin.properties.Delegates

/**
 * Also acts as the Play Core install-state listener: it registers itself in onCreate and
 * unregisters in onDestroy, or when an update result reports success.
 */
class HomeActivity : BaseActivity(), InstallStateUpdatedListener {

    val homeViewModel by viewModels<HomeViewModel>()
    lateinit var binding: HomeActivityBinding
    var currentFragment: Fragment? = null
    /**
     * Tracks which layer the header TransitionDrawable is meant to show, so showFragment only runs
     * the dark-entry animation once per change instead of on every fragment swap.
     */
    var isBackgroundDark: Boolean = false
    /**
     * Holds the root view's flags as read in onCreate, and every showFragment branch writes them
     * back. Delegates.notNull throws if read before assignment, so nothing may call showFragment
     * before that line in onCreate runs.
     */
    private var systemUiVisibility: Int by Delegates.notNull()

    private var selectedNavType = -1

    /**
     * Kept so onDestroy can unregister the exact callbacks object added to the Application. It
     * stays null when onCreate returns early through an is_from route, and the null-aware let in
     * onDestroy covers that case.
     */
    private var registeredTrackingCallbacks: ActivityLifecycleObserver? = null

    override fun getSnackbarAnchorView(): View = binding.root

    /**
     * Requests the user's categories with the stored auth token, or an empty string when none is
     * saved, and hands the resulting LiveData to CategoryObserver, which gets needsUpdate and this
     * activity. Observation is tied to this activity's lifecycle.
     */
    fun fetchNavigationMenu(needsUpdate: Boolean) {
        val viewModel = homeViewModel
        val timestamp: Long = viewModel.preferences.getLong(
            "category_timestamp",
            viewModel.preferences.getLong("general_timestamp", 0))
        MyBaseApp.instance.serviceRepository.loadUserCategories(
            viewModel.preferences.getString("user_authentication_token", "") ?: "",
            "selected",
            null
        ).observe(this, CategoryObserver(needsUpdate, this))
    }

    /**
     * Created lazily in onCreate or onResume, whichever runs first without it. onDestroy checks
     * isInitialized before unregistering, so reaching teardown without it never throws.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Index into homeViewModel.navItems. This is separate from the adapter's selectedPosition,
     * which the routes in onCreate set to a fixed number.
     */
    var navigationIndex: Int = 0

    private val verifyResultCallback = { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val user = homeViewModel.loadUser()
            homeViewModel.userData.value = user
            if(user?.verificationPending == true)
                binding.drawerHeader.fragmentContainer.show()
            homeViewModel.needsSetup()
            if(!homeViewModel.userRoleName.equals("staff", true))
                showHomeFragment()
            else
                showFragment(ScheduleFragment())
        } else {
            val user = homeViewModel.userData.value
            if(user?.verificationPending != true && homeViewModel.userData.value?.verificationMandatory == true)
            {
                finish()
            }
            else
            {
                val user = homeViewModel.userData.value
                if(user?.accessRestricted ==true)
                {
                    val user = homeViewModel.userData.value
                    if(user?.accessGranted !=true)
                    {
                        val user = homeViewModel.userData.value
                        if(user?.exitOnCancel ==true) {
                            finish()
                        }
                    }

                }
            }
        }
        updateMenuForUserType(this)
    }

    /**
     * Highlights menu row 0 and resets navigationIndex before showing a new DashboardFragment. The
     * adapter must already be a NavigationDrawerAdapter, or the cast throws.
     */
    fun showHomeFragment() {
        (binding.menuList.adapter as NavigationDrawerAdapter).selectedPosition = 0
        binding.menuList.adapter?.notifyDataSetChanged()
        navigationIndex = 0
        // The launching intent's nav_type extra is passed to the dashboard, with -1 when absent,
        // together with the current maintenance note, which may be null.
        val navType = intent.getIntExtra("nav_type", -1)
        val maintenanceNote = homeViewModel.maintenanceData.value?.maintenanceNote
        val fragment = DashboardFragment.newInstance(maintenanceNote, navType)
        showFragment(fragment)
    }

    /**
     * Picks the avatar URL by role: branch heads use the nested branch-head profile image, and
     * every other user, including a null user, uses the top-level profile URL. The role is passed
     * along so AppUtils can choose how to render it.
     */
    fun loadProfileImage() {
        val user = homeViewModel.userData.value
        val imageUrl = if (user?.userType == "branch_head") {
            user?.profile?.branchHead?.profileImageUrl
        } else {
            user?.profile?.profileUrl
        }

        AppUtils.loadProfileImageWithRole(
            logoUrl = imageUrl,
            ivProfile = binding.navHeader.avatar,
            role = user?.userType
        )
    }

    /**
     * A null fragment skips the transaction but still reaches the when below and falls into its
     * else branch, so the header animation and UI flags still run.
     */
    fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            currentFragment = fragment
            // Replace, not add, so only one fragment sits in contentMain. Fade animations apply to
            // enter and exit, and pops get none.
            supportFragmentManager.commit {
                setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    0,  // No enter animation for pop
                    0   // No exit animation for pop
                )
                replace(R.id.contentMain, fragment)
            }
        }
        // Each branch drives the header's TransitionDrawable for 280 ms. startTransition animates
        // from the first layer to the second, and reverseTransition animates back.
        when (fragment) {
            is DashboardFragment -> {
                (binding.drawerHeader.header.background as TransitionDrawable).startTransition(280)
                isBackgroundDark = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.root.systemUiVisibility = systemUiVisibility
                }
            }

            is AccountSetupFragment -> {
                // Account setup animates only when coming from a light header. Repeated visits
                // while already dark leave the drawable untouched.
                if (!isBackgroundDark) {
                    (binding.drawerHeader.header.background as TransitionDrawable).startTransition(
                        280
                    )
                    isBackgroundDark = true
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.root.systemUiVisibility = systemUiVisibility
                }
            }

            is ScheduleFragment -> {
                // When coming from light, a reverse and a forward transition start back to back
                // and the flag flips to dark. When already dark, only the forward transition runs.
                if (!isBackgroundDark) {
                    (binding.drawerHeader.header.background as TransitionDrawable).reverseTransition(
                        280
                    )
                    isBackgroundDark = true
                }
                (binding.drawerHeader.header.background as TransitionDrawable).startTransition(
                    280
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.root.systemUiVisibility = systemUiVisibility
                }
                // Staff users also refresh customer settings on every schedule visit, using the
                // stored token, and CustomerSettingObserver handles the result.
                val user = homeViewModel.userData.value
                if(user?.userType.equals("staff",true))
                {
                    SettingsRepository().fetchCustomerSetting(
                        homeViewModel.preferences.getString("user_authentication_token", "") ?: "")
                        .observe(this,CustomerSettingObserver(this))
                }

            }

            else -> {
                // Same sequence as the schedule branch. It covers every other fragment type and
                // also a null argument.
                if (!isBackgroundDark) {
                    (binding.drawerHeader.header.background as TransitionDrawable).reverseTransition(
                        280
                    )
                    isBackgroundDark = true
                }
                (binding.drawerHeader.header.background as TransitionDrawable).startTransition(
                    280
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.root.systemUiVisibility = systemUiVisibility
                }
            }
        }
    }


    /**
     * Staff counterpart of showHomeFragment: it highlights adapter position 10 rather than 0 but
     * still resets navigationIndex to 0.
     */
    fun showStaffHome() {
        (binding.menuList.adapter as NavigationDrawerAdapter).selectedPosition = 10
        binding.menuList.adapter?.notifyDataSetChanged()
        navigationIndex = 0
        showFragment(ScheduleFragment())
    }

    /**
     * Reacts to only one install status and ignores all the others. onResume repeats the same
     * check so the prompt reappears after the app returns to the foreground.
     */
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            11 -> {
                // After the update is downloaded, show a snackbar asking the user to install it.
                showUpdateInstalledSnackbar()

            }
        }
    }

    /**
     * The snackbar is indefinite, so it stays until the user acts on it. UpdateClickListener
     * receives this activity to carry out the install.
     */
    private fun showUpdateInstalledSnackbar() {
        Snackbar.make(
            binding.root, getString(R.string.msg_update_version_downloaded),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    this@HomeActivity,
                    R.color.magento
                )
            )
            setAction(getString(R.string.btn_install), UpdateClickListener(this@HomeActivity))
            setActionTextColor(ContextCompat.getColor(this@HomeActivity, R.color.colorWhite))
            show()
        }
    }

    /**
     * Closes the drawer first, then checks blockers in a fixed order: sync service running, then
     * the job-sync flag, then offline. Only the first matching message is shown, and sign-out is
     * not attempted.
     */
    fun signOut() {
        Analytics.instance.logEvent("navigation_signout_tap")
        binding.drawer.closeDrawer(GravityCompat.START)

        if (DataBaseSyncService.isRunning) {
            AppUtils.showOkDialog2(this, message = getString(R.string.lbl_data_sync_notification))
        } else if (homeViewModel.isJobSyncDone) {

            AppUtils.showOkDialog2(this, message = getString(R.string.msg_job_running))
        } else if (MyBaseApp.instance.connectionLiveData.value?.isConnected == false) {
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
        } else {
            // On confirmation, a full-screen progress dialog is shown and the sign-out call is
            // enqueued. ClearIdentitySuccessCallback posts the result into a fresh LiveData, and
            // LogoutObserver handles it on this activity's lifecycle.
            AppUtils.showYesNoDialog(
                this,
                message = getString(R.string.lbl_sign_out),
                function = {
                    LoadingDialogManager.showProgress(this)
                    LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    val viewModel = homeViewModel
                    val liveData = MutableLiveData<ApiResult<SuccessModel?>>()
                    MyBaseApp.instance.userRepository.usersManagementApi.usersSignOutDelete(
                        viewModel.preferences.getString(
                            "user_authentication_token",
                            ""
                        ) ?: ""
                    ).enqueue(ClearIdentitySuccessCallback(ApiResult(), liveData))
                    liveData.observe(this, LogoutObserver(this))
                }
            )
        }
    }

    /**
     * Reloads the user and publishes it to userData as a side effect before checking. Returns
     * true, after showing the expired dialog, only when neither the plan nor the add-on has days
     * left.
     */
    fun checkSubscriptionExpired(): Boolean {
        val user = homeViewModel.loadUser()
        homeViewModel.userData.value = user
        // Missing subscription data counts as 0 days. Example: plan 0 and add-on 5 returns false,
        // while a null subscriptionDetail makes both 0, shows the dialog and returns true.
        val planRemainingDays = user?.subscriptionDetail?.planRemainingDays ?: 0
        val addonRemainingDays = user?.subscriptionDetail?.addonRemainingDays ?: 0

        // Block only when both the plan and the add-on have no days left
        if(planRemainingDays <= 0 && addonRemainingDays <= 0) {
            // Show trial expired dialog
            AppUtils.showTrialExpiredDialog(this)
            return true
        }

        return false
    }

    /**
     * Only request code 101 is handled. A RESULT_OK there unregisters the install listener, so no
     * further download prompts arrive for the rest of this activity's life.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handle update completion
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                appUpdateManager.unregisterListener(this)
                val message = "==> app Updated Successfully"
            } else {
                val message = "==> app not Updated Successfully"
            }
        }
    }

    /**
     * An open drawer always takes the back press first. Otherwise the action depends on the role
     * and on the fragment in contentMain, for example a BackHandler fragment that returns false
     * keeps the screen unchanged.
     */
    override fun onBackPressed() {
        when {
            binding.drawer.isDrawerOpen(GravityCompat.START) -> binding.drawer.closeDrawer(GravityCompat.START)
            else -> {
                // Role is compared ignoring case, so "Staff" and "STAFF" follow the staff branch.
                if (!homeViewModel.userRoleName.equals("staff", true))
                {
                    when (val fragment = supportFragmentManager.findFragmentById(R.id.contentMain)) {
                        is DashboardFragment -> {
                            // A collapsed dashboard exits. An expanded one gets onCreateClick(-1)
                            // instead, and the activity stays open.
                            if (!fragment.isExpanded) {
                                finishWithTracking()
                            } else {
                                fragment.onCreateClick(-1)

                            }
                        }
                        is AccountSetupFragment -> {
                            finishWithTracking()
                        }
                        is BackHandler -> {
                            // When onBackPressed returns false, the fragment keeps the screen
                            // and nothing else happens. When it returns true, the home screen is
                            // shown.
                            if (!fragment.onBackPressed()) {
                                return
                            }
                            showHomeFragment()
                        }
                        else -> showHomeFragment()
                    }
                }
                else
                {
                    // For staff the schedule acts as home, so it exits from there. Any other
                    // fragment, or a BackHandler that returns true, goes back to showStaffHome.
                    when (val fragment = supportFragmentManager.findFragmentById(R.id.contentMain)) {
                        is ScheduleFragment -> {
                            finishWithTracking()
                        }
                        is AccountSetupFragment -> {
                            finishWithTracking()
                        }
                        is BackHandler -> {
                            if (!fragment.onBackPressed()) {
                                return
                            }
                            showStaffHome()
                        }
                        else -> showStaffHome()
                    }
                }

            }
        }
    }

    /**
     * Submits an app-killed analytics event, then calls the base onBackPressed directly. That
     * bypasses this class's override, so the fragment routing cannot run again and the default
     * back handling proceeds.
     */
    fun finishWithTracking() {
        val createEvent = AppUtils.buildAnalyticsEvent(this, EventNames.appKilled.value)
        SettingsRepository().submitFeEvent(createEvent)
        super.onBackPressed()
    }


    /**
     * Order matters here: the binding and view model are attached first, observers are registered,
     * the system UI flags are captured and the menu adapter is set, and only then is an initial
     * fragment chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        binding.setHomeItem(homeViewModel)
        // Analytics is bound to the FCM token only when one was stored. An empty preference skips
        // the call.
        val fcmToken = homeViewModel.preferences.getString("pref_fcm_token", "") ?: ""
        if (fcmToken.isNotEmpty()) {
            Analytics.instance.withDistinctId(DeviceTokenTask(fcmToken) as (String) -> Unit)
        }
        handleNotificationUpdates()
        observeNetworkStatus(HomeFragmentRefresher(this), binding.drawerHeader.toolbar)

        // The DAO may be null. Each safe call then skips registering that observer, with no error.
        homeViewModel.repository.scheduleDao?.observeUnreadNotificationCount()?.observe(this, BadgeCountObserver(this))

        // Counts entries with status "visit" for the current user id, using 0 when userData has no
        // user yet.
        homeViewModel.repository.scheduleDao?.countByStatus(
            homeViewModel.userData.value?.id ?: 0,
            "visit"
        )?.observe(
            this, HomeCountObserver(this)
        )
        // The setup-progress observers, for jobs, branches, setup checks and setup detail, are
        // registered only when needsSetup returns true at creation time.
        if (homeViewModel.needsSetup()) {
            homeViewModel.repository.scheduleDao?.observeJobCount()
                ?.observe(this, PendingCountObserver(this))
            homeViewModel.repository.scheduleDao?.observeCompanyBranchCount()
                ?.observe(this, SetupBranchCountObserver(this))
            homeViewModel.repository.scheduleDao?.observeSetup()
                ?.observe(this, SetupJobCheckObserver(this))
            homeViewModel.setupDetailData.observe(this, HomeSetupObserver(this))
        }
        homeViewModel.maintenanceData.observe(this, MaintenanceObserver(this))

        homeViewModel.repository.scheduleDao?.observeAppUserCounts()?.observe(
            this, AnalyticsStatsObserver(this)
        )

        homeViewModel.settingsRepository.fetchPlans(1, "active")

        homeViewModel.settingsRepository.fetchInvoiceDueDays(
            homeViewModel.preferences.getString("user_authentication_token", "") ?: ""
        ).observe(this, InvoiceSettingObserver.INSTANCE)

        // The menu request starts before the adapter is attached on the lines below, so
        // CategoryObserver may deliver its result after the adapter exists.
        fetchNavigationMenu(false)
        // Captured before any showFragment call, which every branch of that method needs.
        systemUiVisibility = binding.root.systemUiVisibility
        binding.menuList.layoutManager = LinearLayoutManager(this)

        binding.menuList.adapter = NavigationDrawerAdapter(homeViewModel.navItems, NavigationItemClickHandler(this))

        binding.drawerHeader.titleText.setOnClickListener(DashboardClickListener.INSTANCE)

        // Guarded so a manager already present is reused and a second instance is not created.
        if (!::appUpdateManager.isInitialized) appUpdateManager = AppUpdateManagerFactory.create(this)

        appUpdateManager.registerListener(this@HomeActivity)

        // Add drawer state listener
        binding.drawer.addDrawerListener(DrawerStateListener(this))

        homeViewModel.needsSetup()
        // Each recognised is_from value (0, 2, 3 or 4) opens its fragment, selects a menu row,
        // updates the avatar and returns. That skips the subscription check, sync enqueue, default
        // fragment and lifecycle-callback registration further down.
        if(intent.hasExtra("is_from"))
            intent.getIntExtra("is_from", -1).apply {
                if (this == 0) {
                    isBackgroundDark = true
                    showFragment(SettingsFragment())
                    (binding.menuList.adapter as NavigationDrawerAdapter).selectedPosition = 5
                    // Looks up the first menu item with the matching type and falls back to index
                    // 0 when none exists. Example: with no item of type 5, navigationIndex becomes
                    // 0.
                    navigationIndex =
                        homeViewModel.navItems.indexOfFirst { it.type == 5 }.takeIf { it != -1 } ?: 0
                    binding.menuList.adapter?.notifyDataSetChanged()
                    loadProfileImage()
                    return
                }
                else if (this == 2) {
                    isBackgroundDark = true
                    showFragment(StaffFragment())
                    (binding.menuList.adapter as NavigationDrawerAdapter).selectedPosition = 8
                    navigationIndex =
                        homeViewModel.navItems.indexOfFirst { it.type == 8 }.takeIf { it != -1 } ?: 0
                    binding.menuList.adapter?.notifyDataSetChanged()
                    loadProfileImage()
                    return
                }
                else if (this == 3) {
                    isBackgroundDark = true
                    showFragment(JobListFragment.newInstance(0))
                    (binding.menuList.adapter as NavigationDrawerAdapter).selectedPosition = 2
                    navigationIndex =
                        homeViewModel.navItems.indexOfFirst { it.type == 2 }.takeIf { it != -1 } ?: 0
                    binding.menuList.adapter?.notifyDataSetChanged()
                    loadProfileImage()
                    return
                }
                else if (this == 4) {
                    isBackgroundDark = true
                    showFragment(ScheduleFragment())
                    (binding.menuList.adapter as NavigationDrawerAdapter).selectedPosition = 10
                    navigationIndex =
                        homeViewModel.navItems.indexOfFirst { it.type == 10 }.takeIf { it != -1 } ?: 0
                    binding.menuList.adapter?.notifyDataSetChanged()
                    loadProfileImage()
                    return
                }
            }
        // Reached only without a recognised is_from value. The return value is not used here; the
        // expired dialog is the only effect.
        checkSubscriptionExpired()
        DataBaseSyncService.enqueueSync(this)
        if(!homeViewModel.userRoleName.equals("staff", true))
            showHomeFragment()
        else
            showStaffHome()
        // Registered on the Application, not the activity, so onDestroy must remove this same
        // instance.
        val activityTrackingCallbacks = ActivityLifecycleObserver(this)
        registeredTrackingCallbacks = activityTrackingCallbacks
        application.registerActivityLifecycleCallbacks(activityTrackingCallbacks)
    }


    /**
     * Opens a notification target only when notification_id is present (not the -1 default) and
     * the type is non-blank and not "job_cancelled". Missing branch_id and job_id become 0.
     */
    private fun handleNotificationUpdates() {
        val notificationId = intent.getIntExtra("notification_id", -1)

        if (notificationId != -1) {
            val notificationType: String? = if (intent.hasExtra("notification_type")) {
                intent.getStringExtra("notification_type")
            } else null
            val branchId = intent.getIntExtra("branch_id", 0)
            val jobId = intent.getIntExtra("job_id", 0)

            if (!notificationType.isNullOrBlank() && notificationType != "job_cancelled") {
                startActivity(
                    createNotificationIntent(
                        this,
                        notificationType,
                        notificationId,
                        branchId,
                        jobId,
                        1
                    )
                )
            }
        }

    }

    /**
     * Runs on every return to the foreground: reloads the user, refreshes chat setup and
     * user-profile tracking, and checks for a downloaded update.
     */
    override fun onResume() {
        super.onResume()

        val user = homeViewModel.loadUser()
        homeViewModel.userData.value = user
        homeViewModel.setupCrisp()
        if (!::appUpdateManager.isInitialized) appUpdateManager = AppUpdateManagerFactory.create(this)
        // The success listener runs on the main thread, which is where the snackbar must be built.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == 11) {
                showUpdateInstalledSnackbar()
            }
        }
        trackUserProfile(homeViewModel.userData.value)
        // Setup detail is recomputed only while needsSetup holds, which updates whatever observes
        // setupDetailData.
        if (homeViewModel.needsSetup()) {
            homeViewModel.setupDetailData.value = homeViewModel.getSetupDetail()
        }
    }

    companion object {
        @JvmField val clickEvent = lazy { "home_verify_tap" }

        /**
         * Refreshes setup detail only for company or individual users. Other roles and a null user
         * leave it unchanged.
         */
        fun updateMenuForUserType(activity: HomeActivity) {
            val user = activity.homeViewModel.userData.value
            if (user?.userType == "company" || user?.userType == "individual") {
                activity.homeViewModel.setupDetailData.value =
                    activity.homeViewModel.getSetupDetail()
            }
        }
    }

    fun openNavigationDrawer() {
        AppUtils.hideKeyboard(this)
        // The avatar is reloaded just before opening the drawer, so a changed profile image shows.
        // Nothing happens if the drawer is already open.
        if (!binding.drawer.isDrawerOpen(GravityCompat.START)) {
            loadProfileImage()
            binding.drawer.openDrawer(GravityCompat.START)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(this)
        }
        // Removes the Application-level callbacks so that object does not keep running after this
        // activity is destroyed. Then the field is cleared.
        registeredTrackingCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        registeredTrackingCallbacks = null
    }
}
