package app.ui.callbacks

import androidx.lifecycle.Observer
import app.ui.adapters.TaxSelectionAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.customer.ui.AddPropertyActivity
import field.service.schedule.management.software.database.entities.TaxBean

/**
 * Keeps the view model tax list in step with the database and refreshes the tax sheet if it is
 * open.
 */
internal class PropertyTaxListObserver (private val activity : AddPropertyActivity) : Observer<List<TaxBean>?> {

    override fun onChanged(taxes: List<TaxBean>?)
    {
        activity.viewModel.taxes.clear()
        // A null list throws here; the observed source must always emit a list.
        activity.viewModel.taxes.addAll(taxes!!)

        if (activity.taxDialog != null && activity.bottomSheetTaxBinding != null && activity.taxDialog?.isShowing == true) {
            // While the sheet is showing, its adapter gets the new list so edits there do not
            // change the view model list.
            val adapter = activity.bottomSheetTaxBinding.recyclerView.adapter as TaxSelectionAdapter
            // Copy the list through JSON so the adapter gets its own instances
            val gson = Gson()
            val json = gson.toJson(activity.viewModel.taxes)
            adapter.submitList(
                gson.fromJson<List<TaxBean>>(
                    json,
                    TypeToken.getParameterized(List::class.java, TaxBean::class.java).type
                )
            )
        }
        else if (activity.taxSelectionShown)
        {
            activity.showTaxSelection()
            activity.taxSelectionShown = false
        }
    }
}
