package app.settings.viewmodel

import androidx.lifecycle.viewModelScope
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch

/**
 * Loads the branch and fills the fields, then calls onComplete on the coroutine; a missing branch
 * leaves the text fields null and both codes "US".
 */
fun CreateNewBranchViewModel.setData(onComplete: () -> Unit) {
    viewModelScope.launch {
        val bean = MyBaseApp.instance.lHelper.getBranchById(branchId)

        // Phone numbers are stored as "<prefix>-<number>"
        branchName.value = bean?.branchName
        // With no "-", substringBefore returns the whole string, so prefix and number both get the
        // full value.
        phonePrefix.value = bean?.phone?.substringBefore("-")
        phoneNumber = bean?.phone?.substringAfter("-") ?: ""

        stateCode = bean?.stateCode ?: "US"

        secondaryPrefix.value = bean?.secondaryPhone?.substringBefore("-")
        secondaryNumber = bean?.secondaryPhone?.substringAfter("-") ?: ""

        countryCode = bean?.countryCode ?: "US"
        address.value = bean?.address
        zipCode.value = bean?.zipCode
        city.value = bean?.city

        property.value?.address = bean?.propertyAddress
        property.value?.suiteNo = bean?.propertySuiteNo
        property.value?.street1 = bean?.propertyStreet1
        property.value?.street2 = bean?.propertyStreet2
        property.value?.city = bean?.propertyCity
        property.value?.province = bean?.propertyProvince
        property.value?.country = bean?.propertyCountry
        property.value?.postalCode = bean?.propertyPostalCode

        // The fields above are mutated in place, so reposting the same object is what notifies
        // observers.
        property.postValue(property.value)

        onComplete()
    }
}
