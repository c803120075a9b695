/*
 * Chooses the splash screen's next activity from stored flags, starts it and finishes the splash.
 * It acts only while SplashActivity's pendingRedirect is true and isAwaitingResume is false.
 * Maintenance mode is checked first. A logged-out device then goes to login or welcome, according
 * to the tutorialPref "is_sign_up" flag. A logged-in user goes to the PIN screen, business-type
 * setup, account setup, a subscription plan prompt or HomeActivity. The plan prompt is instead
 * started for a result and leaves the splash open. It also sets isAwaitingResume, so later runs do
 * nothing while that flag stays true.
 */
package app.splash;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velrevo.model.SubscriptionDetail;
import com.velrevo.model.User;

import field.service.schedule.management.software.activities.SplashActivity;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.dashboard.ui.MaintenanceActivity;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;
import field.service.schedule.management.software.login.ui.LoginActivity;
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;
import field.service.schedule.management.software.signup.ui.BusinessTypeActivity;
import field.service.schedule.management.software.signup.ui.LoginPinActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SplashRedirectTask implements Runnable {
    public final SplashActivity activity;

    public SplashRedirectTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity this$0 = this.activity;
        SplashActivity.Companion companion = SplashActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both guards must pass; otherwise the run does nothing.
        if (!this$0.isAwaitingResume && this$0.pendingRedirect) {
            SharedPreferences sharedPreferences = this$0.prefs;
            if (sharedPreferences != null) {
                Intent intent = null;
                // maintenance_mode is read before login state, so it overrides every other
                // destination.
                if (sharedPreferences.getBoolean("maintenance_mode", false)) {
                    intent = new Intent(this$0, MaintenanceActivity.class);
                } else {
                    SharedPreferences sharedPreferences2 = this$0.prefs;
                    if (sharedPreferences2 != null) {
                        // is_login decides between the signed-in paths and the tutorial-based
                        // screens.
                        if (sharedPreferences2.getBoolean("is_login", false)) {
                            Gson gson = new Gson();
                            SharedPreferences sharedPreferences3 = this$0.prefs;
                            if (sharedPreferences3 != null) {
                                // The saved login response is parsed into a User. If it parses to
                                // null, the PIN check fails and the account-type checks below
                                // treat the user as neither type.
                                User user = gson.fromJson(sharedPreferences3.getString("login_user_response", ""), User.class);
                                if (user != null && Intrinsics.areEqual(user.loginPinEnabled, Boolean.TRUE)) {
                                    // A PIN-enabled user is sent to LoginPinActivity in unlock
                                    // mode (is_login_pin true, is_confirm_pin false), before any
                                    // setup or subscription check.
                                    intent = new Intent(this$0, LoginPinActivity.class);
                                    intent.putExtra("is_login_pin", true);
                                    intent.putExtra("is_confirm_pin", false);
                                } else {
                                    SharedPreferences sharedPreferences4 = this$0.prefs;
                                    if (sharedPreferences4 != null) {
                                        int setupStep = sharedPreferences4.getInt("setup_step", -1);
                                        // setup_step 1 through 6 opens BusinessTypeActivity. The
                                        // default -1, 0, 7 or higher falls through. Example: 3
                                        // opens BusinessTypeActivity; 7 goes on to the
                                        // account-type checks.
                                        if (1 <= setupStep && setupStep < 7) {
                                            intent = new Intent(this$0, BusinessTypeActivity.class);
                                        } else {
                                            String companyType;
                                            // Account type is compared ignoring case, so "Company"
                                            // and "COMPANY" both match.
                                            boolean isCompany = user != null && (companyType = user.accountType) != null && StringsKt.equals(companyType, "company", true);
                                            selection:
                                            {
                                                // The labeled block lets the Home case leave early
                                                // and still reach the nav_type extra at its end. A
                                                // company or individual account falls through to the
                                                // new-user checks.
                                                if (!isCompany) {
                                                    String individualType;
                                                    boolean isIndividual = user != null && (individualType = user.accountType) != null && StringsKt.equals(individualType, "individual", true);
                                                    if (!isIndividual) {
                                                        intent = new Intent(this$0, HomeActivity.class);
                                                        intent.putExtra("is_from", 1);
                                                        break selection;
                                                    }
                                                }
                                                // Only company or individual accounts reach here,
                                                // and both checks required a non-null user, so
                                                // user.subscriptionDetail below cannot dereference
                                                // null.
                                                SharedPreferences sharedPreferences5 = this$0.prefs;
                                                if (sharedPreferences5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                    throw null;
                                                }
                                                // A new user, or one with is_fc_setup_pending set,
                                                // goes to SetupAccountActivity instead.
                                                if (!sharedPreferences5.getBoolean("is_new_user", false)) {
                                                    SharedPreferences sharedPreferences6 = this$0.prefs;
                                                    if (sharedPreferences6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                        throw null;
                                                    }
                                                    if (!sharedPreferences6.getBoolean("is_fc_setup_pending", false)) {
                                                        SubscriptionDetail subscriptionDetail = user.subscriptionDetail;
                                                        Integer remainingDays;
                                                        int days;
                                                        // A missing subscription detail or remainingDays
                                                        // counts as 0 days.
                                                        if (subscriptionDetail != null && (remainingDays = subscriptionDetail.remainingDays) != null) {
                                                            days = remainingDays;
                                                        } else {
                                                            days = 0;
                                                        }
                                                        // Example: 5 remaining days opens the plan screen;
                                                        // 0, or 14 and more, go to HomeActivity.
                                                        if (1 <= days && days < 14) {
                                                            Intent intent2 = new Intent(this$0, SubscriptionPlanActivity.class);
                                                            intent2.putExtra("is_from", 0);
                                                            intent2.putExtra("source_name", "Dashboard");
                                                            // Request code 102 identifies this result. The
                                                            // splash is not finished here, and isAwaitingResume
                                                            // stops any further run of this task from navigating
                                                            // in the meantime.
                                                            this$0.startActivityForResult(intent2, 102);
                                                            this$0.isAwaitingResume = true;
                                                            return;
                                                        }
                                                        intent = new Intent(this$0, HomeActivity.class);
                                                        intent.putExtra("is_from", 1);
                                                        break selection;
                                                    }
                                                }
                                                intent = new Intent(this$0, SetupAccountActivity.class);
                                            }
                                            // nav_type is added for the HomeActivity and
                                            // SetupAccountActivity targets reached through this
                                            // block, not for the PIN or business-type screens.
                                            intent.putExtra("nav_type", this$0.navType);
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                throw null;
                            }
                        } else {
                            SharedPreferences tutorialPref = this$0.tutorialPref;
                            if (tutorialPref != null) {
                                // When tutorialPref's is_sign_up is true the target is
                                // LoginActivity; otherwise it is WelcomeScreenActivity.
                                if (tutorialPref.getBoolean("is_sign_up", false)) {
                                    intent = new Intent(this$0, LoginActivity.class);
                                } else {
                                    intent = new Intent(this$0, WelcomeScreenActivity.class);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tutorialPref");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                }
                // Every path that sets an intent ends here. Finishing removes the splash from the
                // back stack, so pressing back does not return to it.
                this$0.startActivity(intent);
                this$0.finish();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }
}
