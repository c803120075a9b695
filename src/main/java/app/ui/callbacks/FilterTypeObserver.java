/*
 * Opens the bottom sheet that matches the filter type emitted by the job list's live data. Each
 * sheet is inflated with data binding, placed in a BottomSheetDialog, filled from the fragment's
 * view model and given listener objects that act on the user's choices. The date, status and
 * priority sheets are also opened at full height. A null value or a type with no branch opens
 * nothing.
 */
package app.ui.callbacks;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;

import app.ui.binding.CheckBoxListBinding;
import app.ui.binding.FilterOptionsBinding;
import app.ui.binding.BottomsheetJobSortOptionsBinding;
import app.ui.binding.StatsGridBinding;
import app.util2.DateUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FilterTypeObserver implements Observer {
    public final JobListFragment fragment;

    public FilterTypeObserver(JobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        JobListFragment fragment = this.fragment;
        Integer filterType = (Integer) value;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        int isIndividual = 0;
        // 0: date filter, 1: status filter, 2: priority filter, 111: sort options
        if (filterType == null || filterType.intValue() != 0) {
            if (filterType == null || filterType.intValue() != 1) {
                if (filterType == null || filterType.intValue() != 2) {
                    if (filterType != null && filterType.intValue() == 111) {
                        // Inflating with a null parent and no attach leaves the view free, so
                        // setContentView can add it to the dialog.
                        BottomsheetJobSortOptionsBinding updateDialog = (BottomsheetJobSortOptionsBinding) DataBindingUtil.inflate(
                                fragment.getLayoutInflater(),
                                R.layout.bottomsheet_job_sort_options,
                                null,
                                false
                        );
                        // This sheet uses requireActivity while the others use requireContext, and
                        // both throw if the fragment is no longer attached.
                        BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireActivity());
                        dialog.setContentView(updateDialog.getRoot());

                        // An icon count of 1 marks descending sort, while a false or null sort
                        // flag both give 0.
                        updateDialog.setIconCount(Intrinsics.areEqual(fragment.getViewModel().getSortDescLiveData().getValue(),
                                Boolean.TRUE) ? Integer.valueOf(1) : Integer.valueOf(0));
                        updateDialog.setIconViewModel(new ToggleFilterListener(dialog, fragment, updateDialog));
                        dialog.show();
                    }
                } else {
                    CheckBoxListBinding binding = (CheckBoxListBinding) DataBindingUtil.inflate(
                            fragment.getLayoutInflater(),
                            R.layout.bottomsheet_job_priority_filter,
                            null,
                            false
                    );
                    BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
                    dialog.setContentView(binding.getRoot());

                    // The sheet's frame is looked up by the design bottom sheet id. State 3 is
                    // BottomSheetBehavior's expanded state, so the sheet opens fully instead of
                    // peeking, and a missing frame leaves the default height.
                    FrameLayout frame = (FrameLayout) dialog.findViewById(im.crisp.client.R.id.design_bottom_sheet);
                    if (frame != null) {
                        BottomSheetBehavior.from(frame).setState(3);
                    }

                    // The priority list from live data is cast to ArrayList, and a null value is
                    // passed to the binding as null.
                    binding.setItems((ArrayList) fragment.getViewModel().getPriorityFilterLiveData().getValue());

                    // frameThree gets the select-all handler, and ClientPriorityFilterListener is
                    // bound as the sheet's variable together with the dialog and binding.
                    binding.frameThree.setOnClickListener(new SelectAllClickListener(binding, fragment));
                    binding.setAccount(new ClientPriorityFilterListener(fragment, dialog, binding));

                    User user = fragment.getViewModel().user;
                    if (user != null) {
                        String userType = user.userType;
                        if (userType != null && userType.equals("individual")) {
                            isIndividual = 1;
                        }
                    }
                    if (isIndividual == 0) {
                        User currentUser = fragment.getViewModel().user;
                        if (currentUser != null) {
                            String userType = currentUser.userType;
                            if (userType != null) {
                                userType.equals("staff");
                            }
                        }
                    }

                    dialog.show();
                }
            } else {
                FilterOptionsBinding binding = (FilterOptionsBinding) DataBindingUtil.inflate(
                        fragment.getLayoutInflater(),
                        R.layout.bottomsheet_job_status_filter,
                        null,
                        false
                );
                BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
                dialog.setContentView(binding.getRoot());

                FrameLayout frame = (FrameLayout) dialog.findViewById(im.crisp.client.R.id.design_bottom_sheet);
                if (frame != null) {
                    BottomSheetBehavior.from(frame).setState(3);
                }

                // The checkboxes are bound to the same status filter list that
                // StatusFilterClickListener edits and rebinds, so select-all changes show up in
                // this sheet.
                binding.setSelectedItems(fragment.getViewModel().getStatusFilter());
                binding.setSelectedCount(5);
                // The select-all handler receives this binding so it can rebind the updated list
                // after each toggle.
                binding.selectAllBox.setOnClickListener(new StatusFilterClickListener(binding, fragment));
                binding.setFilterItem(new JobFilterListener(fragment, dialog, binding));
                dialog.show();
            }
        } else {
            StatsGridBinding binding1 = (StatsGridBinding) DataBindingUtil.inflate(
                    fragment.getLayoutInflater(),
                    R.layout.bottomsheet_job_date_filter,
                    null,
                    false
            );
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
            dialog.setContentView(binding1.getRoot());

            FrameLayout frame = (FrameLayout) dialog.findViewById(im.crisp.client.R.id.design_bottom_sheet);
            if (frame != null) {
                BottomSheetBehavior.from(frame).setState(3);
            }
            // The date sheet opens on the position stored in the filter cache.
            binding1.setCount(fragment.getViewModel().jobFilterCache.getSelectedPosition());

            TextView dateStart = binding1.titleText;
            String startValue = (String) fragment.getViewModel().getDateStartLiveData().getValue();

            // With no start date chosen yet, today's date in the same format fills the field. This
            // text is only shown and is not written back to live data.
            if (startValue == null) {
                DateUtils dateUtilsObj = DateUtils.INSTANCE;
                Date time = Calendar.getInstance().getTime();
                Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
                startValue = dateUtilsObj.format(time, DateUtils.DATE_FORMAT);
            }

            dateStart.setText(startValue);

            TextView dateEnd = binding1.valueThree;
            String endValue = (String) fragment.getViewModel().getDateEndLiveData().getValue();

            // The end date field gets the same fallback to today's date.
            if (endValue == null) {
                DateUtils dateUtilsObj = DateUtils.INSTANCE;
                Date time = Calendar.getInstance().getTime();
                Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
                endValue = dateUtilsObj.format(time, DateUtils.DATE_FORMAT);
            }

            dateEnd.setText(endValue);

            // ActionsCallback receives the fragment, dialog and binding, and is bound as the
            // sheet's view model variable.
            binding1.setViewModel(new ActionsCallback(fragment, dialog, binding1));
            dialog.show();
        }
    }
}
