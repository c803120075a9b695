package app.category.callbacks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.callback.SuccessCallback
import app.network.result.ApiResult
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp

class OtpViewModel(application: Application) : BaseViewModel(application) {
    private val messageLiveData by lazy { MutableLiveData<String>() }

    val message : MutableLiveData<String> get() = messageLiveData

    /**
     * This counter only holds state for callers, because resendOtp neither reads nor increments
     * it.
     */
    var resendAttempts = 0

    fun resendOtp() : LiveData<ApiResult<SuccessModel>> {
        val componentG = MyBaseApp.instance!!.loadComponentG()
        // A missing token is sent as an empty string instead of null.
        val response = componentG.api.usersResendOtpPost(pref.getString("user_authentication_token", "") ?: "")
        val result = ApiResult<SuccessModel>()
        val liveData = MutableLiveData<ApiResult<SuccessModel>>()
        // The result is delivered asynchronously through liveData, and each call makes a new
        // request and a new LiveData.
        response.enqueue(SuccessCallback(result, liveData))

        return liveData
    }

}
