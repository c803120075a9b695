package app.ui.binding

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.job.callbacks.NavigationSheetCallback
import app.job.callbacks.JobDetailFragment
import app.job.callbacks.NavigationChoiceHandler
import app.job.callbacks.StaffFilterResultCallback
import app.job.form.adapter.JobFormOptionsAdapter
import app.job.form.model.JobFormOptionModel
import app.job.viewmodel.JobDetailViewModel
import app.list.click.ItemClickListener
import app.util2.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity
import field.service.schedule.management.software.database.entities.JobEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Binds the job details layout to a JobDetailViewModel and the JobDetailFragment set as plan.
 * Index positions in bindings must match the ids registered in sViewsWithIds and the layout;
 * reordering either side casts the wrong view and throws ClassCastException at inflation.
 */
open class FragmentJobInfoBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View,
    vararg bindings:Any?)
        : ContinueScreenBinding(bindingComponent, view, 5
        , bindings[25] as MaterialButton,
                bindings[34] as CircularProgressIndicator,
                bindings[15] as AppCompatImageView,
                bindings[16] as AppCompatImageView,
                bindings[31] as AppCompatImageView,
                bindings[6] as LinearLayout,
                bindings[35] as RecyclerView,
                bindings[29] as RecyclerView,
                bindings[26] as RecyclerView,
                bindings[14] as AppCompatTextView,
                bindings[33] as AppCompatTextView,
                bindings[32] as AppCompatTextView,
                bindings[18] as AppCompatTextView
        ), ItemClickListener.Callback2  {
    // views
    val scrollContainer: NestedScrollView
    val detailsLayout: LinearLayout
    val titleText: AppCompatTextView
    val dateText: AppCompatTextView
    val priorityLayout: LinearLayoutCompat
    val phoneLayout: LinearLayout
    val statusIcon: AppCompatImageView
    val mapIcon: AppCompatImageView
    val emailLayout: LinearLayout
    val dividerTop: View
    val labelPhone: AppCompatTextView
    val valuePhone: AppCompatTextView
    val addressLayout: LinearLayout
    val valueAddress: AppCompatTextView
    val labelEmail: AppCompatTextView
    val emailValueLayout: LinearLayout
    val priorityText: AppCompatTextView
    val dividerBottom: View
    val dividerMiddle: View
    val labelAddress: AppCompatTextView
    val jobIdText: AppCompatTextView
    val customerIdText: AppCompatTextView
    val actionsLayout: LinearLayout
    // listeners
    val staffFilterClickListener: android.view.View.OnClickListener
    val clientClickListener: android.view.View.OnClickListener
    val phoneClickListener: android.view.View.OnClickListener
    val emailClickListener: android.view.View.OnClickListener
    val navigateClickListener: android.view.View.OnClickListener

    /**
     * Starts at -1 so every bit is set until invalidateAll runs at the end of init; bits are only
     * cleared inside executeBindings under the same lock.
     */
    var mDirtyFlags:Long = -1

    /**
     * The layout is scanned for 36 views, so every bindings index used here must stay within 0 to
     * 35.
     */
    constructor(bindingComponent:DataBindingComponent?, view: View): this (bindingComponent, view, *ViewDataBinding.mapBindings(bindingComponent, view, 36, null, sViewsWithIds))


    /**
     * Tags are cleared after the fields are cast from bindings, so layout tags never reach the
     * live views. The dataBinding tag must be set before the listeners and invalidateAll so the
     * view can find this binding.
     */
    init {
        this.staffLayout.tag = null
        this.phoneButton.tag = null
        this.emailButton.tag = null
        this.teamMembersList.tag = null
        this.scrollContainer = bindings[ 0 ] as NestedScrollView
        this.scrollContainer.tag = null
        this.detailsLayout = bindings[ 1 ] as LinearLayout
        this.detailsLayout.tag = null
        this.titleText = bindings[ 10 ] as AppCompatTextView
        this.titleText.tag = null
        this.dateText = bindings[ 11 ] as AppCompatTextView
        this.dateText.tag = null
        this.priorityLayout = bindings[ 12 ] as LinearLayoutCompat
        this.priorityLayout.tag = null
        this.phoneLayout = bindings[ 13 ] as LinearLayout
        this.phoneLayout.tag = null
        this.statusIcon = bindings[ 17 ] as AppCompatImageView
        this.statusIcon.tag = null
        this.mapIcon = bindings[ 19 ] as AppCompatImageView
        this.mapIcon.tag = null
        this.emailLayout = bindings[ 2 ] as LinearLayout
        this.emailLayout.tag = null
        this.dividerTop = bindings[ 20 ] as View
        this.dividerTop.tag = null
        this.labelPhone = bindings[ 21 ] as AppCompatTextView
        this.labelPhone.tag = null
        this.valuePhone = bindings[ 22 ] as AppCompatTextView
        this.valuePhone.tag = null
        this.addressLayout = bindings[ 23 ] as LinearLayout
        this.addressLayout.tag = null
        this.valueAddress = bindings[ 24 ] as AppCompatTextView
        this.valueAddress.tag = null
        this.labelEmail = bindings[ 27 ] as AppCompatTextView
        this.labelEmail.tag = null
        this.emailValueLayout = bindings[ 28 ] as LinearLayout
        this.emailValueLayout.tag = null
        this.priorityText = bindings[ 3 ] as AppCompatTextView
        this.priorityText.tag = null
        this.dividerBottom = bindings[ 30 ] as View
        this.dividerBottom.tag = null
        this.dividerMiddle = bindings[ 4 ] as View
        this.dividerMiddle.tag = null
        this.labelAddress = bindings[ 5 ] as AppCompatTextView
        this.labelAddress.tag = null
        this.jobIdText = bindings[ 7 ] as AppCompatTextView
        this.jobIdText.tag = null
        this.customerIdText = bindings[ 8 ] as AppCompatTextView
        this.customerIdText.tag = null
        this.actionsLayout = bindings[ 9 ] as LinearLayout
        this.actionsLayout.tag = null
        this.rvLineItems.tag = null
        this.dateContainer.tag = null
        this.customerNameText.tag = null
        this.addressText.tag = null
        view.setTag(R.id.dataBinding, this)
        // The second argument is the index handed back to onItemClick, so each number here must
        // match a branch of the when below.
        staffFilterClickListener = ItemClickListener(this, 5) 
        clientClickListener = ItemClickListener(this, 1) 
        phoneClickListener = ItemClickListener(this, 2) 
        emailClickListener = ItemClickListener(this, 3) 
        navigateClickListener = ItemClickListener(this, 4) 
        invalidateAll()
    }

    /**
     * Every branch runs only while plan is set; with no fragment attached a click does nothing.
     */
    final override fun onItemClick(index:Int, view: android.view.View) {
        when(index){
            5 -> {
                // open the staff filter for the job's branch
                plan?.run {

                    val intent = Intent(requireContext(), StaffFilterActivity::class.java)
                    // Branch id may be null when the job or its branch has not loaded; the extra
                    // is then put as null.
                    intent.putExtra("branch_id", viewModel.jobLiveData.value?.currentBranch?.id)
                    intent.putExtra("is_from", true)
                    launchForResult(intent, StaffFilterResultCallback(this))
                } 
            } 
            1 -> {
                // open the client details, unless the user is staff
                plan?.run {

                    // Role is compared case-sensitively here, while executeBindings compares it
                    // ignoring case, so a role spelled "Staff" still reaches the client screen but
                    // has the status icon hidden.
                    if (viewModel.user?.role != "staff") {

                        val intent= Intent(requireActivity(), ClientDetailsActivity::class.java)
                        // A job with no customer yet sends -1 as the customer id.
                        intent.putExtra("customer_id", viewModel.jobLiveData.value?.customerEntity?.id ?: -1)
                        intent.putExtra("branch_id", viewModel.jobLiveData.value?.currentBranch?.id)
                        startActivity(intent)
                    }
                } 
            } 
            2 -> {
                // dial the customer, or ask for a phone number when none is set
                plan?.run {

                    // A blank number counts as missing, the same as null, so whitespace never
                    // reaches the dialer.
                    if(viewModel.jobLiveData.value?.customerEntity?.phoneNumber.isNullOrBlank()){
                        if (viewModel.user?.role != "staff") {

                            // The missing token falls back to an empty string and a missing
                            // customer id to 0. Mode 1 asks for a phone number, while the e-mail
                            // branch passes 0.
                            showCustomerInputSheet(viewModel.preferences.getString("user_authentication_token","") ?: "", 1, viewModel.jobLiveData.value?.customerEntity?.id ?: 0)
                        }else{
                            AppUtils.showOkDialog2(requireActivity(),getString(R.string.hint_phone),getString(R.string.msg_no_phone))
                        }
                    }else{
                        AppUtils.dialPhone(requireActivity(), viewModel.jobLiveData.value?.customerEntity?.phoneNumber)
                    }
                } 
            } 
            3 -> {
                // write to the customer, or ask for an e-mail address when none is set
                plan?.run {

                    if(viewModel.jobLiveData.value?.customerEntity?.email.isNullOrBlank()){
                        if (viewModel.user?.role != "staff") {

                            showCustomerInputSheet(viewModel.preferences.getString("user_authentication_token","") ?: "", 0, viewModel.jobLiveData.value?.customerEntity?.id ?: 0)
                        }else{
                            AppUtils.showOkDialog2(requireActivity(),getString(R.string.lbl_email),getString(R.string.msg_no_email))
                        }
                    }else{
                        AppUtils.sendEmail(requireActivity(), viewModel.jobLiveData.value?.customerEntity?.email)
                    }
                } 
            } 
            4 -> {
                // navigate to the property: offer a choice when Waze is installed, otherwise open Google Maps
                plan?.run {

                    // getPackageInfo throws NameNotFoundException when Waze is absent, which the
                    // catch turns into false; any other failure is not caught.
                    val packageManager = requireActivity().packageManager
                    val isInstalled = try {
                        packageManager.getPackageInfo("com.waze", 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    if (!isInstalled) {
                        // An unloaded property gives an empty address in the query.
                        val gmmIntentUri = Uri.parse("google.navigation:q=${Uri.encode(viewModel.jobLiveData.value?.propertyEntity?.propertyBean?.address
                                ?: "")}")
                        val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        intent.setPackage("com.google.android.apps.maps")
                        // Google Maps is started only when it can resolve the intent; otherwise
                        // the click does nothing and no error is shown.
                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(intent) // Open Google Maps
                        }
                    } else {
                        // The sheet offers two options in fixed order, Google Maps then Waze;
                        // NavigationChoiceHandler receives the picked position, so the order is
                        // part of the contract.
                        val dialogBinding = DataBindingUtil.inflate<ListWithHeaderBinding>(
                            layoutInflater,
                            R.layout.bottomsheet_format,
                            null,
                            false
                        )
                        val formDialog =BottomSheetDialog(requireContext())

                        formDialog.setContentView(dialogBinding.root)
                        dialogBinding.itemList.layoutManager=LinearLayoutManager(context)
                        dialogBinding.setViewModel(NavigationSheetCallback(formDialog))
                        val dataList:ArrayList<JobFormOptionModel> = ArrayList()
                        dataList.add(JobFormOptionModel(getString(R.string.lbl_open_google_map),0))
                        dataList.add(JobFormOptionModel(getString(R.string.lbl_open_waze),0))
                        val adapter=JobFormOptionsAdapter(dataList,
                            NavigationChoiceHandler(formDialog,this))
                        dialogBinding.itemList.adapter=adapter
                        dialogBinding.titleText.text=getString(R.string.actions)
                        formDialog.show()
                    }
                } 
            } 
        } 
    }
    /**
     * The flags are copied and cleared under the lock, so changes that arrive during the pass set
     * new bits and trigger another rebind instead of being lost. Bit 0x400 is the invalidate-all
     * bit, which is why every mask tested here includes it.
     */
    override fun executeBindings() {
        var dirtyFlags:Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val jobViewModel = viewModel
        val stepIndexValue = stepIndex
        val loadingValue = loading
        val progressValue = mode
        var timestampLiveData:LiveData<*>? = null
        var timestamp:Long? = null
        var startTime:Long? = null
        var endTime:Long? = null
        var jobDescription:String? = null
        var customerName:String? = null
        var propertyBean:CustomerPropertyEntity? = null
        var jobStatus:Int = 0
        var statusGone:Boolean = false
        var dateContainerVisibility:Int = View.VISIBLE
        var statusIconVisibility:Int = View.VISIBLE
        var elapsedTime:Long? = null
        var elapsedRunning:Boolean = false
        var elapsedStopped:Boolean = false
        var savingVisibility:Int = View.VISIBLE
        var hasNotesVisibility:Int = View.VISIBLE
        // 0x43F covers the five LiveData bits, 0x1 to 0x10, the viewModel bit 0x20 and
        // invalidate-all; any of them means values from the view model must be read again.
        if ((dirtyFlags and 0x43FL) != 0L) {
                if ((dirtyFlags and 0x421L) != 0L) {
                        // read viewModel.timestamp
                        timestampLiveData = jobViewModel?.timestamp
                        // Registration slots 0 to 4 must match the localFieldId cases in
                        // onFieldChange; re-registering on every read moves the observer when the
                        // view model instance is replaced.
                        updateLiveDataRegistration(0, timestampLiveData)
                        timestamp = timestampLiveData?.value as Long?
                }
                if ((dirtyFlags and 0x422L) != 0L) {
                        // read viewModel.jobLiveData
                        val jobLiveData:LiveData<*>? = jobViewModel?.jobLiveData
                        updateLiveDataRegistration(1, jobLiveData)
                        val jobModel = jobLiveData?.value as JobWithCustomerModel?
                        val job:JobEntity? = jobModel?.jobEntity
                        val customer:CustomerEntity? = jobModel?.customerEntity
                        val property:PropertyWithTaxBean? = jobModel?.propertyEntity
                        startTime = job?.prefferedTime
                        endTime = job?.jobEndTime
                        val status:Int? = job?.status
                        jobDescription = job?.description
                        customerName = customer?.name
                        propertyBean = property?.propertyBean
                        // A null status unboxes to 0, which counts as shown and takes the status-0
                        // path for the staff layout.
                        jobStatus = ViewDataBinding.safeUnbox(status)
                        // Status 8 hides the date container and shows the staff layout; the bits
                        // set below only record which branch was taken for the later passes.
                        val statusShown = jobStatus != 8
                        statusGone = jobStatus == 8
                        if ((dirtyFlags and 0x422L) != 0L) {
                                dirtyFlags = dirtyFlags or if (statusShown) 0x4000000000L else 0x2000000000L
                        }
                        if ((dirtyFlags and 0x422L) != 0L) {
                                if (statusGone) {
                                        dirtyFlags = dirtyFlags or 0x400000L
                                    } else {
                                        dirtyFlags = dirtyFlags or 0x200000L
                                    }
                            }
                        dateContainerVisibility = if (statusShown) View.VISIBLE else View.GONE
                }
                if ((dirtyFlags and 0x420L) != 0L) {
                        // read viewModel.user.role
                        val role:String? = jobViewModel?.user?.role
                        // A null user or role counts as non-staff, so the status icon stays
                        // visible.
                        val isStaff = role?.equals("staff", ignoreCase = true) ?: false
                        if ((dirtyFlags and 0x420L) != 0L) {
                                dirtyFlags = dirtyFlags or if (isStaff) 0x1000000000L else 0x800000000L
                            }
                        // staff users don't see the status icon
                        statusIconVisibility = if (isStaff) View.GONE else View.VISIBLE
                }
                if ((dirtyFlags and 0x425L) != 0L) {
                        // read viewModel.elapsedTime
                        val elapsedTimeLiveData:LiveData<*>? = jobViewModel?.elapsedTime
                        updateLiveDataRegistration(2, elapsedTimeLiveData)
                        elapsedTime = elapsedTimeLiveData?.value as Long?
                        val elapsed = ViewDataBinding.safeUnbox(elapsedTime)
                        elapsedRunning = elapsed != 0L
                        elapsedStopped = elapsed == 0L
                        if ((dirtyFlags and 0x425L) != 0L) {
                                if (elapsedRunning) {
                                        dirtyFlags = dirtyFlags or 0x4000000L
                                    } else {
                                        dirtyFlags = dirtyFlags or 0x2000000L
                                    }
                            }
                        if ((dirtyFlags and 0x425L) != 0L) {
                                if (elapsedStopped) {
                                        dirtyFlags = dirtyFlags or 0x4000L
                                    } else {
                                        dirtyFlags = dirtyFlags or 0x2000L
                                    }
                            }
                }
                if ((dirtyFlags and 0x428L) != 0L) {
                        // read viewModel.saving
                        val savingLiveData:LiveData<*>? = jobViewModel?.saving
                        updateLiveDataRegistration(3, savingLiveData)
                        val saving = ViewDataBinding.safeUnbox(savingLiveData?.value as Boolean?)
                        if ((dirtyFlags and 0x428L) != 0L) {
                                dirtyFlags = dirtyFlags or if (saving) 0x100000L else 0x80000L
                            }
                        savingVisibility = if (saving) View.VISIBLE else View.GONE
                }
                if ((dirtyFlags and 0x430L) != 0L) {
                        // read viewModel.hasNotes
                        val hasNotesLiveData:LiveData<*>? = jobViewModel?.hasNotes
                        updateLiveDataRegistration(4, hasNotesLiveData)
                        val hasNotes = ViewDataBinding.safeUnbox(hasNotesLiveData?.value as Boolean?)
                        if ((dirtyFlags and 0x430L) != 0L) {
                                dirtyFlags = dirtyFlags or if (hasNotes) 0x1000L else 0x800L
                            }
                        hasNotesVisibility = if (hasNotes) View.VISIBLE else View.GONE
                }
        }
        // read safeUnbox(stepIndex)
        val priority:Int = if ((dirtyFlags and 0x440L) != 0L) ViewDataBinding.safeUnbox(stepIndexValue) else 0
        var notLoading:Boolean = false
        var loadingVisibility:Int = View.VISIBLE
        if ((dirtyFlags and 0x580L) != 0L) {
                // read safeUnbox(loading)
                val isLoading = ViewDataBinding.safeUnbox(loadingValue)
                if ((dirtyFlags and 0x480L) != 0L) {
                        dirtyFlags = dirtyFlags or if (isLoading) 0x100000000L else 0x80000000L
                    }
                notLoading = !isLoading
                if ((dirtyFlags and 0x580L) != 0L) {
                        if (notLoading) {
                                dirtyFlags = dirtyFlags or 0x10000000000L
                            } else {
                                dirtyFlags = dirtyFlags or 0x8000000000L
                            }
                    }
                // Loading hides the e-mail label group; not loading shows it.
                loadingVisibility = if ((dirtyFlags and 0x480L) != 0L && isLoading) View.GONE else View.VISIBLE
        }
        var priorityLayoutVisibility:Int = View.VISIBLE
        var progressVisibility:Int = View.VISIBLE
        var progressIsOne:Boolean = false
        if ((dirtyFlags and 0x500L) != 0L) {
                // read safeUnbox(progress)
                val progressState = ViewDataBinding.safeUnbox(progressValue)
                // Progress selects a layout state: 0 shows the priority layout, 1 shows the
                // address and action layouts, and any other value hides all three.
                progressIsOne = progressState == 1
                val progressIsZero = progressState == 0
                if ((dirtyFlags and 0x500L) != 0L) {
                        if (progressIsOne) {
                                dirtyFlags = dirtyFlags or 0x40000L
                            } else {
                                dirtyFlags = dirtyFlags or 0x20000L
                            }
                    }
                if ((dirtyFlags and 0x500L) != 0L) {
                        dirtyFlags = dirtyFlags or if (progressIsZero) 0x1000000L else 0x800000L
                    }
                priorityLayoutVisibility = if (progressIsZero) View.VISIBLE else View.GONE
                progressVisibility = if (progressIsOne) View.VISIBLE else View.GONE
        }
        var timestampSet:Boolean = false
        var timestampZero:Boolean = false
        // Mask 0x4004000 is the running bit 0x4000000 or the stopped bit 0x4000 set above, so
        // timestamp is read again when either elapsed state applies.
        if ((dirtyFlags and 0x4004000L) != 0L) {
                // read viewModel.timestamp again for the timer dependent views
                if (jobViewModel != null) {
                        timestampLiveData = jobViewModel.timestamp
                }
                updateLiveDataRegistration(0, timestampLiveData)
                if (timestampLiveData != null) {
                        timestamp = timestampLiveData.value as Long?
                }
                val timestampValue = ViewDataBinding.safeUnbox(timestamp)
                // Combined with the elapsed test below: the address divider shows only when
                // elapsed is nonzero and timestamp is nonzero, and the address label only when
                // both are zero. For example, elapsed 0 with timestamp 0 shows only the label.
                timestampSet = (dirtyFlags and 0x4000000L) != 0L && timestampValue != 0L
                timestampZero = (dirtyFlags and 0x4000L) != 0L && timestampValue == 0L
        }
        // Bit 0x200000 is set when status is not 8, so this is true only for status 0; status 8 is
        // added below.
        var staffLayoutShown:Boolean = (dirtyFlags and 0x200000L) != 0L && jobStatus == 0
        // Bit 0x10000000000 means not loading, so progress is read again here for the bottom
        // divider.
        if ((dirtyFlags and 0x10000000000L) != 0L) {
                progressIsOne = ViewDataBinding.safeUnbox(progressValue) == 1
                if ((dirtyFlags and 0x500L) != 0L) {
                        if (progressIsOne) {
                                dirtyFlags = dirtyFlags or 0x40000L
                            } else {
                                dirtyFlags = dirtyFlags or 0x20000L
                            }
                    }
        }
        var labelAddressVisibility:Int = View.VISIBLE
        var dividerAddressVisibility:Int = View.VISIBLE
        if ((dirtyFlags and 0x425L) != 0L) {
                if (!elapsedStopped) {
                    timestampZero = false
                }
                if (!elapsedRunning) {
                    timestampSet = false
                }
                if ((dirtyFlags and 0x425L) != 0L) {
                        dirtyFlags = dirtyFlags or if (timestampZero) 0x40000000L else 0x20000000L
                }
                if ((dirtyFlags and 0x425L) != 0L) {
                        dirtyFlags = dirtyFlags or if (timestampSet) 0x10000L else 0x8000L
                }
                labelAddressVisibility = if (timestampZero) View.VISIBLE else View.GONE
                dividerAddressVisibility = if (timestampSet) View.VISIBLE else View.GONE
        }
        var staffLayoutVisibility:Int = View.VISIBLE
        if ((dirtyFlags and 0x422L) != 0L) {
                // status 0 or 8 shows the staff layout
                if (statusGone) {
                    staffLayoutShown = true
                }
                if ((dirtyFlags and 0x422L) != 0L) {
                        dirtyFlags = dirtyFlags or if (staffLayoutShown) 0x10000000L else 0x8000000L
                }
                staffLayoutVisibility = if (staffLayoutShown) View.VISIBLE else View.GONE
        }
        var dividerBottomVisibility:Int = View.VISIBLE
        if ((dirtyFlags and 0x580L) != 0L) {
                // The bottom divider shows only when not loading and progress is 1.
                if (!notLoading) {
                    progressIsOne = false
                }
                if ((dirtyFlags and 0x580L) != 0L) {
                        dirtyFlags = dirtyFlags or if (progressIsOne) 0x400000000L else 0x200000000L
                }
                dividerBottomVisibility = if (progressIsOne) View.VISIBLE else View.GONE
        }
        // Listeners and fixed states are applied only on a full invalidate, since they never
        // depend on data.
        if ((dirtyFlags and 0x400L) != 0L) {
                staffLayout.setOnClickListener(staffFilterClickListener)
                phoneButton.setOnClickListener(phoneClickListener)
                emailButton.setOnClickListener(emailClickListener)
                phoneLayout.setOnClickListener(clientClickListener)
                mapIcon.setOnClickListener(navigateClickListener)
                app.util2.TextBindings.setSelectedState(priorityText, true)
                app.util2.TextBindings.setSensitive(addressText, false)
        }
        // batch finished
        if ((dirtyFlags and 0x422L) != 0L) {
                staffLayout.visibility = staffLayoutVisibility
                app.util2.TextBindings.setTimeText(titleText, startTime)
                app.util2.TextBindings.setTimeText(dateText, endTime)
                // The phone value view is filled from the property bean through setEmailText, not
                // from the customer's phone.
                app.util2.TextBindings.setEmailText(valuePhone, propertyBean)
                app.util2.TextBindings.setTextValue(valueAddress, jobDescription)
                dateContainer.visibility = dateContainerVisibility
                // Both customer name and property address are rebound whenever job data changes,
                // including when they become null.
                TextViewBindingAdapter.setText(customerNameText, customerName)
                app.util2.TextBindings.setAddress(addressText, propertyBean)
        }
        if ((dirtyFlags and 0x425L) != 0L) {
                teamMembersList.visibility = dividerAddressVisibility
                labelAddress.visibility = labelAddressVisibility
        }
        if ((dirtyFlags and 0x500L) != 0L) {
                priorityLayout.visibility = priorityLayoutVisibility
                addressLayout.visibility = progressVisibility
                actionsLayout.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x420L) != 0L) {
                statusIcon.visibility = statusIconVisibility
        }
        if ((dirtyFlags and 0x430L) != 0L) {
                emailLayout.visibility = hasNotesVisibility
                dividerMiddle.visibility = hasNotesVisibility
        }
        if ((dirtyFlags and 0x428L) != 0L) {
                dividerTop.visibility = savingVisibility
                labelPhone.visibility = savingVisibility
                valuePhone.visibility = savingVisibility
        }
        if ((dirtyFlags and 0x480L) != 0L) {
                labelEmail.visibility = loadingVisibility
                emailValueLayout.visibility = loadingVisibility
                rvLineItems.visibility = loadingVisibility
        }
        if ((dirtyFlags and 0x440L) != 0L) {
                // priority: 0 low, 1 medium, 2 high, anything else shown greyed as low
                val view = priorityText
                // The cast assumes the badge background is a GradientDrawable; another background
                // type throws ClassCastException. setColor changes that drawable, which may be
                // shared with other views using the same background.
                val gradientDrawable = view.background as GradientDrawable
                if (priority == 0) {
                    gradientDrawable.setColor(ContextCompat.getColor(view.context, R.color.colorLowPriorityLight))
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorLowPriority))
                    view.text = "Low"
                } else if (priority == 1) {
                    gradientDrawable.setColor(ContextCompat.getColor(view.context, R.color.colorMediumPriorityLight))
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorMediumPriority))
                    view.text = "Medium"
                } else if (priority == 2) {
                    gradientDrawable.setColor(ContextCompat.getColor(view.context, R.color.colorHighPriorityLight))
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.colorHighPriority))
                    view.text = "High"
                } else {
                    gradientDrawable.setColor(ContextCompat.getColor(view.context, R.color.colorGrayA120))
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.textColorHint))
                    view.text = "Low"
                }
        }
        if ((dirtyFlags and 0x580L) != 0L) {
                dividerBottom.visibility = dividerBottomVisibility
        }
        // Mask 0x424 is elapsed, viewModel and invalidate-all; it leaves out the running and
        // stopped bits, which only matter for visibility.
        if ((dirtyFlags and 0x424L) != 0L) {
                app.util2.TextBindings.setDateText(jobIdText, elapsedTime)
        }
        if ((dirtyFlags and 0x421L) != 0L) {
                app.util2.TextBindings.setDateText(customerIdText, timestamp)
        }
    }
    /**
     * localFieldId is the slot passed to updateLiveDataRegistration; each handler sets the
     * matching low flag bit (slot n sets 1 shl n) and returns true, which makes the binding
     * rebind.
     */
    override fun onFieldChange(localFieldId:Int , _var: Any?, fieldId:Int ):Boolean {
        when (localFieldId) {
            0 -> { 
                    return onChangeViewModelTimestamp(_var , fieldId)
                }
            1 -> { 
                    return onChangeViewModelJobLiveData(_var , fieldId)
                }
            2 -> { 
                    return onChangeViewModelElapsedTime(_var , fieldId)
                }
            3 -> { 
                    return onChangeViewModelSaving(_var , fieldId)
                }
            4 -> { 
                    return onChangeViewModelHasNotes(_var , fieldId)
                }
        }
        return false
    }
    private fun onChangeViewModelTimestamp(Viewmodel:Any? , fieldId:Int):Boolean {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the binding dirty;
        // other ids are ignored.
        when (fieldId) {
            0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelJobLiveData(Viewmodel:Any? , fieldId:Int):Boolean {
        when (fieldId) {
            0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelElapsedTime(Viewmodel:Any? , fieldId:Int):Boolean {
        when (fieldId) {
            0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelSaving(Viewmodel:Any? , fieldId:Int):Boolean {
        when (fieldId) {
            0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelHasNotes(Viewmodel:Any? , fieldId:Int):Boolean {
        when (fieldId) {
            0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    /**
     * Each setter stores the value, marks its bit under the lock, announces the property id and
     * schedules a rebind. The bits are 0x40 stepIndex, 0x80 loading, 0x100 progress, 0x200 plan
     * and 0x20 viewModel, and they must match the masks in executeBindings.
     */
    override fun setProgress(viewmodelProgress:Int?) {
            this.mode = viewmodelProgress
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(144)
        requestRebind()
    }
    override fun setLoading(viewmodelLoading:Boolean?) {
            this.loading = viewmodelLoading
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(162)
        requestRebind()
    }
    override fun setPlan(plan:JobDetailFragment?) {
            this.plan = plan
        synchronized(this) {
                // No mask in executeBindings tests 0x200, so changing plan repaints nothing;
                // clicks read plan when they fire.
                mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(198)
        requestRebind()
    }
    /**
     * Despite its name, this setter replaces the view model, setting bit 0x20 which reruns every
     * LiveData read and moves the observers.
     */
    override fun setAddress(viewmodel:JobDetailViewModel?) {
            this.viewModel = viewmodel
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(199)
        requestRebind()
    }
    override fun setStepIndex(viewmodelStepIndex:Int?) {
            this.stepIndex = viewmodelStepIndex
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(242)
        requestRebind()
    }
    override fun setVariable(variableId:Int, variable:Any?):Boolean {
        when (variableId) {
            144 -> setProgress(variable as Int?)
            162 -> setLoading(variable as Boolean?)
            198 -> setPlan(variable as JobDetailFragment?)
            199 -> setAddress(variable as JobDetailViewModel?)
            242 -> setStepIndex(variable as Int?)
            else -> return false
        }
        return true
    }
    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * 1024 is 0x400, the invalidate-all bit; any earlier bits are dropped because that bit already
     * matches every mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024
        }
        requestRebind()
    }

    companion object {
        /**
         * Maps view ids to bindings slots 31 to 35 for views with no binding expressions; these
         * slots are among those cast in the superclass constructor call.
         */
        val sViewsWithIds:SparseIntArray
        init {
            val viewIds = SparseIntArray()
            viewIds.put(R.id.ivProfile, 31)
            viewIds.put(R.id.tvPlaceHolder, 32)
            viewIds.put(R.id.tvJobFormTitle, 33)
            viewIds.put(R.id.cpiJobForms, 34)
            viewIds.put(R.id.rvJobForms, 35)
            sViewsWithIds = viewIds
        }
    }
}
