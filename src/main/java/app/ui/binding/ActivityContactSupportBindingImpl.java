package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.ContactSupportActivity;

/**
 * Binds the contact support screen: six option rows each get a click listener that forwards a
 * fixed option index to the activity.
 */
public class ActivityContactSupportBindingImpl extends ActivityContactSupportBinding  implements ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Ten binding slots in total; slots 8 and 9 hold the included toolbar and network layouts,
        // and slots 0 to 7 hold the views of this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[]{"app_toolbar_elevation", "layout_network_connection"},
            new int[]{8, 9},
            new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
    }

    /**
     * Starts as -1, every bit set, so a binding created without invalidateAll still counts as
     * dirty.
     */
    public long mDirtyFlags = -1;

    public final LinearLayout buttonsContainer;

    public final LinearLayout actionsContainer;

    public final AppCompatTextView callText;

    public final AppCompatTextView optionOneText;

    public final AppCompatTextView optionTwoText;

    public final AppCompatTextView optionThreeText;

    public final AppCompatTextView optionFourText;

    public final AppCompatTextView optionFiveText;

    public final View.OnClickListener optionFourClickListener;

    public final View.OnClickListener optionThreeClickListener;

    public final View.OnClickListener optionFiveClickListener;

    public final View.OnClickListener callClickListener;

    public final View.OnClickListener optionTwoClickListener;

    public final View.OnClickListener optionOneClickListener;

    public ActivityContactSupportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private ActivityContactSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two included bindings watched through onFieldChange:
        // toolbar as id 0 and progress as id 1.
        super(bindingComponent, root, 2
        , (NetworkConnectionBinding) bindings[9], (BackTitleToolbarBinding) bindings[8]);
        setContainedBinding(this.progress);
        this.buttonsContainer = (LinearLayout) bindings[0];
        this.buttonsContainer.setTag(null);
        this.actionsContainer = (LinearLayout) bindings[1];
        this.actionsContainer.setTag(null);
        this.callText = (AppCompatTextView) bindings[2];
        this.callText.setTag(null);
        this.optionOneText = (AppCompatTextView) bindings[3];
        this.optionOneText.setTag(null);
        this.optionTwoText = (AppCompatTextView) bindings[4];
        this.optionTwoText.setTag(null);
        this.optionThreeText = (AppCompatTextView) bindings[5];
        this.optionThreeText.setTag(null);
        this.optionFourText = (AppCompatTextView) bindings[6];
        this.optionFourText.setTag(null);
        this.optionFiveText = (AppCompatTextView) bindings[7];
        this.optionFiveText.setTag(null);
        setContainedBinding(this.toolbar);
        // Listener source ids run from 1 to 6, and onItemClick subtracts one from each to get the
        // option index. For example, source 5 opens option 4.
        setRootTag(root);
        // listeners
        this.optionFourClickListener = new ItemClickListener(this, 5);
        this.optionThreeClickListener = new ItemClickListener(this, 4);
        this.optionFiveClickListener = new ItemClickListener(this, 6);
        this.callClickListener = new ItemClickListener(this, 1);
        this.optionTwoClickListener = new ItemClickListener(this, 3);
        this.optionOneClickListener = new ItemClickListener(this, 2);
        // Sets only the invalidate-all bit (0x8), and that is the only bit that attaches the click
        // listeners. The activity bit (0x4) never triggers view work, because the listeners read
        // mActivity when the click happens.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.callText.setOnClickListener(this.callClickListener);
                this.optionOneText.setOnClickListener(this.optionOneClickListener);
                this.optionTwoText.setOnClickListener(this.optionTwoClickListener);
                this.optionThreeText.setOnClickListener(this.optionThreeClickListener);
                this.optionFourText.setOnClickListener(this.optionFourClickListener);
                this.optionFiveText.setOnClickListener(this.optionFiveClickListener);
        }
        // Included bindings are flushed after this layout's own views, and on every pass whatever
        // the dirty bits are.
        executeBindingsOn(toolbar);
        executeBindingsOn(progress);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, so executePendingBindings still
        // descends into them.
        if (toolbar.hasPendingBindings()) {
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
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public void setActivity(ContactSupportActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 54 is the generated property id for the activity variable.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BackTitleToolbarBinding) object, fieldId);
            case 1 :
                return onChangeProgress((NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BackTitleToolbarBinding Toolbar, int fieldId) {
        // Only field id 0, a whole-object change of the included binding, is reported as handled;
        // any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(NetworkConnectionBinding Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ContactSupportActivity activity = this.activity;
        switch (sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                // Clicks made before an activity is set are ignored without any error.
                if (activityJavaLangObjectNull) {


                    activity.openContactOption(0);
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull1 = false;
                activityJavaLangObjectNull1 = (activity) != (null);
                if (activityJavaLangObjectNull1) {


                    activity.openContactOption(1);
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull2 = false;
                activityJavaLangObjectNull2 = (activity) != (null);
                if (activityJavaLangObjectNull2) {


                    activity.openContactOption(2);
                }
                break;
            }
            case 4: {
                // activity != null
                boolean activityJavaLangObjectNull3 = false;
                activityJavaLangObjectNull3 = (activity) != (null);
                if (activityJavaLangObjectNull3) {


                    activity.openContactOption(3);
                }
                break;
            }
            case 5: {
                // activity != null
                boolean activityJavaLangObjectNull4 = false;
                activityJavaLangObjectNull4 = (activity) != (null);
                if (activityJavaLangObjectNull4) {


                    activity.openContactOption(4);
                }
                break;
            }
            case 6: {
                // activity != null
                boolean activityJavaLangObjectNull5 = false;
                activityJavaLangObjectNull5 = (activity) != (null);
                if (activityJavaLangObjectNull5) {


                    activity.openContactOption(5);
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings need the same lifecycle owner so their LiveData observers follow the
        // same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progress.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): progress
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ContactSupportActivity) {
            setActivity((ContactSupportActivity) variable);
            return true;
        }
        return false;
    }
}
