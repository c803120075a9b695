package app.ui.callbacks

import androidx.lifecycle.Observer
import app.adapter3.PropertyAddressesAdapter
import app.data.customer.result.CustomerWithProperties
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

class PropertyAddressListObserver(
    private val fragment: PropertyAddressFragment
) : Observer<CustomerWithProperties?> {

    override fun onChanged(customerWithProperties: CustomerWithProperties?) {
        // Drops null items and properties marked destroyed.
        val propertiesList = customerWithProperties?.properties
            ?.filter {
                it?.propertyBean != null && it.propertyBean.destroy != true
            }
            ?.let {
                // copy the filtered items through a JSON round trip
                val gson = Gson()
                // The JSON round trip gives the adapter new objects, so later edits to the source
                // beans do not change items already submitted for diffing.
                val json = gson.toJson(it)
                val copy: List<PropertyWithTaxBean> = gson.fromJson(
                    json,
                    TypeToken.getParameterized(List::class.java, PropertyWithTaxBean::class.java).type
                )
                copy
            }
        fragment.binding.itemList.adapter.apply {
            (this as PropertyAddressesAdapter).submitList(
                propertiesList
            )
        }
        // Enabled is true when there are no properties, including when the customer or list is
        // null.
        fragment.binding.setEnabled(
            propertiesList.isNullOrEmpty())
    }
}
