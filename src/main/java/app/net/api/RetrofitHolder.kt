package app.net.api

import retrofit2.Retrofit

/*
 * A very simple singleton for storing the Retrofit reference.
 */
object RetrofitHolder {

    /**
     * The [Retrofit] instance reference.
     */
    var retrofit: Retrofit? = null

}
