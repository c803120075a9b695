/*
 * Holds a typed reference to the caption text of a header that also contains icons, layouts, a
 * StackImageView background and more text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.utils.StackImageView;

public abstract class StackHeaderBinding extends ViewDataBinding {

    public final AppCompatTextView captionText;

    public StackHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
            AppCompatImageView iconFour, LinearLayout layoutOne, LinearLayout layoutTwo,
            StackImageView mainBackgroundImage, AppCompatTextView textOne, AppCompatTextView textTwo,
            AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive,
            AppCompatTextView captionText, AppCompatTextView textSix, AppCompatTextView textSeven,
            AppCompatTextView textEight, AppCompatTextView textNine, AppCompatTextView textTen,
            AppCompatTextView textEleven) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the many views handed in, only captionText is kept in a field; the icons, layouts,
        // background image and other text views are accepted but not stored here.
        this.captionText = captionText;
    }
}
