package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Summary card binding that keeps only the card and its title. The icons, body and the nine label,
 * value and meta texts are taken by the constructor but not stored, so callers must find them
 * another way.
 */
public abstract class ItemReqStatusListBinding extends ViewDataBinding {

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final AppCompatTextView summaryTitle;


    public ItemReqStatusListBinding(Object bindingComponent,
                               View root0,
                               int localFieldCount,
                               CardView summaryCard,
                               AppCompatImageView summaryIconLeft,
                               AppCompatImageView summaryIconRight,
                               LinearLayout summaryBody,
                               AppCompatTextView labelLeft,
                               AppCompatTextView labelMiddle,
                               AppCompatTextView labelRight,
                               AppCompatTextView summaryTitle,
                               AppCompatTextView valueLeft,
                               AppCompatTextView valueMiddle,
                               AppCompatTextView valueRight,
                               AppCompatTextView metaLeft,
                               AppCompatTextView metaMiddle,
                               AppCompatTextView metaRight) {
        super(bindingComponent, root0, localFieldCount);
        this.summaryCard = summaryCard;
        this.summaryTitle = summaryTitle;
    }
}
