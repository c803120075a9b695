/*
 * Binds a rating prompt paged through a ViewPager with a DotsIndicator, and holds a rate button
 * and a skip button. It exposes an enabled flag and the RateUsActivity as variables set by a
 * concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import field.service.schedule.management.software.activities.RateUsActivity;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;

public abstract class RateUsBinding extends ViewDataBinding {
    public RateUsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton rateButton, AppCompatButton skipButton, DotsIndicator pageIndicator, ViewPager pager){
        super(_bindingComponent, _root, _localFieldCount);
            this.rateButton=rateButton;
			this.skipButton=skipButton;
			this.pageIndicator=pageIndicator;
			this.pager=pager;
    }
    /**
     * Both variables are public and null until assigned. enabled is boxed, so null differs from
     * false.
     */
    public RateUsActivity activity;
    public Boolean enabled;
    public final AppCompatButton rateButton;
	public final AppCompatButton skipButton;
	public final DotsIndicator pageIndicator;
	public final ViewPager pager;
    public abstract void setEnabled(Boolean enabled);

    public abstract void setActivity(RateUsActivity activity);

}
