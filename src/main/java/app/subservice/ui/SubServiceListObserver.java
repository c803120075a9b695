/*
 * Refreshes the sub-service activity's list from new data and prepares its empty-state view. It
 * replaces the list contents and redraws the adapter. It then sets the loading flag from whether
 * the list is empty and fills the title, subtitle and icon with the no-sub-service text and image.
 * Each binding read checks that the binding was set before using it.
 */
package app.subservice.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.services.ui.SubServiceActivity;

import app.ui.binding.SubServiceBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubServiceListObserver implements Observer {
    public final SubServiceActivity activity;

    public SubServiceListObserver(SubServiceActivity subServiceActivity) {
        this.activity = subServiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        SubServiceActivity activity = this.activity;
        List list = (List) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The list is refilled in place rather than replaced, so the same list object carries the
        // new items; a null list would throw at addAll.
        activity.subServices.clear();
        activity.subServices.addAll(list);
        SubServiceBinding subServiceBinding = activity.binding;
        if (subServiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter refresh is skipped while no adapter is attached.
        RecyclerView.Adapter adapter = subServiceBinding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Here emptiness drives setLoading, not setEnabled as in the fragment observer: 0 items
        // gives true, 5 items gives false.
        boolean isEmpty = list.size() == 0;
        SubServiceBinding subServiceBinding2 = activity.binding;
        if (subServiceBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        subServiceBinding2.setLoading(isEmpty);
        SubServiceBinding subServiceBinding3 = activity.binding;
        if (subServiceBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The empty-state texts and icon are written on every update whatever the list size, so
        // they hold these values even when items exist.
        subServiceBinding3.subtitleText.setText(activity.getString(R.string.lbl_no_sub_service));
        SubServiceBinding subServiceBinding4 = activity.binding;
        if (subServiceBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        subServiceBinding4.titleText.setText(activity.getString(R.string.msg_no_sub_service));
        SubServiceBinding subServiceBinding5 = activity.binding;
        if (subServiceBinding5 != null) {
            subServiceBinding5.iconView.setImageResource(R.drawable.icn_no_product_service);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
