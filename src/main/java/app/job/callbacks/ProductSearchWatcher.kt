/*
 * Filters the product and service list as the user types in the search box. Only afterTextChanged
 * does any work. Non-blank text rebuilds filteredServices from displayedServices by
 * case-insensitive match on name or description, shows the quoted query, and hides the add button
 * and the index bar. Blank text restores the full list and the default subtitle. Both paths
 * refresh the adapter and set the select-all flag from whether the filtered list is empty.
 */
package app.job.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.ProductAndServiceActivity
import java.util.Locale

class ProductSearchWatcher(val activity: ProductAndServiceActivity) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val binding = activity.binding
        if (editable?.isNotBlank() == true) {
            // The query is wrapped in typographic quotes before it is shown through the view
            // model.
            activity.viewModel.productNameLiveData.value = "“$editable”"
            binding.addButton.visibility = View.GONE
            binding.setIsSearching(true)
            activity.viewModel.filteredServices.run {
                clear()
                addAll(activity.viewModel.displayedServices.filter {
                    // A null name or description counts as no match, and both sides are lowercased
                    // with the default locale, so "Pipe" matches a search for "pip".
                    it.subService.name?.lowercase(Locale.getDefault())?.contains(editable.toString().lowercase(Locale.getDefault())) == true
                            || it.subService.description?.lowercase(Locale.getDefault())?.contains(editable.toString().lowercase(Locale.getDefault())) == true
                })
            }
            binding.listView.setIndexBarVisibility(false)
            binding.listView.adapter?.notifyDataSetChanged()
            // An empty result, such as no match for the query, sets the select-all flag to true.
            binding.setIsSelectAll(activity.viewModel.filteredServices.isEmpty())
        } else {
            binding.addButton.visibility = View.VISIBLE
            binding.setIsSearching(false)
            activity.viewModel.filteredServices.run {
                // filteredServices is cleared and refilled in place rather than replaced with a
                // new list.
                clear()
                addAll(activity.viewModel.displayedServices)
            }
            binding.listView.adapter?.notifyDataSetChanged()
            binding.subtitleText.text = activity.getString(R.string.lbl_add_service_product)
            binding.setIsSelectAll(activity.viewModel.filteredServices.isEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
