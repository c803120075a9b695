/*
 * Reports a tap on a place suggestion by passing the adapter's getCallBack callback the position
 * given at construction.
 */
package app.ui.adapters;

import android.view.View;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final PlaceAutoCompleteAdapter owner;
    public final int position;

    public ItemSelectClickListener(PlaceAutoCompleteAdapter placeAutoCompleteAdapter, int i) {
        this.owner = placeAutoCompleteAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaceAutoCompleteAdapter placeAutoCompleteAdapter = this.owner;
        int i = this.position;
        // The position is fixed when the listener is built, so it does not follow later changes to
        // the list.
        placeAutoCompleteAdapter.getCallBack().invoke(Integer.valueOf(i));
    }
}
