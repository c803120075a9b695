/*
 * Refreshes the label list shown in the client info fragment's item list whenever a new list is
 * emitted. The view model's existing label list is cleared and refilled in place, so the same list
 * instance is kept. The item list's adapter, if one is attached, is then told to redraw all rows.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SessionPanelBinding;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListObserver implements Observer {

    public final ClientInfoFragment fragment;

    public ItemListObserver(ClientInfoFragment clientInfoFragment) {
        this.fragment = clientInfoFragment;
    }

    @Override
    public final void onChanged(Object object) {
        final ClientInfoFragment fragment = this.fragment;
        ArrayList arrayList = (ArrayList) object;
        int noFlags = ClientInfoFragment.Flags;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getClientDetailsViewModel().getLabelList().clear();
        fragment.getClientDetailsViewModel().getLabelList().addAll(arrayList);
        SessionPanelBinding sessionPanelBinding = fragment.binding;
        if (sessionPanelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = sessionPanelBinding.itemList.getAdapter();
        if (adapter != null) {
            // notifyDataSetChanged rebinds every row, since no per-item change information is
            // available here.
            adapter.notifyDataSetChanged();
        }
    }
}
