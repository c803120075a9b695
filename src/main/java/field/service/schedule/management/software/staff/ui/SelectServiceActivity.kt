/*
 * Lets the user choose services, a primary industry or categories, depending on the integer extra
 * "is_from". Value 1 means industry, 0 means service, and anything else means category. The IDs
 * passed in the "data" extra are added to viewModel.categoryIds, and that same collection is
 * handed to the adapter. Every mode except 1 reads local data through getCategoryCount and
 * listHolder. Mode 1 fetches the "all" categories from the network behind a progress dialog. In
 * every mode, search text goes to SearchTextWatcher and filteredLiveData is observed by
 * ServiceListObserver.
 */
package field.service.schedule.management.software.staff.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.adapter.holder.listeners.ServiceSelectionAdapter
import app.staff.listeners.SearchTextWatcher
import app.staff.listeners.SelectServiceItemClick
import app.staff.listeners.SelectServiceObserver
import app.staff.listeners.ServiceCategoriesObserver
import app.staff.listeners.ServiceListObserver
import app.staff.listeners.LocalServiceListObserver
import app.staff.viewmodel.SelectServiceViewModel
import app.ui.binding.SelectServiceBinding
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import kotlinx.coroutines.launch

class SelectServiceActivity : BaseActivity() {
    lateinit var binding: SelectServiceBinding
    /**
     * Starts as null and is not assigned anywhere in this file.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    val viewModel: SelectServiceViewModel by viewModels()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_service)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        // This is nullable when the extra is absent, and in that case no IDs are preselected.
        val categories = intent.getIntegerArrayListExtra("data")
        binding.setCount(intent.getIntExtra("is_from", 0))
        if (categories != null) {
            viewModel.categoryIds.addAll(categories)
        }
        // For example, is_from 2 falls to the else branch and gets the category hint as its title.
        val title = when (binding.count) {
            0 -> getString(R.string.title_select_service)
            1 -> getString(R.string.lbl_select_primary_industry_cap)
            else -> getString(R.string.hint_select_category)
        }
        setupToolbar(binding.progress.root, title)
        binding.setShowEmpty(false)
        binding.serviceList.layoutManager = LinearLayoutManager(this)
        // The ?:0 only guards the nullable binding field. count was already set two lines above.
        binding.serviceList.adapter = ServiceSelectionAdapter(viewModel.categoryIds,SelectServiceItemClick(this),binding.count?:0)
        // Only modes 0 and 2 get the category empty texts, so a value such as 3 gets a category
        // title but the industry empty texts.
        if( binding.count == 0 || binding.count==2){
            binding.noData.titleText.text =  getString(R.string.lbl_no_category)
            binding.noData.subtitleText.text = getString(R.string.msg_no_category)
        }else{
            binding.noData.titleText.text =  getString(R.string.lbl_no_industries)
            binding.noData.subtitleText.text = getString(R.string.msg_no_industries)
        }
        binding.noData.iconView.setImageResource(R.drawable.icn_no_active_jobs)
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        // Every mode except 1 reads local data, and mode 1 goes to the network.
        if( binding.count!=1){
            viewModel.filteredLiveData.observe(this, LocalServiceListObserver(this))
            viewModel.getCategoryCount()
            viewModel.listHolder.observe(this, SelectServiceObserver(this))
        }else{
            // When offline, only a dialog is shown and no categories are fetched, so the list
            // stays empty.
            if(AppUtils.isNetworkAvailable(this)){
                // The progress dialog is shown before the fetch starts and is not dismissed in
                // this file.
                LoadingDialogManager.showProgress(this)
                viewModel.fetchCategories("all").observe(this, ServiceCategoriesObserver(this))
            }else{
                // No internet
                AppUtils.showOkDialog2(
                    context = this,
                    message = getString(R.string.default_internet_message)
                )
            }
        }
        // In modes other than 1, filteredLiveData now has two observers, LocalServiceListObserver
        // and this one, and each emission notifies both.
        viewModel.filteredLiveData.observe(this, ServiceListObserver(this))
    }
}
