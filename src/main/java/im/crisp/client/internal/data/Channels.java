/*
 * Holds contact channel values read by Gson from the JSON keys helpdesk, email, phone, twitter,
 * messenger, telegram and status, and turns them into Channel objects. getChannels builds the
 * user-facing list, skipping null values and using a fixed order, while getHelpdeskChannel and
 * getStatusChannel build single entries. Each Channel turns its type and value into a drawable
 * lookup, a URI or a launched intent. The EMAIL case does not use the stored value in its address;
 * it builds the address from the cached session hash and the settings mailer domain, so it depends
 * on CacheManager holding both.
 */
package im.crisp.client.internal.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import java.util.ArrayList;

public final class Channels {

    @SerializedName("helpdesk")
    private String helpdesk;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("twitter")
    private String twitter;
    @SerializedName("messenger")
    private String messenger;
    @SerializedName("telegram")
    private String telegram;
    @SerializedName("status")
    private String status;

    /**
     * Returns a non-embedded helpdesk channel, or null when no helpdesk value was read.
     */
    public Channel getHelpdesk() {
        return getHelpdeskChannel(false);
    }

    /**
     * The embedded flag only matters in open(). When it is false, open() calls onBusDisconnected
     * on the EventBus instead of launching a browser.
     */
    public Channel getHelpdeskChannel(boolean embedded) {
        return hasHelpdesk() ? new Channel(ChannelType.HELPDESK, helpdesk, embedded) : null;
    }

    /**
     * The order is fixed: helpdesk, email, phone, messenger, telegram, twitter. The capacity of 6
     * matches those six sources, and status is never included. The list is empty when all six
     * fields are null. The helpdesk entry is non-embedded, while the others use the two-argument
     * constructor, which marks them embedded.
     */
    public ArrayList<Channel> getChannels() {
        ArrayList<Channel> channelsList = new ArrayList<>(6);
        if (helpdesk != null) {
            channelsList.add(new Channel(ChannelType.HELPDESK, helpdesk, false));
        }
        if (email != null) {
            channelsList.add(new Channel(ChannelType.EMAIL, email));
        }
        if (phone != null) {
            channelsList.add(new Channel(ChannelType.PHONE, phone));
        }
        if (messenger != null) {
            channelsList.add(new Channel(ChannelType.MESSENGER, messenger));
        }
        if (telegram != null) {
            channelsList.add(new Channel(ChannelType.TELEGRAM, telegram));
        }
        if (this.twitter != null) {
            channelsList.add(new Channel(ChannelType.TWITTER, twitter));
        }
        return channelsList;
    }

    public boolean hasHelpdesk() {
        return helpdesk != null;
    }

    /**
     * Unlike getHelpdeskChannel, this always returns a Channel, even when status is null. In that
     * case open() does nothing and getUri() returns null, and getIconResId returns 0 for STATUS in
     * every case.
     */
    public Channel getStatusChannel() {
        return new Channel(ChannelType.STATUS, status);
    }

    /**
     * Pairs a type with its raw value and the embedded flag. All fields are final, and instances
     * are built only through Channels because both constructors are private.
     */
    public static final class Channel {
        private final ChannelType type;
        private final String value;
        private final boolean embedded;

        /**
         * Sets embedded to true. Only HELPDESK reads the flag, in open().
         */
        private Channel(ChannelType type, String value) {
            this.type = type;
            this.value = value;
            this.embedded = true;
        }

        private Channel(ChannelType type, String value, boolean embedded) {
            this.type = type;
            this.value = value;
            this.embedded = embedded;
        }

        /**
         * Looks up a drawable named crisp_channel_ followed by the type value in the app package;
         * for example, PHONE gives crisp_channel_phone. Returns 0 when there is no app context,
         * for STATUS, or when getIdentifier finds no such resource.
         */
        public int getIconResId() {
            Context context = Crisp.getAppContext();
            if (context != null && type != ChannelType.STATUS) {
                return context.getResources().getIdentifier(new StringBuilder("crisp_channel_").append(type.value).toString(), "drawable", context.getPackageName());
            }
            return 0;
        }
    
        public void open(Context context) {
            // A null value stops every type here, including EMAIL, even though the email address
            // does not use the value.
            if (value == null) return;

            Intent intent = null;
            String uriPrefix = null;
            switch (type) {
                case EMAIL:
                    CacheManager cacheManager = CacheManager.getInstance();
                    SessionJoinedEvent session = cacheManager.getSession();
                    SettingsEvent settings = cacheManager.getSettings();

                    // The address needs both the session hash and the mailer domain, so nothing
                    // opens when either is missing.
                    if (session == null || settings == null) {
                        return;
                    }

                    String recipient = new StringBuilder("s.").append(session.getSessionHash()).append(".i@").append(settings.mailer).toString();
                    intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
                    // When no installed app handles the intent, resolveActivity returns null and
                    // startActivity is skipped, so the call silently does nothing.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                    return;
                case PHONE:
                    // ACTION_DIAL opens the dialer with tel:<value> filled in; it does not place
                    // the call.
                    uriPrefix = "tel:";
                    uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    //Channel type is phone, start dial activity
                    intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(uriPrefix));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                    return;
                case TWITTER:
                    uriPrefix = "https://twitter.com/";
                    uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    break;
                case MESSENGER:
                    uriPrefix = "https://m.me/";
                    uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    break;
                case TELEGRAM:
                    uriPrefix = "https://telegram.me/";
                    uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    break;
                case HELPDESK:
                    // A non-embedded helpdesk opens no browser. It only calls onBusDisconnected on
                    // the EventBus and returns.
                    if (!embedded) {
                        EventBus.getInstance().onBusDisconnected();
                        return;
                    }
                    // An embedded helpdesk opens its URL like the status page
                case STATUS:
                    uriPrefix = "https://";
                    uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    break;
            }

            // Only TWITTER, MESSENGER, TELEGRAM, STATUS and an embedded HELPDESK reach this point.
            // EMAIL, PHONE and a non-embedded HELPDESK have already returned.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }

        public ChannelType getType() {
            return type;
        }

        /**
         * Builds the same addresses that open() uses, but does not launch anything. Returns null
         * when the value is null. For email, it also returns null when the session or settings are
         * missing.
         */
        public Uri getUri() {
            if(value == null){
                return null;
            }
            String uriPrefix = null;
            switch (type) {
                case TWITTER:
                    uriPrefix = "https://twitter.com/";
                    uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    break;
                case MESSENGER:
                    uriPrefix = "https://m.me/";
                    uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    break;
                case TELEGRAM:
                    uriPrefix = "https://telegram.me/";
                    uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    break;
                case STATUS:
                // Unlike open(), HELPDESK always yields an https URL here, whatever the embedded
                // flag is.
                case HELPDESK:
                    uriPrefix = "https://";
                    uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    break;
                case EMAIL:
                    CacheManager cacheManager = CacheManager.getInstance();
                    SessionJoinedEvent session = cacheManager.getSession();
                    SettingsEvent settings = cacheManager.getSettings();

                    // When either the session or the settings is missing, uriPrefix stays null and
                    // the method returns null.
                    if (session != null && settings != null) {
                        String recipient = new StringBuilder("s.").append(session.getSessionHash()).append(".i@").append(settings.mailer).toString();
                        // Here the recipient sits in the mailto URI itself, whereas open() puts it
                        // in an intent extra.
                        uriPrefix = "mailto:" + recipient;
                    }
                    break;
                case PHONE:
                        uriPrefix = "tel:";
                        uriPrefix = new StringBuilder(uriPrefix).append(this.value).toString();
                    break;
            }
            return uriPrefix == null ? null : Uri.parse(uriPrefix);
        }
    }

    /**
     * The value string is part of the drawable name in getIconResId, so each type needs a matching
     * crisp_channel_ resource for an icon.
     */
    public enum ChannelType {
        HELPDESK("helpdesk"),
        EMAIL("email"),
        PHONE("phone"),
        TWITTER("twitter"),
        MESSENGER("messenger"),
        TELEGRAM("telegram"),
        STATUS("status");

        public String value;

        ChannelType(String value) {
            this.value = value;
        }
    }
}
