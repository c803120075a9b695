/*
 * Redraws the dashboard's job timer text each time the elapsed-time LiveData emits. It acts only
 * when the view model's current job has status 4, a per-job int read from preferences is still -1,
 * and the emitted value is positive. It then formats the time into jobTimerText and styles the
 * text using a per-job in-break flag from preferences. In a break it shows a break icon and break
 * colour. Otherwise it stops the fragment's blink animator, restores full opacity and shows the
 * active-job icon in green.
 */
package app.dashboard.listeners;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.binding.MainScheduleBinding;
import app.util.CommonUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class JobTimerObserver implements Observer {
    public final DashboardFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DashboardFragment fragmentObj = this.fragment;
        Long l = (Long) obj;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(fragmentObj, "this$0");
        // Any link of this chain may be null. A null anywhere, or a status other than 4, ends the
        // call and leaves the text unchanged.
        LiveData<JobWithCustomerModel> liveData = fragmentObj.getViewModel().jobLiveData;
        JobWithCustomerModel jobModel;
        JobEntity job;
        Integer status;
        if (liveData != null && (jobModel = liveData.getValue()) != null && (job = jobModel.jobEntity) != null
                && (status = job.status) != null && status.intValue() == 4) {
            SharedPreferences preferences = fragmentObj.getViewModel().getPreferences();
            StringBuilder sb = new StringBuilder();
            LiveData<JobWithCustomerModel> liveData2 = fragmentObj.getViewModel().jobLiveData;
            JobWithCustomerModel jobModel2;
            JobEntity job2;
            Integer jobId;
            int jobIdValue;
            // The job id falls back to 0 when the job or its id is missing, so the preference
            // lookup then uses id 0.
            if (liveData2 != null && (jobModel2 = liveData2.getValue()) != null && (job2 = jobModel2.jobEntity) != null
                    && (jobId = job2.id) != null) {
                jobIdValue = jobId;
            } else {
                jobIdValue = 0;
            }
            // -1 is the default passed to readPrefIntWithKey. Any other value stored for this
            // job's job_notes_signature_steps entry leaves the text as it is.
            if (CommonUtils.readPrefIntWithKey(sb, jobIdValue, "job_notes_signature_steps", preferences, -1) == -1) {
                // This throws NullPointerException if the LiveData emitted null.
                Intrinsics.checkNotNullExpressionValue(l, "it");
                // A zero or negative value draws nothing, so the text keeps its last rendering.
                if (l.longValue() > 0) {
                    StringBuilder sb2 = new StringBuilder();
                    long longValue = l.longValue();
                    // The hour part and its colon appear only from 3600 upward. For example, 3599
                    // gets no hour prefix, while 3725 gets "1:".
                    if (longValue / 3600 > 0) {
                        sb2.append(l.longValue() / 3600);
                        sb2.append(":");
                    }
                    // Minutes and seconds are taken from the count LiveData's current value,
                    // treated as 0 when null, not from the emitted value. When the two match, 3725
                    // renders as "1:02:05", because 3725/60 is 62, 62 mod 60 is 2, and 3725 mod 60
                    // is 5.
                    Long elapsed = (Long) fragmentObj.getViewModel().getCountLiveData().getValue();
                    long minutesSource = elapsed == null ? 0L : elapsed;
                    Long elapsed2 = (Long) fragmentObj.getViewModel().getCountLiveData().getValue();
                    long secondsSource = elapsed2 == null ? 0L : elapsed2;
                    // Each part is padded to two digits while the hour part is not. So 65 renders
                    // as "01:05" with no hour prefix, and 36000 renders with "10:" in front.
                    String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{(minutesSource / 60) % 60, secondsSource % 60}, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    String sb3 = sb2.append(format).toString();
                    MainScheduleBinding binding = fragmentObj.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.jobTimerText.clearFocus();
                    MainScheduleBinding binding2 = fragmentObj.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // setTextKeepState replaces the text while keeping the view's current cursor
                    // and selection.
                    binding2.jobTimerText.setTextKeepState(sb3);
                    SharedPreferences preferences2 = fragmentObj.getViewModel().getPreferences();
                    StringBuilder sb4 = new StringBuilder();
                    LiveData<JobWithCustomerModel> liveData3 = fragmentObj.getViewModel().jobLiveData;
                    JobWithCustomerModel jobModel3;
                    JobEntity job3;
                    Integer jobId2;
                    int jobIdValue2;
                    if (liveData3 != null && (jobModel3 = liveData3.getValue()) != null && (job3 = jobModel3.jobEntity) != null
                            && (jobId2 = job3.id) != null) {
                        jobIdValue2 = jobId2;
                    } else {
                        jobIdValue2 = 0;
                    }
                    // The key is the job id followed by in_break, so job 17 reads "17in_break". A
                    // missing key counts as not in a break.
                    boolean inBreak = preferences2.getBoolean(sb4.append(jobIdValue2).append("in_break").toString(), false);
                    Context context;
                    TextView textView;
                    int colorRes;
                    if (inBreak) {
                        MainScheduleBinding binding3 = fragmentObj.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Only the left drawable is set. Passing 0 for the other sides clears any
                        // top, right or bottom drawable.
                        binding3.jobTimerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_in_break, 0, 0, 0);
                        context = fragmentObj.getContext();
                        // Without an attached context the colour resource cannot be resolved. The
                        // method then returns with the icon already changed but the colour
                        // unchanged.
                        if (context == null) {
                            return;
                        }
                        MainScheduleBinding binding4 = fragmentObj.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        textView = binding4.jobTimerText;
                        colorRes = R.color.textColorBreak;
                    } else {
                        MainScheduleBinding binding5 = fragmentObj.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Outside a break the blink is stopped: the animator is cancelled and its
                        // listeners removed. Alpha is then reset to 1, because a cancelled fade
                        // can leave the text partly transparent.
                        binding5.jobTimerText.clearAnimation();
                        ObjectAnimator objectAnimator = fragmentObj.blinkAnimator;
                        if (objectAnimator != null) {
                            objectAnimator.cancel();
                        }
                        ObjectAnimator objectAnimator2 = fragmentObj.blinkAnimator;
                        if (objectAnimator2 != null) {
                            objectAnimator2.removeAllListeners();
                        }
                        MainScheduleBinding binding6 = fragmentObj.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.jobTimerText.setAlpha(1.0f);
                        MainScheduleBinding binding7 = fragmentObj.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding7.jobTimerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_home_job_start_active, 0, 0, 0);
                        context = fragmentObj.getContext();
                        if (context == null) {
                            return;
                        }
                        MainScheduleBinding binding8 = fragmentObj.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        textView = binding8.jobTimerText;
                        colorRes = R.color.textColorGreen82;
                    }
                    // Both branches end here, using the text view and colour resource chosen
                    // above.
                    textView.setTextColor(ContextCompat.getColor(context, colorRes));
                }
            }
        }
    }

    public JobTimerObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
