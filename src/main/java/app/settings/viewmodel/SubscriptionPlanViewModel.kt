/*
 * Holds the state for the subscription plan screen: the currencies loaded from the local helper at
 * construction, the user, and plan fetching through a lazily created settings repository. Both
 * planData and billingLifecycle are lateinit, so callers must assign them before reading them.
 */
package app.settings.viewmodel

import com.velrevo.model.PlansResponse
import app.network.result.ApiResult
import androidx.lifecycle.LiveData
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrevo.model.PlansData
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.billing.BillingClientLifecycle
import field.service.schedule.management.software.database.entities.CurrencyEntity
import app.base.BaseViewModel
import app.network.callback.SettingsRepository
import kotlinx.coroutines.launch

class SubscriptionPlanViewModel(application: Application) : BaseViewModel(application) {

    val statusLiveData by lazy { MutableLiveData<Any>() }

    @JvmField val currencies = ArrayList<CurrencyEntity>()

    @JvmField val user = loadUser()

    lateinit var planData : PlansData

    lateinit var billingLifecycle : BillingClientLifecycle

    /**
     * Wrapped in Lazy, so the repository is only built on the first access to its value, as in
     * fetchPlans.
     */
    @JvmField val settingsRepository = lazy { SettingsRepository() }

    init {
        viewModelScope.launch {
            // The user count is loaded but its value is not used here
            val userCount = MyBaseApp.instance.lHelper.scheduleDao.countUsers()
        }
        viewModelScope.launch {
            // This runs in viewModelScope, so currencies may still be empty when first read, and a
            // null result adds nothing.
            MyBaseApp.instance.lHelper.getCurrencies()?.let { currencies.addAll(it) }
        }
    }

    /** The store's plans with the given status (platform 1: this app). */
    fun fetchPlans(status: String): LiveData<ApiResult<PlansResponse>> = settingsRepository.value.fetchPlans(1, status)
}
