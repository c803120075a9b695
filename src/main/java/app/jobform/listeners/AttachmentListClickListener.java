/*
 * Opens the activity's account filter for one form field when a view is clicked. It passes the
 * field's id, plus a SelectedAccountsUpdater built from the recycler view, text views, layouts and
 * layout params the listener holds. The constructor only stores references. Each click builds a
 * fresh updater over the same views, so repeated clicks all act on the same layout.
 */
package app.jobform.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.job.form.ui.FormRefreshListener;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentListClickListener implements View.OnClickListener {
    public final JobFormActivity activity;
    public final String id;
    public final LinearLayout.LayoutParams params;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout.LayoutParams paramLinear;
    public final AppCompatTextView textView;
    public final AppCompatTextView textViewAttachment;
    public final LinearLayout ll;

    /**
     * Arguments are stored in a different order from the field list. The fourth becomes
     * textViewAttachment, the fifth linearLayout, the sixth paramLinear, the seventh ll, the
     * eighth params and the ninth textView. Callers must follow the constructor's order, not the
     * field order.
     */
    public AttachmentListClickListener(JobFormActivity jobFormActivity, String str, RecyclerView recyclerView, AppCompatTextView appCompatTextView, LinearLayout linearLayout, LinearLayout.LayoutParams layoutParams, LinearLayout linearLayout2, LinearLayout.LayoutParams layoutParams2, AppCompatTextView appCompatTextView2) {
        this.activity = jobFormActivity;
        this.id = str;
        this.recyclerView = recyclerView;
        this.textViewAttachment = appCompatTextView;
        this.linearLayout = linearLayout;
        this.paramLinear = layoutParams;
        this.ll = linearLayout2;
        this.params = layoutParams2;
        this.textView = appCompatTextView2;
    }

    @Override
    public final void onClick(View view) {
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        // Every captured value is checked before use. A null one makes the click throw at once
        // rather than later inside the updater or the activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(textViewAttachment, "$textViewAttachment");
        Intrinsics.checkNotNullParameter(linearLayout, "$linearLayout");
        Intrinsics.checkNotNullParameter(paramLinear, "$paramLinear");
        Intrinsics.checkNotNullParameter(ll, "$ll");
        Intrinsics.checkNotNullParameter(params, "$params");
        Intrinsics.checkNotNullParameter(textView, "$textView");
        // The updater takes the views in its own order, with the activity placed fourth, between
        // linearLayout and paramLinear.
        activity.openAccountFilter(id, new SelectedAccountsUpdater(recyclerView, textViewAttachment, linearLayout, activity, paramLinear, ll, params, textView));
    }
}
