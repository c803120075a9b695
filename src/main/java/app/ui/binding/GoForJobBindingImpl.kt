/*
 * Binds a job-summary screen's views to a JobSummaryViewModel and a GoForJobActivity, and routes
 * the screen's five click targets back into this object. Setters and LiveData callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits in one
 * step, reads the view model's user and job LiveData, and writes texts, visibilities and listeners
 * only for the groups whose bits are set. Each of the five ItemClickListener instances carries a
 * fixed position, and onItemClick switches on it to go back, show a detail dialog, open a URL,
 * start cancellation or start the job steps flow. The included network-connection binding is kept
 * in step through invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner.
 */
package app.ui.binding

import android.content.Intent
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.list.click.ItemClickListener
import app.job.callbacks.AutoStartClickListener
import app.job.callbacks.GoForJobClickListener
import app.job.viewmodel.JobSummaryViewModel
import app.ui.adapter.ProductDetailAdapter
import app.util2.AppUtils
import app.util2.EventNames
import app.util2.LazyStamps
import app.util2.TextBindings
import com.velrevo.model.User
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity
import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity
import field.service.schedule.management.software.job.ui.CancelJobActivity
import field.service.schedule.management.software.job.ui.GoForJobActivity
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Slots 12 to 17 of the mapped view array go to the base class, and the 2 passed along is the
 * local observable field count, matching the two local ids handled in onFieldChange.
 */
class GoForJobBindingImpl private constructor(
   component: DataBindingComponent?,
   root: View,
   bindings: Array<Any?>
) : GoForJobBinding(
   component,
   root,
   2,
   bindings[12] as AppCompatButton?,
   bindings[1] as AppCompatImageView?,
   bindings[13] as NetworkConnectionBinding?,
   bindings[15] as AppCompatTextView?,
   bindings[14] as Toolbar?,
   bindings[17] as AppCompatTextView?,
   bindings[16] as ViewPager?
), ItemClickListener.Callback2 {
   /**
    * Bit set of pending changes, guarded by synchronized(this): 1 and 2 for local fields 0 and 1,
    * 4 for the activity, 8 for the view model and 16 for a full rebind. It starts at -1, but the
    * init block's invalidateAll replaces it with 16 before any pass runs.
    */
   @JvmField
   var mDirtyFlags: Long = -1L

   @JvmField
   val llRoot: LinearLayout

   @JvmField
   val llJobSteps: LinearLayout

   @JvmField
   val btnDeclineOrCancel: AppCompatButton

   @JvmField
   val ivPrimary: AppCompatImageView

   @JvmField
   val ivSecondary: AppCompatImageView

   @JvmField
   val tvCustomerName: AppCompatTextView

   @JvmField
   val tvCustomerPhone: AppCompatTextView

   @JvmField
   val tvProperty: AppCompatTextView

   @JvmField
   val tvEmail: AppCompatTextView

   @JvmField
   val tvTax: AppCompatTextView

   @JvmField
   val tvPrice: AppCompatTextView

   /**
    * These listeners are created once in init and hold this binding plus a position, so attaching
    * them again on a later rebind reuses the same objects.
    */
   @JvmField
   val mOnClickDetail: View.OnClickListener

   @JvmField
   val mOnClickLocation: View.OnClickListener

   @JvmField
   val mOnClickDeclineOrCancel: View.OnClickListener

   @JvmField
   val mOnClickCheckbox: View.OnClickListener

   @JvmField
   val mOnClickBack: View.OnClickListener

   /**
    * Maps the inflated layout into an 18-slot array: tagged views by their tag index, the ids in
    * sViewsWithIds at slots 14 to 17, and the included network layout at slot 13 as set in
    * INCLUDES.
    */
   constructor(component: DataBindingComponent?, root: View) :
      this(component, root, ViewDataBinding.mapBindings(component, root, 18, INCLUDES, sViewsWithIds))

   /**
    * Each view's tag is cleared once it is mapped, and setRootTag links the root view back to this
    * binding. The final invalidateAll sets bit 16, so the first pass attaches listeners and fills
    * every view.
    */
   init {
      actionButton.setTag(null)
      iconImage.setTag(null)
      setContainedBinding(includedNetwork)
      llRoot = bindings[0] as LinearLayout
      llRoot.setTag(null)
      llJobSteps = bindings[10] as LinearLayout
      llJobSteps.setTag(null)
      btnDeclineOrCancel = bindings[11] as AppCompatButton
      btnDeclineOrCancel.setTag(null)
      ivPrimary = bindings[2] as AppCompatImageView
      ivPrimary.setTag(null)
      ivSecondary = bindings[3] as AppCompatImageView
      ivSecondary.setTag(null)
      tvCustomerName = bindings[4] as AppCompatTextView
      tvCustomerName.setTag(null)
      tvCustomerPhone = bindings[5] as AppCompatTextView
      tvCustomerPhone.setTag(null)
      tvProperty = bindings[6] as AppCompatTextView
      tvProperty.setTag(null)
      tvEmail = bindings[7] as AppCompatTextView
      tvEmail.setTag(null)
      tvTax = bindings[8] as AppCompatTextView
      tvTax.setTag(null)
      tvPrice = bindings[9] as AppCompatTextView
      tvPrice.setTag(null)
      setRootTag(root)
      // Positions 1 to 5 are the keys onItemClick switches on, so changing a number here without
      // changing the matching branch sends the click to a different action.
      mOnClickDetail = ItemClickListener(this, 2)
      mOnClickLocation = ItemClickListener(this, 3)
      mOnClickDeclineOrCancel = ItemClickListener(this, 4)
      mOnClickCheckbox = ItemClickListener(this, 5)
      mOnClickBack = ItemClickListener(this, 1)
      invalidateAll()
   }

   public override fun executeBindings() {
      // Flags are copied and cleared inside the lock, so a change that arrives while views are
      // being written sets fresh bits and leads to another pass instead of being lost.
      var dirtyFlags: Long = synchronized(this) {
         val flags = mDirtyFlags
         mDirtyFlags = 0L
         flags
      }

      val viewModel: JobSummaryViewModel? = this.viewModel
      var user: User? = null
      var userType: String? = null
      var cancelText: String? = null
      var property: CustomerPropertyEntity? = null
      var startTime: Long? = null
      var title: String? = null
      var taxTotal: Long? = null
      var email: String? = null
      var phone: String? = null
      var isActive = false
      var emailEmpty = false
      var stepsVisibility = 0
      // 0x1a is bits 16, 8 and 2, so a full rebind, a new view model or a job LiveData change
      // refreshes the job views. For example, a job update alone gives flags 2: that passes this
      // test but not the 0x18 test below, so the cancel label is left as it was.
      if ((dirtyFlags and 0x1aL) != 0L) {
         if ((dirtyFlags and 0x18L) != 0L) {
            if (viewModel != null) {
               user = viewModel.user
            }

            if (user != null) {
               userType = user.userType
            }

            // The comparison ignores case: a user type of "Staff" picks the decline label, and
            // anything else, including a null user or view model, picks the cancel-job label.
            val isStaff = if (userType != null) userType.equals("staff", ignoreCase = true) else false
            if ((dirtyFlags and 0x18L) != 0L) {
               dirtyFlags = dirtyFlags or if (isStaff) 4096L else 2048L
            }

            cancelText = if (isStaff) {
               btnDeclineOrCancel.resources.getString(R.string.btn_decline)
            } else {
               btnDeclineOrCancel.resources.getString(R.string.btn_cancel_job)
            }
         }

         val jobLiveData = viewModel?.jobLiveData
         // Registers the job LiveData as local field 1, so its changes reach onFieldChange and set
         // bit 2. A null view model passes null here and drops an earlier registration. LiveData
         // is only observed once a lifecycle owner is set.
         updateLiveDataRegistration(1, jobLiveData)
         val jobModel = jobLiveData?.value
         val propertyBean = jobModel?.propertyEntity
         val job = jobModel?.jobEntity
         val customer = jobModel?.customerEntity
         property = propertyBean?.propertyBean
         val description = job?.description
         startTime = job?.prefferedTime
         title = job?.categoryName
         taxTotal = job?.prefferedDate
         // Status 2 to 5 inclusive counts as active. A missing job or status leaves active null,
         // and safeUnbox turns that into false.
         val active = job?.status?.let { it in 2..5 }
         email = customer?.email
         phone = customer?.phoneNumber

         val descriptionEmpty = TextUtils.isEmpty(description)
         isActive = ViewDataBinding.safeUnbox(active)
         emailEmpty = TextUtils.isEmpty(email)
         if ((dirtyFlags and 0x1aL) != 0L) {
            dirtyFlags = dirtyFlags or if (descriptionEmpty) 64L else 32L
         }

         if ((dirtyFlags and 0x1aL) != 0L) {
            // Bit 0x100 in the local copy marks an active job and gates the user-type lookup
            // below.
            dirtyFlags = dirtyFlags or if (isActive) 0x100L else 0x80L
         }

         if ((dirtyFlags and 0x1aL) != 0L) {
            dirtyFlags = dirtyFlags or if (emailEmpty) 16384L else 8192L
         }

         // The steps block is hidden when the job has no
         // description.
         stepsVisibility = if (descriptionEmpty) View.GONE else View.VISIBLE
      }

      // the user type is only needed while the job is active
      var isIndividual = false
      // The user is read again here because the earlier read only runs under 0x18. For example, a
      // job-only update (flags 2) reaches this point with user still null.
      if ((dirtyFlags and 0x100L) != 0L) {
         if (viewModel != null) {
            user = viewModel.user
         }

         if (user != null) {
            userType = user.userType
         }

         // The comparison ignores case here. For an inactive job this block is skipped and
         // isIndividual stays false.
         isIndividual = if (userType != null) userType.equals("individual", ignoreCase = true) else false
      }

      val bindingFlags = dirtyFlags and 0x1aL
      // An empty or null email shows the lbl_no_email string. When the job views are not being
      // refreshed the value stays null, and tvEmail is not touched below.
      val emailText = if (bindingFlags != 0L) {
         if (emailEmpty) tvEmail.resources.getString(R.string.lbl_no_email) else email
      } else {
         null
      }

      var cancelVisibility = 0
      if (bindingFlags != 0L) {
         // This repeats the active-job rule: the cancel button is hidden only for an individual
         // user on an active job. For example, an individual user on an inactive job gets
         // VISIBLE and sees the button.
         if (!isActive) {
            isIndividual = false
         }

         if (bindingFlags != 0L) {
            dirtyFlags = dirtyFlags or if (isIndividual) 1024L else 512L
         }

         cancelVisibility = if (isIndividual) View.GONE else View.VISIBLE
      }

      // Listeners are attached only when bit 16 is set, which invalidateAll does. The listener
      // objects never change, so later passes leave them in place.
      if ((dirtyFlags and 0x10L) != 0L) {
         actionButton.setOnClickListener(mOnClickCheckbox)
         iconImage.setOnClickListener(mOnClickBack)
         btnDeclineOrCancel.setOnClickListener(mOnClickDeclineOrCancel)
         ivPrimary.setOnClickListener(mOnClickDetail)
         ivSecondary.setOnClickListener(mOnClickLocation)
      }

      // tvTax receives the job's preferred date and tvPrice its preferred time through
      // TextBindings. When there is no job, nulls are passed through.
      if ((dirtyFlags and 0x1aL) != 0L) {
         llJobSteps.visibility = stepsVisibility
         btnDeclineOrCancel.visibility = cancelVisibility
         TextViewBindingAdapter.setText(tvCustomerName, title)
         TextViewBindingAdapter.setText(tvCustomerPhone, phone)
         TextBindings.setAddress(tvProperty, property)
         TextViewBindingAdapter.setText(tvEmail, emailText)
         TextBindings.setDateText(tvTax, taxTotal)
         TextBindings.setTimeText(tvPrice, startTime)
      }

      // The label depends only on the user, so it is rewritten on a full rebind or a new view
      // model but not on job updates.
      if ((dirtyFlags and 0x18L) != 0L) {
         TextViewBindingAdapter.setText(btnDeclineOrCancel, cancelText)
      }

      // Runs the included network binding's pending work in the same pass, after this binding's
      // own views.
      executeBindingsOn(includedNetwork)
   }

   /**
    * Own flags are checked under the lock and then the included binding is asked, so pending work
    * in either one counts.
    */
   public override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         if (mDirtyFlags != 0L) {
            return true
         }
      }

      if (includedNetwork.hasPendingBindings()) {
         return true
      }

      return false
   }

   /**
    * Sets bit 16 alone, replacing any earlier bits. That bit passes every group test in
    * executeBindings except 0x100, which is worked out from the job during the pass.
    */
   public override fun invalidateAll() {
      synchronized(this) {
         mDirtyFlags = 16L
      }

      includedNetwork.invalidateAll()
      requestRebind()
   }

   /**
    * Local field 0 sets bit 1, and local field 1 (the job LiveData) sets bit 2. Only fieldId 0
    * marks a change, and any other local id returns false at once.
    */
   public override fun onFieldChange(
      localFieldId: Int,
      obj: Any?,
      fieldId: Int
   ): Boolean {
      var changed = false
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false
         }

         if (fieldId == 0) {
            synchronized(this) {
               mDirtyFlags = mDirtyFlags or 2L
               changed = true
            }
         }

         return changed
      }

      if (fieldId == 0) {
         synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
            changed = true
         }
      }

      return changed
   }

   /**
    * Every branch reads activity at click time and does nothing when it is null, so clicks that
    * come before setActivity, or after it is set to null, have no effect.
    */
   override fun onItemClick(position: Int, view: View) {
      when (position) {
         1 -> {
            val activity = this.activity
            if (activity != null) {
               activity.onBackPressed()
            }
         }
         2 -> {
            val activity = this.activity
            if (activity != null) {
               // Builds a new dialog on each click from dialog_job_detail_info and fills it from
               // the current LiveData values rather than from the bound views.
               val dialog = AlertDialog.Builder(activity, R.style.Dialog).create()
               val detailBinding = DataBindingUtil.inflate<JobTaxBinding>(
                  activity.layoutInflater,
                  R.layout.dialog_job_detail_info,
                  null,
                  false
               )
               dialog.setView(detailBinding.root)
               dialog.window?.setWindowAnimations(R.style.DialogAnimation)
               dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
               dialog.window?.setGravity(Gravity.CENTER)

               detailBinding.setJob(activity.viewModel.jobLiveData.value?.jobEntity)
               detailBinding.setTaxResponse(activity.viewModel.businessTaxLiveData.value)
               // setLoading gets true only when a tax response exists and its amount converts to a
               // value above zero. For example, an amount of 0 or a null amount gives false.
               val hasTax = if (activity.viewModel.businessTaxLiveData.value != null) {
                  val taxResponse = activity.viewModel.businessTaxLiveData.value
                  val amount = taxResponse?.amount?.toDouble() ?: 0.0
                  amount > 0.0
               } else {
                  false
               }
               detailBinding.setLoading(hasTax)

               // When stepsConfig is null, the job description is not bound to totalText.
               val stepsConfig = activity.stepsConfig
               if (stepsConfig != null) {
                  stepsConfig.bind(
                     detailBinding.totalText,
                     activity.viewModel.jobLiveData.value?.jobEntity?.description
                  )
               }

               detailBinding.itemList.layoutManager = LinearLayoutManager(activity)
               // The adapter is created and then read back from the list view to submit the
               // products. setEmpty is true for a null or empty product list.
               detailBinding.itemList.adapter = ProductDetailAdapter(true)
               val adapter = detailBinding.itemList.adapter as ProductDetailAdapter
               adapter.submitList(activity.viewModel.jobLiveData.value?.jobProductList)
               val products = activity.viewModel.jobLiveData.value?.jobProductList
               detailBinding.setEmpty(products == null || products.isEmpty())
               dialog.show()
            }
         }
         3 -> {
            val activity = this.activity
            if (activity != null) {
               // Opens a URL built by Analytics.buildUrl from two LazyStamps values.
               AppUtils.openUrl(activity, app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, LazyStamps.helpPath.value))
            }
         }
         4 -> {
            val activity = this.activity
            if (activity != null) {
               // The job id comes from the current LiveData value at click time, and the result
               // returns through activity.resultCallback.
               val intent = Intent(activity, CancelJobActivity::class.java)
               intent.putExtra("job_id", activity.viewModel.jobLiveData.value?.jobEntity?.id)
               activity.launchForResult(intent, activity.resultCallback)
            }
         }
         5 -> {
            val activity = this.activity
            if (activity != null) {
               // Only a user type of exactly "individual" marks goForJobCheck on the setup detail,
               // which is then saved before the auto-start check.
               val user = activity.viewModel.user
               if (user != null && user.userType == "individual") {
                  val detail = activity.viewModel.getSetupDetail()
                  if (detail != null) {
                     detail.goForJobCheck = true
                  }

                  activity.viewModel.saveSetupDetail(detail)
               }

               // system managers that can block apps from starting automatically
               val autoStartPackages = listOf(
                  "com.asus.mobilemanager",
                  "com.miui.securitycenter",
                  "com.letv.android.letvsafe",
                  "com.huawei.systemmanager",
                  "com.coloros.safecenter",
                  "com.oppo.safe",
                  "com.iqoo.secure",
                  "com.vivo.permissionmanager",
                  "com.evenwell.powersaving.g3",
                  "com.huawei.systemmanager",
                  "com.samsung.android.lool",
                  "com.oneplus.security"
               )
               // getInstalledApplications(0) lists installed apps, and the loop stops at the first
               // package found in the list above.
               val installedApplications = activity.packageManager.getInstalledApplications(0)
               var hasAutoStartManager = false
               for (applicationInfo in installedApplications) {
                  if (autoStartPackages.contains(applicationInfo.packageName)) {
                     hasAutoStartManager = true
                     break
                  }
               }

               // The prompt appears only when a listed manager is installed and the
               // is_auto_start_enable preference is false or missing. The early return leaves the
               // next step to the dialog's Yes and No listeners.
               if (hasAutoStartManager && !activity.viewModel.preferences.getBoolean("is_auto_start_enable", false)) {
                  val dialog = AlertDialog.Builder(activity, R.style.Dialog).create()
                  val yesNoBinding = DataBindingUtil.inflate<LabelsBinding>(
                     activity.layoutInflater,
                     R.layout.dialog_yes_no,
                     null,
                     false
                  )
                  dialog.setView(yesNoBinding.root)
                  dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                  dialog.window?.setGravity(Gravity.CENTER)
                  dialog.setCancelable(false)
                  yesNoBinding.labelThree.setText(activity.getString(R.string.msg_auto_start))
                  yesNoBinding.labelOne.setText(activity.getString(R.string.btn_no))
                  yesNoBinding.labelTwo.setText(activity.getString(R.string.btn_yes))
                  yesNoBinding.labelTwo.setOnClickListener(AutoStartClickListener(dialog, activity))
                  yesNoBinding.labelOne.setOnClickListener(GoForJobClickListener(dialog, activity))
                  dialog.show()
                  return
               }

               // With no prompt needed, the screen event is logged and the steps activity starts
               // directly.
               activity.logScreenEvent(EventNames.goForJobName)
               val intent = Intent(activity, ActiveJobStepsActivity::class.java)
               intent.putExtra("job_id", activity.viewModel.jobLiveData.value?.jobEntity?.id)
               // A job that is already started is passed with status 3. A missing job or a null
               // status counts as not started, and then no status extra is sent.
               val started = activity.viewModel.jobLiveData.value?.jobEntity?.status == 3
               if (started) {
                  intent.putExtra("job_status", 3)
               }

               activity.launchForResult(intent, activity.resultCallback)
            }
         }
      }
   }

   /**
    * Forwards the owner to the included binding so that its LiveData-bound views are observed too.
    */
   override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
      super.setLifecycleOwner(lifecycleOwner)
      includedNetwork.setLifecycleOwner(lifecycleOwner)
   }

   /**
    * Ids 113 and 114 select the activity and view model setters. Any other id returns false so
    * that other handlers can claim it.
    */
   override fun setVariable(variableId: Int, variable: Any?): Boolean {
      when (variableId) {
         113 -> setActivity(variable as GoForJobActivity?)
         114 -> setViewModel(variable as JobSummaryViewModel?)
         else -> return false
      }
      return true
   }

   /**
    * Stores the activity that onItemClick reads, sets bit 4, notifies observers of id 113 and
    * schedules a rebind.
    */
   override fun setActivity(activity: GoForJobActivity?) {
      this.activity = activity
      synchronized(this) {
         mDirtyFlags = mDirtyFlags or 4L
      }

      notifyPropertyChanged(113)
      requestRebind()
   }

   /**
    * Bit 8 is in the masks 0x18 and 0x1a, so a new view model refreshes the cancel label and all
    * job views and registers the new job LiveData again.
    */
   override fun setViewModel(viewModel: JobSummaryViewModel?) {
      this.viewModel = viewModel
      synchronized(this) {
         mDirtyFlags = mDirtyFlags or 8L
      }

      notifyPropertyChanged(114)
      requestRebind()
   }

   companion object {
      /**
       * Slot 0, the root, holds one include, layout_network_connection, mapped to index 13 to
       * match bindings[13] in the constructor.
       */
      private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)

      @JvmField
      val sViewsWithIds: SparseIntArray

      init {
         INCLUDES.setIncludes(
            0,
            arrayOf("layout_network_connection"),
            intArrayOf(13),
            intArrayOf(R.layout.layout_network_connection)
         )
         // Views found by id rather than by tag, with their indices in the bindings array: toolbar
         // 14, title 15, view pager 16 and job instruction 17, matching the base class arguments.
         sViewsWithIds = SparseIntArray()
         sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 14)
         sViewsWithIds.put(R.id.textTitle, 15)
         sViewsWithIds.put(R.id.viewPager, 16)
         sViewsWithIds.put(R.id.tvJobInstruction, 17)
      }
   }
}
