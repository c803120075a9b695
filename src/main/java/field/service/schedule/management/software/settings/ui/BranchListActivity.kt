/*
 * Shows all branches in a vertical list and passes a successful result from a launched screen back
 * to its caller. onCreate binds the layout and sets up the toolbar and network status. It attaches
 * a BranchesAdapter whose clicks go to a BranchItemClickHandler, and lets an AllBranchesObserver
 * react to the app-wide branches LiveData.
 */
package field.service.schedule.management.software.settings.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import field.service.schedule.management.software.R
import app.base.BaseActivity
import app.ui.binding.ActivityBranchListBinding
import app.adapter.BranchesAdapter
import app.settings.viewmodel.PlainViewModel
import app.settings.listeners.BranchItemClickHandler
import app.settings.listeners.AllBranchesObserver
import field.service.schedule.management.software.base.MyBaseApp

class BranchListActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: PlainViewModel by viewModels()

    lateinit var binding: ActivityBranchListBinding

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_branch_list)
        binding.setActivity(this)
        binding.lifecycleOwner = this

        setupToolbar(binding.emptyState.root, getString(R.string.title_branches))
        observeNetworkStatus(binding = binding.toolbarLayout)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = BranchesAdapter(BranchItemClickHandler(this))
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        MyBaseApp.instance.lHelper.getAllBranchesLiveData().observe(
            this,
            AllBranchesObserver(this)
        )
    }

    /**
     * Only RESULT_OK is forwarded as this activity's result; any other code leaves the result
     * unset.
     */
    val activityResultCallback: (ActivityResult) -> Unit = {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
        }
    }
}
