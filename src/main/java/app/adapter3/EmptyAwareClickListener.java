/*
 * Click handler for a document row. It calls the adapter's item-action callback with action code
 * 0, the row's label view, and the row position, or -1 when the row has no filename. The filename
 * is fixed when the listener is built; the position is read at click time.
 */
package app.adapter3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.IconBinding;
import app.util2.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyAwareClickListener implements View.OnClickListener {
    public final String filename;
    public final DocumentsAdapter owner;
    public final BindingViewHolder holder;

    public EmptyAwareClickListener(String filename, DocumentsAdapter owner, BindingViewHolder holder) {
        this.filename = filename;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        String filename = this.filename;
        DocumentsAdapter adapter = this.owner;
        BindingViewHolder bh = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(bh, "$holder");

        // Null and "" both count as empty. For example, "" sends -1 in place of the position,
        // while "a.pdf" sends the holder's current position.
        boolean isEmpty = filename == null || filename.length() == 0;
        Function3<Integer, Integer, AppCompatTextView, Unit> callback = adapter.getOnItemAction();
        Integer pos = isEmpty ? -1 : bh.getAdapterPosition();
        // This cast throws ClassCastException if the holder's binding is not an IconBinding.
        AppCompatTextView filenameText = ((IconBinding) bh.binding).label;

        Intrinsics.checkNotNullExpressionValue(filenameText, "holder.binding.tvFilename");
        callback.invoke(pos, 0, filenameText);
    }
}
