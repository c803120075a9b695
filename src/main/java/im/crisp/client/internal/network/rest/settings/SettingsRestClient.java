/*
 * Fetches the website chat settings in two asynchronous HTTP steps and reports the outcome to a
 * SettingsListener. loadSettings reads the configured website id and requests the prelude
 * handshake. Only when that handshake says the socket is enabled does it request the settings,
 * passing along the handshake's buster value. loadSettingsById skips the prelude when the caller
 * already holds a buster. Both requests go through one lazily built Retrofit service kept in
 * static fields, and each outcome handled here is reported through a single listener call, either
 * onSettings or onError.
 */
package im.crisp.client.internal.network.rest.settings;

import android.util.Log;

import errors.ConfigurationException;
import errors.EmptyResponseException;
import errors.NetworkFailureException;
import errors.SocketDisabledException;

import im.crisp.client.internal.data.SocketHandshake;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.rest.RestConfiguration;
import im.crisp.client.internal.network.serial.GsonProvider;
import im.crisp.client.internal.utils.DisplayUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.internal.EverythingIsNonNull;

public final class SettingsRestClient {

    /**
     * Receives the result of a settings load; onError gets a ConfigurationException, a
     * SocketDisabledException, an EmptyResponseException, or a NetworkFailureException wrapping
     * the transport failure.
     */
    public interface SettingsListener {
        void onSettings(SettingsEvent settingsEvent);

        void onError(Throwable throwable);
    }

    private static final String TAG = "CrispSettingsREST";
    /**
     * Cached service together with the base URL it was built for; getService compares the current
     * URL with serviceUrl to decide whether to rebuild.
     */
    private static SettingsService service;
    private static String serviceUrl;

    /**
     * Builds the Retrofit service lazily on first use, and again when the server address setting
     * has changed. There is no synchronization, so two threads calling this at once could each
     * build one.
     */
    private static SettingsService getService() {
        // The suffix ends in '/', as Retrofit's baseUrl requires, and the relative paths declared
        // in SettingsService resolve under it.
        String baseUrl = RestConfiguration.getServerUrl() + "client/website/";
        if (service == null || !baseUrl.equals(serviceUrl)) {
            serviceUrl = baseUrl;
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(RestConfiguration.getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                    .build()
                    .create(SettingsService.class);
        }
        return service;
    }

    /**
     * A missing configuration is reported synchronously on the caller's thread through onError;
     * every other result arrives later from Retrofit's callbacks.
     */
    public static void loadSettings(SettingsListener listener) {
        try {
            String websiteId = RestConfiguration.getWebsiteId();

            loadPrelude(websiteId, listener);
        } catch (ConfigurationException exception) {
            listener.onError(exception);
        }
    }

    /**
     * The caller supplies the buster that the prelude response would otherwise provide.
     */
    public static void loadSettingsById(String websiteId, long buster, SettingsListener listener) {
        requestSettings(websiteId, buster, listener);
    }

    private static void loadPrelude(final String websiteId, final SettingsListener listener) {
        Log.d(TAG, "Loading prelude.");

        // DisplayUtils.getDisplayToken() is sent as the prelude request's query value, alongside
        // the website id in the path.
        Call<SocketHandshake> call = getService().getPrelude(websiteId, DisplayUtils.getDisplayToken());

        call.enqueue(new Callback<SocketHandshake>() {

            @Override
            @EverythingIsNonNull
            public void onResponse(Call<SocketHandshake> call, Response<SocketHandshake> response) {
                // A non-2xx status, a null body and a handshake whose socket flag is false all
                // produce the same SocketDisabledException, so the listener cannot tell them
                // apart; only an enabled socket goes on to the second request.
                if (response.isSuccessful()) {
                    SocketHandshake handshake = response.body();

                    if (handshake != null && handshake.socket) {
                        // Chains the settings request, forwarding the handshake's buster as that
                        // request's query value.
                        loadSettingsById(websiteId, handshake.buster, listener);
                    } else {
                        listener.onError(new SocketDisabledException("Socket disabled"));
                    }
                } else {
                    listener.onError(new SocketDisabledException("Socket disabled"));
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<SocketHandshake> call, Throwable t) {
                // Transport failures, and bodies the Gson converter cannot parse, arrive here and
                // are wrapped in NetworkFailureException.
                listener.onError(new NetworkFailureException(t));
            }
        });
    }

    private static void requestSettings(String websiteId, long buster, final SettingsListener listener) {
        Log.d(TAG, "Loading settings.");

        Call<SettingsEvent> call = getService().getSettings(websiteId, buster);

        call.enqueue(new Callback<SettingsEvent>() {

            @Override
            @EverythingIsNonNull
            public void onResponse(Call<SettingsEvent> call, Response<SettingsEvent> response) {
                // A non-2xx status and a 2xx with no body are both reported as
                // EmptyResponseException.
                if (response.isSuccessful()) {
                    SettingsEvent settingsEvent = response.body();

                    if (settingsEvent != null) {
                        listener.onSettings(settingsEvent);
                    } else {
                        listener.onError(new EmptyResponseException("Empty response"));
                    }
                } else {
                    listener.onError(new EmptyResponseException("Empty response"));
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<SettingsEvent> call, Throwable t) {
                listener.onError(new NetworkFailureException(t));
            }
        });
    }

}
