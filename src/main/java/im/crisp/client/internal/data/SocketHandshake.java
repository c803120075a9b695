/*
 * Gson-mapped handshake holding a numeric buster value and a socket flag.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

public final class SocketHandshake {
    @SerializedName("buster")
    public long buster;
    @SerializedName("socket")
    public boolean socket;
}
