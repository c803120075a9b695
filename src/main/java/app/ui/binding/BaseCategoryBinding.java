/*
 * Declares an abstract data-binding base for a category screen that holds references to views a
 * concrete binding has already located. The constructor forwards the binding component, root view
 * and local field count to ViewDataBinding, then stores twenty views and nested bindings in public
 * final fields. Layout variables reach the screen only through the abstract setters, whose
 * behaviour each subclass supplies. The public m-prefixed fields start as null and are not written
 * anywhere in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCategoryBinding extends ViewDataBinding {

    /**
     * The value is a nullable boxed Boolean, so an implementation must handle null as its own case
     * rather than unboxing it directly.
     */
    public abstract void setShowButton(@Nullable
                                               Boolean showButton);

    /**
     * Takes a nullable Integer; null is a legal value, distinct from zero.
     */
    public abstract void setTotal(@Nullable
                                          Integer total);

    public abstract void setLoading(@Nullable
                                            Boolean loading);

    public abstract void setEmpty(@Nullable
                                          Boolean empty);

    public abstract void setRefreshing(@Nullable
                                               Boolean refreshing);

    /**
     * Takes a nullable Integer, so a caller can pass null instead of an index.
     */
    public abstract void setPosition(@Nullable
                                             Integer position);

    public abstract void setVisible(@Nullable
                                            Boolean visible);

    /**
     * Receives the JobListFragment instance as the variable named team.
     */
    public abstract void setTeam(@Nullable
                                         app.job.callbacks.JobListFragment team);

    /**
     * Receives the JobListViewModel instance as the variable named staff.
     */
    public abstract void setStaff(@Nullable
                                          app.job.viewmodel.JobListViewModel staff);

    /**
     * No field in this class backs this variable, so where its value is kept is left entirely to
     * the implementation.
     */
    public abstract void setTabIndex(@Nullable
                                             Integer tabIndex);

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEditText;
    @NonNull
    public final android.widget.FrameLayout frameTop;
    @NonNull
    public final android.widget.FrameLayout frameBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconClear;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFive;
    @NonNull
    public final android.widget.LinearLayout emptyContainer;
    /**
     * Holds a nested SelectableItemBinding rather than a plain view, so it has its own variables
     * and its own rebind cycle.
     */
    @NonNull
    public final app.ui.binding.SelectableItemBinding listNoData;
    @NonNull
    public final app.ui.binding.SelectableItemBinding listNoDataSecond;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCategory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listSubCategory;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    /**
     * These nullable holders default to null and are public, so any code holding the binding can
     * read or overwrite them.
     */
    public Integer mPosition;
    public Boolean mRefreshing;
    public app.job.viewmodel.JobListViewModel mStaff;
    public Boolean mEmpty;
    public app.job.callbacks.JobListFragment mTeam;
    public Boolean mLoading;
    public Boolean mVisible;
    public Boolean mShowButton;
    public Integer mTotal;

    /**
     * Many neighbouring parameters share a type, such as five AppCompatImageView icons in a row,
     * so swapping two arguments would still compile but wire the wrong view.
     */
    public BaseCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton button
            , androidx.appcompat.widget.AppCompatEditText searchEditText
            , android.widget.FrameLayout frameTop
            , android.widget.FrameLayout frameBottom
            , androidx.appcompat.widget.AppCompatImageView iconBack
            , androidx.appcompat.widget.AppCompatImageView iconClear
            , androidx.appcompat.widget.AppCompatImageView iconOne
            , androidx.appcompat.widget.AppCompatImageView iconTwo
            , androidx.appcompat.widget.AppCompatImageView iconThree
            , androidx.appcompat.widget.AppCompatImageView iconFour
            , androidx.appcompat.widget.AppCompatImageView iconFive
            , android.widget.LinearLayout emptyContainer
            , app.ui.binding.SelectableItemBinding listNoData
            , app.ui.binding.SelectableItemBinding listNoDataSecond
            , LinearLayout linearContainer, androidx.recyclerview.widget.RecyclerView listCategory
            , androidx.recyclerview.widget.RecyclerView listSubCategory
            , androidx.appcompat.widget.Toolbar toolbar
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView countText
            , androidx.appcompat.widget.AppCompatTextView textView
            , View divider

    ) {
        // The superclass call must come first in Java; ViewDataBinding uses the local field count
        // to set up tracking for that many observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.searchEditText = searchEditText;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.iconBack = iconBack;
        this.iconClear = iconClear;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.emptyContainer = emptyContainer;
        this.listNoData = listNoData;
        this.listNoDataSecond = listNoDataSecond;
        this.linearContainer = linearContainer;
        this.listCategory = listCategory;
        this.listSubCategory = listSubCategory;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
