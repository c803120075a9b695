/*
 * Abstract data-binding holder for a statistics card with an icon, a container layout, label,
 * value, unit and note text views, and a divider. It declares no bindable variables: it only
 * captures these views and forwards the root view and tracked-field count to its base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatsCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView statIcon;

    @NonNull
    public final LinearLayout statContainer;

    @NonNull
    public final AppCompatTextView statLabel;

    @NonNull
    public final AppCompatTextView statValue;

    @NonNull
    public final AppCompatTextView statUnit;

    @NonNull
    public final AppCompatTextView statNote;

    @NonNull
    public final View statDivider;


    /**
     * root0 becomes the binding's root view, and localFieldCount tells the base class how many
     * observable fields to track. The view arguments that are stored become fixed references once
     * assigned.
     */
    public StatsCardBinding(Object bindingComponent,
                            View root0,
                            int localFieldCount,
                            AppCompatImageView statIcon,
                            LinearLayout statContainer,
                            LinearLayout statBody,
                            AppCompatTextView statLabel,
                            AppCompatTextView statValue,
                            AppCompatTextView statUnit,
                            AppCompatTextView statNote,
                            View statDivider) {
        super(bindingComponent, root0, localFieldCount);
        this.statIcon = statIcon;
        this.statContainer = statContainer;
        this.statLabel = statLabel;
        this.statValue = statValue;
        this.statUnit = statUnit;
        this.statNote = statNote;
        this.statDivider = statDivider;
    }
}
