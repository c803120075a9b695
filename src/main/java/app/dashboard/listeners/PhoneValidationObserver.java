/*
 * Checks the phone number typed during account setup and drives the hint text beneath the field.
 * The hint is hidden on each change, and it stays hidden when the loaded user's profile already
 * has a non-blank phone. Otherwise an empty entry shows the required message, fewer than four
 * characters shows the invalid-phone message, and four or more hides it. A null binding at any
 * point throws.
 */
package app.dashboard.listeners;

import android.view.View;
import androidx.lifecycle.Observer;

import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import app.ui.binding.SetupAccountBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PhoneValidationObserver implements Observer {

    public final SetupAccountActivity activity;

    public PhoneValidationObserver(SetupAccountActivity setupAccountActivity) {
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
            // Reset so a previous message does not linger once the input becomes acceptable.
            setupAccountBinding.hintText.setVisibility(View.GONE);
            User user = setupAccountActivity.getViewModel().user;
            if (user != null) {
                UserProfileResponse userProfile = user.userProfile;
                if (userProfile != null) {
                    str2 = userProfile.phone;
                }
            }
            // A missing user or profile counts as no stored phone, so the typed value is checked;
            // a stored phone skips every check.
            if (str2 == null || StringsKt.isBlank(str2)) {
                // Both null and "" count as empty and show the required message.
                if (str == null || str.length() == 0) {
                    SetupAccountBinding setupAccountBinding2 = setupAccountActivity.binding;
                    if (setupAccountBinding2 != null) {
                        setupAccountBinding2.hintText.setText(setupAccountActivity.getString(R.string.msg_phone_req));
                        SetupAccountBinding setupAccountBinding3 = setupAccountActivity.binding;
                        if (setupAccountBinding3 != null) {
                            setupAccountBinding3.hintText.setVisibility(View.VISIBLE);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if ((str == null || str.length() == 0) || str.length() >= 4) {
                    SetupAccountBinding setupAccountBinding4 = setupAccountActivity.binding;
                    if (setupAccountBinding4 != null) {
                        setupAccountBinding4.hintText.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SetupAccountBinding setupAccountBinding5 = setupAccountActivity.binding;
                    if (setupAccountBinding5 != null) {
                        setupAccountBinding5.hintText.setText(setupAccountActivity.getString(R.string.msg_valid_phone));
                        SetupAccountBinding setupAccountBinding6 = setupAccountActivity.binding;
                        if (setupAccountBinding6 != null) {
                            setupAccountBinding6.hintText.setVisibility(View.VISIBLE);
                            // Returns once the message is shown; nothing else follows on this
                            // path.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            // A null binding at entry throws before any view is touched.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
