/*
 * Holds widget UI state mapped by Gson: the maximized flag, alert visibilities, textarea text,
 * operator, scroll offset, and an intent carrying identity and game states. Only the alert has
 * accessors here. bottomScrollPosition and showGame are transient, so Java serialization and
 * Gson's default settings skip them.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

public final class WidgetState {
    @SerializedName("maximized")
    private boolean maximized;
    @SerializedName("isBottomScrollPosition")
    private transient boolean bottomScrollPosition;


    @SerializedName("alert")
    private Alert alert;
    @SerializedName("textarea")
    private String textarea;
    @SerializedName("operator")
    private Sender operator;
    @SerializedName("scroll")
    private long scroll;
    @SerializedName("intent")
    private Intent2 intent;

    @SerializedName("showGame")
    private transient boolean showGame;

    public Alert getAlert() {
        return alert;
    }

    public void setAlert(Alert alert){
        this.alert = alert;
    }


    /**
     * Each alert is a nullable three-way value: null means unset, and SHOW or HIDE means set. The
     * is methods treat null and HIDE alike as false.
     */
    public static final class Alert {

        @SerializedName("email_invalid")
        private AlertVisibility emailInvalid;
        @SerializedName("new_messages")
        private AlertVisibility newMessages;
        @SerializedName("warn_reply")
        private AlertVisibility warnReply;
        @SerializedName("wait_reply")
        private AlertVisibility waitReply;

        public Alert() {
        }

        /**
         * Resets the alert to null, while setEmailInvalid(true) stores HIDE. Both make
         * isEmailInvalid false, but with default settings Gson leaves out only the null field.
         */
        public void clearEmailInvalid() {
            this.emailInvalid = null;
        }

        /**
         * The argument means hidden, so true stores HIDE and false stores SHOW.
         */
        public void setWarnReply(boolean hidden){
            this.warnReply = hidden ? AlertVisibility.HIDE : AlertVisibility.SHOW;
        }

        public void setEmailInvalid(boolean hidden) {
            this.emailInvalid = hidden ? AlertVisibility.HIDE : AlertVisibility.SHOW;
        }

        public boolean isEmailInvalid(){
            return emailInvalid != null && emailInvalid == AlertVisibility.SHOW;
        }

        public boolean isWarnReply(){
            return warnReply != null && warnReply == AlertVisibility.SHOW;
        }

        public enum AlertVisibility {
            @SerializedName("show")
            SHOW,
            @SerializedName("hide")
            HIDE;
        }
    }

    /**
     * These enums have no SerializedName, so Gson maps them by constant name, for example
     * UNDECIDED or POSSIBLE.
     */
    public static final class Intent2 {

        @SerializedName("identity")
        private IdentityState identity;
        @SerializedName("game")
        private GameState game;

        public enum IdentityState  { UNDECIDED, EMAIL, PHONE, PROVIDED_OR_NOT_REQUIRED }
        public enum GameState      { POSSIBLE, ALREADY_PLAYED_OR_DECLINED }
}
}
