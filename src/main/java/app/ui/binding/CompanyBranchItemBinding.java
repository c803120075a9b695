/*
 * Binds one company branch row: a card with edit, delete and expand icons, two inner layouts, and
 * text views for name, address and phone. One variable slot holds the branch entity shown in the
 * row and is supplied through setBranch. The constructor stores the views it needs under field
 * names that differ from some parameter names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

public abstract class CompanyBranchItemBinding extends ViewDataBinding {

    public final CardView card;

    public final AppCompatImageView editIcon;

    public final AppCompatImageView deleteIcon;

    public final AppCompatImageView expandIcon;

    public final LinearLayout detailsLayout;

    public final LinearLayout actionsLayout;

    public final AppCompatTextView nameText;

    public final AppCompatTextView addressText;

    public final AppCompatTextView phoneText;

    /**
     * Null until assigned; this class never writes it, so setBranch is the declared route for the
     * row's data.
     */
    public CompanyBranchesBean mBranch;

    /**
     * Argument position decides the field: header is stored as expandIcon, bottomCard as
     * detailsLayout and contentLayout as actionsLayout, so renaming a parameter changes nothing
     * but reordering arguments does.
     */
    public CompanyBranchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, AppCompatImageView editIcon, AppCompatImageView deleteIcon,
            AppCompatImageView header, LinearLayout bottomCard, LinearLayout contentLayout,
            AppCompatTextView nameText, AppCompatTextView titleLabel,
            AppCompatTextView addressText, AppCompatTextView addressLabel,
            AppCompatTextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.expandIcon = header;
        this.detailsLayout = bottomCard;
        this.actionsLayout = contentLayout;
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
    }

    /**
     * Abstract; a concrete subclass decides how the branch reaches the views and whether mBranch
     * is updated.
     */
    public abstract void setBranch(CompanyBranchesBean branch);
}
