package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.request.viewmodel.RequestDetailViewModel;
import field.service.schedule.management.software.request.ui.RequestDetailActivity;

/**
 * Data-binding base for the request detail screen. It binds the activity, the enabled flag and a
 * request view model.
 */
public abstract class RequestDetailBinding extends ViewDataBinding{
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final NetworkConnectionBinding networkConnection;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  @Bindable
  public Boolean mEnabled;

  @Bindable
  public RequestDetailActivity mActivity;

  @Bindable
  public RequestDetailViewModel mRequest;

  /**
   * Arguments are matched to fields by name. The Toolbar and some text views are accepted but not
   * kept as fields here.
   */
  public RequestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatImageView imageView, AppCompatImageView backIcon,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour,
      NetworkConnectionBinding networkConnection, RecyclerView recyclerOne, RecyclerView recyclerTwo,
      AppCompatTextView textView, Toolbar toolbar, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, AppCompatTextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = button;
    this.backIcon = backIcon;
    this.iconFour = iconFour;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.networkConnection = networkConnection;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    // The text fields run in reverse of their argument suffixes. textFour takes textView5 and
    // textOne takes textView4.
    this.textFour = textView5;
    this.textOne = textView4;
    this.textThree = textView2;
    this.textTwo = textView3;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setActivity(@Nullable RequestDetailActivity activity);

  /**
   * The request view model may be null. Expressions reading its properties must handle that until
   * it is set.
   */
  public abstract void setRequest(@Nullable RequestDetailViewModel request);
}
