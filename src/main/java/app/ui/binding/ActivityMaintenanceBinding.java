package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.model2.MaintenanceData;
import dashboard.viewmodel.MaintenanceViewModel;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.MaintenanceActivity;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data binding for the maintenance screen. Bit 1 marks a maintenance LiveData change, bit 2 the
 * activity, bit 4 the view model, and bit 8 the full rebind requested by n().
 */
public class ActivityMaintenanceBinding extends MaintenanceBinding implements ItemClickListener.Callback2 {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final AppCompatImageView imageView;
    public final AppCompatButton button;
    public final View.OnClickListener retryClickListener;
    public final View.OnClickListener backClickListener;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLoader, 5);
    }

    public ActivityMaintenanceBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5. Only ivLoader is found by id, and the others are found
        // by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMaintenanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData fields, matching registration slot 0 used in
        // f().
        super(bindingComponent, root, 1,
                (LottieAnimationView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);

        this.button = (AppCompatButton) bindings[4];
        this.button.setTag(null);

        titleText.setTag(null);
        messageText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.backClickListener = new ItemClickListener(this, 1);
        this.retryClickListener = new ItemClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveData<MaintenanceData> maintenance = null;
        String msg = null;
        MaintenanceData data = null;
        String title = null;
        // The mask 0xd is bits 1, 4 and 8. A data change, a new view model or a full rebind
        // re-reads the texts, while an activity change (bit 2) does not.
        if ((dirtyFlags & 0xdL) != 0L) {

            if (viewModel != null) {
                maintenance = viewModel.getMaintenance();
            }

            // This is called even when maintenance is null, so the observer on a previously bound
            // LiveData is dropped.
            this.updateLiveDataRegistration(0, maintenance);

            if (maintenance != null) {
                data = maintenance.getValue();
            }

            // If there is no view model, no LiveData or no value yet, title and msg stay null and
            // are pushed to the views as null.
            if (data != null) {
                title = data.getMaintenanceTitle();
                msg = data.getMaintenanceMsg();
            }
        }

        // The click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {

            imageView.setOnClickListener(backClickListener);
            button.setOnClickListener(retryClickListener);
        }

        if ((dirtyFlags & 0xdL) != 0L) {


            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(messageText, msg);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 224) {
            setActivity((MaintenanceActivity) variable);
        } else if (variableId == 225) {
            setViewModel((MaintenanceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(MaintenanceActivity activity1) {
        this.activity = activity1;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(224);
        requestRebind();

    }

    @Override
    public void setViewModel(MaintenanceViewModel viewModel1) {
        this.viewModel = viewModel1;

        synchronized (this) {
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(225);
        requestRebind();

    }

    @Override
    public boolean onFieldChange(int index, Object object, int id) {
        switch (index) {
            case 0: {

                // Index 0 is the maintenance LiveData registered in f(). No other index is
                // registered, so anything else is ignored.
                return onChange((MutableLiveData) object, id);
            }
        }

        return false;
    }

    private boolean onChange(MutableLiveData maintenanceLiveData, int id) {
        boolean minRow = false;

        switch (id) {
            // Only field id 0 marks the data bit 1. Returning true tells the base class to
            // schedule a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }

                minRow = true;

                break;
        }

        return minRow;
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
            // This is assignment, so pending bits are replaced by the full-rebind bit 8, which the
            // 0xd mask also covers.
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                boolean backActivityNotNull = false;

                // holds on to the bound activity
                MaintenanceActivity backActivity = activity;

                backActivityNotNull = (backActivity) != (null);

                if (backActivityNotNull) {
                    backActivity.onBackPressed();
                }

                break;
            // Retry reruns the free-trial check on the bound activity. With no activity bound, the
            // click does nothing.
            case 2:
                boolean retryActivityNotNull = false;

                // holds on to the bound activity
                MaintenanceActivity retryActivity = activity;

                retryActivityNotNull = (retryActivity) != (null);

                if (retryActivityNotNull) {
                    retryActivity.checkFreeTrialStatus();
                }

                break;
        }
    }
}
