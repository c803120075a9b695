package field.service.schedule.management.software.signup.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.category.callbacks.ProfileSetupServicesViewModel
import app.ui.binding.BusinessTypeBinding
import field.service.schedule.management.software.R

/**
 * Sign-up step after verification: the user picks an individual or a company account, then
 * continues to the business profile (BusinessTypeBindingImpl runs the continue button).
 */
class BusinessTypeActivity : BaseActivity() {

    companion object {
        @JvmField
        val continueEventName = lazy { "business_type_continue_tap" }
    }

    lateinit var binding: BusinessTypeBinding
    val viewModel: ProfileSetupServicesViewModel by viewModels()

    /** Cleared while a continue is running, so a second tap does nothing. */
    @JvmField
    var canContinue = true

    /** The language chosen earlier in sign-up, handed on to the profile screen. */
    var languageId: String? = null

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_type)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setPosition(intent.getIntExtra("business_type", 0))
        languageId = intent.getStringExtra("language_id")
    }

    fun selectType(position: Int) {
        binding.setPosition(position)
    }

    override fun onResume() {
        super.onResume()
        canContinue = true
    }
}
