/*
 * Click handler for a checkbox list row. It flips the row's checkbox itself, then rebuilds the
 * list that CommonUtils.getFragmentValue returns for the fragment. The list is left empty when the
 * box ends up unchecked, and cleared then refilled through CommonUtils.addRangeToList(1, 3, ...)
 * when it ends up checked. Finally the list is handed to the binding's setItems.
 */
package app.job.callbacks;

import android.view.View;
import android.widget.CheckBox;

import app.util.CommonUtils;

import app.ui.binding.CheckBoxListBinding;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxListener implements View.OnClickListener {
    public final CheckBoxListBinding binding;
    public final JobListFragment fragment;

    public CheckBoxListener(CheckBoxListBinding checkBoxListBinding, JobListFragment jobListFragment) {
        this.binding = checkBoxListBinding;
        this.fragment = jobListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckBoxListBinding this_apply = this.binding;
        JobListFragment this$0 = this.fragment;
        JobListFragment.Companion companion = JobListFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CheckBox checkBox = this_apply.checkBox;
        // The checkbox is toggled here in code, so the branch below reads the new state, not the
        // state before the click.
        checkBox.setChecked(!checkBox.isChecked());
        if (!this_apply.checkBox.isChecked()) {
            ArrayList arrayList = (ArrayList) CommonUtils.getFragmentValue(this$0);
            if (arrayList != null) {
                arrayList.clear();
            }
        } else {
            // If getFragmentValue returns the same list each time, clearing before refilling stops
            // a second check from appending the range twice. A null list skips both the clear and
            // the fill.
            ArrayList arrayList2 = (ArrayList) CommonUtils.getFragmentValue(this$0);
            if (arrayList2 != null) {
                arrayList2.clear();
            }
            ArrayList arrayList3 = (ArrayList) CommonUtils.getFragmentValue(this$0);
            if (arrayList3 != null) {
                CommonUtils.addRangeToList(1, 3, arrayList3);
            }
        }
        // setItems gets whatever getFragmentValue returns at this point, null included.
        this_apply.setItems((ArrayList) CommonUtils.getFragmentValue(this$0));
    }
}
