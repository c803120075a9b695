package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.result.ApiResult
import com.velrevo.model.MainNotificationResponse
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.base.MyBaseApp

class NotificationViewModel(application: Application) : BaseViewModel(application) {

    /** The company's main branch, the fallback branch of a notification that names none. */
    @JvmField
    val companyBranch: Lazy<MutableLiveData<CompanyBranchesBean?>> = lazy {
        MutableLiveData<CompanyBranchesBean?>()
    }

    var notificationsLoaded: Boolean = false

    /**
     * Returns the repository's LiveData directly, so callers
     * observe a fresh source per call. A missing token is sent as an empty string and a missing
     * timestamp as 0.
     */
    fun fetchNotifications(): LiveData<ApiResult<MainNotificationResponse?>> {

        return MyBaseApp.instance.notificationRepository
            .getNotifications(


                preferences.getString("user_authentication_token", "") ?: "",
                preferences.getLong("notification_timestamp", 0L)
            )
    }

    /** Marks one notification read on the server. */
    fun markAsRead(notificationId: Int): LiveData<ApiResult<SuccessModel?>> =
        MyBaseApp.instance.notificationRepository.markAsRead(
            preferences.getString("user_authentication_token", "") ?: "", notificationId
        )
}
