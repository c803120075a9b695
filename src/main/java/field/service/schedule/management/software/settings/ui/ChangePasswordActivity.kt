/*
 * Lets a password be changed for either an admin staff member or a staff member, chosen by the
 * integer extra "is_from". onCreate binds the view model and copies the matching parcelable
 * "staff_bean" into it. It then shows that person's email in the prompt text and hands focus
 * position changes to a ChangePasswordFocusObserver.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import field.service.schedule.management.software.R
import app.base.BaseActivity
import app.ui.binding.ChangePasswordBinding
import app.settings.viewmodel.AdminStaffViewModel
import app.settings.listeners.ChangePasswordFocusObserver

class ChangePasswordActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: AdminStaffViewModel by viewModels()
    lateinit var binding: ChangePasswordBinding

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)

        binding.setErrorCode(DEFAULT_VALUE)
        // The extra overrides the default 0. A value of 1 loads the admin staff bean, 2 loads the
        // staff bean, and any other value loads neither.
        binding.setErrorCode(intent.getIntExtra("is_from", DEFAULT_VALUE))
        when(binding.errorCode) {
            1 -> {
                viewModel.adminStaffBean.value = intent.getParcelableExtra("staff_bean")
            }
            2 -> {
                viewModel.staffBean.value = intent.getParcelableExtra("staff_bean")
            }
        }

        setupToolbar(binding.contentLayout.root, title = getString(when(binding.errorCode){
            0 -> {
                R.string.change_password
            }
            else -> R.string.change_password
        }))
        observeNetworkStatus(binding = binding.toolbar)

        // For codes other than 1 or 2, or when the bean or its email is null, the message gets an
        // empty string.
        binding.titleText.text = getString(
            R.string.msg_new_password_email, when (binding.errorCode) {
                1 -> viewModel.adminStaffBean.value?.email ?: ""
                2 -> viewModel.staffBean.value?.email ?: ""
                else -> ""
            }
        )

        viewModel.position.observe(this, ChangePasswordFocusObserver(this))
    }
}
