package app.ui.binding;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.list.click.ItemClickListener;
import app.network.connectivity.ConnectionModel;
import app.settings.listeners.ImagePickerOptionsListener;
import app.settings.listeners.ImageUploadCallback;
import app.settings.viewmodel.BranchHeadViewModel;
import app.storage.upload.FileUploadErrorConsumer;
import app.storage.upload.FileUploadSuccessConsumer;
import app.storage.upload.UploadProgressConsumer;
import app.ui2.ProgressDialog;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.settings.models.BranchHeadBean;
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity;

import java.io.File;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data binding for the branch head profile screen. It includes a toolbar and a network banner, and
 * it handles the avatar and save clicks.
 */
public class ActivityBranchHeadProfileBindingImpl extends BranchHeadProfileBinding implements ItemClickListener.Callback2 {
    /**
     * The 10 is the total number of binding slots. The included layouts take slots 6 (toolbar) and
     * 7 (network), both inside root slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES=new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_IDS=new SparseIntArray();
    public final View.OnClickListener onAvatarClick;
    public final View.OnClickListener onSaveClick;
    /**
     * Bits: 1 loading LiveData, 2 header binding, 4 detail binding, 8 profileModel, 16 activity,
     * 32 full rebind.
     */
    public long mDirtyFlags=-1;
    public final LinearLayout rootLayout;
    public final FrameLayout flContainer;
    public final AppCompatTextView tvBranchCode;
    public final AppCompatTextView tvBranchName;
    public final AppCompatTextView btnSave;
    static{
        INCLUDES.setIncludes(0,new String[]{"app_toolbar_elevation","layout_network_connection"},new int[]{6,7},new int[]{R.layout.app_toolbar_elevation,R.layout.layout_network_connection});
        VIEW_IDS.put(R.id.ivProfile,8);
        VIEW_IDS.put(R.id.tvName,9);
    }

    public ActivityBranchHeadProfileBindingImpl(DataBindingComponent dataBindingComponent,View root){
        this(dataBindingComponent,root,mapBindings(dataBindingComponent,root,10,INCLUDES,VIEW_IDS));
    }

    private ActivityBranchHeadProfileBindingImpl(DataBindingComponent dataBindingComponent,View root,Object[] bindings){
        // The 3 is the number of observed local fields: the loading LiveData and the two included
        // bindings. It must match the cases in onFieldChange.
        super(dataBindingComponent,root,3,(AppCompatButton)bindings[5],(AppCompatImageView)bindings[8],(NetworkConnectionBinding)bindings[7],(ToolbarElevationBinding)bindings[6],(AppCompatTextView)bindings[9]);
        saveButton.setTag(null);
        ViewDataBinding viewDataBinding=headerBinding;
        if(viewDataBinding!=null){
            // Sets this binding as the parent of the included binding, so that binding's rebinds
            // run through this one.
            setContainedBinding(viewDataBinding);
        }
        rootLayout=(LinearLayout)bindings[0];
        rootLayout.setTag(null);
        flContainer=(FrameLayout)bindings[1];
        flContainer.setTag(null);
        tvBranchCode=(AppCompatTextView)bindings[2];
        tvBranchCode.setTag(null);
        tvBranchName=(AppCompatTextView)bindings[3];
        tvBranchName.setTag(null);
        btnSave=(AppCompatTextView)bindings[4];
        btnSave.setTag(null);
        viewDataBinding=detailBinding;
        if(viewDataBinding!=null){
            setContainedBinding(viewDataBinding);
        }
        root.setTag(R.id.dataBinding,this);
        onAvatarClick=new ItemClickListener(this,1);
        onSaveClick=new ItemClickListener(this,2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId){
        // The localFieldId values match the slots used in updateLiveDataRegistration and the
        // included bindings. Any other id is ignored.
        switch(localFieldId) {
            case 0:
                return onChangeLoading((MutableLiveData)object, fieldId);
            case 1:
                return onChangeHeaderBinding((ToolbarElevationBinding)object, fieldId);
            case 2:
                return onChangeDetailBinding((NetworkConnectionBinding)object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> loading,int fieldId){
        // Only fieldId 0, meaning the whole object changed, marks this binding dirty.
        if(fieldId!=0){
            return false;
        }
        synchronized(this){
            mDirtyFlags|=1;
        }
        return true;
    }

    private boolean onChangeHeaderBinding(ToolbarElevationBinding binding,int fieldId){
        if(fieldId!=0){
            return false;
        }
        synchronized(this){
            mDirtyFlags|=2;
        }
        return true;
    }

    private boolean onChangeDetailBinding(NetworkConnectionBinding binding,int fieldId){
        if(fieldId!=0){
            return false;
        }
        synchronized(this){
            mDirtyFlags|=4;
        }
        return true;
    }

    @Override
    public void setActivity(BranchHeadProfileActivity listener){
        mActivity=listener;
        synchronized(this){
            // Bit 16 is set, but executeBindings never tests it. The activity is read only at
            // click time.
            mDirtyFlags|=16;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setProfileModel(BranchHeadViewModel viewModel){
        mProfileModel=viewModel;
        synchronized(this){
            mDirtyFlags|=8;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof BranchHeadProfileActivity) {
            setActivity((BranchHeadProfileActivity) variable);
            return true;
        }
        if (variable instanceof BranchHeadViewModel) {
            setProfileModel((BranchHeadViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings(){
        long j;
        int size;
        boolean isModelHeadNotNull=false;
        boolean isHeadIdValid=false;
        String branchCode =null,branchName=null,address =null,phone=null;
        String buttonName=null;
        Integer headId=null;
        boolean isLoadingVisible=false;
        synchronized(this){
            j=mDirtyFlags;
            mDirtyFlags=0;
        }
        BranchHeadViewModel model=this.mProfileModel;
        // Mask 41 is loading (1), model (8) and full rebind (32). The loading LiveData is
        // registered again each time, so that a new model's LiveData gets observed.
        if ((j & 41L) != 0) {
            MutableLiveData<Boolean> loading=model != null?model.getLoading():null;
            updateLiveDataRegistration(0,loading);
            // A null model or a null value unboxes to false.
            isLoadingVisible=ViewDataBinding.safeUnbox((Boolean)(loading != null?loading.getValue():null));
            if ((j & 40L) != 0) {
                BranchHeadBean branchHeadBean;
                if(model != null)
                    branchHeadBean=model.getBranchHead();
                else
                    branchHeadBean=null;
                if(branchHeadBean != null){
                    // The field names do not match the labels: name goes into branchCode, and
                    // address goes into branchName. The texts applied at the end follow these
                    // variables.
                    branchCode =branchHeadBean.getName();
                    address =branchHeadBean.getPhoneCode();
                    branchName=branchHeadBean.getAddress();
                    phone=branchHeadBean.getPhone();
                    headId=branchHeadBean.getBranchHeadId();
                }
                // Builds "phoneCode-phone", for example "91" and "12345" give "91-12345". The
                // result is shown in the view named btnSave.
                phone=CommonUtils.concatTwoStrings(CommonUtils.concatTwoStrings(address ,"-"),phone);
                isModelHeadNotNull=headId != null;
                if ((j & 40L) != 0) {
                    if(isModelHeadNotNull){
                        j|=512;
                    }else{
                        j|=256;
                    }
                }
            }
        }
        if ((j & 512) != 0) {
            size=ViewDataBinding.safeUnbox(headId);
            // A headId of -1 means no head has been saved yet. A null headId is handled through
            // isModelHeadNotNull below.
            isHeadIdValid=-1 !=size;
        }
        if ((j & 40) != 0) {
            if (!isModelHeadNotNull) {
                isHeadIdValid=false;
            }
            if ((j & 40) != 0) {
                if(isHeadIdValid){
                    j|=128;
                }else{
                    j|=64;
                }
            }
            Resources resources=this.saveButton.getResources();
            int buttonNameRes;
            // A valid id shows the update label, and no id shows the create label.
            if(isHeadIdValid){
                buttonNameRes=R.string.btn_update_head;
            }else{
                buttonNameRes=R.string.btn_create_head;
            }
            buttonName=resources.getString(buttonNameRes);
        }
        if ((j & 41) != 0) {
            // The button is enabled only while loading is true. onClick sets loading to false on a
            // save attempt, which turns the button off until the flag is set back.
            this.saveButton.setEnabled(isLoadingVisible);
            View button = this.saveButton;
            button.setOnClickListener(onSaveClick);
            button.setClickable(isLoadingVisible);
        }
        if ((j & 40) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, buttonName);
            TextViewBindingAdapter.setText(this.tvBranchCode, branchCode);
            TextViewBindingAdapter.setText(this.tvBranchName, branchName);
            TextViewBindingAdapter.setText(this.btnSave, phone);
        }
        if ((j & 32) != 0) {
            this.flContainer.setOnClickListener(this.onAvatarClick);
        }
        // The included bindings are flushed on every pass, whatever dirty bits this binding has.
        executeBindingsOn(this.detailBinding);
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // Sets only bit 32. This passes the tests for masks 41 and 40, so a full pass runs.
            // The included bindings are also invalidated so that they redraw.
            mDirtyFlags=32;
        }
        detailBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){
        // The binding is pending if this binding or either included binding has pending work.
        synchronized(this){
            if(mDirtyFlags!=0){
                return true;
            }
        }
        if(detailBinding.hasPendingBindings()){
            return true;
        }
        if(headerBinding.hasPendingBindings()){
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner){
        // The lifecycle owner is passed to the included bindings so their own LiveData is observed
        // as well.
        super.setLifecycleOwner(lifecycleOwner);
        detailBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int viewId, View view){
        int one=1;
        // Id 1 is the avatar click and id 2 is the save click. Any other id does nothing.
        if(viewId!=one){
            if(viewId==2){
                final BranchHeadProfileActivity activity=this.mActivity;
                if((activity!=null?one:0)!=0){
                    // This disables the save button, through its binding, until the attempt
                    // finishes or fails.
                    activity.getViewModel().getLoading().setValue(false);
                    final ConnectionModel value=MyBaseApp.getInstance().getConnectionLiveData().getValue();
                    if((value!=null&&value.isConnected()?one:0)!=0){
                        // The progress dialog is kept in a shared static so that other code can
                        // dismiss it. It is not cancelable, which stops the user from leaving in
                        // the middle of a save.
                        final ProgressDialog progressDialog=new ProgressDialog(activity);
                        progressDialog.setCancelable(false);
                        LoadingDialogManager.progressDialog = progressDialog;
                        progressDialog.setCanceledOnTouchOutside(false);
                        Dialog progressDialog1=LoadingDialogManager.progressDialog;
                        if(progressDialog1!=null){
                            progressDialog1.setCancelable(false);
                        }
                        progressDialog1=LoadingDialogManager.progressDialog;
                        if((progressDialog1!=null&&!progressDialog1.isShowing()?one:0)!=0){
                            progressDialog1=LoadingDialogManager.progressDialog;
                            if(progressDialog1!=null){
                                progressDialog1.show();
                            }
                        }
                        progressDialog1=LoadingDialogManager.progressDialog;
                        if(progressDialog1!=null){
                            final Window window=progressDialog1.getWindow();
                            if(window!=null){
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }
                        final BranchHeadViewModel viewModel=activity.getViewModel();
                        // A new local image is uploaded first, and the callback carries the save
                        // forward. Without an initialized model or an existing file, the save
                        // happens directly.
                        if(viewModel.getInitialized()){
                            final File file=new File(activity.getViewModel().getBranchHead().getImagePath());
                            if(file.exists()){
                                ImageUploadCallback callback = new ImageUploadCallback(activity);
                                final StringBuilder stringBuilder2 = CommonUtils.concatToBuilder("profile/branchHead/", "IMG_");
                                // The time in milliseconds makes each key unique, for example
                                // "profile/branchHead/IMG_1700000000000.jpg".
                                stringBuilder2.append(System.currentTimeMillis());
                                final String string2 = stringBuilder2.append(".jpg").toString();
                                CommonUtils.validateConcatenatedStrings("path==>",string2,"fieldCamp_log_tag","tag","string");
                                final UploadProgressConsumer progressConsumer = new UploadProgressConsumer(callback);
                                final FileUploadSuccessConsumer successConsumer = new FileUploadSuccessConsumer(file, callback,string2);
                                final FileUploadErrorConsumer errorConsumer = new FileUploadErrorConsumer(callback,file);
                                Amplify.Storage.uploadFile(string2,file,StorageUploadFileOptions.defaultInstance(),progressConsumer,successConsumer,errorConsumer);
                                return;
                            }
                        }
                        activity.saveBranchHead();
                        return;
                    }
                    // With no connection, the loading flag is set back so the button is usable
                    // again, and an alert is shown.
                    activity.getViewModel().getLoading().setValue(true);
                    AppUtils.INSTANCE.showOkDialog2(activity,activity.getString(R.string.app_name),activity.getString(R.string.default_internet_message),false);
                }
            }
        }else{
            final BranchHeadProfileActivity activity2=this.mActivity;
            if((activity2==null?0:one)!=0){
                // Opens a bottom sheet with image picker options. The listener receives the dialog
                // so it can close it.
                final SingleFieldBinding inflate=DataBindingUtil.inflate(activity2.getLayoutInflater(),R.layout.bottomsheet_upload_image_picker,null,false);
                final BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(activity2,R.style.BottomSheetDialogNoMargin);
                inflate.setViewModel(new ImagePickerOptionsListener(bottomSheetDialog,activity2));
                bottomSheetDialog.setContentView(inflate.getRoot());
                bottomSheetDialog.show();
            }
        }
    }
}
