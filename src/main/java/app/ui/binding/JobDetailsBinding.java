/*
 * Holds the job details screen's action button, content layout, header binding, title and
 * ViewPager. Its bound values are an enabled flag, the JobDetailsActivity, a JobDetailViewModel
 * and a position. The setters are abstract, while the four getters only read the matching
 * m-prefixed fields, so each getter returns null until a value has been stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.job.viewmodel.JobDetailViewModel;
import com.google.android.material.button.MaterialButton;
import field.service.schedule.management.software.job.ui.JobDetailsActivity;

public abstract class JobDetailsBinding extends ViewDataBinding {

    public final MaterialButton btnAction;
    public final LinearLayout llContent;
    public final NetworkConnectionBinding header;
    public final AppCompatTextView tvTitle;
    public final ViewPager viewPager;
    public Boolean mEnabled;
    public JobDetailsActivity mActivity;
    public JobDetailViewModel mViewModel;
    public Integer mPosition;

    public JobDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnAction
        , AppCompatImageView ivMenu
        , LinearLayout llContent
        , NetworkConnectionBinding header
        , AppCompatTextView tvTitle
        , Toolbar toolbar
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.llContent = llContent;
        this.header = header;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public abstract void setEnabled(Boolean enabled);

    /**
     * setChecked has no matching field or getter in this class, so its behaviour is left entirely
     * to the implementing subclass.
     */
    public abstract void setChecked(Boolean checked);

    public abstract void setActivity(JobDetailsActivity activity);

    public abstract void setViewModel(JobDetailViewModel viewModel);

    public abstract void setPosition(Integer position);

    /**
     * Returns the boxed Boolean as stored, so a caller that unboxes it must handle null.
     */
    public Boolean isEnabled() { return mEnabled; }

    public JobDetailsActivity getActivity() { return mActivity; }

    public JobDetailViewModel getViewModel() { return mViewModel; }

    public Integer getPosition() { return mPosition; }
}
