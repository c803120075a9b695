/*
 * Backs the profile settings screen: on creation it loads the stored user, and populateProfile
 * copies that user's profile into the screen's LiveData. updateProfile sends back only the fields
 * chosen by step, with the edited text for steps 0 to 2 taken from phoneLiveData and the property
 * fields from propertyLiveData, so the screen must set step and those values before calling it.
 * refreshRating fetches ratings newer than a stored timestamp, and both network calls pass the
 * saved auth token, or "" when none is stored.
 */
package app.settings.viewmodel

import com.velrevo.model.RatingResponse
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velrevo.model.AddProperty
import com.velrevo.model.UpdateProfileForAllUser
import com.velrevo.model.User
import com.velrevo.model.UserResponse

import com.google.gson.Gson

import field.service.schedule.management.software.base.MyBaseApp

import app.settings.JobInvoiceContract

import app.base.BaseViewModel

import app.network.callback.SettingsRepository
import app.network.result.ApiResult

class ProfileViewModel(app: Application) : BaseViewModel(app), JobInvoiceContract {

    /**
     * Carries the edited text for steps 0 to 2, not only the phone: updateProfile sends it as the
     * name, the address or the phone depending on step.
     */
    override val phoneLiveData: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    override val nameLiveData: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    val emailLiveData: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    /**
     * Set by populateProfile to the profile address, or null when that is empty; step 1 sends it
     * as the formatted address.
     */
    val addressLiveData: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    val cityLiveData: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    /**
     * Used by refreshRating only.
     */
    private val repository: SettingsRepository by lazy { SettingsRepository() }
    val userLiveData: MutableLiveData<User?> by lazy { MutableLiveData<User?>() }
    private val extraLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    private val otherLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val propertyLiveData by lazy { MutableLiveData<AddProperty?>() }
    /**
     * For company and individual accounts this holds the whole profile as JSON; for other accounts
     * the plain address, or null when it is empty.
     */
    val stringLiveData by lazy { MutableLiveData<String?>() }
    private val extraStringLiveData by lazy { MutableLiveData<String?>() }

    //User Data Step, 0 = Organization Step 1 = Address, 2 = Phone, 3 = Property
    var step = 0

    /** The country picked for the phone being edited: its dial code ("+1") and its name code ("US"). */
    val countryCodeLiveData by lazy { MutableLiveData<String?>() }
    val countryNameCodeLiveData by lazy { MutableLiveData<String?>() }

    /** The branch count label ("3 Branches") shown on the profile. */
    @JvmField val titleLiveData = lazy { MutableLiveData<String?>() }

    /** The count shown beside the customer-rated label (from the local store). */
    @JvmField val ratingCount = lazy { MutableLiveData<Int?>() }

    /**
     * userLiveData must be filled first, because populateProfile reads nothing else.
     */
    init {
        userLiveData.value = loadUser()
        populateProfile()
    }


    /**
     * A step outside 0 to 3 matches no branch, so the request carries no field set here.
     */
    fun updateProfile(): LiveData<ApiResult<UserResponse>> {
        val userData = UpdateProfileForAllUser()
        when (step) {
            //Main User Update
            0 -> {
                // The name step: company and individual accounts also send it as the organization
                // name. Any other account type updates only the name.
                if (userLiveData.value?.accountType == "company") {
                    // These checks are exact and case-sensitive, unlike populateProfile's; an
                    // account type of "Company" sends only the name.
                    userData.organizationName = phoneLiveData.value
                } else if (userLiveData.value?.accountType == "individual") {
                    userData.organizationName = phoneLiveData.value
                }
                userData.name = phoneLiveData.value
            }
            //Only Phone Added (the phone sheet starts from profile.phone, which its row shows)
            2 -> {
                userData.phone = phoneLiveData.value
            }

            //Only Address Added
            1 -> {
                // toString turns a null value into the text "null", whereas the other steps pass
                // null through.
                userData.address = phoneLiveData.value.toString()
                userData.formattedAddress = addressLiveData.value
            }

            //Property Added
            3 -> {
                // With no propertyLiveData value every field is sent as null; suiteNo maps to
                // apartment, street1 and street2 to street and locality, province to state.
                userData.apartment = propertyLiveData.value?.suiteNo
                userData.street = propertyLiveData.value?.street1
                userData.locality = propertyLiveData.value?.street2
                userData.city = propertyLiveData.value?.city
                userData.state = propertyLiveData.value?.province
                userData.country = propertyLiveData.value?.country
                userData.zipCode = propertyLiveData.value?.postalCode
                userData.longitude = propertyLiveData.value?.longitude
                userData.latitude = propertyLiveData.value?.latitude
            }
        }
        return MyBaseApp.instance.userRepository.updateAllUsersProfile(
            preferences.getString(
                "user_authentication_token",
                ""
            ) ?: "", userData
        )
    }

    fun populateProfile() {
        // Account types here are compared ignoring case.
        if (userLiveData.value?.accountType?.equals(
                "company",
                true
            ) == true ||
            userLiveData.value?.accountType?.equals(
                "individual",
                true
            ) == true
        ) {
            // Gson serializes a null profile as the text "null".
            stringLiveData.value = Gson().toJson(userLiveData.value?.profile)
            // Prefills the property step from the current profile so step 3 starts from stored
            // values; profile.zipcode becomes postalCode, which updateProfile sends back as
            // zipCode.
            val data = AddProperty()
            data.address = userLiveData.value?.profile?.address
            data.suiteNo = userLiveData.value?.profile?.suiteNo
            data.street1 = userLiveData.value?.profile?.street1
            data.street2 = userLiveData.value?.profile?.street2
            data.city = userLiveData.value?.profile?.city
            data.country = userLiveData.value?.profile?.country
            data.longitude = userLiveData.value?.profile?.longitude
            data.latitude = userLiveData.value?.profile?.latitude
            data.province = userLiveData.value?.profile?.province
            data.postalCode = userLiveData.value?.profile?.zipcode
            propertyLiveData.value = data
        } else if (TextUtils.isEmpty(userLiveData.value?.profile?.address)) {
            // TextUtils.isEmpty is true for both a null and an empty address.
            stringLiveData.value = null
        } else {
            stringLiveData.value = userLiveData.value?.profile?.address
        }
        // The address row reads addressLiveData (with none it shows its placeholder text).
        addressLiveData.value = userLiveData.value?.profile?.address?.takeIf { it.isNotEmpty() }
    }


    /** The company's rating from the server (newer than the stored rating timestamp). */
    fun refreshRating(): LiveData<ApiResult<RatingResponse>> =
        repository.fetchJobRatings(
            preferences.getString("user_authentication_token", "") ?: "",
            preferences.getLong("company_rating_timestamp", 0)
        )
}
