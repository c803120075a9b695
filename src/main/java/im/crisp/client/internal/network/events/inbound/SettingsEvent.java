/*
 * Inbound widget settings for a website, held in public fields that Gson fills and other code
 * reads directly, such as the identity options consulted by SessionJoinedEvent. Java serialization
 * goes through a Gson JSON string, mirrored by writeObject and readObject.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.Channels;
import im.crisp.client.internal.data.Person;
import im.crisp.client.internal.data.WidgetSettings;
import im.crisp.client.internal.network.events.ErrorEvent;
import im.crisp.client.internal.network.serial.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public final class SettingsEvent extends ErrorEvent {

    // Data

    public final static String EVENT_NAME = "settings";
    /**
     * Holds the same text as EVENT_NAME.
     */
    public final static String SETTINGS_KEY = "settings";
    @SerializedName("domain")
    public String domain;
    // Domain mailer
    @SerializedName("mailer")
    public String mailer;
    @SerializedName("trial")
    public boolean trial;
    // Website ID
    @SerializedName("website")
    public String website;
    // Chat channels status
    @SerializedName("channels")
    public Channels channels;
    // Website online?
    @SerializedName("online")
    public boolean online;
    // References for operators
    @SerializedName("operators")
    public List<Person> operators;
    // Widget settings
    @SerializedName("settings")
    public WidgetSettings settings;

    // Constructors

    public SettingsEvent() {
        this.eventName = EVENT_NAME;
    }

    // Object

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // Parses the single UTF string into a temporary instance and copies the settings fields
        // over; the constructor does not run during Java deserialization, so eventName is assigned
        // here.
        SettingsEvent settingsEvent = GsonProvider.getGson().fromJson(ois.readUTF(), SettingsEvent.class);

        this.eventName = EVENT_NAME;
        this.channels = settingsEvent.channels;
        this.domain = settingsEvent.domain;
        this.mailer = settingsEvent.mailer;
        this.online = settingsEvent.online;
        this.operators = settingsEvent.operators;
        this.settings = settingsEvent.settings;
        this.trial = settingsEvent.trial;
        this.website = settingsEvent.website;
    }

    /**
     * Writes the whole event as one Gson JSON string, limited to 65535 encoded bytes by writeUTF;
     * readObject must stay in step with this format.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeUTF(GsonProvider.getGson().toJson(this));
    }

}
