/*
 * Declares the two Retrofit GET endpoints that SettingsRestClient calls, both relative to its base
 * URL and keyed by website id. The first returns the prelude handshake and the second returns the
 * settings event.
 */
package im.crisp.client.internal.network.rest.settings;

import im.crisp.client.internal.data.SocketHandshake;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SettingsService {

    @GET("{WEBSITE_ID}/prelude/")
    Call<SocketHandshake> getPrelude(@Path("WEBSITE_ID") String websiteId, @Query("") String deviceId);

    @GET("{WEBSITE_ID}/")
    Call<SettingsEvent> getSettings(@Path("WEBSITE_ID") String websiteId, @Query("") long lastModifiedValue);
}
