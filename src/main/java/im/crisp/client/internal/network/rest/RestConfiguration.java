package im.crisp.client.internal.network.rest;

import errors.ConfigurationException;
import im.crisp.client.Crisp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Shared REST setup of the chat client: the chat server's address, the HTTP client and the
 * configured website.
 */
public final class RestConfiguration {

    /**
     * The chat server's address: a setting (system property crisp.server.url), by default the
     * stand-in in stubs/chat on this machine.
     */
    public static final String SERVER_URL = "http://127.0.0.1:8766/";

    private static OkHttpClient httpClient;

    private RestConfiguration() {
    }

    public static String getServerUrl() {
        String url = System.getProperty("crisp.server.url", SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    public static String getWebsiteId() throws ConfigurationException {
        String websiteId = Crisp.getWebsiteID();
        if (websiteId == null) {
            throw new ConfigurationException("Website ID not configured");
        }
        return websiteId;
    }
}
