/*
 * Holds a link's type string and URL, set through the constructor or filled in by Gson from the
 * serialized names, and read back through its getters.
 */
package im.crisp.client.internal.data.content;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

public final class LinkContent implements Content {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private URL url;

    /**
     * Creates a new instance of {@link LinkContent}.
     *
     * @param type the type
     * @param url  the link
     */
    public LinkContent(String type, URL url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Reads type then url, the same order writeObject writes them; changing one side alone breaks
     * objects stored earlier.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        type = (String) in.readObject();
        url = (URL) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.type);
        out.writeObject(this.url);
    }

    public String getType() {
        return type;
    }

    public URL getUrl() {
        return url;
    }
}
