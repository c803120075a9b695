/*
 * Shows the current job's customer avatar and a status icon and label in the dashboard's textFive
 * view for each emitted JobWithCustomerModel. The job's status code chooses the icon and label.
 * Status 4 is split further by a per-job notes/signature step read from preferences. Its step-1
 * case also publishes a work time, rewrites a per-job in_break flag, starts or stops the
 * fragment's timer and toggles a blinking break indicator. The fragment's binding, view model
 * preferences, blinkAnimator and timer methods are shared state. The observer itself keeps only
 * the text colors needed to undo break styling.
 */
package app.dashboard.listeners;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.state.TimerState;
import app.ui.binding.MainScheduleBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.PreferenceUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

public final class JobStatusObserver implements Observer {
    public final DashboardFragment fragment;
    /**
     * Holds textFive's colors captured just before the break color is applied. It is non-null only
     * while that color is showing, and cleared once the colors are restored.
     */
    private ColorStateList defaultTextColors;

    public JobStatusObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CharSequence charSequence;
        TextView textView;
        DashboardFragment dashboardFragment = this.fragment;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        // A null emission leaves every view untouched.
        if (jobWithCustomerModel != null) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context requireContext = dashboardFragment.requireContext();
            MainScheduleBinding binding = dashboardFragment.binding;
            AppCompatTextView appCompatTextView = binding.textTen;
            MainScheduleBinding binding2 = dashboardFragment.binding;
            AppCompatImageView appCompatImageView = binding2.imageEight;
            CustomerEntity customer = jobWithCustomerModel.customerEntity;
            // When the job has no customer, both the image and the name are passed as null,
            // leaving setProfileImage to deal with the missing data.
            appUtils.setProfileImage(requireContext, appCompatTextView, appCompatImageView, customer == null ? null : customer.profileImage, customer == null ? null : customer.name);
            Integer status = jobWithCustomerModel.jobEntity.status;
            // A null status is treated as 1, which no branch handles. Such a job, like any code
            // other than 2 to 6, returns before setText and keeps the previous icon and label,
            // though its avatar is already updated.
            int intValue = status == null ? 1 : status.intValue();
            // Code 2 shows on-way, 3 staff reached, 5 invoice generated and 6 job finished. Code 4
            // depends on the stored step below.
            if (intValue != 2) {
                if (intValue != 3) {
                    if (intValue != 4) {
                        if (intValue == 5) {
                            dashboardFragment.binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_home_invoice_generated, 0, 0, 0);
                            textView = dashboardFragment.binding.textFive;
                            charSequence = dashboardFragment.getString(R.string.lbl_invoice_generated);
                        } else if (intValue == 6) {
                            dashboardFragment.binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_home_job_finished, 0, 0, 0);
                            textView = dashboardFragment.binding.textFive;
                            charSequence = dashboardFragment.getString(R.string.lbl_job_finished);
                        } else {
                            return;
                        }
                    } else {
                        SharedPreferences preferences = dashboardFragment.getViewModel().getPreferences();
                        StringBuilder sb = new StringBuilder();
                        LiveData<JobWithCustomerModel> jobLiveData = dashboardFragment.getViewModel().jobLiveData;
                        // The preference key uses the id of the job held in the view model's
                        // jobLiveData, not the emitted model. The id falls back to 0 when that
                        // LiveData, its value, entity or id is null.
                        int jobId = 0;
                        if (jobLiveData != null) {
                            JobWithCustomerModel value = jobLiveData.getValue();
                            JobEntity job = value == null ? null : value.jobEntity;
                            Integer id = job == null ? null : job.id;
                            if (id != null) {
                                jobId = id.intValue();
                            }
                        }
                        // A step of 0 shows the notes label with the finished icon. Step 1 enters
                        // the in-progress branch below. Any other result, including the -1 passed
                        // as default, ends at the job-finished label.
                        if (CommonUtils.readPrefIntWithKey(sb, jobId, "job_notes_signature_steps", preferences, -1) == 0) {
                            dashboardFragment.binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_home_job_finished, 0, 0, 0);
                            textView = dashboardFragment.binding.textFive;
                            charSequence = dashboardFragment.getString(R.string.lbl_job_notes);
                        } else {
                            SharedPreferences preferences2 = dashboardFragment.getViewModel().getPreferences();
                            StringBuilder sb2 = new StringBuilder();
                            LiveData<JobWithCustomerModel> jobLiveData2 = dashboardFragment.getViewModel().jobLiveData;
                            int jobId2 = 0;
                            if (jobLiveData2 != null) {
                                JobWithCustomerModel value2 = jobLiveData2.getValue();
                                JobEntity job2 = value2 == null ? null : value2.jobEntity;
                                Integer id2 = job2 == null ? null : job2.id;
                                if (id2 != null) {
                                    jobId2 = id2.intValue();
                                }
                            }
                            if (CommonUtils.readPrefIntWithKey(sb2, jobId2, "job_notes_signature_steps", preferences2, -1) == 1) {
                                dashboardFragment.binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_home_job_start_active, 0, 0, 0);
                                // The label is set directly here because this branch returns
                                // before the shared setText at the end.
                                dashboardFragment.binding.textFive.setText(dashboardFragment.getString(R.string.lbl_job_started));
                                // The count LiveData gets the live elapsed time while TimerState
                                // is running, otherwise the stored job_work_time (0 if absent).
                                // For example, a stopped timer with 90000 stored publishes 90000.
                                dashboardFragment.getViewModel().getCountLiveData().setValue(TimerState.INSTANCE.getRunning() ? TimerState.INSTANCE.getElapsedMillis() : dashboardFragment.getViewModel().getPreferences().getLong("job_work_time", 0L));
                                // The break flag is rewritten only once some work time has been
                                // saved. A stopped timer marks the job as in break, a running one
                                // clears the flag, and with nothing saved the existing flag stays.
                                if (dashboardFragment.getViewModel().getPreferences().getLong("job_work_time", 0L) > 0L) {
                                    SharedPreferences preferences3 = dashboardFragment.getViewModel().getPreferences();
                                    StringBuilder sb3 = new StringBuilder();
                                    LiveData<JobWithCustomerModel> jobLiveData3 = dashboardFragment.getViewModel().jobLiveData;
                                    int jobId3 = 0;
                                    if (jobLiveData3 != null) {
                                        JobWithCustomerModel value3 = jobLiveData3.getValue();
                                        JobEntity job3 = value3 == null ? null : value3.jobEntity;
                                        Integer id3 = job3 == null ? null : job3.id;
                                        if (id3 != null) {
                                            jobId3 = id3.intValue();
                                        }
                                    }
                                    PreferenceUtils.save(preferences3, CommonUtils.appendIntAndString(sb3, jobId3, "in_break"), !TimerState.INSTANCE.getRunning());
                                }
                                SharedPreferences preferences4 = dashboardFragment.getViewModel().getPreferences();
                                StringBuilder sb4 = new StringBuilder();
                                LiveData<JobWithCustomerModel> jobLiveData4 = dashboardFragment.getViewModel().jobLiveData;
                                int jobId4 = 0;
                                if (jobLiveData4 != null) {
                                    JobWithCustomerModel value4 = jobLiveData4.getValue();
                                    JobEntity job4 = value4 == null ? null : value4.jobEntity;
                                    Integer id4 = job4 == null ? null : job4.id;
                                    if (id4 != null) {
                                        jobId4 = id4.intValue();
                                    }
                                }
                                // The key is the job id followed by "in_break", so job 42 reads
                                // "42in_break". A missing key counts as not in break.
                                if (preferences4.getBoolean(sb4.append(jobId4).append("in_break").toString(), false)) {
                                    dashboardFragment.binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_in_break, 0, 0, 0);
                                    Context context = dashboardFragment.getContext();
                                    if (context != null) {
                                        // Colors are captured only on the first break styling, so
                                        // later emissions during the same break don't record the
                                        // break color as the default.
                                        if (this.defaultTextColors == null) {
                                            this.defaultTextColors = dashboardFragment.binding.textFive.getTextColors();
                                        }
                                        dashboardFragment.binding.textFive.setTextColor(ContextCompat.getColor(context, R.color.textColorBreak));
                                    }
                                    // Alpha fades from 0 to 1 over 500 ms, then reverses (repeat
                                    // mode 2 is REVERSE) and repeats without end (-1 is INFINITE),
                                    // giving a one-second blink. Auto-cancel lets a later animator
                                    // on the same view and property cancel this one.
                                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(dashboardFragment.binding.textFive, View.ALPHA, 0.0f, 1.0f);
                                    ofFloat.setRepeatMode(2);
                                    ofFloat.setRepeatCount(-1);
                                    ofFloat.setInterpolator(new LinearInterpolator());
                                    ofFloat.setAutoCancel(true);
                                    ofFloat.setDuration(500L);
                                    // The animator is kept on the fragment so that a later
                                    // in-progress emission without a break can cancel it.
                                    dashboardFragment.blinkAnimator = ofFloat;
                                    ofFloat.start();
                                    // During a break the timer is only stopped, never restarted.
                                    dashboardFragment.stopTimer();
                                    return;
                                }
                                ObjectAnimator objectAnimator = dashboardFragment.blinkAnimator;
                                if (objectAnimator != null) {
                                    // Cancelling leaves alpha wherever the fade stopped, so it
                                    // and the break text color are restored below.
                                    objectAnimator.cancel();
                                }
                                // Alpha is reset to fully opaque even when no animator existed.
                                // Colors are restored only if a break styling captured them, which
                                // needs a non-null context at that time.
                                dashboardFragment.binding.textFive.setAlpha(1.0f);
                                if (this.defaultTextColors != null) {
                                    dashboardFragment.binding.textFive.setTextColor(this.defaultTextColors);
                                    this.defaultTextColors = null;
                                }
                                // Each in-progress emission stops and then starts the timer, not
                                // only the one that ends a break.
                                dashboardFragment.stopTimer();
                                dashboardFragment.startTimer();
                                return;
                            }
                            // Any step other than 0 or 1 shows the finished icon and label.
                            dashboardFragment.binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_home_job_finished, 0, 0, 0);
                            textView = dashboardFragment.binding.textFive;
                            charSequence = dashboardFragment.getString(R.string.lbl_job_finished);
                        }
                    }
                } else {
                    dashboardFragment.binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_home_staff_reached, 0, 0, 0);
                    textView = dashboardFragment.binding.textFive;
                    charSequence = dashboardFragment.getString(R.string.lbl_staff_reached);
                }
            } else {
                dashboardFragment.binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_home_on_way, 0, 0, 0);
                textView = dashboardFragment.binding.textFive;
                charSequence = dashboardFragment.getString(R.string.lbl_on_way_home);
            }
            // This one setText serves every branch that assigned textView and charSequence. The
            // step-1 branch and unhandled codes return before reaching it.
            textView.setText(charSequence);
        }
    }
}
