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

/**
 * Each call returns a new LiveData that receives exactly one ApiResult when the request completes.
 */
class BranchRepository {
	
	private val branchesApi: BranchesApi = HttpClientHolder
		.getClient(MyBaseApp.instance).create(
			BranchesApi::class.java
		)
	
	fun updateBranch(
		auth: String, id: Int, name: String? = null, email: String? = null,
		address: String? = null,
		zipcode: String? = null, website: String? = null,
		phoneCountryCode: String? = null, alternatePhoneCountryCode: String? = null,
		branchCode: String? = null, taxNo: String? = null, state: String? = null,
		street1: String? = null, suiteNo: String? = null, longitude: BigDecimal? = null,
		latitude: BigDecimal? = null,
		city: String? = null, province: String? = null, street2: String? = null,
		phone: String? = null, fax: String? = null, mobile: String? = null,
		notes: String? = null,
	): LiveData<ApiResult<SingleBranchResponse?>> {
		val updateBranchData = MutableLiveData<ApiResult<SingleBranchResponse?>>()
		val resource = ApiResult<SingleBranchResponse?>()
		
		// Arguments are positional; several slots are passed as null, and the order must match
		// BranchesApi.branchesIdPut exactly.
		this.branchesApi.branchesIdPut(
			auth, id, name, taxNo, email, null, suiteNo, notes, null, null, address,
			zipcode, website, phoneCountryCode, state, street1, alternatePhoneCountryCode,
			branchCode, city, longitude, latitude, province, street2, phone, fax, mobile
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
	
	/**
	 * Passes null for the second branchesGet argument; a successful list is saved locally by
	 * BranchListCallback.
	 */
	fun getBranches(auth: String): LiveData<ApiResult<BranchResponse?>> {
		val branchesData = MutableLiveData<ApiResult<BranchResponse?>>()
		val resource = ApiResult<BranchResponse?>()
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
		
		this.branchesApi.branchesRemoveBranchHeadDelete(auth, id)
			.enqueue(BranchRemovalCallback(resource, updateBranchData, resource))
		return updateBranchData
	}

	/** Runs a branch operation ("delete", "Active", "Inactive") and saves the branch the server returns. */
	fun branchOperation(auth: String, branchId: Int, requestedType: String): LiveData<ApiResult<SingleBranchResponse?>> {
		val liveData = MutableLiveData<ApiResult<SingleBranchResponse?>>()
		val resource = ApiResult<SingleBranchResponse?>()
		branchesApi.branchesBranchOperationsPut(auth, branchId, requestedType)
			.enqueue(BranchRemovalCallback(resource, liveData, resource))
		return liveData
	}
}
