/*
 * Wraps a layout whose only referenced view is a custom CalendarView, stored after ViewDataBinding
 * receives the binding component, root and observable-field count; no layout variables are
 * declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarViewBinding extends ViewDataBinding {

    public final field.service.schedule.management.software.widgets.calendarView.CalendarView calendarView;

    public CalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , field.service.schedule.management.software.widgets.calendarView.CalendarView calendarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
    }

}
