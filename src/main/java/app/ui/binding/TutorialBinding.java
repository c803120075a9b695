/*
 * Holds the tutorial screen's DotsIndicator, next arrow, skip text and ViewPager, and receives the
 * TutorialActivity through the abstract setActivity. The constructor initialises ViewDataBinding
 * and copies each view into a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import field.service.schedule.management.software.dashboard.ui.TutorialActivity;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;

public abstract class TutorialBinding extends ViewDataBinding {

    public final DotsIndicator dotsIndicator;
    public final AppCompatImageView ivNext;
    public final AppCompatTextView tvSkip;
    public final ViewPager viewPager;
    /**
     * This class never assigns mActivity, so it stays null until some code stores the activity.
     */
    public TutorialActivity mActivity;

    public TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DotsIndicator dotsIndicator
        , AppCompatImageView ivNext
        , AppCompatTextView tvSkip
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsIndicator = dotsIndicator;
        this.ivNext = ivNext;
        this.tvSkip = tvSkip;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(TutorialActivity activity);
}
