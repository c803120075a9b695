/*
 * Declares the typed views and variables for a visit-creation screen built on a ConstraintLayout,
 * with a toolbar, a scrolling form, two RecyclerViews and submit and cancel buttons. The
 * constructor takes every view of the layout as a positional parameter, including barriers,
 * guidelines and extra text views, and keeps a chosen set of them in final fields. Variables are
 * exposed through abstract setters. activity, viewModel, categoryId and taxId have fields here,
 * while setShowAlert and setAmount have no matching field in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.job.viewmodel.CreateVisitViewModel;
import field.service.schedule.management.software.job.ui.CreateVisitActivity;

public abstract class CreateVisitBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnSelectProduct;
    @NonNull
    public final AppCompatImageView ivSave;
    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatImageView ivSpeech;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final NetworkConnectionBinding networkConnectionBinding;
    @NonNull
    public final LinearLayout llCategory;
    @NonNull
    public final LinearLayout llStaffOptionC;
    @NonNull
    public final LinearLayout llStaffOptionB;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView rvLineItems;
    @NonNull
    public final RecyclerView rvTeamList;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final AppCompatEditText etJobNote;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView llStaffInfo;
    @NonNull
    public final AppCompatTextView tvPriorityB;
    @NonNull
    public final AppCompatTextView tvPriorityA;
    @NonNull
    public final AppCompatTextView tvPriorityC;
    @NonNull
    public final AppCompatTextView viewLineItemDivider;
    @NonNull
    public final AppCompatTextView tvStaffDetail;
    @NonNull
    public final AppCompatTextView llCustomerInfo;
    @NonNull
    public final View viewLineCategoryEnd;
    @NonNull
    public final View viewLineJobInstructionEnd;
    @NonNull
    public final View viewLineJobInstructionStart;
    @NonNull
    public final View viewLineLineItemsEnd;
    @NonNull
    public final View viewLineSelectCategory;
    /**
     * The nullable variable fields start null, so any binding expression using them must handle a
     * missing activity, view model, category or tax.
     */
    @Nullable
    public CreateVisitActivity activity;
    @Nullable
    public CreateVisitViewModel viewModel;
    /**
     * A boxed Integer, so unlike an int field it can hold null.
     */
    @Nullable
    public Integer categoryId;
    @Nullable
    public Integer taxId;

    /**
     * Views arrive in a fixed order and several stored ones are renamed on the way in. To match a
     * view to its field, follow the assignments below rather than the parameter names.
     */
    public CreateVisitBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier1, Barrier barrier2, Barrier barrier3, Barrier barrier4, MaterialButton button1, AppCompatImageView iconView, MaterialButton button2, MaterialButton button3, ConstraintLayout constraintLayout, FrameLayout frameLayout, Guideline guideline1, Guideline guideline2, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, LinearLayout linearLayout1, LinearLayout linearLayout2, NetworkConnectionBinding includedNetwork, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, NestedScrollView scrollView, RecyclerView recyclerView1, RecyclerView recyclerView2, AppCompatTextView textView1, AppCompatEditText editText, Toolbar toolbar, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14, View view1, View view2, View view3, View view4, View view5) {
        super(bindingComponent, root, localFieldCount);
        this.btnSelectProduct = button1;
        this.ivSave = iconView;
        this.btnSubmit = button2;
        this.btnCancel = button3;
        this.clRoot = constraintLayout;
        this.ivSpeech = imageView3;
        this.llRoot = linearLayout2;
        this.networkConnectionBinding = includedNetwork;
        this.llCategory = linearLayout3;
        this.llStaffOptionC = linearLayout4;
        this.llStaffOptionB = linearLayout5;
        this.scrollView = scrollView;
        this.rvLineItems = recyclerView1;
        this.rvTeamList = recyclerView2;
        this.textTitle = textView1;
        this.etJobNote = editText;
        this.toolbar = toolbar;
        this.llStaffInfo = textView2;
        // The three priority labels come from text views 3, 7 and 8, which are not consecutive
        // parameters, so reordering the text view arguments changes which view each priority field
        // holds.
        this.tvPriorityB = textView3;
        this.tvPriorityA = textView7;
        this.tvPriorityC = textView8;
        // viewLineItemDivider is typed as a text view, not as a plain View like the view-line
        // fields below, so text methods are available on it.
        this.viewLineItemDivider = textView10;
        this.tvStaffDetail = textView12;
        this.llCustomerInfo = textView14;
        this.viewLineCategoryEnd = view1;
        this.viewLineJobInstructionEnd = view2;
        this.viewLineJobInstructionStart = view3;
        this.viewLineLineItemsEnd = view4;
        this.viewLineSelectCategory = view5;
    }

    /**
     * Abstract, so each concrete subclass decides how a new value is stored and when the views are
     * rebound; for comparison, ConditionalViewsBinding.setSelected stores its value, sets a flag
     * and calls requestRebind.
     */
    public abstract void setActivity(@Nullable CreateVisitActivity activity);

    public abstract void setViewModel(@Nullable CreateVisitViewModel viewModel);

    public abstract void setCategoryId(@Nullable Integer categoryId);

    public abstract void setShowAlert(@Nullable Boolean showAlert);

    public abstract void setTaxId(@Nullable Integer taxId);

    public abstract void setAmount(@Nullable Double amount);

}
