/*
 * Maps the create-job layout's views into a 119-slot array, hands them to the superclass fields,
 * wires click handling, and keeps three included bindings in step with this one. The two static
 * tables tell mapBindings which slot each view id and each include fills, and the private
 * constructor casts every slot to its view type. Clicks arrive at onItemClick as small integer ids
 * and are routed to the activity stored by setActivity, so clicks before that call do nothing. The
 * typed setters store their values and push some of them to the includes, while executeBindings
 * only clears the dirty state and runs the includes' pending bindings.
 */
package app.ui.binding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.job.viewmodel.CreateJobViewModel;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.CreateJobActivity;

/**
 * Binding of activity_create_job (the create-job screen): the views of CreateJobActivityBinding by id, the
 * calendar include (fragment_single_job) and the network banner include. The screen's code fills
 * the views itself; the bound values are only stored here.
 */
public class ActivityCreateJobBinding extends CreateJobActivityBinding implements ItemClickListener.Callback2 {
    /**
     * Include table: the root (slot 0) holds three included layouts, whose bindings land in slots
     * 44, 118 and 47.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its binding slot for every view found by id rather than by include.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 119 slots, numbered 0 to 118. The constructor passes the same count to mapBindings, and
        // 118 is the highest slot used.
        sIncludes = new ViewDataBinding.IncludedLayouts(119);
        // The name, slot and layout arrays are paired by position and must stay the same length
        // and order. For example, the second entry puts the recurring-job binding in slot 118.
        sIncludes.setIncludes(0, new String[]{"fragment_single_job", "fragment_recurring_job", "layout_network_connection"}, new int[]{44, 118, 47},
                new int[]{R.layout.fragment_single_job, R.layout.fragment_recurring_job, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createJob_barrier, 1);
        sViewsWithIds.put(R.id.createJob_barrier10, 2);
        sViewsWithIds.put(R.id.createJob_barrier11, 3);
        sViewsWithIds.put(R.id.createJob_barrier12, 4);
        sViewsWithIds.put(R.id.createJob_barrier13, 5);
        sViewsWithIds.put(R.id.createJob_barrier14, 6);
        sViewsWithIds.put(R.id.createJob_barrier15, 7);
        sViewsWithIds.put(R.id.createJob_topBarrier, 8);
        sViewsWithIds.put(R.id.createJob_barrier2, 9);
        sViewsWithIds.put(R.id.createJob_barrier3, 10);
        sViewsWithIds.put(R.id.createJob_barrier4, 11);
        sViewsWithIds.put(R.id.createJob_barrier5, 12);
        sViewsWithIds.put(R.id.createJob_barrier6, 13);
        sViewsWithIds.put(R.id.createJob_barrier7, 14);
        sViewsWithIds.put(R.id.createJob_barrier8, 15);
        sViewsWithIds.put(R.id.createJob_barrier9, 16);
        sViewsWithIds.put(R.id.createJob_barrier16, 17);
        sViewsWithIds.put(R.id.createJob_bottomBarrier, 18);
        // Slot numbers here must match the casts in the private constructor. Slot 19 is cast to
        // MaterialButton, so giving createJob_button another slot would put a different view in
        // that field or fail the cast.
        sViewsWithIds.put(R.id.createJob_button, 19);
        sViewsWithIds.put(R.id.createJob_imageView, 20);
        sViewsWithIds.put(R.id.createJob_imageView10, 21);
        sViewsWithIds.put(R.id.createJob_imageView11, 22);
        sViewsWithIds.put(R.id.createJob_imageView12, 23);
        sViewsWithIds.put(R.id.createJob_materialButton, 24);
        sViewsWithIds.put(R.id.createJob_materialButton2, 25);
        sViewsWithIds.put(R.id.createJob_materialButton3, 26);
        sViewsWithIds.put(R.id.createJob_materialButton4, 27);
        sViewsWithIds.put(R.id.createJob_materialButton5, 28);
        sViewsWithIds.put(R.id.createJob_checkBox, 29);
        sViewsWithIds.put(R.id.createJob_constraintLayout, 30);
        sViewsWithIds.put(R.id.createJob_progressIndicator, 31);
        sViewsWithIds.put(R.id.createJob_frameOne, 32);
        sViewsWithIds.put(R.id.createJob_frameTwo, 33);
        sViewsWithIds.put(R.id.createJob_frameThree, 34);
        sViewsWithIds.put(R.id.createJob_guideline, 35);
        sViewsWithIds.put(R.id.createJob_guideline2, 36);
        sViewsWithIds.put(R.id.createJob_imageView2, 37);
        sViewsWithIds.put(R.id.createJob_imageView3, 38);
        sViewsWithIds.put(R.id.createJob_imageView4, 39);
        sViewsWithIds.put(R.id.createJob_imageView5, 40);
        sViewsWithIds.put(R.id.createJob_imageView6, 41);
        sViewsWithIds.put(R.id.createJob_imageView7, 42);
        sViewsWithIds.put(R.id.createJob_imageView8, 43);
        // Slot 44 is skipped here because the include table fills it.
        sViewsWithIds.put(R.id.createJob_layoutOne, 45);
        sViewsWithIds.put(R.id.createJob_layoutTwo, 46);
        // Slot 47 is skipped because the network include fills it.
        sViewsWithIds.put(R.id.createJob_layoutThree, 48);
        sViewsWithIds.put(R.id.createJob_layoutFour, 49);
        sViewsWithIds.put(R.id.createJob_layoutFive, 50);
        sViewsWithIds.put(R.id.createJob_layoutSix, 51);
        sViewsWithIds.put(R.id.createJob_layoutSeven, 52);
        sViewsWithIds.put(R.id.createJob_layoutEight, 53);
        sViewsWithIds.put(R.id.createJob_scrollView, 54);
        sViewsWithIds.put(R.id.createJob_radioOne, 55);
        sViewsWithIds.put(R.id.createJob_radioTwo, 56);
        sViewsWithIds.put(R.id.createJob_radioGroup, 57);
        sViewsWithIds.put(R.id.createJob_recyclerOne, 58);
        sViewsWithIds.put(R.id.createJob_recyclerTwo, 59);
        sViewsWithIds.put(R.id.createJob_recyclerThree, 60);
        sViewsWithIds.put(R.id.createJob_recyclerFour, 61);
        sViewsWithIds.put(R.id.createJob_tabLayout, 62);
        sViewsWithIds.put(R.id.createJob_textView, 63);
        sViewsWithIds.put(R.id.createJob_editText, 64);
        sViewsWithIds.put(R.id.createJob_textView11, 65);
        // This is the one id without the createJob_ prefix, so mapBindings finds the toolbar only
        // under that exact id.
        sViewsWithIds.put(R.id.toolbar, 66);
        sViewsWithIds.put(R.id.createJob_textView12, 67);
        sViewsWithIds.put(R.id.createJob_textView2, 68);
        sViewsWithIds.put(R.id.createJob_textView3, 69);
        sViewsWithIds.put(R.id.createJob_textView4, 70);
        sViewsWithIds.put(R.id.createJob_textView5, 71);
        sViewsWithIds.put(R.id.createJob_textView29, 72);
        sViewsWithIds.put(R.id.createJob_textView6, 73);
        sViewsWithIds.put(R.id.createJob_textView7, 74);
        sViewsWithIds.put(R.id.createJob_textView8, 75);
        sViewsWithIds.put(R.id.createJob_textView9, 76);
        sViewsWithIds.put(R.id.createJob_textView30, 77);
        sViewsWithIds.put(R.id.createJob_textView31, 78);
        sViewsWithIds.put(R.id.createJob_textView32, 79);
        sViewsWithIds.put(R.id.createJob_textView10, 80);
        sViewsWithIds.put(R.id.createJob_textView13, 81);
        sViewsWithIds.put(R.id.createJob_textView14, 82);
        sViewsWithIds.put(R.id.createJob_textView15, 83);
        sViewsWithIds.put(R.id.createJob_textView33, 84);
        sViewsWithIds.put(R.id.createJob_textView16, 85);
        sViewsWithIds.put(R.id.createJob_textView17, 86);
        sViewsWithIds.put(R.id.createJob_textView18, 87);
        sViewsWithIds.put(R.id.createJob_textView34, 88);
        sViewsWithIds.put(R.id.createJob_textView19, 89);
        sViewsWithIds.put(R.id.createJob_textView20, 90);
        sViewsWithIds.put(R.id.createJob_textView21, 91);
        sViewsWithIds.put(R.id.createJob_textView22, 92);
        sViewsWithIds.put(R.id.createJob_textView35, 93);
        sViewsWithIds.put(R.id.createJob_textView23, 94);
        sViewsWithIds.put(R.id.createJob_textView24, 95);
        sViewsWithIds.put(R.id.createJob_textView36, 96);
        sViewsWithIds.put(R.id.createJob_textView25, 97);
        sViewsWithIds.put(R.id.createJob_textView26, 98);
        sViewsWithIds.put(R.id.createJob_textView27, 99);
        sViewsWithIds.put(R.id.createJob_textView28, 100);
        sViewsWithIds.put(R.id.createJob_view, 101);
        sViewsWithIds.put(R.id.createJob_view2, 102);
        sViewsWithIds.put(R.id.createJob_view13, 103);
        sViewsWithIds.put(R.id.createJob_view3, 104);
        sViewsWithIds.put(R.id.createJob_view4, 105);
        sViewsWithIds.put(R.id.createJob_view5, 106);
        sViewsWithIds.put(R.id.createJob_view6, 107);
        sViewsWithIds.put(R.id.createJob_view14, 108);
        sViewsWithIds.put(R.id.createJob_view15, 109);
        sViewsWithIds.put(R.id.createJob_view7, 110);
        sViewsWithIds.put(R.id.createJob_view8, 111);
        sViewsWithIds.put(R.id.createJob_view9, 112);
        sViewsWithIds.put(R.id.createJob_view10, 113);
        sViewsWithIds.put(R.id.createJob_view16, 114);
        sViewsWithIds.put(R.id.createJob_view11, 115);
        sViewsWithIds.put(R.id.createJob_view17, 116);
        // Slot 117 is the last id-mapped view. Slot 118 belongs to the recurring-job include.
        sViewsWithIds.put(R.id.createJob_view12, 117);
    }

    /**
     * Starts nonzero (all bits set), so hasPendingBindings reports true even before the first
     * invalidateAll. After that, invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityCreateJobBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 119-entry array from the two static
        // tables. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 119, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled slot array. Each slot is read exactly once below.
     */
    private ActivityCreateJobBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not strict slot order.
        // Slot 118 sits between 44 and 45, and slot 47 between 46 and 48, so a new slot must be
        // placed to match that signature.
        super(bindingComponent, root, 0,
            (Barrier) bindings[1],
            (Barrier) bindings[2],
            (Barrier) bindings[3],
            (Barrier) bindings[4],
            (Barrier) bindings[5],
            (Barrier) bindings[6],
            (Barrier) bindings[7],
            (Barrier) bindings[8],
            (Barrier) bindings[9],
            (Barrier) bindings[10],
            (Barrier) bindings[11],
            (Barrier) bindings[12],
            (Barrier) bindings[13],
            (Barrier) bindings[14],
            (Barrier) bindings[15],
            (Barrier) bindings[16],
            (Barrier) bindings[17],
            (Barrier) bindings[18],
            (MaterialButton) bindings[19],
            (AppCompatImageView) bindings[20],
            (AppCompatImageView) bindings[21],
            (AppCompatImageView) bindings[22],
            (AppCompatImageView) bindings[23],
            (MaterialButton) bindings[24],
            (MaterialButton) bindings[25],
            (MaterialButton) bindings[26],
            (MaterialButton) bindings[27],
            (MaterialButton) bindings[28],
            (AppCompatCheckBox) bindings[29],
            (ConstraintLayout) bindings[30],
            (CircularProgressIndicator) bindings[31],
            (FrameLayout) bindings[32],
            (FrameLayout) bindings[33],
            (FrameLayout) bindings[34],
            (Guideline) bindings[35],
            (Guideline) bindings[36],
            (AppCompatImageView) bindings[37],
            (AppCompatImageView) bindings[38],
            (AppCompatImageView) bindings[39],
            (AppCompatImageView) bindings[40],
            (AppCompatImageView) bindings[41],
            (AppCompatImageView) bindings[42],
            (AppCompatImageView) bindings[43],
            (CreateJobBinding) bindings[44],
            (FragmentRecurringJobBinding) bindings[118],
            (LinearLayout) bindings[45],
            (LinearLayout) bindings[46],
            (NetworkConnectionBinding) bindings[47],
            (LinearLayout) bindings[48],
            (LinearLayout) bindings[49],
            (LinearLayout) bindings[50],
            (LinearLayout) bindings[51],
            (LinearLayout) bindings[52],
            (LinearLayout) bindings[53],
            (NestedScrollView) bindings[54],
            (RadioButton) bindings[55],
            (RadioButton) bindings[56],
            (RadioGroup) bindings[57],
            (RecyclerView) bindings[58],
            (RecyclerView) bindings[59],
            (RecyclerView) bindings[60],
            (RecyclerView) bindings[61],
            (TabLayout) bindings[62],
            (AppCompatTextView) bindings[63],
            (AppCompatEditText) bindings[64],
            (AppCompatTextView) bindings[65],
            (Toolbar) bindings[66],
            (AppCompatTextView) bindings[67],
            (AppCompatTextView) bindings[68],
            (AppCompatTextView) bindings[69],
            (AppCompatTextView) bindings[70],
            (AppCompatTextView) bindings[71],
            (AppCompatTextView) bindings[72],
            (AppCompatTextView) bindings[73],
            (AppCompatTextView) bindings[74],
            (AppCompatTextView) bindings[75],
            (AppCompatTextView) bindings[76],
            (AppCompatTextView) bindings[77],
            (AppCompatTextView) bindings[78],
            (AppCompatTextView) bindings[79],
            (AppCompatTextView) bindings[80],
            (AppCompatTextView) bindings[81],
            (AppCompatTextView) bindings[82],
            (AppCompatTextView) bindings[83],
            (AppCompatTextView) bindings[84],
            (AppCompatTextView) bindings[85],
            (AppCompatTextView) bindings[86],
            (AppCompatTextView) bindings[87],
            (AppCompatTextView) bindings[88],
            (AppCompatTextView) bindings[89],
            (AppCompatTextView) bindings[90],
            (AppCompatTextView) bindings[91],
            (AppCompatTextView) bindings[92],
            (AppCompatTextView) bindings[93],
            (AppCompatTextView) bindings[94],
            (AppCompatTextView) bindings[95],
            (AppCompatTextView) bindings[96],
            (AppCompatTextView) bindings[97],
            (AppCompatTextView) bindings[98],
            (AppCompatTextView) bindings[99],
            (AppCompatTextView) bindings[100],
            (View) bindings[101],
            (View) bindings[102],
            (View) bindings[103],
            (View) bindings[104],
            (View) bindings[105],
            (View) bindings[106],
            (View) bindings[107],
            (View) bindings[108],
            (View) bindings[109],
            (View) bindings[110],
            (View) bindings[111],
            (View) bindings[112],
            (View) bindings[113],
            (View) bindings[114],
            (View) bindings[115],
            (View) bindings[116],
            (View) bindings[117]);
        ((View) bindings[0]).setTag(null);
        // Tags the root view so the data binding library can return this binding from it later.
        setRootTag(root);
        // The form's rows and its save button, each calling what the activity holds for it (onItemClick).
        View[] clickable = {textOne, textTwo, textThree, textFour, textFive, textSeven, textEight, actionButton, iconOne};
        // Each id is the array position plus one, so textOne gets 1 and iconOne gets 9. textSix is
        // left out, so textSeven gets 6 and actionButton gets 8 (submitJob). Reordering or
        // inserting entries changes which activity method each view calls, so onItemClick's cases
        // must change with it.
        for (int i = 0; i < clickable.length; i++) clickable[i].setOnClickListener(new ItemClickListener(this, i + 1));
        // The discount row opens the discount sheet.
        textSix.setOnClickListener(new ItemClickListener(this, 10));
        // Marks everything dirty and schedules a rebind, so the includes get their first pass.
        invalidateAll();
    }

    @Override
    public void onItemClick(int sourceId, View view) {
        // Read once into a local, so the null check and the call use the same reference.
        CreateJobActivity activity = mActivity;
        // Clicks that arrive before setActivity, or after it was given null, are dropped.
        if (activity == null) return;
        // Ids 1 to 9 come from the constructor's loop and 10 from the discount row. Any other id
        // matches no case and does nothing.
        switch (sourceId) {
            case 1: activity.selectCustomer(); break;
            case 2: activity.selectProperty(); break;
            case 3: activity.selectCategory(); break;
            case 4: activity.addLineItem(); break;
            case 5: activity.showTaxBottomSheet(); break;
            case 6: activity.openJobSettings(); break;
            case 7: activity.selectStaff(); break;
            // Id 8 is actionButton, whose enabled state setEnabled controls.
            case 8: activity.submitJob(); break;
            // Id 9 is iconOne, the last entry of the click array.
            case 9: activity.openVoiceInput(); break;
            case 10: activity.showDiscountBottomSheet(); break;
        }
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings reads and executeBindings clears
        // under the same monitor.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called outside the lock. The actual work happens later, in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means this binding still has work.
            if (mDirtyFlags != 0) return true;
        }
        // Checked outside the lock. A pending binding in any of the three includes makes this
        // whole binding pending.
        return calendarBinding.hasPendingBindings() || networkConnection.hasPendingBindings() || createJobInclude3.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so nothing is stored through this generic path. Values
        // arrive only through the typed setters below.
        return false;
    }

    @Override
    public void setActivity(@Nullable CreateJobActivity activity) {
        // Stored without calling invalidateAll. onItemClick reads this field at click time.
        this.mActivity = activity;
        // Forwarded to two of the three includes. networkConnection never receives the activity.
        calendarBinding.setActivity(activity);
        createJobInclude3.setActivity(activity);
    }

    @Override
    public void setJob(@Nullable CreateJobViewModel job) {
        this.mJob = job;
        // Same fan-out as setActivity: the view model reaches the same two includes and skips the
        // network include.
        calendarBinding.setJob(job);
        createJobInclude3.setJob(job);
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        // Boolean.TRUE.equals treats null as false, so setEnabled(null) disables actionButton. The
        // change is applied at once, not deferred to executeBindings.
        actionButton.setEnabled(Boolean.TRUE.equals(enabled));
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        // Stored only. It is neither forwarded nor read by any view in this binding.
        this.mVisible = visible;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        // Only createJobInclude3 receives the count.
        createJobInclude3.setCount(count);
    }

    @Override
    public void setTotal(@Nullable Double total) {
        // Stored only. Nothing in this binding displays or forwards the total.
        this.mTotal = total;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        // Forwarded to the same single include as setCount.
        createJobInclude3.setPosition(position);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Unlike setActivity and setJob, the owner is passed to all three includes, including
        // networkConnection.
        super.setLifecycleOwner(lifecycleOwner);
        calendarBinding.setLifecycleOwner(lifecycleOwner);
        networkConnection.setLifecycleOwner(lifecycleOwner);
        createJobInclude3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change ever triggers a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, under the lock, so an invalidateAll that arrives while the include
            // passes run sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // No view of this layout is updated here, because the typed setters already applied their
        // values. This pass only runs each include's pending bindings, one after another.
        executeBindingsOn(calendarBinding);
        executeBindingsOn(networkConnection);
        executeBindingsOn(createJobInclude3);
    }
}
