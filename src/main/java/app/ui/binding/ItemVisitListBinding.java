package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.utils.StackImageView;

/**
 * Base binding for a row with an icon, two containers, a StackImageView, four texts and a
 * separator.
 */
public abstract class ItemVisitListBinding extends ViewDataBinding {

    // basic views.
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    // stack views.
    @NonNull
    public final StackImageView stackImage;
    // text views.
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView footerText;

    // boundary views.
    @NonNull
    public final View separator;

    /**
     * screen is passed to ViewDataBinding as its observed local field count. Arguments bind by
     * position.
     */
    public ItemVisitListBinding( Object viewComponent, View root, int screen,
            AppCompatImageView image, LinearLayout left,
            LinearLayout right, StackImageView stackView,
            AppCompatTextView labelText, AppCompatTextView title, AppCompatTextView value,
            AppCompatTextView footer, View line ) {
        super( viewComponent, root, screen );
        this.icon = image;
        this.leftContainer = left;
        this.rightContainer = right;
        this.stackImage = stackView;
        // The field names do not follow the parameter names: labelText becomes titleText, title
        // becomes subtitleText and value becomes detailText.
        this.titleText = labelText;
        this.subtitleText = title;
        this.detailText = value;
        this.footerText = footer;
        this.separator = line;
    }
}
