/*
 * Builds Retrofit calls for customer update and delete, each returning a fresh LiveData that the
 * matching callback fills once the request finishes. Each method passes one ApiResult as both the
 * result and the response holder, so the callback's success check reads the body it just stored.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network2.HttpClientHolder
import app.network.result.ApiResult
import com.velrevo.api.CustomersApi
import com.velrevo.model.CustomerCreate
import com.velrevo.model.CustomerResponse
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp

class CustomerRepository {

    /**
     * Created once per repository from the shared HTTP client holder.
     */
    val customersApi: CustomersApi =
        HttpClientHolder.getClient(MyBaseApp.instance).create(CustomersApi::class.java)

    /**
     * Update Customer Details
     */
    fun updateCustomer(
        auth: String,
        customerId: Int,
        mBean: CustomerCreate
    ): LiveData<ApiResult<CustomerResponse>> {
        // New per call, so concurrent requests never share a result; the returned LiveData is
        // empty until the callback posts.
        val liveDataObj: MutableLiveData<ApiResult<CustomerResponse>> = MutableLiveData()
        val apiResult: ApiResult<CustomerResponse> = ApiResult()

        customersApi.customersIdPut(auth, customerId, mBean)
            .enqueue(CustomerUpdateCallback(apiResult, liveDataObj, apiResult))

        return liveDataObj
    }

    /**
     * Delete Customer Details
     */
    fun deleteCustomer(
        auth: String,
        customerId: Int,
    ): LiveData<ApiResult<SuccessModel>> {
        val liveDataObj: MutableLiveData<ApiResult<SuccessModel>> = MutableLiveData()
        val apiResult: ApiResult<SuccessModel> = ApiResult()

        customersApi.customersIdDelete(auth, customerId)
            .enqueue(CustomerDeleteCallback(apiResult, liveDataObj, apiResult, customerId))

        return liveDataObj
    }
}
