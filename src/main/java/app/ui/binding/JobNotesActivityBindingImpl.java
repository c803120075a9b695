package app.ui.binding;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;
import com.google.android.material.button.MaterialButton;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.JobSetting;

import app.base.BaseActivity;
import app.job.callbacks.NotesUploadCallback;
import app.job.callbacks.SpeechResultHandler;
import app.job.viewmodel.JobNotesViewModel;
import app.list.click.ItemClickListener;
import app.network.connectivity.ConnectionModel;
import app.storage.upload.FileUploader;
import app.ui2.ProgressDialog;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LazyStamps;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.job.ui.JobNotesActivity;
import field.service.schedule.management.software.job.ui.SignatureActivity;

import java.io.File;
import java.util.ArrayList;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bits in mDirtyFlags: 0x1 the customer-id LiveData, 0x2 the boolean LiveData, 0x4 editable, 0x8
 * subtitle, 0x10 activity, 0x20 jobNote, 0x40 a full rebind. Higher bits are only set inside
 * executeBindings to record which branch of a derived value was taken.
 */
public class JobNotesActivityBindingImpl extends JobNotesActivityBinding implements ItemClickListener.Callback2 {
    /**
     * The values are slot indexes into the array built by mapBindings, so they must stay below the
     * slot count of 15 passed in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.textTitle, 12);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.tvTitlePhotos, 13);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.rvJob, 14);
    }

    public final LinearLayout mRoot;
    public final AppCompatImageView mBtnBack;
    public final AppCompatTextView mTvJobNotes;
    public final Space mSpace;
    public final View.OnClickListener mOnSaveClick;
    public final View.OnClickListener mOnBackClick;
    public final View.OnClickListener mOnSignatureClick;
    public final View.OnClickListener mOnSpeechClick;
    public final View.OnClickListener mOnAttachClick;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows it to
     * 0x40.
     */
    public long mDirtyFlags = -1L;

    public JobNotesActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // the views are mapped once and shared by the super call and the fields
    private JobNotesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here and below must match the layout mapping. A wrong index gives a
        // ClassCastException or the wrong view.
        super(bindingComponent, root, 2, (MaterialButton) bindings[10], (AppCompatEditText) bindings[7], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5], (RecyclerView) bindings[14], (AppCompatTextView) bindings[12], (Toolbar) bindings[11], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[13]);
        this.saveButton.setTag(null);
        this.noteInput.setTag(null);
        this.micIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBtnBack = (AppCompatImageView) bindings[3];
        this.mBtnBack.setTag(null);
        this.mTvJobNotes = (AppCompatTextView) bindings[4];
        this.mTvJobNotes.setTag(null);
        this.mSpace = (Space) bindings[9];
        this.mSpace.setTag(null);
        this.headerText.setTag(null);
        this.dateText.setTag(null);
        this.authorText.setTag(null);
        root.setTag(field.service.schedule.management.software.R.id.dataBinding, this);
        // listeners
        this.mOnSaveClick = new ItemClickListener(this, 5);
        this.mOnBackClick = new ItemClickListener(this, 1);
        this.mOnSignatureClick = new ItemClickListener(this, 2);
        this.mOnSpeechClick = new ItemClickListener(this, 3);
        this.mOnAttachClick = new ItemClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Every case checks the activity first, because a click can arrive before setActivity or after
     * it is set to null, and is then ignored.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // Click callback for multiple views
        switch (position) {
            case 1:
                BaseActivity activity1 = this.activity;
                if ((activity1 != null)) {
                    activity1.onBackPressed();
                }
                break;
            case 2:
                JobNotesActivity activity2 = this.activity;
                if ((activity2 != null)) {
                    // The step is stored before this screen finishes, so the value is in place
                    // when SignatureActivity starts.
                    PreferenceUtils.save(activity2.getViewModel().getPreferences(), activity2.getViewModel().getCustomerId() + "job_notes_signature_steps", 1);
                    Intent intent = new Intent(activity2, SignatureActivity.class);
                    intent.putExtra("job_id", activity2.getViewModel().getCustomerId());
                    activity2.startActivity(intent);
                    // This screen is finished, so going back from the signature screen does not
                    // return to it.
                    activity2.finish();
                }
                break;
            case 3:
                JobNotesActivity activity3 = this.activity;
                if ((activity3 != null)) {
                    AppUtils.INSTANCE.openUrl(activity3,
                            app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, (String) LazyStamps.helpPath.getValue()));
                }
                break;
            case 4:
                JobNotesActivity activity4 = this.activity;
                if ((activity4 != null)) {
                    // With no speech recognizer installed, startForResult throws
                    // ActivityNotFoundException, and the user sees a message instead of a crash.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    app.extensions.Analytics.addSpeechExtras(intent);
                    try {
                        activity4.launchForResult(intent, new SpeechResultHandler(activity4));
                    } catch (ActivityNotFoundException e) {
                        AppUtils.INSTANCE.showOkDialog2(activity4, activity4.getString(field.service.schedule.management.software.R.string.app_name),
                                activity4.getString(field.service.schedule.management.software.R.string.msg_speech_not_support),
                                false);
                    }
                }
                break;
            case 5:
                JobNotesActivity activity5 = this.activity;
                if ((activity5 != null)) {
                    // A null connection state counts as offline, so nothing is sent before the
                    // first state is known.
                    ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                    if (connection != null && connection.isConnected()) {
                        // Setting the flag to false disables and unclicks the save button through
                        // the 0x62 binding, which blocks a second submit while the upload runs.
                        activity5.getViewModel().getBooleanData().setValue(Boolean.FALSE);
                        ProgressDialog progressDialog = new ProgressDialog(activity5);
                        progressDialog.setCancelable(false);
                        // The dialog is kept in the static LoadingDialogManager so other code can
                        // dismiss it. Each later step reads it from there again because that field
                        // can change meanwhile.
                        LoadingDialogManager.progressDialog = progressDialog;
                        progressDialog.setCanceledOnTouchOutside(false);
                        Dialog current = LoadingDialogManager.progressDialog;
                        if (current != null) {
                            current.setCancelable(false);
                        }
                        Dialog toShow = LoadingDialogManager.progressDialog;
                        if (toShow != null && !toShow.isShowing()) {
                            Dialog shown = LoadingDialogManager.progressDialog;
                            if (shown != null) {
                                shown.show();
                            }
                        }
                        Dialog sized = LoadingDialogManager.progressDialog;
                        if (sized != null) {
                            Window window = sized.getWindow();
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }
                        // local photos are uploaded first, already uploaded ones are skipped
                        ArrayList<File> files = new ArrayList<>();
                        for (String path : activity5.getViewModel().getItems()) {
                            if (path != null && !StringsKt.contains(path, "documents/", false)) {
                                try {
                                    // Paths whose file no longer exists are dropped silently. A
                                    // failure while building a File is logged and skips only that
                                    // path.
                                    File file = new File(path);
                                    if (file.exists()) {
                                        files.add(file);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // With nothing to upload, the notes are submitted at once. Otherwise the
                        // upload callback takes over.
                        if (files.size() > 0) {
                            FileUploader.Companion.uploadFiles(new FileUploader(activity5),
                                    CommonUtils.appendIntAndString(CommonUtils.newBuilderWithString("documents/"), activity5.getViewModel().getResolvedCustomerId(), "/job/"), files,
                                    new NotesUploadCallback(activity5), false, false);
                        } else {
                            activity5.sendJobNotes();
                        }
                    } else {
                        AppUtils.INSTANCE.showOkDialog2(activity5, activity5.getString(field.service.schedule.management.software.R.string.app_name),
                                activity5.getString(field.service.schedule.management.software.R.string.default_internet_message),
                                false);
                    }
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding leaves its bit for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean editable = this.editable;
        String subtitle = this.subtitle;
        JobNotesViewModel viewModel = this.jobNote;

        boolean editableBoolean;
        int isSubtitleRequestViewGONEViewVISIBLE;
        // 0x44 means editable changed or a full rebind is due.
        if ((dirtyFlags & 0x44L) != 0) {
            editableBoolean = ViewDataBinding.safeUnbox(editable);
            if ((dirtyFlags & 0x44L) != 0) {
                if (editableBoolean) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // When notes are editable, the save button and its spacer are hidden. A null editable
            // unboxes to false and shows them.
            isSubtitleRequestViewGONEViewVISIBLE = editableBoolean ? View.GONE : View.VISIBLE;
        } else {
            isSubtitleRequestViewGONEViewVISIBLE = 0;
            editableBoolean = false;
        }

        boolean subtitleRequest;
        // 0x48 means subtitle changed or a full rebind is due. The match on "request" ignores
        // case, and a null subtitle is not a request.
        if ((dirtyFlags & 0x48L) != 0) {
            if (subtitle != null) {
                subtitleRequest = subtitle.equalsIgnoreCase("request");
            } else {
                subtitleRequest = false;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (subtitleRequest) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            subtitleRequest = false;
        }

        boolean subtitleRequestJobLabelView = true;
        String customerId;
        boolean saveEnabled;
        boolean viewModelCustomerSettingJobSettingJob;
        // 0x6f covers both LiveData values, editable, subtitle, jobNote and a full rebind. Only
        // these inputs feed the values computed below.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> customerIdData;
                if (viewModel != null) {
                    customerIdData = viewModel.getCustomerIdData();
                } else {
                    customerIdData = null;
                }
                // Slot 0 must match case 0 in onFieldChange. Passing null when there is no view
                // model drops the earlier observer.
                updateLiveDataRegistration(0, customerIdData);
                if (customerIdData != null) {
                    customerId = customerIdData.getValue();
                } else {
                    customerId = null;
                }
            } else {
                customerId = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> booleanData;
                if (viewModel != null) {
                    booleanData = viewModel.getBooleanData();
                } else {
                    booleanData = null;
                }
                updateLiveDataRegistration(1, booleanData);
                // A null or missing value unboxes to false, which keeps the save button disabled.
                saveEnabled = ViewDataBinding.safeUnbox(booleanData != null ? booleanData.getValue() : null);
            } else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                CustomerSetting customerSetting;
                if (viewModel != null) {
                    customerSetting = viewModel.getCustomerSetting();
                } else {
                    customerSetting = null;
                }
                JobSetting viewModelCustomerSettingJobSetting;
                if (customerSetting != null) {
                    viewModelCustomerSettingJobSetting = customerSetting.jobSetting;
                } else {
                    viewModelCustomerSettingJobSetting = null;
                }
                // A missing customer setting, job setting or hideSignature value counts as false.
                viewModelCustomerSettingJobSettingJob = ViewDataBinding.safeUnbox(
                        viewModelCustomerSettingJobSetting != null ? viewModelCustomerSettingJobSetting.hideSignature : null);
                if ((dirtyFlags & 0x6cL) != 0) {
                    if (viewModelCustomerSettingJobSettingJob) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                viewModelCustomerSettingJobSettingJob = false;
            }
        } else {
            viewModelCustomerSettingJobSettingJob = false;
            saveEnabled = false;
            customerId = null;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            editableBoolean = ViewDataBinding.safeUnbox(editable);
            if ((dirtyFlags & 0x44L) != 0) {
                if (editableBoolean) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        // From here on, editableBoolean means editable or hideSignature. Either one alone hides
        // the signature label.
        if ((dirtyFlags & 0x6cL) != 0) {
            if (viewModelCustomerSettingJobSettingJob) {
                editableBoolean = true;
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                if (editableBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            editableBoolean = false;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (subtitle != null) {
                subtitleRequest = subtitle.equalsIgnoreCase("request");
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (subtitleRequest) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        int jobNotesLableRequestJobLabelView;
        // The signature label is GONE when notes are editable, when hideSignature is set, or when
        // the subtitle is "request". Otherwise it is VISIBLE.
        if ((dirtyFlags & 0x6cL) != 0) {
            if (!editableBoolean) {
                subtitleRequestJobLabelView = subtitleRequest;
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                if (subtitleRequestJobLabelView) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            jobNotesLableRequestJobLabelView = subtitleRequestJobLabelView ? View.GONE : View.VISIBLE;
        } else {
            jobNotesLableRequestJobLabelView = 0;
        }

        String stringRValueStringHeaderMes;
        String stringRValueStringPhotosMes;
        String divisionSalesNotesRequest;
        // The 0x200, 0x2000 and 0x8000 branch bits are set only when the subtitle is not
        // "request". In that case "visit" (any case) picks the visit texts, and anything else,
        // null included, picks the job texts.
        if ((dirtyFlags & 0xa200L) != 0) {
            boolean requestVisit = false;
            if (subtitle != null) {
                requestVisit = subtitle.equalsIgnoreCase("visit");
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (requestVisit) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (requestVisit) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (requestVisit) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            stringRValueStringHeaderMes = (dirtyFlags & 0x8000L) != 0
                    ? mTvJobNotes.getResources().getString(requestVisit
                    ? field.service.schedule.management.software.R.string.lbl_visit_notes
                    : field.service.schedule.management.software.R.string.lbl_job_notes) : null;
            stringRValueStringPhotosMes = (dirtyFlags & 0x2000L) != 0
                    ? dateText.getResources().getString(requestVisit
                    ? field.service.schedule.management.software.R.string.msg_no_visit_photos
                    : field.service.schedule.management.software.R.string.msg_no_job_photos) : null;
            if ((dirtyFlags & 0x200L) != 0) {
                divisionSalesNotesRequest = headerText.getResources().getString(requestVisit
                        ? field.service.schedule.management.software.R.string.msg_no_notes_added_visit
                        : field.service.schedule.management.software.R.string.msg_no_notes_added);
            } else {
                divisionSalesNotesRequest = null;
            }
        } else {
            stringRValueStringHeaderMes = null;
            stringRValueStringPhotosMes = null;
            divisionSalesNotesRequest = null;
        }
        // A "request" subtitle overrides all three texts chosen above.
        if ((dirtyFlags & 0x48L) != 0) {
            if (subtitleRequest) {
                divisionSalesNotesRequest = headerText.getResources().getString(field.service.schedule.management.software.R.string.msg_no_notes_added_req);
            }
            if (subtitleRequest) {
                stringRValueStringPhotosMes = dateText.getResources().getString(field.service.schedule.management.software.R.string.msg_no_req_photos);
            }
            if (subtitleRequest) {
                stringRValueStringHeaderMes = mTvJobNotes.getResources().getString(field.service.schedule.management.software.R.string.lbl_request_notes);
            }
        } else {
            stringRValueStringHeaderMes = null;
            stringRValueStringPhotosMes = null;
            divisionSalesNotesRequest = null;
        }

        // Enabled and clickable are both tied to the LiveData flag, so a disabled button takes no
        // taps.
        if ((dirtyFlags & 0x62L) != 0) {
            this.saveButton.setEnabled(saveEnabled);
            this.saveButton.setOnClickListener(this.mOnSaveClick);
            this.saveButton.setClickable(saveEnabled);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.saveButton.setVisibility(isSubtitleRequestViewGONEViewVISIBLE);
            this.mSpace.setVisibility(isSubtitleRequestViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, customerId);
        }
        // Listeners are attached only on a full rebind, which is enough because the listener
        // objects never change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.mCallback);
            this.micIcon.setOnClickListener(this.mOnBackClick);
            this.clearIcon.setOnClickListener(this.mOnAttachClick);
            this.mBtnBack.setOnClickListener(this.mOnSpeechClick);
            this.authorText.setOnClickListener(this.mOnSignatureClick);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.mTvJobNotes, stringRValueStringHeaderMes);
            TextViewBindingAdapter.setText(this.headerText, divisionSalesNotesRequest);
            TextViewBindingAdapter.setText(this.dateText, stringRValueStringPhotosMes);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            this.authorText.setVisibility(jobNotesLableRequestJobLabelView);
        }
    }

    /**
     * Two-way binding: text edited in noteInput is written back into the customer-id LiveData.
     * With no view model or no LiveData, the edit is not stored.
     */
    public InverseBindingListener mCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(noteInput);
            JobNotesViewModel viewModel = jobNote;

            if ((viewModel != null)) {
                MutableLiveData<String> customerId = viewModel.getCustomerIdData();

                if ((customerId != null)) {
                    customerId.setValue(value);
                }
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldVersion) {
        switch (fieldId) {
            case 0:
                return onChangeJobNoteCustomerId((MutableLiveData<String>) object, fieldVersion);
            case 1:
                return onChangeJobNoteBooleanData((MutableLiveData<Boolean>) object, fieldVersion);
        }
        return false;
    }

    /**
     * Only fieldVersion 0 marks the value dirty. Any other version is reported as not handled.
     */
    private boolean onChangeJobNoteCustomerId(MutableLiveData<String> JobNoteCustomerId, int fieldVersion) {
        if (fieldVersion == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeJobNoteBooleanData(MutableLiveData<Boolean> JobNoteBooleanData, int fieldVersion) {
        if (fieldVersion == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock, then asks for a rebind.
     * The number passed to notifyPropertyChanged identifies the property to observers.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 183) {
            setEditable((Boolean) variable);
            return true;
        }
        if (variableId == 253) {
            setSubtitle((String) variable);
            return true;
        }
        if (variableId == 206) {
            setActivity((JobNotesActivity) variable);
            return true;
        }
        if (variableId == 207) {
            setJobNote((JobNotesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEditable(Boolean Editable) {
        this.editable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(253);
        requestRebind();
    }

    @Override
    public void setActivity(JobNotesActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(206);
        requestRebind();
    }

    @Override
    public void setJobNote(JobNotesViewModel JobNote) {
        this.jobNote = JobNote;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(207);
        requestRebind();
    }

}
