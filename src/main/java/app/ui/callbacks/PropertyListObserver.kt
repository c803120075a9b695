/*
 * Observes a customer with its properties and gives the property list adapter the entries whose
 * property isn't marked destroyed, then sets the binding's refreshing flag from the result.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import app.adapter3.PropertyAddressesAdapter
import app.data.customer.result.CustomerWithProperties
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

class PropertyListObserver(val fragment: PropertyListFragment) : Observer<CustomerWithProperties?> {
    override fun onChanged(data: CustomerWithProperties?) {
        val properties = data?.properties
        val customerList = if (properties != null) {
            val newPropertyList =
                properties.filter { it != null && it.propertyBean != null && it.propertyBean.destroy != true }
            val gson = Gson()
            val json: String = gson.toJson(newPropertyList)
            // copies the filtered list through a JSON round trip
            val copiedList: List<PropertyWithTaxBean> =
                gson.fromJson(json, TypeToken.getParameterized(List::class.java, PropertyWithTaxBean::class.java).type)
            copiedList
        } else { null }
        (fragment.binding.listView.adapter as PropertyAddressesAdapter).submitList(customerList)
        // Refreshing is set to true whenever the submitted list is null or empty.
        fragment.binding.setRefreshing(customerList.isNullOrEmpty())
    }
}
