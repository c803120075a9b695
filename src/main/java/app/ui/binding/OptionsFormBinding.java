/*
 * Abstract view holder for a settings form with four check boxes, three sections, two radio
 * buttons in a group, a switch and title and subtitle texts. It declares no bindable values, so it
 * only exposes the views passed to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

abstract public class OptionsFormBinding extends ViewDataBinding {

  /**
   * The four check boxes are separate fields, so each one's checked state is read on its own.
   */
  @NonNull public final AppCompatCheckBox notifyEmail;
  @NonNull public final AppCompatCheckBox notifySms;
  @NonNull public final AppCompatCheckBox notifyPush;
  @NonNull public final AppCompatCheckBox notifyCall;
  /**
   * The three section layouts share one type, so swapped arguments compile but put the wrong
   * section in each field.
   */
  @NonNull public final LinearLayout sectionOne;
  @NonNull public final LinearLayout sectionTwo;
  @NonNull public final LinearLayout sectionThree;
  /**
   * optionOne and optionTwo are stored apart from optionGroup, so code can reach either a single
   * button or the group.
   */
  @NonNull public final AppCompatRadioButton optionOne;
  @NonNull public final AppCompatRadioButton optionTwo;
  @NonNull public final RadioGroup optionGroup;
  /**
   * enableSwitch is a SwitchCompat, the AndroidX compatibility switch.
   */
  @NonNull public final SwitchCompat enableSwitch;
  @NonNull public final AppCompatTextView titleText;
  @NonNull public final AppCompatTextView subtitleText;

  /**
   * The dividerView parameter is passed between the check boxes and the sections but has no field
   * here, so keep the argument order in mind when calling.
   */
  public OptionsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox notifyEmail, AppCompatCheckBox notifySms, AppCompatCheckBox notifyPush,
      AppCompatCheckBox notifyCall, View dividerView, LinearLayout sectionOne,
      LinearLayout sectionTwo, LinearLayout sectionThree, AppCompatRadioButton optionOne,
      AppCompatRadioButton optionTwo, RadioGroup optionGroup, SwitchCompat enableSwitch,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyEmail = notifyEmail;
    this.notifySms = notifySms;
    this.notifyPush = notifyPush;
    this.notifyCall = notifyCall;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.enableSwitch = enableSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
