/*
 * Receives the service categories for the selection screen. It closes the shared loading dialog,
 * replaces the activity's category list with the new one, records the ids of categories the user
 * had already selected, and redraws the list. The activity's categories and selectedCategoryIds
 * are read later by ServiceUserObserver when the selection is saved, so this observer is what
 * fills them.
 */
package app.signup.callbacks;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.LoadingDialogManager;
import app.ui.binding.ServiceSelectionBinding;

import com.velrevo.model.Category;

import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServiceCategoryObserver implements Observer {
    public final ServiceSelectionActivity activity;

    public ServiceCategoryObserver(ServiceSelectionActivity serviceSelectionActivity) {
        this.activity = serviceSelectionActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        boolean isShowing;
        ServiceSelectionActivity this$0 = this.activity;
        List list = (List) obj;
        ServiceSelectionActivity.Companion companion = ServiceSelectionActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The progress dialog is a static field shared across screens. It is dismissed only if it
        // is showing, then cleared so the next loading call creates a fresh one.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null) {
            if (dialog != null) {
                isShowing = dialog.isShowing();
            } else {
                isShowing = false;
            }
            if (isShowing) {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
        }
        // Clearing before addAll makes the list mirror the latest emission exactly, so the adapter
        // never shows entries from an earlier load.
        this$0.categories.clear();
        this$0.categories.addAll(list);
        for (Category category : this$0.categories) {
            // isUserSelected is a nullable Boolean, and comparing it with TRUE treats null as not
            // selected. A selected category with a null id is skipped.
            if (Intrinsics.areEqual(category.isUserSelected(), Boolean.TRUE)) {
                Integer id = category.getId();
                if (id != null) {
                    Intrinsics.checkNotNull(id);
                    this$0.selectedCategoryIds.add(id);
                }
            }
        }
        ServiceSelectionBinding serviceSelectionBinding = this$0.binding;
        if (serviceSelectionBinding != null) {
            // With no adapter attached yet, the refresh is skipped. An uninitialised binding
            // throws UninitializedPropertyAccessException below.
            RecyclerView.Adapter adapter = serviceSelectionBinding.serviceList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
