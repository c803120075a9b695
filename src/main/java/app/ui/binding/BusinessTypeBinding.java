/*
 * Keeps the two selectable cards, a progress bar and a nested ExpandableToolbarBinding named
 * progressOverlay for the business type screen. The constructor stores these views after
 * initialising ViewDataBinding, and the setters for the selected flag, the BusinessTypeActivity
 * and the position are abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import field.service.schedule.management.software.signup.ui.BusinessTypeActivity;

public abstract class BusinessTypeBinding extends ViewDataBinding {

    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    public final ProgressBar progressBar;
    public final ExpandableToolbarBinding progressOverlay;
    /**
     * The boxed Boolean and Integer fields start as null rather than false or 0, so code that
     * reads mSelected or mPosition before a value is stored must handle null.
     */
    public Boolean mSelected;
    public BusinessTypeActivity mActivity;
    public Integer mPosition;

    public BusinessTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardFirst
        , MaterialCardView cardSecond
        , ProgressBar progressBar
        , ExpandableToolbarBinding progressOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.progressBar = progressBar;
        this.progressOverlay = progressOverlay;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setActivity(BusinessTypeActivity activity);

    public abstract void setPosition(Integer position);
}
