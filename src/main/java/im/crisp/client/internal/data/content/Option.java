/*
 * Holds one selectable option with id, text, explanation and value taken from the JSON, plus an
 * answer set locally. Value and answer are the only fields with setters.
 */
package im.crisp.client.internal.data.content;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Option implements Content {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("explain")
    private String explain;

    @SerializedName("value")
    private String value;

    /**
     * Transient keeps the answer out of Gson output, but the custom writeObject still stores it,
     * so it survives Java serialization.
     */
    private transient String answer;

    /**
     * Reads five objects in the exact order writeObject writes them; any reordering must change
     * both methods together.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        id = (String) in.readObject();
        text = (String) in.readObject();
        explain = (String) in.readObject();
        value = (String) in.readObject();
        answer = (String) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.id);
        out.writeObject(this.text);
        out.writeObject(this.explain);
        out.writeObject(this.value);
        out.writeObject(this.answer);
    }

    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final String getExplain() {
        return explain;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getText() {
        return text;
    }

    public final String getValue() {
        return value;
    }
}
