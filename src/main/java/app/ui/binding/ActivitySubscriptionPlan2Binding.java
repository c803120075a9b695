/*
 * Binds the subscription plan layout to a PlanActionListener. The constructor collects nine view
 * slots, passes six of them to the superclass and builds five ItemClickListener callbacks. Its
 * invalidateAll call sets bit 4, so the first executeBindings pass attaches those callbacks to the
 * clickable views. A click goes to onItemClick, which reads planListener (set by setPlan or
 * setVariable) at that moment and calls the matching action.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.list.click.ItemClickListener;
import app.settings.viewmodel.SubscriptionPlanViewModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;

/**
 * Binding for the subscription plan screen. Five views route clicks through ItemClickListener ids
 * 1 to 5 to planListener. If no listener is set, the click is ignored.
 */
public class ActivitySubscriptionPlan2Binding extends SubscriptionPlanBinding implements ItemClickListener.Callback2 {
    /**
     * Only the three views found by id are listed here. The superclass call reads them back from
     * slots 6, 7 and 8, so these indices and that call must change together.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means a listener was set and bit 4 means a full rebind. Zero means nothing is pending.
     */
    public long mDirtyFlags;

    public final AppCompatImageView backImage;
    public final MaterialButton continueButton;
    public final View.OnClickListener termsClickListener;
    public final View.OnClickListener continueClickListener;
    public final View.OnClickListener privacyClickListener;
    public final View.OnClickListener planClickListener;
    public final View.OnClickListener backClickListener;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.lineTerms, 7);
        sViewsWithIds.put(R.id.linePrivacy, 8);
    }

    public ActivitySubscriptionPlan2Binding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the size of the slot array, indices 0 to 8. A higher slot index needs a higher
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySubscriptionPlan2Binding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The 0 means no observed local fields. Each cast must match the view type actually found
        // in that slot.
        super(bindingComponent, root, 0
                , (View) objs[8]
                , (View) objs[7]
                , (AppCompatTextView) objs[4]
                , (AppCompatTextView) objs[5]
                , (AppCompatTextView) objs[3]
                , (WebView) objs[6]
        );
        // Every bit is set until invalidateAll at the end of the constructor narrows the flags to
        // 4.
        this.mDirtyFlags = -1L;

        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);

        this.backImage = (AppCompatImageView) objs[1];
        this.backImage.setTag(null);
        this.continueButton = (MaterialButton) objs[2];
        this.continueButton.setTag(null);
        // These three fields belong to the superclass and are filled by the super call, so their
        // tags can only be cleared after it.
        this.backText.setTag(null);
        this.privacyText.setTag(null);
        this.planText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The view each id lands on is set in executeBindings: backImage gets 1 (exit),
        // continueButton gets 2 (support), planText gets 3 (link 2), backText gets 4 (link 1) and
        // privacyText gets 5 (subscribe).
        this.termsClickListener = new ItemClickListener(this, 1);
        this.continueClickListener = new ItemClickListener(this, 2);
        this.planClickListener = new ItemClickListener(this, 3);
        this.backClickListener = new ItemClickListener(this, 4);
        this.privacyClickListener = new ItemClickListener(this, 5);
        // This must run after all five listeners exist, because the pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Each case copies planListener into a local before the null check. The reference that was
        // checked is then the one called, even if setPlan runs at the same time.
        switch(id) {
            case 5:
                SubscriptionPlanActivity.PlanActionListener listener5 = planListener;
                boolean internet5 = listener5 != null;
                if (internet5)
                    listener5.onSubscribeClick();
                break;
            case 4:
                SubscriptionPlanActivity.PlanActionListener listener4 = planListener;
                boolean internet4 = listener4 != null;
                if (internet4)
                    listener4.onPlanLinkClick(1);
                break;
            case 3:
                SubscriptionPlanActivity.PlanActionListener listener3 = planListener;
                boolean internet3 = listener3 != null;
                if (internet3)
                    listener3.onPlanLinkClick(2);
                break;
            case 2:
                SubscriptionPlanActivity.PlanActionListener listener2 = planListener;
                boolean internet2 = listener2 != null;
                if (internet2)
                    listener2.onContactSupport();
                break;
            case 1:
                SubscriptionPlanActivity.PlanActionListener listener1 = planListener;
                boolean internet1 = listener1 != null;
                if (internet1)
                    listener1.onExitRequested();
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 296 is accepted, the same id setPlan notifies. A value of another type makes the
        // cast throw.
        if (variableId != 296) return false;
        setPlan((SubscriptionPlanActivity.PlanActionListener) variable);
        return true;
    }

    @Override
    public void setPlan(SubscriptionPlanActivity.PlanActionListener listener) {
        this.planListener = listener;
        synchronized(this) {
            // Bit 1 only requests a rebind. Listeners are attached under bit 4, and the handlers
            // read planListener at click time.
            this.mDirtyFlags |= 1L;
        }
        // Observers are notified before the rebind is requested.
        this.notifyPropertyChanged(296);
        this.requestRebind();
    }

    /**
     * The model is ignored and no dirty bit is set, so calling this changes nothing in the
     * binding.
     */
    @Override
    public void setPlanModel(SubscriptionPlanViewModel model) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Flags of 1, from setPlan alone, attach nothing. Flags of 5 or 4 attach all five
        // listeners.
        if ((dirtyFlags & 4L) != 0L) {
            this.backImage.setOnClickListener(this.termsClickListener);
            this.continueButton.setOnClickListener(this.continueClickListener);
            this.backText.setOnClickListener(this.backClickListener);
            this.privacyText.setOnClickListener(this.privacyClickListener);
            this.planText.setOnClickListener(this.planClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 1, for which executeBindings does
            // nothing.
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the only bit executeBindings tests. The click listeners are attached only
            // after a full invalidation, such as the one at construction.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }
}
