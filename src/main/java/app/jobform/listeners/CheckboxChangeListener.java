/*
 * Copies a checkbox's checked state into the activity's form data as the strings "true" or
 * "false", keyed by the checkbox's tag.
 */
package app.jobform.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.job.form.ui.FormRefreshListener;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final JobFormActivity activity;
    public final CheckBox checkbox;

    public CheckboxChangeListener(JobFormActivity jobFormActivity, CheckBox checkBox) {
        activity = jobFormActivity;
        checkbox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str;
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(checkbox, "$checkbox");
        JobFormActivity jobFormActivity = activity;
        if (z) {
            str = "true";
        } else {
            str = "false";
        }
        // A checked box produces updateFieldValue("checkbox", "true", tag). The tag must be set on
        // the checkbox, or toString on null throws.
        jobFormActivity.updateFieldValue("checkbox", str, checkbox.getTag().toString());
    }
}
