package com.velrevo.api

import com.velrevo.model.ContractCategoryInput
import com.velrevo.model.ContractCategoryUpdate
import com.velrevo.model.ContractResponse
import com.velrevo.model.CustomerResponse
import com.velrevo.model.ServiceDetailResponse
import com.velrevo.model.SuccessModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Contract endpoints. Create and update send typed bodies through the converter, and both bodies
 * are non-null, so one must always be passed. The contract id is a Path segment for get and
 * delete, but a query parameter named contract_id for the invoice. The send attachment call is a
 * POST that carries all its data in the query string and has no body. Its nullable fields are
 * dropped from the URL when null. The contract list filters by customer only when customerId is
 * non-null. Otherwise the query key is absent.
 */
interface ContractsApi {
    /**
     * List contracts
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param customerId customer id (optional)
     * @return [CustomerResponse]
     */
    @GET("contracts")
    fun contractsGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("customer_id") customerId: kotlin.Int?
    ): Call<CustomerResponse>

    /**
     * Remove contract
     * 
     *
     * @param id contract id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [ContractResponse]
     */
    @DELETE("contracts/{id}")
    fun contractsIdDelete(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<ContractResponse>

    /**
     * Get single contract details
     * 
     *
     * @param id contract id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [ContractResponse]
     */
    @GET("contracts/{id}")
    fun contractsIdGet(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<ContractResponse>

    /**
     * Get contract invoice
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param contractId contract id
     * @return [ServiceDetailResponse]
     */
    @GET("contracts/invoice")
    fun contractsInvoiceGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("contract_id") contractId: kotlin.Int
    ): Call<ServiceDetailResponse>

    /**
     * Create a contract
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param contract Contract (optional)
     * @return [ContractResponse]
     */
    @POST("contracts")
    fun contractsPost(
        @Header("Authorization") authorization: kotlin.String?, @Body contract: ContractCategoryInput
    ): Call<ContractResponse>

    /**
     * Contract pdf
     * 
     *
     * @param id contract id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param invoiceType Invoice type
     * @param type request type
     * @param email Email
     * @param isEmailUpdate  true/false
     * @return [SuccessModel]
     */
    @POST("contracts/send_attachment")
    fun contractsSendAttachmentPost(
        @Header("Authorization") authorization: kotlin.String?, @Query("id") id: kotlin.Int, @Query("invoice_type") invoiceType: kotlin.String?, @Query("type") type: kotlin.String?, @Query("email") email: kotlin.String?, @Query("is_email_update") isEmailUpdate: kotlin.Boolean?
    ): Call<SuccessModel>

    /**
     * Contract update
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param contract Contract (optional)
     * @return [ContractResponse]
     */
    @PUT("contracts/update_contract")
    fun contractsUpdateContractPut(
        @Header("Authorization") authorization: kotlin.String?, @Body contract: ContractCategoryUpdate
    ): Call<ContractResponse>

}
