/*
 * Gives a job visit details screen typed access to a primary button, previous and next buttons,
 * left and right arrows, an indicator layout, a title text view and two ViewPagers. Position,
 * activity and view model slots have fields and plain getters that read them directly; show-photos
 * and show-notes setters are declared with no backing field here. All slot values arrive through
 * abstract setters or direct assignment, since this class never writes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import app.job.viewmodel.JobDetailViewModel;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;

public abstract class JobVisitDetailsBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final AppCompatButton previousButton;

    public final AppCompatButton nextButton;

    public final AppCompatImageView leftArrow;

    public final AppCompatImageView rightArrow;

    public final LinearLayout indicatorLayout;

    public final NetworkConnectionBinding toolbarInclude;

    public final ViewPager photoPager;

    public final AppCompatTextView titleText;

    public final ViewPager detailPager;

    /**
     * Boxed, so null means no position has been assigned yet.
     */
    public Integer mPosition;

    public JobVisitDetailsActivity mActivity;

    public JobDetailViewModel mViewModel;

    /**
     * Arguments are taken by position: sectionLabel is stored as titleText, and the remaining
     * stored views keep their own names.
     */
    public JobVisitDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton primaryButton, AppCompatButton previousButton,
            AppCompatButton nextButton, AppCompatImageView qrButton, AppCompatImageView leftArrow,
            AppCompatImageView rightArrow, LinearLayout indicatorLayout,
            NetworkConnectionBinding toolbarInclude, LinearLayout bottomLayout,
            ViewPager photoPager, AppCompatTextView sectionLabel, Toolbar toolbar,
            ViewPager detailPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.indicatorLayout = indicatorLayout;
        this.toolbarInclude = toolbarInclude;
        this.photoPager = photoPager;
        this.titleText = sectionLabel;
        this.detailPager = detailPager;
    }

    /**
     * No field holds this flag here, so any state for it lives in the subclass.
     */
    public abstract void setShowPhotos(Boolean showPhotos);

    public abstract void setShowNotes(Boolean showNotes);

    public abstract void setPosition(Integer position);

    public abstract void setActivity(
            JobVisitDetailsActivity activity);

    public abstract void setViewModel(
            JobDetailViewModel viewModel);

    /**
     * Returns mActivity as it stands; since this class never assigns it, the result is null until
     * a setter implementation or other code writes the field.
     */
    public JobVisitDetailsActivity getActivity() { return mActivity; }

    /**
     * Same rule as getActivity: returns the raw field, null until set.
     */
    public JobDetailViewModel getViewModel() { return mViewModel; }

    /**
     * Boxed result: while unset it is null, so getPosition() + 1 would throw NullPointerException.
     */
    public Integer getPosition() { return mPosition; }
}
