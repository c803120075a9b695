/*
 * Opens the activity's account filter for one form field when a view is clicked. It passes the
 * field's id and an AccountLayoutUpdater built from the held recycler view, text views, layouts
 * and layout params. The constructor only stores references. Each click creates a new updater over
 * the same views.
 */
package app.jobform.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.job.form.ui.FormRefreshListener;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentRecyclerClickListener implements View.OnClickListener {
    public final JobFormActivity activity;
    public final LinearLayout.LayoutParams paramLinear;
    public final LinearLayout linearLayout;
    public final LinearLayout.LayoutParams params;
    public final LinearLayout ll;
    public final String id;
    public final AppCompatTextView textViewAttachment;
    public final AppCompatTextView textView;
    public final RecyclerView recyclerView;

    /**
     * Arguments do not follow the field order. The fourth is textViewAttachment, the fifth
     * linearLayout, the sixth paramLinear, the seventh ll, the eighth params and the ninth
     * textView.
     */
    public AttachmentRecyclerClickListener(JobFormActivity jobFormActivity, String str, RecyclerView recyclerView, AppCompatTextView appCompatTextView, LinearLayout linearLayout, LinearLayout.LayoutParams layoutParams, LinearLayout linearLayout2, LinearLayout.LayoutParams layoutParams2, AppCompatTextView appCompatTextView2) {
        activity = jobFormActivity;
        id = str;
        this.recyclerView = recyclerView;
        textViewAttachment = appCompatTextView;
        this.linearLayout = linearLayout;
        paramLinear = layoutParams;
        ll = linearLayout2;
        params = layoutParams2;
        this.textView = appCompatTextView2;
    }

    @Override
    public final void onClick(View view) {
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        // All captured references are null-checked first, so a missing view fails at the click
        // itself.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(textViewAttachment, "$textViewAttachment");
        Intrinsics.checkNotNullParameter(linearLayout, "$linearLayout");
        Intrinsics.checkNotNullParameter(paramLinear, "$paramLinear");
        Intrinsics.checkNotNullParameter(ll, "$ll");
        Intrinsics.checkNotNullParameter(params, "$params");
        Intrinsics.checkNotNullParameter(textView, "$textView");
        // The activity is passed fourth to the updater, between linearLayout and paramLinear,
        // matching the updater's own parameter order.
        activity.openAccountFilter(id, new AccountLayoutUpdater(recyclerView, textViewAttachment, linearLayout, activity, paramLinear, ll, params, textView));
    }
}
