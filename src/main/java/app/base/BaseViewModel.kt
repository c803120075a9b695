/*
 * Stores the logged-in user and setup details as Gson JSON in the "AppPref" preferences, and keeps
 * a rating-prompt counter and flags there too. The three preference files are opened lazily from
 * the application context the first time they are used. loadUser parses the stored user. For a
 * "company" user type it queues an insert into the local repository, and it copies the
 * subscription usage figures onto MyBaseApp.instance. saveUser writes the user JSON, and also
 * writes its pin and language code as separate keys.
 */
package app.base

import analytics.core.Analytics
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.db.repository.coroutines.addUser
import app.db.repository.coroutines.AppRepository
import app.util2.PreferenceUtils
import com.velrevo.model.SetupDetail
import com.velrevo.model.User
import com.google.gson.Gson
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.models.GuestUserBean
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    @JvmField var guestUser: GuestUserBean? = null

    val preferences: SharedPreferences by lazy {
        app.applicationContext
            .getSharedPreferences("AppPref", Context.MODE_PRIVATE)
    }

    val tutorialPrefs: SharedPreferences by lazy {
        app.applicationContext
            .getSharedPreferences("TutorialPref", Context.MODE_PRIVATE)
    }
    val otherPrefs: SharedPreferences by lazy {
        app.applicationContext
            .getSharedPreferences("OtherPref", Context.MODE_PRIVATE)
    }


    /**
     * Counts a call under countKey and returns true when the new count is a multiple of number;
     * for example, number 5 gives true on calls 5, 10 and 15, and number must be non-zero. A
     * pending "is_gone_rate" flag first runs updateRatingState. Once "is_rated" is true the
     * counter stops and the method always returns false.
     */
    fun shouldShowRatingPrompt(
        number: Int, countKey: String,
    ): Boolean {

        if (preferences.getBoolean("is_gone_rate", false)) {
            updateRatingState(System.currentTimeMillis())
        }

        PreferenceUtils.save(preferences, "is_gone_rate", false)
        if (!preferences.getBoolean("is_rated", false)) {

            PreferenceUtils.save(preferences, countKey, preferences.getInt(countKey, 0) + 1)

            if (preferences.getInt(countKey, 0) % number == 0) return true
        }
        return false
    }

    /**
     * Marks the app as rated when more than 30000 ms (30 s) have passed since "rate_timestemp".
     * With no stored stamp the default is 0, so the gap is large and the app is marked rated.
     */
    fun updateRatingState(timestamp: Long) {
        val lastTimestamp = preferences.getLong("rate_timestemp", 0)
        val diffInMillis = timestamp - lastTimestamp

        if (diffInMillis > 30000) {
            PreferenceUtils.save(preferences, "is_rated", true)

        }
        PreferenceUtils.save(preferences, "is_gone_rate", false)
    }

    fun loadUser(): User? {
        val user = Gson().fromJson(
            preferences.getString(
                "login_user_response", ""
            ), User::class.java
        )
        if (user != null && app.extensions.Analytics.isGuestUser(user)) viewModelScope.launch(block = EventClickListener(this, null))
        user?.let { user ->
            user.userType?.let { company ->
                if (company.equals("company", ignoreCase = true)) {
                    // The insert runs on the repository's own scope, so loadUser returns before it
                    // finishes.
                    val localDbRepository: AppRepository = MyBaseApp.instance.lHelper
                    localDbRepository.scope.launch { localDbRepository.addUser(user) }
                }
            }
        }
        MyBaseApp.instance.booleanLiveData.value = false

        // A null user sets both fields to null.
        MyBaseApp.instance.retryCount = user?.subscriptionDetail?.currentUsage
        MyBaseApp.instance.maxRetries = user?.subscriptionDetail?.maxRetries
        return user
    }


    fun saveUser(user: User?) {
        PreferenceUtils.save(preferences, "pin", user?.pin?.toString())
        PreferenceUtils.save(preferences, "current_language_code", user?.languageCode)
        PreferenceUtils.save(preferences, "login_user_response", Gson().toJson(user, User::class.java))
        MyBaseApp.instance.booleanLiveData.value = false
    }

    fun getSetupDetail(): SetupDetail? =
        Gson().fromJson(
            preferences.getString("setup_account", ""), SetupDetail::class.java
        )

    fun saveSetupDetail(setupDetail: SetupDetail?) {
        PreferenceUtils.save(preferences, "setup_account", Gson().toJson(setupDetail))
    }
}
