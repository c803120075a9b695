/*
 * Click handler for a category row that passes the position stored at construction as the only
 * argument to the adapter's callback.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPositionClickListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    /**
     * Fixed at bind time and not re-read from a holder on click.
     */
    public final int position;

    public ItemPositionClickListener(CategoryAdapter categoryAdapter, int i) {
        this.owner = categoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
        Integer actionCode = i;
        categoryAdapter.getCallback().invoke(actionCode);
    }
}
