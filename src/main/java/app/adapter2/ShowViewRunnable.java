package app.adapter2;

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
        // Zero is View.VISIBLE.
        serviceViewHolder.binding.llDetails.setVisibility(0);
    }
}
