/*
 * Holds direct references to the views of the active job steps screen, together with a
 * JobStatusViewModel and the ActiveJobStepsActivity it is bound to. A concrete subclass passes
 * every view into the constructor. The constructor hands its first three arguments to
 * ViewDataBinding and then copies the views into public final fields. setViewModel and setActivity
 * are abstract, and the two getters only read back mViewModel and mActivity.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.job.viewmodel.JobStatusViewModel;
import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity;

public abstract class ActiveJobStepsBinding extends ViewDataBinding {

    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivMenu;
    public final AppCompatImageView ivAdd;
    public final AppCompatImageView ivEdit;
    public final AppCompatImageView ivDelete;
    public final AppCompatImageView ivShare;
    public final AppCompatImageView ivSearch;
    public final AppCompatImageView ivFilter;
    public final AppCompatImageView ivSort;
    public final AppCompatImageView ivRefresh;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivHelp;
    public final AppCompatImageView ivProfile;
    public final AppCompatTextView tvPlaceHolder;
    public final NetworkConnectionBinding headerLayout;
    public final AppCompatTextView tvTitle;
    public final Toolbar toolbar;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvAction;
    /**
     * Nothing in this class assigns mViewModel or mActivity, so getViewModel and getActivity
     * return null until some other code stores a value.
     */
    public JobStatusViewModel mViewModel;
    public ActiveJobStepsActivity mActivity;

    /**
     * Arguments are positional, so views must be passed in exactly this order. Thirteen of them
     * share the AppCompatImageView type, so a swapped pair would still compile but would bind the
     * wrong view.
     */
    public ActiveJobStepsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivBack
        , AppCompatImageView ivMenu
        , AppCompatImageView ivAdd
        , AppCompatImageView ivEdit
        , AppCompatImageView ivDelete
        , AppCompatImageView ivShare
        , AppCompatImageView ivSearch
        , AppCompatImageView ivFilter
        , AppCompatImageView ivSort
        , AppCompatImageView ivRefresh
        , AppCompatImageView ivClose
        , AppCompatImageView ivHelp
        , AppCompatImageView ivMore
        , NetworkConnectionBinding headerLayout
        , AppCompatTextView tvTitle
        , Toolbar toolbar
        , AppCompatTextView tvSubtitle
        , AppCompatTextView tvInfo
        , AppCompatTextView tvStatus
        , AppCompatTextView tvAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.ivAdd = ivAdd;
        this.ivEdit = ivEdit;
        this.ivDelete = ivDelete;
        this.ivShare = ivShare;
        this.ivSearch = ivSearch;
        this.ivFilter = ivFilter;
        this.ivSort = ivSort;
        this.ivRefresh = ivRefresh;
        this.ivClose = ivClose;
        this.ivHelp = ivHelp;
        // The ivMore argument is stored in ivProfile, and on the next line tvInfo is stored in
        // tvPlaceHolder. Code that reads these fields gets whatever view the caller passed in
        // those slots.
        this.ivProfile = ivMore;
        this.tvPlaceHolder = tvInfo;
        this.headerLayout = headerLayout;
        this.tvTitle = tvTitle;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.tvStatus = tvStatus;
        this.tvAction = tvAction;
    }

    public abstract void setViewModel(JobStatusViewModel viewModel);

    public abstract void setActivity(ActiveJobStepsActivity activity);

    public JobStatusViewModel getViewModel() { return mViewModel; }

    public ActiveJobStepsActivity getActivity() { return mActivity; }
}
