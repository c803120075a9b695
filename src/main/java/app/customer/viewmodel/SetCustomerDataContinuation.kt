/*
 * Loads a stored customer with its properties and branch, then copies them into the edit screen's
 * view model. Customer fields are written into the existing customerLiveData object in place. The
 * first billing property becomes a new AddProperty plus a display address, and notes come from the
 * first non-billing property. The direct `.value` writes mean this must run on the main thread,
 * and `completed` is set last.
 */
package app.customer.viewmodel

import com.velrevo.model.AddProperty
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import androidx.lifecycle.MutableLiveData
import app.util.CommonUtils
import java.math.BigDecimal

suspend fun setCustomerData(
    customerId: Int,
    viewModel: CreateOrEditCustomerViewModel,
    completed: MutableLiveData<Boolean>,
) {

    val customerWithProperties =
        MyBaseApp.instance.lHelper.getCustomerWithProperties(customerId = customerId)

    // A missing customer falls back to branch id 0, and whatever that lookup returns is still
    // stored.
    val branchId = customerWithProperties?.branchId ?: 0
    val branchBean = MyBaseApp.instance.lHelper.getBranchById(branchId)

    val customerBean = customerWithProperties?.customerBean
    // If customerLiveData holds no object, these writes are skipped; if the customer was not
    // found, each field is set to null.
    viewModel.customerLiveData.value?.id = customerBean?.id
    viewModel.customerLiveData.value?.firstName = customerBean?.firstName
    viewModel.customerLiveData.value?.lastName = customerBean?.lastName
    viewModel.customerLiveData.value?.companyName = customerBean?.companyName
    viewModel.customerLiveData.value?.isDefaultCompanyName = customerBean?.isDefaultCompanyName
    viewModel.customerLiveData.value?.email = customerBean?.email
    viewModel.customerLiveData.value?.phoneNumber = customerBean?.phoneNumber
    viewModel.customerLiveData.value?.alternatePhoneNumber = customerBean?.alternatePhoneNumber
    viewModel.customerLiveData.value?.website = customerBean?.website
    viewModel.customerLiveData.value?.profileImage = customerBean?.profileImage
    viewModel.customerLiveData.value?.alternateEmail = customerBean?.alternateEmail
    viewModel.savingLiveData.value = customerBean?.isDefaultCompanyName ?: false

    // Only the first match is used; any further billing properties are ignored.
    val billingProperties =
        customerWithProperties?.properties?.firstOrNull { it?.propertyBean?.isBillingAddress == true }
    // Any property not explicitly marked as billing address (false or unset)
    val serviceProperties =
        customerWithProperties?.properties?.firstOrNull { it?.propertyBean?.isBillingAddress != true }

    // Without a non-billing property, the existing notes are left unchanged.
    if (serviceProperties != null) {
        viewModel.addPropertyLiveData.value?.propertyNotes =
            serviceProperties.propertyBean?.propertyNotes
    }

    if (billingProperties != null) {
        val propertyBean = billingProperties.propertyBean

        // Create a new AddProperty object and assign its value to propertyLiveData.value
        viewModel.propertyLiveData.value = AddProperty().apply {
            id = propertyBean?.id
            address = propertyBean?.address
            suiteNo = propertyBean?.suiteNo
            street1 = propertyBean?.street1
            street2 = propertyBean?.street2
            city = propertyBean?.city
            province = propertyBean?.province
            country = propertyBean?.country
            taxId = propertyBean?.taxId
            // Passing the string form means that, for a Double source, 43.65 becomes BigDecimal
            // "43.65" rather than the double's binary expansion.
            longitude = propertyBean?.longitude?.let { BigDecimal(it.toString()) }
            latitude = propertyBean?.latitude?.let { BigDecimal(it.toString()) }
            isBillingAddress = propertyBean?.isBillingAddress
            postalCode = propertyBean?.postalCode
            isDefaultAddress = propertyBean?.isDefaultAddress
            propertyNotes = propertyBean?.propertyNotes
            destroy = propertyBean?.destroy
        }

        // The `!!` relies on propertyLiveData being assigned just above; an empty formatted
        // address shows the add-billing-address label instead.
        viewModel.billingAddressLiveData.value =
            viewModel.propertyLiveData.value!!.formatAddress().ifEmpty {
                MyBaseApp.instance.getString(R.string.lbl_add_billing_address)
            }


    }



    viewModel.branchLiveData.value = branchBean

    // Docs are stored comma-joined; each part goes through addJsonStringToList, so "a,b" yields
    // two calls, and null docs leave null.
    viewModel.customerLiveData.value?.docs = customerBean?.docs?.split(",")?.let { parts ->
        val list = ArrayList<String>(parts.size)
        for (part in parts) {
            CommonUtils.addJsonStringToList(part, list)
        }
        list
    }

    // Re-posting the same mutated object notifies observers; postValue is delivered later, so
    // `completed` is seen first.
    viewModel.customerLiveData.postValue(viewModel.customerLiveData.value)
    completed.value = true
}
