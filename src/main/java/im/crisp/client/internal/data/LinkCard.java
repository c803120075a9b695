/*
 * Describes a link shown as a card, with its URL, title, site name and an optional preview, either
 * filled by Gson or built from a Uri. Java serialization is customized: the plain fields go
 * through the object stream, while the preview is stored as a Gson JSON string. open() takes one
 * of two paths. When the link points at the bare root of the cached helpdesk channel's host, it
 * signals the event bus. Otherwise it hands the URL to a browsable activity. A non-zero state
 * marks the card as flagged.
 */
package im.crisp.client.internal.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.serial.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public final class LinkCard implements Serializable {
    /**
     * isEmbeddable checks against these hosts by exact match after lowercasing, so any subdomain
     * other than www is not matched.
     */
    private static final List<String> EMBEDDABLE_HOSTS = Arrays.asList(
            "youtube.com",
            "www.youtube.com",
            "dailymotion.com",
            "www.dailymotion.com"
    );

    @SerializedName("website")
    private String website;
    @SerializedName("url")
    private URL url;
    @SerializedName("title")
    private String title;
    @SerializedName("preview")
    private Preview preview;

    /**
     * Transient, so Gson skips it; zero means not flagged. It survives Java serialization only
     * because writeObject writes it explicitly.
     */
    private transient int state = 0;

    private LinkCard(URL url, String title) {
        this.url = url;
        this.title = title;
    }

    private LinkCard(URL url, String title, int state) {
        this(url, title);
        this.state = state;
    }

    /**
     * Builds a card titled with the helpdesk welcome string, whose state is the helpdesk drawable
     * id, so the card is flagged. Returns null when the Uri string is not a valid URL, for example
     * when it has no scheme.
     */
    public static LinkCard fromUri(Uri uri) {
        try {
            final URL url = new URL(uri.toString());
            return new LinkCard(url,
                    Crisp.getAppContext().getResources().getString(R.string.crisp_chat_chat_welcome_helpdesk),
                    R.drawable.crisp_channel_helpdesk);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Customized serialization mechanism in order to work with the Serializable interface
    private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
        // Reads the values back in exactly the order writeObject wrote them: title, website, url,
        // preview JSON, state.
        this.title = (String) aInputStream.readObject();
        this.website = (String) aInputStream.readObject();
        this.url = (URL) aInputStream.readObject();
        // Preview is not Serializable, so it travels as JSON. A null preview is written as the
        // JSON literal null and reads back as null.
        this.preview = GsonProvider.getGson().fromJson(aInputStream.readUTF(), Preview.class);
        this.state = aInputStream.readInt();
    }

    private void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        aOutputStream.writeObject(title);
        aOutputStream.writeObject(website);
        aOutputStream.writeObject(url);
        aOutputStream.writeUTF(GsonProvider.getGson().toJson(this.preview));
        aOutputStream.writeInt(this.state);
    }

    public final int getState() {
        return this.state;
    }

    /**
     * Does nothing when there is no URL.
     */
    public final void open(final Context context) {
        if (this.url == null) return;

        // A link to the helpdesk root does not launch a browser; instead onBusDisconnected is
        // called on the shared EventBus.
        if (this.isCurrentWebsite()) {
            EventBus.getInstance().onBusDisconnected();
        } else {
            Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url.toString()));
            openIntent.addCategory(Intent.CATEGORY_BROWSABLE);

            // Starts the activity only if some app can handle the intent, because startActivity
            // would otherwise throw ActivityNotFoundException.
            if (openIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(openIntent);
            }
        }
    }

    /**
     * Null unless there is a preview that has an image.
     */
    public final URL getPreviewImage() {
        return hasPreview() ? Preview.getImage(this.preview) : null;
    }

    public final String getTitle() {
        return title;
    }

    public final URL getUrl() {
        return url;
    }

    /**
     * Any non-zero state counts as flagged, including the drawable id set by fromUri.
     */
    public final boolean isFlagged() {
        return this.state != 0;
    }

    public final boolean hasPreview() {
        return this.preview != null && Preview.getImage(this.preview) != null;
    }

    /**
     * True only when all of these hold: settings are cached, a helpdesk channel with a parsable
     * Uri exists, the hosts are equal, and this URL's path is empty. A URL with only a scheme and
     * host matches. One ending in a slash does not, because its path is '/'.
     */
    public final boolean isCurrentWebsite() {
        final SettingsEvent settings = CacheManager.getInstance().getSettings();
        if (settings != null) {
            final Channels.Channel channel = settings.channels.getHelpdeskChannel(false);
            if (channel != null) {
                final Uri uri = channel.getUri();
                if (uri != null) {
                    try {
                        final URL channelUrl = new URL(uri.toString());
                        if (this.url.getHost().equals(channelUrl.getHost()) && this.url.getPath().isEmpty()) {
                            return true;
                        }
                    } catch (MalformedURLException ignore) {
                        // nop
                    }
                }
            }
        }
        return false;
    }

    /**
     * The host is lowercased before lookup, so a host differing from a listed one only in letter
     * case still matches.
     */
    public final boolean isEmbeddable() {
        return EMBEDDABLE_HOSTS.contains(url.getHost().toLowerCase());
    }

    /**
     * Preview data filled only by Gson; the private constructor keeps other code from creating
     * one.
     */
    public static final class Preview {
        @SerializedName("embed")
        private URL embed;
        @SerializedName("image")
        private URL image;
        @SerializedName("excerpt")
        private String excerpt;

        private Preview() {}

        /**
         * Static accessor for the image; callers check the preview for null before calling it.
         */
        public static URL getImage(Preview preview) {
            return preview.image;
        }
    }
}
