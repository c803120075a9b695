/*
 * Seeds the setup-account screen from the loaded user and from saved preferences, and exposes each
 * answer as LiveData for binding. Construction restores the saved industry ids, business size and
 * features from JSON text, fills the size options and hint texts, then starts a coroutine that
 * loads categories for the restored industries. That load finishes after construction, so
 * categories and selectedIndustryIds can still change after the screen is bound.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.callback.SettingsRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CategoryBean
import kotlinx.coroutines.launch

class SetupAccountViewModel(application: Application) : BaseViewModel(application) {

    val industryHint: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val businessSizeHint: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val businessSize: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val industries: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val features: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val selectedFeaturesPositions = ArrayList<String>()

    val categories: MutableLiveData<List<CategoryBean>> by lazy {
        MutableLiveData<List<CategoryBean>>()
    }
    /**
     * Filled in init from preferences, then emptied again there if no categories come back for
     * these ids.
     */
    @JvmField val selectedIndustryIds: ArrayList<Int> = ArrayList()

    @JvmField var user = loadUser()

    val profileOne: MutableLiveData<String?> by lazy {
        MutableLiveData()
    }
    val userName: MutableLiveData<String?> by lazy {
        MutableLiveData()
    }
    val status: MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    val profileTwo: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    /**
     * Parsed once at construction from saved JSON; malformed text makes Gson throw and fails
     * construction.
     */
    @JvmField var customerSetting: CustomerSetting? = Gson().fromJson(
        preferences.getString("job_customer_setting", ""),
        CustomerSetting::class.java
    )
    var pendingValue: String? = ""
    var sizeOptions: ArrayList<String> = ArrayList()

    /**
     * Property initializers and init blocks run in textual order, so everything read here (user
     * and the lazy LiveData delegates) must stay declared above this block, or it is still
     * uninitialized when init reads it.
     */
    init {
        selectedIndustryIds.clear()
        userName.value = user?.name ?: ""
        profileOne.value = user?.profile?.phone ?: ""
        profileTwo.value = user?.profile?.phoneCountryCode ?: ""

        val strIndustries = preferences.getString("saved_industries", "") ?: ""
        // Saved ids are a JSON int array: for [3,7] both ids are kept and industries shows "3, 7",
        // while a missing or empty array leaves industries unset.
        val industriesList: ArrayList<Int>? =
            Gson().fromJson(strIndustries, object : TypeToken<ArrayList<Int>>() {}.type)
        if (!industriesList.isNullOrEmpty()) {
            selectedIndustryIds.addAll(industriesList)
            industries.value = industriesList.joinToString()
        }

        // Each instance gets a new list, so these four labels appear once, in this display order.
        sizeOptions.add("Just me")
        sizeOptions.add("2-3 Staff")
        sizeOptions.add("4-10 Staff")
        sizeOptions.add("10+ Staff")

        industryHint.value = "This will help us prepare your account for your Industry"
        businessSizeHint.value = "This will help us prepare your account based on your business size"
        businessSize.value = preferences.getString("saved_business_size", "") ?: ""

        val strFeatures = preferences.getString("saved_features", "") ?: ""
        // Same shape as the industries: ["A","B"] becomes "A, B", and an empty array leaves
        // features unset.
        val featuresList: ArrayList<String>? =
            Gson().fromJson(strFeatures, object : TypeToken<ArrayList<String>>() {}.type)
        if (!featuresList.isNullOrEmpty()) {
            features.value = featuresList.joinToString()
        }

        // Loads the categories of the saved industries; the selection is dropped when none are found
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed, and
            // the load is cancelled if the ViewModel is cleared first.
            categories.value = MyBaseApp.instance.lHelper.getCategories(selectedIndustryIds)
            if (categories.value.isNullOrEmpty())
                selectedIndustryIds.clear()
        }
    }

    /**
     * This is a Lazy object, not a delegate: callers read .value, which builds the repository on
     * first access.
     */
    @JvmField val settingsRepository = lazy { SettingsRepository() }

    /** The email typed on the setup screen (two-way bound); sent with the setup answers. */
    val email: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /** The typed phone number (profileOne) and its country name code (profileTwo), as the binding names them. */
    fun getPhone() = profileOne
    fun getCountryCode() = profileTwo
    /**
     * Returns the user field as it is now, which can differ from the user that seeded the LiveData
     * if the field has been reassigned.
     */
    fun getCurrentUser() = user
}
