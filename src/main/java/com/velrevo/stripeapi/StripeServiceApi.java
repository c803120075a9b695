package com.velrevo.stripeapi;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit endpoints. Relative paths resolve against the client's base URL, and callers pass the
 * whole Authorization header value themselves.
 */
public interface StripeServiceApi {

    @Headers({"Content-Type: application/json"})
    @POST
    Call<ResponseBody> addEventAPI(@Url String url, @Body JsonObject sessionData);


    @FormUrlEncoded
    @POST("payment_intents")
    Observable<ResponseBody> createPaymentIntent(@Header("Authorization") String key,
                                                       @FieldMap Map<String, Object> map);

    /**
     * intentId fills {id} in the path, and the payment method goes in the form body.
     */
    @FormUrlEncoded
    @POST("payment_intents/{id}/confirm")
    Observable<ResponseBody> confirmPaymentIntent(@Header("Authorization") String key,
                                                  @Field("payment_method")String payMentMethodId,@Path("id") String intentId);

    @GET("charges")
    Observable<ResponseBody> getChargeDetail(@Header("Authorization") String key,@Query("payment_intent")String intentId);

    @FormUrlEncoded
    @POST("create_setup_intent")
    Observable<ResponseBody> createSetupIntent(@FieldMap Map<String, Object> map);

}
