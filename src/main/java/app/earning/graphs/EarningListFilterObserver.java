package app.earning.graphs;

import androidx.lifecycle.Observer;

public final class EarningListFilterObserver implements Observer {
    public final EarningListener owner;

    public EarningListFilterObserver(EarningListener owner) {
        this.owner=owner;
    }

    @Override
    public final void onChanged(Object realType) {
        // Casts the emitted value to an Integer filter index; other types fail here.
        owner.onFilterSelected((Integer) realType);
    }
}
