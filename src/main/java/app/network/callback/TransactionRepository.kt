/*
 * Posts a master transaction through the transactions API and returns a LiveData that
 * MasterTransactionCallback fills when the reply arrives. On responseCode 200 with data, the
 * callback saves the returned job locally, or the contract when there is no job. When
 * isEmailUpdate is set and emailId is not blank, it also stores emailId on the customer
 * emailCustomerId.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import com.velrevo.api.TransactionsApi
import com.velrevo.model.PaymentResponse
import field.service.schedule.management.software.base.MyBaseApp
import java.math.BigDecimal

class TransactionRepository {
	
	/**
	 * Created with the repository, so MyBaseApp.instance must be set first.
	 */
	private val transactionsApi: TransactionsApi = HttpClientHolder
		.getClient(MyBaseApp.instance).create(
			TransactionsApi::class.java
		)
	
	fun postMasterTransaction(
		authorization: String, invoiceId: Int, currencyCode: String,
		paymentType: String? = null, customerId: Long? = null, amount: BigDecimal? = null,
		discountAmount: BigDecimal? = null, taxAmount: BigDecimal? = null,
		description: String? = null,
		emailId: String? = null, note: String? = null, status: String? = null,
		isCash: Boolean? = null,
		response: String? = null, chequeNumber: String? = null,
		bankName: String? = null,
		bankBranch: String? = null, reference: String? = null, isLive: Boolean? = null,
		chargeId: String? = null, acct: String? = null,
		deviceId: String? = null,
		appFee: String? = null, lastFourDigit: String? = null,
		cardType: String? = null,
		isEmailUpdate: Boolean, emailCustomerId: Int,
		completeJob: Boolean?, paymentMethod: String? = null
	): LiveData<ApiResult<PaymentResponse?>> {
		val masterTransactionData = MutableLiveData<ApiResult<PaymentResponse?>>()
		// Passed as both resource and sourceResource, so the callback's responseCode check reads
		// the body it has just stored. isEmailUpdate is both sent in the request and handed to the
		// callback.
		val resource = ApiResult<PaymentResponse?>()
		
		// Arguments are positional. paymentType is lowercased before sending; customerId,
		// discountAmount, taxAmount, note, isCash and reference are never sent.
		this.transactionsApi.masterTransactionsPost(
			authorization, invoiceId,
			isEmailUpdate, paymentType?.lowercase(), paymentMethod, null, amount, null,
			null, description, emailId, currencyCode, null,
			status, null, response, chequeNumber, bankName,
			bankBranch, null, isLive, chargeId,
			acct, deviceId, appFee, lastFourDigit, cardType, completeJob
		)
			.enqueue(
				MasterTransactionCallback(
					resource, masterTransactionData,
					resource, isEmailUpdate, emailId, emailCustomerId
				)
			)
		
		// Returned before the request finishes. It has no value until the callback publishes
		// success or error.
		return masterTransactionData
	}
}
