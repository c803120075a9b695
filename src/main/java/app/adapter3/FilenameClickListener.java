/*
 * Click handler for a document row. It calls the adapter's item-action callback with action code
 * 1, the row's current adapter position and its label view, so the receiver can tell this click
 * from the code-0 click sent by EmptyAwareClickListener.
 */
package app.adapter3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.IconBinding;
import app.util2.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FilenameClickListener implements View.OnClickListener {
    public final DocumentsAdapter owner;
    public final BindingViewHolder holder;

    public FilenameClickListener(DocumentsAdapter owner, BindingViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        DocumentsAdapter adapter = this.owner;
        BindingViewHolder bh = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(bh, "$holder");

        Function3<Integer, Integer, AppCompatTextView, Unit> callback = adapter.getOnItemAction();
        // The position is taken when the click happens, so it reflects where the holder sits at
        // that moment.
        Integer adapterPos = Integer.valueOf(bh.getAdapterPosition());
        // This cast throws ClassCastException if the holder was bound with a binding that is not
        // an IconBinding.
        AppCompatTextView filenameText = ((IconBinding) bh.binding).label;
        Intrinsics.checkNotNullExpressionValue(filenameText, "holder.binding.tvFilename");
        callback.invoke(adapterPos, 1, filenameText);
    }
}
