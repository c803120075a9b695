package app.adapter2;

/**
 * Posted action that reveals the edit button.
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
        serviceViewHolder.binding.editButton.setVisibility(0);
    }
}
