/*
 * Toggles the select-all checkbox in the priority filter list. It empties the view model's
 * priority filter list when the box is unchecked, or refills it when checked. It then rebinds the
 * items.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.CheckBox;

import app.ui.binding.CheckBoxListBinding;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SelectAllClickListener implements View.OnClickListener{ public final  CheckBoxListBinding binding; public final  JobListFragment fragment;

	@Override public final void onClick(View view){
		CheckBoxListBinding binding = this.binding;
		JobListFragment fragment = this.fragment;
		int defaultIndex = JobListFragment.defaultIndex;
		Intrinsics
			.checkNotNullParameter(fragment,"this$0");
		CheckBox checkBox = binding.checkBox;
		// The checkbox is flipped in code, and the branch below reads the new state, not the state
		// before the click.
		checkBox.setChecked(!checkBox.isChecked());
		if(!binding.checkBox.isChecked()){
			ArrayList<Integer> list = (fragment.getViewModel()
					.getPriorityFilterLiveData().getValue());
			if(list != null)
				list.clear();
		}else{
			ArrayList<Integer> list = (fragment.getViewModel()
					.getPriorityFilterLiveData().getValue());
			if(list != null)
				list.clear();
			list =(fragment.getViewModel()
					.getPriorityFilterLiveData().getValue());
			// The list is refilled through CommonUtils.addRangeToList with bounds 1 and 3. If the
			// LiveData holds null, nothing is added.
			if(list != null)
				CommonUtils.addRangeToList(1, 3, list);
		}
		// The list is changed in place and never set back on the LiveData. Calling setItems here
		// is what passes the new selection to the view.
		binding.setItems((fragment.getViewModel()
			.getPriorityFilterLiveData().getValue()));
	}

	public SelectAllClickListener(CheckBoxListBinding binding, JobListFragment fragment){
		this.binding = binding;
		this.fragment = fragment;
	}
}
