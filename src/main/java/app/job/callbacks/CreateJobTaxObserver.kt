/*
 * Reacts to a new tax list by replacing the view model's tax beans and rebuilding the tax amounts.
 * Unless the binding's count is zero, it also refreshes the activity's tax views. If the tax
 * bottom sheet is open, its adapter gets a fresh copy of the list: every tax for an individual
 * account, or only the current branch's taxes otherwise. If the sheet is not open, a pending
 * request to show it is carried out and cleared, so the sheet opens only after taxes have arrived.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.ui.adapters.TaxSelectionAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.database.entities.TaxBean
import field.service.schedule.management.software.job.ui.CreateJobActivity

class CreateJobTaxObserver(private val activity: CreateJobActivity) : Observer<Any> {
    override fun onChanged(o: Any) {
        o as List<TaxBean>
        // Clearing before adding keeps taxBeans an exact copy of the emitted list, with no entries
        // left from an earlier emission.
        activity.viewModel.taxBeans.clear()
        activity.viewModel.taxBeans.addAll(o)
        activity.viewModel.buildTaxAmounts()

        if (activity.binding.count == null || activity.binding.count != 0) {
            activity.updateTaxViews()
        }

        if (activity.taxDialog != null && activity.bottomSheetTaxBinding != null && activity.taxDialog!!.isShowing) {
            val taxListIndividual = activity.viewModel.user?.accountType == "individual"
            val taxAdapter = if (taxListIndividual) {
                activity.bottomSheetTaxBinding.recyclerView.adapter as TaxSelectionAdapter
            } else {
                activity.bottomSheetTaxBinding.recyclerView.adapter as TaxSelectionAdapter
            }
            // the list is copied through JSON so the adapter gets new objects
            val taxListList: List<TaxBean> = if (taxListIndividual) {
                val jsonString = Gson().toJson(activity.viewModel.taxBeans)
                Gson().fromJson(jsonString, TypeToken.getParameterized(List::class.java, TaxBean::class.java).type)
            } else {
                val filteredTaxList = activity.viewModel.taxBeans.filter {
                    // When no branch is loaded, the compared id is null, so only taxes whose
                    // branchId is also null are kept.
                    it.branchId == activity.viewModel.branchLive.value?.id
                }

                val jsonString = Gson().toJson(filteredTaxList)
                Gson().fromJson(jsonString, TypeToken.getParameterized(List::class.java, TaxBean::class.java).type)
            }
            taxAdapter.submitList(taxListList)
        } else {
            if (activity.showTaxSheetPending) {
                activity.showTaxBottomSheet()
                activity.showTaxSheetPending = false
            }
        }
    }
}
