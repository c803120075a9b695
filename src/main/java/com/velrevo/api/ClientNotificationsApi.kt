package com.velrevo.api

import com.velrevo.model.ClientNotificationPost
import com.velrevo.model.SuccessModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Sends a client notification as a request body, which the registered converter serialises. The
 * body parameter is non-null, so callers must always supply an instance. A null authorization
 * leaves the header out.
 */
interface ClientNotificationsApi {
    /**
     * Create client notification
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param clientNotification Client Notification (optional)
     * @return [SuccessModel]
     */
    @POST("client_notifications")
    fun clientNotificationsPost(
        @Header("Authorization") authorization: kotlin.String?, @Body clientNotification: ClientNotificationPost
    ): Call<SuccessModel>

}
