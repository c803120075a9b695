/*
 * Declares two Retrofit endpoints on master_transactions. A GET returns StaffDashBoardResponse,
 * and a multipart POST records a payment against an invoice and returns PaymentResponse. Both take
 * the caller's Authorization value, and nothing is sent until the returned Call is executed or
 * enqueued.
 */
package com.velrevo.api

import com.velrevo.model.PaymentResponse
import com.velrevo.model.StaffDashBoardResponse
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface TransactionsApi {
    @GET("master_transactions")
    fun masterTransactionsGet(@Header("Authorization") authorization: String): Call<StaffDashBoardResponse>

    /**
     * Only invoice_id and is_email_update are non-null, so they are always sent. Every other part
     * is dropped from the body when null. Each value that is not a RequestBody, including the
     * BigDecimal amounts, is turned into a part by the Retrofit instance's request-body converter.
     */
    @Multipart
    @POST("master_transactions")
    fun masterTransactionsPost(@Header("Authorization") authorization: String, @Part("invoice_id") invoiceId: kotlin.Int, @Part("is_email_update") isEmailUpdate: kotlin.Boolean, @Part("payment_type") paymentType: kotlin.String?, @Part("payment_method") paymentMethod: kotlin.String?, @Part("stripe_customer_id") stripeCustomerId: kotlin.Long?, @Part("amount") amount: BigDecimal?, @Part("tip") tip: BigDecimal?, @Part("total_amount") totalAmount: BigDecimal?, @Part("description") description: kotlin.String?, @Part("email_id") emailId: kotlin.String?, @Part("currency_code") currencyCode: kotlin.String?, @Part("signature_url") signatureUrl: kotlin.String?, @Part("status") status: kotlin.String?, @Part("is_refund") isRefund: kotlin.Boolean?, @Part("response") response: kotlin.String?, @Part("cheque_number") chequeNumber: kotlin.String?, @Part("bank_name") bankName: kotlin.String?, @Part("bank_branch") bankBranch: kotlin.String?, @Part("bank_branch_code") bankBranchCode: kotlin.String?, @Part("is_live") isLive: kotlin.Boolean?, @Part("charge_id") chargeId: kotlin.String?, @Part("acct") acct: kotlin.String?, @Part("device_id") deviceId: kotlin.String?, @Part("app_fee") appFee: kotlin.String?, @Part("last_four_digit") lastFourDigit: kotlin.String?, @Part("card_type") cardType: kotlin.String?, @Part("complete_job") completeJob: kotlin.Boolean?): Call<PaymentResponse>

}
