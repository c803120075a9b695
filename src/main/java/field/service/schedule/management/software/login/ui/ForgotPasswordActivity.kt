/*
 * Runs the forgot-password screen around an activity-scoped AuthStateViewModel. onCreate binds the
 * layout and then connects the view model, the activity and this lifecycle owner to it. It adds a
 * toolbar help icon that opens a URL and sends intData values to ForgotPasswordMessageObserver.
 * The binding must be assigned first, because the toolbar, the network-status observer and
 * getSnackbarAnchorView all read from it.
 */
package field.service.schedule.management.software.login.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.apple.signin.ForgotPasswordMessageObserver
import i.a.a.a.a.u.viewmodel.AuthStateViewModel
import app.base.BaseActivity
import app.extensions.Analytics
import app.ui.binding.ForgotPasswordBinding
import app.util2.AppUtils
import app.util2.LazyStamps
import field.service.schedule.management.software.R

class ForgotPasswordActivity : BaseActivity() {
    lateinit var binding:ForgotPasswordBinding
    /**
     * viewModels() scopes the instance to this activity, so it survives configuration changes such
     * as rotation.
     */
    val viewModel:AuthStateViewModel by viewModels()
    override fun getSnackbarAnchorView(): View {
        return binding.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this@ForgotPasswordActivity
        binding.setActivity(this@ForgotPasswordActivity)
        // The help URL uses lazyStampM's value cast to String; any other type throws
        // ClassCastException when the icon is tapped.
        setupToolbar(binding.toolbarElevation.root, getString(R.string.title_forgot_password), editIconResource = R.drawable.icn_question, editIconAction = {
           AppUtils.openUrl(this@ForgotPasswordActivity, Analytics.buildUrl(LazyStamps.defaultTag, LazyStamps.lazyStampM.value as String))
        })
        // Values from intData are passed to ForgotPasswordMessageObserver for as long as this
        // activity's lifecycle is active.
        viewModel.intData.observe(this@ForgotPasswordActivity, ForgotPasswordMessageObserver(this@ForgotPasswordActivity))
        observeNetworkStatus(binding = binding.networkConnection)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
