package im.crisp.client.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

/**
 * Session event data structure
 */
public final class SessionEvent {
    /**
     * Session Event data colors
     */
    public enum Color {

        /**
         * Black
         */
        @SerializedName("black")
        BLACK,

        /**
         * Blue
         */
        @SerializedName("blue")
        BLUE,

        /**
         * Brown
         */
        @SerializedName("brown")
        BROWN,

        /**
         * Green
         */
        @SerializedName("green")
        GREEN,

        /**
         * Grey
         */
        @SerializedName("grey")
        GREY,

        /**
         * Orange
         */
        @SerializedName("orange")
        ORANGE,

        /**
         * Pink
         */
        @SerializedName("pink")
        PINK,

        /**
         * Purple
         */
        @SerializedName("purple")
        PURPLE,

        /**
         * Red
         */
        @SerializedName("red")
        RED,

        /**
         * Yellow
         */
        @SerializedName("yellow")
        YELLOW
    }

    /**
     * Human-readable text about this event
     */
    @SerializedName("text")
    private final String text;

    /**
     * Session Event color
     */
    @SerializedName("color")
    private final Color color;

    /**
     * Session Event data
     */
    @SerializedName("data")
    private final JsonObject data = new JsonObject();

    /**
     * Creates a new session event
     *
     * @param text  Human-readable text about this event
     * @param color Session Event color
     */
    public SessionEvent(String text, Color color) {
        // Text and color are fixed once built; only the data object can change afterwards.
        this.text = text;
        this.color = color;
    }

    /**
     * Sets session event data property to boolean type
     *
     * @param name  The name of the setting data property (ex. "cart_order")
     * @param value The value of the setting data
     */
    public final void setBool(String name, boolean value) {
        // Property names share one object across all three setters, so setting a name again
        // replaces the previous value even when its type differs.
        data.addProperty(name, value);
    }

    /**
     * Sets session event data property to integer type
     *
     * @param name  The name of the setting data property (ex. "cart_order")
     * @param value The value of the setting data
     */
    public final void setInt(String name, int value) {
        // Stored as a JSON number.
        data.addProperty(name, value);
    }

    /**
     * Sets session event data property to string type
     *
     * @param name  The name of the setting data property (ex. "cart_order")
     * @param value The value of the setting data
     */
    public final void setString(String name, String value) {
        // Stored as a JSON string, or as JSON null when the value is null.
        data.addProperty(name, value);
    }

}
