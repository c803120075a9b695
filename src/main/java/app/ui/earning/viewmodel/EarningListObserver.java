/*
 * Copies each list emitted by the branch earnings source into the view model's earnings LiveData,
 * so anything observing earnings receives the new list.
 */
package app.ui.earning.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;

public final class EarningListObserver implements Observer {
    public final EarningViewModel owner;
    public EarningListObserver(EarningViewModel owner) {
        this.owner=owner;
    }

    @Override
    public final void onChanged(Object realType) {
        this.owner.getEarnings().setValue((List) realType);
    }
}
