/*
 * Holds eight text views and a divider of a customer report row for a concrete binding subclass,
 * with a customer-details view model as its bound variable. The constructor takes thirteen text
 * views and seven plain views, stores the ones named below and passes the component, root and int
 * to ViewDataBinding. setViewModel is left to the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.customer.viewmodel.CustomerDetailsViewModel;

public abstract class ReportTextBinding extends ViewDataBinding {

    // basic views.

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalText;

    /**
     * Each text field below is filled by a named constructor argument, not by the argument's
     * position.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    // boundary views.
    @NonNull
    public final View divider;
    // mutable values.
    @Bindable
    public CustomerDetailsViewModel viewModel;

    /**
     * Callers must pass all thirteen text views and seven plain views in the declared order, since
     * the fields pick arguments by parameter.
     */
    public ReportTextBinding( Object viewComponent, View root, int screen,
            androidx.appcompat.widget.AppCompatTextView total, androidx.appcompat.widget.AppCompatTextView count,
            androidx.appcompat.widget.AppCompatTextView numberText, androidx.appcompat.widget.AppCompatTextView date,
            androidx.appcompat.widget.AppCompatTextView name, androidx.appcompat.widget.AppCompatTextView amount,
            androidx.appcompat.widget.AppCompatTextView subtitleText,
            androidx.appcompat.widget.AppCompatTextView captionText,
            androidx.appcompat.widget.AppCompatTextView labelText,
            androidx.appcompat.widget.AppCompatTextView valueText,
            androidx.appcompat.widget.AppCompatTextView extraText,
            androidx.appcompat.widget.AppCompatTextView status,
            androidx.appcompat.widget.AppCompatTextView note,
            androidx.appcompat.widget.AppCompatTextView footer, View test1, View lineOne,
            View gap1, View gap2, View lineTwo, View lastBoundary, View footerBoundary ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( viewComponent, root, screen );
        // assigning basic views.
        this.totalText = total;
        // total, count, date, name and amount fill the first five fields; status, note and footer
        // fill the last three.
        this.countText = count;
        this.dateText = date;
        this.nameText = name;
        this.amountText = amount;
        this.statusText = status;
        this.noteText = note;
        this.footerText = footer;
        // assigning boundary views.
        this.divider = lineOne;
    }

    /**
     * Implemented by a concrete subclass; the matching public field is viewModel.
     */
    public abstract void setViewModel( CustomerDetailsViewModel model );
}
