package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.login.ui.WelcomeScreenActivity;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for the onboarding pager. It keeps the next button, the dots indicator, the skip text
 * and the pager itself.
 */
public abstract class WelcomeScreenBinding extends ViewDataBinding {

    public final MaterialButton btnGuest;

    public final DotsIndicator dotsIndicator;

    public final AppCompatTextView skipText;

    public final ViewPager viewPager;

    /**
     * The dots indicator is passed in next to the pager it tracks. Linking the two is left to the
     * caller.
     */
    public WelcomeScreenBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, MaterialButton btnGuest,
                                DotsIndicator dotsIndicator,
                                AppCompatTextView skipText,
                                ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGuest = btnGuest;
        this.dotsIndicator = dotsIndicator;
        this.skipText = skipText;
        this.viewPager = viewPager;
    }

    public abstract void setWelcomeScreenActivity(WelcomeScreenActivity welcomeScreenActivity);

    /**
     * Filled only through setWelcomeScreenActivity, if the subclass stores it.
     */
    public WelcomeScreenActivity welcomeScreenActivity;
}
