package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;

/**
 * Every view argument is ignored. Only the variables below are usable, and any view must be looked
 * up from the root.
 */
public abstract class BottomsheetJobSortOptionsBinding extends ViewDataBinding {

    public BottomsheetJobSortOptionsBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, AppCompatImageView iconView,
                             LinearLayout iconContainer,
                             LinearLayout rootLayout, AppCompatTextView labelTwo,
                             AppCompatTextView labelOne, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIconViewModel(DialogListener iconViewModel);

    public abstract void setIconCount(Integer iconCount);

    /**
     * Boxed, so it may be null before setIconCount is called.
     */
    public Integer iconCount;

    public DialogListener iconViewModel;
}
