/*
 * Mutable profile form state; every property has a default, so it can be built with no arguments,
 * and @JvmField makes each a public field with no getter or setter, so Java code reads and writes
 * them directly.
 */
package app.settings.model

import com.velrevo.model.AddProperty

data class ProfileSetupBean(
    @JvmField var name: String = "",
    @JvmField var address: String = "",
    @JvmField var zipCode: String = "",
    @JvmField var webSite: String = "",
    @JvmField var phone: String = "",
    @JvmField var phoneCode: String = "",
    @JvmField var phoneCountryCode: String = "",
    @JvmField var alternatePhone: String = "",
    @JvmField var alterNumberPhoneCode: String = "",
    @JvmField var alterNumberCountryCode: String = "",
    @JvmField var email: String = "",
    @JvmField var imagePath: String = "",
    @JvmField var selectServiceIds: String = "",
    @JvmField var selectedPaymentIds: String = "",
    @JvmField var languageId: String = "en",
    @JvmField var userName: String = "",
    @JvmField var businessType: Int = 0,
    @JvmField var taxNo: String = "",
    @JvmField var registrationNo: String = "",
    @JvmField var propertyAddress: AddProperty = AddProperty(),
    @JvmField var userEmail: String? = null,
)
