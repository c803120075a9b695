/*
 * Sends the service and category API calls and turns each asynchronous Retrofit response into a
 * LiveData of ApiResult, using nested callbacks that also keep the local database in step. Each
 * public method builds a fresh ApiResult and MutableLiveData, enqueues the call, and returns the
 * LiveData at once; the LiveData gets a value only when a callback runs. The same ApiResult is
 * passed as both resource and responseHolder, so once a callback stores the body, the holder's
 * responseCode checks read that body. Local writes happen only for an HTTP success with a body
 * whose responseCode is 200, and failures are reported as api_error analytics events.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.db.repository.coroutines.deleteAllCategoryAndService
import app.db.repository.coroutines.deleteServicesById
import app.network2.HttpClientHolder
import app.network.result.ApiResult
import com.google.gson.Gson
import com.velrevo.api.CompaniesApi
import com.velrevo.model.CategoryResponse
import com.velrevo.model.ServiceDetailResponse
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

class ServiceRepository {

    /**
     * One API proxy per repository instance, built from the shared client when the repository is
     * constructed.
     */
    val companiesApi = HttpClientHolder
        .getClient(MyBaseApp.instance).create(CompaniesApi::class.java)

    /**
     * Every service field is sent as given, and enableTax may be null. The returned LiveData stays
     * empty until CreateServiceCallback runs, then holds either the created service or an error.
     */
    fun createService(
        auth: String,
        branchId: Int,
        serviceType: String,
        name: String,
        price: String,
        description: String,
        currency: String,
        categoryId: Int,
        businessableType: String,
        productType: String,
        enableTax: Boolean?
    ): LiveData<ApiResult<ServiceDetailResponse?>> {
        val liveData: MutableLiveData<ApiResult<ServiceDetailResponse?>> = MutableLiveData()
        val resource = ApiResult<ServiceDetailResponse?>()
        companiesApi.servicesPost(
            auth,
            categoryId,
            branchId,
            serviceType,
            businessableType,
            name,
            productType,
            price,
            description,
            currency,
            enableTax
        ).enqueue(
            CreateServiceCallback(
                resource,
                liveData,
                resource
            )
        )
        return liveData
    }

    /**
     * requestType is sent to the server and is also handed to CategoryListCallback, which uses it
     * to decide whether to rewrite the local categories.
     */
    fun loadUserCategories(
        auth: String,
        requestType: String,
        cursor: Long?
    ): LiveData<ApiResult<CategoryResponse?>> {
        val liveData: MutableLiveData<ApiResult<CategoryResponse?>> = MutableLiveData()
        val resource = ApiResult<CategoryResponse?>()
        companiesApi.categoriesListingOfUserCategoriesPost(
            auth, requestType,
            null, null
        ).enqueue(CategoryListCallback(resource, liveData, resource, requestType))
        return liveData
    }

    /**
     * The id goes into the delete request and into the callback, which removes the same service
     * locally once the server confirms.
     */
    fun deleteService(auth: String, id: Int): LiveData<ApiResult<SuccessModel?>> {
        val liveData: MutableLiveData<ApiResult<SuccessModel?>> = MutableLiveData()
        val resource = ApiResult<SuccessModel?>()
        companiesApi.servicesIdDelete(auth, id)
            .enqueue(DeleteServiceCallback(resource, liveData, resource, id))
        return liveData
    }

    /**
     * Stores the created service's response and, when the body's responseCode is 200, passes its
     * responseData to addService.
     */
    class CreateServiceCallback internal constructor(
        val resource: ApiResult<ServiceDetailResponse?>,
        val liveData: MutableLiveData<ApiResult<ServiceDetailResponse?>>,
        val responseHolder: ApiResult<ServiceDetailResponse?>
    ) :
        Callback<ServiceDetailResponse?> {
        override fun onFailure(call: Call<ServiceDetailResponse?>, t: Throwable) {
            // The error is published before any logging. Non-Exception throwables become a plain
            // Exception, and only connection timeouts produce an analytics event, with -1 as the
            // response code.
            resource.error = if (t is Exception) t else Exception()
            liveData.value = resource
            if (app.extensions.Analytics.isConnectionTimeout(t)) {
                val details = JSONObject()
                val url = (call.request() as Request).url.toUrl().path
                details.put("api_name", url.substringBefore("?"))
                details.put("api_response", "Connection Timeout")
                details.put("api_response_code", -1)
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
            }
        }

        override fun onResponse(
            call: Call<ServiceDetailResponse?>,
            response: Response<ServiceDetailResponse?>
        ) {
            if (response.isSuccessful && response.body() != null) {
                this.resource.data = response.body()
                if (responseHolder.data != null && responseHolder.data?.responseCode == 200) {
                    val repository = MyBaseApp.instance.lHelper
                    val serviceResponse = responseHolder.data?.responseData
                    // Unlike the other local writes in this file, addService is called directly on
                    // the callback's thread instead of being launched in repository.scope, and it
                    // finishes before the LiveData is updated.
                    repository.addService(serviceResponse)
                }
            } else {
                resource.error = Exception()
                val details = JSONObject()
                val url = (call.request() as Request).url.toUrl().path
                details.put("api_name", url.substringBefore("?"))
                // api_name is the request path; api_response is the Gson JSON of resource.data,
                // URL-encoded as UTF-8.
                details.put("api_response", URLEncoder.encode(Gson().toJson(resource.data), "UTF-8"))
                details.put("api_response_code", response.code())
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
            }

            liveData.value = resource
        }

    }

    /**
     * type is the requestType given to loadUserCategories and decides whether a successful listing
     * also rewrites local data.
     */
    internal class CategoryListCallback(
        val resource: ApiResult<CategoryResponse?>,
        val liveData: MutableLiveData<ApiResult<CategoryResponse?>>,
        val responseHolder: ApiResult<CategoryResponse?>,
        val type: String
    ) :
        Callback<CategoryResponse?> {
        override fun onFailure(call: Call<CategoryResponse?>, t: Throwable) {
            resource.error = if (t is Exception) t else Exception()
            liveData.value = resource
            if (app.extensions.Analytics.isConnectionTimeout(t)) {
                val details = JSONObject()
                val url = (call.request() as Request).url.toUrl().path
                details.put("api_name", url.substringBefore("?"))
                details.put("api_response", "Connection Timeout")
                details.put("api_response_code", -1)
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
            }
        }

        override fun onResponse(
            call: Call<CategoryResponse?>,
            response: Response<CategoryResponse?>
        ) {
            if (response.isSuccessful && response.body() != null) {
                this.resource.data = response.body()
                if (responseHolder.data != null && responseHolder.data?.responseCode == 200) {
                    // The match is by substring, so a type of "selected" or "unselected" triggers
                    // the local rewrite, while any other type only publishes the result.
                    if (responseHolder.data?.responseData != null && type.contains("selected")) {
                        val repository = MyBaseApp.instance.lHelper
                        // The list is read into a local before the coroutine starts, so the
                        // launched work uses the categories from this response; the non-null
                        // assertion follows the null check above.
                        val categories = responseHolder.data?.responseData!!
                        repository.scope.launch { repository.deleteAllCategoryAndService(categories) }
                    }
                }
            } else {
                resource.error = Exception()
                val details = JSONObject()
                val url = (call.request() as Request).url.toUrl().path
                details.put("api_name", url.substringBefore("?"))
                details.put(
                    "api_response", URLEncoder.encode(Gson().toJson(resource.data), "UTF-8")
                )
                details.put("api_response_code", response.code())
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
            }

            // This runs on both branches, so each completed response yields exactly one LiveData
            // update, carrying either data or an error.
            liveData.value = resource
        }

    }

    /**
     * serviceId names the service to remove from local storage after the server confirms the
     * deletion.
     */
    internal class DeleteServiceCallback(
        val resource: ApiResult<SuccessModel?>,
        val liveData: MutableLiveData<ApiResult<SuccessModel?>>,
        val responseHolder: ApiResult<SuccessModel?>,  val serviceId: Int
    ) :
        Callback<SuccessModel?> {
        override fun onFailure(call: Call<SuccessModel?>, t: Throwable) {
            resource.error = if (t is Exception) t else Exception()
            liveData.value = resource
            if (app.extensions.Analytics.isConnectionTimeout(t)) {
                val details = JSONObject()
                val url = (call.request() as Request).url.toUrl().path
                details.put("api_name", url.substringBefore("?"))
                details.put("api_response", "Connection Timeout")
                details.put("api_response_code", -1)
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
            }
        }

        override fun onResponse(
            call: Call<SuccessModel?>,
            response: Response<SuccessModel?>
        ) {
            if (response.isSuccessful && response.body() != null) {
                this.resource.data = response.body()
                if (responseHolder.data != null && responseHolder.data?.responseCode == 200) {
                    val repository = MyBaseApp.instance.lHelper
                    // The delete is launched in repository.scope, so the local row may still exist
                    // when observers first see the success.
                    repository.scope.launch { repository.deleteServicesById(serviceId) }
                }
            } else {
                resource.error = Exception()
                val details = JSONObject()
                val url = (call.request() as Request).url.toUrl().path
                details.put("api_name", url.substringBefore("?"))
                details.put("api_response", URLEncoder.encode(Gson().toJson(resource.data), "UTF-8"))
                details.put("api_response_code", response.code())
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
            }

            liveData.value = resource
        }

    }
}
