package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.result.ApiResult
import com.velrevo.model.MainNotificationResponse
import field.service.schedule.management.software.base.MyBaseApp

class NotificationViewModel(application: Application) : BaseViewModel(application) {

    private val liveDataLazy: Lazy<MutableLiveData<ApiResult<MainNotificationResponse>>> = lazy {
        MutableLiveData<ApiResult<MainNotificationResponse>>()
    }

    var notificationsLoaded: Boolean = false

    /**
     * Returns the repository's LiveData directly; liveDataLazy is never read here, so callers
     * observe a fresh source per call. A missing token is sent as an empty string and a missing
     * timestamp as 0.
     */
    fun fetchNotifications(): LiveData<ApiResult<MainNotificationResponse>> {

        return MyBaseApp.instance.notificationRepository
            .getNotifications(


                getPreferences().getString("user_authentication_token", "") ?: "",
                getPreferences().getLong("notification_timestamp", 0L)
            )
    }
}
