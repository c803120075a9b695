/*
 * Forwards each newly selected index to the graphs fragment's setSelectedMode, unboxing it as an
 * Integer.
 */
package app.earning.graphs;

import androidx.lifecycle.Observer;

public final class PagerIndexObserver implements Observer {
    public final EarningGraphsFragment owner;

    public PagerIndexObserver(EarningGraphsFragment owner) {
        this.owner=owner;
    }
    @Override
    public final void onChanged(Object realType) {
        owner.setSelectedMode((Integer) realType);
    }
}
