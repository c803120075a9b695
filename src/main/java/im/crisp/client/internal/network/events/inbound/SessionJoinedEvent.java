/*
 * Holds the payload received when a socket session is joined, then serves as the mutable local
 * record of that session. Gson fills the wire fields, and setters and mergeData change them later.
 * Verification state lives in the alert of the storage block's WidgetState, so email and phone
 * checks read and write through storage; areRequirementsMet also consults the settings cached by
 * CacheManager. Java serialization is replaced by a single Gson JSON string written by writeObject
 * and copied back field by field in readObject.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.data.Company;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.data.ChatUpdate;
import im.crisp.client.internal.data.ComposeUpdate;
import im.crisp.client.internal.data.CountryInfo;
import im.crisp.client.internal.data.HealthStatus;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Person;
import im.crisp.client.internal.data.RatingStats;
import im.crisp.client.internal.data.WidgetSettings;
import im.crisp.client.internal.data.WidgetState;
import im.crisp.client.internal.network.events.ErrorEvent;
import im.crisp.client.internal.network.serial.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SessionJoinedEvent extends ErrorEvent implements Serializable {

    public final static String EVENT_NAME = "session:joined";

    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("session_hash")
    private String sessionHash;
    @SerializedName("last_active")
    private Date lastActive;
    @SerializedName("buster")
    private long buster;
    @SerializedName("initiated")
    private boolean initiated;
    @SerializedName("data")
    private JsonObject sessionData;
    @SerializedName("socket")
    private boolean socket;
    @SerializedName("users_available")
    private boolean usersAvailable;
    @SerializedName("last_available")
    private Date lastAvailable;
    @SerializedName("response_metrics")
    private RatingStats responseMetrics;
    @SerializedName("count_operators")
    private int countOperators;
    @SerializedName("active_operators")
    private List<Person> activeOperators;
    @SerializedName("status")
    private HealthStatus status;
    @SerializedName("segments")
    private List<String> segments;
    // storage
    @SerializedName("storage")
    private ChatUpdate storage;
    // sync
    @SerializedName("sync")
    private ComposeUpdate sync;
    // context
    @SerializedName("context")
    private CountryInfo context;

    // User info

    private String email;
    /**
     * Email, phone, nickname, avatar and company carry no SerializedName, so Gson writes and reads
     * them under their field names, which is how writeObject and readObject keep them.
     */
    private String phone;
    private String nickname;
    private URL avatar;
    private Company company;

    /**
     * The event name is set here because the field is transient.
     */
    public SessionJoinedEvent() {
        this.eventName = EVENT_NAME;
    }

    // Getters

    public final List<Person> getActiveOperators() {
        return activeOperators;
    }

    public final long getBuster() {
        return this.buster;
    }

    public Date getLastAvailable() {
        return this.lastAvailable;
    }

    /**
     * Assumes the sync block was present; a payload without it leaves sync null.
     */
    public final List<Message> getSyncedMessages() {
        return this.sync.getMessages();
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final RatingStats getResponseMetrics() {
        return responseMetrics;
    }

    public final String getSessionHash() {
        return sessionHash;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final HealthStatus getStatus() {
        return status;
    }

    /**
     * The same precondition holds for storage, which the alert helpers below also rely on.
     */
    public final List<Message> getStorageMessages() {
        return this.storage.getMessages();
    }

    public final boolean isUsersAvailable() {
        return usersAvailable;
    }

    // Methods

    public final boolean isEmailRequired() {
        // True only when an alert exists and its email-invalid flag is set; a missing alert means
        // nothing is required, and isPhoneRequired reads the warn-reply flag the same way.
        WidgetState.Alert alert = this.storage.getState().getAlert();

        return alert != null && alert.isEmailInvalid();
    }

    public final boolean isPhoneRequired() {
        WidgetState.Alert alert = this.storage.getState().getAlert();

        return alert != null && alert.isWarnReply();
    }

    public final boolean isFullyVerified() {
        // The && short-circuits: areRequirementsMet returns false when no settings are cached, so
        // the second getSettings() call only runs once settings were found.
        return this.areRequirementsMet() && CacheManager.getInstance().getSettings().settings.isIdentityRequired();
    }

    // Internal setters

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
        // Marks both the phone and the email flags as required, as setPhone does too; see
        // markRequirementsSet.
        this.markRequirementsSet();
    }

    public void setAvatar(URL avatar) {
        this.avatar = avatar;
    }

    public void setLastAvailable(Date lastAvailable) {
        this.lastAvailable = lastAvailable;
    }

    public final void setSegments(List<String> segments) {
        this.segments = segments;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.markRequirementsSet();
    }

    public final void setUsersAvailable(boolean usersAvailable) {
        this.usersAvailable = usersAvailable;
    }

    /**
     * Updates the email flag first because areRequirementsMet reads isEmailRequired. Example:
     * settings collect identity with only EMAIL, an email is stored and withEmail is true; the
     * email flag becomes false, the EMAIL case returns false, and the phone flag is set to true.
     * With withEmail false, the alert's clearEmailInvalid runs instead.
     */
    public final void applyVerification(boolean withEmail) {
        if (withEmail) {
            this.setEmailRequired(false);
        } else {
            this.resetSessionFlags();
        }

        this.setPhoneRequired(!this.areRequirementsMet());
    }

    /**
     * Writes each entry into sessionData, creating it on first use, and returns a new object
     * holding only the entries written in this call. Maps are applied as flags, then values, then
     * meta, so a key repeated across maps keeps the last value: flags {a: true} with values {a: 3}
     * leaves a = 3 in both. Null maps are skipped; a null Boolean or Integer value fails when
     * unboxed, while a null meta string is stored as JSON null.
     */
    public final JsonObject mergeData(
            HashMap<String, Boolean> flags,
            HashMap<String, Integer> values,
            HashMap<String, String> meta
    ) {
        if (this.sessionData == null) {
            this.sessionData = new JsonObject();
        }

        JsonObject diff = new JsonObject();

        if (flags != null) {
            for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
                String flagName = entry.getKey();
                boolean flagValue = entry.getValue();

                this.sessionData.addProperty(flagName, flagValue);
                diff.addProperty(flagName, flagValue);
            }
        }

        if (values != null) {
            for (Map.Entry<String, Integer> entry : values.entrySet()) {
                String valueName = entry.getKey();
                int valueValue = entry.getValue();

                this.sessionData.addProperty(valueName, valueValue);
                diff.addProperty(valueName, valueValue);
            }
        }

        if (meta != null) {
            for (Map.Entry<String, String> entry : meta.entrySet()) {
                String metaName = entry.getKey();
                String metaValue = entry.getValue();

                this.sessionData.addProperty(metaName, metaValue);
                diff.addProperty(metaName, metaValue);
            }
        }

        return diff;
    }

    /**
     * Like setEmailRequired and resetSessionFlags, attaches a new Alert to the state when none
     * exists so the flag change persists; all three need storage and its state to be non-null.
     */
    private void setPhoneRequired(boolean hasPhoneRequired) {
        WidgetState state = this.storage.getState();
        WidgetState.Alert alert = state.getAlert();

        if (alert == null) {
            alert = new WidgetState.Alert();

            state.setAlert(alert);
        }

        alert.setWarnReply(hasPhoneRequired);
    }

    private void setEmailRequired(boolean hasEmailRequired) {
        WidgetState state = this.storage.getState();
        WidgetState.Alert alert = state.getAlert();

        if (alert == null) {
            alert = new WidgetState.Alert();

            state.setAlert(alert);
        }

        alert.setEmailInvalid(hasEmailRequired);
    }

    private void resetSessionFlags() {
        WidgetState state = this.storage.getState();
        WidgetState.Alert alert = state.getAlert();

        if (alert == null) {
            alert = new WidgetState.Alert();

            state.setAlert(alert);
        }

        alert.clearEmailInvalid();
    }

    /**
     * Sets both flags to true, so right after setEmail or setPhone both isPhoneRequired and
     * isEmailRequired report true.
     */
    private void markRequirementsSet() {
        this.setPhoneRequired(true);
        this.setEmailRequired(true);
    }

    /**
     * Returns false when no settings are cached or identity is not collected. Otherwise each
     * option can veto: EMAIL when an email is stored and the email flag is clear, PHONE when any
     * phone is stored; other options are ignored, and an empty option list gives true. Example:
     * options [PHONE] with phone null gives true; with a phone set it gives false.
     */
    private boolean areRequirementsMet() {
        SettingsEvent setting = CacheManager.getInstance().getSettings();

        if (setting == null || !setting.settings.isIdentityCollected()) {
            return false;
        }

        for (WidgetSettings.IdentityOption identityOption : setting.settings.getIdentityOptions()) {
            switch (identityOption) {
                case EMAIL:
                    if (this.email != null && !this.isEmailRequired()) {
                        return false;
                    }
                    break;
                case PHONE:
                    if (this.phone != null) {
                        return false;
                    }
                    break;
                default:
                    break;
            }
        }

        return true;
    }

    /**
     * Replaces default serialization with one writeUTF of the Gson JSON, so the encoded text is
     * capped at 65535 bytes and readObject must read exactly one UTF string.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeUTF(GsonProvider.getGson().toJson(this));
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // Parses into a temporary instance and copies each field into this one, since Java
        // deserialization does not run this class's constructor; eventName is restored by hand
        // because it is transient.
        SessionJoinedEvent joinedEvent = GsonProvider.getGson().fromJson(ois.readUTF(), SessionJoinedEvent.class);

        this.eventName = EVENT_NAME;
        this.sessionId = joinedEvent.sessionId;
        this.sessionHash = joinedEvent.sessionHash;
        this.lastActive = joinedEvent.lastActive;
        this.buster = joinedEvent.buster;
        this.initiated = joinedEvent.initiated;
        this.socket = joinedEvent.socket;
        this.email = joinedEvent.email;
        this.phone = joinedEvent.phone;
        this.nickname = joinedEvent.nickname;
        this.avatar = joinedEvent.avatar;
        this.company = joinedEvent.company;
        this.segments = joinedEvent.segments;
        this.sessionData = joinedEvent.sessionData;
        this.usersAvailable = joinedEvent.usersAvailable;
        this.lastAvailable = joinedEvent.lastAvailable;
        this.responseMetrics = joinedEvent.responseMetrics;
        this.countOperators = joinedEvent.countOperators;
        this.activeOperators = joinedEvent.activeOperators;
        this.status = joinedEvent.status;
        this.storage = joinedEvent.storage;
        this.sync = joinedEvent.sync;
        this.context = joinedEvent.context;
        this.error = joinedEvent.error;
    }

}
