/*
 * Displays one branch, picked by the "branch_id" extra, by observing it from scheduleDao and
 * handing each emission to BranchDataObserver. The toolbar's option icon opens a popup menu that
 * is built fresh on each tap from the view model's branch and branch head LiveData. Clicks on that
 * menu go to BranchMenuItemClickListener.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.ui.binding.BranchDetailBinding
import app.settings.listeners.BranchDataObserver
import app.settings.listeners.BranchMenuItemClickListener
import app.settings.viewmodel.BranchDetailViewModel

class BranchDetailActivity : BaseActivity() {
    lateinit var binding: BranchDetailBinding
    val viewModel: BranchDetailViewModel by viewModels()

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_branch_details)
        binding.setBranch(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)

        setupToolbar(
            view = binding.progress.root,
            title = getString(R.string.title_branch_detail),
            editIconResource = R.drawable.icn_option_menu,
            editIconAction = ::onToolbarItemClick
        )
        // A missing extra gives -1, which is still passed to observeBranch.
        viewModel.branchIndex = intent.getIntExtra("branch_id", -1)

        observeNetworkStatus(binding = binding.toolbar)

        val index = viewModel.branchIndex
        MyBaseApp.instance.lHelper.scheduleDao.observeBranch(index)
            .observe(this, BranchDataObserver(this))
    }

    private fun onToolbarItemClick() {
        // The menu is rebuilt on every tap, so its titles and visibility follow the current
        // LiveData values.
        val anchorView: AppCompatImageView = binding.progress.menuButton
        PopupMenu(this, anchorView).apply {
            inflate(R.menu.menu_branch_details)
            setOnMenuItemClickListener(BranchMenuItemClickListener(this@BranchDetailActivity))
            // A head without an id counts as no head: the remove item is hidden and the change
            // item reads as assign.
            menu.findItem(R.id.itemRemoveHead).isVisible =
                viewModel.branchHeadLiveData.value?.id != null
            menu.findItem(R.id.itemChangeHead).title =
                if (viewModel.branchHeadLiveData.value?.id == null) getString(R.string.menu_assign_head) else getString(
                    R.string.menu_change_head
                )
            // A null inactive flag counts as active, so the item offers to mark the branch as
            // inactive.
            menu.findItem(R.id.itemInactive).title =
                if (viewModel.branchLiveData.value?.inactive == true) getString(
                    R.string.menu_mark_as_active
                )
                else getString(R.string.menu_mark_as_inactive)
        }.show()
    }
}
