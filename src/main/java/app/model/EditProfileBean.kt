/*
 * Holds the editable fields of a profile as mutable properties, each with a default, so an
 * instance can be created empty and filled in step by step. Three hand-written methods give it
 * value semantics over all thirty properties: toString lists them in declaration order, equals
 * compares them one by one, and hashCode folds them with a multiplier of 31. The constructor and
 * these three methods share one field list. A property added or removed must be changed in all
 * four places, or equal beans could hash differently or print incompletely.
 */
package app.model


class EditProfileBean(
    var name: String = "",
    @JvmField var address: String = "",
    @JvmField var zipCode: String = "",
    var webSite: String = "",
    var phone: String = "",
    var phoneCode: String = "",
    var phoneCountryCode: String = "",
    var alterNumberPhoneCode: String = "",
    var alterNumberPhoneCountryCode: String = "",
    var alternatePhone: String = "",
    var email: String = "",
    var imagePath: String = "",
    var selectServiceIds: String = "",
    var selectedPaymentIds: String = "",
    var languageId: Int = 1,
    @JvmField var userName: String = "",
    var businessType: Int = 0,
    var taxNo: String = "",
    var registrationNo: String = "",
    var dateFormat: String = "",
    var timeFormat: String = "",
    var currentCurrency: String = "",
    var isAllowTip: Boolean = false,
    var isSecurity: Boolean = false,
    var dob: Long = 0L,
    var gender: String = "",
    var paymentTypes: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var userEmail: String = "",
) {

    /**
     * Builds the text by appending a label and a value for each property in constructor order.
     * Int, Long and Boolean values appear in plain decimal or true/false form, and the text ends
     * with a closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder("EditProfileBean(name=")
                .append(name)
                .append(", address=")
                .append(address)
                .append(", zipCode=")
                .append(zipCode)
                .append(", webSite=")
                .append(webSite)
                .append(", phone=")
                .append(phone)
                .append(", phoneCode=")
                .append(phoneCode)
                .append(", phoneCountryCode=")
                .append(phoneCountryCode)
                .append(", alterNumberPhoneCode=")
                .append(alterNumberPhoneCode)
                .append(", alterNumberPhoneCountryCode=")
                .append(alterNumberPhoneCountryCode)
                .append(", " + "alternatePhone=")
                .append(alternatePhone)
                .append(", email=")
                .append(email)
                .append(", imagePath=")
                .append(imagePath)
                .append(", selectServiceIds=")
                .append(selectServiceIds)
                .append(", selectedPaymentIds=")
                .append(selectedPaymentIds)
                .append(", languageId=")
                .append(languageId)
                .append(", userName=")
                .append(userName)
                .append(", businessType=")
                .append(businessType)
                .append(", taxNo=")
                .append(taxNo)
                .append(", registrationNo=")
                .append(registrationNo)
                .append(", dateFormat=")
                .append(dateFormat)
                .append(", timeFormat=")
                .append(timeFormat)
                .append(", currentCurrency=")
                .append(currentCurrency)
                .append(", isAllowTip=")
                .append(isAllowTip)
                .append(", isSecurity=")
                .append(isSecurity)
                .append(", dob=")
                .append(dob)
                .append(", gender=")
                .append(gender)
                .append(", paymentTypes=")
                .append(paymentTypes)
                .append(", firstName=")
                .append(firstName)
                .append(", lastName=")
                .append(lastName)
                .append(", " + "userEmail=")
                .append(userEmail)
                .append(')')
                .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check rejects null and any other type, and smart-casts other so its properties
        // can be read below.
        if (other !is EditProfileBean) return false

        // Each property is compared with ==, which compares String content. The first mismatch
        // returns false without checking the rest.
        if (name != other.name) return false
        if (address != other.address) return false
        if (zipCode != other.zipCode) return false
        if (webSite != other.webSite) return false
        if (phone != other.phone) return false
        if (phoneCode != other.phoneCode) return false
        if (phoneCountryCode != other.phoneCountryCode) return false
        if (alterNumberPhoneCode != other.alterNumberPhoneCode) return false
        if (alterNumberPhoneCountryCode != other.alterNumberPhoneCountryCode) return false
        if (alternatePhone != other.alternatePhone) return false
        if (email != other.email) return false
        if (imagePath != other.imagePath) return false
        if (selectServiceIds != other.selectServiceIds) return false
        if (selectedPaymentIds != other.selectedPaymentIds) return false
        if (languageId != other.languageId) return false
        if (userName != other.userName) return false
        if (businessType != other.businessType) return false
        if (taxNo != other.taxNo) return false
        if (registrationNo != other.registrationNo) return false
        if (dateFormat != other.dateFormat) return false
        if (timeFormat != other.timeFormat) return false
        if (currentCurrency != other.currentCurrency) return false
        if (isAllowTip != other.isAllowTip) return false
        if (isSecurity != other.isSecurity) return false
        if (dob != other.dob) return false
        if (gender != other.gender) return false
        if (paymentTypes != other.paymentTypes) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (userEmail != other.userEmail) return false

        return true
    }

    /**
     * Must stay consistent with equals: it uses exactly the same thirty properties, so beans that
     * compare equal always get the same hash. All properties are var, so changing one after the
     * bean is stored in a hash-based set or used as a map key changes its hash, and later lookups
     * miss it.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + webSite.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + phoneCode.hashCode()
        result = 31 * result + phoneCountryCode.hashCode()
        result = 31 * result + alterNumberPhoneCode.hashCode()
        result = 31 * result + alterNumberPhoneCountryCode.hashCode()
        result = 31 * result + alternatePhone.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + selectServiceIds.hashCode()
        result = 31 * result + selectedPaymentIds.hashCode()
        // Int properties are added as they are. Int arithmetic wraps silently on overflow, which
        // does not matter for a hash.
        result = 31 * result + languageId
        result = 31 * result + userName.hashCode()
        result = 31 * result + businessType
        result = 31 * result + taxNo.hashCode()
        result = 31 * result + registrationNo.hashCode()
        result = 31 * result + dateFormat.hashCode()
        result = 31 * result + timeFormat.hashCode()
        result = 31 * result + currentCurrency.hashCode()
        // A Boolean contributes 1 for true and 0 for false.
        result = 31 * result + (if (isAllowTip) 1 else 0)
        result = 31 * result + (if (isSecurity) 1 else 0)
        // Long.hashCode XORs the high and low 32 bits. For example, dob = 4294967297 has high word
        // 1 and low word 1, so it contributes 0, the same as dob = 0.
        result = 31 * result + dob.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + paymentTypes.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + userEmail.hashCode()
        return result
    }
}
