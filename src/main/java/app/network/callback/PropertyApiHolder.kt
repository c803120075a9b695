/*
 * Builds the PropertyApi Retrofit service from the shared HTTP client and exposes a property
 * delete whose result arrives later through a LiveData.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network2.HttpClientHolder
import app.network.result.ApiResult
import com.velrevo.model.SuccessModel
import com.velrevo.api.PropertyApi
import field.service.schedule.management.software.base.MyBaseApp

class PropertyApiHolder {
    /**
     * Created once for each holder, when the holder is constructed.
     */
    @JvmField val propertyApi: PropertyApi =
    HttpClientHolder.getClient(MyBaseApp.instance).create(PropertyApi::class.java)

    /** Deletes the property on the server; the local row goes on success. */
    fun deleteProperty(auth: String, propertyId: Int): LiveData<ApiResult<SuccessModel>> {
        val liveData = MutableLiveData<ApiResult<SuccessModel>>()
        val apiResult = ApiResult<SuccessModel>()
        // apiResult is passed as both result and response holder, so the callback reads back the
        // body it stores. The LiveData is returned at once and holds no value until the request
        // finishes.
        propertyApi.propertiesIdDelete(auth, propertyId)
            .enqueue(SuccessWithPropertyIdCallback(apiResult, liveData, apiResult, propertyId))
        return liveData
    }
}
