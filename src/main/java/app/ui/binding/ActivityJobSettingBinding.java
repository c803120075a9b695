/*
 * Holds references to the job setting screen's views: a save button, two NumericEditText inputs,
 * two TextInputLayouts, four radio buttons, thirteen switches, five labels, a toolbar and a
 * divider. It also holds the JobSettingActivity and JobSettingViewModel variables. The constructor
 * receives every view by position and copies the views it exposes into final fields, while
 * setActivity and setSettings are abstract and left to a concrete subclass. Many arguments share a
 * type, so correct wiring depends entirely on callers passing them in the declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.settings.viewmodel.JobSettingViewModel;
import field.service.schedule.management.software.settings.ui.JobSettingActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

public abstract class ActivityJobSettingBinding extends ViewDataBinding {

    // views
    public final AppCompatButton saveButton;
    /**
     * minValueInput and maxValueInput are both NumericEditText, so only their argument position
     * keeps the minimum input apart from the maximum input.
     */
    public final NumericEditText minValueInput;
    public final NumericEditText maxValueInput;
    public final NetworkConnectionBinding toolbarLayout;
    /**
     * radioOne to radioFour map, in order, onto the four RadioButton constructor arguments.
     */
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    /**
     * The thirteen switches are numbered rather than named, so which setting each one toggles is
     * fixed only by the order the caller passes them. Inserting a switch shifts every later one.
     */
    public final SwitchCompat switchOne;
    public final SwitchCompat switchTwo;
    public final SwitchCompat switchThree;
    public final SwitchCompat switchFour;
    public final SwitchCompat switchFive;
    public final SwitchCompat switchSix;
    public final SwitchCompat switchSeven;
    public final SwitchCompat switchEight;
    public final SwitchCompat switchNine;
    public final SwitchCompat switchTen;
    public final SwitchCompat switchEleven;
    public final SwitchCompat switchTwelve;
    public final SwitchCompat switchThirteen;
    /**
     * minLayout and maxLayout arrive next to each other after spareTextOne, so swapping them
     * compiles but exchanges the two layouts.
     */
    public final TextInputLayout minLayout;
    public final TextInputLayout maxLayout;
    /**
     * This plain Toolbar is a separate field from the included toolbarLayout binding.
     */
    public final Toolbar toolbar;
    /**
     * The five labels are scattered among fourteen other AppCompatTextView arguments, so each must
     * be passed at its exact position. For example, labelOne follows spareTextThree and labelTwo
     * follows spareTextSix.
     */
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    /**
     * divider is the twelfth of fifteen View arguments and comes right after spareViewEleven.
     */
    public final View divider;

    // variables
    public JobSettingActivity activity;
    public JobSettingViewModel settings;


    /**
     * The argument list opens with ten Barrier views, then the button, the inputs, two images and
     * fifteen LinearLayouts. The toolbarLayout binding sits between spareLayoutEight and
     * spareLayoutNine, and every caller must follow this sequence exactly.
     */
    public ActivityJobSettingBinding(Object bindingComponent, View root, int localFieldCount
            , Barrier spareBarrierOne
            , Barrier spareBarrierTwo
            , Barrier spareBarrierThree
            , Barrier spareBarrierFour
            , Barrier spareBarrierFive
            , Barrier spareBarrierSix
            , Barrier spareBarrierSeven
            , Barrier spareBarrierEight
            , Barrier spareBarrierNine
            , Barrier spareBarrierTen
            , AppCompatButton saveButton
            , NumericEditText minValueInput
            , NumericEditText maxValueInput
            , AppCompatImageView imageOne
            , AppCompatImageView imageTwo
            , LinearLayout spareLayoutOne
            , LinearLayout spareLayoutTwo
            , LinearLayout spareLayoutThree
            , LinearLayout spareLayoutFour
            , LinearLayout spareLayoutFive
            , LinearLayout spareLayoutSix
            , LinearLayout spareLayoutSeven
            , LinearLayout spareLayoutEight
            , NetworkConnectionBinding toolbarLayout
            , LinearLayout spareLayoutNine
            , LinearLayout spareLayoutTen
            , LinearLayout spareLayoutEleven
            , LinearLayout spareLayoutTwelve
            , LinearLayout spareLayoutThirteen
            , LinearLayout spareLayoutFourteen
            , LinearLayout spareLayoutFifteen
            , RadioButton radioOne
            , RadioButton radioTwo
            , RadioButton radioThree
            , RadioButton radioFour
            , RadioGroup spareRadioGroupOne
            , RadioGroup spareRadioGroupTwo
            , SwitchCompat switchOne
            , SwitchCompat switchTwo
            , SwitchCompat switchThree
            , SwitchCompat switchFour
            , SwitchCompat switchFive
            , SwitchCompat switchSix
            , SwitchCompat switchSeven
            , SwitchCompat switchEight
            , SwitchCompat switchNine
            , SwitchCompat switchTen
            , SwitchCompat switchEleven
            , SwitchCompat switchTwelve
            , SwitchCompat switchThirteen
            , AppCompatTextView spareTextOne
            , TextInputLayout minLayout
            , TextInputLayout maxLayout
            , Toolbar toolbar
            , AppCompatTextView spareTextTwo
            , AppCompatTextView spareTextThree
            , AppCompatTextView labelOne
            , AppCompatTextView spareTextFour
            , AppCompatTextView spareTextFive
            , AppCompatTextView spareTextSix
            , AppCompatTextView labelTwo
            , AppCompatTextView labelThree
            , AppCompatTextView spareTextSeven
            , AppCompatTextView labelFour
            , AppCompatTextView labelFive
            , AppCompatTextView spareTextEight
            , AppCompatTextView spareTextNine
            , AppCompatTextView spareTextTen
            , AppCompatTextView spareTextEleven
            , AppCompatTextView spareTextTwelve
            , AppCompatTextView spareTextThirteen
            , AppCompatTextView spareTextFourteen
            , View spareViewOne
            , View spareViewTwo
            , View spareViewThree
            , View spareViewFour
            , View spareViewFive
            , View spareViewSix
            , View spareViewSeven
            , View spareViewEight
            , View spareViewNine
            , View spareViewTen
            , View spareViewEleven
            , View divider
            , View spareViewTwelve
            , View spareViewThirteen
            , View spareViewFourteen
    ) {
        // localFieldCount goes to ViewDataBinding as the number of observable local fields it
        // tracks.
        super(bindingComponent, root, localFieldCount);
        // Only the super call has to come first; the order of these field assignments has no
        // effect.
        this.saveButton = saveButton;
        this.minValueInput = minValueInput;
        this.maxValueInput = maxValueInput;
        this.toolbarLayout = toolbarLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.switchSix = switchSix;
        this.switchSeven = switchSeven;
        this.switchEight = switchEight;
        this.switchNine = switchNine;
        this.switchTen = switchTen;
        this.switchEleven = switchEleven;
        this.switchTwelve = switchTwelve;
        this.switchThirteen = switchThirteen;
        this.minLayout = minLayout;
        this.maxLayout = maxLayout;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.divider = divider;
    }

    // setters
    public abstract void setActivity(JobSettingActivity Activity);

    public abstract void setSettings(JobSettingViewModel Settings);
}
