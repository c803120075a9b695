package app.request.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import field.service.schedule.management.software.base.MyBaseApp
import com.velrevo.model.User
import field.service.schedule.management.software.request.models.RequestDetailModel

/**
 * Holds UI state for one request's detail screen as observable LiveData; the LiveData objects are
 * created on first access. currentUser is read once at construction.
 */
class RequestDetailViewModel(application: Application) : BaseViewModel(application) {
    val detailLiveData by lazy { MutableLiveData<RequestDetailModel>() }
    val pendingLiveData by lazy { MutableLiveData<Boolean>() }
    val stateLiveData by lazy { MutableLiveData<Boolean>() }
    val loadingDetailLiveData by lazy { MutableLiveData<Boolean>() }
    val pendingStateLiveData by lazy { MutableLiveData<Boolean>() }
    val filterNames = arrayListOf<String?>()
    @JvmField var counter=0
    val messageLiveData by lazy { MutableLiveData<String>() }
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val currentUser: User? = loadUser()
    /** The request's status label (RequestDetailObserver). */
    @JvmField val labelLiveData = lazy { MutableLiveData<String>() }
    /** The request's preferred time range, such as "09:00 - 11:30". */
    @JvmField val timeRangeLiveData = lazy { MutableLiveData<String>() }
    /** Morning, afternoon, evening or any time. */
    @JvmField val timeSlotLiveData = lazy { MutableLiveData<String>() }
    val descriptionLiveData by lazy { MutableLiveData<String>() }
    /** True while the request has no attachments. */
    val emptyLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Starts the loading flag at false so observers see a defined value before any work runs.
     */
    /** Marks the notification the screen was opened from as read on the server. */
    fun markAsRead(notificationId: Int) = MyBaseApp.instance.notificationRepository.markAsRead(
        preferences.getString("user_authentication_token", "") ?: "", notificationId
    )

    init {
        loadingLiveData.value = false
    }
}
