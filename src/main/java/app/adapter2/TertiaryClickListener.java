/*
 * Click handler for a SubCategoryAdapter row that passes its holder and the adapter's item-click
 * callback to CommonUtils.invokeWithPosition.
 */
package app.adapter2;

import android.view.View;

import app.util2.BindingViewHolder;

import app.util.CommonUtils;

public final class TertiaryClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final BindingViewHolder holder;


    public TertiaryClickListener(SubCategoryAdapter onItemClick, BindingViewHolder bindingViewHolder) {
        super();
        this.adapter = onItemClick;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SubCategoryAdapter adapter = this.adapter;
        BindingViewHolder bindingViewHolder = this.holder;
        // The adapter's current onItemClick is read on each click, so a callback assigned after
        // the holder was bound is the one that gets invoked.
        CommonUtils.invokeWithPosition(bindingViewHolder, adapter.getOnItemClick());
    }
}
