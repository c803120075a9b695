package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Single-row binding with an image, a divider, a body layout and text.
 */
public abstract class ItemJobFormOptionsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView rowImage;

    @NonNull
    public final View rowDivider;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final AppCompatTextView rowText;


    public ItemJobFormOptionsBinding(Object bindingComponent,
                            View root0,
                            int localFieldCount,
                            AppCompatImageView rowImage,
                            View rowDivider,
                            LinearLayout rowBody,
                            AppCompatTextView rowText) {
        super(bindingComponent, root0, localFieldCount);
        this.rowImage = rowImage;
        this.rowDivider = rowDivider;
        // rowContainer holds the view passed as rowBody, so the field name and the parameter name
        // differ for the same layout.
        this.rowContainer = rowBody;
        this.rowText = rowText;
    }
}
