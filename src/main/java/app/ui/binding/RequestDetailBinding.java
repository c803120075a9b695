/*
 * Binding base for a request detail screen. It holds a create-job button, four icons, a nested
 * network binding, two recycler views and four text views, plus bindable enabled, activity and
 * RequestDetailViewModel variables with abstract setters. The constructor maps arguments to fields
 * by position rather than by name, and it drops several arguments.
 */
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

public abstract class RequestDetailBinding extends ViewDataBinding{
  @NonNull
  public final AppCompatButton createJobButton;

  @NonNull
  public final AppCompatImageView callIcon;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView mapIcon;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final NetworkConnectionBinding networkConnectionBinding;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView textOne;

  /**
   * This is a text view; the Toolbar passed to the constructor is not stored in any field.
   */
  @NonNull
  public final AppCompatTextView toolbarView;

  @NonNull
  public final AppCompatTextView footerView;

  @Bindable
  public Boolean mEnabled;

  @Bindable
  public RequestDetailActivity mActivity;

  @Bindable
  public RequestDetailViewModel mRequest;

  public RequestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatImageView imageView, AppCompatImageView backIcon,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour,
      NetworkConnectionBinding networkConnection, RecyclerView recyclerOne, RecyclerView recyclerTwo,
      AppCompatTextView textView, Toolbar toolbar, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, AppCompatTextView textView5) {
    // The imageView, toolbar and textView arguments are not kept, so of the five image views and
    // five text views passed, only four of each reach fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.createJobButton = button;
    // callIcon is filled from the backIcon argument, not from imageView.
    this.callIcon = backIcon;
    this.iconFour = iconFour;
    // mapIcon takes iconThree; there is no iconThree field.
    this.mapIcon = iconThree;
    this.iconTwo = iconTwo;
    this.networkConnectionBinding = networkConnection;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    // The text fields take textView2 to textView5 in reverse of declaration order: toolbarView
    // gets 2, footerView 3, textOne 4 and errorText 5.
    this.errorText = textView5;
    this.textOne = textView4;
    this.toolbarView = textView2;
    this.footerView = textView3;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setActivity(@Nullable RequestDetailActivity activity);

  /**
   * The parameter type matches mRequest, the bindable field this setter corresponds to.
   */
  public abstract void setRequest(@Nullable RequestDetailViewModel request);
}
