package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.callback.BranchHeadCallback
import app.network.callback.UpdateBranchHeadCallback
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import com.velrevo.api.BranchesApi
import com.velrevo.model.BranchHeadResponse
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.models.BranchHeadBean

/**
 * Starts in the loading state; initialized stays false until a caller sets it, as nothing here
 * changes it.
 */
class BranchHeadViewModel(app: Application) : BaseViewModel(app) {
    val loading by lazy { MutableLiveData<Boolean>() }
    var branchHead = BranchHeadBean()
    var initialized = false
    private val uploadFailed by lazy { MutableLiveData<Boolean>() }
    /** True once the picked image failed to upload (ImageUploadCallback). */
    fun imageUploadFailed(): MutableLiveData<Boolean> = uploadFailed
    /** Storage key of the uploaded image; the save sends it as profile_image_url. */
    var profileImageName: String? = null
    init { loading.value = true }

    /** Set back to true by the save observers (BranchHeadObserver / AddBranchHeadObserver). */
    val loadingLiveData: MutableLiveData<Boolean> get() = loading
    val apiCallDone: MutableLiveData<Boolean> get() = loading

    private val branchesApi by lazy { HttpClientHolder.getClient(MyBaseApp.instance).create(BranchesApi::class.java) }
    private fun auth() = preferences.getString("user_authentication_token", "") ?: ""
    /** Only a newly uploaded image is sent; null leaves the stored image as it is. */
    private fun imageUrl() = if (initialized) profileImageName else null

    /** Creates the branch head; BranchHeadCallback saves the branch and drops the promoted staff admin locally. */
    fun addBranchHead(): LiveData<ApiResult<BranchHeadResponse?>> {
        val live = MutableLiveData<ApiResult<BranchHeadResponse?>>()
        val result = ApiResult<BranchHeadResponse?>()
        val b = branchHead
        branchesApi.branchesAddBranchHeadPost(
            auth(), branchId = b.branchId, staffAdminId = b.staffAdminId, name = b.name, gender = b.gender,
            email = b.email, address = b.address, countryId = b.countryId, stateId = b.stateId, cityId = b.cityId,
            zipcode = b.zipCode, phone = b.phone, phoneCountryCode = b.phoneCountryCode, profileImageUrl = imageUrl()
        ).enqueue(BranchHeadCallback(result, live, result, b.staffAdminId))
        return live
    }

    /** Updates the existing branch head (branchHeadId); UpdateBranchHeadCallback saves the returned branch. */
    fun updateBranchHead(): LiveData<ApiResult<BranchHeadResponse?>> {
        val live = MutableLiveData<ApiResult<BranchHeadResponse?>>()
        val result = ApiResult<BranchHeadResponse?>()
        val b = branchHead
        branchesApi.branchesUpdateBranchHeadPut(
            auth(), branchHeadId = b.branchHeadId ?: -1, name = b.name, gender = b.gender, email = b.email,
            phoneCountryCode = b.phoneCountryCode, address = b.address, countryId = b.countryId, stateId = b.stateId,
            cityId = b.cityId, zipcode = b.zipCode, phone = b.phone, profileImageUrl = imageUrl()
        ).enqueue(UpdateBranchHeadCallback(result, live, result))
        return live
    }
}
