/*
 * Loads the signed-in user into userLiveData on creation, and setPlanData turns that user's
 * subscription plan into a user limit. The plan is read from the local schedule store by planId,
 * its limits JSON is parsed into UserLimits, and the users limit becomes an Int, with -1 meaning
 * no fixed number.
 */
package app.settings.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel
import app.data.customer.model.SubsPlans

import com.google.gson.Gson
import com.velrevo.model.User

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.models.UserLimits

class BillingViewModel(app: Application) : BaseViewModel(app) {

    val subscriptionLiveData by lazy { MutableLiveData<Any?>() }
    val userLiveData by lazy { MutableLiveData<User?>() }
    val planLiveData by lazy { MutableLiveData<String?>() }

    init {
        userLiveData.value = loadUser()
    }

    suspend fun setPlanData(): Int {
        var data: SubsPlans? = null
        data = MyBaseApp.instance.lHelper.scheduleDao.loadSubscriptionPlan(
            userLiveData.value?.subscriptionDetail?.planId ?: ""
        )
        val plan = Gson().fromJson(
            data?.limits ?: "",
            UserLimits::class.java
        )

        // "unlimited" in any letter case gives -1; with no stored plan the limits text is empty,
        // which Gson parses to null, so plan is null and the result is also -1.
        return if (plan?.users?.limits.equals("unlimited", true)
        ) {
            -1
        } else {
            if (plan == null) {
                -1
            } else {
                // A numeric limit such as "5" returns 5; any other non-numeric text makes toInt
                // throw NumberFormatException.
                plan.users?.limits?.toInt() ?: -1
            }
        }
    }

}
