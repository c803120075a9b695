/*
 * Shows a tutorial pager that advances on its own, and records analytics for it. onCreate binds
 * the layout and loads job setup for users whose role is "company". It then logs a tutorial_begin
 * event and wires the pager to its adapter, a dots indicator, a page listener and an observer of
 * the app-wide list LiveData. A Timer then runs TutorialTimerTask every 3 seconds until onDestroy
 * cancels it. currentPage and handler are public members that other classes holding this activity
 * can use.
 */
package field.service.schedule.management.software.dashboard.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.velrevo.model.User
import field.service.schedule.management.software.BuildConfig
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.payment.click.TutorialPagerAdapter
import app.dashboard.listeners.SetupDetailsResponseObserver
import app.dashboard.listeners.TutorialPageListener
import app.dashboard.listeners.TutorialPagesObserver
import app.dashboard.listeners.TutorialTimerTask
import dashboard.viewmodel.ProfileViewModel
import app.network.callback.SettingsRepository
import app.ui.binding.TutorialBinding
import app.util2.AppUtils
import app.util2.EventNames
import app.util2.ZoomPageTransformer
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class TutorialActivity : BaseActivity() {
    lateinit var binding: TutorialBinding
    @JvmField var currentPage = 0
    /**
     * Created in onCreate and cancelled in onDestroy; it is null before onCreate runs.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    val handler = Handler()

    val viewModel by viewModels<ProfileViewModel>()

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * Builds a Firebase event from the screen name and the stored login user, then logs it under
     * eventName. The build type check ignores case, so "Release" also passes. For example,
     * screenName "tutorial screen" gives item_name "tutorial_screen".
     */
    fun trackScreenEvent(screenName: String, eventName: String, hasStartedFreeTrial: Boolean) {
        // Events are only logged from release builds that use the main API host
        if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true) &&
            "https://api.service.example/api/v1/".contains("api.service.example")
        ) {
            val bundle = Bundle()

            // A missing or empty stored response yields a null user, so user_id and user_role are
            // put as null values rather than left out.
            val user =
                viewModel.preferences.getString(
                    "login_user_response", ""
                )?.let {
                    if (it.isNotEmpty()) {
                        Gson().fromJson(it, User::class.java)
                    } else null
                }
            bundle.putString("item_category", "screen")
            bundle.putString("item_name", screenName.replace(" ", "_"))
            bundle.putString("app_version", AppUtils.getAppVersionName(this))
            bundle.putString("timestamp", AppUtils.getUtcTimestamp())
            bundle.putString("user_device_local", Locale.getDefault().language)
            bundle.putString("user_id", user?.id?.toString())
            bundle.putString("user_role", user?.role)

            // The flag's key is the raw screenName, not the underscored item_name, so any spaces
            // in the name stay in this key.
            if (hasStartedFreeTrial) {
                bundle.putString(screenName, "free_trial_started")
            }

            bundle.putString("device_type", "android")
            mFirebaseAnalytics.logEvent(eventName, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@TutorialActivity,
            R.layout.activity_tutorial
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        binding.setActivity(this)
        binding.lifecycleOwner = this
        // Job setup is fetched only when the current user's role is exactly "company". A missing
        // token is sent as an empty string.
        viewModel.currentUser?.let {
            if (it.role == "company")
                SettingsRepository().fetchJobSetup(viewModel.preferences.getString("user_authentication_token", "") ?: "")
                    .observe(this, SetupDetailsResponseObserver(this))
        }
        // Assigned before the trackScreenEvent call below, which logs through this instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        trackScreenEvent("tutorial_screen", "tutorial_begin", false)

        // Falls back to "3" when the user, the subscription detail or its trialDays is null.
        binding.tvSkip.text = getString(
            R.string.lbl_free_days, viewModel.currentUser?.subscriptionDetail?.trialDays?.toString() ?: "3"
        )
        binding.viewPager.run {
            adapter = TutorialPagerAdapter(this@TutorialActivity, viewModel.items, true)
            clipChildren = false
            // Passing true draws pages in reverse order, and clipChildren set to false lets the
            // zoomed pages draw past the pager's bounds.
            setPageTransformer(true, ZoomPageTransformer())
        }
        binding.dotsIndicator.setViewPager(binding.viewPager)

        MyBaseApp.instance.listLiveData
            .observe(this@TutorialActivity, TutorialPagesObserver(this@TutorialActivity))
        binding.viewPager.addOnPageChangeListener(
            TutorialPageListener(
                this@TutorialActivity
            )
        )
        timer = Timer()
        val task = TutorialTimerTask(this@TutorialActivity)
        timerTask = task
        // The first run comes after 3 s and then every 3 s, on the Timer's own background thread
        // rather than the main thread.
        timer?.schedule(task, 3000, 3000)
    }

    override fun onBackPressed() {
        // Reports an appKilled event before the default back handling finishes the screen.
        SettingsRepository().submitFeEvent(
            AppUtils.buildAnalyticsEvent(
                this, EventNames.appKilled.value
            )
        )
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer discards the scheduled TutorialTimerTask, so it stops firing once
        // the screen is gone.
        timer?.cancel()
    }
}
