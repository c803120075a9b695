/*
 * Abstract binding for a job-notes screen with a note input, mic and clear icons, a notes list, a
 * toolbar and header, date, author and time texts. An editable flag, the owning activity, a view
 * model and a subtitle string are @Bindable values, set through abstract setters that a concrete
 * subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.job.viewmodel.JobNotesViewModel;
import field.service.schedule.management.software.job.ui.JobNotesActivity;

abstract public class JobNotesActivityBinding extends ViewDataBinding {

  @NonNull public final MaterialButton saveButton;
  @NonNull public final AppCompatEditText noteInput;
  @NonNull public final AppCompatImageView micIcon;
  @NonNull public final AppCompatImageView clearIcon;
  @NonNull public final RecyclerView notesList;
  @NonNull public final Toolbar toolbar;
  @NonNull public final AppCompatTextView headerText;
  @NonNull public final AppCompatTextView dateText;
  @NonNull public final AppCompatTextView authorText;
  @NonNull public final AppCompatTextView timeText;

  /**
   * editable is a boxed Boolean and may be null, so code reading it must check before unboxing.
   */
  @Bindable
  public Boolean editable;

  @Bindable
  public JobNotesActivity activity;

  @Bindable
  public JobNotesViewModel jobNote;

  /**
   * subtitle is a plain String field, and nothing in this class derives it from jobNote.
   */
  @Bindable
  public String subtitle;

  /**
   * The text-view parameters share one type, so passing them in another order compiles but fills
   * the fields with the wrong views.
   */
  public JobNotesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, AppCompatEditText noteInput, AppCompatImageView micIcon,
      AppCompatImageView clearIcon, RecyclerView notesList, AppCompatTextView headerText,
      Toolbar toolbar, AppCompatTextView headerText1, AppCompatTextView dateText,
      AppCompatTextView authorText, AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.noteInput = noteInput;
    this.micIcon = micIcon;
    this.clearIcon = clearIcon;
    this.notesList = notesList;
    this.toolbar = toolbar;
    // headerText is assigned from headerText1, the view that follows toolbar in the argument list,
    // not from the parameter named headerText.
    this.headerText = headerText1;
    this.dateText = dateText;
    this.authorText = authorText;
    this.timeText = timeText;
  }

  public abstract void setEditable(@Nullable Boolean editable);

  public abstract void setActivity(@Nullable JobNotesActivity activity);

  /**
   * The view model is set here rather than passed to the constructor, so it can be replaced after
   * the views exist.
   */
  public abstract void setJobNote(@Nullable JobNotesViewModel jobNote);

  public abstract void setSubtitle(@Nullable String subtitle);

}
