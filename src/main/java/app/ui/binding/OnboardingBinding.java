/*
 * Binds an onboarding screen, keeping typed references to four views: a logo image and title,
 * subtitle and description text views. The constructor receives further views, such as an action
 * button, a dots indicator, a Flow helper and a ViewPager, without storing them, so those are
 * reached only from the root view. No variables or setters are declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;

public abstract class OnboardingBinding extends ViewDataBinding {

    public final AppCompatImageView logoImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView descriptionText;

    /**
     * Parameter order matters: logoImage is the fourth argument and the three stored text views
     * are the ninth to eleventh, so inserting an argument shifts which view each field gets.
     */
    public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, DotsIndicator dotsIndicator, Flow contentFlow,
            AppCompatImageView logoImage, View topGuideline, View bottomGuideline,
            AppCompatTextView taglineText, AppCompatTextView helperText,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView descriptionText, AppCompatTextView disclaimerText,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }
}
