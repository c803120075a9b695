package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrevo.model.BranchHead;

import app.list.click.ItemClickListener;
import app.settings.viewmodel.BranchDetailViewModel;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;
import field.service.schedule.management.software.settings.ui.BranchDetailActivity;

/**
 * Binding for the branch detail screen. It shows the branch head's details or an assign button,
 * depending on whether a head is set. Each source has one dirty bit: 1 head LiveData, 2 and 32 the
 * two contained bindings, 4 branch LiveData, 8 other LiveData, 16 extra LiveData, 64 activity, 128
 * view model, and 256 for a full rebind.
 */
public class BranchDetailBindingImpl extends BranchDetailBinding implements ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener assignHeadClickListener;
    /**
     * Starts with every bit set so the first executeBindings sees every group as dirty. The
     * constructor's invalidateAll then replaces this with the single full-rebind bit 256.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout llContainer;
    public final LinearLayout llNetworkStatus;
    public final AppCompatButton btnAssignHead;
    public final AppCompatTextView tvCompanyName;
    public final LinearLayout llHeadName;
    public final AppCompatTextView tvHeadName;
    public final LinearLayout llHeadPhone;
    public final AppCompatTextView tvHeadPhone;
    public final AppCompatTextView tvHeadEmail;
    public final AppCompatTextView tvBranchAddress;
    public final AppCompatTextView tvBranchPhone;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The two included layouts go into slots 11 and 12 of the bindings array. The super call
        // casts those slots to their binding types, so the slots must stay in step with that cast.
        sIncludes.setIncludes(0, new String[] { "app_toolbar_elevation", "layout_network_connection" }, new int[] { 11, 12 }, new int[] { R.layout.app_toolbar_elevation, R.layout.layout_network_connection });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 13);
        sViewsWithIds.put(R.id.tvName, 14);
    }

    public BranchDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 15 covers slots 0 to 14: the views with tags, the two includes, and the two
        // id-only views 13 and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BranchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (AppCompatImageView) bindings[13], (NetworkConnectionBinding) bindings[12], (ToolbarElevationBinding) bindings[11], (AppCompatTextView) bindings[14]);
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.llNetworkStatus = (LinearLayout) bindings[1];
        this.llNetworkStatus.setTag(null);
        this.btnAssignHead = (AppCompatButton) bindings[10];
        this.btnAssignHead.setTag(null);
        this.tvCompanyName = (AppCompatTextView) bindings[2];
        this.tvCompanyName.setTag(null);
        this.llHeadName = (LinearLayout) bindings[3];
        this.llHeadName.setTag(null);
        this.tvHeadName = (AppCompatTextView) bindings[4];
        this.tvHeadName.setTag(null);
        this.llHeadPhone = (LinearLayout) bindings[5];
        this.llHeadPhone.setTag(null);
        this.tvHeadPhone = (AppCompatTextView) bindings[6];
        this.tvHeadPhone.setTag(null);
        this.tvHeadEmail = (AppCompatTextView) bindings[7];
        this.tvHeadEmail.setTag(null);
        this.tvBranchAddress = (AppCompatTextView) bindings[8];
        this.tvBranchAddress.setTag(null);
        this.tvBranchPhone = (AppCompatTextView) bindings[9];
        this.tvBranchPhone.setTag(null);
        if (this.progress != null) {
            setContainedBinding(this.progress);
        }
        // Registers this binding on the root view so the data binding library can find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Id 1 is passed back to onItemClick as the position. The click handler ignores it and
        // always opens head assignment.
        this.assignHeadClickListener = new ItemClickListener(this, 1);
        // Schedules the first bind. Without it, the views keep whatever the layout put in them
        // until some variable changes.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int headVisibility, buttonVisibility;
        String headPhone, headName, branchName, email, otherValue, extraValue, headEmail;
        boolean emailIsNull, headIsNull;
        Integer headId;
        CompanyBranchesBean branchBean;
        MutableLiveData<String> extraLive, otherLive;
        LiveData<CompanyBranchesBean> branchLive;
        LiveData<BranchHead> headLive;
        BranchHead branchHead;
        // Reads and clears the flags in one step under the lock. A change that arrives during the
        // bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        emailIsNull = false;
        headVisibility = 0;
        buttonVisibility = 0;
        headIsNull = false;
        headId = null;
        branchBean = null;
        extraLive = null;
        otherLive = null;
        branchLive = null;
        headLive = null;
        branchHead = null;
        headPhone = null;
        headName = null;
        branchName = null;
        email = null;
        otherValue = null;
        extraValue = null;
        headEmail = null;
        BranchDetailViewModel model = branch;
        // 413 is the union of the four LiveData groups: 256 + 128 + 16 + 8 + 4 + 1.
        if ((dirtyFlags & 413L) != 0) {
            if ((dirtyFlags & 385L) != 0) {
                if (model != null) {
                    headLive = model.getBranchHeadLiveData();
                }
                // Slot 0 must match case 0 in onFieldChange. Passing null when there is no model
                // drops the earlier observer.
                updateLiveDataRegistration(0, headLive);
                branchHead = headLive != null ? headLive.getValue() : null;
                if (branchHead != null) {
                    headPhone = branchHead.phone;
                    headId = branchHead.id;
                    headName = branchHead.name;
                }
                // A head object whose id is null counts as no head, the same as a missing head.
                headIsNull = headId == null;
                if ((dirtyFlags & 385L) != 0) {
                    if (headIsNull) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                    if (headIsNull) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // The assign button shows only while the branch has no head
                buttonVisibility = headIsNull ? View.VISIBLE : View.GONE;
                headVisibility = headIsNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 388L) != 0) {
                if (model != null) {
                    branchLive = model.getBranchLiveData();
                }
                // Slot 2 must match case 2 in onFieldChange.
                updateLiveDataRegistration(2, branchLive);
                branchBean = branchLive != null ? branchLive.getValue() : null;
                if (branchBean != null) {
                    branchName = branchBean.name;
                    email = branchBean.email;
                }
                // A missing branch also leaves the email null, so the no-email label shows then
                // too.
                emailIsNull = email == null;
                if ((dirtyFlags & 388L) != 0) {
                    if (emailIsNull) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            }
            if ((dirtyFlags & 392L) != 0) {
                if (model != null) {
                    // Takes the inner LiveData from the outer one's current value. Only the inner
                    // one is observed in slot 3, so replacing the outer value is not picked up
                    // until another bind runs.
                    otherLive = (MutableLiveData) model.getOtherLiveData();
                }
                updateLiveDataRegistration(3, otherLive);
                otherValue = otherLive != null ? otherLive.getValue() : null;
            }
            if ((dirtyFlags & 400L) != 0) {
                if (model != null) {
                    // Same two-level lookup as the other LiveData. The inner value is observed in
                    // slot 4.
                    extraLive = (MutableLiveData) model.getExtraLiveData();
                }
                updateLiveDataRegistration(4, extraLive);
                extraValue = extraLive != null ? extraLive.getValue() : null;
            }
        }
        if ((dirtyFlags & 388L) != 0) {
            // The branch email is shown in the head email view. A null email falls back to the
            // string resource.
            headEmail = emailIsNull ? this.tvHeadEmail.getResources().getString(R.string.lbl_no_email) : email;
        }
        // Bit 256 is only set by invalidateAll, so the listener is attached on a full rebind and
        // not on every update.
        if ((dirtyFlags & 256L) != 0) {
            this.btnAssignHead.setOnClickListener(this.assignHeadClickListener);
        }
        if ((dirtyFlags & 385L) != 0) {
            this.btnAssignHead.setVisibility(buttonVisibility);
            this.llHeadName.setVisibility(headVisibility);
            TextViewBindingAdapter.setText(this.tvHeadName, headName);
            this.llHeadPhone.setVisibility(headVisibility);
            TextViewBindingAdapter.setText(this.tvHeadPhone, headPhone);
        }
        if ((dirtyFlags & 388L) != 0) {
            TextViewBindingAdapter.setText(this.tvCompanyName, branchName);
            TextViewBindingAdapter.setText(this.tvHeadEmail, headEmail);
        }
        if ((dirtyFlags & 392L) != 0) {
            TextViewBindingAdapter.setText(this.tvBranchAddress, otherValue);
        }
        if ((dirtyFlags & 400L) != 0) {
            TextViewBindingAdapter.setText(this.tvBranchPhone, extraValue);
        }
        // The contained bindings run on every pass, whatever this binding's own flags are.
        executeBindingsOn(this.progress);
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        boolean pending = this.progress.hasPendingBindings();
        if (pending) {
            return true;
        }
        pending = this.toolbar.hasPendingBindings();
        if (pending) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256;
        }
        this.progress.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progress.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int index, Object data, int propId) {
        switch (index) {
            case 0:
                return onChangeBranchBranchHeadLiveData((MutableLiveData<BranchHead>) data, propId);
            case 1:
                return onChangeProgress((ToolbarElevationBinding) data, propId);
            case 2:
                return onChangeBranchBranchLiveData((MutableLiveData<CompanyBranchesBean>) data, propId);
            case 3:
                return onChangeBranchOtherLiveData((MutableLiveData<String>) data, propId);
            case 4:
                return onChangeBranchExtraLiveData((MutableLiveData<String>) data, propId);
            case 5:
                return onChangeToolbar((NetworkConnectionBinding) data, propId);
        }
        return false;
    }

    private boolean onChangeBranchBranchHeadLiveData(MutableLiveData<BranchHead> branchHeadMutableLiveData, int propId) {
        if (propId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(ToolbarElevationBinding progress, int propId) {
        if (propId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBranchBranchLiveData(MutableLiveData<CompanyBranchesBean> branchLiveData, int propId) {
        if (propId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBranchOtherLiveData(MutableLiveData<String> otherLiveData, int propId) {
        if (propId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBranchExtraLiveData(MutableLiveData<String> extraLiveData, int propId) {
        if (propId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(NetworkConnectionBinding toolbar, int propId) {
        if (propId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(BranchDetailActivity activity) {
        this.activity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setBranch(BranchDetailViewModel branch) {
        this.branch = branch;
        synchronized(this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View clickView) {
        BranchDetailActivity activity = this.activity;
        if (activity != null) {
            Intent it = new Intent(activity, AssignBranchHeadActivity.class);
            it.putExtra("branch_id", activity.getViewModel().branchIndex);
            activity.startActivity(it);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 24) setActivity((BranchDetailActivity) variable);
        else if (variableId == 25) setBranch((BranchDetailViewModel) variable);
        else return false;
        return true;
    }
}
