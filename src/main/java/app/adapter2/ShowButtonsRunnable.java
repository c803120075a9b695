package app.adapter2;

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
        // Zero is View.VISIBLE.
        serviceViewHolder.binding.flCategory.setVisibility(0);
        serviceViewHolder.binding.ivCategory.setVisibility(0);
    }
}
