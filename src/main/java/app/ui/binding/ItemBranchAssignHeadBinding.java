package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

/**
 * Base binding for one branch card showing a CompanyBranchesBean.
 */
public abstract class ItemBranchAssignHeadBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView addressText;

  public CompanyBranchesBean mBranch;

  /**
   * contactText is accepted but not kept, so only the name and address texts are reachable.
   */
  public ItemBranchAssignHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout container, LinearLayout layoutTop,
      LinearLayout layoutBottom, AppCompatTextView nameText, AppCompatTextView contactText,
      AppCompatTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.nameText = nameText;
    this.addressText = addressText;
  }

  /**
   * The branch may be null; the subclass decides what the card shows then.
   */
  public abstract void setBranch(@Nullable CompanyBranchesBean branch);
}
