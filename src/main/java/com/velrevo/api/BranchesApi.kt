package com.velrevo.api

import com.velrevo.model.BranchHeadResponse
import com.velrevo.model.BranchResponse
import com.velrevo.model.SingleBranchResponse
import com.velrevo.model.SuccessModel
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BranchesApi {
    /**
     * Add branch head
     * 
     *
     * @param branchId (required)
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param staffAdminId  (optional)
     * @param name  (optional)
     * @param gender  (optional)
     * @param email  (optional)
     * @param address  (optional)
     * @param countryId  (optional)
     * @param stateId  (optional)
     * @param cityId  (optional)
     * @param zipcode  (optional)
     * @param phone  (optional)
     * @param phoneCountryCode  (optional)
     * @param profileImageUrl  (optional)
     * @return [BranchHeadResponse]
     */
    @Multipart
    @POST("branches/add_branch_head")
    fun branchesAddBranchHeadPost(
        @Header("Authorization") authorization: kotlin.String?, @Part("branch_id") branchId: kotlin.Int, @Part("staff_admin_id") staffAdminId: kotlin.Int?, @Part("name") name: kotlin.String?, @Part("gender") gender: kotlin.String?, @Part("email") email: kotlin.String?, @Part("address") address: kotlin.String?, @Part("country_id") countryId: kotlin.Int?, @Part("state_id") stateId: kotlin.Int?, @Part("city_id") cityId: kotlin.Int?, @Part("zipcode") zipcode: kotlin.String?, @Part("phone") phone: kotlin.String?, @Part("phone_country_code") phoneCountryCode: kotlin.String?, @Part("profile_image_url") profileImageUrl: kotlin.String?
    ): Call<BranchHeadResponse>

    /**
     * Enable and Disable branch
     * 
     *
     * @param branchId  (required)
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param requestedType  (optional)
     * @return [SingleBranchResponse]
     */
    @Multipart
    @PUT("branches/branch_operations")
    fun branchesBranchOperationsPut(
        @Header("Authorization") authorization: kotlin.String?, @Part("branch_id") branchId: kotlin.Int, @Part("requested_type") requestedType: kotlin.String?
    ): Call<SingleBranchResponse>

    /**
     * Get a list of branches and if flag sent list branch heads
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param isAllBranches  (optional)
     * @return [BranchResponse]
     */
    @GET("branches")
    fun branchesGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("is_all_branches") isAllBranches: kotlin.Boolean?
    ): Call<BranchResponse>

    /**
     * Delete Branch
     * 
     *
     * @param id Branch id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [SuccessModel]
     */
    @DELETE("branches/{id}")
    fun branchesIdDelete(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<SuccessModel>

    /**
     * Get a single branch
     * 
     *
     * @param id Branch id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [SingleBranchResponse]
     */
    @GET("branches/{id}")
    fun branchesIdGet(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<SingleBranchResponse>

    /**
     * Update a branch
     * 
     *
     * @param id Branch id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param name  (optional)
     * @param email  (optional)
     * @param address  (optional)
     * @param countryId  (optional)
     * @param paymentMethods  (optional)
     * @param paymentMethodsList  (optional)
     * @param stateId  (optional)
     * @param cityId  (optional)
     * @param zipcode  (optional)
     * @param website  (optional)
     * @param phone  (optional)
     * @param alternatePhone  (optional)
     * @param phoneCountryCode  (optional)
     * @param alternatePhoneCountryCode  (optional)
     * @param taxNo  (optional)
     * @param registrationNo  (optional)
     * @param street1  (optional)
     * @param latitude  (optional)
     * @param longitude  (optional)
     * @param street2  (optional)
     * @param suiteNo  (optional)
     * @param city  (optional)
     * @param province  (optional)
     * @param country  (optional)
     * @return [SingleBranchResponse]
     */
    @Multipart
    @PUT("branches/{id}")
    fun branchesIdPut(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int, @Part("name") name: kotlin.String?, @Part("email") email: kotlin.String?, @Part("address") address: kotlin.String?, @Part("country_id") countryId: kotlin.Int?, @Part("payment_methods") paymentMethods: kotlin.String?, @Part("payment_methods_list") paymentMethodsList: kotlin.String?, @Part("state_id") stateId: kotlin.Int?, @Part("city_id") cityId: kotlin.Int?, @Part("zipcode") zipcode: kotlin.String?, @Part("website") website: kotlin.String?, @Part("phone") phone: kotlin.String?, @Part("alternate_phone") alternatePhone: kotlin.String?, @Part("phone_country_code") phoneCountryCode: kotlin.String?, @Part("alternate_phone_country_code") alternatePhoneCountryCode: kotlin.String?, @Part("tax_no") taxNo: kotlin.String?, @Part("registration_no") registrationNo: kotlin.String?, @Part("street1") street1: kotlin.String?, @Part("latitude") latitude: java.math.BigDecimal?, @Part("longitude") longitude: java.math.BigDecimal?, @Part("street2") street2: kotlin.String?, @Part("suite_no") suiteNo: kotlin.String?, @Part("city") city: kotlin.String?, @Part("province") province: kotlin.String?, @Part("country") country: kotlin.String?
    ): Call<SingleBranchResponse>

    /**
     * Create a new branch
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param name  (optional)
     * @param address  (optional)
     * @param paymentMethods  (optional)
     * @param countryId  (optional)
     * @param stateId  (optional)
     * @param cityId  (optional)
     * @param latitude  (optional)
     * @param longitude  (optional)
     * @param street1  (optional)
     * @param street2  (optional)
     * @param suiteNo  (optional)
     * @param city  (optional)
     * @param province  (optional)
     * @param country  (optional)
     * @param zipcode  (optional)
     * @param phone  (optional)
     * @param alternatePhone  (optional)
     * @param phoneCountryCode  (optional)
     * @param alternatePhoneCountryCode  (optional)
     * @param email  (optional)
     * @param taxNo  (optional)
     * @param registrationNo  (optional)
     * @return [SingleBranchResponse]
     */
    @Multipart
    @POST("branches")
    fun branchesPost(
        @Header("Authorization") authorization: kotlin.String?, @Part("name") name: kotlin.String?, @Part("address") address: kotlin.String?, @Part("payment_methods") paymentMethods: kotlin.String?, @Part("country_id") countryId: kotlin.Int?, @Part("state_id") stateId: kotlin.Int?, @Part("city_id") cityId: kotlin.Int?, @Part("latitude") latitude: java.math.BigDecimal?, @Part("longitude") longitude: java.math.BigDecimal?, @Part("street1") street1: kotlin.String?, @Part("street2") street2: kotlin.String?, @Part("suite_no") suiteNo: kotlin.String?, @Part("city") city: kotlin.String?, @Part("province") province: kotlin.String?, @Part("country") country: kotlin.String?, @Part("zipcode") zipcode: kotlin.String?, @Part("phone") phone: kotlin.String?, @Part("alternate_phone") alternatePhone: kotlin.String?, @Part("phone_country_code") phoneCountryCode: kotlin.String?, @Part("alternate_phone_country_code") alternatePhoneCountryCode: kotlin.String?, @Part("email") email: kotlin.String?, @Part("tax_no") taxNo: kotlin.String?, @Part("registration_no") registrationNo: kotlin.String?
    ): Call<SingleBranchResponse>

    /**
     * Remove Branch head
     * 
     *
     * @param branchHeadId  (required)
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [SingleBranchResponse]
     */
    @DELETE("branches/remove_branch_head")
    fun branchesRemoveBranchHeadDelete(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_head_id") branchHeadId: kotlin.Int
    ): Call<SingleBranchResponse>

    /**
     * Update branch head details
     * 
     *
     * @param branchHeadId  (required)
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param name  (optional)
     * @param gender  (optional)
     * @param email  (optional)
     * @param phoneCountryCode  (optional)
     * @param address  (optional)
     * @param countryId  (optional)
     * @param stateId  (optional)
     * @param cityId  (optional)
     * @param zipcode  (optional)
     * @param phone  (optional)
     * @param profileImageUrl  (optional)
     * @return [BranchHeadResponse]
     */
    @Multipart
    @PUT("branches/update_branch_head")
    fun branchesUpdateBranchHeadPut(
        @Header("Authorization") authorization: kotlin.String?, @Part("branch_head_id") branchHeadId: kotlin.Int, @Part("name") name: kotlin.String?, @Part("gender") gender: kotlin.String?, @Part("email") email: kotlin.String?, @Part("phone_country_code") phoneCountryCode: kotlin.String?, @Part("address") address: kotlin.String?, @Part("country_id") countryId: kotlin.Int?, @Part("state_id") stateId: kotlin.Int?, @Part("city_id") cityId: kotlin.Int?, @Part("zipcode") zipcode: kotlin.String?, @Part("phone") phone: kotlin.String?, @Part("profile_image_url") profileImageUrl: kotlin.String?
    ): Call<BranchHeadResponse>

}
