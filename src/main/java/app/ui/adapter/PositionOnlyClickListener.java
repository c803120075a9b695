/*
 * Click handler for a selected-date row that passes the position stored at construction, boxed as
 * an Integer, to the adapter's onDateClick function.
 */
package app.ui.adapter;

import android.view.View;

public final class PositionOnlyClickListener implements View.OnClickListener {
    public final CalendarSelectedDatesAdapter owner;
    /**
     * The index is fixed when the listener is built and is not looked up on click.
     */
    public final int position;

    public PositionOnlyClickListener(CalendarSelectedDatesAdapter calendarSelectedDatesAdapter, int i) {
        this.owner = calendarSelectedDatesAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CalendarSelectedDatesAdapter calendarSelectedDatesAdapter = this.owner;
        int i = this.position;
        Integer visiblePosition = Integer.valueOf(i);
        calendarSelectedDatesAdapter.onDateClick.invoke(visiblePosition);
    }
}
