/*
 * Shows a list of string options passed in the launching intent and marks the ones already chosen.
 * onCreate binds the layout to itself and a PendingListViewModel and picks the toolbar title from
 * the "is_from" extra. It then decodes the "data" and "selected_form_ids" extras as JSON string
 * arrays and submits one AccountSetupSelectedBean per option to a SelectFeaturesAdapter, whose
 * clicks go to AccountSetupItemClickFunction. The same "is_from" value is also handed to the
 * binding as its position.
 */
package field.service.schedule.management.software.dashboard.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import app.base.BaseActivity
import app.payment.click.SelectFeaturesAdapter
import app.dashboard.listeners.AccountSetupItemClickFunction
import app.model2.AccountSetupSelectedBean
import dashboard.viewmodel.PendingListViewModel
import app.ui.binding.AccountSetupFilterBinding

class AccountSetupFilterActivity : BaseActivity(){
    lateinit var binding: AccountSetupFilterBinding
    val viewModel: PendingListViewModel by viewModels()
    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_account_setup_filter
        )
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        // A missing extra defaults to 0, which picks the features title; any other value gives the
        // multiple-options title.
        val isFrom = intent.getIntExtra("is_from", 0)
        binding.setPosition(isFrom)
        val toolBar = binding.emptyState.root
        val title = if (isFrom == 0) {
            getString(R.string.lbl_select_features_cap)
        } else {
            getString(R.string.title_select_multiple_options)
        }
        setupToolbar(toolBar, title)
        // titleText keeps its layout visibility unless a non-empty source name arrives.
        val sourceName = intent.getStringExtra("source_name") ?: ""
        if (sourceName.isNotEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = sourceName
        }
        binding.filterList.adapter = SelectFeaturesAdapter(AccountSetupItemClickFunction(this))
        val dataList = intent?.getStringExtra("data") ?: ""
        val selectedValueList = intent?.getStringExtra("selected_form_ids") ?: ""

        // A blank or missing extra yields null, so no option is marked selected. For example,
        // selected ["A"] with data ["A","B"] marks only index 0.
        val selectedValueMap = if (selectedValueList.isBlank()) null else Gson().fromJson<List<String>>(
            selectedValueList,
            TypeToken.getParameterized(List::class.java, String::class.java).type
        )

        val sourceList = if (dataList.isBlank()) null else Gson().fromJson<List<String>>(
            dataList,
            TypeToken.getParameterized(List::class.java, String::class.java).type
        )
        val list = arrayListOf<AccountSetupSelectedBean>()
        // The flag is true when the decoded list is null or empty and false when there is at least
        // one option.
        binding.setEnabled(sourceList.isNullOrEmpty())
        if (sourceList != null) {
            // Each bean's index is its position in the decoded array. Selection uses exact string
            // equality, so duplicate values each get their own bean with the same flag.
            sourceList.forEachIndexed { index, value ->
                list.add(AccountSetupSelectedBean(index, value, selectedValueMap?.contains(value) == true))
            }
            (binding.filterList.adapter as SelectFeaturesAdapter).submitList(list)
        }
    }
}
