package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.widgets.MyHorizontalScrollView;
import field.service.schedule.management.software.widgets.MyScrollView;

/**
 * The ScrollPanelBinding class is a ViewDataBinding
 * that holds scroll views and their child views.
 */
public abstract class ScrollPanelBinding extends ViewDataBinding {
    public final LinearLayout linearOne, linearTwo, linearThree, linearFour;
    public final RelativeLayout relativeOne, relativeTwo, relativeThree;
    public final MyHorizontalScrollView scrollLeft, scrollRight;
    public final MyScrollView scrollView;
    public final View divider;

    /**
     * Constructs a new ScrollPanelBinding object.
     *
     * @param bindingComponent passed to the superclass.
     * @param root             passed to the superclass.
     * @param localFieldCount  passed to the superclass.
     */
    public ScrollPanelBinding(Object bindingComponent, View root, int localFieldCount, MyHorizontalScrollView rightScroll, MyHorizontalScrollView timeScroll, LinearLayout leftScroll, LinearLayout employeesScroll, LinearLayout holderLeft, LinearLayout jobScroll, RelativeLayout holderLinear, RelativeLayout middleLinear, RelativeLayout top, MyScrollView scroll, View dm) {
        // Parameter names and fields cross over: rightScroll becomes scrollLeft, timeScroll
        // becomes scrollRight, and leftScroll is a LinearLayout stored as linearOne.
        super(bindingComponent, root, localFieldCount);
        this.scrollLeft = rightScroll;
        this.scrollRight = timeScroll;
        this.linearOne = leftScroll;
        this.linearTwo = employeesScroll;
        this.linearThree = holderLeft;
        this.linearFour = jobScroll;
        // The parameters named holderLinear and middleLinear are RelativeLayouts; they are stored
        // in order as relativeOne and relativeTwo.
        this.relativeOne = holderLinear;
        this.relativeTwo = middleLinear;
        this.relativeThree = top;
        this.scrollView = scroll;
        // divider takes the plain View parameter dm.
        this.divider = dm;
    }

}
