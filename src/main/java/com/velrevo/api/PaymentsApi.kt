/*
 * Declares the client calls for creating a subscription, checking a payment customer, saving
 * payment configuration and recording a web subscription. Each one returns a Retrofit Call that
 * sends nothing until it is executed or enqueued. Three of them post a body object encoded by the
 * registered converter, while the last sends multipart form fields. All four take a nullable
 * Authorization header, which Retrofit leaves out when it is null.
 */
package com.velrevo.api

import com.velrevo.model.PaymentMethods
import com.velrevo.model.PaymentParams
import com.velrevo.model.SuccessModel
import com.velrevo.model.UserResponse
import com.velrevo.model.WebChargifyPaymentParams

import java.math.BigDecimal

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PaymentsApi {

    /**
     * Create Chargify Subscription
     */
    @POST("chargify/create_chargify_subscription")
    fun chargifyCreateChargifySubscriptionPost(@Header("Authorization") authorization: String?, @Body requestedParams: WebChargifyPaymentParams?): Call<SuccessModel>

    /**
     * check_stripe_customer
     */
    @POST("payment_configuration/check_stripe_customer")
    fun paymentConfigurationCheckStripeCustomerPost(@Header("Authorization") authorization: String?, @Body requestedParams: PaymentMethods?): Call<SuccessModel>

    /**
     * user_stripe_payment_configuration
     */
    @POST("payment_configuration/stripe_payment_configurataion")
    fun paymentConfigurationStripePaymentConfigurataionPost(@Header("Authorization") authorization: String?, @Body requestedParams: PaymentParams?): Call<SuccessModel>

    /**
     * user_subscription
     *
     * @return [UserResponse]
     */
    @Multipart
    @POST("payment_configuration/web_user_subscription")
    fun paymentConfigurationWebUserSubscriptionPost(@Header("Authorization") authorization: String?, @Part("start_time") startTime: Long?, @Part("end_time") endTime: Long?, @Part("amount") amount: BigDecimal?, @Part("price_currency_code") priceCurrencyCode: String?, @Part("subscription_id") subscriptionId: String?, @Part("product_name") productName: String?): Call<UserResponse>

}
