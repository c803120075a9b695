/*
 * Shows a bottom sheet listing the choices for a dropdown field. It builds one row per FCChoice by
 * hand inside the sheet's llRoot. The sheet's title is the given text. A DropdownChoiceListener
 * bound as the sheet's model holds the target text view, the choice list, the dialog, the field
 * layout, the field id and the activity. Each row's id equals its index in choiceList. A tap
 * reaches ChoiceSelectionAction through LinearLayoutClickListener, which passes that index on. An
 * empty list shows the sheet with a title and no rows.
 */
package app.jobform.listeners;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import app.job.form.ui.FormRefreshListener;
import app.ui.binding.SelectionBinding;
import app.util2.AppUtils;

import com.velrevo.model.FCChoice;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FilterChoiceClickListener implements View.OnClickListener {
    public final JobFormActivity activity;
    public final ArrayList choiceList;
    public final AppCompatTextView editText;
    public final String id;
    public final LinearLayout linearLayout;
    public final String text;

    public FilterChoiceClickListener(JobFormActivity jobFormActivity, String str, ArrayList arrayList, AppCompatTextView appCompatTextView, LinearLayout linearLayout, String str2) {
        this.activity = jobFormActivity;
        this.text = str;
        this.choiceList = arrayList;
        this.editText = appCompatTextView;
        this.linearLayout = linearLayout;
        this.id = str2;
    }

    @Override
    public final void onClick(View view) {
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(choiceList, "$choiceList");
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(linearLayout, "$ll");
        Intrinsics.checkNotNullParameter(id, "$id");
        SelectionBinding inflate = (SelectionBinding) DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.bottom_sheet_job_form_filter, null, false);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(inflate.getRoot());
        inflate.tvTitle.setText(text);
        // The model is bound before the rows are added, so it exists before any row can be tapped.
        inflate.setModel(new DropdownChoiceListener(editText, choiceList, bottomSheetDialog, linearLayout, id, activity));
        int i = 0;
        // The index i rises by one per choice, so rows are numbered 0, 1, 2 in list order.
        for (Object next : choiceList) {
            int i2 = i + 1;
            String str = "";
            // The index can only go negative by wrapping past Integer.MAX_VALUE. In that case the
            // loop throws instead of creating rows with negative ids.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FCChoice fCChoice = (FCChoice) next;
            LinearLayout linearLayout2 = inflate.llRoot;
            String str2 = fCChoice.getName();
            // A choice with a null name gets an empty label rather than a null text.
            if (str2 != null) {
                str = str2;
            }
            // Each row gets its own action, created with the same binding and that row's index.
            ChoiceSelectionAction choiceSelectionAction = new ChoiceSelectionAction(inflate, i);
            LinearLayout linearLayout3 = new LinearLayout(activity.getApplicationContext());
            // The row, its text and its icon all receive the same id i. The row's id is what
            // LinearLayoutClickListener later reads.
            linearLayout3.setId(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            AppCompatTextView appCompatTextView = new AppCompatTextView(activity.getApplicationContext());
            // Width 0 with weight 1 lets the label fill whatever space the icon leaves.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            appCompatTextView.setText(str);
            appCompatTextView.setId(i);
            appCompatTextView.setLayoutParams(layoutParams2);
            AppUtils appUtils = AppUtils.INSTANCE;
            // getDimension already returns pixels, and setTextSize with unit sp scales that
            // number again, so the text comes out larger than the dimen on screens with density
            // above 1.
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, appCompatTextView.getResources().getDimension(R.dimen.dimen_6sp));
            appCompatTextView.setTextColor(ContextCompat.getColor(activity, R.color.colorDarkBlue));
            appCompatTextView.setTypeface(ResourcesCompat.getFont(activity, R.font.poppins_regular));
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // This puts the check icon at the
            // end of the row, centred vertically.
            layoutParams3.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            layoutParams3.setMargins(appUtils.dpToPx(activity, 16), 0, 0, 0);
            AppCompatImageView appCompatImageView = new AppCompatImageView(activity.getApplicationContext());
            appCompatImageView.setLayoutParams(layoutParams3);
            appCompatImageView.setId(i);
            // The check stays hidden unless the label is empty.
            appCompatImageView.setVisibility(View.GONE);
            appCompatImageView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.icn_check));
            if (Intrinsics.areEqual(str, "")) {
                appCompatImageView.setVisibility(View.VISIBLE);
            }
            linearLayout3.setLayoutParams(layoutParams);
            // Horizontal, so the text takes the remaining width (weight 1) and
            // the icon sits after it.
            linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout3.setPadding(appUtils.dpToPx(activity, 16), appUtils.dpToPx(activity, 16), appUtils.dpToPx(activity, 16), appUtils.dpToPx(activity, 16));
            linearLayout3.addView(appCompatTextView);
            linearLayout3.addView(appCompatImageView);
            // A tap hands the row's id, which is its index, to this row's ChoiceSelectionAction.
            linearLayout3.setOnClickListener(new LinearLayoutClickListener(choiceSelectionAction, linearLayout3));
            linearLayout2.addView(linearLayout3);
            // getLastIndex is size minus one, so dividers go only between rows. With three
            // choices, dividers follow rows 0 and 1 but not row 2.
            if (i < CollectionsKt.getLastIndex(choiceList)) {
                // The divider's height is the dimen_1dp dimension in pixels, truncated to an int.
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.dimen_1dp));
                View view2 = new View(activity);
                view2.setBackgroundColor(ContextCompat.getColor(view2.getContext(), R.color.colorGrayEC));
                view2.setLayoutParams(layoutParams4);
                inflate.llRoot.addView(view2);
            }
            i = i2;
        }
        // Rows are built before show, so the sheet opens fully populated.
        bottomSheetDialog.show();
    }
}
