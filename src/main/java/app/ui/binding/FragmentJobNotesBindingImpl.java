package app.ui.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.JobSetting;

import app.job.callbacks.ImageUploadCallback;
import app.job.callbacks.JobAttachmentsFragment;
import app.job.viewmodel.JobDetailViewModel;
import app.list.click.ItemClickListener;
import app.network.connectivity.ConnectionModel;
import app.storage.upload.FileUploader;
import app.ui2.ProgressDialog;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import java.io.File;
import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * Binding for the job notes and photos section. It also handles the click on the save button
 * through onItemClick.
 */
public class FragmentJobNotesBindingImpl extends MaterialButtonListBinding implements ItemClickListener.Callback2 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  // Writes the edited text back into the view model's title.
  public InverseBindingListener textChangeCallback = new InverseBindingListener() {
      @Override
      public void onChange() {
          java.lang.String jobTitle = TextViewBindingAdapter.getTextString(searchField);
          JobDetailViewModel viewModel = listViewModel;
          boolean viewModelLiveDataTitle = (viewModel != null);
          if (viewModelLiveDataTitle) {
              MutableLiveData<java.lang.String> String = viewModel.getTitle();
              boolean StringisNull = (String != null);
                      if (StringisNull) {
                            String.setValue(jobTitle);
                  }
          }
      }
  };

  /**
   * Starts at -1 so that every bit is set until the first bind.
   */
  public long dirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public final View.OnClickListener onClickListener;

  static {
    VIEW_IDS.put(R.id.tvTitlePhotos, 5);

    VIEW_IDS.put(R.id.rvJob, 6);
  }

  public FragmentJobNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is the size of the bindings array, which covers slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  // The views are looked up once and handed to the parent constructor.
  private FragmentJobNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (MaterialButton) bindings[4], (AppCompatEditText) bindings[2],
                 (RecyclerView) bindings[6], (AppCompatTextView) bindings[1],
                 (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5]);
    this.saveButton.setTag(null);
    this.searchField.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The id 1 passed here is the position value that onItemClick later receives.
    this.onClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean showEmpty = this.showEmpty;
    JobDetailViewModel viewModel = this.listViewModel;
    boolean showEmptyData = false;
    boolean viewModel1 = false;
    java.lang.String textBottoms = null;
    java.lang.String textTopss = null;
    boolean jobModel = false;
    java.lang.String textBottom = null;
    java.lang.String textTops = null;
    LiveData jobLiveDataObject = null;
    JobEntity modelJob = null;
    JobWithCustomerModel viewModelJobLiveData = null;
    java.lang.String jobType = null;
    LiveData title = null;
    java.lang.String titleValue = null;
    int buttonVisibility = 0;
    boolean equalsJobType = false;

    // 0x24 covers bit 4 (showEmpty changed) and bit 0x20 (invalidateAll).
    long dirtyFlagsForEditText6 = dirtyFlags & 0x24L;
    if (dirtyFlagsForEditText6 != 0) {
      // safeUnbox turns a null showEmpty into false.
      showEmptyData = ViewDataBinding.safeUnbox(showEmpty);
      if (dirtyFlagsForEditText6 != 0) {
        dirtyFlags |= showEmptyData ? 0x8000L : 0x4000L;
      }
      viewModel1 = !showEmptyData;
      // When showEmpty is true, the save button is GONE and the field is disabled.
      buttonVisibility = showEmptyData ? View.GONE : View.VISIBLE;
    }

    // 0x33 covers the job LiveData (1), the title (2), the view model (0x10) and invalidateAll
    // (0x20). The job part uses mask 0x31 and the title part uses mask 0x32.
    long dirtyFlagsForText = dirtyFlags & 0x33L;
    if (dirtyFlagsForText != 0) {
      long dirtyFlagsForConstraintLayout = dirtyFlags & 0x31L;
        if (dirtyFlagsForConstraintLayout != 0) {
            jobLiveDataObject = (viewModel != null) ? viewModel.getJobLiveData() : null;
            // Observer slot 0 is the job LiveData and slot 1 is the title. These slots must match
            // the cases in onFieldChange.
            updateLiveDataRegistration(0, jobLiveDataObject);
            viewModelJobLiveData = null;
            modelJob = null;

            if (jobLiveDataObject != null) {
              viewModelJobLiveData = (JobWithCustomerModel) jobLiveDataObject.getValue();
            }

            if (viewModelJobLiveData != null) {
              modelJob = viewModelJobLiveData.jobEntity;
            }

            if (modelJob != null) {
              jobType = modelJob.reqType;
            }

            jobModel = false;

            if (jobType != null) {
              jobModel = jobType.equalsIgnoreCase("request");
            }

            if (dirtyFlagsForConstraintLayout != 0) {
              if (jobModel) {
                // Branch bits: 0x80 or 0x2000 when the job type is "request", 0x40 or 0x1000
                // otherwise. The visit check below runs only in the non-request branch.
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x2000L;
              } else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
              }
            }
        }

      long dirtyFlagsForBottom = dirtyFlags & 0x32L;
        if (dirtyFlagsForBottom != 0) {
            title = (viewModel != null) ? viewModel.getTitle() : null;
            updateLiveDataRegistration(1, title);

            if (title != null) {
              titleValue = (java.lang.String) title.getValue();
            }
        }
    }

    // This is reached only for non-request jobs, so jobType here is whatever value the 0x31 block
    // read.
    long dirtyFlagsForText7 = dirtyFlags & 0x1040L;
    if (dirtyFlagsForText7 != 0) {
        if (jobType != null) {
            equalsJobType = jobType.equalsIgnoreCase("visit");
        }

        long dirtyFlagsForTextView13 = dirtyFlags & 0x1000L;
        if (dirtyFlagsForTextView13 != 0) {
            if(equalsJobType) {
                dirtyFlags |= 512L;
            } else {
                dirtyFlags |= 256L;
            }
        }
        long dirtyFlagsForTextView9 = dirtyFlags & 0x40L;
        if (dirtyFlagsForTextView9 != 0) {
            if(equalsJobType) {
                dirtyFlags |= 2048L;
            } else {
                dirtyFlags |= 1024L;
            }
        }
        long dirtyFlagsForTextBottom2 = dirtyFlags & 0x1000L;
        if (dirtyFlagsForTextBottom2 != 0) {
            if(equalsJobType) {
                textBottom = this.subtitleText.getResources().getString(R.string.msg_no_visit_photos);
            } else {
                textBottom = this.subtitleText.getResources().getString(R.string.msg_no_job_photos);
            }
        }
        long dirtyFlagsForTextView7 = dirtyFlags & 0x40L;
        if (dirtyFlagsForTextView7 != 0) {
            if(equalsJobType) {
                textTops = this.titleText.getResources().getString(R.string.msg_no_notes_added_visit);
            } else {
                textTops = this.titleText.getResources().getString(R.string.msg_no_notes_added);
            }
        }
    }

    long dirtyFlagsForText1 = dirtyFlags & 0x31L;
    if (dirtyFlagsForText1 != 0) {
        if(jobModel) {
            textTopss = this.titleText.getResources().getString(R.string.msg_no_notes_added_req);
        } else {
            // For a request job, the request-specific texts override the visit and job texts.
            // Otherwise the texts computed above are used.
            textTopss = textTops;
        }

        if(jobModel) {
            textBottoms = this.subtitleText.getResources().getString(R.string.msg_no_req_photos);
        } else {
            textBottoms = textBottom;
        }
    } else {
            // When 0x31 is clear, the texts remain null, and line 510 skips the text update.
            textBottoms = textBottom;
            textTopss = textTops;
    }

    if ((dirtyFlags & 0x20L) != 0) {
        // The listener and the text watcher are attached only on invalidateAll, which means once
        // for each full rebind.
        this.saveButton.setOnClickListener(this.onClickListener);
        TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, textChangeCallback);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.saveButton.setVisibility(buttonVisibility);
        this.searchField.setEnabled(viewModel1);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        TextViewBindingAdapter.setText(this.searchField, titleValue);
    }
    if ((dirtyFlagsForText1 & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(this.titleText, textTopss);
      TextViewBindingAdapter.setText(this.subtitleText, textBottoms);
    }
    }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags, so only bit 0x20 remains. That bit satisfies every mask in
        // executeBindings.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChange0((MutableLiveData) object, fieldId);
        case 1 :
            return onChange1((MutableLiveData) object, fieldId);
      }
      return false;
    }
    private boolean onChange0(MutableLiveData object, int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
      }
    return false;
  }
    private boolean onChange1(MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
      }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 112) {
            setRecordItem((JobAttachmentsFragment) variable);
            return true;
        }
        if (variableId == 183) {
            setShowEmpty((Boolean) variable);
            return true;
        }
        if (variableId == 188) {
            setListViewModel((JobDetailViewModel) variable);
            return true;
        }
        return false;
    }

  @Override
  public void setRecordItem(JobAttachmentsFragment recordItem) {
    this.recordItem = recordItem;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    // 112, 183 and 188 are the property ids for recordItem, showEmpty and listViewModel.
    notifyPropertyChanged(112);
    requestRebind();
  }

  @Override
  public void setShowEmpty(Boolean showEmpty) {
    this.showEmpty = showEmpty;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(183);
    requestRebind();
  }

  @Override
  public void setListViewModel(JobDetailViewModel listViewModel) {
    this.listViewModel = listViewModel;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(188);
    requestRebind();
  }

  @Override
  public final void onItemClick(int position, View callbackArg_0) {
    JobAttachmentsFragment recordItem = this.recordItem;
      boolean recordItemNotNull = recordItem != null;
      if(recordItemNotNull) {
          CustomerSetting customerSetting = recordItem.getViewModel().getCustomerSetting();
          JobSetting jobSettings = customerSetting != null ? customerSetting.jobSetting : null;
          boolean isNoteEnabled =
                  jobSettings != null
                          && Intrinsics.areEqual(jobSettings.noteRequired, Boolean.TRUE);
          if (isNoteEnabled) {
              CharSequence charSequence = recordItem.getViewModel().getTitle().getValue();
              boolean emptyNotesField = charSequence == null || charSequence.length() == 0;
              if (emptyNotesField) {
                  AppUtils.INSTANCE.showOkDialog2(
                          recordItem.requireActivity(),
                          recordItem.getString(field.service.schedule.management.software.R.string.info),
                          recordItem.getString(R.string.msg_please_enter_note),
                          false);
                  return;
              }
          }
          ConnectionModel connectionModel = (ConnectionModel) CommonUtils.getBaseAppValue();
          boolean isNetworkConnected = (connectionModel != null && connectionModel.isConnected());
          if (isNetworkConnected) {
              ProgressDialog progressDialog = new ProgressDialog(recordItem.requireActivity());
              progressDialog.setCancelable(false);
              // The dialog is stored in the shared LoadingDialogManager field, so other code can
              // reach it through that field.
              LoadingDialogManager.progressDialog = progressDialog;
              progressDialog.setCanceledOnTouchOutside(false);
              Dialog cancelableDialog = LoadingDialogManager.progressDialog;
              if (cancelableDialog != null) {
                  cancelableDialog.setCancelable(false);
              }
              Dialog currentDialog = LoadingDialogManager.progressDialog;
              if (currentDialog != null && !currentDialog.isShowing()) {
                  Dialog shownDialog = LoadingDialogManager.progressDialog;
                  if (shownDialog != null) {
                      shownDialog.show();
                  }
              }
              Dialog layoutDialog = LoadingDialogManager.progressDialog;
              if (layoutDialog != null) {
                  Window window = layoutDialog.getWindow();
                  if (window != null) {
                      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                  }
              }
              ArrayList<File> files = new ArrayList<>();
              for (String file : recordItem.getViewModel().getAttachments()) {
                  if (file != null) {
                      // paths already under "documents/" are not local files
                      if (!StringsKt.contains(file, "documents/", false)) {
                          try {
                              File attachFile = new File(file);
                              // Paths that do not exist on disk are skipped without any error.
                              if (attachFile.exists()) {
                                  files.add(attachFile);
                              }
                          } catch (Exception e2) {
                              e2.printStackTrace();
                          }
                      }
                  }
              }
              if (files.size() > 0) {
                  FileUploader uploader = new FileUploader(recordItem.requireActivity());
                  StringBuilder s = CommonUtils.newBuilderWithString("documents/");
                  JobWithCustomerModel value = (JobWithCustomerModel) recordItem.getViewModel().getJobLiveData().getValue();
                  // When the job, customer or id is missing, the upload path falls back to
                  // customer id 0.
                  int customerId = 0;
                  if (value != null) {
                      CustomerEntity customerEntity = value.customerEntity;
                      if (customerEntity != null) {
                          Integer id = customerEntity.id;
                          if (id != null) {
                              customerId = id;
                          }
                      }
                  }
                  // For example, customer 42 gives the upload path "documents/42/job/".
                  String path = CommonUtils.appendIntAndString(s, customerId, "/job/");
                  FileUploader.Companion.uploadFiles(
                          uploader,
                          path,
                          files,
                          new ImageUploadCallback(recordItem), false, false);
              } else {
                  recordItem.saveNote();
              }
          } else {
              AppUtils.INSTANCE.showOkDialog2(
                      recordItem.requireActivity(),
                      recordItem.getString(R.string.app_name),
                      recordItem.getString(R.string.default_internet_message),
                      false);
          }
      }
  }
}
