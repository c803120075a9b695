package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a checkbox with a title and a subtitle.
 */
public abstract class CheckBoxBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;

    public final LinearLayout checkContainer;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * checkBoxContainer is stored as checkContainer, labelOne as titleText and labelTwo as
     * subtitleText.
     */
    public CheckBoxBinding(Object _bindingComponent, View _root,
                           int _localFieldCount, AppCompatCheckBox checkBox,
                           LinearLayout checkBoxContainer,
                           AppCompatTextView labelOne,
                           AppCompatTextView labelTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkContainer = checkBoxContainer;
        this.titleText = labelOne;
        this.subtitleText = labelTwo;
    }
}
