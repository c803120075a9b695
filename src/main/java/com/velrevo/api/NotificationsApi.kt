package com.velrevo.api

import com.velrevo.model.MainNotificationResponse
import com.velrevo.model.NotificationsResponse
import com.velrevo.model.SuccessModel

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Notification endpoints, each taking a nullable Authorization header. The single delete path
 * keeps a trailing slash after the id, which Retrofit sends unchanged, so removing it changes the
 * requested URL. Marking one notification read uses POST, while marking all read uses PATCH. The
 * invoice reminder is a GET whose id query is required, and whose email and flags are dropped when
 * null.
 */
interface NotificationsApi {

    /**
     * Delete All Notifications
     */
    @DELETE("notifications/destroy_all")
    fun notificationsDestroyAllDelete(@Header("Authorization") authorization: String?): Call<SuccessModel>

    /**
     * Get All Notifications
     *
     * @param timestamp timestamp of last synced data.
     */
    @GET("notifications")
    fun notificationsGet(@Header("Authorization") authorization: String?, @Query("timestamp") timestamp: Long?, @Query("page") page: Int?): Call<MainNotificationResponse>

    /**
     * Delete Notification
     *
     * @param id Notification Id to be delete
     */
    @DELETE("notifications/{id}/")
    fun notificationsIdDelete(@Header("Authorization") authorization: String?, @Path("id") id: Int): Call<SuccessModel>

    /**
     * Mark Notification Read
     *
     * @param id Notification Id to be marked read.
     */
    @POST("notifications/{id}/mark_as_read")
    fun notificationsIdMarkAsReadPost(@Header("Authorization") authorization: String?, @Path("id") id: Int): Call<SuccessModel>

    /**
     * Invoice Reminder
     *
     * @param id Id
     * @param type reminder type
     * @param email Email
     * @param isEmailUpdate is_email_update.
     */
    @GET("notifications/invoice_reminder")
    fun notificationsInvoiceReminderGet(@Header("Authorization") authorization: String?, @Query("id") id: Int, @Query("type") type: String?, @Query("email") email: String?, @Query("is_email_update") isEmailUpdate: Boolean?): Call<SuccessModel>

    /**
     * Mark All Notifications Read
     */
    @PATCH("notifications/mark_as_read_for_all_notifications")
    fun notificationsMarkAsReadForAllNotificationsPatch(@Header("Authorization") authorization: String?): Call<NotificationsResponse>

}
