package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.job.callbacks.InvoiceOptionsAction;
import app.job.callbacks.JobFinishedNavigator;
import app.job.callbacks.JobFinishedNavigatorAlt;
import app.list.click.ItemClickListener;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Data binding for the job-finished screen. The three click listeners route back through
 * onItemClick with ids 1 to 3, and each action reads the bound activity at click time.
 */
public class ActivityJobFinishedSuccessfulBinding extends JobFinishedSuccessfulBinding implements ItemClickListener.Callback2 {
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view under R.id.ivLoader has no binding expression and sits at index 4 of the 5-slot
        // bindings array, so the superclass can expose it.
        sViewsWithIds.put(R.id.ivLoader, (int) 4);
    }
    public final LinearLayout llOptionOne;
    public final LinearLayout llOptionTwo;
    public final android.view.View.OnClickListener mBackClickListener;
    public final android.view.View.OnClickListener mDoneClickListener;
    public final android.view.View.OnClickListener mInvoiceClickListener;
    
    public long mDirtyFlags = -1L;
    public ActivityJobFinishedSuccessfulBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityJobFinishedSuccessfulBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 0 means no observable fields, so onFieldChange never sees a change. Indices 1, 2
        // and 4 go to secondaryButton, actionButton and the loader.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        // Clearing the layout tags marks these views as claimed by this binding.
        this.secondaryButton.setTag(null);
        this.actionButton.setTag(null);
        this.llOptionOne = (android.widget.LinearLayout) bindings[0];
        this.llOptionOne.setTag(null);
        this.llOptionTwo = (android.widget.LinearLayout) bindings[3];
        this.llOptionTwo.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new ItemClickListener(this, 1);
        mInvoiceClickListener = new ItemClickListener(this, 2);
        mDoneClickListener = new ItemClickListener(this, 3);
        // Dirty bit 0x2 is the one that attaches the click listeners. Without this call the
        // buttons would never respond.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 (activity) bit. This is
                // harmless because no binding reads the activity: the listeners look it up only
                // when clicked.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 236) {
            setActivity((field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. executeBindings only acts on 0x2, because the
            // listeners read the activity lazily.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(236);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter racing with this pass
            // schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondaryButton.setOnClickListener(mBackClickListener);
            this.actionButton.setOnClickListener(mInvoiceClickListener);
            this.llOptionTwo.setOnClickListener(mDoneClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // activity
        field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity activityJavaLangObjectNull = null;
        // activity != null
        boolean activityJavaLangObjectNull1 = false;

        // Back (1) and done (3) do the same thing. A click that arrives before setActivity, or
        // after it is set to null, does nothing.
        switch(position) {
            case 1: {

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {



                    activityJavaLangObjectNull.onBackPressed();
                }
                break;
            }
            case 3: {

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {



                    activityJavaLangObjectNull.onBackPressed();
                }
                break;
            }
            case 2: {

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {


                    field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity activity = activityJavaLangObjectNull;
                    // With no invoices, the invoice screen opens with JobFinishedNavigatorAlt.
                    // With exactly one, it opens with JobFinishedNavigator. With two or more, an
                    // options sheet is shown instead.
                    if (!activity.getViewModel().getJobs().isEmpty()) {
                        Intent intent;
                        Function1<ActivityResult, Unit> onResult;
                        if (activity.getViewModel().getJobs().size() != 1) {
                            DetailSectionBinding mainBinding = (DetailSectionBinding)
                                    DataBindingUtil.inflate(
                                            activity.getLayoutInflater(),
                                            R.layout.bottomsheet_generate_invoice_options,
                                            null,
                                            false
                                    );
                            BottomSheetDialog dialog = new BottomSheetDialog(activity);
                            dialog.setContentView(mainBinding.getRoot());

                            // Both options start hidden, and the rules below re-show one or both.
                            // The view model's job comes first; the fallback job only matters when
                            // the first has no non-zero invoiceType.
                            mainBinding.llFooter.setVisibility(View.GONE);
                            mainBinding.llHeader.setVisibility(View.GONE);

                            JobWithCustomerModel jobWithCustomer = activity.getViewModel().getCurrentJob();
                            JobEntity job = jobWithCustomer != null ? jobWithCustomer.jobEntity : null;
                            Integer jobInvoiceType = job != null ? job.invoiceId : null;
                            JobWithCustomerModel fallbackJobWithCustomer = activity.getViewModel().getPreviousJob();
                            JobEntity fallbackJob = fallbackJobWithCustomer != null ? fallbackJobWithCustomer.jobEntity : null;
                            Integer fallbackInvoiceType = fallbackJob != null ? fallbackJob.invoiceId : null;

                            LinearLayout option = null;

                            // both options are shown while neither job has a non-zero value
                            if ((jobInvoiceType == null || jobInvoiceType.intValue() == 0)
                                    && (fallbackInvoiceType == null || fallbackInvoiceType.intValue() == 0)) {
                                mainBinding.llFooter.setVisibility(View.VISIBLE);
                                option = mainBinding.llHeader;
                            } else if (jobInvoiceType != null && jobInvoiceType.intValue() != 0) {
                                option = mainBinding.llFooter;
                            } else {
                                option = mainBinding.llHeader;
                            }

                            option.setVisibility(View.VISIBLE);
                            mainBinding.setModel(new InvoiceOptionsAction(dialog, activity));
                            dialog.show();
                            // The early return skips launchForResult, because the sheet's
                            // InvoiceOptionsAction takes over from here.
                            return;

                        } else {
                            intent = new Intent(activity, JobInvoiceActivity.class);
                            intent.putExtra("job_id", activity.getViewModel().getLastJobId());
                            onResult = new JobFinishedNavigator(activity);
                        }
                        activity.launchForResult(intent, onResult);

                    } else {
                        Intent intent = new Intent(activity, JobInvoiceActivity.class);
                        intent.putExtra("job_id", activity.getViewModel().getLastJobId());
                        activity.launchForResult(intent, new JobFinishedNavigatorAlt(activity));
                    }
                }
                break;
            }
        }
    }
}
