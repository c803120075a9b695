/*
 * Connects the saved job form layout to ViewJobFormActivity. The constructor maps eight views and
 * creates four ItemClickListener instances with ids 1 to 4. invalidateAll then schedules a first
 * bind, and executeBindings attaches those listeners when the full-rebind bit is dirty. Every
 * click comes back through onItemClick with its id. There it reads the activity set by setActivity
 * at that moment, so the activity can be set or replaced without attaching the listeners again.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.extensions.Analytics;
import app.jobform.viewmodel.JobFormViewModel;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity;
import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

/**
 * Binds the saved job form viewer: back, edit, email and download controls, all routed to
 * _internalCallbackOnClick by source id.
 */
public class ViewJobFormBindingImpl extends ViewJobFormBinding implements ItemClickListener.Callback2{
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots with no includes; slots 5 to 7 are tagged by id and 0 to 4 are bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarInvoice, 5);
        sViewsWithIds.put(R.id.tvHeader, 6);
        sViewsWithIds.put(R.id.llFormData, 7);
    }

    /**
     * Each listener field is an ItemClickListener holding the id that onItemClick switches on: 1
     * is back, 2 is edit, 3 is email and 4 is download.
     */
    public final View.OnClickListener mboundView4OnClickListener;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatTextView mboundView4;
    public final View.OnClickListener mboundView1OnClickListener;
    public final View.OnClickListener mboundView2OnClickListener;
    public final View.OnClickListener mboundView3OnClickListener;
    /**
     * The constructor's invalidateAll replaces this all-bits-set start value with the full-rebind
     * bit 0x4, and setActivity adds 0x1. Reads and writes are done while synchronized on this.
     */
    public long mDirtyFlags = -1;

    public ViewJobFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of eight entries by slot. The
        // private constructor then casts those entries into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewJobFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (Toolbar) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[2]
        );
        // Slots 0, 1, 3 and 4 are kept here, while slots 7, 5, 6 and 2 went to the superclass
        // above. The tags mapBindings used to find each bound view are cleared after mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleText.setTag(null);

        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mboundView4OnClickListener = new ItemClickListener(this, 4);
        // Slot 2 is subtitleText, which the superclass holds, so the edit listener ends up on that
        // text view in executeBindings.
        mboundView2OnClickListener = new ItemClickListener(this, 2);
        mboundView3OnClickListener = new ItemClickListener(this, 3);
        mboundView1OnClickListener = new ItemClickListener(this, 1);
        // Marks everything dirty and requests a rebind, so the first executeBindings pass attaches
        // all four listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives while binding
        // runs stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x4 is the full-rebind bit; listeners are fixed, so they are set only then.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mboundView1OnClickListener);
            this.mboundView3.setOnClickListener(mboundView3OnClickListener);
            this.mboundView4.setOnClickListener(mboundView4OnClickListener);
            this.subtitleText.setOnClickListener(mboundView2OnClickListener);
        }
    }

    /**
     * Called by each ItemClickListener with the id it was created with. Ids 1 to 4 match the four
     * listeners, and any other id does nothing because the switch has no default.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 4: {
                boolean activityJavaLangObjectNull = false;
                // Each case reads mActivity into a local once so a concurrent change cannot null
                // it mid-handler.
                ViewJobFormActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    Analytics.logEvent(analytics.core.Analytics.instance, "job_form_download_button_tap");
                    // true passed here and false from the email path let the activity tell a plain
                    // download from one made before emailing.
                    activity.downloadSavedForm(true);
                }
                break;
            }
            case 1: {
                boolean activityJavaLangObjectNull = false;
                ViewJobFormActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                boolean activityJavaLangObjectNull = false;
                ViewJobFormActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    Analytics.logEvent(analytics.core.Analytics.instance, "job_form_edit_button_tap");
                    // The edit screen is given this activity through a static field before it
                    // starts.
                    JobFormActivity.viewJobFormActivity = activity;
                    Intent intent = new Intent(activity, JobFormActivity.class);
                    Bundle bundle = new Bundle();
                    // The edit screen receives form_id, job_id and customer_bean, all read from
                    // the viewer's view model at click time, not at bind time.
                    intent.putExtra("form_id", activity.getViewModel().formId);
                    // The customer is put in a separate Bundle and merged into the intent with
                    // putExtras.
                    bundle.putParcelable("customer_bean", activity.getViewModel().customerBean);
                    intent.putExtra("job_id", activity.getViewModel().jobId);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                break;
            }
            case 3: {
                boolean activityJavaLangObjectNull = false;
                ViewJobFormActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    Analytics.logEvent(analytics.core.Analytics.instance, "job_form_email_button_tap");
                    // Set before either branch so the activity knows the resulting file is for
                    // email.
                    activity.getViewModel().isEmailShare = true;
                    String savedFormPath = activity.getViewModel().savedFormPath;
                    // without a saved file the form is downloaded first
                    if (savedFormPath == null || savedFormPath.length() == 0) {
                        activity.downloadSavedForm(false);
                    } else {
                        activity.emailSavedForm(true);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit counts, including 0x1 from setActivity, even though executeBindings
            // only acts on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next pass give one bind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 315 is accepted, the same id that setActivity reports through
        // notifyPropertyChanged. Any other id returns false to tell the caller this layout has no
        // such variable.
        if (315 == variableId) {
            setActivity((ViewJobFormActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ViewJobFormActivity Activity) {
        // The 0x1 bit leads to no view change in executeBindings, because the click handlers read
        // mActivity directly. A new activity therefore takes effect from the next click.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable JobFormViewModel ViewModel) {
    }
}
