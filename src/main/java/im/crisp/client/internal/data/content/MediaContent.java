/*
 * Holds a media item's type, URL and integer duration. It declares no constructor, so its values
 * arrive through Gson or Java deserialization and are read back by the getters.
 */
package im.crisp.client.internal.data.content;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

public final class MediaContent implements Content {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private URL url;

    @SerializedName("duration")
    private int duration;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        type = (String) in.readObject();
        url = (URL) in.readObject();
        // The duration is a raw int read after the two objects, matching writeInt in writeObject;
        // a JSON document without a duration leaves it 0.
        duration = in.readInt();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.type);
        out.writeObject(this.url);
        out.writeInt(this.duration);
    }

    /**
     * Gets the duration.
     *
     * @return The duration
     */
    public final int getDuration() {
        return duration;
    }

    /**
     * Gets the media URL.
     *
     * @return The media URL
     */
    public final URL getUrl() {
        return url;
    }
}
