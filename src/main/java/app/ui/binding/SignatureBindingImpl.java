/*
 * Binds the signature screen layout: it maps nine views, picks the title, button text and
 * finish-link visibility from an Integer count, and routes three clicks through one onItemClick
 * switch to the activity given by setActivity. Setters record dirty bits under the binding's lock
 * and request a rebind. executeBindings then copies and clears those bits and updates only the
 * views the bits select. The count bit 0x2 and the full-refresh bit 0x4 drive every view update,
 * while no mask tests the activity bit 0x1, so the activity is read only when a click arrives.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.job.callbacks.ShowProgressDialogAction;
import app.job.callbacks.SignatureSubmitAction;
import app.list.click.ItemClickListener;
import app.util2.AppUtils;
import app.util2.AppUrls;

import field.service.schedule.management.software.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

import field.service.schedule.management.software.job.ui.SignatureActivity;

/**
 * Data binding for the signature screen. count switches between a customer-signature mode (count
 * 0) and a plain signature mode.
 */
public class SignatureBindingImpl extends SignatureBinding implements ItemClickListener.Callback2 {
    
    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar id is resolved from the storage library's R class, unlike the other ids,
        // which come from the app's R.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.ivBack, 6);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.signaturePad, 7);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.signaturePadDescription, 8);
    }
    public final LinearLayout llRoot;
    /**
     * Each listener forwards to onItemClick with a fixed id: 1 for finish, 2 for clear and 3 for
     * submit.
     */
    public final android.view.View.OnClickListener mClearListener;
    public final android.view.View.OnClickListener mFinishListener;
    public final android.view.View.OnClickListener mSubmitListener;
    
    /**
     * Every bit starts set, so hasPendingBindings is true before the first pass; the constructor's
     * invalidateAll then narrows the flags to the full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    public SignatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and returns nine views indexed by slot, which
        // the private constructor casts into the base fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array has 9 slots. Slots 5 to 8 are the id-only views from sViewsWithIds,
        // and 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slots 0 to 4 are views that carried binding tags; clearing those tags and then tagging
        // the root with this binding finishes the mapping.
        this.saveButton.setTag(null);
        this.signatureContainer.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mClearListener = new ItemClickListener(this, 2);
        mSubmitListener = new ItemClickListener(this, 3);
        mFinishListener = new ItemClickListener(this, 1);
        // This schedules the first full pass, so the listeners are attached and the texts are set
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 attaches the listeners. Combined with 0x2 (count), it also sets the
                // title, the button text and the finish visibility.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit that no mask in executeBindings
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCount(java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // OR-ing keeps bits from earlier setters that have not been bound yet; executeBindings
            // reads the count value itself fresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public void setActivity(field.service.schedule.management.software.job.ui.SignatureActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 makes a pass run but selects no view update; onItemClick reads mActivity at
            // the moment of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(281);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted here, so count and activity can only be set through their
        // typed setters.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.mCount;
        java.lang.String doneButtonText = null;
        int finishVisibility = 0;
        java.lang.String titleText = null;
        boolean countIsZero = false;


        if ((dirtyFlags & 0x6L) != 0) {



                // read count == 0
                countIsZero = ViewDataBinding.safeUnbox(count) == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(countIsZero) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // Example: count 0 gives title_customer_signature, the finish link VISIBLE and
                // btn_job_finish on the button; count 3 gives title_signature, the link GONE and
                // btn_done.
                titleText = ((countIsZero) ? (this.titleText.getResources().getString(field.service.schedule.management.software.R.string.title_customer_signature)) : (this.titleText.getResources().getString(field.service.schedule.management.software.R.string.title_signature)));
                finishVisibility = ((countIsZero) ? (View.VISIBLE) : (View.GONE));
                doneButtonText = ((countIsZero) ? (saveButton.getResources().getString(field.service.schedule.management.software.R.string.btn_job_finish)) : (saveButton.getResources().getString(field.service.schedule.management.software.R.string.btn_done)));
        }
        // Listeners are attached only on a full invalidate, since they never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.saveButton.setOnClickListener(mSubmitListener);
            this.signatureContainer.setOnClickListener(mClearListener);
            this.subtitleText.setOnClickListener(mFinishListener);
        }
        // This uses the same mask as the computation above, so the three values are applied in the
        // same pass that computed them.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.saveButton, doneButtonText);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            this.subtitleText.setVisibility(finishVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // activity
        field.service.schedule.management.software.job.ui.SignatureActivity activityJavaLangObjectNull = null;
        // activity != null
        boolean activityJavaLangObjectNull1 = false;

        // The case numbers are the ids given to the three ItemClickListener instances in the
        // constructor.
        switch(position) {
            case 1: {

                activityJavaLangObjectNull = mActivity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                // With no activity set, the click is ignored silently; cases 2 and 3 do the same.
                if (activityJavaLangObjectNull1) {



                    // The yes action is a ShowProgressDialogAction built on the activity; the two
                    // other action arguments are null.
                    AppUtils.INSTANCE.showYesNoDialog(activityJavaLangObjectNull, activityJavaLangObjectNull.getString(field.service.schedule.management.software.R.string.app_name),
                            activityJavaLangObjectNull.getString(field.service.schedule.management.software.R.string.msg_finish_job),
                            null, null, new ShowProgressDialogAction(activityJavaLangObjectNull));
                }
                break;
            }
            case 3: {

                activityJavaLangObjectNull = mActivity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {



                    // The pad and the count come from the activity's binding field, which need not
                    // be this instance.
                    SignatureBinding binding = activityJavaLangObjectNull.binding;
                    // Submitting needs a drawn signature, otherwise a sign prompt appears. When
                    // count is 0, the finish-job dialog is shown first. When count is null or
                    // non-zero, the signature is submitted directly.
                    if (!binding.signaturePad.isEmpty()) {
                        java.lang.Integer bindingCount = binding.mCount;
                        // This test reads the count stored on the activity's binding, not this
                        // binding's local copy, and a null count submits directly. That differs
                        // from executeBindings, which treats null as 0.
                        if (bindingCount == null || bindingCount.intValue() != 0) {
                            activityJavaLangObjectNull.submitSignature();
                        } else {
                            AppUtils.INSTANCE.showYesNoDialog(activityJavaLangObjectNull, activityJavaLangObjectNull.getString(field.service.schedule.management.software.R.string.app_name),
                                    activityJavaLangObjectNull.getString(field.service.schedule.management.software.R.string.msg_finish_job),
                                    null, null, new SignatureSubmitAction(activityJavaLangObjectNull));
                        }
                    } else {
                        // The prompt is anchored to the root view of the activity's binding.
                        AppUtils.INSTANCE.showSnackbar(binding.getRoot(),
                                activityJavaLangObjectNull.getString(field.service.schedule.management.software.R.string.msg_please_sign));
                    }
                }
                break;
            }
            case 2: {

                activityJavaLangObjectNull = mActivity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {



                    // This clears the pad held by the activity's binding.
                    SignaturePad pad = activityJavaLangObjectNull.binding.signaturePad;
                    pad.clear();
                    // The shared cached signature bitmap is cleared along with the pad, so a cleared
                    // signature is not reused elsewhere.
                    AppUrls.cachedBitmap = null;
                }
                break;
            }
        }
    }
}
