/*
 * Sets llDetails visible, looking up the holder's binding only when run.
 */
package app.adapter2;

import android.view.View;

/**
 * Posted action that reveals the category details row.
 */
public final class ShowViewRunnable implements Runnable {

    public final AddServiceAdapter.ServiceViewHolder holder;


    public ShowViewRunnable(AddServiceAdapter.ServiceViewHolder serviceViewHolder) {
        super();
        this.holder = serviceViewHolder;
    }

    @Override
    public final void run() {
        AddServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        // Only this one view changes; making the details row visible again has no further effect
        // if it is already shown.
        serviceViewHolder.binding.llDetails.setVisibility(View.VISIBLE);
    }
}
