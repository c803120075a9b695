/*
 * Binds a date-range filter sheet made of five option cards, each with an icon and a check mark,
 * plus a custom-range container and close, apply and clear controls. The selected option arrives
 * as an Integer through setCount. executeBindings turns it into a selected or plain drawable and a
 * visible or gone check for each option, and shows the custom container only for option 5. Clicks
 * go through ten ItemClickListener instances whose ids 1 to 10 are decoded in onItemClick into
 * calls on the PriorityFilterListener, which is read at click time. Setters and invalidateAll
 * share a dirty-bit field guarded by synchronized(this), and each requests a rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.list.click.ItemClickListener;
import app.listeners.PriorityFilterListener;
import app.listeners.PriorityFilterListener;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import androidx.appcompat.content.res.AppCompatResources;

public class DateFilterBinding extends StatsGridBinding implements ItemClickListener.Callback2 {

    /**
     * Ids of views that carry no binding expression, mapped to slots 26 to 32 of the 33-slot array
     * that mapBindings fills; the private constructor passes these slots on to the parent.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 count, 0x2 view model, 0x4 full rebind; the higher bits are set only on a local
     * copy inside executeBindings.
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView lastWeekIcon;
    @NonNull
    public final AppCompatImageView lastWeekCheck;
    @NonNull
    public final AppCompatImageView lastMonthIcon;
    @NonNull
    public final AppCompatImageView lastMonthCheck;
    @NonNull
    public final AppCompatImageView customIcon;
    @NonNull
    public final AppCompatImageView customCheck;
    @NonNull
    public final LinearLayout customContainer;
    @NonNull
    public final MaterialButton applyButton;
    @NonNull
    public final MaterialButton clearButton;
    @NonNull
    public final AppCompatImageView todayIcon;
    @NonNull
    public final AppCompatImageView todayCheck;
    @NonNull
    public final AppCompatImageView yesterdayIcon;
    @NonNull
    public final AppCompatImageView yesterdayCheck;
    public final View.OnClickListener todayClickListener;
    public final View.OnClickListener selectionClickListener;
    public final View.OnClickListener yesterdayClickListener;
    public final View.OnClickListener lastWeekClickListener;
    public final View.OnClickListener applyClickListener;
    public final View.OnClickListener lastMonthClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener customClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener clearClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvToday, 26);
        viewsWithIds.put(R.id.tvYesterday, 27);
        viewsWithIds.put(R.id.tvLastWeek, 28);
        viewsWithIds.put(R.id.tvLastMonth, 29);
        viewsWithIds.put(R.id.tvCustomDate, 30);
        viewsWithIds.put(R.id.tvFrom, 31);
        viewsWithIds.put(R.id.tvTo, 32);
    }

    public DateFilterBinding(final DataBindingComponent dataBindingComponent, final View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 33, null, viewsWithIds));
    }

    private DateFilterBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] array) {
        // Each cast relies on the view at that slot having that class, otherwise the constructor
        // throws ClassCastException.
        super(dataBindingComponent, root, 0, (FrameLayout) array[18], (FrameLayout) array[14], (FrameLayout) array[10], (FrameLayout) array[2], (FrameLayout) array[6], (AppCompatTextView) array[30], (AppCompatTextView) array[31], (AppCompatTextView) array[22], (AppCompatTextView) array[29], (AppCompatTextView) array[16], (AppCompatTextView) array[28], (AppCompatTextView) array[12], (AppCompatTextView) array[32], (AppCompatTextView) array[23], (AppCompatTextView) array[26], (AppCompatTextView) array[4], (AppCompatTextView) array[27], (AppCompatTextView) array[8]);
        // Placeholder only: invalidateAll at the end of the constructor replaces it with 0x4.
        this.dirtyFlags = -1L;
        // Clears the tag each view carried so that mapBindings could locate it by index.
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.fourthCard.setTag(null);
        this.fifthCard.setTag(null);
        this.rootLayout = (LinearLayout) array[0];
        this.rootLayout.setTag(null);
        this.closeIcon = (AppCompatImageView) array[1];
        this.closeIcon.setTag(null);
        this.lastWeekIcon = (AppCompatImageView) array[11];
        this.lastWeekIcon.setTag(null);
        this.lastWeekCheck = (AppCompatImageView) array[13];
        this.lastWeekCheck.setTag(null);
        this.lastMonthIcon = (AppCompatImageView) array[15];
        this.lastMonthIcon.setTag(null);
        this.lastMonthCheck = (AppCompatImageView) array[17];
        this.lastMonthCheck.setTag(null);
        this.customIcon = (AppCompatImageView) array[19];
        this.customIcon.setTag(null);
        this.customCheck = (AppCompatImageView) array[20];
        this.customCheck.setTag(null);
        this.customContainer = (LinearLayout) array[21];
        this.customContainer.setTag(null);
        this.applyButton = (MaterialButton) array[24];
        this.applyButton.setTag(null);
        this.clearButton = (MaterialButton) array[25];
        this.clearButton.setTag(null);
        this.todayIcon = (AppCompatImageView) array[3];
        this.todayIcon.setTag(null);
        this.todayCheck = (AppCompatImageView) array[5];
        this.todayCheck.setTag(null);
        this.yesterdayIcon = (AppCompatImageView) array[7];
        this.yesterdayIcon.setTag(null);
        this.yesterdayCheck = (AppCompatImageView) array[9];
        this.yesterdayCheck.setTag(null);
        this.titleText.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        // Lets this binding be looked up later from the root view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id that onItemClick switches on; for example, id 7 ends in
        // onItemChanged(0) and id 6 in onItemSelected(5).
        this.todayClickListener = new ItemClickListener(this, 7);
        this.selectionClickListener = new ItemClickListener(this, 3);
        this.yesterdayClickListener = new ItemClickListener(this, 8);
        this.lastWeekClickListener = new ItemClickListener(this, 4);
        this.applyClickListener = new ItemClickListener(this, 10);
        this.lastMonthClickListener = new ItemClickListener(this, 5);
        this.closeClickListener = new ItemClickListener(this, 1);
        this.customClickListener = new ItemClickListener(this, 6);
        this.backClickListener = new ItemClickListener(this, 2);
        this.clearClickListener = new ItemClickListener(this, 9);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setCount that arrives mid-pass sets bit 0x1
            // again and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer count = this.mCount;
        Drawable lastWeekDrawable = null;
        // Mask 0x5 means count or full rebind, so a change to the view model alone (0x2) skips the
        // whole computation below.
        final long n = dirtyFlags & 0x5L;
        int lastWeekVisibility;
        int yesterdayVisibility;
        Drawable yesterdayDrawable;
        int customVisibility;
        int todayVisibility;
        Drawable todayDrawable;
        Drawable lastMonthDrawable;
        int lastMonthVisibility;
        Drawable customDrawable;
        if (n != 0x0L) {
            // Selected option: 0 today, 1 yesterday, 2 last week, 3 last month, 5 custom
            final int w = safeUnbox(count);
            boolean b;
            if (w == 2) {
                b = true;
            } else {
                b = false;
            }
            boolean b2;
            if (w == 1) {
                b2 = true;
            } else {
                b2 = false;
            }
            boolean b3;
            if (w == 5) {
                b3 = true;
            } else {
                b3 = false;
            }
            boolean b4;
            if (w == 0) {
                b4 = true;
            } else {
                b4 = false;
            }
            boolean b5;
            if (w == 3) {
                b5 = true;
            } else {
                b5 = false;
            }
            // These bits record which branch was taken, on the local copy only. None of them
            // overlaps 0x1 or 0x4, so the later mask checks come out the same as before.
            if (n != 0x0L) {
                if (b) {
                    dirtyFlags = (dirtyFlags | 0x10L | 1024L);
                } else {
                    dirtyFlags = (dirtyFlags | 0x8L | 512L);
                }
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (b2) {
                    dirtyFlags = (dirtyFlags | 0x4000L | 65536L);
                } else {
                    dirtyFlags = (dirtyFlags | 0x2000L | 32768L);
                }
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (b3) {
                    dirtyFlags = (dirtyFlags | 0x40L | 4096L);
                } else {
                    dirtyFlags = (dirtyFlags | 0x20L | 2048L);
                }
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (b4) {
                    dirtyFlags = (dirtyFlags | 0x40000L | 1048576L);
                } else {
                    dirtyFlags = (dirtyFlags | 0x20000L | 524288L);
                }
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (b5) {
                    dirtyFlags = (dirtyFlags | 0x100L | 0x400000L);
                } else {
                    dirtyFlags = (dirtyFlags | 0x80L | 0x200000L);
                }
            }
            // Example: count 2 makes b true, so last week gets its selected drawable and a visible
            // check, while the other four options get plain drawables and gone checks.
            if (b) {
                lastWeekDrawable = AppCompatResources.getDrawable(this.lastWeekIcon.getContext(), R.drawable.icn_filter_calendar_last_week_selected);
            } else {
                lastWeekDrawable = AppCompatResources.getDrawable(this.lastWeekIcon.getContext(), R.drawable.icn_filter_calendar_last_week);
            }
            if (b) {
                // Only the selected option shows its
                // check.
                lastWeekVisibility = View.VISIBLE;
            } else {
                lastWeekVisibility = View.GONE;
            }
            if (b2) {
                yesterdayVisibility = View.VISIBLE;
            } else {
                yesterdayVisibility = View.GONE;
            }
            if (b2) {
                yesterdayDrawable = AppCompatResources.getDrawable(this.yesterdayIcon.getContext(), R.drawable.icn_filter_calendar_yesterday_selected);
            } else {
                yesterdayDrawable = AppCompatResources.getDrawable(this.yesterdayIcon.getContext(), R.drawable.icn_filter_calendar_yesterday);
            }
            if (b3) {
                // customVisibility also drives customContainer below, so the range inputs appear
                // only while option 5 is selected.
                customVisibility = View.VISIBLE;
            } else {
                customVisibility = View.GONE;
            }
            if (b3) {
                customDrawable = AppCompatResources.getDrawable(this.customIcon.getContext(), R.drawable.icn_filter_calendar_custom_selected);
            } else {
                customDrawable = AppCompatResources.getDrawable(this.customIcon.getContext(), R.drawable.icn_filter_calendar_custom);
            }
            if (b4) {
                todayVisibility = View.VISIBLE;
            } else {
                todayVisibility = View.GONE;
            }
            if (b4) {
                todayDrawable = AppCompatResources.getDrawable(this.todayIcon.getContext(), R.drawable.icn_filter_calendar_today_selected);
            } else {
                todayDrawable = AppCompatResources.getDrawable(this.todayIcon.getContext(), R.drawable.icn_filter_calendar_today);
            }
            if (b5) {
                lastMonthVisibility = View.VISIBLE;
            } else {
                lastMonthVisibility = View.GONE;
            }
            if (b5) {
                lastMonthDrawable = AppCompatResources.getDrawable(this.lastMonthIcon.getContext(), R.drawable.icn_filter_calendar_last_month_selected);
            } else {
                lastMonthDrawable = AppCompatResources.getDrawable(this.lastMonthIcon.getContext(), R.drawable.icn_filter_calendar_last_month);
            }
        }
        else {
            // When only 0x2 is set these placeholders are never applied, because the block that
            // uses them needs 0x5.
            lastMonthDrawable = null;
            customDrawable = null;
            yesterdayDrawable = null;
            todayDrawable = null;
            lastWeekVisibility = 0;
            customVisibility = 0;
            todayVisibility = 0;
            lastMonthVisibility = 0;
            yesterdayVisibility = 0;
        }
        // Bit 0x4 is only set by invalidateAll: one-time listener setup
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Cards map to click ids as follows: first 6, second 5, third 4, fourth 2, fifth 3.
            // titleText gets 7 and valueThree gets 8, and onItemClick turns these ids into option
            // numbers.
            this.firstCard.setOnClickListener(this.customClickListener);
            this.secondCard.setOnClickListener(this.lastMonthClickListener);
            this.thirdCard.setOnClickListener(this.lastWeekClickListener);
            this.fourthCard.setOnClickListener(this.backClickListener);
            this.fifthCard.setOnClickListener(this.selectionClickListener);
            this.closeIcon.setOnClickListener(this.closeClickListener);
            this.applyButton.setOnClickListener(this.applyClickListener);
            this.clearButton.setOnClickListener(this.clearClickListener);
            this.titleText.setOnClickListener(this.todayClickListener);
            // setDateRange receives the fixed arguments 3, 2, 0 and 1, so these four views are set
            // only here, on a full rebind.
            TextBindings.setDateRange(this.valueOne, 3);
            TextBindings.setDateRange(this.valueTwo, 2);
            this.valueThree.setOnClickListener(this.yesterdayClickListener);
            TextBindings.setDateRange(this.valueFour, 0);
            TextBindings.setDateRange(this.valueFive, 1);
        }
        // All five drawables and checks are written together, including those whose state did not
        // change.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.lastWeekIcon.setImageDrawable(lastWeekDrawable);
            this.lastWeekCheck.setVisibility(lastWeekVisibility);
            this.lastMonthIcon.setImageDrawable(lastMonthDrawable);
            this.lastMonthCheck.setVisibility(lastMonthVisibility);
            this.customIcon.setImageDrawable(customDrawable);
            this.customCheck.setVisibility(customVisibility);
            this.customContainer.setVisibility(customVisibility);
            this.todayIcon.setImageDrawable(todayDrawable);
            this.todayCheck.setVisibility(todayVisibility);
            this.yesterdayIcon.setImageDrawable(yesterdayDrawable);
            this.yesterdayCheck.setVisibility(yesterdayVisibility);
        }
    }

    @Override
    public void setCount(@Nullable final Integer count) {
        // The value is stored before the bit is set, so the next pass reads the new value.
        this.mCount = count;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final PriorityFilterListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No branch of executeBindings reads 0x2; the listener is fetched only inside
            // onItemClick.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // Ids 2 to 6 select options 0, 1, 2, 3 and 5, matching the numbers executeBindings tests.
        // Ids 7 and 8 report options 0 and 1 through onItemChanged instead. Unknown ids and a null
        // view model do nothing.
        switch (n) {
            case 1: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onDismiss();
                }
                return;
            }
            case 2: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onItemSelected(0);
                }
                return;
            }
            case 3: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onItemSelected(1);
                }
                return;
            }
            case 4: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onItemSelected(2);
                }
                return;
            }
            case 5: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onItemSelected(3);
                }
                return;
            }
            case 6: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onItemSelected(5);
                }
                return;
            }
            case 7: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onItemChanged(0);
                }
                return;
            }
            case 8: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onItemChanged(1);
                }
                return;
            }
            case 9: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onReset();
                }
                return;
            }
            case 10: {
                final PriorityFilterListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onApply();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings clears the bits.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which makes both the listener setup and the option block
            // in executeBindings run.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch is by runtime type only: any Integer becomes the count whatever variableId is,
        // and null returns false without clearing either variable.
        if (variable instanceof Integer) {
            setCount((Integer) variable);
            return true;
        }
        if (variable instanceof PriorityFilterListener) {
            setViewModel((PriorityFilterListener) variable);
            return true;
        }
        return false;
    }
}
