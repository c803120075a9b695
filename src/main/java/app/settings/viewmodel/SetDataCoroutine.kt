/*
 * Fills a CreateNewBranchViewModel from a stored branch inside viewModelScope, splitting phone
 * strings at "-", then calls onComplete once every field is set.
 */
package app.settings.viewmodel

import androidx.lifecycle.viewModelScope
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch

fun CreateNewBranchViewModel.setData(onComplete: () -> Unit) {
    viewModelScope.launch {
        val bean = MyBaseApp.instance.lHelper.getBranchById(branchId)

        // Phone numbers are stored as "<prefix>-<number>"
        branchName.value = bean?.name
        // phonePrefix holds the number field's text and phoneNumber the dialling code.
        phonePrefix.value = bean?.phone?.substringAfter("-")
        // Without a "-", both halves get the whole string; "+1-5551234" gives phonePrefix
        // "5551234" and phoneNumber "+1".
        phoneNumber = bean?.phone?.substringBefore("-") ?: ""

        // If no branch is found, the text fields become null, the numbers empty and both codes
        // "US".
        stateCode = bean?.phoneCountryCode ?: "US"

        secondaryPrefix.value = bean?.alternatePhone?.substringBefore("-")
        secondaryNumber = bean?.alternatePhone?.substringAfter("-") ?: ""

        countryCode = bean?.alternatePhoneCountryCode ?: "US"
        address.value = bean?.email
        zipCode.value = bean?.taxNo
        city.value = bean?.registrationNo

        property.value?.address = bean?.address
        property.value?.suiteNo = bean?.suiteNo
        property.value?.street1 = bean?.street1
        property.value?.street2 = bean?.street2
        property.value?.city = bean?.city
        property.value?.province = bean?.province
        property.value?.country = bean?.country
        property.value?.postalCode = bean?.zipcode

        // The writes above change the AddProperty in place, so posting the same object again is
        // what notifies observers of property.
        property.postValue(property.value)

        onComplete()
    }
}
