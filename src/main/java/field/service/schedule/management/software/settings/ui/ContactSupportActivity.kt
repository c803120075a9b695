/*
 * Shows the support menu and sends each chosen option either to the in-app support chat or to
 * ContactUsActivity with a topic label. onCreate sets up the data-bound layout and passes this
 * activity to it. openContactOption turns an option index into a label, logs an analytics event
 * for it and starts the next screen.
 */
package field.service.schedule.management.software.settings.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseViewModel
import app.extensions.logEvent
import app.ui.binding.ActivityContactSupportBinding
import field.service.schedule.management.software.R

class ContactSupportActivity : BaseActivity() {
    lateinit var binding: ActivityContactSupportBinding

    val viewModel: BaseViewModel by viewModels()

    /**
     * binding is lateinit, so this works only after onCreate has assigned it; an earlier call
     * throws.
     */
    override fun getSnackbarAnchorView(): View = binding.root

    fun openContactOption(option: Int) {
        val user = viewModel.loadUser()
        // For example, option 2 gives "Jobs", which logs the event "contact_support_Jobs" and
        // sends "Jobs" on to ContactUsActivity.
        val type = when (option) {
            0 -> "General"
            1 -> "Team"
            2 -> "Jobs"
            3 -> "Payment"
            else -> "Something Else"
        }
        // Option 5 never logs an analytics event; it opens the support chat (ChatActivity) instead
        // of ContactUsActivity. Option 4, 5 and any other value all map to "Something Else", but
        // only 5 takes this branch.
        if (option == 5) {
            startActivity(Intent(this, im.crisp.client.ChatActivity::class.java))
        } else {
            app.extensions.Analytics.logEvent("contact_support_$type")
            val intent = Intent(this, ContactUsActivity::class.java)
            // ContactUsActivity reads this "data" extra into its view model's query.
            intent.putExtra("data", type)
            startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_support)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        setupToolbar(binding.progress.root, getString(R.string.title_support))
        observeNetworkStatus(binding = binding.toolbar)
    }
}
