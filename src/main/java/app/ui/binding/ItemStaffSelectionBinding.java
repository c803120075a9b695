/*
 * Holds one staff row's views as final fields: a profile image, a placeholder text, two more texts
 * and a check box. A subclass fills them once through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_staff_selection: one staff row of the staff filter (photo or initials, name,
 * job counts and a check box).
 */
public abstract class ItemStaffSelectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivProfile;
    @NonNull
    public final AppCompatTextView tvPlaceHolder;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * The three text parameters share a type, so a swapped order still compiles but fills the
     * wrong field. thirdText is passed before firstText.
     */
    public ItemStaffSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivProfile, AppCompatTextView tvPlaceHolder, AppCompatTextView thirdText,
            AppCompatTextView firstText, AppCompatCheckBox checkBox) {
        // The view fields are assigned only after the base constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile = ivProfile;
        this.tvPlaceHolder = tvPlaceHolder;
        this.thirdText = thirdText;
        this.firstText = firstText;
        this.checkBox = checkBox;
    }
}
