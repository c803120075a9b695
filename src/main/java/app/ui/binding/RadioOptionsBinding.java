/*
 * Binds a dialog with a continue button, a close icon, an options layout and two radio buttons.
 * The constructor receives more views, among them a message field, an animation view and a message
 * text view, and keeps only these five as typed fields. No variables or setters are declared, so
 * the binding carries views only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionsBinding extends ViewDataBinding {

    public final MaterialButton continueButton;

    public final AppCompatImageView closeButton;

    public final LinearLayout optionsLayout;

    /**
     * firstRadio and secondRadio are separate fields; this class does nothing to make checking one
     * clear the other.
     */
    public final MaterialRadioButton firstRadio;

    public final MaterialRadioButton secondRadio;

    /**
     * Stored fields follow argument position; changing the order of the three LinearLayout
     * arguments would put a different layout in optionsLayout without a compile error.
     */
    public RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton continueButton, AppCompatEditText messageField,
            AppCompatImageView closeButton, LottieAnimationView animView, LinearLayout headerLayout,
            LinearLayout optionsLayout, LinearLayout bottomLayout, MaterialRadioButton firstRadio,
            MaterialRadioButton secondRadio, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.closeButton = closeButton;
        this.optionsLayout = optionsLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }
}
