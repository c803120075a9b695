/*
 * Screen that lists authorities, optionally preselecting ones passed in as JSON. onCreate parses
 * the "data" extra into the view model's allAuthorities and marks each id true in selectionMap. It
 * then copies the "is_from" and "staff_id" extras into editability and view model fields. Finally
 * it attaches an adapter backed by selectedAuthorities, shows a progress dialog and observes the
 * LiveData from loadAuthorities with an AuthoritiesObserver.
 */
package field.service.schedule.management.software.staff.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.binding.AdminAuthoritiesBinding
import app.adapter.holder.listeners.AuthorityAdapter
import app.staff.listeners.AuthoritiesObserver
import app.staff.listeners.AuthorityItemClickHandler
import app.staff.viewmodel.AuthorityViewModel
import app.util2.LoadingDialogManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import field.service.schedule.management.software.staff.models.AuthorityBean

class AdminAuthoritiesActivity : BaseActivity() {

    lateinit var binding: AdminAuthoritiesBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val viewModel: AuthorityViewModel by viewModels()
    override fun getSnackbarAnchorView(): View = binding.root
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_authorities)
        binding.setActivity(this)
        setupToolbar(
            view = binding.toolbarLayout.root,
            title = getString(R.string.title_permission)
        )
        if (intent.hasExtra("data")) {
            val data = intent.getStringExtra("data")
            data?.let {
                // A blank extra means no preselected authorities
                (if (it.isBlank()) null else Gson().fromJson<List<AuthorityBean>>(
                    it,
                    TypeToken.getParameterized(List::class.java, AuthorityBean::class.java).type
                ))?.let {
                    viewModel.allAuthorities.addAll(it)
                    // Each preselected authority with a non-null id is marked selected, and
                    // entries whose id is null stay unmarked.
                    viewModel.allAuthorities.forEach { authorityBean ->
                        authorityBean.id?.let { id ->
                            viewModel.selectionMap[id] = true
                        }
                    }

                }
            }

        }
        // Editing is enabled only when is_from equals DEFAULT_FLAG (0). A missing extra yields -1,
        // so the list is read-only.
        binding.setEditable(intent.getIntExtra("is_from", -1) == DEFAULT_FLAG)
        viewModel.lastPosition = intent.getIntExtra("is_from", -1)
        viewModel.selectedPosition = intent.getIntExtra("staff_id", -1)
        observeNetworkStatus(binding = binding.networkConnection)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter reads binding.editable, so setEditable must run before this call. The
        // adapter is given selectedAuthorities, not allAuthorities.
        binding.recyclerView.adapter = AuthorityAdapter(
            viewModel.selectedAuthorities,
            binding.editable ?: false,
            AuthorityItemClickHandler(activity = this)
        )
        // The dialog is shown before loading starts, and nothing in this method dismisses it.
        LoadingDialogManager.showProgress(this)
        viewModel.loadAuthorities().observe(this, AuthoritiesObserver(activity = this))
    }
}
