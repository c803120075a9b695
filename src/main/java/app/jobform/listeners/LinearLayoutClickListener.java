/*
 * Forwards a click on a layout to a callback, passing the layout's view id as the argument.
 */
package app.jobform.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.job.form.ui.FormRefreshListener;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinearLayoutClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final LinearLayout linearLayout;

    public LinearLayoutClickListener(Function1 function1, LinearLayout linearLayout) {
        this.callback = function1;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(linearLayout, "$linearLayout");
        // The int id is boxed to an Integer for the callback. For rows built by
        // FilterChoiceClickListener, this id is the choice's index.
        callback.invoke(linearLayout.getId());
    }
}
