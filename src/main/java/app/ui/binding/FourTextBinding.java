/*
 * Holds four text views of a layout and declares no layout variables, so nothing here binds data
 * into them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    public final androidx.appcompat.widget.AppCompatTextView fourthText;

    /**
     * Arguments map by position: titleText to firstText, subtitleText to secondText, deleteIcon to
     * thirdText and jobId to fourthText.
     */
    public FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView deleteIcon
        , androidx.appcompat.widget.AppCompatTextView jobId
        , androidx.appcompat.widget.AppCompatTextView extraText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = titleText;
        this.secondText = subtitleText;
        this.thirdText = deleteIcon;
        this.fourthText = jobId;
    }

}
