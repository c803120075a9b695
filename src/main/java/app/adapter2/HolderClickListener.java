/*
 * Click handler for a ContractHistoryAdapter row that passes its holder and the adapter's
 * item-click callback to CommonUtils.invokeWithPosition.
 */
package app.adapter2;

import android.view.View;

import app.util2.BindingViewHolder;

import app.util.CommonUtils;

public final class HolderClickListener implements View.OnClickListener {
    public final ContractHistoryAdapter adapter;
    public final BindingViewHolder holder;


    public HolderClickListener(ContractHistoryAdapter assignVendorAdapter, BindingViewHolder bindingViewHolder) {
        this.adapter = assignVendorAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ContractHistoryAdapter assignVendorAdapter = this.adapter;
        BindingViewHolder bindingViewHolder = this.holder;
        // The callback is fetched from the adapter on each click, not at construction, so a
        // callback replaced after the row was bound is the one that runs.
        CommonUtils.invokeWithPosition(bindingViewHolder, assignVendorAdapter.getOnItemClick());
    }
}
