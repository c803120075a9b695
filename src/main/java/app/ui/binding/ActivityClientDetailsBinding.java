/*
 * Binds the client-details screen's views to an activity, a view model, an edit flag and a
 * selected-tab position, and on each pass recomputes only the view properties whose inputs
 * changed. Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits, works out colours, elevations, visibilities
 * and the priority label from the current inputs, and writes them to the views. Clicks go through
 * ItemClickListener instances carrying ids 1 to 9, which call back into onItemClick, where each id
 * acts on the bound activity. The included network-connection binding is invalidated, rebound and
 * given the lifecycle owner along with this one.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.customer.callbacks.ClientOptionsListener;
import app.customer.viewmodel.CustomerDetailsViewModel;
import app.data.customer.result.CustomerWithProperties;
import app.list.click.ItemClickListener;
import app.util2.TextBindings;

import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;
import com.velrevo.model.UserProfileResponseAuthorities;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ActivityClientDetailsBinding extends ClientDetailsBinding implements ItemClickListener.Callback2 {

    /**
     * Describes the one include under the root view (slot 0), which is passed to mapBindings so
     * the included layout gets its own binding object.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id, not by a
     * binding tag; the constructor casts these slots, e.g. 18 to the Toolbar and 24 to the
     * ViewPager.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the bindings array that mapBindings fills, and it must match the count
        // passed at the public constructor; slots 0 to 24 are all read in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The layout_network_connection include sits inside the root (index 0) and lands in slot
        // 17, which the constructor casts to NetworkConnectionBinding.
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{17}, new int[]{R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 18);
        sViewsWithIds.put(R.id.ivBack, 19);
        sViewsWithIds.put(R.id.textTitle, 20);
        sViewsWithIds.put(R.id.llFilter, 21);
        sViewsWithIds.put(R.id.tvPlaceHolder, 22);
        sViewsWithIds.put(R.id.tvClientName, 23);
        sViewsWithIds.put(R.id.viewPager, 24);
    }
    /**
     * Bit meanings: 0x1 branch LiveData, 0x2 included binding, 0x4 sort-descending LiveData, 0x8
     * priority-filter LiveData, 0x10 edit flag, 0x20 position, 0x40 presenter, 0x80 activity,
     * 0x100 full rebind. Higher bits are only ever set on the local copy inside executeBindings.
     * The field starts as all ones, and the constructor's invalidateAll call replaces that with
     * 0x100. Every read and write takes the lock on this.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout bottomContainer;
    @NonNull
    public final androidx.cardview.widget.CardView cardTabOne;
    @NonNull
    public final androidx.cardview.widget.CardView cardTabThree;
    @NonNull
    public final androidx.cardview.widget.CardView cardTabTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFilterIcon;
    @NonNull
    public final android.view.View indicatorTabOne;
    @NonNull
    public final android.view.View indicatorTabTwo;
    // listeners
    public final android.view.View.OnClickListener clickTabFirst;
    public final android.view.View.OnClickListener clickTabSecond;
    public final android.view.View.OnClickListener clickTabThird;
    public final android.view.View.OnClickListener clickFilter;
    public final android.view.View.OnClickListener clickRefresh;
    public final android.view.View.OnClickListener clickOptions;
    public final android.view.View.OnClickListener clickPriorityFirst;
    public final android.view.View.OnClickListener clickPrioritySecond;
    public final android.view.View.OnClickListener clickPriorityThird;

    /**
     * mapBindings walks the root hierarchy once and fills a 25-slot array that the private
     * constructor unpacks by index.
     */
    public ActivityClientDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityClientDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange. The
        // remaining arguments hand the superclass the views it declares, each cast from its fixed
        // slot.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (NetworkConnectionBinding) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            );
        // Clears the layout tags that were used to find these views, so the tags are free once the
        // views are held in fields.
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.editIcon.setTag(null);
        this.callIcon.setTag(null);
        this.mailIcon.setTag(null);
        this.chatIcon.setTag(null);
        this.avatarIcon.setTag(null);
        // Registers the include as a child binding so it is rebound through executeBindingsOn
        // during this binding's passes.
        setContainedBinding(this.toolbarInclude);
        this.bottomContainer = (android.widget.LinearLayout) bindings[0];
        this.bottomContainer.setTag(null);
        this.cardTabOne = (androidx.cardview.widget.CardView) bindings[12];
        this.cardTabOne.setTag(null);
        this.indicatorTabOne = (android.view.View) bindings[13];
        this.indicatorTabOne.setTag(null);
        this.cardTabTwo = (androidx.cardview.widget.CardView) bindings[14];
        this.cardTabTwo.setTag(null);
        this.indicatorTabTwo = (android.view.View) bindings[15];
        this.indicatorTabTwo.setTag(null);
        this.cardTabThree = (androidx.cardview.widget.CardView) bindings[16];
        this.cardTabThree.setTag(null);
        this.ivFilterIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.ivFilterIcon.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickTabFirst = new app.list.click.ItemClickListener(this, 4);
        clickTabSecond = new app.list.click.ItemClickListener(this, 5);
        clickTabThird = new app.list.click.ItemClickListener(this, 6);
        clickFilter = new app.list.click.ItemClickListener(this, 2);
        clickRefresh = new app.list.click.ItemClickListener(this, 1);
        clickOptions = new app.list.click.ItemClickListener(this, 3);
        clickPriorityFirst = new app.list.click.ItemClickListener(this, 7);
        clickPrioritySecond = new app.list.click.ItemClickListener(this, 8);
        clickPriorityThird = new app.list.click.ItemClickListener(this, 9);
        // Marks everything dirty so the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x100 is included in every mask that executeBindings
                // tests except 0x1000 and 0x10000000, so one pass recomputes everything, and any
                // other pending bits are covered by it.
                mDirtyFlags = 0x100L;
        }
        // The include is invalidated too, so that a full rebind here also fully rebinds the
        // network-connection layout.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or the included binding still has work; either one
            // makes the framework run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration in
        // executeBindings (0 branch, 2 sort, 3 priority), and 1 is the include. Returning true
        // tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBranchSet((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((NetworkConnectionBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSortDescLiveData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPriorityFilterLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBranchSet(MutableLiveData ViewModelIsBranchSet, int fieldId) {
        // fieldId 0 means the whole observed value changed; finer property ids are ignored and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the included binding reports a change. No mask tested in executeBindings
     * contains 0x2, so this only schedules a pass.
     */
    private boolean onChangeToolbarInclude(NetworkConnectionBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortDescLiveData(MutableLiveData ViewModelSortDescLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriorityFilterLiveData(MutableLiveData ViewModelPriorityFilterLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner. Passing it to the include lets the
        // include's own LiveData bindings update as well.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setActivity(@Nullable ClientDetailsActivity Activity) {
        // Bit 0x80 appears in no mask in executeBindings, so a new activity triggers a pass but
        // changes no view. The activity is read only by onItemClick, at click time.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable CustomerDetailsViewModel Presenter) {
        // 0x40 is part of the masks 0x141, 0x144 and 0x148, so a new presenter re-registers all
        // three LiveData slots and recomputes branch visibility, sort visibility and the priority
        // label.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setIsEditable(@Nullable Boolean IsEditable) {
        // 0x10 is part of mask 0x110, so only the filter icon's visibility is recomputed.
        this.isEditMode = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // 0x20 is part of mask 0x120, which drives every tab card, both separators and the back
        // and menu buttons.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and are handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEditable = this.isEditMode;
        Integer position = this.position;
        CustomerDetailsViewModel presenter = this.presenter;

        // isEditable -> filter icon visibility
        int filterIconVisibility;
        if ((dirtyFlags & 0x110L) != 0) {
            // A null edit flag unboxes to false, so the filter icon is GONE until true is set.
            boolean editable = ViewDataBinding.safeUnbox(isEditable);
            if ((dirtyFlags & 0x110L) != 0) {
                dirtyFlags |= editable ? 0x4000L : 0x2000L;
            }
            filterIconVisibility = editable ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE, but this fallback is never written, because the icon is only
            // updated when the same mask holds.
            filterIconVisibility = 0;
        }

        // position -> selected tab card styling
        boolean isTabOne;
        boolean isTabTwo;
        boolean isTabThree;
        float tabOneElevation;
        float tabTwoElevation;
        float tabThreeElevation;
        int tabOneColor;
        int tabTwoColor;
        int tabThreeColor;
        int tabTwoVisibility;
        if ((dirtyFlags & 0x120L) != 0) {
            // A null position unboxes to 0 and selects tab one. For example, position 1 gives
            // isTabTwo: card two turns white with 3dp, cards one and three turn gray with 0dp, and
            // the back and menu buttons become visible.
            int selectedTab = ViewDataBinding.safeUnbox(position);
            isTabThree = selectedTab == 2;
            isTabOne = selectedTab == 0;
            isTabTwo = selectedTab == 1;
            if ((dirtyFlags & 0x120L) != 0) {
                if (isTabThree) {
                    dirtyFlags |= 0x4000000L | 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000L | 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x120L) != 0) {
                if (isTabOne) {
                    dirtyFlags |= 0x100000L | 0x40000000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x20000000L | 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x120L) != 0) {
                if (isTabTwo) {
                    dirtyFlags |= 0x10000L | 0x40000L | 0x1000000000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000L | 0x800000000L | 0x8000000000L;
                }
            }
            // For each card, selected means colorWhite with dimen_3dp and not selected means
            // colorGray2 with dimen_0dp. A position outside 0 to 2 leaves all three gray and hides
            // the back and menu buttons.
            Resources tabThreeResources = this.cardTabThree.getResources();
            tabThreeElevation = isTabThree ? tabThreeResources.getDimension(R.dimen.dimen_3dp) : tabThreeResources.getDimension(R.dimen.dimen_0dp);
            tabThreeColor = isTabThree ? ViewDataBinding.getColorFromResource(this.cardTabThree, R.color.colorWhite) : ViewDataBinding.getColorFromResource(this.cardTabThree, R.color.colorGray2);
            tabOneColor = isTabOne ? ViewDataBinding.getColorFromResource(this.cardTabOne, R.color.colorWhite) : ViewDataBinding.getColorFromResource(this.cardTabOne, R.color.colorGray2);
            Resources tabOneResources = this.cardTabOne.getResources();
            tabOneElevation = isTabOne ? tabOneResources.getDimension(R.dimen.dimen_3dp) : tabOneResources.getDimension(R.dimen.dimen_0dp);
            // This visibility is applied to the back and menu buttons, so both show only while the
            // second tab is selected.
            tabTwoVisibility = isTabTwo ? View.VISIBLE : View.GONE;
            tabTwoElevation = isTabTwo ? this.cardTabTwo.getResources().getDimension(R.dimen.dimen_3dp) : this.cardTabTwo.getResources().getDimension(R.dimen.dimen_0dp);
            tabTwoColor = isTabTwo ? ViewDataBinding.getColorFromResource(this.cardTabTwo, R.color.colorWhite) : ViewDataBinding.getColorFromResource(this.cardTabTwo, R.color.colorGray2);
        } else {
            isTabOne = false;
            isTabTwo = false;
            isTabThree = false;
            tabOneElevation = 0f;
            tabTwoElevation = 0f;
            tabThreeElevation = 0f;
            tabOneColor = 0;
            tabTwoColor = 0;
            tabThreeColor = 0;
            tabTwoVisibility = 0;
        }

        int viewModelSortDescVisibility;
        int viewModelIsBranchSetVisibility;
        ArrayList viewModelPriorityFilter;
        int viewModelPrioritySize;
        boolean hasPriorityFilter;
        // 0x14d combines 0x1, 0x4, 0x8, 0x40 and 0x100: any of the three LiveData values, a new
        // presenter or a full rebind.
        if ((dirtyFlags & 0x14dL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                LiveData viewModelIsBranchSet = presenter != null ? presenter.getBranchCodeLiveData().getValue() : null;
                // Re-registering slot 0 moves the observer to the current LiveData, and passing
                // null when there is no presenter drops the old observation. A later change then
                // arrives through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelIsBranchSet);
                // A missing presenter, LiveData or value unboxes to false, which hides
                // addressText.
                boolean isBranchSet = ViewDataBinding.safeUnbox(viewModelIsBranchSet != null ? (Boolean) viewModelIsBranchSet.getValue() : null);
                if ((dirtyFlags & 0x141L) != 0) {
                    dirtyFlags |= isBranchSet ? 0x40000000000L : 0x20000000000L;
                }
                viewModelIsBranchSetVisibility = isBranchSet ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsBranchSetVisibility = 0;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData viewModelSortDescLiveData = presenter != null ? presenter.getSortDescLiveData() : null;
                updateLiveDataRegistration(2, viewModelSortDescLiveData);
                // The test is inverted: avatarIcon is visible when the sort-descending value is
                // false or null, and gone when it is true.
                boolean notSortDesc = !ViewDataBinding.safeUnbox(viewModelSortDescLiveData != null ? (Boolean) viewModelSortDescLiveData.getValue() : null);
                if ((dirtyFlags & 0x144L) != 0) {
                    dirtyFlags |= notSortDesc ? 0x400L : 0x200L;
                }
                viewModelSortDescVisibility = notSortDesc ? View.VISIBLE : View.GONE;
            } else {
                viewModelSortDescVisibility = 0;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData viewModelPriorityFilterLiveData = presenter != null ? presenter.getPriorityFilterLiveData() : null;
                updateLiveDataRegistration(3, viewModelPriorityFilterLiveData);
                viewModelPriorityFilter = viewModelPriorityFilterLiveData != null ? (ArrayList) viewModelPriorityFilterLiveData.getValue() : null;
                // A null or empty list gives size 0 and no filter. For example, [2, 3] gives size
                // 2 and hasPriorityFilter true.
                viewModelPrioritySize = viewModelPriorityFilter != null ? viewModelPriorityFilter.size() : 0;
                hasPriorityFilter = viewModelPrioritySize > 0;
                if ((dirtyFlags & 0x148L) != 0) {
                    if (hasPriorityFilter) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                viewModelPrioritySize = 0;
                hasPriorityFilter = false;
                viewModelPriorityFilter = null;
            }
        } else {
            viewModelSortDescVisibility = 0;
            viewModelPrioritySize = 0;
            hasPriorityFilter = false;
            viewModelIsBranchSetVisibility = 0;
            viewModelPriorityFilter = null;
        }

        // the separators next to the selected tab share its gray
        int indicatorTabOneColor;
        int indicatorTabTwoColor;
        if ((dirtyFlags & 0x120L) != 0) {
            // Separator one turns colorGray2 when tab one or two is selected, and separator two
            // when tab two or three is selected; otherwise each uses colorGray4. For example,
            // position 0 gives separator one gray2 and separator two gray4, and position 1 darkens
            // both.
            boolean indicatorTabTwoDark = isTabThree || isTabTwo;
            boolean indicatorTabOneDark = isTabTwo || isTabOne;
            if ((dirtyFlags & 0x120L) != 0) {
                dirtyFlags |= indicatorTabTwoDark ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x120L) != 0) {
                dirtyFlags |= indicatorTabOneDark ? 0x100000000L : 0x80000000L;
            }
            indicatorTabTwoColor = indicatorTabTwoDark ? ViewDataBinding.getColorFromResource(this.indicatorTabTwo, R.color.colorGray2) : ViewDataBinding.getColorFromResource(this.indicatorTabTwo, R.color.colorGray4);
            indicatorTabOneColor = indicatorTabOneDark ? ViewDataBinding.getColorFromResource(this.indicatorTabOne, R.color.colorGray2) : ViewDataBinding.getColorFromResource(this.indicatorTabOne, R.color.colorGray4);
        } else {
            indicatorTabTwoColor = 0;
            indicatorTabOneColor = 0;
        }

        // the priority chip shows the count when a filter without 0 is selected
        boolean showPriorityCount;
        if ((dirtyFlags & 0x1000L) != 0) {
            // Bit 0x1000 is set only when the list is non-empty. The count is shown only if the
            // list also lacks 0; contains(0) compares against a boxed Integer 0.
            boolean containsZero = viewModelPriorityFilter != null ? viewModelPriorityFilter.contains(0) : false;
            showPriorityCount = !containsZero;
        } else {
            showPriorityCount = false;
        }
        Drawable priorityBackground;
        if ((dirtyFlags & 0x148L) != 0) {
            // A null or empty filter always falls back to the plain label, whatever the earlier
            // branch chose.
            if (!hasPriorityFilter) {
                showPriorityCount = false;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (showPriorityCount) {
                    dirtyFlags |= 0x1000000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x8000000L;
                }
            }
            Context context = this.addressText.getContext();
            // With the count, the chip uses the green bordered background; without it, the gray
            // bordered background. The context comes from addressText, the view that receives it.
            int backgroundRes = showPriorityCount ? R.drawable.bg_corner_border_radius_green : R.drawable.bg_border_radius_gray;
            priorityBackground = AppCompatResources.getDrawable(context, backgroundRes);
        } else {
            priorityBackground = null;
            showPriorityCount = false;
        }
        String priorityText;
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Bit 0x10000000 is set only when showPriorityCount is true. For example, the filter
            // [2, 3] gives "Priority (2)".
            priorityText = "Priority (" + viewModelPrioritySize + ")";
        } else {
            priorityText = null;
        }
        // Whether the label and background are written to addressText depends on this value, not
        // on the earlier bits.
        long priorityDirty = dirtyFlags & 0x148L;
        if (priorityDirty != 0) {
            if (!showPriorityCount) {
                // With no count to show, the label is the lbl_priority string resource.
                priorityText = this.addressText.getResources().getString(R.string.lbl_priority);
            }
        } else {
            priorityText = null;
        }

        if ((dirtyFlags & 0x120L) != 0) {
            // Back and menu share one visibility, derived from whether tab two is selected.
            this.backButton.setVisibility(tabTwoVisibility);
            this.menuButton.setVisibility(tabTwoVisibility);
            this.cardTabOne.setCardBackgroundColor(tabOneColor);
            // Each card's radius and elevation both take the same dimen_3dp or dimen_0dp value,
            // chosen by whether that card is selected.
            this.cardTabOne.setRadius(tabOneElevation);
            this.cardTabOne.setCardElevation(tabOneElevation);
            this.indicatorTabOne.setBackground(new ColorDrawable(indicatorTabOneColor));
            this.cardTabTwo.setCardBackgroundColor(tabTwoColor);
            this.cardTabTwo.setRadius(tabTwoElevation);
            this.cardTabTwo.setCardElevation(tabTwoElevation);
            this.indicatorTabTwo.setBackground(new ColorDrawable(indicatorTabTwoColor));
            this.cardTabThree.setCardBackgroundColor(tabThreeColor);
            this.cardTabThree.setRadius(tabThreeElevation);
            this.cardTabThree.setCardElevation(tabThreeElevation);
        }
        // Listeners are attached only on a full rebind. edit opens options (3), call toggles the
        // filter panel (2), chat refreshes (1), the three cards call selectTab 0 to 2 (7 to 9),
        // and phone, status and address call setSelectedFilter 0, 1 and 2 (4, 5, 6).
        if ((dirtyFlags & 0x100L) != 0) {
            this.editIcon.setOnClickListener(clickOptions);
            this.callIcon.setOnClickListener(clickFilter);
            TextBindings.setSensitive(this.mailIcon, false);
            this.chatIcon.setOnClickListener(clickRefresh);
            this.cardTabOne.setOnClickListener(clickPriorityFirst);
            this.cardTabTwo.setOnClickListener(clickPrioritySecond);
            this.cardTabThree.setOnClickListener(clickPriorityThird);
            this.phoneText.setOnClickListener(clickTabFirst);
            this.addressText.setOnClickListener(clickTabThird);
            this.statusText.setOnClickListener(clickTabSecond);
        }
        // Mask 0x144 is the sort-descending LiveData, presenter or full rebind; the visibility
        // comes from the inverted test above.
        if ((dirtyFlags & 0x144L) != 0) {
            this.avatarIcon.setVisibility(viewModelSortDescVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.ivFilterIcon.setVisibility(filterIconVisibility);
        }
        // addressText takes its background and label from the priority filter, while its
        // visibility comes separately from the branch LiveData below. A filter change alone
        // therefore does not show a chip that the branch value hid.
        if (priorityDirty != 0) {
            this.addressText.setBackground(priorityBackground);
            TextViewBindingAdapter.setText(this.addressText, priorityText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.addressText.setVisibility(viewModelIsBranchSetVisibility);
        }
        // The include is rebound after this binding's own views, within the same pass.
        executeBindingsOn(this.toolbarInclude);
    }
    @Override
    public final void onItemClick(int callbackId, @Nullable android.view.View view) {
        switch(callbackId) {
            case 1: {
                // once we have the variable we can check for null
                final ClientDetailsActivity activityRefreshKt = activity;
                // null value checking
                final boolean javaLangObjectNullActivity = activityRefreshKt == null;

                if (!javaLangObjectNullActivity) {
                    // The fixed value 111 is set on the activity view model's job-count LiveData,
                    // and its observers receive it. Click handlers run on the main thread, where
                    // setValue must be called.
                    activityRefreshKt.getViewModel().getJobCountLiveData().setValue(111);
                }
                break;
            }
            case 2: {
                // once we have the variable we can check for null
                final ClientDetailsActivity activityFilterPanel = activity;
                // null value checking
                final boolean javaLangObjectNullActivity = activityFilterPanel != null;

                if (javaLangObjectNullActivity) {
                    // the filter icon means the panel is closed: open it and show the close icon, else close it
                    boolean showsFilterIcon;
                    // The current icon is compared with a freshly loaded filter drawable by
                    // ConstantState: equal states mean the filter icon is showing. A null state
                    // counts as not the filter icon, so the panel is closed.
                    Drawable.ConstantState constantState = activityFilterPanel.binding.callIcon.getDrawable().getConstantState();
                    if (constantState != null) {
                        Drawable filterDrawable = ContextCompat.getDrawable(activityFilterPanel, R.drawable.icn_filter_white);
                        showsFilterIcon = constantState.equals(filterDrawable == null ? null : filterDrawable.getConstantState());
                    } else {
                        showsFilterIcon = false;
                    }
                    // Each click flips the state. The filter icon opens infoLayout and swaps in
                    // the close icon, and the next click hides it and restores the filter icon, so
                    // the icon itself records whether the panel is open.
                    if (showsFilterIcon) {
                        activityFilterPanel.binding.infoLayout.setVisibility(View.VISIBLE);
                        activityFilterPanel.binding.callIcon.setImageDrawable(ContextCompat.getDrawable(activityFilterPanel, R.drawable.ic_close_white));
                    } else {
                        activityFilterPanel.binding.infoLayout.setVisibility(View.GONE);
                        activityFilterPanel.binding.callIcon.setImageDrawable(ContextCompat.getDrawable(activityFilterPanel, R.drawable.icn_filter_white));
                    }
                }

                break;
            }
            case 3: {
                // once we have the variable we can check for null
                final ClientDetailsActivity activityShowOptions = activity;
                // null value checking
                final boolean javaLangObjectNullActivity = activityShowOptions != null;

                if (javaLangObjectNullActivity) {
                    // The options layout is inflated with no parent and becomes the bottom sheet's
                    // content.
                    ClientItemBinding optionsBinding = DataBindingUtil.inflate(activityShowOptions.getLayoutInflater(), R.layout.bottomsheet_client_options, null, false);
                    BottomSheetDialog dialog = new BottomSheetDialog(activityShowOptions);
                    dialog.setContentView(optionsBinding.getRoot());

                    TextView markStatusText = optionsBinding.label;
                    CustomerWithProperties customerData = (CustomerWithProperties) activityShowOptions.getViewModel().getCustomerLiveData().getValue();
                    CustomerEntity customer;
                    // The customer counts as inactive only when the loaded customer exists and its
                    // inActive is Boolean.TRUE. A null flag or missing customer gives the
                    // mark-inactive label.
                    boolean inactive = customerData != null && (customer = customerData.customerBean) != null && Boolean.TRUE.equals(customer.inActive);
                    markStatusText.setText(activityShowOptions.getString(inactive ? R.string.menu_mark_active : R.string.menu_mark_inactive));

                    AppCompatImageView markStatusIcon = optionsBinding.icon;
                    CustomerWithProperties customerDataForIcon = (CustomerWithProperties) activityShowOptions.getViewModel().getCustomerLiveData().getValue();
                    CustomerEntity customerForIcon;
                    boolean inactiveForIcon = customerDataForIcon != null && (customerForIcon = customerDataForIcon.customerBean) != null && Boolean.TRUE.equals(customerForIcon.inActive);
                    // The icon uses the same inactive test as the label, reading the customer
                    // LiveData again, so both agree when the value has not changed in between.
                    markStatusIcon.setImageDrawable(ContextCompat.getDrawable(activityShowOptions, inactiveForIcon ? R.drawable.icn_client_active : R.drawable.icn_client_inactive));

                    User user = activityShowOptions.getViewModel().user;
                    // Only the exact role string staff_admin is restricted. Any other role, or a
                    // null user, shows both containers.
                    boolean isStaffAdmin = user != null && "staff_admin".equals(user.role);
                    if (isStaffAdmin) {
                        // staff admins see the options only with authority 3
                        UserProfileResponse profile;
                        UserProfileResponseAuthorities authorities;
                        List<Integer> permissions;
                        User adminUser = activityShowOptions.getViewModel().user;
                        // Both containers need customersAuthorities to contain 3, and a null at
                        // any step of the user, profile, authorities or list hides them. For
                        // example, [1, 3] shows both containers and [1, 2] hides both.
                        boolean showPrimary = adminUser != null && (profile = adminUser.profile) != null
                                && (authorities = profile.authorities) != null
                                && (permissions = authorities.customersAuthorities) != null && permissions.contains(3);
                        optionsBinding.rightContainer.setVisibility(showPrimary ? View.VISIBLE : View.GONE);
                        User adminUserAgain = activityShowOptions.getViewModel().user;
                        boolean showSecondary = adminUserAgain != null && (profile = adminUserAgain.profile) != null
                                && (authorities = profile.authorities) != null
                                && (permissions = authorities.customersAuthorities) != null && permissions.contains(3);
                        optionsBinding.leftContainer.setVisibility(showSecondary ? View.VISIBLE : View.GONE);
                    } else {
                        optionsBinding.leftContainer.setVisibility(View.VISIBLE);
                        optionsBinding.rightContainer.setVisibility(View.VISIBLE);
                    }
                    // The listener gets both the dialog and the activity, and it is bound before
                    // show so the options can act when clicked.
                    optionsBinding.setItem(new ClientOptionsListener(dialog, activityShowOptions));
                    dialog.show();
                }
                break;
            }
            // Cases 4 to 6 pass fixed filter indexes 0 to 2 to the activity, and cases 7 to 9 pass
            // fixed tab indexes 0 to 2. The ids come from the listeners built in the constructor.
            case 4: {
                // once we have the variable we can check for null
                final ClientDetailsActivity activitySetSelectedFilter0 = activity;
                // null value checking
                final boolean javaLangObjectNullActivity = activitySetSelectedFilter0 != null;

                if (javaLangObjectNullActivity) {
                    // if variable is not null, call function
                    activitySetSelectedFilter0.setSelectedFilter(0);
                }
                break;
            }
            case 5: {
                // once we have the variable we can check for null
                final ClientDetailsActivity activitySetSelectedFilter1 = activity;
                // null value checking
                final boolean javaLangObjectNullActivity = activitySetSelectedFilter1 != null;

                if (javaLangObjectNullActivity) {
                    // if variable is not null, call function
                    activitySetSelectedFilter1.setSelectedFilter(1);
                }
                break;
            }
            case 6: {
                // once we have the variable we can check for null
                final ClientDetailsActivity activitySetSelectedFilter2 = activity;
                // null value checking
                final boolean javaLangObjectNullActivity = activitySetSelectedFilter2 != null;

                if (javaLangObjectNullActivity) {
                    // if variable is not null, call function
                    activitySetSelectedFilter2.setSelectedFilter(2);
                }
                break;
            }
            case 7: {
                // once we have the variable we can check for null
                final ClientDetailsActivity activitySelectTab0 = activity;
                // null value checking
                final boolean javaLangObjectNullActivity = activitySelectTab0 != null;

                if (javaLangObjectNullActivity) {
                    // if variable is not null, call function
                    activitySelectTab0.selectTab(0);
                }
                break;
            }
            case 8: {
                // once we have the variable we can check for null
                final ClientDetailsActivity activitySelectTab1 = activity;
                // null value checking
                final boolean javaLangObjectNullActivity = activitySelectTab1 != null;

                if (javaLangObjectNullActivity) {
                    // if variable is not null, call function
                    activitySelectTab1.selectTab(1);
                }
                break;
            }
            case 9: {
                // once we have the variable we can check for null
                final ClientDetailsActivity activitySelectTab2 = activity;
                // null value checking
                final boolean javaLangObjectNullActivity = activitySelectTab2 != null;

                if (javaLangObjectNullActivity) {
                    // if variable is not null, call function
                    activitySelectTab2.selectTab(2);
                }
                break;
            }
            // Ids outside 1 to 9 are ignored.
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ClientDetailsActivity) {
            setActivity((ClientDetailsActivity) variable);
            return true;
        }
        if (variable instanceof CustomerDetailsViewModel) {
            setPresenter((CustomerDetailsViewModel) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setIsEditable((Boolean) variable);
            return true;
        }
        if (variable instanceof Integer) {
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }
}
