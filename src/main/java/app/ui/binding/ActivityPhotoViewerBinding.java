/*
 * Holds the photo viewer's views: a SquareViewPager with a SpringDotsIndicator, a back button, a
 * title text and a toolbar. Unlike the other activity bindings here, it declares no variables and
 * no setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.widgets.SquareViewPager;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class ActivityPhotoViewerBinding extends ViewDataBinding {

    // views
    public final SpringDotsIndicator indicator;
    public final AppCompatImageView backButton;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    public final SquareViewPager pager;


    /**
     * Each argument has a distinct, unrelated type, so a misordered call fails to compile rather
     * than wiring the wrong view.
     */
    public ActivityPhotoViewerBinding(Object bindingComponent, View root, int localFieldCount
            , SpringDotsIndicator indicator
            , AppCompatImageView backButton
            , AppCompatTextView titleText
            , Toolbar toolbar
            , SquareViewPager pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.backButton = backButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.pager = pager;
    }

}
