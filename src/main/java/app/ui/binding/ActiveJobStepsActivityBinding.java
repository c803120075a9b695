/*
 * Links the job-steps layout to a JobStatusViewModel and its hosting activity. setViewModel
 * registers the view model's title and subtitle LiveData as local fields 0 and 1, so a change to
 * either marks the binding dirty, and the next rebind copies both current values into the text
 * views. The activity is only stored, then read when the title is tapped. Taps do nothing until
 * both setViewModel and setActivity have run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.job.callbacks.JobStepsResponseObserver;
import app.job.viewmodel.JobStatusViewModel;
import app.list.click.ItemClickListener;
import com.velrevo.model.Status;
import com.velrevo.model.User;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity;

/**
 * Binding of activity_active_job_steps: the root (0), the views tagged binding_1..20 and the
 * network banner include (index 14). The step's title and subtitle follow the view model; tapping
 * the title sends the step (the status of the screen's current tab) to the server, and
 * JobStepsResponseObserver moves the screen on.
 */
public class ActiveJobStepsActivityBinding extends ActiveJobStepsBinding implements ItemClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no views are looked up by id; every slot comes from tags or the include.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{14},
                new int[]{R.layout.layout_network_connection});
    }

    /**
     * Starts with every bit set, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActiveJobStepsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActiveJobStepsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the title and subtitle LiveData.
        super(bindingComponent, root, 2,
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[13],
                (NetworkConnectionBinding) bindings[14],
                (AppCompatTextView) bindings[15],
                (Toolbar) bindings[16],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[20]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(headerLayout);
        setRootTag(root);
        // Attached once here; the id 1 reaches onItemClick, which ignores it.
        tvTitle.setOnClickListener(new ItemClickListener(this, 1));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return headerLayout.hasPendingBindings();
    }

    @Override
    public void setViewModel(@Nullable JobStatusViewModel viewModel) {
        mViewModel = viewModel;
        // Passing null drops the earlier registration, so a replaced view model's LiveData stops
        // triggering rebinds.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getTitleText());
        updateLiveDataRegistration(1, viewModel == null ? null : viewModel.getSubtitleText());
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable ActiveJobStepsActivity activity) {
        // No rebind is requested, since no bound expression reads the activity.
        mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so the view model and activity must be set through their typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change, whatever its id, sets the same bit and returns true, so a rebind is
        // scheduled.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void onItemClick(int id, View view) {
        ActiveJobStepsActivity activity = mActivity;
        JobStatusViewModel viewModel = mViewModel;
        if (activity == null || viewModel == null) return;
        Status status = new Status();
        // A missing job_id extra sends -1.
        status.setJobId(activity.getIntent().getIntExtra("job_id", -1));
        User user = viewModel.loadUser();
        // With no loaded user the user id is sent as null.
        status.setUserId(user != null ? user.id : null);
        status.setStatus(viewModel.initialTab);
        // A missing token is sent as an empty string.
        String token = viewModel.getPreferences().getString("user_authentication_token", "");
        // The observer is tied to the activity's lifecycle, so no result is delivered after the
        // screen is destroyed.
        MyBaseApp.getInstance().getJobRepository().updateJobHistoryStatus(token != null ? token : "", status)
                .observe(activity, new JobStepsResponseObserver(activity));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read; each pass rebinds both texts.
            mDirtyFlags = 0;
        }
        // With no view model the texts keep whatever they showed before.
        if (mViewModel != null) {
            // A LiveData with no value yet gives null, which the TextView shows as empty text.
            tvTitle.setText(mViewModel.getTitleText().getValue());
            tvSubtitle.setText(mViewModel.getSubtitleText().getValue());
        }
        executeBindingsOn(headerLayout);
    }
}
