/*
 * Holds a single shared Retrofit instance in a public, static, mutable field.
 */
package e.r.a.network;

import retrofit2.Retrofit;

public final class RetrofitHolder {
    public static Retrofit retrofit;
}
