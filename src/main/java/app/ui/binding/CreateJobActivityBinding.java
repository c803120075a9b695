/*
 * Holds the create-job screen's view references and its bindable screen state. The final view
 * fields are set once, in the constructor, from a long argument list. Their names follow screen
 * roles, and the arguments that feed them follow numbered ids. The seven bindable values start as
 * null and are meant to change through abstract setters that a concrete subclass supplies. Three
 * getters read back enabled, count and position. A binding must be constructed before any setter
 * or getter is called, and those calls may then come in any order.
 */
package app.ui.binding;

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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.job.viewmodel.CreateJobViewModel;
import field.service.schedule.management.software.job.ui.CreateJobActivity;

/**
 * Data-binding base for the create-job screen. It exposes the views the screen's code touches and
 * seven bindable values: activity, job view model, enabled, visible, count, total and position.
 */
public abstract class CreateJobActivityBinding extends ViewDataBinding{
  /**
   * Fed from the argument named plain button, not from any materialButton argument. The five
   * materialButton arguments go to buttonOne through buttonFive instead.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Kept from the argument named bottomBarrier, not from a numbered barrier, so renumbering the
   * barrier arguments does not affect it.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  /**
   * Each buttonN takes the materialButton argument with suffix N. buttonOne is the exception and
   * takes the unsuffixed materialButton.
   */
  @NonNull
  public final MaterialButton buttonFive;

  @NonNull
  public final MaterialButton buttonFour;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The field is named for a bar, but its type is a CircularProgressIndicator, fed from the
   * progressIndicator argument.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * This is the sole FrameLayout field and takes the argument of the same name.
   */
  @NonNull
  public final FrameLayout frameTwo;

  /**
   * Icon suffixes do not track image view numbers: iconEight holds imageView5, not imageView8.
   */
  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final AppCompatImageView iconEleven;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFourteen;

  @NonNull
  public final AppCompatImageView iconNine;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconThirteen;

  /**
   * Included layout bindings are created along with the root, so they are non-null as soon as this
   * binding exists.
   */
  @NonNull
  public final CreateJobBinding calendarBinding;

  @NonNull
  public final FragmentRecurringJobBinding createJobInclude3;

  @NonNull
  public final LinearLayout layoutEight;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutSeven;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  /**
   * Like calendarBinding, this field holds an included layout's binding rather than a single view.
   * It is fed from the argument of the same name.
   */
  @NonNull
  public final NetworkConnectionBinding networkConnection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  /**
   * The four RecyclerView fields are told apart only by which recycler argument they take. This
   * one takes recyclerOne.
   */
  @NonNull
  public final RecyclerView lineItemsList;

  /**
   * Takes recyclerThree, while the next field takes recyclerTwo. Field order here differs from
   * argument order, so swapping these two assignments would put each list's data in the other
   * view.
   */
  @NonNull
  public final RecyclerView teamMembersRecyclerView;

  @NonNull
  public final RecyclerView selectedDatesList;

  @NonNull
  public final RecyclerView jobFormsList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textEighteen;

  @NonNull
  public final AppCompatTextView textEleven;

  /**
   * This is the one editable field among the text fields. It is an AppCompatEditText, not an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFourteen;

  /**
   * Typed as the appcompat Toolbar, so it accepts only a view of that class, not the platform
   * Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textSeventeen;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final AppCompatTextView textThirteen;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwelve;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textSixteen;

  @NonNull
  public final AppCompatTextView textFifteen;

  @NonNull
  public final AppCompatTextView textNineteen;

  @NonNull
  public final AppCompatTextView textTwenty;

  @NonNull
  public final AppCompatTextView textTwentyOne;

  @NonNull
  public final AppCompatTextView textTwentyTwo;

  @NonNull
  public final AppCompatTextView textTwentyThree;

  @NonNull
  public final AppCompatTextView textTwentyFour;

  @NonNull
  public final AppCompatTextView textTwentyFive;

  @NonNull
  public final AppCompatTextView textTwentySix;

  @NonNull
  public final AppCompatTextView textTwentySeven;

  @NonNull
  public final AppCompatTextView textTwentyEight;

  /**
   * The view fields are typed only as View, so any widget-specific call on them needs a cast.
   */
  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewNine;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewEleven;

  @NonNull
  public final View viewSeven;

  @NonNull
  public final View viewSix;

  @NonNull
  public final View viewTen;

  @NonNull
  public final View viewThirteen;

  @NonNull
  public final View viewEight;

  /**
   * The bindable fields start as null and change only through the matching abstract setters.
   */
  @Bindable
  public CreateJobActivity mActivity;

  /**
   * The field is public and mutable, so assigning it directly skips whatever setJob does. Other
   * code should go through the setter.
   */
  @Bindable
  public CreateJobViewModel mJob;

  /**
   * Boxed as Boolean, so there are three states: true, false and null before the first set.
   * Testing it as a plain condition while it is null throws a NullPointerException.
   */
  @Bindable
  public Boolean mEnabled;

  /**
   * No getter exists for this value, so code reads the public field directly and must allow for
   * null.
   */
  @Bindable
  public Boolean mVisible;

  /**
   * Boxed types let count, total and position be null before they are first set. Reading them as
   * primitives would then throw a NullPointerException.
   */
  @Bindable
  public Integer mCount;

  /**
   * Like mVisible, this has no getter, and it stays null until setTotal runs.
   */
  @Bindable
  public Double mTotal;

  /**
   * Read back through getPosition, which returns null before the first set.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The caller passes views in layout-generation order, not in field order. Each field is matched
   * by argument name only, so any change to this signature must keep every argument's position.
   */
  public CreateJobActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Barrier barrier10, Barrier barrier11, Barrier barrier12, Barrier barrier13,
      Barrier barrier14, Barrier barrier15, Barrier topBarrier, Barrier barrier2, Barrier barrier3,
      Barrier barrier4, Barrier barrier5, Barrier barrier6, Barrier barrier7, Barrier barrier8,
      Barrier barrier9, Barrier barrier16, Barrier bottomBarrier, MaterialButton button, AppCompatImageView imageView,
      AppCompatImageView imageView10, AppCompatImageView imageView11, AppCompatImageView imageView12,
      MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3,
      MaterialButton materialButton4, MaterialButton materialButton5, AppCompatCheckBox checkBox,
      ConstraintLayout constraintLayout, CircularProgressIndicator progressIndicator, FrameLayout frameOne,
      FrameLayout frameTwo, FrameLayout frameThree, Guideline guideline, Guideline guideline2,
      AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4,
      AppCompatImageView imageView5, AppCompatImageView imageView6, AppCompatImageView imageView7,
      AppCompatImageView imageView8, CreateJobBinding createJobInclude, FragmentRecurringJobBinding createJobInclude2,
      LinearLayout layoutOne, LinearLayout layoutTwo, NetworkConnectionBinding networkConnection,
      LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive, LinearLayout layoutSix,
      LinearLayout layoutSeven, LinearLayout layoutEight, NestedScrollView scrollView, RadioButton radioOne,
      RadioButton radioTwo, RadioGroup radioGroup, RecyclerView recyclerOne, RecyclerView recyclerTwo,
      RecyclerView recyclerThree, RecyclerView recyclerFour, TabLayout tabLayout,
      AppCompatTextView textView, AppCompatEditText editText, AppCompatTextView textView11,
      Toolbar toolbar, AppCompatTextView textView12, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView textView29, AppCompatTextView textView6, AppCompatTextView textView7,
      AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView30,
      AppCompatTextView textView31, AppCompatTextView textView32, AppCompatTextView textView10,
      AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView15,
      AppCompatTextView textView33, AppCompatTextView textView16, AppCompatTextView textView17,
      AppCompatTextView textView18, AppCompatTextView textView34, AppCompatTextView textView19,
      AppCompatTextView textView20, AppCompatTextView textView21, AppCompatTextView textView22,
      AppCompatTextView textView35, AppCompatTextView textView23, AppCompatTextView textView24,
      AppCompatTextView textView36, AppCompatTextView textView25, AppCompatTextView textView26,
      AppCompatTextView textView27, AppCompatTextView textView28,
      View view, View view2, View view13, View view3, View view4, View view5, View view6,
      View view14, View view15, View view7, View view8, View view9, View view10, View view16,
      View view11, View view17, View view12) {
    // The superclass records the root view and the local observable field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The field names follow screen roles and the argument names follow generated ids. The two do
    // not line up by number: buttonOne takes materialButton and iconNine takes imageView.
    this.actionButton = button;
    // barrierBottom and barrierTop take the named bottomBarrier and topBarrier arguments, not any
    // numbered barrier.
    this.barrierBottom = bottomBarrier;
    this.barrierTop = topBarrier;
    this.buttonFive = materialButton5;
    this.buttonFour = materialButton4;
    // buttonOne takes the unsuffixed materialButton, which breaks the suffix-for-suffix pattern
    // the other buttons follow.
    this.buttonOne = materialButton;
    this.buttonThree = materialButton3;
    this.buttonTwo = materialButton2;
    this.checkBox = checkBox;
    this.constraintLayout = constraintLayout;
    // progressBar gets its value from the progressIndicator argument.
    this.progressBar = progressIndicator;
    this.frameTwo = frameTwo;
    this.iconEight = imageView5;
    this.iconEleven = imageView8;
    // Another mismatch: iconFive takes imageView10, and iconFour on the next line takes
    // imageView4.
    this.iconFive = imageView10;
    this.iconFour = imageView4;
    this.iconFourteen = imageView6;
    // Icon fields come from image views out of numeric order: iconNine is imageView and iconOne is
    // imageView11.
    this.iconNine = imageView;
    this.iconOne = imageView11;
    this.iconSix = imageView12;
    this.iconThirteen = imageView3;
    // The CreateJobBinding include is stored under calendarBinding, so the field name comes from
    // its role and not from the createJobInclude argument name.
    this.calendarBinding = createJobInclude;
    // createJobInclude3 is fed from the argument named createJobInclude2. Both names refer to the
    // FragmentRecurringJobBinding include.
    this.createJobInclude3 = createJobInclude2;
    this.layoutEight = layoutEight;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutSeven = layoutSeven;
    this.layoutSix = layoutSix;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.networkConnection = networkConnection;
    this.scrollView = scrollView;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    // The recycler mapping is: recyclerOne to line items, recyclerTwo to selected dates,
    // recyclerThree to team members and recyclerFour to job forms.
    this.lineItemsList = recyclerOne;
    this.teamMembersRecyclerView = recyclerThree;
    this.selectedDatesList = recyclerTwo;
    this.jobFormsList = recyclerFour;
    this.tabLayout = tabLayout;
    // Text fields are matched to text views by argument, not by suffix. For example, textTwo takes
    // textView and textOne takes textView11.
    this.textEight = textView7;
    this.textEighteen = textView24;
    this.textEleven = textView9;
    // editText is assigned between text fields but comes from its own typed argument, so it does
    // not consume a textView argument.
    this.editText = editText;
    this.textFive = textView4;
    this.textFour = textView3;
    this.textFourteen = textView16;
    this.toolbar = toolbar;
    this.textNine = textView8;
    // textOne takes textView11. Counting argument suffixes will not locate a text field.
    this.textOne = textView11;
    this.textSeven = textView6;
    this.textSeventeen = textView22;
    this.textSix = textView5;
    this.textTen = textView10;
    this.textThirteen = textView15;
    this.textThree = textView12;
    this.textTwelve = textView14;
    this.textTwo = textView;
    this.textSixteen = textView20;
    // textFifteen takes textView2, which is a low-numbered view feeding a high-numbered field.
    this.textFifteen = textView2;
    // textNineteen takes textView13.
    this.textNineteen = textView13;
    this.textTwenty = textView17;
    this.textTwentyOne = textView18;
    this.textTwentyTwo = textView19;
    this.textTwentyThree = textView21;
    this.textTwentyFour = textView23;
    // From textTwentyFive to textTwentyEight, the field number matches the argument suffix:
    // textView25 through textView28.
    this.textTwentyFive = textView25;
    this.textTwentySix = textView26;
    this.textTwentySeven = textView27;
    this.textTwentyEight = textView28;
    // View fields follow the same pattern: viewFour takes view and viewOne takes view12.
    this.viewFour = view;
    // viewOne takes view12, the last plain View argument.
    this.viewOne = view12;
    this.viewThree = view3;
    this.viewTwo = view2;
    this.viewNine = view8;
    // viewFive takes view11.
    this.viewFive = view11;
    this.viewEleven = view6;
    this.viewSeven = view9;
    this.viewSix = view10;
    this.viewTen = view4;
    this.viewThirteen = view7;
    this.viewEight = view5;
  }

  /**
   * Each setter accepts null, and subclasses are expected to schedule a rebind after storing the
   * value.
   */
  public abstract void setActivity(@Nullable CreateJobActivity activity);

  /**
   * Accepts null, so the stored view model may be absent even after this has been called.
   */
  public abstract void setJob(@Nullable CreateJobViewModel job);

  /**
   * getEnabled returns mEnabled as stored, so it reflects this call only if the implementation
   * writes the value into mEnabled.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setVisible(@Nullable Boolean visible);

  /**
   * getCount reads mCount, so what it returns depends on this setter storing the value there.
   */
  public abstract void setCount(@Nullable Integer count);

  /**
   * The total is a Double, so a null value must be handled by any layout expression that formats
   * it.
   */
  public abstract void setTotal(@Nullable Double total);

  /**
   * Read back by getPosition through mPosition. A null passed here comes back as null.
   */
  public abstract void setPosition(@Nullable Integer position);

  /**
   * Marked Nullable because the field is boxed and starts unset.
   */
  @Nullable
  public Boolean getEnabled() {
    // Returns the stored Boolean with no default, so callers must handle null before unboxing.
    return mEnabled;
  }

  @Nullable
  public Integer getCount() {
    // Returns mCount unchanged, which is null until setCount stores a value.
    return mCount;
  }

  @Nullable
  public Integer getPosition() {
    // Returns mPosition unchanged. Callers that unbox it as an int must first check for null.
    return mPosition;
  }
}
