/*
 * Updates the sign-up form's error display from each list of string-resource ids it observes. A
 * null or empty list switches off the errors on all five input layouts and hides the phone error
 * view. Otherwise the ids are walked in list order. Each message text is collected for analytics,
 * and the first id matching an email, name, password or phone message sets that field's error,
 * moves focus to its input and ends the walk. The collected texts are logged as a validation-error
 * event only while the view model's submitted flag is set.
 */
package app.signup.callbacks;

import android.view.View;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.RegistrationActivity;

import app.extensions.Analytics;
import app.ui.binding.RegistrationBinding;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationErrorObserver implements Observer {
    /**
     * The activity whose binding, view model and strings every update goes through. It is not
     * checked here; a null activity fails the null-parameter check on the first change.
     */
    public final RegistrationActivity activity;

    public RegistrationErrorObserver(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    /**
     * Called with the latest list; it holds no state of its own, so each call works only from the
     * new list and the views' current state.
     */
    @Override // Observer
    public final void onChanged(Object obj) {
        // Any Throwable, including checked ones such as JSONException from the JSON calls, leaves
        // this method unchanged through sneakyThrow.
        try {
            RegistrationActivity registrationActivity = this.activity;
            // A null value is accepted here and treated like an empty list below; a value of any
            // other type fails this cast with ClassCastException.
            List list = (List) obj;
            RegistrationActivity.Companion companion = RegistrationActivity.Companion;
            // Throws at once if the activity is null, before any view is touched.
            Intrinsics.checkNotNullParameter(registrationActivity, "this$0");
            // True for both null and an empty list, so both take the clear-everything path after
            // the loop.
            boolean isEmpty = true;
            if (list != null && !list.isEmpty()) {
                isEmpty = false;
            }
            if (!isEmpty) {
                // Gathers one {"error": text} object per id visited. Because the walk stops at the
                // first recognised id, later ids never reach the event.
                JSONArray errorArray = new JSONArray();
                // Elements must be Number, as intValue() is read from each. The contains lookups
                // below compare with Integer.equals, so they match only elements that are Integer.
                for (Number number : (List<Number>) list) {
                    int intValue = number.intValue();
                    JSONObject errorJson = new JSONObject();
                    // Each id must name a string resource; getString throws
                    // Resources.NotFoundException otherwise, which ends the update through the
                    // catch below.
                    errorJson.put("error", registrationActivity.getString(intValue));
                    errorArray.put(errorJson);
                    // Only the first recognised error is shown and focused
                    if (intValue != R.string.msg_email && intValue != R.string.msg_valid_email) {
                        // The nested tests pick one branch per id: email or valid-email first,
                        // then first name, last name, password and phone-blank. An id matching
                        // none of these falls through without a break, so the loop moves on to the
                        // next id.
                        if (intValue != R.string.msg_first_name) {
                            if (intValue != R.string.msg_last_name) {
                                if (intValue != R.string.msg_password) {
                                    // Example: for [X, msg_phone_blank], where X matches none of
                                    // the messages, X's text is collected and skipped, then this
                                    // branch shows the phone error and the event lists two texts.
                                    if (intValue == R.string.msg_phone_blank) {
                                        // The phone branch clears the email, password, first-name
                                        // and last-name errors only when their own messages are
                                        // absent from the list. A field whose message is in the
                                        // list keeps its current state, because the walk stops
                                        // here.
                                        if (!list.contains(Integer.valueOf(R.string.msg_email)) && !list.contains(Integer.valueOf(R.string.msg_valid_email))) {
                                            RegistrationBinding registrationBinding = registrationActivity.binding;
                                            // If the activity's binding is still unset, the Kotlin
                                            // helper throws UninitializedPropertyAccessException,
                                            // so the throw null after it is never reached. The
                                            // same check guards every later binding read.
                                            if (registrationBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Switching error mode off and then setting a null
                                            // error removes both the error state and its text from
                                            // the layout.
                                            registrationBinding.emailLayout.setErrorEnabled(false);
                                            RegistrationBinding registrationBinding2 = registrationActivity.binding;
                                            if (registrationBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            registrationBinding2.emailLayout.setError(null);
                                        }
                                        // A password error already shown stays on screen when the
                                        // list still holds the password message, even though this
                                        // call does not show it.
                                        if (!list.contains(Integer.valueOf(R.string.msg_password))) {
                                            RegistrationBinding registrationBinding3 = registrationActivity.binding;
                                            if (registrationBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            registrationBinding3.passwordLayout.setErrorEnabled(false);
                                            RegistrationBinding registrationBinding4 = registrationActivity.binding;
                                            if (registrationBinding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            registrationBinding4.passwordLayout.setError(null);
                                        }
                                        // Same rule for the first-name field: it is cleared only
                                        // when its message is not in the list.
                                        if (!list.contains(Integer.valueOf(R.string.msg_first_name))) {
                                            RegistrationBinding registrationBinding5 = registrationActivity.binding;
                                            if (registrationBinding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            registrationBinding5.firstNameLayout.setErrorEnabled(false);
                                            RegistrationBinding registrationBinding6 = registrationActivity.binding;
                                            if (registrationBinding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            registrationBinding6.firstNameLayout.setError(null);
                                        }
                                        // Same rule for the last-name field.
                                        if (!list.contains(Integer.valueOf(R.string.msg_last_name))) {
                                            RegistrationBinding registrationBinding7 = registrationActivity.binding;
                                            if (registrationBinding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            registrationBinding7.lastNameLayout.setErrorEnabled(false);
                                            RegistrationBinding registrationBinding8 = registrationActivity.binding;
                                            if (registrationBinding8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            registrationBinding8.lastNameLayout.setError(null);
                                        }
                                        RegistrationBinding registrationBinding9 = registrationActivity.binding;
                                        if (registrationBinding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Error mode is switched on before the text is set. The
                                        // phone field also has a separate error view that is made
                                        // visible below.
                                        registrationBinding9.phoneLayout.setErrorEnabled(true);
                                        RegistrationBinding registrationBinding10 = registrationActivity.binding;
                                        if (registrationBinding10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // getString is called again for the same id already
                                        // resolved for the analytics entry.
                                        registrationBinding10.phoneLayout.setError(registrationActivity.getString(intValue));
                                        RegistrationBinding registrationBinding11 = registrationActivity.binding;
                                        if (registrationBinding11 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The separate phone error view is shown only on this
                                        // branch; the email branch and the clear path hide it
                                        // again.
                                        registrationBinding11.phoneErrorView.setVisibility(View.VISIBLE);
                                        RegistrationBinding registrationBinding12 = registrationActivity.binding;
                                        if (registrationBinding12 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Focus goes to the field whose message was chosen, so the
                                        // user lands on the first recognised error in list order.
                                        registrationBinding12.phoneInput.requestFocus();
                                        // Ends the for loop, not just this branch, so no later ids
                                        // are shown or collected.
                                        break;
                                    }
                                } else {
                                    // The password branch clears only the email error, and only
                                    // when neither email message is in the list. First-name,
                                    // last-name and phone errors keep whatever an earlier update
                                    // set.
                                    if (!list.contains(Integer.valueOf(R.string.msg_email)) && !list.contains(Integer.valueOf(R.string.msg_valid_email))) {
                                        RegistrationBinding registrationBinding13 = registrationActivity.binding;
                                        if (registrationBinding13 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        registrationBinding13.emailLayout.setErrorEnabled(false);
                                        RegistrationBinding registrationBinding14 = registrationActivity.binding;
                                        if (registrationBinding14 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        registrationBinding14.emailLayout.setError(null);
                                    }
                                    RegistrationBinding registrationBinding15 = registrationActivity.binding;
                                    if (registrationBinding15 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Shows the password message on its layout; no separate error
                                    // view is involved for this field.
                                    registrationBinding15.passwordLayout.setErrorEnabled(true);
                                    RegistrationBinding registrationBinding16 = registrationActivity.binding;
                                    if (registrationBinding16 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    registrationBinding16.passwordLayout.setError(registrationActivity.getString(intValue));
                                    RegistrationBinding registrationBinding17 = registrationActivity.binding;
                                    if (registrationBinding17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Moves focus to the password input.
                                    registrationBinding17.passwordInput.requestFocus();
                                    // Stops the walk, so the analytics list ends with the password
                                    // message.
                                    break;
                                }
                            } else {
                                // The last-name branch clears the email, password and first-name
                                // errors when their messages are absent. The phone error and its
                                // view are left as an earlier update set them.
                                if (!list.contains(Integer.valueOf(R.string.msg_email)) && !list.contains(Integer.valueOf(R.string.msg_valid_email))) {
                                    RegistrationBinding registrationBinding18 = registrationActivity.binding;
                                    if (registrationBinding18 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    registrationBinding18.emailLayout.setErrorEnabled(false);
                                    RegistrationBinding registrationBinding19 = registrationActivity.binding;
                                    if (registrationBinding19 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    registrationBinding19.emailLayout.setError(null);
                                }
                                // Example: for [msg_last_name, msg_password] the password layout
                                // is not cleared here, and the walk ends before password is
                                // reached, so any earlier password error stays shown.
                                if (!list.contains(Integer.valueOf(R.string.msg_password))) {
                                    RegistrationBinding registrationBinding20 = registrationActivity.binding;
                                    if (registrationBinding20 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    registrationBinding20.passwordLayout.setErrorEnabled(false);
                                    RegistrationBinding registrationBinding21 = registrationActivity.binding;
                                    if (registrationBinding21 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    registrationBinding21.passwordLayout.setError(null);
                                }
                                if (!list.contains(Integer.valueOf(R.string.msg_first_name))) {
                                    RegistrationBinding registrationBinding22 = registrationActivity.binding;
                                    if (registrationBinding22 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    registrationBinding22.firstNameLayout.setErrorEnabled(false);
                                    RegistrationBinding registrationBinding23 = registrationActivity.binding;
                                    if (registrationBinding23 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    registrationBinding23.firstNameLayout.setError(null);
                                }
                                RegistrationBinding registrationBinding24 = registrationActivity.binding;
                                if (registrationBinding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Error mode is switched on, then the last-name message is set.
                                registrationBinding24.lastNameLayout.setErrorEnabled(true);
                                RegistrationBinding registrationBinding25 = registrationActivity.binding;
                                if (registrationBinding25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                registrationBinding25.lastNameLayout.setError(registrationActivity.getString(intValue));
                                RegistrationBinding registrationBinding26 = registrationActivity.binding;
                                if (registrationBinding26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Moves focus to the last-name input.
                                registrationBinding26.lastNameInput.requestFocus();
                                // Ends the walk after the last-name message.
                                break;
                            }
                        } else {
                            // The first-name branch clears only the email and password errors when
                            // their messages are absent. Last-name and phone errors are left
                            // untouched.
                            if (!list.contains(Integer.valueOf(R.string.msg_email)) && !list.contains(Integer.valueOf(R.string.msg_valid_email))) {
                                RegistrationBinding registrationBinding27 = registrationActivity.binding;
                                if (registrationBinding27 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                registrationBinding27.emailLayout.setErrorEnabled(false);
                                RegistrationBinding registrationBinding28 = registrationActivity.binding;
                                if (registrationBinding28 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                registrationBinding28.emailLayout.setError(null);
                            }
                            // Cleared only when the password message is absent; otherwise the
                            // password layout keeps its earlier state.
                            if (!list.contains(Integer.valueOf(R.string.msg_password))) {
                                RegistrationBinding registrationBinding29 = registrationActivity.binding;
                                if (registrationBinding29 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                registrationBinding29.passwordLayout.setErrorEnabled(false);
                                RegistrationBinding registrationBinding30 = registrationActivity.binding;
                                if (registrationBinding30 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                registrationBinding30.passwordLayout.setError(null);
                            }
                            RegistrationBinding registrationBinding31 = registrationActivity.binding;
                            if (registrationBinding31 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Shows the first-name message with error mode on.
                            registrationBinding31.firstNameLayout.setErrorEnabled(true);
                            RegistrationBinding registrationBinding32 = registrationActivity.binding;
                            if (registrationBinding32 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            registrationBinding32.firstNameLayout.setError(registrationActivity.getString(intValue));
                            RegistrationBinding registrationBinding33 = registrationActivity.binding;
                            if (registrationBinding33 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Moves focus to the first-name input.
                            registrationBinding33.firstNameInput.requestFocus();
                            // Ends the walk after the first-name message.
                            break;
                        }
                    } else {
                        // Both email messages (blank and invalid) land in this branch. It clears
                        // only the phone field, so errors set on other fields by earlier events
                        // stay as they are.
                        if (!list.contains(Integer.valueOf(R.string.msg_phone_blank))) {
                            RegistrationBinding registrationBinding48 = registrationActivity.binding;
                            if (registrationBinding48 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The binding read just above serves all three phone calls; disabling,
                            // nulling and hiding together remove every trace of a phone error.
                            registrationBinding48.phoneLayout.setErrorEnabled(false);
                            registrationBinding48.phoneLayout.setError(null);
                            registrationBinding48.phoneErrorView.setVisibility(View.GONE);
                        }
                        RegistrationBinding registrationBinding34 = registrationActivity.binding;
                        if (registrationBinding34 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Either email message id is shown here as it stands, so blank and invalid
                        // email share one layout and one focus target.
                        registrationBinding34.emailLayout.setErrorEnabled(true);
                        RegistrationBinding registrationBinding35 = registrationActivity.binding;
                        if (registrationBinding35 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        registrationBinding35.emailLayout.setError(registrationActivity.getString(intValue));
                        RegistrationBinding registrationBinding36 = registrationActivity.binding;
                        if (registrationBinding36 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Moves focus to the email input.
                        registrationBinding36.emailInput.requestFocus();
                        // Ends the walk. For [msg_valid_email, msg_first_name] only the email
                        // error shows and the event holds one text.
                        break;
                    }
                }
                // The event properties take the form {"error_list": [{"error": text}, ...]}, in
                // the order the ids were walked.
                JSONObject eventProperties = new JSONObject();
                eventProperties.put("error_list", errorArray);
                // Errors are always shown, but they are logged only once the view model's
                // submitted flag is true.
                if (registrationActivity.getViewModel().submitted) {
                    analytics.core.Analytics instance = analytics.core.Analytics.instance;
                    // The event name comes from the activity companion's validation-error event
                    // value, sent with the properties above.
                    app.extensions.Analytics.logEvent(instance, RegistrationActivity.Companion.getValidationErrorEvent().getValue(), eventProperties);
                }
                // Returning here keeps a non-empty list from reaching the clear-everything steps
                // below.
                return;
            }
            // Null or empty list: every field's error is removed. All five layouts first have
            // error mode switched off.
            RegistrationBinding registrationBinding37 = registrationActivity.binding;
            if (registrationBinding37 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            registrationBinding37.emailLayout.setErrorEnabled(false);
            RegistrationBinding registrationBinding38 = registrationActivity.binding;
            if (registrationBinding38 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            registrationBinding38.passwordLayout.setErrorEnabled(false);
            RegistrationBinding registrationBinding39 = registrationActivity.binding;
            if (registrationBinding39 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            registrationBinding39.firstNameLayout.setErrorEnabled(false);
            RegistrationBinding registrationBinding40 = registrationActivity.binding;
            if (registrationBinding40 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            registrationBinding40.lastNameLayout.setErrorEnabled(false);
            RegistrationBinding registrationBinding41 = registrationActivity.binding;
            if (registrationBinding41 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The phone layout is included here, unlike the email, name and password branches,
            // where it is cleared only by the phone-related checks.
            registrationBinding41.phoneLayout.setErrorEnabled(false);
            RegistrationBinding registrationBinding42 = registrationActivity.binding;
            if (registrationBinding42 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // With GONE the phone error view takes no space while there is no phone
            // error.
            registrationBinding42.phoneErrorView.setVisibility(View.GONE);
            RegistrationBinding registrationBinding43 = registrationActivity.binding;
            if (registrationBinding43 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The error texts are nulled after error mode is off, in the same field order as the
            // disabling steps.
            registrationBinding43.emailLayout.setError(null);
            RegistrationBinding registrationBinding44 = registrationActivity.binding;
            if (registrationBinding44 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            registrationBinding44.passwordLayout.setError(null);
            RegistrationBinding registrationBinding45 = registrationActivity.binding;
            if (registrationBinding45 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            registrationBinding45.firstNameLayout.setError(null);
            RegistrationBinding registrationBinding46 = registrationActivity.binding;
            if (registrationBinding46 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            registrationBinding46.lastNameLayout.setError(null);
            RegistrationBinding registrationBinding47 = registrationActivity.binding;
            if (registrationBinding47 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Last of the five; the form now shows no errors until the next non-empty list.
            registrationBinding47.phoneLayout.setError(null);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // caught Throwable propagates as it was.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at run time, so the original Throwable is thrown
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
