package im.crisp.client.internal.network.rest;

import java.util.ArrayList;

/**
 * Whether the chat server answers REST calls; listeners hear when that changes.
 */
public final class RestClient {

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }

    private static final ArrayList<ConnectionListener> listeners = new ArrayList<>();
    private static volatile boolean connected;

    private RestClient() {
    }

    public static boolean isConnected() {
        return connected;
    }

    public static synchronized void addListener(ConnectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    /** Records the outcome of the last REST call and tells the listeners when it changes. */
    public static void setConnected(boolean isConnected) {
        ArrayList<ConnectionListener> copy;
        synchronized (RestClient.class) {
            if (connected == isConnected) {
                return;
            }
            connected = isConnected;
            copy = new ArrayList<>(listeners);
        }
        for (ConnectionListener listener : copy) {
            if (isConnected) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }
}
