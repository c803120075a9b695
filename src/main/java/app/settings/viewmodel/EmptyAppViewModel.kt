/*
 * Fetches the help page from the contents API asynchronously and exposes the outcome through a
 * LiveData that callers observe. Each call creates a fresh LiveData and ApiResult. The Retrofit
 * callback fills in either the data or an error before publishing the result once.
 */
package app.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import com.velrevo.api.ContentsApi
import com.velrevo.model.FaqResponse
import field.service.schedule.management.software.base.MyBaseApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.app.Application
import app.base.BaseViewModel

/**
 * Base view model state, plus the help page (questions and answers) for the support screen.
 */
class EmptyAppViewModel(application: Application) : BaseViewModel(application) {

    /** The help page's questions and answers from the server. */
    fun getStaticPage(): LiveData<ApiResult<FaqResponse>> {
        val liveData = MutableLiveData<ApiResult<FaqResponse>>()
        val result = ApiResult<FaqResponse>()
        HttpClientHolder.getClient(MyBaseApp.instance).create(ContentsApi::class.java)
            .staticContentsStaticPageGet(null)
            .enqueue(object : Callback<FaqResponse> {
                override fun onResponse(call: Call<FaqResponse>, response: Response<FaqResponse>) {
                    result.data = response.body()
                    // Retrofit gives a null body for a non-2xx status or an empty response, so a
                    // plain Exception is set to keep the result from having neither data nor
                    // error.
                    if (result.data == null) result.error = Exception()
                    liveData.value = result
                }

                override fun onFailure(call: Call<FaqResponse>, t: Throwable) {
                    // Throwables that are not Exceptions are wrapped, so the error field always
                    // holds an Exception.
                    result.error = if (t is Exception) t else Exception(t)
                    liveData.value = result
                }
            })
        // Returned before the request completes, so observers first see no value until a callback
        // sets it.
        return liveData
    }
}
