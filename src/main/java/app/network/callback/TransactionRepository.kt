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
	 * Builds the API from the shared client held by HttpClientHolder for the application instance.
	 */
	private val transactionsApi: TransactionsApi = HttpClientHolder
		.getClient(MyBaseApp.instance).create(
			TransactionsApi::class.java
		)
	
	fun postMasterTransaction(
		authorization: String, locationId: Int, currencyCode: String,
		paymentType: String? = null, customerId: Long? = null, amount: BigDecimal? = null,
		discountAmount: BigDecimal? = null, taxAmount: BigDecimal? = null,
		discountType: String? = null,
		branchId: String? = null, note: String? = null, chequeNumber: String? = null,
		isCash: Boolean? = null,
		cardType: String? = null, cardNumber: String? = null,
		referenceNumber: String? = null,
		transactionNote: String? = null, reference: String? = null, isTaxable: Boolean? = null,
		customerName: String? = null, customerEmail: String? = null,
		customerPhone: String? = null,
		customerAddress: String? = null, customerCity: String? = null,
		customerZip: String? = null,
		updateBranch: Boolean, branchNumber: Int,
		isRecurring: Boolean?, paymentMethod: String? = null
	): LiveData<ApiResult<PaymentResponse?>> {
		val masterTransactionData = MutableLiveData<ApiResult<PaymentResponse?>>()
		val resource = ApiResult<PaymentResponse?>()
		
		// Arguments are positional. paymentType is lowercased before sending, and customerId,
		// amount-related and note fields shown as null here are never sent.
		this.transactionsApi.masterTransactionsPost(
			authorization, locationId,
			updateBranch, paymentType?.lowercase(), paymentMethod, null, amount, null,
			null, discountType, branchId, currencyCode, null,
			chequeNumber, null, cardType, cardNumber, referenceNumber,
			transactionNote, null, isTaxable, customerName,
			customerEmail, customerPhone, customerAddress, customerCity, customerZip, isRecurring
		)
			.enqueue(
				MasterTransactionCallback(
					resource, masterTransactionData,
					resource, updateBranch, branchId, branchNumber
				)
			)
		
		return masterTransactionData
	}
}
