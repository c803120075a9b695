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

/**
 * Base binding for the create visit screen. It exposes the buttons, lists, input, toolbar and
 * texts that the screen uses.
 */
public abstract class CreateVisitBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button1;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final MaterialButton button2;
    @NonNull
    public final MaterialButton button3;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView imageView3;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final NetworkConnectionBinding includedNetwork;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView rvTeamList;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatEditText tilJobInstruction;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final AppCompatTextView textView8;
    @NonNull
    public final AppCompatTextView textView10;
    @NonNull
    public final AppCompatTextView textView12;
    @NonNull
    public final AppCompatTextView textView14;
    /**
     * view1, view3, view4 and view5 are kept, but view2 is not.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    /**
     * The activity and view model are nullable and are set later through their setters.
     */
    @Nullable
    public CreateVisitActivity activity;
    @Nullable
    public CreateVisitViewModel viewModel;
    /**
     * categoryId and taxId are kept as fields. showAlert and amount have setters only, so
     * subclasses decide where those values live.
     */
    @Nullable
    public Integer categoryId;
    @Nullable
    public Integer taxId;

    /**
     * The parameter list covers every view in the layout in a fixed order that callers must match.
     * Barriers, guidelines, frameLayout, imageView1, imageView2, imageView4, linearLayout1 and
     * text views 4, 5, 6, 9, 11 and 13 are received but not stored, so they cannot be reached
     * through this binding afterwards. Reordering or removing a parameter silently misassigns
     * views of the same type, because most of the arguments share AppCompatTextView or View types
     * and the compiler cannot tell them apart.
     */
    public CreateVisitBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier1, Barrier barrier2, Barrier barrier3, Barrier barrier4, MaterialButton button1, AppCompatImageView iconView, MaterialButton button2, MaterialButton button3, ConstraintLayout constraintLayout, FrameLayout frameLayout, Guideline guideline1, Guideline guideline2, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, LinearLayout linearLayout1, LinearLayout linearLayout2, NetworkConnectionBinding includedNetwork, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, NestedScrollView scrollView, RecyclerView recyclerView1, RecyclerView recyclerView2, AppCompatTextView textView1, AppCompatEditText editText, Toolbar toolbar, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14, View view1, View view2, View view3, View view4, View view5) {
        super(bindingComponent, root, localFieldCount);
        this.button1 = button1;
        this.iconView = iconView;
        this.button2 = button2;
        this.button3 = button3;
        this.constraintLayout = constraintLayout;
        this.imageView3 = imageView3;
        this.linearLayout2 = linearLayout2;
        this.includedNetwork = includedNetwork;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.scrollView = scrollView;
        this.recyclerView1 = recyclerView1;
        this.rvTeamList = recyclerView2;
        this.textView1 = textView1;
        this.tilJobInstruction = editText;
        this.toolbar = toolbar;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.view1 = view1;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    public abstract void setActivity(@Nullable CreateVisitActivity activity);

    public abstract void setViewModel(@Nullable CreateVisitViewModel viewModel);

    public abstract void setCategoryId(@Nullable Integer categoryId);

    /**
     * The value may be null. Each setter accepts null, so implementations must treat an unset
     * value sensibly.
     */
    public abstract void setShowAlert(@Nullable Boolean showAlert);

    public abstract void setTaxId(@Nullable Integer taxId);

    /**
     * Amount is a boxed Double and may be null.
     */
    public abstract void setAmount(@Nullable Double amount);

}
