/*
 * Wraps the branches API in methods that each create a new MutableLiveData and ApiResult, enqueue
 * one asynchronous Retrofit call and return the LiveData at once. The LiveData has no value until
 * the enqueued callback sets it. Each method passes the same ApiResult as both resource and
 * sourceResource, so the callbacks' responseCode checks read the body they have just stored.
 * Updates use the detail callback, which publishes after the local save. Removal and branch
 * operations use the removal callback, which does not wait.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import com.velrevo.api.BranchesApi
import com.velrevo.model.BranchResponse
import com.velrevo.model.SingleBranchResponse
import field.service.schedule.management.software.base.MyBaseApp
import java.math.BigDecimal

class BranchRepository {
	
	/**
	 * Built when the repository is constructed, so MyBaseApp.instance must already be set.
	 */
	private val branchesApi: BranchesApi = HttpClientHolder
		.getClient(MyBaseApp.instance).create(
			BranchesApi::class.java
		)

	/** The same client, for callers that send a request themselves (the create-branch form). */
	@JvmField
	val apiService: BranchesApi = branchesApi
	
	fun updateBranch(
		auth: String, id: Int, name: String? = null, address: String? = null,
		zipcode: String? = null, website: String? = null, phone: String? = null,
		alternatePhone: String? = null, taxNo: String? = null, registrationNo: String? = null,
		email: String? = null, phoneCountryCode: String? = null, alternatePhoneCountryCode: String? = null,
		paymentMethods: String? = null, latitude: BigDecimal? = null, longitude: BigDecimal? = null,
		street1: String? = null, street2: String? = null, suiteNo: String? = null,
		city: String? = null, province: String? = null, country: String? = null,
		paymentMethodsList: String? = null,
	): LiveData<ApiResult<SingleBranchResponse?>> {
		val updateBranchData = MutableLiveData<ApiResult<SingleBranchResponse?>>()
		val resource = ApiResult<SingleBranchResponse?>()
		
		// countryId, stateId and cityId are always sent as null. Arguments left at their null
		// defaults are sent as null too.
		this.branchesApi.branchesIdPut(
			auth, id, name = name, email = email, address = address, countryId = null,
			paymentMethods = paymentMethods, paymentMethodsList = paymentMethodsList, stateId = null,
			cityId = null, zipcode = zipcode, website = website, phone = phone,
			alternatePhone = alternatePhone, phoneCountryCode = phoneCountryCode,
			alternatePhoneCountryCode = alternatePhoneCountryCode, taxNo = taxNo,
			registrationNo = registrationNo, street1 = street1, latitude = latitude,
			longitude = longitude, street2 = street2, suiteNo = suiteNo, city = city,
			province = province, country = country
		)
			.enqueue(
				BranchDetailCallback(
					resource,
					updateBranchData,
					resource
				)
			)
		
		return updateBranchData
	}
	
	fun getBranches(auth: String): LiveData<ApiResult<BranchResponse?>> {
		val branchesData = MutableLiveData<ApiResult<BranchResponse?>>()
		val resource = ApiResult<BranchResponse?>()
		// Sends null as the second argument.
		branchesApi.branchesGet(auth, null).enqueue(
			BranchListCallback(resource, branchesData, resource)
		)
		
		return branchesData
	}
	
	fun removeBranchHead(
		auth: String, id: Int
	): LiveData<ApiResult<SingleBranchResponse?>> {
		val updateBranchData = MutableLiveData<ApiResult<SingleBranchResponse?>>()
		val resource = ApiResult<SingleBranchResponse?>()
		
		// The returned branch is saved locally only when the reply has responseCode 200 and branch
		// data.
		this.branchesApi.branchesRemoveBranchHeadDelete(auth, id)
			.enqueue(BranchRemovalCallback(resource, updateBranchData, resource))
		return updateBranchData
	}

	/** Runs a branch operation ("delete", "Active", "Inactive") and saves the branch the server returns. */
	fun branchOperation(auth: String, branchId: Int, requestedType: String): LiveData<ApiResult<SingleBranchResponse?>> {
		val liveData = MutableLiveData<ApiResult<SingleBranchResponse?>>()
		val resource = ApiResult<SingleBranchResponse?>()
		// This method and removeBranchHead share BranchRemovalCallback, so their LiveData values
		// follow the same rules.
		branchesApi.branchesBranchOperationsPut(auth, branchId, requestedType)
			.enqueue(BranchRemovalCallback(resource, liveData, resource))
		return liveData
	}
}
