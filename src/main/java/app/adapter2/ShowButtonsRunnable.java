/*
 * Sets flCategory and then ivCategory visible when run, reading the holder's binding at run time
 * rather than when the runnable is built.
 */
package app.adapter2;

import android.view.View;

/**
 * Posted action that reveals the category icon and its frame together.
 */
public final class ShowButtonsRunnable implements Runnable {
    public final AddServiceAdapter.ServiceViewHolder holder;


    public ShowButtonsRunnable(AddServiceAdapter.ServiceViewHolder serviceViewHolder) {
        super();
        this.holder = serviceViewHolder;
    }

    @Override
    public final void run() {
        AddServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        // Both views are changed in one run, so there is no frame in which only one of them is
        // shown.
        serviceViewHolder.binding.flCategory.setVisibility(View.VISIBLE);
        serviceViewHolder.binding.ivCategory.setVisibility(View.VISIBLE);
    }
}
