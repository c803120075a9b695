package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Panel binding whose field names differ from the layout view names they receive; see the
 * constructor for the mapping.
 */
public abstract class ListPanelBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final LinearLayout headerLayout;

    /** Container for the rest of the panel content. */
    public final LinearLayout contentLayout;

    /** Title of the panel. */
    public final AppCompatTextView titleText;

    /** Subtitle or description text. */
    public final AppCompatTextView subtitleText;

    /** Action or link text for the panel. */
    public final AppCompatTextView actionText;

    /** Count or stats text. */
    public final AppCompatTextView countText;

    /** Button text of the panel. */
    public final AppCompatTextView buttonText;

    /**
     * The mapping is btnBack to iconView, layoutActions to headerLayout, layoutItems to
     * contentLayout, title to titleText, titleMid to subtitleText, titleRight to countText,
     * titleRight2 to actionText and tvDueDate to buttonText. The view argument is not stored.
     */
    public ListPanelBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView btnBack,
            LinearLayout layoutActions,
            LinearLayout layoutItems,
            AppCompatTextView title,
            AppCompatTextView titleMid,
            AppCompatTextView titleRight,
            AppCompatTextView titleRight2,
            AppCompatTextView tvDueDate,
            View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = btnBack;
        this.headerLayout = layoutActions;
        this.contentLayout = layoutItems;
        this.titleText = title;
        this.subtitleText = titleMid;
        this.countText = titleRight;
        this.actionText = titleRight2;
        this.buttonText = tvDueDate;
    }
}
