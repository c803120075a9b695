/*
 * Binds a job filter sheet to four values: an Integer list of selected status numbers, a checked
 * flag, a selectAll flag, and a PriorityFilterListener held in mDays. Each setter stores its
 * value, ORs its dirty bit under the lock and requests a rebind. executeBindings takes and clears
 * those bits, works out membership, size tests and visibility, and updates only the views whose
 * inputs changed. Taps reach onItemClick through ItemClickListener ids 1 to 10. onItemClick reads
 * mDays at tap time and passes on a status number, a dismiss or an apply.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import field.service.schedule.management.software.R;

/**
 * Job filter sheet. Dirty bits: 0x1 items, 0x2 checked, 0x4 days, 0x8 selectAll, 0x10 full rebind.
 * Bits 0x20 to 0x1000 record which conditional branch was taken.
 */
public class BottomsheetScheduleJobFilterBindingImpl extends app.ui.binding.ChooseDaysBinding implements app.list.click.ItemClickListener.Callback2 {

    /**
     * These id-mapped views serve layout only; executeBindings sets no value or listener on any of
     * them.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvFilterTitle, 12);
        sViewsWithIds.put(R.id.guideLineStart, 13);
        sViewsWithIds.put(R.id.guideLineEnd, 14);
        sViewsWithIds.put(R.id.viewLine, 15);
        sViewsWithIds.put(R.id.tvJobStatus, 16);
        sViewsWithIds.put(R.id.flow, 17);
        sViewsWithIds.put(R.id.llAllJobs, 18);
        sViewsWithIds.put(R.id.viewLine1, 19);
    }

    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener10;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener7;
    public final android.view.View.OnClickListener clickListener8;
    public final android.view.View.OnClickListener clickListener9;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x10 before any binding
     * pass runs.
     */
    public long dirtyFlags = -1L;

    public BottomsheetScheduleJobFilterBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Twenty slots. 0 to 11 are tagged views and 12 to 19 are id-mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private BottomsheetScheduleJobFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means there are no LiveData fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[2],
                (com.google.android.material.button.MaterialButton) bindings[4], (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[3], (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7], (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10], (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[17], (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16], (android.view.View) bindings[15], (android.view.View) bindings[19]
        );
        // Clears the layout tag of each of the twelve tagged views, slots 0 to 11, after it is
        // stored.
        this.btnAllJobs.setTag(null);
        this.btnToday.setTag(null);
        this.btnApply.setTag(null);
        this.btnSelect.setTag(null);
        this.btnClear.setTag(null);
        this.cbAll.setTag(null);
        this.dayLayout.setTag(null);
        this.checkboxFour.setTag(null);
        this.checkboxFive.setTag(null);
        this.cbCompleted.setTag(null);
        this.checkBox.setTag(null);
        this.ivClose.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        this.clickListener3 = new app.list.click.ItemClickListener(this, 3);
        this.clickListener7 = new app.list.click.ItemClickListener(this, 7);
        this.clickListener4 = new app.list.click.ItemClickListener(this, 4);
        this.clickListener8 = new app.list.click.ItemClickListener(this, 8);
        this.clickListener1 = new app.list.click.ItemClickListener(this, 1);
        this.clickListener9 = new app.list.click.ItemClickListener(this, 9);
        this.clickListener5 = new app.list.click.ItemClickListener(this, 5);
        this.clickListener2 = new app.list.click.ItemClickListener(this, 2);
        this.clickListener10 = new app.list.click.ItemClickListener(this, 10);
        this.clickListener6 = new app.list.click.ItemClickListener(this, 6);
        // Schedules the first full binding pass, which is also where these listeners get attached
        // to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings tests except 0x600 and 0x140, and those two
            // are only set from inside the pass itself.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts, including 0x4 from setDays, which executeBindings never
            // tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItems(@Nullable java.util.List Items) {
        this.mItems = Items;
        synchronized (this) {
            // OR keeps bits from other setters pending until the next executeBindings clears them
            // together.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // Changing checked alone refreshes dayLayout and checkboxFour visibility; btnAllJobs
            // and the per-status states wait for 0x1 or 0x10.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setSelectAll(@Nullable java.lang.Boolean SelectAll) {
        this.mSelectAll = SelectAll;
        synchronized (this) {
            // Only btnApply's enabled, clickable and listener state depend on this bit.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setDays(@Nullable app.listeners.PriorityFilterListener Days) {
        // Bit 0x4 drives no view update: onItemClick reads mDays when a tap arrives, so the new
        // listener serves from the next tap.
        this.mDays = Days;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean MItemsContains4 = false;
        boolean MItemsContains1 = false;
        boolean booleanTrueAll = false;
        boolean booleanTrueActivatedMItemsContains2 = false;
        int viewVISIBLEViewGONE = 0;
        boolean MSelectAllBooleanFalseMItemsContains0 = false;
        boolean MItemsContains2 = false;
        boolean booleanTrueActivatedMItemsContains3 = false;
        boolean MItemsContains6 = false;
        int MItemsSize = 0;
        boolean MSelectAllBooleanFalse = false;
        boolean MItemsContains3 = false;
        boolean MItemsContains0 = false;
        boolean booleanFalse = false;
        boolean booleanTrueActivatedMItemsContainsVISIBLEViewGONE = false;

        synchronized (this) {
            // Snapshot and clear under the lock; a setter racing with this pass sets its bit for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<java.lang.Integer> MItems = this.mItems;
        java.lang.Boolean MChecked = this.mChecked;
        java.lang.Boolean MSelectAll = this.mSelectAll;
        // With null items every membership flag stays false and the size stays 0, so btnClear and
        // every status view end up not selected.
        if ((dirtyFlags & 0x11L) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                if (MItems != null) {
                    // read MItems.contains(2)
                    MItemsContains2 = MItems.contains(2);
                    // read MItems.contains(1)
                    MItemsContains1 = MItems.contains(1);
                    // read MItems.contains(3)
                    MItemsContains3 = MItems.contains(3);
                    // read MItems.contains(6)
                    MItemsContains6 = MItems.contains(6);
                    // read MItems.size()
                    MItemsSize = MItems.size();
                    // read MItems.contains(4)
                    MItemsContains4 = MItems.contains(4);
                }


                // read MItems.size() > 5
                booleanTrueAll = (MItemsSize) > (5);
            }
        }
        // A null checked unboxes to false and behaves like unchecked: size 4 becomes the target
        // and checkboxFour stays visible.
        if ((dirtyFlags & 0x13L) != 0) {


            // read safeUnbox(MChecked)
            booleanFalse = safeUnbox(MChecked);
            // Chooses which size test applies: 0x400 for checked, tested against 3, and 0x200 for
            // unchecked, tested against 4.
            if ((dirtyFlags & 0x13L) != 0) {
                if (booleanFalse) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // 0x800 and 0x1000 only record the visibility branch.
            if ((dirtyFlags & 0x12L) != 0) {
                if (booleanFalse) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {


                // read MChecked ? View.GONE : View.VISIBLE
                viewVISIBLEViewGONE = ((booleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {


            // read safeUnbox(MSelectAll)
            MSelectAllBooleanFalse = safeUnbox(MSelectAll);
        }
        // Items are re-read here because 0x200 and 0x400 can be set without 0x1, when only checked
        // changed.
        if ((dirtyFlags & 0x600L) != 0) {

            if (MItems != null) {
                // read MItems.size()
                MItemsSize = MItems.size();
            }

            // Example: unchecked with items [1,2,3,4] has size 4, sets 0x100 and goes on to the
            // contains(0) check; [1,2,3] sets 0x80 instead.
            if ((dirtyFlags & 0x200L) != 0) {

                // read MItems.size() == 4
                booleanTrueActivatedMItemsContains2 = (MItemsSize) == (4);
                if (booleanTrueActivatedMItemsContains2) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: checked with items [1,2,3] passes and sets 0x40; a fourth entry makes it
            // set 0x20.
            if ((dirtyFlags & 0x400L) != 0) {

                // read MItems.size() == 3
                booleanTrueActivatedMItemsContains3 = (MItemsSize) == (3);
                if (booleanTrueActivatedMItemsContains3) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // contains(0) is evaluated only if the size test that was selected passed, shown by 0x40
        // or 0x100.
        if ((dirtyFlags & 0x140L) != 0) {

            // Null items never get here: size 0 fails both size tests, so neither 0x40 nor 0x100
            // is set.
            if (MItems != null) {
                // read MItems.contains(0)
                MItemsContains0 = MItems.contains(0);
            }


            // read !MItems.contains(0)
            MSelectAllBooleanFalseMItemsContains0 = !(MItemsContains0);
        }

        // Example: unchecked with [0,1,2,3] passes the size test but contains 0, so the result is
        // false. [4,3,2,1] is true, because only the size and the absence of 0 are tested, not
        // which numbers are present.
        if ((dirtyFlags & 0x13L) != 0) {

            // read MChecked ? (MItems.size() == 3 ? !MItems.contains(0) : false) : (MItems.size() == 4 ? !MItems.contains(0) : false)
            booleanTrueActivatedMItemsContainsVISIBLEViewGONE = ((booleanFalse) ? ((booleanTrueActivatedMItemsContains3) ? MSelectAllBooleanFalseMItemsContains0 : false) : ((booleanTrueActivatedMItemsContains2) ? MSelectAllBooleanFalseMItemsContains0 : false));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Each view shows its selected or activated state from membership of one status number
            // in items, btnAllJobs whether every status on the sheet is. Both btnSelect and cbAll track 1.
            app.util2.TextBindings.setSelectedState(this.btnAllJobs, booleanTrueActivatedMItemsContainsVISIBLEViewGONE);
            app.util2.TextBindings.setSelectedState(this.btnToday, MItemsContains6);
            app.util2.TextBindings.setSelectedState(this.btnSelect, MItemsContains1);
            // btnClear is selected once items holds more than five entries, such as six; repeated
            // entries count toward the size.
            app.util2.TextBindings.setSelectedState(this.btnClear, booleanTrueAll);
            app.util2.TextBindings.setSelectedState(this.cbAll, MItemsContains1);
            // checkboxFour shows status 4, checkboxFive 3 and cbCompleted 2; btnToday above shows
            // 6.
            app.util2.TextBindings.setSelectedState(this.checkboxFour, MItemsContains4);
            app.util2.TextBindings.setSelectedState(this.checkboxFive, MItemsContains3);
            app.util2.TextBindings.setSelectedState(this.cbCompleted, MItemsContains2);
        }
        // Tap results through onItemClick: btnAllJobs sends 0, btnSelect and cbAll 1, btnToday and
        // cbCompleted 2, btnClear and checkboxFive 3, checkboxFour 4; ivClose dismisses.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAllJobs.setOnClickListener(this.clickListener2);
            this.btnToday.setOnClickListener(this.clickListener4);
            this.btnSelect.setOnClickListener(this.clickListener3);
            this.btnClear.setOnClickListener(this.clickListener5);
            this.cbAll.setOnClickListener(this.clickListener6);
            this.checkboxFour.setOnClickListener(this.clickListener9);
            this.checkboxFive.setOnClickListener(this.clickListener8);
            this.cbCompleted.setOnClickListener(this.clickListener7);
            this.ivClose.setOnClickListener(this.clickListener1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Apply is enabled and clickable only while selectAll is true. A null selectAll
            // disables it.
            this.btnApply.setEnabled(MSelectAllBooleanFalse);
            // Reattached whenever selectAll changes, but it is the same listener instance each
            // time.
            this.btnApply.setOnClickListener(this.clickListener10);
            // Set after setOnClickListener, because attaching a listener makes a view clickable;
            // this line brings clickable back to the selectAll value.
            this.btnApply.setClickable(MSelectAllBooleanFalse);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // dayLayout gets the same all-jobs value as btnAllJobs, but under 0x13 it also
            // refreshes when only checked changes.
            app.util2.TextBindings.setSelectedState(this.dayLayout, booleanTrueActivatedMItemsContainsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // GONE while checked is true, VISIBLE when it is false or null.
            this.checkboxFour.setVisibility(viewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // days != null
        boolean daysJavaLangObjectNull = false;
        // days != null
        boolean daysJavaLangObjectNull8 = false;
        // days
        app.listeners.PriorityFilterListener days = this.mDays;
        // days != null
        boolean daysJavaLangObjectNull1 = false;
        // days != null
        boolean daysJavaLangObjectNull9 = false;
        // days != null
        boolean daysJavaLangObjectNull2 = false;
        // days != null
        boolean daysJavaLangObjectNull3 = false;
        // days != null
        boolean daysJavaLangObjectNull4 = false;
        // days != null
        boolean daysJavaLangObjectNull5 = false;
        // days != null
        boolean daysJavaLangObjectNull6 = false;
        // days != null
        boolean daysJavaLangObjectNull7 = false;
        // days != null
        boolean daysJavaLangObjectNull10 = false;

        // mDays is read once before the switch; every case does nothing while it is null.
        switch (callbackArg_0) {
            case 1: {


                daysJavaLangObjectNull10 = (days) != (null);
                if (daysJavaLangObjectNull10) {


                    days.onDismiss();
                }
                break;
            }
            // Status 0 is sent only from this case, which is wired to btnAllJobs.
            case 2: {


                daysJavaLangObjectNull8 = (days) != (null);
                if (daysJavaLangObjectNull8) {


                    days.onItemSelected(0);
                }
                break;
            }
            case 3: {


                daysJavaLangObjectNull7 = (days) != (null);
                if (daysJavaLangObjectNull7) {


                    days.onItemSelected(1);
                }
                break;
            }
            case 4: {


                daysJavaLangObjectNull6 = (days) != (null);
                if (daysJavaLangObjectNull6) {


                    days.onItemSelected(2);
                }
                break;
            }
            case 5: {


                daysJavaLangObjectNull5 = (days) != (null);
                if (daysJavaLangObjectNull5) {


                    days.onItemSelected(3);
                }
                break;
            }
            case 6: {


                daysJavaLangObjectNull4 = (days) != (null);
                if (daysJavaLangObjectNull4) {


                    // Ids 6, 7 and 8 send the same status values as ids 3, 4 and 5.
                    days.onItemSelected(1);
                }
                break;
            }
            case 7: {


                daysJavaLangObjectNull3 = (days) != (null);
                if (daysJavaLangObjectNull3) {


                    days.onItemSelected(2);
                }
                break;
            }
            case 8: {


                daysJavaLangObjectNull2 = (days) != (null);
                if (daysJavaLangObjectNull2) {


                    days.onItemSelected(3);
                }
                break;
            }
            case 9: {


                daysJavaLangObjectNull9 = (days) != (null);
                if (daysJavaLangObjectNull9) {


                    days.onItemSelected(4);
                }
                break;
            }
            // Reached from btnApply, which is enabled and clickable only while selectAll is true.
            case 10: {


                daysJavaLangObjectNull1 = (days) != (null);
                if (daysJavaLangObjectNull1) {


                    days.onApply();
                }
                break;
            }
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
