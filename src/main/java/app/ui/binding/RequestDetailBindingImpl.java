/*
 * Connects the request detail screen's views to a RequestDetailViewModel, a RequestDetailActivity
 * and an enabled flag, and sends the screen's clicks back to that activity. Setters and LiveData
 * observers only record change bits in dirtyFlags and ask for a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, and updates just the views whose inputs changed.
 * Six ItemClickListener instances feed onItemClick, which picks by number between creating a job
 * from the request, opening job history, calling or loading the customer, navigating to the
 * property, and reloading data. Text changes in actionButtonView flow back into the view model's
 * description LiveData through an inverse binding listener, and the included network connection
 * binding is invalidated, executed and given the lifecycle owner together with this one.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velrevo.model.JobUpdate;
import com.velrevo.model.User;

import app.list.click.ItemClickListener;
import app.network.callback.JobRepository;
import app.network.connectivity.ConnectionModel;
import app.request.callbacks.DetailResultObserver;
import app.request.viewmodel.RequestDetailViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.database.models.PropertyWithTaxBean;
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity;
import field.service.schedule.management.software.request.models.RequestDetailModel;
import field.service.schedule.management.software.request.ui.RequestDetailActivity;


import java.util.Objects;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Also acts as the click callback for its own ItemClickListener instances, so a click on any bound
 * view reaches onItemClick with that listener's number.
 */
public class RequestDetailBindingImpl extends RequestDetailBinding implements ItemClickListener.Callback2 {

    /**
     * Describes the one included layout: slot 0, the root, holds layout_network_connection, whose
     * binding goes into slot 26; it is filled in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 27 to 32 for views that mapBindings finds by id rather than
     * by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Views bound here that the parent binding has no field for; each is read from its own slot of
     * the array built by mapBindings, so the slot and the cast type must match the layout.
     */
    public final LinearLayout containerLayout;
    public final AppCompatImageView jobHistoryIcon;
    public final AppCompatTextView customerEmailView;
    public final LinearLayout priorityLayout;
    public final AppCompatTextView customerNameView;
    public final AppCompatTextView addressView;
    public final AppCompatTextView phoneView;
    public final AppCompatTextView emailView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView timeView;
    public final AppCompatTextView statusView;
    public final LinearLayout actionLayout;
    public final AppCompatImageView editIcon;
    public final AppCompatTextView actionButtonView;
    public final MaterialButton retryButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView requestIdView;
    public final LinearLayout propertyLayout;
    /**
     * Built once in the constructor, each with its own number; onItemClick switches on that
     * number, so the numbers there and the case labels must stay in step.
     */
    public final View.OnClickListener retryClickListener;
    public final View.OnClickListener jobHistoryClickListener;
    public final View.OnClickListener createJobClickListener;
    public final View.OnClickListener callClickListener;
    public final View.OnClickListener mapClickListener;
    public final View.OnClickListener editClickListener;
    // Two-way binding: copies the text of actionButtonView back into the view model
    public InverseBindingListener searchTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each change to the text of actionButtonView, once executeBindings has
            // attached this listener as a text watcher; the current text is read as a String.
            String textString = TextViewBindingAdapter.getTextString(actionButtonView);
            RequestDetailViewModel requestViewModel = mRequest;
            boolean requestViewModelJavaLangObjectNull = false;
            // With no view model or no description LiveData, the change is dropped. Setting the
            // value marks bit 0x10 through the registration made under id 4, so the next pass
            // re-applies the text and, if it became empty, hides actionLayout and actionButtonView
            // and shows retryButton.
            requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
            if (requestViewModelJavaLangObjectNull) {
                MutableLiveData<String> msg = requestViewModel.getDescriptionLiveData();
                boolean msgJavaLangObjectNull = (msg) != (null);
                if (msgJavaLangObjectNull) {
                    msg.setValue(((textString)));
                }
            }
        }
    };
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x40 mark observed
     * LiveData or the included binding (ids 0 to 6), 0x80 the activity, 0x100 the enabled flag,
     * 0x200 the view model and 0x400 a full rebind. Higher bits are only written into
     * executeBindings' local copy. It starts as all ones, but the constructor's invalidateAll
     * replaces it with 0x400.
     */
    public long dirtyFlags = -1L;

    static {
        // The 33 slots match the count passed to mapBindings; the included layout's binding lands
        // in slot 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{26}, new int[]{R.layout.layout_network_connection});
        // Views with these ids are placed in slots 27 to 32 and handed to the parent constructor
        // from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 27);
        sViewsWithIds.put(R.id.ivBack, 28);
        sViewsWithIds.put(R.id.textTitle, 29);
        sViewsWithIds.put(R.id.ivEdit, 30);
        sViewsWithIds.put(R.id.ivProfile, 31);
        sViewsWithIds.put(R.id.tvPlaceHolder, 32);
    }

    /**
     * Walks the inflated view tree once into a 33-slot array using sIncludes and sViewsWithIds,
     * then hands that array to the private constructor.
     */
    public RequestDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private RequestDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching ids 0 to 6 handled in
        // onFieldChange; the other arguments are parent fields taken from fixed slots.
        super(bindingComponent, root, 7
                , (AppCompatButton) bindings[25]
                , (AppCompatImageView) bindings[28]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[30]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[31]
                , (NetworkConnectionBinding) bindings[26]
                , (RecyclerView) bindings[23]
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[29]
                , (Toolbar) bindings[27]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[32]
                , (AppCompatTextView) bindings[11]
        );
        // Clearing each view's tag removes the binding tag that mapBindings used to locate it, so
        // the layout's tags don't stay on the views.
        this.createJobButton.setTag(null);
        this.callIcon.setTag(null);
        this.mapIcon.setTag(null);
        // Registers the included network connection binding as a child of this one.
        setContainedBinding(this.networkConnectionBinding);
        // Slot 0 holds the root view, the same slot that sIncludes names as the parent of the
        // included layout.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.jobHistoryIcon = (AppCompatImageView) bindings[1];
        this.jobHistoryIcon.setTag(null);
        this.customerEmailView = (AppCompatTextView) bindings[10];
        this.customerEmailView.setTag(null);
        this.priorityLayout = (LinearLayout) bindings[12];
        this.priorityLayout.setTag(null);
        this.customerNameView = (AppCompatTextView) bindings[13];
        this.customerNameView.setTag(null);
        this.addressView = (AppCompatTextView) bindings[14];
        this.addressView.setTag(null);
        this.phoneView = (AppCompatTextView) bindings[15];
        this.phoneView.setTag(null);
        this.emailView = (AppCompatTextView) bindings[16];
        this.emailView.setTag(null);
        this.dateView = (AppCompatTextView) bindings[17];
        this.dateView.setTag(null);
        this.timeView = (AppCompatTextView) bindings[18];
        this.timeView.setTag(null);
        this.statusView = (AppCompatTextView) bindings[19];
        this.statusView.setTag(null);
        this.actionLayout = (LinearLayout) bindings[20];
        this.actionLayout.setTag(null);
        this.editIcon = (AppCompatImageView) bindings[21];
        this.editIcon.setTag(null);
        this.actionButtonView = (AppCompatTextView) bindings[22];
        this.actionButtonView.setTag(null);
        this.retryButton = (MaterialButton) bindings[24];
        this.retryButton.setTag(null);
        this.titleView = (AppCompatTextView) bindings[6];
        this.titleView.setTag(null);
        this.requestIdView = (AppCompatTextView) bindings[8];
        this.requestIdView.setTag(null);
        this.propertyLayout = (LinearLayout) bindings[9];
        this.propertyLayout.setTag(null);
        this.recyclerOne.setTag(null);
        this.recyclerTwo.setTag(null);
        this.toolbarView.setTag(null);
        this.footerView.setTag(null);
        this.errorText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets data binding look it up
        // from the root view later.
        root.setTag(R.id.dataBinding, this);
        // Numbers: 1 job history, 2 call, 3 map, 4 edit, 5 retry, 6 create job; these are the case
        // labels in onItemClick.
        this.retryClickListener = new ItemClickListener(this, 5);
        this.jobHistoryClickListener = new ItemClickListener(this, 1);
        this.createJobClickListener = new ItemClickListener(this, 6);
        this.callClickListener = new ItemClickListener(this, 2);
        this.mapClickListener = new ItemClickListener(this, 3);
        this.editClickListener = new ItemClickListener(this, 4);
        // Sets the full-rebind bit and requests a rebind, so the first pending pass updates every
        // view and attaches all listeners.
        this.invalidateAll();
    }

    /**
     * Handles a click from one of the six listeners. Each case reads mActivity first and does
     * nothing if no activity has been set; cases 4 and 5 behave the same, reloading through the
     * activity.
     */
    @Override
    public final void onItemClick(int i, View view) {

        switch (i) {

            // Create job: goes ahead only when the app-wide connection LiveData holds a model that
            // reports connected; otherwise an OK dialog with the default internet message is shown
            // instead.
            case 6:
                RequestDetailActivity requestDetailActivity = this.mActivity;
                boolean requestDetailActivityJavaLangObjectNull = false;
                requestDetailActivityJavaLangObjectNull = (requestDetailActivity) != (null);
                if (requestDetailActivityJavaLangObjectNull) {
                    Objects.requireNonNull(requestDetailActivity);

                    // Reads the latest value of the connection LiveData without observing it, so
                    // it reflects the state at click time.
                    ConnectionModel connectionModel = MyBaseApp.getInstance().getConnectionLiveData().getValue();

                    boolean connectionModelJavaLangObjectNull = false;
                    connectionModelJavaLangObjectNull = (connectionModel) != (null);
                    boolean connectionModelB = false;
                    if (connectionModelJavaLangObjectNull) {
                        connectionModelB = (connectionModel.isConnected()) == (true);
                    }
                    // True both for a null ConnectionModel and for a disconnected one.
                    boolean DBoolean = (connectionModelB == false);
                    if (DBoolean) {
                        AppUtils.INSTANCE.showOkDialog2(requestDetailActivity, requestDetailActivity.getString(R.string.app_name), requestDetailActivity.getString(R.string.default_internet_message), false);
                    } else {
                        // The progress dialog is kept in a static field of LoadingDialogManager,
                        // overwriting the reference to any earlier one; it is made non-cancelable
                        // by back press and by touches outside it.
                        LoadingDialogManager.progressDialog = new ProgressDialog(requestDetailActivity);

                        Dialog progressDialog1 = LoadingDialogManager.progressDialog;
                        progressDialog1.setCancelable(false);
                        Dialog progressDialog2 = LoadingDialogManager.progressDialog;
                        progressDialog2.setCanceledOnTouchOutside(false);
                        if ((LoadingDialogManager.progressDialog != null)) {
                            LoadingDialogManager.progressDialog.setCancelable(false);
                        }
                        Dialog progressDialog3 = LoadingDialogManager.progressDialog;
                        // The dialog is shown only if it isn't already showing, and its window is
                        // then stretched to match the parent in both directions.
                        boolean progressDialog3Boolean = (progressDialog3 != null && !progressDialog3.isShowing());
                        if (progressDialog3Boolean) {
                            Dialog progressDialog = LoadingDialogManager.progressDialog;
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                        }
                        Dialog progressDialog5 = LoadingDialogManager.progressDialog;

                        if ((progressDialog5) != (null)) {
                            Window dialogWindow = progressDialog5.getWindow();
                            if ((dialogWindow) != (null)) {
                                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }
                        // The job update goes through the activity's view model, which supplies
                        // the current user, the stored token and the job number.
                        RequestDetailViewModel viewModel = requestDetailActivity.getViewModel();
                        Objects.requireNonNull(viewModel);

                        // Send a job update that moves the request to status 6
                        JobUpdate jobUpdate = new JobUpdate();
                        jobUpdate.status = 6;
                        User user1 = viewModel.getCurrentUser();

                        // A missing current user leaves userId null.
                        jobUpdate.userId = ((user1) != (null) ? user1.id : null);
                        JobRepository jobRepository = MyBaseApp.getInstance().getJobRepository();
                        // The stored auth token defaults to an empty string, and a null read is
                        // also turned into an empty string before the call.
                        String string = viewModel.getPreferences().getString("user_authentication_token", "");
                        // Posts the update for the job numbered viewModel.counter with both
                        // coordinates null; the result LiveData is observed with the activity as
                        // lifecycle owner, so DetailResultObserver receives results only while the
                        // activity is active.
                        jobRepository.updateJobWithOptionalCoordinates(string == null ? "" : string, viewModel.counter, null, null, jobUpdate).observe(requestDetailActivity, new DetailResultObserver(requestDetailActivity));
                    }
                }
                break;

            // Job history: opens JobHistoryDetailActivity, forwarding the job_id int extra of the
            // activity's own intent as request_id; when that extra is absent, 0 is sent.
            case 1:
                requestDetailActivity = this.mActivity;
                requestDetailActivityJavaLangObjectNull = false;
                requestDetailActivityJavaLangObjectNull = (requestDetailActivity) != (null);
                if (requestDetailActivityJavaLangObjectNull) {
                    Objects.requireNonNull(requestDetailActivity);
                    Intent intent = new Intent(requestDetailActivity, JobHistoryDetailActivity.class);
                    intent.putExtra("request_id", requestDetailActivity.getIntent().getIntExtra("job_id", 0));
                    requestDetailActivity.startActivity(intent);
                }
                break;

            case 4:
                if (this.mActivity != null) {
                    this.mActivity.loadData();
                }
                break;

            // Call: if the loaded customer has a phone number that is neither null nor blank, it
            // is dialed; otherwise the activity is asked to load the customer's details.
            case 2:
                requestDetailActivity = this.mActivity;
                requestDetailActivityJavaLangObjectNull = false;
                requestDetailActivityJavaLangObjectNull = (requestDetailActivity) != (null);
                if (requestDetailActivityJavaLangObjectNull) {
                    Objects.requireNonNull(requestDetailActivity);

                    // The detail is read straight from the view model's LiveData at click time, so
                    // a click before any detail has loaded takes the load branch.
                    RequestDetailModel detail = (RequestDetailModel) requestDetailActivity.getViewModel().getDetailLiveData().getValue();

                    CustomerEntity customerEntity = null;
                    boolean detailJavaLangObjectNull = false;

                    String phone = null;
                    detailJavaLangObjectNull = (detail) != (null);
                    if (detailJavaLangObjectNull) {
                        customerEntity = detail.customerEntity;
                        phone = ((customerEntity) != (null) ? customerEntity.phoneNumber : null);
                    }
                    boolean boolChooseTrue = (phone) != (null);
                    if (boolChooseTrue) {
                        boolChooseTrue = !StringsKt.isBlank(phone);
                    }
                    // Example: a phone number of three spaces is blank, so this branch runs just
                    // as it does for null.
                    if (!boolChooseTrue) {
                        String string = requestDetailActivity.getViewModel().getPreferences().getString("user_authentication_token", "");
                        String userToken = string == null ? "" : string;
                        detail = (RequestDetailModel) requestDetailActivity.getViewModel().getDetailLiveData().getValue();

                        Integer customerId = null;
                        detailJavaLangObjectNull = (detail) != (null);
                        if (detailJavaLangObjectNull) {
                            customerEntity = detail.customerEntity;
                            customerId = ((customerEntity) != (null) ? customerEntity.id : null);
                        }
                        // A missing detail, customer or customer id sends customer id 0.
                        int intCustomerId = ((customerId) != (null) ? customerId : 0);
                        requestDetailActivity.loadCustomerDetail(userToken, 1, intCustomerId);
                    } else {

                        AppUtils appUtils = AppUtils.INSTANCE;

                        detail = (RequestDetailModel) requestDetailActivity.getViewModel().getDetailLiveData().getValue();

                        String customerPhoneNo = null;
                        detailJavaLangObjectNull = (detail) != (null);
                        if (detailJavaLangObjectNull) {
                            customerEntity = detail.customerEntity;
                            customerPhoneNo = ((customerEntity) != (null) ? customerEntity.phoneNumber : null);
                        }
                        appUtils.dialPhone(requestDetailActivity, customerPhoneNo);
                    }
                }
                break;

            // Map: starts Google Maps navigation to the property address; a missing detail,
            // property, property bean or address becomes an empty query.
            case 3:
                requestDetailActivity = this.mActivity;
                requestDetailActivityJavaLangObjectNull = false;
                requestDetailActivityJavaLangObjectNull = (requestDetailActivity) != (null);
                if (requestDetailActivityJavaLangObjectNull) {
                    Objects.requireNonNull(requestDetailActivity);

                    RequestDetailModel detail = (RequestDetailModel) requestDetailActivity.getViewModel().getDetailLiveData().getValue();

                    PropertyWithTaxBean property = null;
                    boolean detailJavaLangObjectNull = false;
                    detailJavaLangObjectNull = (detail) != (null);
                    CustomerPropertyEntity propertyBean = null;
                    if (detailJavaLangObjectNull) {
                        property = detail.propertyEntity;
                        propertyBean = (property) != (null) ? property.propertyBean : null;
                    }
                    String address = (propertyBean) != (null) ? propertyBean.address : null;
                    String str = ((address) != (null) ? address : "");
                    // Uri.encode escapes the address, so 12 Main St becomes q=12%20Main%20St.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(str));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Restricting the intent to the Maps package makes resolveActivity return null
                    // when that app can't handle it, and the click then does nothing.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(requestDetailActivity.getPackageManager()) != null) {
                        requestDetailActivity.startActivity(mapIntent);
                    }
                }
                break;

            // Retry: same as edit, it reloads through the activity.
            case 5:
                if (this.mActivity != null) {
                    this.mActivity.loadData();
                }
                break;
        }
    }

    /**
     * Each group of views is updated only when one of its mask bits is set: 0x601 for the request
     * detail, 0x602 for the empty flag, 0x604, 0x608, 0x610 and 0x640 for the other LiveData,
     * 0x500 for the enabled flag and 0x400 alone for listeners. Every mask includes 0x400, so a
     * full invalidate refreshes everything, and the LiveData masks include 0x200, so a new view
     * model re-reads all of them.
     */
    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so changes that arrive while views are being
        // updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean enable = this.mEnabled;
        RequestDetailViewModel viewModel = this.mRequest;

        int enableVisibility = 0;
        // A null enabled value unboxes to false; true hides titleView and recyclerTwo, while false
        // or null shows them.
        long enableDirtyFlags = dirtyFlags & 0x500L;
        if (enableDirtyFlags != 0L) {
            boolean enableValue = ViewDataBinding.safeUnbox(enable);
            if (enableDirtyFlags != 0L) {
                dirtyFlags |= enableValue ? 0x0000000001000000L : 0x0000000000800000L;
            }
            enableVisibility = enableValue ? View.GONE : View.VISIBLE;
        }

        boolean emailNull = false;
        boolean phoneEmpty = false;
        boolean customerEmailNull = false;
        boolean errorStatusMessageNull = false;
        String phone = null;
        String email = null;
        String customerEmail = null;
        String customerName = null;
        String requestIdText = null;
        String errorStatusMessage = null;
        String initialMessage = null;
        String loadingMessage = null;
        String mMessage = null;
        Long requestDate = null;
        Long startTime = null;
        Long endTime = null;
        CustomerPropertyEntity propertyBean = null;
        int createJobVisibility = 0;
        int priorityVisibility = 0;
        int loadingVisibility = 0;
        int mMessageVisibility = 0;
        int retryVisibility = 0;

        // 0x65f covers every bit that needs the view model: ids 0 to 4 and 6, the view model and
        // the full rebind. Example: if only the description changed, the flags are 0x10, so this
        // block runs but only the 0x610 branch below does any work.
        if ((dirtyFlags & 0x65fL) != 0L) {
            long detailDirtyFlags = dirtyFlags & 0x601L;
            if (detailDirtyFlags != 0L) {
                LiveData livedata;
                if ((viewModel) != (null)) {
                    livedata = viewModel.getDetailLiveData();
                } else {
                    livedata = null;
                }
                // Registers the detail LiveData under id 0 so its changes reach onFieldChange;
                // passing null when there is no view model drops any earlier registration for that
                // id.
                this.updateLiveDataRegistration(0, livedata);

                RequestDetailModel detail = null;
                if ((livedata) != (null)) {
                    detail = (RequestDetailModel) livedata.getValue();
                }
                CustomerEntity detailCustomerEntity = null;
                PropertyWithTaxBean propertyEntity = null;
                JobEntity requestEntity = null;
                // Every field below stays null when the detail or its parts are missing, and the
                // unboxing steps then fall back to false and 0.
                if ((detail) != (null)) {
                    detailCustomerEntity = detail.customerEntity;
                    propertyEntity = detail.propertyEntity;
                    requestEntity = detail.requestEntity;
                }
                customerName = (detailCustomerEntity) != (null) ? detailCustomerEntity.firstName : null;
                if ((propertyEntity) != (null)) {
                    propertyBean = propertyEntity.propertyBean;
                }
                Boolean priority = null;
                Integer status = null;
                String requestId = null;
                if ((requestEntity) != (null)) {
                    // email takes jobInstructions, phone takes serviceDetail and customerEmail
                    // takes requestName; the setText calls further down follow these locals.
                    email = requestEntity.jobInstructions;
                    priority = requestEntity.scheduleLater;
                    requestDate = requestEntity.requestStartDate;
                    startTime = requestEntity.visitDate;
                    endTime = requestEntity.alternateVisitDate;
                    status = requestEntity.status;
                    phone = requestEntity.serviceDetail;
                    requestId = requestEntity.jobId;
                    customerEmail = requestEntity.requestName;
                }
                emailNull = email == null;
                // scheduleLater true hides priorityLayout; null unboxes to false and leaves it
                // visible.
                boolean priorityValue = ViewDataBinding.safeUnbox(priority);
                int statusValue = ViewDataBinding.safeUnbox(status);
                phoneEmpty = TextUtils.isEmpty(phone);
                // Built from the label resource, a space and the job id; string concatenation
                // appends a null id as the word null.
                requestIdText = requestIdView.getResources().getString(R.string.lbl_request_id) + " " + requestId;
                customerEmailNull = customerEmail == null;
                if (detailDirtyFlags != 0L) {
                    dirtyFlags |= emailNull ? 0x0000000000040000L : 0x0000000000020000L;
                }
                if ((dirtyFlags & 0x601L) != 0L) {
                    dirtyFlags |= phoneEmpty ? 0x0000000010000000L : 0x0000000008000000L;
                }
                if ((dirtyFlags & 0x601L) != 0L) {
                    dirtyFlags |= customerEmailNull ? 0x0000000040000000L : 0x0000000020000000L;
                }
                // The create-job button is hidden once the request already has status 6
                boolean statusIsSix = statusValue == 6;
                if ((dirtyFlags & 0x601L) != 0L) {
                    dirtyFlags |= priorityValue ? 0x0000000000100000L : 0x0000000000080000L;
                }
                if ((dirtyFlags & 0x601L) != 0L) {
                    dirtyFlags |= statusIsSix ? 0x0000000000004000L : 0x0000000000002000L;
                }
                priorityVisibility = priorityValue ? View.GONE : View.VISIBLE;
                createJobVisibility = statusIsSix ? View.GONE : View.VISIBLE;
            }
            long loadingDirtyFlags = dirtyFlags & 0x602L;
            if (loadingDirtyFlags != 0L) {
                LiveData livedata;
                if ((viewModel) != (null)) {
                    livedata = viewModel.getEmptyLiveData();
                } else {
                    livedata = null;
                }
                this.updateLiveDataRegistration(1, livedata);

                // A null LiveData or value unboxes to false; true hides recyclerOne, false shows
                // it.
                boolean requestViewModelLoading = ViewDataBinding.safeUnbox(livedata != null ? (Boolean) livedata.getValue() : null);
                if (loadingDirtyFlags != 0L) {
                    dirtyFlags |= requestViewModelLoading ? 0x0000000000010000L : 0x0000000000008000L;
                }
                loadingVisibility = requestViewModelLoading ? View.GONE : View.VISIBLE;
            }
            long errorDirtyFlags = dirtyFlags & 0x604L;
            if (errorDirtyFlags != 0L) {
                LiveData livedata;
                if ((viewModel) != (null)) {
                    // timeRangeLiveData holds another LiveData as its value; only that inner
                    // LiveData is registered under id 2, and its String goes to addressView, with
                    // null shown as an empty string.
                    livedata = (MutableLiveData) viewModel.timeRangeLiveData.getValue();
                } else {
                    livedata = null;
                }
                this.updateLiveDataRegistration(2, livedata);

                if ((livedata) != (null)) {
                    errorStatusMessage = (String) livedata.getValue();
                }
                errorStatusMessageNull = (errorStatusMessage) == (null);
                if (errorDirtyFlags != 0L) {
                    dirtyFlags |= errorStatusMessageNull ? 0x0000000004000000L : 0x0000000002000000L;
                }
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData livedata;
                if ((viewModel) != (null)) {
                    // Same pattern for labelLiveData: its inner LiveData is registered under id 3,
                    // and its String becomes statusView's text.
                    livedata = (MutableLiveData) viewModel.labelLiveData.getValue();
                } else {
                    livedata = null;
                }
                this.updateLiveDataRegistration(3, livedata);

                if ((livedata) != (null)) {
                    initialMessage = (String) livedata.getValue();
                }
            }
            long messageDirtyFlags = dirtyFlags & 0x610L;
            if (messageDirtyFlags != 0L) {
                LiveData livedata;
                if ((viewModel) != (null)) {
                    livedata = viewModel.getDescriptionLiveData();
                } else {
                    livedata = null;
                }
                this.updateLiveDataRegistration(4, livedata);

                if ((livedata) != (null)) {
                    mMessage = (String) livedata.getValue();
                }
                // TextUtils.isEmpty treats null and an empty string alike. An empty description
                // hides actionLayout and actionButtonView and shows retryButton; any text does the
                // reverse.
                boolean mMessageEmpty = TextUtils.isEmpty(((mMessage)));
                if (messageDirtyFlags != 0L) {
                    if ((mMessageEmpty)) {
                        dirtyFlags |= (0x0000000000001000L);
                        dirtyFlags |= (0x0000000000400000L);
                    } else {
                        dirtyFlags |= (0x0000000000000800L);
                        dirtyFlags |= (0x0000000000200000L);
                    }
                }
                mMessageVisibility = mMessageEmpty ? View.GONE : View.VISIBLE;
                retryVisibility = mMessageEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData livedata;
                if ((viewModel) != (null)) {
                    // timeSlotLiveData's inner LiveData is registered under id 6; its String is
                    // set on errorText.
                    livedata = (MutableLiveData) viewModel.timeSlotLiveData.getValue();
                } else {
                    livedata = null;
                }
                this.updateLiveDataRegistration(6, livedata);

                if ((livedata) != (null)) {
                    loadingMessage = (String) livedata.getValue();
                }
            }
        }

        long detailFlags = dirtyFlags & 0x601L;
        String customerEmailText = null;
        String phoneText = null;
        String emailText = null;
        if (detailFlags != 0L) {
            // Each missing value is replaced by the same lbl_no_email string; phone uses isEmpty,
            // so an empty string also gets the placeholder, while email and customerEmail get it
            // only for null.
            emailText = emailNull ? this.emailView.getResources().getString(R.string.lbl_no_email) : email;
            phoneText = phoneEmpty ? this.phoneView.getResources().getString(R.string.lbl_no_email) : phone;
            customerEmailText = customerEmailNull ? this.customerEmailView.getResources().getString(R.string.lbl_no_email) : customerEmail;
        }
        long errorFlags = dirtyFlags & 0x604L;
        String addressText = null;
        if (errorFlags != 0L) {
            addressText = errorStatusMessageNull ? "" : errorStatusMessage;
        }
        // Listeners and the text watcher are attached only on a full rebind, which the
        // constructor's invalidateAll starts, so they are set once and stay through later partial
        // passes.
        if ((((dirtyFlags & 0x400L)) != (0L))) {
            this.createJobButton.setOnClickListener(this.createJobClickListener);
            this.callIcon.setOnClickListener(this.callClickListener);
            this.mapIcon.setOnClickListener(this.mapClickListener);
            this.jobHistoryIcon.setOnClickListener(this.jobHistoryClickListener);
            this.editIcon.setOnClickListener(this.editClickListener);
            // Only the after-change callback is given, so searchTextCallback runs after each
            // change to actionButtonView's text.
            TextViewBindingAdapter.setTextWatcher(this.actionButtonView, null, null, null, this.searchTextCallback);
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
        if (detailFlags != 0L) {
            this.createJobButton.setVisibility(createJobVisibility);
            TextViewBindingAdapter.setText(this.customerEmailView, customerEmailText);
            this.priorityLayout.setVisibility(priorityVisibility);
            // customerNameView, dateView and timeView receive the request start date, visit date
            // and alternate visit date as Long values through TextBindings.setDateText, while
            // footerView gets the customer's first name.
            TextBindings.setDateText(this.customerNameView, requestDate);
            TextViewBindingAdapter.setText(this.phoneView, phoneText);
            TextViewBindingAdapter.setText(this.emailView, emailText);
            TextBindings.setDateText(this.dateView, startTime);
            TextBindings.setDateText(this.timeView, endTime);
            TextViewBindingAdapter.setText(this.requestIdView, requestIdText);
            // The property bean, null when no detail or property is loaded, is passed to
            // TextBindings.setAddress for toolbarView.
            TextBindings.setAddress(this.toolbarView, propertyBean);
            TextViewBindingAdapter.setText(this.footerView, customerName);
        }
        if (errorFlags != 0L) {
            TextViewBindingAdapter.setText(this.addressView, addressText);
        }
        if ((((dirtyFlags & 0x608L)) != (0L))) {
            TextViewBindingAdapter.setText(this.statusView, initialMessage);
        }
        if ((((dirtyFlags & 0x610L)) != (0L))) {
            this.actionLayout.setVisibility(mMessageVisibility);
            TextViewBindingAdapter.setText(this.actionButtonView, mMessage);
            this.actionButtonView.setVisibility(mMessageVisibility);
            this.retryButton.setVisibility(retryVisibility);
        }
        if ((((dirtyFlags & 0x500L)) != (0L))) {
            this.titleView.setVisibility(enableVisibility);
            this.recyclerTwo.setVisibility(enableVisibility);
        }
        if ((((dirtyFlags & 0x602L)) != (0L))) {
            this.recyclerOne.setVisibility(loadingVisibility);
        }
        if ((((dirtyFlags & 0x640L)) != (0L))) {
            TextViewBindingAdapter.setText(this.errorText, loadingMessage);
        }
        // Runs the included network connection binding's pending work as part of this same pass.
        executeBindingsOn(this.networkConnectionBinding);
    }

    /**
     * True while this binding has any pending bit or the included binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.dirtyFlags) != (0)) {
                return true;
            }
        }
        if ((this.networkConnectionBinding.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    /**
     * Assigning 0x400 instead of OR-ing is enough, because every group in executeBindings checks
     * that bit; the included binding is invalidated as well, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        this.networkConnectionBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Called when an object registered under localFieldId changes: ids 0 to 4 and 6 are the
     * LiveData registered in executeBindings, and 5 is the included binding. Returning true makes
     * data binding request a rebind; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRequestViewModelRequestLivedata((MutableLiveData<RequestDetailModel>) object, fieldId);
            case 1:
                return onChangeRequestViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeRequestViewModelRequestDetailLivedata((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeRequestViewModelInitialMessage((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeRequestViewModelNMessage((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeNetworkConnectionBinding((NetworkConnectionBinding) object, fieldId);
            case 6:
                return onChangeRequestViewModelLoadingMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these handlers sets its own bit (0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 for ids 0 to
     * 6) only when fieldId is 0, the id data binding uses for a change to the whole object; other
     * field ids return false and cause no rebind.
     */
    private boolean onChangeRequestViewModelRequestLivedata(MutableLiveData<RequestDetailModel> RequestViewModelDataLivedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0000000000000001L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRequestViewModelLoading(MutableLiveData<Boolean> RequestViewModelDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0000000000000002L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRequestViewModelRequestDetailLivedata(MutableLiveData<String> RequestViewModelDataRequestDetailLivedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0000000000000004L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRequestViewModelInitialMessage(MutableLiveData<String> RequestViewModelDataInitialMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0000000000000008L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRequestViewModelNMessage(MutableLiveData<String> RequestViewModelDataNMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0000000000000010L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetworkConnectionBinding(NetworkConnectionBinding NetworkConnectionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The 0x20 bit is outside every mask in executeBindings, which still runs
                // executeBindingsOn for the included binding on each pass.
                this.dirtyFlags |= 0x0000000000000020L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRequestViewModelLoadingMessage(MutableLiveData<String> RequestViewModelDataLoadingMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0000000000000040L;
            }
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by data binding: ids 163, 254 and 255 go to setEnabled, setActivity and
     * setRequest; any other id returns false, meaning the variable isn't part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 163) {
            setEnabled((Boolean) variable);
            return true;
        }
        if (variableId == 254) {
            setActivity((RequestDetailActivity) variable);
            return true;
        }
        if (variableId == 255) {
            setRequest((RequestDetailViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Each setter stores the value, sets its own bit under the lock, notifies listeners of the
     * property under the same id setVariable uses, and asks for a rebind.
     */
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x0000000000000100L;
        }
        this.notifyPropertyChanged(163);
        this.requestRebind();
    }

    @Override
    public void setActivity(RequestDetailActivity Activity) {
        // The activity bit 0x80 is in none of the masks in executeBindings; the activity is only
        // read when a click arrives.
        this.mActivity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 0x0000000000000080L;
        }
        this.notifyPropertyChanged(254);
        this.requestRebind();
    }

    /**
     * Setting a view model marks 0x200, which every LiveData branch in executeBindings includes,
     * so the next pass moves all registrations to the new model's LiveData.
     */
    @Override
    public void setRequest(RequestDetailViewModel Request) {
        this.mRequest = Request;
        synchronized (this) {
            this.dirtyFlags |= 0x0000000000000200L;
        }
        this.notifyPropertyChanged(255);
        this.requestRebind();
    }

    /**
     * LiveData registrations only observe once a lifecycle owner is set; forwarding it lets the
     * included binding observe with the same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkConnectionBinding.setLifecycleOwner(lifecycleOwner);
    }
}
