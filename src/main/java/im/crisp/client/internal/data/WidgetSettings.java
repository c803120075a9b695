/*
 * Holds the widget configuration, decoded by Gson from snake_case JSON keys into public fields,
 * plus a factory that supplies values when none arrive. The identity helpers all derive from two
 * flags. emailVisitors and phoneVisitors decide which identity options are offered and whether
 * identity is collected at all. Combined with forceIdentify, they also decide whether identity is
 * required.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.utils.ThemeUtils;

import java.net.URL;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class WidgetSettings {
    /**
     * Marker value that createDefault uses for textTheme and welcomeMessage.
     */
    public static final String DEFAULT = "default";

    /**
     * Each constant reads its label from string resources once, when the enum class is
     * initialized. Crisp's app context must therefore exist before first use, and a later locale
     * change does not update the labels.
     */
    public enum IdentityOption {
        EMAIL(Crisp.getAppContext().getResources().getString(R.string.crisp_chat_chat_message_text_identity_pick_email)),
        PHONE(Crisp.getAppContext().getResources().getString(R.string.crisp_chat_chat_message_text_identity_pick_phone));

        private final String label;

        IdentityOption(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }

    /**
     * Primitive flags default to false when Gson finds no key, which can differ from the
     * createDefault value; activityMetrics, for example, is true there.
     */
    @SerializedName("activity_metrics")
    public boolean activityMetrics;
    /**
     * Gson leaves list fields null when the key is absent; only createDefault guarantees empty,
     * non-null lists.
     */
    @SerializedName("allowed_pages")
    public List<String> allowedPages;
    @SerializedName("availability_tooltip")
    public boolean availabilityTooltip;
    @SerializedName("blocked_countries")
    public List<String> blockedCountries;
    @SerializedName("blocked_ips")
    public List<String> blockedIps;
    @SerializedName("blocked_locales")
    public List<String> blockedLocales;
    @SerializedName("blocked_pages")
    public List<String> blockedPages;
    @SerializedName("check_domain")
    public boolean checkDomain;
    @SerializedName("color_theme")
    public ThemeUtils.ThemeColor colorTheme;
    @SerializedName("email_visitors")
    public boolean emailVisitors;
    @SerializedName("enrich")
    public boolean enrich;
    @SerializedName("file_transfer")
    public boolean fileTransfer;
    @SerializedName("force_identify")
    public boolean forceIdentify;
    @SerializedName("helpdesk_link")
    public boolean helpdeskLink;
    @SerializedName("hide_on_away")
    public boolean hideOnAway;
    @SerializedName("hide_on_mobile")
    public boolean hideOnMobile;
    @SerializedName("hide_vacation")
    public boolean hideVacation;
    @SerializedName("ignore_privacy")
    public boolean ignorePrivacy;
    @SerializedName("junk_filter")
    public boolean junkFilter;
    @SerializedName("last_operator_face")
    public boolean lastOperatorFace;
    @SerializedName("locale")
    public String locale;
    @SerializedName("logo")
    public URL logo;
    @SerializedName("ongoing_operator_face")
    public boolean ongoingOperatorFace;
    @SerializedName("operator_privacy")
    public boolean operatorPrivacy;
    @SerializedName("phone_visitors")
    public boolean phoneVisitors;
    @SerializedName("position_reverse")
    public boolean positionReverse;
    @SerializedName("rating")
    public boolean rating;
    @SerializedName("status_health_dead")
    public boolean statusHealthDead;
    @SerializedName("text_theme")
    public String textTheme;
    @SerializedName("tile")
    public String tile;
    @SerializedName("transcript")
    public boolean transcript;
    @SerializedName("visitor_compose")
    public boolean visitorCompose;
    @SerializedName("wait_game")
    public boolean waitGame;
    @SerializedName("welcome_message")
    public String welcomeMessage;

    /**
     * Builds a fully populated instance in which every list and string is non-null; logo is the
     * only null reference left.
     */
    public static WidgetSettings createDefault() {
        WidgetSettings widgetSettings = new WidgetSettings();
        widgetSettings.activityMetrics = true;
        widgetSettings.allowedPages = Collections.emptyList();
        widgetSettings.availabilityTooltip = false;
        widgetSettings.blockedCountries = Collections.emptyList();
        widgetSettings.blockedIps = Collections.emptyList();
        widgetSettings.blockedLocales = Collections.emptyList();
        widgetSettings.blockedPages = Collections.emptyList();
        widgetSettings.checkDomain = false;
        widgetSettings.colorTheme = ThemeUtils.ThemeColor.DEFAULT;
        // With emailVisitors true and phoneVisitors false, the defaults offer only the EMAIL
        // option. They collect identity without requiring it, since forceIdentify is false.
        widgetSettings.emailVisitors = true;
        widgetSettings.enrich = true;
        widgetSettings.fileTransfer = true;
        widgetSettings.forceIdentify = false;
        widgetSettings.helpdeskLink = true;
        widgetSettings.hideOnAway = false;
        widgetSettings.hideOnMobile = false;
        widgetSettings.hideVacation = false;
        widgetSettings.ignorePrivacy = false;
        widgetSettings.junkFilter = true;
        widgetSettings.lastOperatorFace = false;
        widgetSettings.locale = "";
        widgetSettings.logo = null;
        widgetSettings.ongoingOperatorFace = true;
        widgetSettings.operatorPrivacy = false;
        widgetSettings.phoneVisitors = false;
        widgetSettings.positionReverse = false;
        widgetSettings.rating = true;
        widgetSettings.statusHealthDead = true;
        widgetSettings.textTheme = DEFAULT;
        widgetSettings.tile = "volcano-lamp";
        widgetSettings.transcript = true;
        widgetSettings.visitorCompose = true;
        widgetSettings.waitGame = true;
        widgetSettings.welcomeMessage = DEFAULT;
        return widgetSettings;
    }

    /**
     * Builds a fresh EnumSet on each call, so callers may modify it. With both flags false the set
     * is empty.
     */
    public final EnumSet<IdentityOption> getIdentityOptions() {
        final EnumSet<IdentityOption> options = EnumSet.noneOf(IdentityOption.class);
        if (this.emailVisitors) {
            options.add(IdentityOption.EMAIL);
        }
        if (this.phoneVisitors) {
            options.add(IdentityOption.PHONE);
        }

        return options;
    }

    /**
     * Needs both a collecting flag and forceIdentify. For example, forceIdentify true with both
     * visitor flags false gives false.
     */
    public final boolean isIdentityRequired() {
        return isIdentityCollected() && this.forceIdentify;
    }

    /**
     * True when email or phone collection is on, which is exactly when getIdentityOptions is
     * non-empty.
     */
    public final boolean isIdentityCollected() {
        return this.emailVisitors || this.phoneVisitors;
    }
}
