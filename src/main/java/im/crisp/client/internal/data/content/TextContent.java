/*
 * Wraps a single text string, set through the constructor or by Gson, and stored on its own in
 * Java serialization.
 */
package im.crisp.client.internal.data.content;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class TextContent implements Content {

    @SerializedName("text")
    private String text;

    /**
     * Spelled the same as the serialized name of the text field.
     */
    public static final String TEXT = "text";

    /**
     * Creates a new instance of {@link TextContent}.
     *
     * @param text the text
     */
    public TextContent(String text) {
        this.text = text;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        text = (String) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.text);
    }

    public final String getText() {
        return text;
    }
}
