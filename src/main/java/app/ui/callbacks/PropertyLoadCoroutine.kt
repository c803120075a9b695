/*
 * Loads the property with tax for the view model's propertyId and copies its address, coordinates
 * and flags into the current propertyValue, then posts it. If no bean is found, nothing changes.
 */
package app.ui.callbacks

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.AddPropertyActivity

suspend fun loadPropertyBean(activity: AddPropertyActivity) {
    activity.viewModel.run {
        val bean = MyBaseApp.instance.lHelper.getPropertyWithTax(propertyId)
        bean?.let { taxBean ->
            val value = activity.viewModel.propertyValue.value
            // The existing value is edited in place. If propertyValue holds null, no fields are
            // copied, but null is still posted.
            value?.run {
                id = taxBean.propertyBean?.id
                suiteNo = taxBean.propertyBean?.suiteNo
                address = taxBean.propertyBean?.address
                street1 = taxBean.propertyBean?.street1
                street2 = taxBean.propertyBean?.street2
                city = taxBean.propertyBean?.city
                country = taxBean.propertyBean?.country
                // Going through toString() keeps the decimal text form, so 43.6532 becomes
                // BigDecimal 43.6532 and not the long binary expansion of the double.
                longitude = taxBean.propertyBean?.longitude?.let { it.toString().toBigDecimal() }
                latitude = taxBean.propertyBean?.latitude?.let { it.toString().toBigDecimal() }
                isBillingAddress = taxBean.propertyBean?.isBillingAddress
                province = taxBean.propertyBean?.province
                postalCode = taxBean.propertyBean?.postalCode
                isDefaultAddress = taxBean.propertyBean?.isDefaultAddress
                destroy = taxBean.propertyBean?.destroy
                propertyNotes = taxBean.propertyBean?.propertyNotes
            }
            // postValue delivers later on the main thread, while saveEnabled is set directly, so
            // observers can see saveEnabled change before the new property value arrives.
            activity.viewModel.propertyValue.postValue(value)
            // Saving is enabled only when the property is the default address, and a null flag
            // counts as false.
            activity.viewModel.saveEnabled.value = taxBean.propertyBean?.isDefaultAddress ?: false

        }
    }
}
