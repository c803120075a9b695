/*
 * Abstract data-binding holder for a grid of detail labels. It stores a divider, five text labels
 * and two spacer views, declares no bindable variables of its own, and forwards the root view and
 * field count to its base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailGridBinding extends ViewDataBinding {

    @NonNull
    public final View gridDivider;

    @NonNull
    public final AppCompatTextView gridLabelOne;

    @NonNull
    public final AppCompatTextView gridLabelTwo;

    @NonNull
    public final AppCompatTextView gridLabelThree;

    @NonNull
    public final AppCompatTextView gridLabelFour;

    @NonNull
    public final AppCompatTextView gridLabelFive;

    @NonNull
    public final View gridSpacerOne;

    @NonNull
    public final View gridSpacerTwo;


    public DetailGridBinding(Object bindingComponent,
                             View root0,
                             int localFieldCount,
                             View gridDivider,
                             AppCompatTextView gridLabelOne,
                             AppCompatTextView gridLabelTwo,
                             AppCompatTextView gridLabelThree,
                             AppCompatTextView gridLabelFour,
                             AppCompatTextView gridLabelFive,
                             View barRight,
                             View gridSpacerOne,
                             View gridSpacerTwo) {
        super(bindingComponent, root0, localFieldCount);
        this.gridDivider = gridDivider;
        this.gridLabelOne = gridLabelOne;
        this.gridLabelTwo = gridLabelTwo;
        this.gridLabelThree = gridLabelThree;
        this.gridLabelFour = gridLabelFour;
        this.gridLabelFive = gridLabelFive;
        this.gridSpacerOne = gridSpacerOne;
        this.gridSpacerTwo = gridSpacerTwo;
    }
}
