/*
 * Shows a completion screen that logs a screen-view analytics event, plays a staged icon entrance
 * animation and starts a job-setup fetch whose result goes to a ReadyToGoSetupObserver bound to
 * this activity. The binding is lateinit, so onCreate must assign it before anything reads
 * binding.root through getSnackbarAnchorView or touches the animated views. The two tap-event
 * constants are Lazy wrappers, so callers must read their value to get the event names.
 */
package field.service.schedule.management.software.dashboard.ui

import analytics.core.Analytics
import app.extensions.logEvent
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.dashboard.listeners.ReadyToGoSetupObserver
import dashboard.viewmodel.SimpleViewModel
import app.network.callback.SettingsRepository
import app.ui.binding.ReadyToGoBinding
import field.service.schedule.management.software.R

class ReadyToGoActivity : BaseActivity() {
    lateinit var binding: ReadyToGoBinding
    val viewModel by viewModels<SimpleViewModel>()

    companion object {
        // Lazy delegate, so the string is only created when the screen event is first logged.
        private val screenEventName by lazy { "lets_start_screen" }
        // Typed as Lazy<String> rather than String, so callers must read .value to get the event
        // name.
        @JvmField val CHECK_IT_OUT = lazy { "lets_start_explore_app_tap" }
        @JvmField val LETS_START = lazy { "lets_start_go_dashboard_tap" }
    }

    override fun getSnackbarAnchorView() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any binding access, because reading the lateinit binding earlier
        // throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ready_to_go)
        binding.lifecycleOwner = this
        binding.setActivity(this)

        Analytics.instance.logEvent(screenEventName)

        // Animate icon
        ObjectAnimator
            .ofFloat(binding.ivStepFive, View.SCALE_X, 0.0f, 1.0f)
            .apply scaleXAnimator@{
                val scaleYAnimator = ObjectAnimator
                    .ofFloat(binding.ivStepFive, View.SCALE_Y, 0.0f, 1.0f)
                val stepSixAnimator = ObjectAnimator
                    .ofFloat(binding.ivStepSix, View.ALPHA, 0.0f, 1.0f)
                val stepOneAnimator = ObjectAnimator
                    .ofFloat(binding.ivStepOne, View.ALPHA, 0.0f, 1.0f)
                val stepThreeAnimator = ObjectAnimator
                    .ofFloat(binding.ivStepThree, View.ALPHA, 0.0f, 1.0f)
                val stepFourAnimator = ObjectAnimator
                    .ofFloat(binding.ivStepFour, View.ALPHA, 0.0f, 1.0f)
                val stepTwoAnimator = ObjectAnimator
                    .ofFloat(binding.ivStepTwo, View.ALPHA, 0.0f, 1.0f)

                // ivStepFive scales in on X and Y together from zero to full size, then the other
                // icons fade in one after another in the order six, one, three, four, two, all
                // after a 200 ms start delay.
                AnimatorSet().apply {
                    play(this@scaleXAnimator).with(scaleYAnimator)
                    play(stepSixAnimator).after(scaleYAnimator)
                    play(stepOneAnimator).after(stepSixAnimator)
                    play(stepThreeAnimator).after(stepOneAnimator)
                    play(stepFourAnimator).after(stepThreeAnimator)
                    play(stepTwoAnimator).after(stepFourAnimator)
                    startDelay = 200
                    start()
                }
                // The token falls back to an empty string when the preference is missing. The
                // result is observed with this activity as lifecycle owner, so updates stop once
                // the activity is destroyed.
                SettingsRepository().fetchJobSetup(
                    viewModel.preferences.getString("user_authentication_token", "") ?: ""
                ).observe(this@ReadyToGoActivity, ReadyToGoSetupObserver(this@ReadyToGoActivity))
            }
    }
}
