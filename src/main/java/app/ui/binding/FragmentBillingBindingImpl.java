/*
 * Binds a billing plan screen whose view model exposes three LiveData values: a plan string, a
 * User and SkuDetails. Setters and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot of those bits and re-registers whichever LiveData it reads. It
 * then builds the title from the user's plan name and the SkuDetails price, shows the next billing
 * date coloured by whether it has passed, and shows the plan string as the status. onItemClick
 * launches SubscriptionPlanActivity through the item's fragment, and the included toolbar is
 * invalidated, observed and executed along with this binding.
 */
package app.ui.binding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.list.click.ItemClickListener;
import app.settings.listeners.BillingFragment;
import app.settings.listeners.BillingResultLambda;
import app.settings.listeners.ListenerHolder;
import app.settings.viewmodel.BillingViewModel;
import app.util.CommonUtils;
import app.util2.TextBindings;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.velrevo.model.SubscriptionDetail;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Billing plan item showing plan name with price, the next billing date and plan status, with an
 * included toolbar layout.
 */
public class FragmentBillingBindingImpl extends FragmentBillingBinding implements ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar layout is included in slot 6 under view 0; the array size of 7 must cover
        // it.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_home"}, new int[]{6}, new int[]{R.layout.app_toolbar_home});
    }

    // views
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llBody;
    @NonNull
    public final AppCompatTextView tvPlanTitle, tvPlanPrice, tvPlanStatus;
    @NonNull
    public final MaterialButton btnSubscribe;
    /**
     * Gets this binding as its ItemClickListener.Callback2 and the id 1. The onItemClick here
     * ignores both the type and the view it receives.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // values
    public long mDirtyFlags = -1L;

    public FragmentBillingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 to 5 for this layout's views and slot 6 for the included
        // toolbar. No id map is passed, so slots 0 to 5 are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, null));
    }

    private FragmentBillingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                     @NonNull Object[] bindings) {
        // 4 observed local fields: 0 the header include, 1 the plan, 2 the user, 3 the SkuDetails
        // LiveData, matching the cases in r.
        super(bindingComponent, root, 4
                , (ToolbarBinding) bindings[6]
        );
        this.llHeader = (LinearLayout) bindings[0];
        this.llHeader.setTag(null);
        this.llBody = (LinearLayout) bindings[1];
        this.llBody.setTag(null);
        this.tvPlanTitle = (AppCompatTextView) bindings[2];
        this.tvPlanTitle.setTag(null);
        this.tvPlanPrice = (AppCompatTextView) bindings[3];
        this.tvPlanPrice.setTag(null);
        this.tvPlanStatus = (AppCompatTextView) bindings[4];
        this.tvPlanStatus.setTag(null);
        this.btnSubscribe = (MaterialButton) bindings[5];
        this.btnSubscribe.setTag(null);
        if (this.headerInclude != null) {
            // Makes the header include report its changes to this binding as its container.
            setContainedBinding(this.headerInclude);
        }
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first pass, which has 0x40 set, attaches a non-null
        // listener to btnSubscribe.
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-pass bit; 0x1 to 0x20 are header, plan, user, subscription, view
            // model and item.
            this.mDirtyFlags = 0x40L;
        }
        // The header is reset too, so the initial pass also redraws the included toolbar.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work here.
        if (headerInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is either 0 for the contained header or the slot passed to
     * updateLiveDataRegistration in executeBindings: 1 plan, 2 user, 3 subscription. Each handler
     * sets one dirty bit and returns true only for fieldId 0.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderInclude((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelPlanLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelUserLiveData((androidx.lifecycle.MutableLiveData<com.velrevo.model.User>) object, fieldId);
            case 3:
                return onChangeViewModelSubscriptionLiveData((androidx.lifecycle.MutableLiveData<com.android.billingclient.api.SkuDetails>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1, which none of the masks in executeBindings tests. The header is redrawn instead
     * through executeBindingsOn, which runs on every pass.
     */
    private boolean onChangeHeaderInclude(ToolbarBinding bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 falls only in mask 0x52, so a new plan value redraws just tvPlanStatus.
     */
    private boolean onChangeViewModelPlanLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 falls in masks 0x5c and 0x54, so a new user redraws both the title and the billing date
     * with its colour.
     */
    private boolean onChangeViewModelUserLiveData(androidx.lifecycle.MutableLiveData<com.velrevo.model.User> viewModelUserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 falls only in mask 0x5c, so a new SkuDetails redraws the title but not the date or its
     * colour.
     */
    private boolean onChangeViewModelSubscriptionLiveData(androidx.lifecycle.MutableLiveData<com.android.billingclient.api.SkuDetails> viewModelSubscriptionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Chooses the setter by runtime type and ignores variableId. A null variable matches neither
     * check and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof BillingFragment.BillingCallback) {
            setItem((BillingFragment.BillingCallback) variable);
            return true;
        }
        if (variable instanceof BillingViewModel) {
            setViewModel((BillingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable BillingFragment.BillingCallback Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);

        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int type, final View view) {
        // opens the subscription plan screen from the billing fragment
        BillingFragment.BillingCallback item = this.mItem;
        boolean ItemNonNull = item != null;
        if (ItemNonNull) {
            // Assumes the callback is a ListenerHolder; any other implementation throws
            // ClassCastException here.
            BillingFragment fragment = ((ListenerHolder) item).target;
            Intent intent = new Intent(fragment.getContext(), SubscriptionPlanActivity.class);
            // The extras tell the opened screen where it was launched from.
            intent.putExtra("is_from", 0);
            intent.putExtra("source_name", "Billing");
            fragment.launchForResult(intent, new BillingResultLambda(fragment));

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each local keeps its default when its block is skipped. The block that would apply that
        // local uses a narrower or equal mask, so it is skipped as well.
        int tvPlanPriceAndroidColorRed60TextColorBlueA2 = 0;
        java.lang.Long userValueSubscriptionDetailValueNextBillingDate = null;
        boolean intValueOfpriceEmptyPriceLength0 = false;
        java.lang.String skuDetailsPrice = null;
        java.lang.String skuDetailsPlanName = null;
        java.lang.String valuePlanValue = null;
        BillingViewModel viewModel = this.mViewModel;

        // 0x5e is plan, user, subscription, view model or full pass; only header or item changes
        // skip this block.
        if ((dirtyFlags & 0x5eL) != 0) {

            // 0x52 is a plan change, a new view model or a full pass.
            if ((dirtyFlags & 0x52L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> stringMutableLiveDataPlanValue = null;
                if (viewModel != null) {
                    stringMutableLiveDataPlanValue = viewModel.getPlanLiveData();
                }
                // Slot 1 matches case 1 of onFieldChange. With a null view model, null is
                // registered here, so the earlier plan LiveData is no longer observed.
                updateLiveDataRegistration(1, stringMutableLiveDataPlanValue);


                if (stringMutableLiveDataPlanValue != null) {
                    valuePlanValue = stringMutableLiveDataPlanValue.getValue();
                }
            }

            // 0x5c is a user, subscription or view model change, or a full pass. The User and
            // SkuDetails are read together because the title needs both.
            if ((dirtyFlags & 0x5cL) != 0) {
                androidx.lifecycle.LiveData<com.velrevo.model.User> androidxLifecycleMutableLiveDataUserUser = null;
                MutableLiveData<SkuDetails> androidxLifecycleMutableLiveDataSkuDetailsSubscriptionValue = null;
                if (viewModel != null) {
                    androidxLifecycleMutableLiveDataUserUser = viewModel.getUserLiveData();
                    androidxLifecycleMutableLiveDataSkuDetailsSubscriptionValue = (MutableLiveData) viewModel.getSubscriptionLiveData();
                }
                updateLiveDataRegistration(2, androidxLifecycleMutableLiveDataUserUser);
                updateLiveDataRegistration(3, androidxLifecycleMutableLiveDataSkuDetailsSubscriptionValue);

                User value = null;
                if (androidxLifecycleMutableLiveDataUserUser != null) {
                    value = androidxLifecycleMutableLiveDataUserUser.getValue();
                }
                SkuDetails skuDetails = null;
                if (androidxLifecycleMutableLiveDataSkuDetailsSubscriptionValue != null) {
                    skuDetails = androidxLifecycleMutableLiveDataSkuDetailsSubscriptionValue.getValue();
                }
                // A missing user, subscription detail or SkuDetails leaves the plan name or the
                // price null rather than throwing.
                SubscriptionDetail subscriptionDetail1 = value != null ? value.subscriptionDetail : null;
                skuDetailsPrice = skuDetails != null ? skuDetails.getPrice() : null;
                skuDetailsPlanName = subscriptionDetail1 != null ? subscriptionDetail1.planName : null;
                // A null or empty price leaves the title as the plan name alone.
                intValueOfpriceEmptyPriceLength0 = TextUtils.isEmpty(skuDetailsPrice);
                // 0x400 and 0x200 are never set by a setter. They are branch bits set here so
                // later blocks know whether a price exists; for example, a price of "" sets 0x400,
                // so the bracket string is never built.
                if ((dirtyFlags & 0x5cL) != 0) {
                    if (intValueOfpriceEmptyPriceLength0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 0x54 is a user or view model change, or a full pass. A change to SkuDetails
                // alone (0x8) skips the date, since the date depends only on the user.
                if ((dirtyFlags & 0x54L) != 0) {

                    if (subscriptionDetail1 != null) {
                       // The string is compared with System.currentTimeMillis below, so it is read
                       // as epoch milliseconds. toLongOrNull turns "123" into 123 but turns any
                       // non-numeric text into null.
                       userValueSubscriptionDetailValueNextBillingDate=subscriptionDetail1.nextBillingDate == null ? null : kotlin.text.StringsKt.toLongOrNull(subscriptionDetail1.nextBillingDate);
                    }
                    // A null next billing date unboxes to 0, so the current time is always later
                    // and the date shows in red.
                    long longValueSubscriptionDetailValueNextBillingDate=ViewDataBinding.safeUnbox(userValueSubscriptionDetailValueNextBillingDate);
                    // the date turns red once the next billing date has passed
                    boolean systemCurrentMillisLongValueWSubscriptionDetail = System.currentTimeMillis() > longValueSubscriptionDetailValueNextBillingDate;
                    if ((dirtyFlags & 0x54L) != 0) {
                        if (systemCurrentMillisLongValueWSubscriptionDetail) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }

                    // Resolves the color resource against the view's context.
                    tvPlanPriceAndroidColorRed60TextColorBlueA2 = ViewDataBinding.getColorFromResource(this.tvPlanPrice, systemCurrentMillisLongValueWSubscriptionDetail ? R.color.colorRed60 : R.color.textColorBlueA2);
                }
            }
        }

        java.lang.String concatTwoStringsSubscriptionValuePriceBracket = null;
        java.lang.String concatTwoStringsConcatTwoStringsSubscriptionValuePriceConcatTwoStringsSubscriptionValuePriceBracket = null;

        if ((dirtyFlags & 0x200L) != 0) {
            // Only built when bit 0x200 is set, meaning a price is known; e.g. price "$5" gives "
            // ( $5 )".
            concatTwoStringsSubscriptionValuePriceBracket = CommonUtils.concatTwoStrings(CommonUtils.concatTwoStrings(" ( ", skuDetailsPrice), " )");
        }

        if ((dirtyFlags & 0x5cL) != 0) {
            // plan name, followed by the price in brackets when one is known
            concatTwoStringsConcatTwoStringsSubscriptionValuePriceConcatTwoStringsSubscriptionValuePriceBracket = CommonUtils.concatTwoStrings(skuDetailsPlanName, intValueOfpriceEmptyPriceLength0 ? "" : concatTwoStringsSubscriptionValuePriceBracket);
        }
        if ((dirtyFlags & 0x5cL) != 0) {

            TextViewBindingAdapter.setText(tvPlanTitle, concatTwoStringsConcatTwoStringsSubscriptionValuePriceConcatTwoStringsSubscriptionValuePriceBracket);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Text and colour are applied under the same mask, so the colour always belongs to the
            // date shown. setDateText receives the parsed Long, which may be null.
            TextBindings.setDateText(tvPlanPrice,userValueSubscriptionDetailValueNextBillingDate);
            this.tvPlanPrice.setTextColor(tvPlanPriceAndroidColorRed60TextColorBlueA2);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The status shows the plan LiveData value as it is, and it may be null.
            TextViewBindingAdapter.setText(tvPlanStatus, valuePlanValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full pass attaches the listener, since mCallback1 never changes after
            // construction.
            this.btnSubscribe.setOnClickListener(this.mCallback1);

        }
        // Runs the included toolbar's bindings after this layout's own bindings.
        executeBindingsOn(this.headerInclude);
    }

}
