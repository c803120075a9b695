/*
 * Gson-mapped author of a message with an avatar, nickname, type and user id. Both factories give
 * Person.PLACEHOLDER as the user id. They use the cached website name as the nickname and fall
 * back to a fixed label when no settings are cached. The factories differ only in that fallback
 * label, "system" or "website".
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import java.net.URL;

public final class Sender {
    @SerializedName("avatar")
    private URL avatar;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("type")
    private String type;
    @SerializedName("user_id")
    private String userId;

    /**
     * Leaves avatar and type null; only Gson sets them.
     */
    public Sender(final String nickname, final String userId) {
        this.nickname = nickname;
        this.userId = userId;
    }

    public static Sender createSystem() {
        final SettingsEvent settings =
                CacheManager.getInstance().getSettings();
        return settings != null ? new Sender(settings.website, Person.PLACEHOLDER) : new Sender("system", Person.PLACEHOLDER);
    }

    public static Sender createWebsite() {
        final SettingsEvent settings =
                CacheManager.getInstance().getSettings();
        return settings != null ? new Sender(settings.website, Person.PLACEHOLDER) : new Sender("website", Person.PLACEHOLDER);
    }

    public final String getUserId() {
        return userId;
    }
}
