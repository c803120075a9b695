/*
 * Click handler that passes the position fixed at construction to the setup account adapter's
 * onSelect callback.
 */
package app.payment.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final SetupAccountAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        SetupAccountAdapter setupAccountAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(setupAccountAdapter, "this$0");
        // There is no null check here, so onSelect must be set before any click.
        setupAccountAdapter.onSelect.invoke(Integer.valueOf(i));
    }

    public ItemClickListener(SetupAccountAdapter setupAccountAdapter, int i) {
        this.adapter = setupAccountAdapter;
        this.position = i;
    }
}
