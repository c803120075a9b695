/*
 * Runs one tick of the resend countdown on the verification screen. It uses two counters on the
 * activity: the field named secondsRemaining works as the leading unit and resendIntervalSeconds
 * as the trailing one. The display is "lead:trail", each part formatted with the supplied
 * DecimalFormat. When both reach zero, the timer text is hidden, the activity's Timer is cancelled
 * and resending is enabled.
 */
package app.signup.callbacks;

import android.view.View;
import field.service.schedule.management.software.signup.ui.VerificationActivity;

import app.ui.binding.VerificationBinding;

import java.text.DecimalFormat;
import java.util.Timer;

public final class VerificationCountdownTask implements Runnable {
    public final VerificationActivity activity;
    public final DecimalFormat formatter;

    public VerificationCountdownTask(VerificationActivity verificationActivity, DecimalFormat decimalFormat) {
        this.activity = verificationActivity;
        this.formatter = decimalFormat;
    }

    @Override
    public final void run() {
        VerificationActivity verificationActivity = this.activity;
        DecimalFormat decimalFormat = this.formatter;
        // The trailing counter drops before display. For example, with lead 1 and trail 1, this
        // tick shows 1:0, then sets lead 0 and trail 60, and the next tick shows 0:59.
        verificationActivity.resendIntervalSeconds--;
        VerificationBinding verificationBinding = verificationActivity.binding;
        verificationBinding.tvTime.setText(String.format("%s:%s", decimalFormat.format(Integer.valueOf(verificationActivity.secondsRemaining)), decimalFormat.format(Integer.valueOf(verificationActivity.resendIntervalSeconds))));
        int remaining = verificationActivity.secondsRemaining;
        // The trailing counter wraps to 60 only while the leading counter is above zero. Because
        // 60 is shown only after the next decrement, the display goes from :0 to :59.
        if (remaining > 0 && verificationActivity.resendIntervalSeconds <= 0) {
            verificationActivity.secondsRemaining = remaining - 1;
            verificationActivity.resendIntervalSeconds = 60;
        } else if (verificationActivity.resendIntervalSeconds <= 0) {
            // Countdown finished: hide the timer and allow resending
            VerificationBinding verificationBinding2 = verificationActivity.binding;
            verificationBinding2.tvTime.setVisibility(View.GONE);
            // Cancelling the Timer stops further ticks. Without it this task would keep
            // decrementing below zero.
            Timer timer = verificationActivity.timer;
            if (timer != null) {
                timer.cancel();
            }
            verificationActivity.setResendEnabled(true);
        }
    }
}
