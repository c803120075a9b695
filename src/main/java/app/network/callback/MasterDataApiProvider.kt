/*
 * Creates a MasterDataApi from the shared HTTP client when the provider is built and exposes one
 * request that returns its answer through LiveData.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.AuthoritiesResponse

import com.velrevo.api.MasterDataApi
import field.service.schedule.management.software.base.MyBaseApp
import app.network2.HttpClientHolder

class MasterDataApiProvider {

    val api: MasterDataApi =
        HttpClientHolder.getClient(MyBaseApp.instance).create(MasterDataApi::class.java)

    /** The admin authorities the server offers; one result arrives in the returned LiveData. */
    fun getAuthorities(auth: String): LiveData<ApiResult<AuthoritiesResponse?>> {
        // A fresh LiveData and ApiResult per call keep concurrent requests from overwriting each
        // other.
        val liveData: MutableLiveData<ApiResult<AuthoritiesResponse?>> = MutableLiveData()
        val result: ApiResult<AuthoritiesResponse?> = ApiResult()
        // The request runs asynchronously, so the returned LiveData holds no value until
        // AuthoritiesCallback sets one.
        api.adminAuthoritiesGet(auth, false).enqueue(AuthoritiesCallback(result, liveData))
        return liveData
    }
}
