// Stand-in for the Branch deep-link SDK (io.branch.referral, not served): a session reports no
// referral, on the main thread, as the SDK does for an app opened without a Branch link.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

public class Branch {
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            return this;
        }

        public void init() {
            final BranchReferralInitListener listener = callback;
            if (listener == null) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                JSONObject params = new JSONObject();
                try {
                    params.put("+clicked_branch_link", false);
                } catch (org.json.JSONException ignored) { }
                listener.onInitFinished(params, null);
            });
        }

        public void reInit() {
            init();
        }
    }
}
