/*
 * Builds the field staff tab: it inflates the field staff layout, binds itself and the shared view
 * model into it, and gives the list a StaffAdapter whose taps go to StaffItemClickHandler. Rows
 * come from the DAO's field staff LiveData through FieldStaffListObserver, while branch changes
 * and the loadingFlag each feed their own observer. Every observer is tied to the view lifecycle,
 * so all of them stop when the view is destroyed.
 */
package app.staff.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.holder.listeners.StaffAdapter
import app.base.BaseAppFragment
import app.staff.viewmodel.StaffViewModel
import app.ui.binding.CheckboxListBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

/**
 * Field staff tab of the staff screen. It shares the staff screen's StaffViewModel; the check box
 * (the view model's loadingFlag) narrows the list to staff without expertise.
 */
class FieldStaffFragment : BaseAppFragment() {
    lateinit var binding: CheckboxListBinding
    /**
     * Scoped to the parent fragment, so this tab shares the parent's instance, and
     * requireParentFragment throws if the tab is not hosted inside a fragment.
     */
    val staffViewModel: StaffViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_field_staff, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setFilter(this)
        binding.setSelection(staffViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = StaffAdapter(StaffItemClickHandler(this))
        // When scheduleDao is null, no list observer is registered and the adapter never receives
        // rows.
        MyBaseApp.instance.lHelper.scheduleDao?.observeFieldStaff()
            ?.observe(viewLifecycleOwner, FieldStaffListObserver(this))
        staffViewModel.branchSelection.observe(viewLifecycleOwner, BranchChangeObserver(this))
        staffViewModel.loadingFlag.observe(viewLifecycleOwner, TechnicianEmptyObserver(this))
    }
}
