/*
 * Lists a customer's property addresses. onCreateView inflates the data-binding layout and keeps
 * the binding. onViewCreated then sets up a vertical list whose item clicks go to
 * PropertyClickAction and fills in the empty-state title, message and icon. Last, it observes
 * customer data with PropertyListObserver.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.PropertyAddressesAdapter
import app.base.BaseAppFragment
import app.customer.viewmodel.CustomerDetailsViewModel
import app.ui.binding.FragmentPropertyListBinding
import field.service.schedule.management.software.R

class PropertyListFragment  : BaseAppFragment(){

    lateinit var binding: FragmentPropertyListBinding
    /**
     * activityViewModels scopes the view model to the host activity, so this fragment shares one
     * instance with the activity and its other fragments.
     */
    val viewModel: CustomerDetailsViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View = DataBindingUtil.inflate<FragmentPropertyListBinding>(
        inflater, R.layout.fragment_property_list, container, false
    ).apply {
        this@PropertyListFragment.binding = (this)
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@PropertyListFragment.context)
            adapter = PropertyAddressesAdapter(PropertyClickAction(this@PropertyListFragment))
        }
        binding.progressBinding.run {
            titleText.text = getString(R.string.lbl_no_property)
            subtitleText.text = getString(R.string.msg_no_property)
            iconView.setImageResource(R.drawable.icn_no_property)
        }
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so the observer is not called for a view that no longer exists.
        viewModel.getCustomerLiveData().observe(viewLifecycleOwner, PropertyListObserver(this))
    }
}
