package app.settings.model

import com.velrevo.model.AddProperty

/**
 * Every string defaults to empty except languageId, which starts as "en", and userEmail, which is
 * null until set. propertyAddress gets a fresh AddProperty per instance, and the ids fields hold
 * selections as one String.
 */
data class ProfileSetupBean(
    var name: String = "",
    var address: String = "",
    var zipCode: String = "",
    var webSite: String = "",
    var phone: String = "",
    var phoneCode: String = "",
    var phoneCountryCode: String = "",
    var alternatePhone: String = "",
    var alterNumberPhoneCode: String = "",
    var alterNumberCountryCode: String = "",
    var email: String = "",
    var imagePath: String = "",
    var selectServiceIds: String = "",
    var selectedPaymentIds: String = "",
    var languageId: String = "en",
    var userName: String = "",
    var businessType: Int = 0,
    var taxNo: String = "",
    var registrationNo: String = "",
    var propertyAddress: AddProperty = AddProperty(),
    var userEmail: String? = null,
)
