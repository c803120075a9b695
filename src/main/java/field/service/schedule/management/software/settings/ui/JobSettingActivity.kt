/*
 * Shows the job settings screen bound to JobSettingViewModel. The "is_from" extra sets
 * viewModel.fromFlag before the toolbar is built: flag 1 hides the back icon and shows a close
 * icon that hides the keyboard and goes back, and any other value shows a question icon that opens
 * the help URL. It then preselects the default reason from the customer's job settings in the view
 * model, and puts a decimal filter on the max value field.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.extensions.Analytics
import app.settings.viewmodel.JobSettingViewModel
import app.ui.binding.ActivityJobSettingBinding
import app.util2.AppUtils
import app.util2.DecimalInputFilter
import app.util2.LazyStamps
import com.velrevo.model.Reason
import field.service.schedule.management.software.R

class JobSettingActivity : BaseActivity() {

    val viewModel: JobSettingViewModel by viewModels()

  private  lateinit var binding: ActivityJobSettingBinding

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = DataBindingUtil.setContentView(this, R.layout.activity_job_setting)
        binding.setSettings(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        // Without the extra, fromFlag keeps whatever value the view model already holds; the
        // default of 0 is used only when the key exists with no int value.
        if (intent.hasExtra("is_from")) {
            viewModel.fromFlag = intent.getIntExtra("is_from", 0)
        }
        // This must run after fromFlag is set, because the back icon, the edit icon and the click
        // action all read it.
        setupToolbar(
            binding.toolbar,
            getString(R.string.title_job_setting),
            backIconVisible = if (viewModel.fromFlag == 1) View.GONE else View.VISIBLE,
            editIconResource = when (viewModel.fromFlag) {
                1 -> R.drawable.ic_close_white
                else -> R.drawable.icn_question
            },
            editIconAction = {
                when (viewModel.fromFlag) {
                    1 -> {
                        AppUtils.hideKeyboard(this)
                        onBackPressed()
                    }
                    else -> {
                        AppUtils.openUrl(this, Analytics.buildUrl(LazyStamps.defaultTag, null) /* article not known: help home */)
                    }
                }
            }
        )
        observeNetworkStatus(binding = binding.toolbarLayout)
        // Preselect the reason stored in the customer's job settings
        val reasonId : Int = viewModel.customerSetting?.jobSetting?.defaultReasonId ?: -1
        // The list starts empty and only gets items through populateReasons; if none are added,
        // find returns null and nothing is preselected.
        val reasons = ArrayList<Reason>().apply {
            Analytics.populateReasons(this, this@JobSettingActivity, null)
        }
        val reason : Reason? =   reasons.find { it.id==reasonId }
        // For example, a stored id of 3 that matches a reason sets hasSchedule to true, note to
        // that reason's name and selectedIndex to 3.
        if (reasonId !=-1 && reason!=null){
            viewModel.hasSchedule.value = true
            viewModel.note.value = reason.name
            viewModel.selectedIndex = reason.id ?: -1
        }
        // Assigning the array replaces any filters the layout already set on this field.
        binding.maxValueInput.filters = arrayOf<InputFilter>(DecimalInputFilter(10, 2))
    }

}
