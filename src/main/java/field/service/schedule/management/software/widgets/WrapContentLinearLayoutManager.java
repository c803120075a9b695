/*
 * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException from the standard
 * layout. It logs the exception under the tag TAG and ends that pass without rethrowing.
 */
package field.service.schedule.management.software.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//
//  This is use for handle IndexOutOfBoundsException in RecyclerView
//
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        // Uses LinearLayoutManager's default orientation and reverse-layout settings.
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // RecyclerView calls this four-argument form when the layout manager is named in XML, and
        // orientation and related settings are read from attrs.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
