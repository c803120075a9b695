/*
 * Replaces the sub-service fragment's list whenever new data is emitted, then tells the recycler
 * view's adapter to redraw. It also sets the binding's enabled flag from whether the new list is
 * empty.
 */
package app.subservice.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseServiceBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListAdapterObserver implements Observer {
    public final SubServiceFragment fragment;

    public ListAdapterObserver(SubServiceFragment subServiceFragment) {
        this.fragment = subServiceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        SubServiceFragment fragment = this.fragment;
        List list = (List) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The existing subServices list is refilled in place, so anything holding that same list
        // object sees the new items; a null list would throw at addAll.
        fragment.subServices.clear();
        fragment.subServices.addAll(list);
        BaseServiceBinding baseServiceBinding = fragment.binding;
        if (baseServiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With no adapter attached yet, the refresh is skipped; otherwise the whole list is
        // redrawn.
        RecyclerView.Adapter adapter = baseServiceBinding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Enabled is true exactly when the new list is empty: 0 items gives true, 3 items gives
        // false.
        boolean isEmpty = list.size() == 0;
        BaseServiceBinding baseServiceBinding2 = fragment.binding;
        if (baseServiceBinding2 != null) {
            baseServiceBinding2.setEnabled(isEmpty);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
