/*
 * Click handler for one row of the forms list adapter. It passes the row's position, boxed as an
 * Integer, to the adapter's onItemClick callback.
 */
package app.job.form.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final JobFormsListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        JobFormsListAdapter jobFormsListAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(jobFormsListAdapter, "this$0");
        Function1<Integer, Unit> function1 = jobFormsListAdapter.onItemClick;
        // onItemClick can be null. In that case the click is ignored, and unlike the options
        // adapter there is no redraw.
        if (function1 != null) {
            function1.invoke(Integer.valueOf(i));
        }
    }

    public OptionClickListener(JobFormsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
