package app.ui.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.jobform.listeners.NonS3UrlFilter;
import app.jobform.listeners.SaveJobFormCoroutine;
import app.jobform.viewmodel.JobFormViewModel;
import app.list.click.ItemClickListener;
import app.ui2.ProgressDialog;
import app.util2.LoadingDialogManager;
import app.util2.AppUtils;

import com.velrevo.model.FCField;
import com.velrevo.model.FCForm;
import com.velrevo.model.FCSection;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;
import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import java.util.Iterator;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;

/**
 * Data binding for the job form screen. Dirty bit 1 marks the activity variable. Bit 2 marks the
 * one-time listener wiring that n() requests.
 */
public class ActivityJobFormBindingImpl extends JobFormBinding implements ItemClickListener.Callback2 {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final View.OnClickListener saveClickListener;
    public final AppCompatImageView backImageView;
    public final View.OnClickListener backClickListener;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

        // Slots 3 to 5 are views the layout gives no binding expression but the base class still
        // needs. Slots 0 to 2 are found by tag, which is why their tags are cleared after mapping.
        sViewsWithIds.put(R.id.toolbarInvoice, 3);
        sViewsWithIds.put(R.id.tvHeader, 4);
        sViewsWithIds.put(R.id.llFormData, 5);
    }

    public ActivityJobFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the slot count. It must cover the highest index used, 5, or the casts below go
        // out of bounds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityJobFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5],
                (Toolbar) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.backImageView = (AppCompatImageView) bindings[1];
        this.backImageView.setTag(null);

        subtitleText.setTag(null);

        setRootTag(root);
        // The ids 1 and 2 route clicks back to onItemClick. Back is 1 and save is 2, and these
        // must match the switch cases.
        this.saveClickListener = new ItemClickListener(this, 2);
        this.backClickListener = new ItemClickListener(this, 1);

        // This flags the full initial bind, so the listeners get attached on the first f() pass.
        invalidateAll();
    }

    @Override
    public void setActivity(JobFormActivity activity1) {
        this.activity = activity1;

        synchronized (this) {
            // Only bit 1 is set here. f() never reads bit 1, so a new activity is picked up at
            // click time rather than by rebinding.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(192);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (192 == variableId) {
            setActivity((JobFormActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change flagged during f() is
            // kept for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 2 is set only by n(), so the listeners are attached on the initial or a full rebind,
        // and never on an activity change.
        if ((dirtyFlags & 0x2L) != 0L) {

            backImageView.setOnClickListener(backClickListener);
            subtitleText.setOnClickListener(saveClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assignment, not OR, so any pending bits are replaced by the full-rebind bit.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                // With no bound activity, the click does nothing.
                boolean backActivityNotNull = false;

                // holds on to the bound activity
                JobFormActivity backActivity = activity;

                backActivityNotNull = (backActivity) != (null);

                if (backActivityNotNull) {
                    backActivity.onBackPressed();
                }

                break;
            case 2:
                boolean saveActivityNotNull = false;

                // holds on to the bound activity
                JobFormActivity saveActivity = activity;

                saveActivityNotNull = (saveActivity) != (null);

                if (saveActivityNotNull) {

                    JobFormActivity activity = saveActivity;
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "job_form_save_button_tap");
                    JobFormViewModel formViewModel = activity.getFormViewModel();
                    int error = 0;
                    FCForm formObject = null;
                    // The form is matched by UUID against the shared form list. If no form
                    // matches, or it has no submitted sections, validation is skipped and saving
                    // goes ahead.
                    for (FCForm form : JobVisitDetailsActivity.Companion.getFcForms()) {
                        if (Objects.equals(form.getFUuid(), formViewModel.formId)) {
                            formObject = form;
                            break;
                        }
                    }

                    if (formObject != null && formObject.getSubmittedForm() != null) {

                        // a required field without a value blocks saving
                        search:
                        {
                            Iterator<FCSection> sectionIterator = formObject.getSubmittedForm().iterator();

                            while (sectionIterator.hasNext()) {
                                FCSection section = sectionIterator.next();

                                // A section with null fields is skipped rather than failing.
                                if (section.getFields() != null) {
                                    for (FCField field : section.getFields()) {
                                        if (Boolean.TRUE.equals(field.isRequired())
                                                && (field.getValue() == null || field.getValue().length() == 0)) {
                                            error = -1;
                                            break search;
                                        }
                                    }
                                }
                            }
                        }

                    }

                    if (error != -1) {
                        CustomerEntity customer = activity.getFormViewModel().customer;
                        // A missing customer or customer id falls back to 0, giving
                        // "documents/0/job/".
                        String remotePath = "documents/" + (customer != null && customer.id != null ? customer.id : 0) + "/job/";

                        ProgressDialog progressDialog = new ProgressDialog(activity, "");
                        // The loading dialog is held in a shared static slot so it can be closed
                        // from elsewhere. It is made non-cancelable so the user cannot dismiss it
                        // while the save runs.
                        progressDialog.setCancelable(false);
                        LoadingDialogManager.progressDialog = progressDialog;
                        progressDialog.setCanceledOnTouchOutside(false);
                        Dialog dialog = LoadingDialogManager.progressDialog;
                        if (dialog != null) {
                            dialog.setCancelable(false);
                        }
                        Dialog currentDialog = LoadingDialogManager.progressDialog;
                        // Show is skipped if the dialog is already visible.
                        if (currentDialog != null && !currentDialog.isShowing()) {
                            Dialog dialogToShow = LoadingDialogManager.progressDialog;
                            if (dialogToShow != null) {
                                dialogToShow.show();
                            }
                        }
                        Dialog shownDialog = LoadingDialogManager.progressDialog;
                        if (shownDialog != null) {
                            Window window = shownDialog.getWindow();
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }

                        CollectionsKt.removeAll(activity.getFormViewModel().getUploadedUrls(), NonS3UrlFilter.Companion.getINSTANCE());

                        // Only local attachments need the coroutine, which uploads them under
                        // remotePath. With zero local attachments the form is submitted directly.
                        if (activity.localAttachmentCount > 0) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveJobFormCoroutine(activity, remotePath).saveJobForm(continuation));
                        } else {
                            activity.submitForm();
                        }
                    } else {
                        // Reached when a required field is empty. Nothing is saved and no loading
                        // dialog is shown.
                        AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_form_fields_required), false);
                    }
                    break;
                }

                break;
        }
    }
}
