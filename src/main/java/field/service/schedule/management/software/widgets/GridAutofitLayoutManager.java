/*
 * A one-span GridLayoutManager that, on each layout pass, records the current width and height in
 * lastWidth and lastHeight before running the normal grid layout.
 */
package field.service.schedule.management.software.widgets;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {
    public int lastWidth;
    public int lastHeight;
    protected GridAutofitLayoutManager(){
        // Passes a null Context and a span count of 1. The constructor is protected, so only
        // subclasses and this package can create it.
        super(null,1);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();

        if (lastWidth != width || lastHeight != height) {
            lastWidth = width;
            lastHeight = height;
        }

        super.onLayoutChildren(recycler, state);
    }
}
