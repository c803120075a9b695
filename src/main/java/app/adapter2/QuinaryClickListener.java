/*
 * Click handler for a TaxSelectionAdapter row that passes its holder and the adapter's item-click
 * callback to CommonUtils.invokeWithPosition.
 */
package app.adapter2;

import android.view.View;

import app.util2.BindingViewHolder;

import app.util.CommonUtils;

public final class QuinaryClickListener implements View.OnClickListener {
    public final TaxSelectionAdapter adapter;
    public final BindingViewHolder holder;


    public QuinaryClickListener(TaxSelectionAdapter onItemClick, BindingViewHolder bindingViewHolder) {
        super();
        this.adapter = onItemClick;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TaxSelectionAdapter adapter = this.adapter;
        BindingViewHolder bindingViewHolder = this.holder;
        // The callback is looked up when the click happens, so replacing the adapter's onItemClick
        // after binding takes effect without rebinding the rows.
        CommonUtils.invokeWithPosition(bindingViewHolder, adapter.getOnItemClick());
    }

}
