/*
 * Binds a ratings screen: the rating LiveData of a RatingViewModel drives an average-rating label,
 * a customer-count label, five per-star progress bars and a rating bar, and a showEmpty flag
 * drives the included no-data layout. Setters and change callbacks set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings takes and clears those bits, reads the
 * model, writes only the views whose bits are set, and then runs the included toolbar, no-data and
 * progress bindings. The constructor maps the inflated view tree into a 16-slot array, passes some
 * slots to ReviewsBinding and keeps the rest as fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.CompanyRatingBean;
import app.settings.viewmodel.RatingViewModel;
import app.util.CommonUtils;
import field.service.schedule.management.software.R;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RatingListBinding extends ReviewsBinding {

    /**
     * Maps each include to its slot in the binding array: the root (slot 0) holds the toolbar
     * include at slot 11 and the network-connection include at slot 13, and the list container
     * (slot 10) holds the no-data include at slot 12.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag go into slots 14 (swipeView) and 15 (rvRating).
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[]{"app_toolbar_elevation", "layout_network_connection"},
            new int[]{11, 13},
            new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sIncludes.setIncludes(10,
            new String[]{"layout_list_no_data"},
            new int[]{12},
            new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeView, 14);
        sViewsWithIds.put(R.id.rvRating, 15);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x40, which
     * still passes both the 0x64 and 0x50 masks, so the first executeBindings writes every view.
     */
    public long mDirtyFlags = -1;

    public final LinearLayout summaryLayout;

    public final LinearLayout breakdownLayout;

    public final FrameLayout listContainer;

    public final AppCompatTextView avgRatingLabel;

    public final AppCompatTextView rateCountLabel;

    public final ProgressBar fiveStarProgress;

    public final ProgressBar fourStarProgress;

    public final ProgressBar threeStarProgress;

    public final ProgressBar twoStarProgress;

    public final ProgressBar oneStarProgress;

    public RatingListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root using the two static tables and returns an array sized 16,
        // matching the highest slot index 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RatingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count and matches the four cases in onFieldChange. Slots passed
        // up are 13 progress, 12 noData, 3 ratingBar, 15 list, 14 swipe layout and 11 toolbar.
        super(bindingComponent, root, 4
        , (NetworkConnectionBinding) bindings[13], (LayoutListNoDataBinding) bindings[12], (AppCompatRatingBar) bindings[3]
        , (RecyclerView) bindings[15], (SwipeRefreshLayout) bindings[14], (BackTitleToolbarBinding) bindings[11]
        );
        // Registers each included binding as a child of this one; the toolbar is registered
        // further down once all own fields are set.
        setContainedBinding(this.progress);
        setContainedBinding(this.noData);
        this.summaryLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker left on the view during mapping.
        this.summaryLayout.setTag(null);
        this.breakdownLayout = (LinearLayout) bindings[1];
        this.breakdownLayout.setTag(null);
        this.listContainer = (FrameLayout) bindings[10];
        this.listContainer.setTag(null);
        this.avgRatingLabel = (AppCompatTextView) bindings[2];
        this.avgRatingLabel.setTag(null);
        this.rateCountLabel = (AppCompatTextView) bindings[4];
        this.rateCountLabel.setTag(null);
        this.fiveStarProgress = (ProgressBar) bindings[5];
        this.fiveStarProgress.setTag(null);
        this.fourStarProgress = (ProgressBar) bindings[6];
        this.fourStarProgress.setTag(null);
        this.threeStarProgress = (ProgressBar) bindings[7];
        this.threeStarProgress.setTag(null);
        this.twoStarProgress = (ProgressBar) bindings[8];
        this.twoStarProgress.setTag(null);
        this.oneStarProgress = (ProgressBar) bindings[9];
        this.oneStarProgress.setTag(null);
        this.ratingBar.setTag(null);
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view. invalidateAll runs last so the first pass sees
        // every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
        // bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass works from one consistent
        // value.
        java.lang.Boolean showEmpty = this.showEmpty;
        java.lang.Integer reviewFourStarPercent = null;
        int reviewFourStarPercentJavaLangObjectNull = 0;
        int reviewThreeStarPercentJavaLangObjectNull = 0;
        java.lang.Integer reviewOneStarPercent = null;
        MutableLiveData reviewRatingLiveData = null;
        float reviewAvgRatingValue = 0f;
        java.lang.Integer reviewThreeStarPercent = null;
        RatingViewModel review = this.review;
        java.lang.Integer reviewTwoStarPercent = null;
        CompanyRatingBean reviewRatingLiveDataValue = null;
        java.lang.String reviewAvgRatingText = null;
        int reviewTwoStarPercentJavaLangObjectNull = 0;
        java.lang.Integer reviewFiveStarPercent = null;
        int reviewFiveStarPercentJavaLangObjectNull = 0;
        java.lang.Integer reviewTotalRateCount = null;
        int reviewOneStarPercentJavaLangObjectNull = 0;
        String reviewTotalRateCountJavaLangStringReviewTotalRateCount = null;
        java.lang.String reviewAvgRatingTextJavaLangObjectNull = null;
        java.lang.String stringJavaLangObjectNullReviewTotalRateCount = null;

        // 0x64 combines invalidate-all (0x40), review (0x20) and review.rating (0x4); any of them
        // recomputes every rating-derived value.
        if ((dirtyFlags & 0x64L) != 0) {

                    // read review.rating
                    reviewRatingLiveData = review != null ? review.getRating() : null;

            // Registers the LiveData under local field id 2, which onFieldChange routes to
            // onChangeReviewRating; a null review gives a null LiveData here.
            updateLiveDataRegistration(2, reviewRatingLiveData);


            // With no LiveData or no current value, the locals keep their defaults: null Integers
            // and 0f average.
            if (reviewRatingLiveData != null) {
                // read review.rating.getValue()
                        reviewRatingLiveDataValue = (CompanyRatingBean) reviewRatingLiveData.getValue();
            }


            // Copies every displayed field of the bean in one block, so all views in the 0x64
            // group come from the same snapshot.
            if (reviewRatingLiveDataValue != null) {
                // read review.rating.value.fourStarPercent
                        reviewFourStarPercent = reviewRatingLiveDataValue.fourStarPercent;
                // read review.rating.value.threeStarPercent
                        reviewThreeStarPercent = reviewRatingLiveDataValue.threeStarPercent;
                // read review.rating.value.fiveStarPercent
                        reviewFiveStarPercent = reviewRatingLiveDataValue.fiveStarPercent;
                // read review.rating.value.avgRatingValue
                        reviewAvgRatingValue = reviewRatingLiveDataValue.avgRatingValue;
                // read review.rating.value.totalRateCount
                        reviewTotalRateCount = reviewRatingLiveDataValue.totalRateCount;
                // read review.rating.value.twoStarPercent
                        reviewTwoStarPercent = reviewRatingLiveDataValue.twoStarPercent;
                // read review.rating.value.oneStarPercent
                        reviewOneStarPercent = reviewRatingLiveDataValue.oneStarPercent;
                // read review.rating.value.avgRatingText
                        reviewAvgRatingText = reviewRatingLiveDataValue.avgRatingText;
            }


                // read safeUnbox(review.rating.value.fourStarPercent)
                reviewFourStarPercentJavaLangObjectNull = safeUnbox(reviewFourStarPercent);


                // read safeUnbox(review.rating.value.threeStarPercent)
                reviewThreeStarPercentJavaLangObjectNull = safeUnbox(reviewThreeStarPercent);


                // read safeUnbox(review.rating.value.fiveStarPercent)
                reviewFiveStarPercentJavaLangObjectNull = safeUnbox(reviewFiveStarPercent);


                // concat((review.rating.value.totalRateCount).toString(), " ")
                reviewTotalRateCountJavaLangStringReviewTotalRateCount = (((reviewTotalRateCount)) + (" "));


                // read safeUnbox(review.rating.value.twoStarPercent)
                reviewTwoStarPercentJavaLangObjectNull = safeUnbox(reviewTwoStarPercent);


                // read safeUnbox(review.rating.value.oneStarPercent)
                reviewOneStarPercentJavaLangObjectNull = safeUnbox(reviewOneStarPercent);


                // concat("", review.rating.value.avgRatingText)
                reviewAvgRatingTextJavaLangObjectNull = CommonUtils.concatTwoStrings("", reviewAvgRatingText);


                // concat(concat((review.rating.value.totalRateCount).toString(), " "), @string/lbl_customers)
                stringJavaLangObjectNullReviewTotalRateCount = CommonUtils.newBuilderWithString(reviewTotalRateCountJavaLangStringReviewTotalRateCount).append((rateCountLabel.getResources().getString(R.string.lbl_customers))).toString();
        }
        // 0x50 is invalidate-all plus showEmpty; only the no-data include depends on showEmpty.
        if ((dirtyFlags & 0x50L) != 0) {
            this.noData.setSelected(showEmpty);
        }

        // Same mask as the read block above, so these writes use values computed in this pass and
        // never the defaults of a skipped read. safeUnbox turned each null percentage into 0, so a
        // missing bean empties every bar.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(avgRatingLabel, reviewAvgRatingTextJavaLangObjectNull);
            TextViewBindingAdapter.setText(rateCountLabel, stringJavaLangObjectNullReviewTotalRateCount);
            this.fiveStarProgress.setProgress(reviewFiveStarPercentJavaLangObjectNull);
            this.fourStarProgress.setProgress(reviewFourStarPercentJavaLangObjectNull);
            this.threeStarProgress.setProgress(reviewThreeStarPercentJavaLangObjectNull);
            this.twoStarProgress.setProgress(reviewTwoStarPercentJavaLangObjectNull);
            this.oneStarProgress.setProgress(reviewOneStarPercentJavaLangObjectNull);
            // Skips the write when the bar already shows this value. For example, an average of
            // 4.5f that is unchanged leaves the bar untouched.
            if(!(ratingBar.getRating() == reviewAvgRatingValue)) {
                        this.ratingBar.setRating(reviewAvgRatingValue);
            }
        }
        // Included bindings run after this one's own views; each checks its own pending state.
        executeBindingsOn(toolbar);
        executeBindingsOn(noData);
        executeBindingsOn(progress);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or any of the three includes does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: it replaces any pending bits with 0x40, which
                // covers every mask tested in executeBindings. The includes are invalidated as
                // well, then one rebind is requested.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        noData.invalidateAll();
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public void setShowEmpty(java.lang.Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
        synchronized(this) {
            // 0x10 falls in the 0x50 mask, so the next pass reapplies only the no-data state.
            mDirtyFlags |= 0x10L;
        }
        // The id here is the same one that setVariable maps to this setter.
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setReview(RatingViewModel Review) {
        this.review = Review;
        synchronized(this) {
            // 0x20 falls in the 0x64 mask, so the next pass re-reads the rating LiveData and
            // registers the new one.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the observable was registered; slot 2 is the rating
        // LiveData. Unknown slots return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BackTitleToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNoData((SelectableItemBinding) object, fieldId);
            case 2 :
                return onChangeReviewRating((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeProgress((NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BackTitleToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id is ignored and returns false. The
        // bits 0x1, 0x2 and 0x8 set by these handlers appear in no executeBindings mask, so they
        // only make hasPendingBindings report true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoData(SelectableItemBinding NoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewRating(MutableLiveData ReviewRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(NetworkConnectionBinding Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to each include so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.noData.setLifecycleOwner(lifecycleOwner);
        this.progress.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): noData
        flag 2 (0x4L): review.rating
        flag 3 (0x8L): progress
        flag 4 (0x10L): showEmpty
        flag 5 (0x20L): review
        flag 6 (0x40L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare so the caller knows the variable
        // was not taken. A value of the wrong type fails at the cast with a ClassCastException.
        if (variableId == 164) setShowEmpty((java.lang.Boolean) variable);
        else if (variableId == 248) setReview((RatingViewModel) variable);
        else return false;
        return true;
    }
}
