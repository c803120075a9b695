/*
 * Represents a chat participant with an avatar, nickname, timestamp and user id, either filled by
 * Gson or built as an anonymous default. Java serialization stores the whole object as one Gson
 * JSON string and copies the decoded fields back on read. A null user id or the PLACEHOLDER id
 * marks the person as anonymous. Sender uses the same PLACEHOLDER id for its system and website
 * senders.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.rest.image.ImageLoader;
import im.crisp.client.internal.network.serial.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

public final class Person implements Serializable {
    // Placeholder user id marking an anonymous person
    public static final String PLACEHOLDER = "¯\\_(ツ)_/¯";

    @SerializedName("avatar")
    private URL avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("timestamp")
    public Date timestamp;
    @SerializedName("user_id")
    public String userId;

    private Person(URL avatar, String nickname, Date timestamp, String userId) {
        this.avatar = resolveAvatar(avatar);
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    private URL resolveAvatar(URL avatar) {
        return avatar != null ? avatar :
                this.userId != null ? ImageLoader.getAvatarUrl(this.userId) : ImageLoader.getDefaultAvatarUrl();
    }

    // Create a simplified anonymous Person
    public static Person createDefault() {
        final SettingsEvent settings =
                CacheManager.getInstance().getSettings();
        // Uses the cached website name as the nickname, or a fixed fallback when no settings are
        // cached yet.
        final String nickname = settings != null ? settings.website : "John Doe";
        final URL avatar = ImageLoader.getDefaultAvatarUrl();
        // Long.MIN_VALUE gives the earliest representable Date, so this timestamp sorts before any
        // real one.
        return new Person(avatar, nickname, new Date(Long.MIN_VALUE), PLACEHOLDER);
    }

    // Customized serialization mechanism in order to work with the Serializable interface
    private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
        // readObject must fill this instance, so a temporary Person is decoded and its four fields
        // are copied over.
        final Person person = GsonProvider.getGson().fromJson(aInputStream.readUTF(), Person.class);
        this.avatar = person.avatar;
        this.nickname = person.nickname;
        this.timestamp = person.timestamp;
        this.userId = person.userId;
    }

    private void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        // writeUTF limits the encoded string to 65535 bytes; a longer JSON makes it throw
        // UTFDataFormatException.
        aOutputStream.writeUTF(GsonProvider.getGson().toJson(this));
    }

    /**
     * Splits on single spaces. "Jane Doe" gives "Jane". A nickname of only spaces splits to an
     * empty array and gives "?". An empty nickname gives an empty string.
     */
    public final String getFirstName() {
        final String[] names = this.nickname.split(" ");
        return names.length == 0 ? "?" :
                names[0];
    }

    /**
     * "jane doe" gives "JD" and "jane" gives "J"; leading or repeated spaces are ignored and an
     * empty nickname gives "?".
     */
    public final String getInitials() {
        final String[] names = this.nickname.trim().split(" +");
        return names.length == 0 || names[0].isEmpty() ? "?" :
                names.length == 1 ? Character.toString(names[0].toUpperCase().charAt(0)) :
                        new String(new char[]{names[0].toUpperCase().charAt(0), names[1].toUpperCase().charAt(0)});
    }

    /**
     * Both a null user id and the placeholder id count as anonymous; these are the ids assigned by
     * createDefault and the Sender factories.
     */
    public final boolean isAnonymous() {
        return this.userId == null || this.userId.equals(PLACEHOLDER);
    }
}
