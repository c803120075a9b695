package app.category.callbacks

import analytics.core.Analytics
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.network.callback.CategoryCallback
import app.network.callback.UserLoadCallback
import app.extensions.logEvent
import com.velrevo.api.CompaniesApi
import app.network.result.ApiResult
import app.settings.model.GeneralSettingBean
import app.settings.model.ProfileSetupBean
import app.util2.AppUtils
import app.util2.EventNames
import com.google.gson.Gson
import com.velrevo.model.Category
import com.velrevo.model.CategoryResponse
import com.velrevo.model.UserResponse
import field.service.schedule.management.software.base.MyBaseApp
import org.json.JSONObject
import java.util.Locale

class ProfileSetupServicesViewModel(private val application: Application) : BaseViewModel(application) {
    val categoriesLiveData = MutableLiveData<List<Category>>()
    val allCategories = ArrayList<Category>()
    lateinit var mResponseCategory: LiveData<ApiResult<CategoryResponse?>>

    private val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    private val profileSetupLiveData by lazy { MutableLiveData<ProfileSetupBean>() }

    var profileSetupPending = false
    val profileSetup: MutableLiveData<ProfileSetupBean> get() = profileSetupLiveData
    val loading: MutableLiveData<Boolean> get() = loadingLiveData

    lateinit var mCategoryObserver: Observer<ApiResult<CategoryResponse?>>

    /** True while at least one category is picked: the loading value the binding enables Next from. */
    val isServiceSelected: MutableLiveData<Boolean> get() = loadingLiveData

    init {
        val setupStep = preferences.getInt("setup_step", 3)
        // Steps 1 to 3 mean setup is unfinished; the default of 3 makes a missing key count as
        // pending, while 0 or 4 and above do not.
        profileSetupPending = setupStep >= 1 && setupStep < 4
        loading.value = false
        // profileSetup stays unset when setup is not pending, and updateProfile would then fail on
        // its first non-null assertion.
        if (profileSetupPending) {
            val data = preferences.getString("profile_setup_data", "")
            // Gson returns null for the empty default string, so a fresh ProfileSetupBean is used
            // when nothing was saved.
            profileSetup.value = Gson().fromJson(data, ProfileSetupBean::class.java) ?: ProfileSetupBean()
        }
    }

    fun saveSelectedCategories(
        selectedId: ArrayList<Int>,
        serviceList: ArrayList<Category>
    ) {
        val categoryNames = ArrayList<String>()
        selectedId.forEach {
            val categoryName =
                serviceList.find { category -> category.id == it }?.name ?: return@forEach
            categoryNames.add(categoryName)
        }

        val obj = JSONObject()
        // Names are sent as one comma-joined string, such as "Plumbing,Electrical".
        obj.put("categories", categoryNames.joinToString(","))
        Analytics.instance.logEvent(EventNames.selectedCategoryNames.value, obj)
    }

    fun updateProfile(paymentsType: String): LiveData<ApiResult<UserResponse?>> {
        val generalSettingBean = Gson().fromJson(preferences.getString("general_setting_data", ""), GeneralSettingBean::class.java) ?: GeneralSettingBean()
        // The currency code falls back to "USD" when no country ISO code can be resolved.
        generalSettingBean.currentCurrency = AppUtils.getCountryIsoCode(application.applicationContext) ?: "USD";

        val languageList = ArrayList<String>()
        app.extensions.Analytics.addSupportedLanguages(languageList)
        // The device language is used only if analytics lists it as supported, otherwise "en"; a
        // stored current_language_code still wins below.
        var usedLanguageCode = if(languageList.contains(Locale.getDefault().language.lowercase())) Locale.getDefault().language else "en"

        val repository = MyBaseApp.instance.userRepository
        // 0 = individual profile, 1 = company profile
        val profileSetupType = preferences.getInt("profile_setup_type", 0)
        val response = repository.usersManagementApi.usersUpdateProfilePut(
            preferences.getString("user_authentication_token", "") ?: "",
            preferences.getString("current_language_code", usedLanguageCode) ?: "en",
            profileSetup.value!!.userEmail,
            if (profileSetupType == 0) "individual" else "company",
            profileSetup.value!!.name,
            null, null,
            if (profileSetupType == 1) profileSetup.value!!.name else "",
            "",
            if (profileSetupType == 0) profileSetup.value!!.name else "",
            profileSetup.value!!.propertyAddress.address,
            null, null,
            null,
            profileSetup.value!!.propertyAddress.street1,
            profileSetup.value!!.propertyAddress.street2,
            profileSetup.value!!.propertyAddress.suiteNo,
            profileSetup.value!!.propertyAddress.city,
            profileSetup.value!!.propertyAddress.province,
            profileSetup.value!!.propertyAddress.country,
            profileSetup.value!!.propertyAddress.latitude,
            profileSetup.value!!.propertyAddress.longitude,
            profileSetup.value!!.propertyAddress.postalCode,
            profileSetup.value!!.webSite,
            "${profileSetup.value!!.phoneCode}-${profileSetup.value!!.phone}",
            profileSetup.value!!.alternatePhone,
            profileSetup.value!!.phoneCountryCode,
            profileSetup.value!!.alterNumberCountryCode, generalSettingBean.dateFormat, generalSettingBean.timeFormat, generalSettingBean.currentCurrency,
            generalSettingBean.isAllowTip,
            generalSettingBean.isSecurity,
            null,
            paymentsType,
            profileSetup.value!!.selectServiceIds,
            profileSetup.value!!.imagePath,
            false,
            !preferences.getBoolean("subs_with_free_trial", false) && !preferences.getBoolean("sub_without_free_trial", false),
            profileSetup.value!!.taxNo,
            profileSetup.value!!.registrationNo

        )
        val result = ApiResult<UserResponse?>()
        val liveData = MutableLiveData<ApiResult<UserResponse?>>()
        // The call runs asynchronously, and the returned LiveData receives the result when the
        // callback fires.
        response.enqueue(UserLoadCallback(result, liveData, result, repository))
        return liveData

    }

    /**
     * Loads the service categories of the given requested type ("unselected": all, with the
     * user's picks marked) into categoriesLiveData; [callback] gets "" on success, else the
     * message to show.
     */
    fun loadUnselectedServices(requestedType: String, callback: (String) -> Unit) {
        val api = app.network2.HttpClientHolder.getClient(MyBaseApp.instance).create(CompaniesApi::class.java)
        val liveData = MutableLiveData<ApiResult<CategoryResponse?>>()
        api.categoriesListingOfUserCategoriesPost(preferences.getString("user_authentication_token", "") ?: "", requestedType, null, null)
            .enqueue(CategoryCallback(ApiResult(), liveData))
        mResponseCategory = liveData
        mCategoryObserver = Observer { result ->
            val response = result.data
            if (response != null && response.responseCode == 200) {
                allCategories.clear()
                allCategories.addAll(response.responseData ?: emptyList())
                categoriesLiveData.value = allCategories
                callback("")
            } else {
                callback(response?.responseMessage ?: application.getString(field.service.schedule.management.software.R.string.msg_error_api_call))
            }
        }
        liveData.observeForever(mCategoryObserver)
    }

    fun filterCategories(searchString: String) {
        if (searchString.isNotEmpty()) {
            categoriesLiveData.value =
                allCategories.filter { it.name?.lowercase()?.contains(searchString.lowercase()) == true }
        } else
            categoriesLiveData.value = allCategories
    }

    public override fun onCleared() {
        super.onCleared()
        // The observer is removed only if the category request was started, since reading an unset
        // lateinit property throws.
        if (this::mResponseCategory.isInitialized)
            mResponseCategory.removeObserver(mCategoryObserver)
    }
}
