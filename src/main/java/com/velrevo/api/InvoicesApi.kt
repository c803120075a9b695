package com.velrevo.api

import com.velrevo.model.JobResponse
import com.velrevo.model.SuccessModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Invoice and receipt endpoints. All of them live under the jobs path. Invoice and due dates are
 * Long values sent as queries, and a null one is omitted. The paid and unpaid listing takes the
 * branch id as a String, not the Int used elsewhere. Its page value is only sent when non-null.
 */
interface InvoicesApi {
    /**
     * Job invoice details
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param jobId Job id (optional)
     * @param invoiceDate  (optional)
     * @param dueDate  (optional)
     * @return [JobResponse]
     */
    @GET("jobs/get_invoice")
    fun jobsGetInvoiceGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("job_id") jobId: kotlin.Int?, @Query("invoice_date") invoiceDate: kotlin.Long?, @Query("due_date") dueDate: kotlin.Long?
    ): Call<JobResponse>

    /**
     * Invoice receipt
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param receiptNumber  (optional)
     * @return [SuccessModel]
     */
    @GET("jobs/get_receipt")
    fun jobsGetReceiptGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("receipt_number") receiptNumber: kotlin.String?
    ): Call<SuccessModel>

    /**
     * Get Paid/Unpaid Invoice details
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param branchId Branch id (optional)
     * @param type invoice type (optional)
     * @param startDate  (optional)
     * @param endDate  (optional)
     * @param search Search String (optional)
     * @param page Page (optional)
     * @return [JobResponse]
     */
    @GET("jobs/paid_unpaid_invoices")
    fun jobsPaidUnpaidInvoicesGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_id") branchId: kotlin.String?, @Query("type") type: kotlin.String?, @Query("start_date") startDate: kotlin.Long?, @Query("end_date") endDate: kotlin.Long?, @Query("search") search: kotlin.String?, @Query("page") page: kotlin.Int?
    ): Call<JobResponse>

}
