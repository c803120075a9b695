/*
 * Validates the email typed during account setup and drives the subtitle text under the field. The
 * message is hidden on each change, and it stays hidden when the loaded user already has a
 * non-blank email. Otherwise an empty entry shows the required message, an entry rejected by
 * AppUtils.isValidEmail shows the valid-email message, and an accepted one keeps it hidden. A null
 * binding at any point throws, so values must only arrive after the binding is assigned.
 */
package app.dashboard.listeners;

import android.view.View;
import androidx.lifecycle.Observer;

import com.velrevo.model.User;

import app.util2.AppUtils;
import app.ui.binding.SetupAccountBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class EmailValidationObserver implements Observer {

    public final SetupAccountActivity activity;

    public EmailValidationObserver(SetupAccountActivity setupAccountActivity) {
        this.activity = setupAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        SetupAccountActivity.Companion companion = SetupAccountActivity.Companion;
        SetupAccountActivity setupAccountActivity = this.activity;
        Intrinsics.checkNotNullParameter(setupAccountActivity, "this$0");
        SetupAccountBinding setupAccountBinding = setupAccountActivity.binding;
        String str2 = null;
        if (setupAccountBinding != null) {
            // Hidden first so a stale message from an earlier value never survives; each later
            // branch shows it again only when needed.
            setupAccountBinding.subtitleText.setVisibility(View.GONE);
            User user = setupAccountActivity.getViewModel().user;
            if (user != null) {
                str2 = user.email;
            }
            // A stored non-blank email skips all checks, so typed text is not validated at all for
            // such a user. A null user counts as having no email.
            if (str2 == null || StringsKt.isBlank(str2)) {
                // Null and "" both count as empty; for example, clearing the field shows the
                // required message.
                if (str == null || str.length() == 0) {
                    SetupAccountBinding setupAccountBinding2 = setupAccountActivity.binding;
                    if (setupAccountBinding2 != null) {
                        setupAccountBinding2.subtitleText.setText(setupAccountActivity.getString(R.string.msg_email_req));
                        SetupAccountBinding setupAccountBinding3 = setupAccountActivity.binding;
                        if (setupAccountBinding3 != null) {
                            setupAccountBinding3.subtitleText.setVisibility(View.VISIBLE);
                            // Returning here skips the format check below.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    // Would throw only for a null value, which the branch above already excludes.
                    Intrinsics.checkNotNullExpressionValue(str, "it");
                    if (appUtils.isValidEmail(str)) {
                        SetupAccountBinding setupAccountBinding4 = setupAccountActivity.binding;
                        if (setupAccountBinding4 != null) {
                            // An accepted address leaves the message hidden, matching the reset at
                            // the top.
                            setupAccountBinding4.subtitleText.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        SetupAccountBinding setupAccountBinding5 = setupAccountActivity.binding;
                        if (setupAccountBinding5 != null) {
                            setupAccountBinding5.subtitleText.setText(setupAccountActivity.getString(R.string.msg_valid_email));
                            SetupAccountBinding setupAccountBinding6 = setupAccountActivity.binding;
                            if (setupAccountBinding6 != null) {
                                setupAccountBinding6.subtitleText.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        } else {
            // A null binding at entry throws before any view is changed.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
