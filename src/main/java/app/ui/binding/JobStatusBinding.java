/*
 * Binds a job status screen: a root layout, a submit button, a recycler view, and two included
 * layouts, a toolbar and a network connection banner. Tapping the submit button goes through
 * onItemClick, which updates the job history status on the server when the device is online. A bit
 * set in dirtyFlags records what must be rebound: 1 for a toolbar change, 2 for a network layout
 * change, 4 for a new activity, and 8 for a full refresh. executeBindings clears the flags and,
 * only when bit 8 was set, attaches the click listener before running the included bindings. Every
 * read and write of the flags is synchronized on the binding.
 */
package app.ui.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevo.model.Status;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.job.ui.JobFeedActivity;

import app.job.callbacks.JobFeedObserver;
import app.job.viewmodel.JobHistoryViewModel;
import app.list.click.ItemClickListener;
import app.network.callback.JobRepository;
import app.network.connectivity.ConnectionModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

public class JobStatusBinding extends JobFeedBinding implements ItemClickListener.Callback2 {

    /**
     * Describes the two included layouts, at slots 2 and 3 of the root's bindings array, and the
     * recycler view id that maps to slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final AppCompatButton submitButton;
    public final View.OnClickListener clickListener;
    /**
     * Pending rebind bits as described above. The value -1 marks everything dirty until
     * invalidateAll replaces it with 8.
     */
    public long dirtyFlags;

    static {
        // The array has five slots: 0 root layout, 1 submit button, 2 toolbar include, 3 network
        // include, 4 recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{2, 3}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvJobStatus, 4);
    }

    public JobStatusBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and fills a five-slot array that the private
        // constructor then unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views already mapped from the layout.
    private JobStatusBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 3, 4 and 2 go to the superclass as the network binding, recycler view and toolbar
        // binding. The 2 is the number of included bindings whose changes reach onFieldChange.
        super(dataBindingComponent, view, 2, (NetworkConnectionBinding) bindings[3], (RecyclerView) bindings[4], (ToolbarElevationBinding) bindings[2]);
        this.dirtyFlags = -1;
        // Registering the include as a contained binding ties its lifecycle and rebinding to this
        // binding.
        if (this.layoutNetwork != null) {
            setContainedBinding(this.layoutNetwork);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the layout markers mapBindings used, so the views no longer
        // look unbound.
        this.rootLayout.setTag(null);
        this.submitButton = (AppCompatButton) bindings[1];
        this.submitButton.setTag(null);
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        // Storing the binding under R.id.dataBinding lets the data binding library find it from
        // the root view later.
        view.setTag(R.id.dataBinding, this);
        // The listener is built with this binding as its callback and id 1, and it is attached to
        // the button only in executeBindings.
        this.clickListener = new ItemClickListener(this, 1);
        // Must run last, after every view field is assigned, because it touches both includes and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Reads the activity set through setActivity. A click before an activity is set does
        // nothing.
        JobFeedActivity jobFeedActivity = this.mActivity;
        if ((jobFeedActivity != null ? 1 : 0) != 0) {
            jobFeedActivity.logScreenEvent(EventNames.jobStepsTimeUpdate.getValue());
            // Connectivity is read from the app-wide LiveData's current value. A null value counts
            // as offline and falls through to the message dialog.
            ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
            if (connection != null && connection.isConnected()) {
                // Show the blocking progress dialog over the whole screen
                ProgressDialog progressDialog = new ProgressDialog(jobFeedActivity);
                progressDialog.setCancelable(false);
                // The dialog is kept in the shared static LoadingDialogManager.progressDialog, so
                // code elsewhere can find and dismiss it while the request runs.
                LoadingDialogManager.progressDialog = progressDialog;
                progressDialog.setCanceledOnTouchOutside(false);
                Dialog dialog = LoadingDialogManager.progressDialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                Dialog shownDialog = LoadingDialogManager.progressDialog;
                // Shows the dialog only if it is not already showing, so a second tap does not
                // show it twice.
                if (shownDialog != null && !shownDialog.isShowing()) {
                    Dialog dialogToShow = LoadingDialogManager.progressDialog;
                    if (dialogToShow != null) {
                        dialogToShow.show();
                    }
                }
                Dialog currentDialog = LoadingDialogManager.progressDialog;
                if (currentDialog != null) {
                    Window window = currentDialog.getWindow();
                    if (window != null) {
                        // The window is stretched to fill the screen after show, so the dialog
                        // covers the whole activity.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }
                // The Status request carries the job id from getFromStatusId, the view model's
                // histories list, and the loaded user's id, or null when no user is loaded.
                JobHistoryViewModel viewModel = jobFeedActivity.getViewModel();
                Status status = new Status();
                status.setJobId(viewModel.getFromStatusId());
                status.setJobHistories(viewModel.histories);
                User user = viewModel.loadUser();
                status.setUserId(user != null ? user.id : null);
                JobRepository repository = MyBaseApp.getInstance().getJobRepository();
                // A missing token is read as an empty string, and a null result is also replaced
                // by an empty string before the call.
                String token = viewModel.getPreferences().getString("user_authentication_token", "");
                // The returned LiveData is observed with the activity as lifecycle owner, so
                // JobFeedObserver gets the result only while the activity is alive.
                repository.updateJobHistoryStatus(token != null ? token : "", status).observe(jobFeedActivity, new JobFeedObserver(jobFeedActivity));
            } else {
                // When offline, no request is made. A non-cancelable OK dialog shows the app name
                // and the default internet message instead.
                AppUtils.INSTANCE.showOkDialog2(jobFeedActivity, jobFeedActivity.getString(R.string.app_name), jobFeedActivity.getString(R.string.default_internet_message), false);
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Takes and clears the flags in one step, so changes flagged during the rebind are kept
        // for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on the first bind and
        // after each full invalidation, not on an activity change alone.
        if ((j & 8) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.layoutNetwork);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings count too: a pending rebind in either one makes this binding
        // report pending work.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.layoutNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 8 replaces any other bits. Both includes are invalidated as well, so the
            // next executeBindings refreshes the whole tree.
            this.dirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        this.layoutNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the toolbar and 1 is the network layout. Any other id is ignored and
        // returns false.
        if (i == 0) {
            return onChangeToolbar((BackTitleToolbarBinding) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeLayoutNetwork((NetworkConnectionBinding) obj, i2);
    }

    public final boolean onChangeLayoutNetwork(NetworkConnectionBinding networkConnectionBinding, int i) {
        // Only field id 0 marks the binding dirty; other property ids return false without a
        // rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // For example, flags of 8 become 10 after this call. Bit 2 is kept but does not on its
            // own change what executeBindings does.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeToolbar(BackTitleToolbarBinding imageToolbarBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1 in the same way the network change sets bit 2.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Variable id 191 is the same id setActivity notifies. Any other id is rejected with false
        // so the caller knows it was not handled.
        if (variableId == 191) {
            setActivity((JobFeedActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(JobFeedActivity jobFeedActivity) {
        // The field is assigned before the flag is set and the rebind requested, so onItemClick
        // sees the new activity from then on.
        this.mActivity = jobFeedActivity;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
}
