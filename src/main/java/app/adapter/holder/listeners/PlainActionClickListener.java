/*
 * Calls the staff expertise adapter's no-argument callback on every click; the clicked view is
 * ignored and no position is passed, so all clicks look alike.
 */
package app.adapter.holder.listeners;

import android.view.View;

public final class PlainActionClickListener implements View.OnClickListener {
    public final StaffExpertiseAdapter owner;

    public PlainActionClickListener(StaffExpertiseAdapter staffExpertiseAdapter) {
        this.owner = staffExpertiseAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StaffExpertiseAdapter staffExpertiseAdapter = this.owner;
        staffExpertiseAdapter.getCallback().invoke();
    }
}
