package com.obrolio.segment.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The analytics endpoint (Analytics.baseUrl): each queued record is posted, as its JSON text, to
 * the path of its kind.
 */
public interface DataService {

    @FormUrlEncoded
    @POST("track")
    Call<ResponseBody> track(@Field("data") String data);

    @FormUrlEncoded
    @POST("engage")
    Call<ResponseBody> engage(@Field("data") String data);

    @FormUrlEncoded
    @POST("identify")
    Call<ResponseBody> identity(@Field("data") String data);

    @FormUrlEncoded
    @POST("device")
    Call<ResponseBody> device(@Field("data") String data);

    @FormUrlEncoded
    @POST("import")
    Call<ResponseBody> import_(@Field("data") String data);
}
