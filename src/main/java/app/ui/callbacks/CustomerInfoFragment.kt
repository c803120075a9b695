/*
 * Inflates fragment_customer_info through data binding and binds it to a CustomerDetailsViewModel.
 * That view model is built with the host activity's default factory and the store returned by
 * CommonUtils. The view is inflated first and bound after creation, so the layout's LiveData
 * expressions update while the fragment is active.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.base.BaseAppFragment
import app.customer.viewmodel.CustomerDetailsViewModel
import app.ui.binding.ReportTextBinding
import app.util.CommonUtils
import field.service.schedule.management.software.R

class CustomerInfoFragment : BaseAppFragment() {
    /**
     * The view model is created lazily on first access; it needs the fragment attached, because
     * requireActivity throws otherwise.
     */
    private val viewModel: CustomerDetailsViewModel by createViewModelLazy(
        CustomerDetailsViewModel::class,
        { CommonUtils.getActivityViewModelStore(this, "requireActivity()", "requireActivity().viewModelStore") },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Assigned in onCreateView, which always runs before onViewCreated reads it.
     */
    private lateinit var binding: ReportTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_info,
            container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would never push updates to the
        // views.
        binding.lifecycleOwner = this
    }
}
