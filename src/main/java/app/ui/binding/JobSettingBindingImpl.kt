/*
 * Binds the job settings screen to a JobSettingViewModel held in settings and a JobSettingActivity
 * held in activity, keeping nineteen MutableLiveData fields in step with switches, radio buttons,
 * two numeric inputs and a row of priority labels. Each LiveData owns a local field id from 0 to
 * 19 (id 6 is the included network layout), and a change arrives in onFieldChange, which ORs bit 1
 * shl id into dirtyFlags so the next executeBindings pass reads and pushes only what changed. The
 * InverseBindingListener fields carry user edits back into the same LiveData, so data flows both
 * ways through one set of fields. Clicks on the priority labels, the repeat label and the save
 * button all reach onItemClick through ItemClickListener ids 1 to 5, which either change the view
 * model's priority, open a bottom sheet or validate and save. Both variables are set through
 * setActivity and setSettings (or setVariable ids 211 and 212), and every handler checks them for
 * null and does nothing without them.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.velrevo.model.Reason
import field.service.schedule.management.software.BR
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.JobSettingActivity
import field.service.schedule.management.software.widgets.NumericEditText
import app.extensions.Analytics
import app.list.click.ItemClickListener
import app.settings.listeners.JobSettingObserver
import app.settings.listeners.ReasonSelectAction
import app.settings.viewmodel.JobSettingViewModel
import app.ui.adapter.RepeatOptionAdapter
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.util2.TextBindings.setPriorityColor
import app.util2.TextBindings.setSelectedState
import app.ui2.ProgressDialog

/**
 * The private constructor receives os, the 89-slot array filled by ViewDataBinding.mapBindings,
 * and hands its slots to ActivityJobSettingBinding cast to their view types; the slot numbers come
 * from the binding tags and from sViewsWithIds, so a layout change that moves a view must move its
 * index here too. The 20 passed to the base is the number of local field ids, 0 to 19, that
 * onFieldChange dispatches on.
 */
class JobSettingBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ActivityJobSettingBinding(component, view, 20
        , os[86] as Barrier
        , os[74] as Barrier
        , os[55] as Barrier
        , os[71] as Barrier
        , os[68] as Barrier
        , os[62] as Barrier
        , os[65] as Barrier
        , os[83] as Barrier
        , os[77] as Barrier
        , os[80] as Barrier
        , os[28] as AppCompatButton
        , os[8] as NumericEditText
        , os[20] as NumericEditText
        , os[46] as AppCompatImageView
        , os[48] as AppCompatImageView
        , os[87] as LinearLayout
        , os[75] as LinearLayout
        , os[54] as LinearLayout
        , os[58] as LinearLayout
        , os[52] as LinearLayout
        , os[50] as LinearLayout
        , os[56] as LinearLayout
        , os[66] as LinearLayout
        , os[44] as NetworkConnectionBinding
        , os[69] as LinearLayout
        , os[60] as LinearLayout
        , os[72] as LinearLayout
        , os[63] as LinearLayout
        , os[84] as LinearLayout
        , os[78] as LinearLayout
        , os[81] as LinearLayout
        , os[2] as RadioButton
        , os[3] as RadioButton
        , os[5] as RadioButton
        , os[4] as RadioButton
        , os[51] as RadioGroup
        , os[53] as RadioGroup
        , os[27] as SwitchCompat
        , os[23] as SwitchCompat
        , os[6] as SwitchCompat
        , os[18] as SwitchCompat
        , os[9] as SwitchCompat
        , os[10] as SwitchCompat
        , os[21] as SwitchCompat
        , os[11] as SwitchCompat
        , os[22] as SwitchCompat
        , os[16] as SwitchCompat
        , os[26] as SwitchCompat
        , os[24] as SwitchCompat
        , os[25] as SwitchCompat
        , os[47] as AppCompatTextView
        , os[7] as TextInputLayout
        , os[19] as TextInputLayout
        , os[45] as Toolbar
        , os[88] as AppCompatTextView
        , os[76] as AppCompatTextView
        , os[15] as AppCompatTextView
        , os[49] as AppCompatTextView
        , os[57] as AppCompatTextView
        , os[59] as AppCompatTextView
        , os[13] as AppCompatTextView
        , os[14] as AppCompatTextView
        , os[73] as AppCompatTextView
        , os[12] as AppCompatTextView
        , os[17] as AppCompatTextView
        , os[85] as AppCompatTextView
        , os[79] as AppCompatTextView
        , os[67] as AppCompatTextView
        , os[70] as AppCompatTextView
        , os[61] as AppCompatTextView
        , os[64] as AppCompatTextView
        , os[82] as AppCompatTextView
        , os[43] as View
        , os[39] as View
        , os[38] as View
        , os[34] as View
        , os[37] as View
        , os[31] as View
        , os[30] as View
        , os[29] as View
        , os[32] as View
        , os[33] as View
        , os[36] as View
        , os[35] as View
        , os[42] as View
        , os[40] as View
        , os[41] as View
), ItemClickListener.Callback2 {

    // The generated code's short names for the base class's views, in the base's field order.
    private val A get() = maxValueInput
    // B is the included network-connection binding; it is registered with setContainedBinding, and
    // this class forwards invalidateAll, hasPendingBindings, the lifecycle owner and
    // executeBindingsOn to it so it refreshes in step with the outer layout.
    private val B get() = toolbarLayout
    private val C get() = radioOne
    private val D get() = radioTwo
    private val u2 get() = radioThree
    private val v2 get() = radioFour
    private val w2 get() = switchOne
    private val x2 get() = switchTwo
    private val y2 get() = switchThree
    private val z2 get() = switchFour
    private val A2 get() = switchFive
    private val B2 get() = switchSix
    private val C2 get() = switchSeven
    private val D2 get() = switchEight
    private val E2 get() = switchNine
    private val F2 get() = switchTen
    private val G2 get() = switchEleven
    private val H2 get() = switchTwelve
    private val I2 get() = switchThirteen
    // J2 and K2 are the layouts that executeBindings shows or hides with hasHours and hasDistance;
    // L2 is only read through the base field and gets no binding here.
    private val J2 get() = minLayout
    private val K2 get() = maxLayout
    private val L2 get() = toolbar
    private val M2 get() = labelOne
    private val N2 get() = labelTwo
    private val O2 get() = labelThree
    private val P2 get() = labelFour
    private val Q2 get() = labelFive
    private val R2 get() = divider

    // Inverse Binding Event Handlers
    val hoursTextListener = object : InverseBindingListener {
        // Reads the current text of minValueInput as a String and stores it in
        // settings.defaultHours; with no settings or a null defaultHours the edit stays only in
        // the view. The write fires local id 11, bit 0x800, and the rebind calls
        // TextViewBindingAdapter.setText, which leaves identical text alone, so typing does not
        // loop or move the cursor.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(minValueInput)
            settings?.let {
                val liveData = it.defaultHours
                liveData?.value = text
            }
        }
    }
    val priceTextListener = object : InverseBindingListener {
        override fun onChange() {
            // Same path for the price input A into settings.defaultPrice, which comes back through
            // local id 5, bit 0x20.
            val text = TextViewBindingAdapter.getTextString(A)
            settings?.let {
                val liveData = it.defaultPrice
                liveData?.value = text
            }
        }
    }
    val exemptTaxSwitchListener = object : InverseBindingListener {
        override fun onChange() {
            // C and D both bind to hasCertificate as a yes/no pair: C shows the negation and D the
            // value. Checking C therefore stores false; for example hasCertificate true renders as
            // C unchecked and D checked, and tapping C writes false, which flips both on the next
            // pass.
            val checked = C.isChecked
            settings?.let {
                val liveData = it.hasCertificate
                liveData?.value = !checked
            }
        }
    }
    val exemptTaxCheckListener = object : InverseBindingListener {
        override fun onChange() {
            // D writes its checked state unchanged, the second half of the hasCertificate pair.
            val checked = D.isChecked
            settings?.let {
                val liveData = it.hasCertificate
                liveData?.value = checked
            }
        }
    }
    val taxSwitchListener = object : InverseBindingListener {
        override fun onChange() {
            // u2 and v2 are the same kind of pair on skipReview: u2 checked stores false, v2
            // checked stores true, matching skipReview44 and skipReview in executeBindings.
            val checked = u2.isChecked
            settings?.let {
                val liveData = it.skipReview
                liveData?.value = !checked
            }
        }
    }
    val taxCheckListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = v2.isChecked
            settings?.let {
                val liveData = it.skipReview
                liveData?.value = checked
            }
        }
    }
    val scheduleSwitchListener = object : InverseBindingListener {
        override fun onChange() {
            // From here on each switch copies isChecked straight into one Boolean LiveData with no
            // negation; each pairing matches the setChecked call in executeBindings, so both
            // directions always touch the same field (here w2 and hasPhotos).
            val checked = w2.isChecked
            settings?.let {
                val liveData = it.hasPhotos
                liveData?.value = checked
            }
        }
    }
    val repeatSwitchListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = x2.isChecked
            settings?.let {
                val liveData = it.allowWeekend
                liveData?.value = checked
            }
        }
    }
    val priorityListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = y2.isChecked
            settings?.let {
                val liveData = it.hasHours
                liveData?.value = checked
            }
        }
    }
    val notesListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = z2.isChecked
            settings?.let {
                val liveData = it.hasDistance
                liveData?.value = checked
            }
        }
    }
    val visitEditListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = A2.isChecked
            settings?.let {
                val liveData = it.overtime
                liveData?.value = checked
            }
        }
    }
    val showPriceListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = B2.isChecked
            settings?.let {
                val liveData = it.urgent
                liveData?.value = checked
            }
        }
    }
    val editByTechnicianListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = C2.isChecked
            settings?.let {
                val liveData = it.autoAssign
                liveData?.value = checked
            }
        }
    }
    val statusChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = D2.isChecked
            settings?.let {
                val liveData = it.hasJobType
                liveData?.value = checked
            }
        }
    }
    val lineItemOptionalListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = E2.isChecked
            settings?.let {
                val liveData = it.requireTools
                liveData?.value = checked
            }
        }
    }
    val lineItemPriceListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = F2.isChecked
            settings?.let {
                val liveData = it.hasSchedule
                liveData?.value = checked
            }
        }
    }
    val lineItemQtyListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = G2.isChecked
            settings?.let {
                val liveData = it.remote
                liveData?.value = checked
            }
        }
    }
    val lineItemJobTypeListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = H2.isChecked
            settings?.let {
                val liveData = it.requireLicense
                liveData?.value = checked
            }
        }
    }
    val lineItemScheduleListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = I2.isChecked
            settings?.let {
                val liveData = it.cashOnly
                liveData?.value = checked
            }
        }
    }

    // dirty flag
    var dirtyFlags: Long = -0x1

    // views
    val networkConnectionContainer: LinearLayout
    // Slot 1 is the ConstraintLayout inside the root; slot 0, the root LinearLayout, is the one
    // sIncludes marks as holding the network-connection include.
    val rootLayout: ConstraintLayout

    // listeners
    val scheduleOptionTwoClickListener: View.OnClickListener
    // Each listener carries an id that onItemClick switches on: Two gives 2, Three gives 3, One
    // gives 1, repeat options 4 and save 5. The names do not follow the priority they set, so
    // check onItemClick before rewiring a label.
    val scheduleOptionThreeClickListener: View.OnClickListener
    val scheduleOptionOneClickListener: View.OnClickListener
    val repeatOptionsClickListener: View.OnClickListener
    val saveJobClickListener: View.OnClickListener

    // mapBindings walks the inflated tree and fills 89 slots, indexes 0 to 88, using the include
    // table and the id table below; 89 must stay one more than the highest index those tables and
    // the tags use.
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 89, sIncludes, sViewsWithIds)
    )

    // Clearing each bound view's tag removes the layout tag mapBindings used to locate it, so the
    // tag does not linger on the view after binding.
    init {
        saveButton.setTag(null)
        minValueInput.setTag(null)
        A.setTag(null)
        
        // Registers B as a contained binding so it takes part in this binding's rebind cycle
        // instead of running on its own.
        setContainedBinding(B)
        networkConnectionContainer = os[0] as LinearLayout
        networkConnectionContainer.setTag(null)
        rootLayout = os[1] as ConstraintLayout
        rootLayout.setTag(null)
        
        C.setTag(null)
        
        D.setTag(null)
        
        u2.setTag(null)
        
        v2.setTag(null)
        
        w2.setTag(null)
        
        x2.setTag(null)
        
        y2.setTag(null)
        
        z2.setTag(null)
        
        A2.setTag(null)
        
        B2.setTag(null)
        
        C2.setTag(null)
        
        D2.setTag(null)
        
        E2.setTag(null)
        
        F2.setTag(null)
        
        G2.setTag(null)
        
        H2.setTag(null)
        
        I2.setTag(null)
        
        J2.setTag(null)
        
        K2.setTag(null)
        
        M2.setTag(null)
        
        N2.setTag(null)
        
        O2.setTag(null)
        
        P2.setTag(null)
        
        Q2.setTag(null)
        
        // Storing this instance under R.id.dataBinding on the root lets DataBindingUtil find the
        // existing binding from the view later instead of creating a second one.
        view.setTag(R.id.dataBinding, this)
        scheduleOptionTwoClickListener = ItemClickListener(this, 2)
        scheduleOptionThreeClickListener = ItemClickListener(this, 3)
        scheduleOptionOneClickListener = ItemClickListener(this, 1)
        repeatOptionsClickListener = ItemClickListener(this, 4)
        saveJobClickListener = ItemClickListener(this, 5)
        // Runs last because the first executeBindings pass, triggered here, attaches the listeners
        // created just above; calling it earlier would bind null click listeners.
        invalidateAll()
    }

    // Reports pending work if any of this binding's bits are set, checked under the same lock that
    // setters and onFieldChange use, and otherwise defers to the included binding B, which is
    // checked outside the lock.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if(B.hasPendingBindings()){
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with the single bit 0x400000 instead of ORing in every bit;
            // every mask in executeBindings contains 0x400000, so this one bit makes each section
            // run. For example the price mask 0x600020 is 0x400000 (all), 0x200000 (settings
            // replaced) and 0x20 (defaultPrice changed).
            dirtyFlags = 0x400000L
        }
        B.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, obj: Any?,
        fieldId: Int
    ): Boolean {
        // The local id equals the bit position in dirtyFlags: id 0 sets 0x1, id 5 sets 0x20, id 12
        // sets 0x1000 and id 19 sets 0x80000. An id outside 0 to 19 falls through and returns
        // false, which tells the caller no rebind is needed.
        when (localFieldId) {
            0 -> return onChangeSettingsAllowWeekend(obj as MutableLiveData<*>?, fieldId)
            1 -> return onChangeSettingsHasDistance(obj as MutableLiveData<*>?, fieldId)
            2 -> return onChangeSettingsRequireTools(obj as MutableLiveData<*>?, fieldId)
            3 -> return onChangeSettingsAutoAssign(obj as MutableLiveData<*>?, fieldId)
            4 -> return onChangeSettingsCashOnly(obj as MutableLiveData<*>?, fieldId)
            5 -> return onChangeSettingsDefaultPrice(obj as MutableLiveData<*>?, fieldId)
            6 -> return onChangeLayoutNetworkConnection(obj as NetworkConnectionBinding?, fieldId)
            7 -> return onChangeSettingsHasJobType(obj as MutableLiveData<*>?, fieldId)
            8 -> return onChangeSettingsHasSchedule(obj as MutableLiveData<*>?, fieldId)
            9 -> return onChangeSettingsNote(obj as MutableLiveData<*>?, fieldId)
            10 -> return onChangeSettingsHasHours(obj as MutableLiveData<*>?, fieldId)
            11 -> return onChangeSettingsDefaultHours(obj as MutableLiveData<*>?, fieldId)
            12 -> return onChangeSettingsPriority(obj as MutableLiveData<*>?, fieldId)
            13 -> return onChangeSettingsSkipReview(obj as MutableLiveData<*>?, fieldId)
            14 -> return onChangeSettingsRemote(obj as MutableLiveData<*>?, fieldId)
            15 -> return onChangeSettingsHasCertificate(obj as MutableLiveData<*>?, fieldId)
            16 -> return onChangeSettingsUrgent(obj as MutableLiveData<*>?, fieldId)
            17 -> return onChangeSettingsHasPhotos(obj as MutableLiveData<*>?, fieldId)
            18 -> return onChangeSettingsOvertime(obj as MutableLiveData<*>?, fieldId)
            19 -> return onChangeSettingsRequireLicense(obj as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeSettingsAllowWeekend(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // A LiveData change is reported with BR._all, so this test passes for every new value; a
        // specific property id would be ignored and return false, leaving the view stale.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 drives the allowWeekend read and x2's checked state.
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsHasDistance(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 covers hasDistance, which sets z2's checked state and the visibility of
                // K2.
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsRequireTools(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsAutoAssign(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsCashOnly(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsDefaultPrice(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeLayoutNetworkConnection(
        binding: NetworkConnectionBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x40 is left out of the 0x6fffbf mask in executeBindings, so a change inside
                // the included layout reads no settings here; B updates its own views through
                // executeBindingsOn.
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsHasJobType(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x80 covers hasJobType, which sets D2 and shows or hides all four labels M2
                // to P2 together.
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsHasSchedule(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x100 covers hasSchedule, which sets F2 and the visibility of Q2 and R2.
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsNote(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x200 covers note, the text shown on Q2.
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsHasHours(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x400 covers hasHours, which sets y2 and J2's visibility; the save check
                // also reads hasHours, but from the activity's view model at click time.
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsDefaultHours(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsPriority(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1000 covers priority, which decides the selected state and colour of the
                // three labels M2, N2 and O2.
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsSkipReview(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2000 covers skipReview, which updates both radio buttons u2 and v2 at
                // once.
                dirtyFlags = dirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsRemote(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsHasCertificate(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8000 covers hasCertificate, which updates both radio buttons C and D at
                // once.
                dirtyFlags = dirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsUrgent(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsHasPhotos(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsOvertime(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsRequireLicense(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }

    // The included binding B needs the same lifecycle owner, because LiveData in a binding is only
    // observed while an owner is set; without this call B's LiveData values would not reach its
    // views.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        B.setLifecycleOwner(lifecycleOwner)
    }

    // No binding expression reads activity, so bit 0x100000 matches none of the masks in
    // executeBindings; the rebind it asks for changes no view. activity is only read when
    // onItemClick runs for ids 4 and 5.
    override fun setActivity(Activity: JobSettingActivity?) {
        this.activity = Activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100000L
        }
        // 211 is the same id that setVariable maps to setActivity, so observers of this binding
        // see one id for the variable.
        notifyPropertyChanged(211)
        super.requestRebind()
    }

    // Bit 0x200000 is part of every LiveData mask, so replacing the view model makes the next pass
    // re-read all nineteen LiveData fields and re-point each local id at the new model's
    // instances.
    override fun setSettings(Settings: JobSettingViewModel?) {
        this.settings = Settings
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200000L
        }
        notifyPropertyChanged(212)
        super.requestRebind()
    }

    // Returns true only for the two ids it knows, 211 and 212, so a caller setting some other
    // variable on this layout gets false back.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            211 -> setActivity(variable as JobSettingActivity?)
            212 -> setSettings(variable as JobSettingViewModel?)
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var allowWeekend = false
        var hasDistance = false
        var requireTools = false
        var autoAssign = false
        var cashOnly = false
        var defaultPrice: String? = null
        var hasJobType = false
        var hasSchedule = false
        var note: String? = null
        var hasHours = false
        var defaultHours: String? = null
        var priority: Int? = null
        var skipReview = false
        var skipReview44: Boolean = false
        var remote = false
        var hasCertificate = false
        var hasCertificate45: Boolean = false
        var urgent = false
        var hasPhotos = false
        var overtime = false
        var requireLicense = false
        var priorityMPriority: Int = 0
        var priorityMPriority1: Int = 0
        var priorityMPriority2: Int = 0
        var priorityMPriority3: Int = 0
        var isPriorityOne = false
        var isPriorityTwo = false
        var hoursVisible2: Int = 0
        var isPriorityZero = false
        var distanceVisible: Int = 0
        var jobTypeVisible4: Int = 0
        var scheduleVisible5: Int = 0

        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and schedules another pass instead of being wiped at the
        // end of this one.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // 0x6fffbf holds the all bit, the settings bit and bits 0 to 19 except 6, so a pass caused
        // only by setActivity (0x100000) or the included layout (0x40) skips every LiveData read.
        if ((dirtyFlags and 0x6fffbfL) != 0L) {
            if ((dirtyFlags and 0x600001L) != 0L) {
                val allowWeekend1 = settings?.allowWeekend
                // Points local id 0 at the current allowWeekend LiveData so its later changes
                // arrive in onFieldChange; after setSettings this also moves the observer off the
                // old model's LiveData. safeUnbox turns a null settings or null value into false.
                updateLiveDataRegistration(0, allowWeekend1)
                allowWeekend = safeUnbox(allowWeekend1?.value)
            }
            if ((dirtyFlags and 0x600002L) != 0L) {
                val hasDistance1 = settings?.hasDistance
                updateLiveDataRegistration(1, hasDistance1)
                hasDistance = safeUnbox(hasDistance1?.value)
                if ((dirtyFlags and 0x600002L) != 0L) {
                    if (hasDistance) {
                        dirtyFlags = dirtyFlags or 0x400000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200000000L
                    }
                }
                // GONE rather than INVISIBLE, so a hidden K2 also gives up its space in the
                // layout.
                distanceVisible = if (hasDistance) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0x600004L) != 0L) {
                val requireTools1 = settings?.requireTools
                updateLiveDataRegistration(2, requireTools1)
                requireTools = safeUnbox(requireTools1?.value)
            }
            if ((dirtyFlags and 0x600008L) != 0L) {
                val autoAssign1 = settings?.autoAssign
                updateLiveDataRegistration(3, autoAssign1)
                autoAssign = safeUnbox(autoAssign1?.value)
            }
            if ((dirtyFlags and 0x600010L) != 0L) {
                val cashOnly1 = settings?.cashOnly
                updateLiveDataRegistration(4, cashOnly1)
                cashOnly = safeUnbox(cashOnly1?.value)
            }
            if ((dirtyFlags and 0x600020L) != 0L) {
                val defaultPrice1 = settings?.defaultPrice
                updateLiveDataRegistration(5, defaultPrice1)
                // With no settings, defaultPrice stays null and the later setText call clears the
                // field.
                defaultPrice = defaultPrice1?.value
            }
            if ((dirtyFlags and 0x600080L) != 0L) {
                val hasJobType1 = settings?.hasJobType
                updateLiveDataRegistration(7, hasJobType1)
                hasJobType = safeUnbox(hasJobType1?.value)
                if ((dirtyFlags and 0x600080L) != 0L) {
                    if (hasJobType) {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    }
                }
                // One visibility value serves all four labels, so they always appear and disappear
                // together.
                jobTypeVisible4 = (if (hasJobType) View.VISIBLE else View.GONE)
            }
            if ((dirtyFlags and 0x600100L) != 0L) {
                val hasSchedule1 = settings?.hasSchedule
                updateLiveDataRegistration(8, hasSchedule1)
                hasSchedule = safeUnbox(hasSchedule1?.value)
                if ((dirtyFlags and 0x600100L) != 0L) {
                    if (hasSchedule) {
                        dirtyFlags = dirtyFlags or 0x40000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000000000L
                    }
                }
                scheduleVisible5 = if (hasSchedule) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0x600200L) != 0L) {
                val note1 = settings?.note
                updateLiveDataRegistration(9, note1)
                note = note1?.value
            }
            if ((dirtyFlags and 0x600400L) != 0L) {
                val hasHours1 = settings?.hasHours
                updateLiveDataRegistration(10, hasHours1)
                hasHours = safeUnbox(hasHours1?.value)
                if ((dirtyFlags and 0x600400L) != 0L) {
                    if (hasHours) {
                        dirtyFlags = dirtyFlags or 0x100000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80000000L
                    }
                }
                hoursVisible2 = if (hasHours) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0x600800L) != 0L) {
                val defaultHours1 = settings?.defaultHours
                updateLiveDataRegistration(11, defaultHours1)
                defaultHours = defaultHours1?.value
            }
            if ((dirtyFlags and 0x601000L) != 0L) {
                val priority1 = settings?.priority
                updateLiveDataRegistration(12, priority1)
                // A null priority unboxes to 0 here, so an unset priority counts as priority zero:
                // isPriorityZero becomes true and N2 renders as selected.
                priority = priority1?.value
                priorityMPriority = safeUnbox(priority)

                // Exactly one of the three flags is true when the value is 0, 1 or 2; any other
                // value leaves all three false and no label selected.
                isPriorityOne = priorityMPriority == 1
                isPriorityTwo = priorityMPriority == 2
                isPriorityZero = priorityMPriority == 0

                if ((dirtyFlags and 0x601000L) != 0L) {
                    if (isPriorityOne) {
                        dirtyFlags = dirtyFlags or 0x10000000L or 0x4000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000000L or 0x2000000000L
                    }
                }
                if ((dirtyFlags and 0x601000L) != 0L) {
                    if (isPriorityTwo) {
                        dirtyFlags = dirtyFlags or 0x1000000L or 0x40000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800000L or 0x20000000L
                    }
                }
                if ((dirtyFlags and 0x601000L) != 0L) {
                    if (isPriorityZero) {
                        dirtyFlags = dirtyFlags or 0x1000000000L or 0x10000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800000000L or 0x8000000000L
                    }
                }
            }
            if ((dirtyFlags and 0x602000L) != 0L) {
                val skipReview1 = settings?.skipReview
                updateLiveDataRegistration(13, skipReview1)
                skipReview = safeUnbox(skipReview1?.value)
                // skipReview44 is the negation that feeds u2, the first radio of the skipReview
                // pair.
                skipReview44 = !skipReview

            }

            if ((dirtyFlags and 0x604000L) != 0L) {
                val remote1 = settings?.remote
                updateLiveDataRegistration(14, remote1)
                remote = safeUnbox(remote1?.value)
            }
            if ((dirtyFlags and 0x608000L) != 0L) {
                val hasCertificate1 = settings?.hasCertificate
                updateLiveDataRegistration(15, hasCertificate1)
                hasCertificate = safeUnbox(hasCertificate1?.value)

                // hasCertificate45 is the negation that feeds C, so C and D always show opposite
                // states.
                hasCertificate45 = !hasCertificate
            }
            if ((dirtyFlags and 0x610000L) != 0L) {
                val urgent1 = settings?.urgent
                updateLiveDataRegistration(16, urgent1)
                urgent = safeUnbox(urgent1?.value)
            }
            if ((dirtyFlags and 0x620000L) != 0L) {
                val hasPhotos1 = settings?.hasPhotos
                updateLiveDataRegistration(17, hasPhotos1)
                hasPhotos = safeUnbox(hasPhotos1?.value)
            }
            if ((dirtyFlags and 0x640000L) != 0L) {
                val overtime1 = settings?.overtime
                updateLiveDataRegistration(18, overtime1)
                overtime = safeUnbox(overtime1?.value)
            }
            if ((dirtyFlags and 0x680000L) != 0L) {
                val requireLicense1 = settings?.requireLicense
                updateLiveDataRegistration(19, requireLicense1)
                requireLicense = safeUnbox(requireLicense1?.value)
            }
        }

        // each priority button gets the priority value only when it is the selected one
        if ((dirtyFlags and 0x601000L) != 0L) {
            // Each label gets the real priority only when it is the selected one, otherwise -1.
            // For priority 1, isPriorityOne is true, so priorityMPriority3, used for O2, is 1
            // while M2 and N2 get -1; the unbox never sees null here because a selected flag means
            // priority was 0, 1 or 2.
            priorityMPriority1 = safeUnbox(if (isPriorityTwo) priority else -1)
            priorityMPriority2 = safeUnbox(if (isPriorityZero) priority else -1)
            priorityMPriority3 = safeUnbox(if (isPriorityOne) priority else -1)
        }

        // Only the all bit reaches this block, so listeners and watchers are attached once, in the
        // pass after construction, and not again on setSettings; they look up settings each time
        // they fire, so a replaced view model still gets the edits.
        if ((dirtyFlags and 0x400000L) != 0L) {
            saveButton.setOnClickListener(saveJobClickListener)

            // The before, on and after callbacks are null; only the InverseBindingListener is
            // installed, so each edit is just copied into the LiveData.
            TextViewBindingAdapter.setTextWatcher(minValueInput, null, null, null, hoursTextListener)
            TextViewBindingAdapter.setTextWatcher(A, null, null, null, priceTextListener)
            CompoundButtonBindingAdapter.setListeners(C, null, exemptTaxSwitchListener);
            CompoundButtonBindingAdapter.setListeners(D, null, exemptTaxCheckListener);
            CompoundButtonBindingAdapter.setListeners(u2, null, taxSwitchListener);
            CompoundButtonBindingAdapter.setListeners(v2, null, taxCheckListener);
            CompoundButtonBindingAdapter.setListeners(w2, null, scheduleSwitchListener);
            CompoundButtonBindingAdapter.setListeners(x2, null, repeatSwitchListener);
            CompoundButtonBindingAdapter.setListeners(y2, null, priorityListener);
            CompoundButtonBindingAdapter.setListeners(z2, null, notesListener);
            CompoundButtonBindingAdapter.setListeners(A2, null, visitEditListener);
            CompoundButtonBindingAdapter.setListeners(B2, null, showPriceListener);
            CompoundButtonBindingAdapter.setListeners(C2, null, editByTechnicianListener);
            CompoundButtonBindingAdapter.setListeners(D2, null, statusChangeListener);
            CompoundButtonBindingAdapter.setListeners(E2, null, lineItemOptionalListener);
            CompoundButtonBindingAdapter.setListeners(F2, null, lineItemPriceListener);
            CompoundButtonBindingAdapter.setListeners(G2, null, lineItemQtyListener);
            CompoundButtonBindingAdapter.setListeners(H2, null, lineItemJobTypeListener);
           CompoundButtonBindingAdapter.setListeners(I2, null, lineItemScheduleListener);


            // M2 sends id 3 (priority 2), N2 id 1 (priority 0) and O2 id 2 (priority 1), matching
            // the selection tests below, where M2 is selected for 2, N2 for 0 and O2 for 1; Q2
            // opens the repeat options sheet.
            M2.setOnClickListener(scheduleOptionThreeClickListener)
            N2.setOnClickListener(scheduleOptionOneClickListener)
            O2.setOnClickListener(scheduleOptionTwoClickListener)
            Q2.setOnClickListener(repeatOptionsClickListener)
        }
        // Pushes model text into the two inputs; with the watcher above this completes the two-way
        // binding, and setText skipping equal text stops the edit-rebind cycle.
        if ((dirtyFlags and 0x600800L) != 0L) {
            TextViewBindingAdapter.setText(minValueInput, defaultHours)
        }
        if ((dirtyFlags and 0x600020L) != 0L) {
            TextViewBindingAdapter.setText(A, defaultPrice)
        }
        if ((dirtyFlags and 0x608000L) != 0L) {
            // Both members of the pair are set in the same pass, so the radio group never shows
            // both checked or both unchecked from a single model value.
            CompoundButtonBindingAdapter.setChecked(C, hasCertificate45)
            CompoundButtonBindingAdapter.setChecked(D, hasCertificate)
        }
        if ((dirtyFlags and 0x602000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(u2, skipReview44)
            CompoundButtonBindingAdapter.setChecked(v2, skipReview)
        }
        if ((dirtyFlags and 0x620000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(w2, hasPhotos)
        }
        if ((dirtyFlags and 0x600001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(x2, allowWeekend)
        }
        if ((dirtyFlags and 0x600400L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(y2, hasHours)
            // J2 is shown only when hasHours is true, which is also when the save check in
            // onItemClick requires a duration.
            J2.setVisibility(hoursVisible2)
        }
        if ((dirtyFlags and 0x600002L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(z2, hasDistance)
            K2.setVisibility(distanceVisible)
        }
        if ((dirtyFlags and 0x640000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(A2, overtime)
        }
        if ((dirtyFlags and 0x610000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(B2, urgent)
        }
        if ((dirtyFlags and 0x600008L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(C2, autoAssign)
        }
        if ((dirtyFlags and 0x600080L) != 0L) {
             // P2 is hidden and shown with the others but has no click listener and no selected
             // state; it only follows hasJobType.
             CompoundButtonBindingAdapter.setChecked(D2, hasJobType)
            M2.setVisibility(jobTypeVisible4)
            N2.setVisibility(jobTypeVisible4)
            O2.setVisibility(jobTypeVisible4)
           P2.setVisibility(jobTypeVisible4)
        }
        if ((dirtyFlags and 0x600004L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(E2, requireTools)
        }
        if ((dirtyFlags and 0x600100L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(F2, hasSchedule)
            // Q2, which shows the note and opens the repeat sheet, is hidden together with R2 when
            // hasSchedule is false.
            Q2.setVisibility(scheduleVisible5)
            R2.setVisibility(scheduleVisible5)
        }
        if ((dirtyFlags and 0x604000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(G2, remote)
        }
        if ((dirtyFlags and 0x680000L) != 0L) {
          CompoundButtonBindingAdapter.setChecked(H2, requireLicense)
        }
        if ((dirtyFlags and 0x600010L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(I2, cashOnly)
        }


        // Runs after the visibility updates, so hidden labels still get the right selected state
        // and show it as soon as hasJobType turns them back on.
        if ((dirtyFlags and 0x601000L) != 0L) {
            setSelectedState(M2, isPriorityTwo)
            setPriorityColor(M2, priorityMPriority1);

            setSelectedState(N2, isPriorityZero)
            setPriorityColor(N2, priorityMPriority2);

            setSelectedState(O2, isPriorityOne);
             setPriorityColor(O2, priorityMPriority3);
        }
        if ((dirtyFlags and 0x600200L) != 0L) {
            // Q2 shows the note text and is also the click target for repeat options.
            TextViewBindingAdapter.setText(Q2, note)
        }
        // Runs the included binding's pending work in the same pass, after this layout's own views
        // are updated.
        executeBindingsOn(B)

    }

    override fun onItemClick(i: Int, view: View?) {
        when(i){
            // Ids 1 to 3 set priority 0, 1 and 2 through the view model; any change it makes to
            // settings.priority comes back through local id 12 and reselects the labels.
            1-> {

                settings?.setPriority(0)
            }


            2-> {

                settings?.setPriority(1)

            }


            3-> {

                settings?.setPriority(2)

            }


            4 -> {

              // Opens only when an activity is set; the reason list is built fresh on every tap
              // and filled in place by populateReasons.
              activity?.let {
                val reason = ArrayList<Reason>()
                Analytics.populateReasons(reason, it, null)
                // The sheet's layout is inflated with no parent and not attached, because
                // BottomSheetDialog.setContentView adds it to the dialog's own container.
                val binding = DataBindingUtil.inflate<LinearRecyclerBinding>(
                    it.getLayoutInflater(),
                    R.layout.bottomsheet_job_repeat_options,
                    null,
                    false
                )
                val dialog = BottomSheetDialog(it)
                dialog.setContentView(binding.root)

                binding.recyclerView.apply {
                    this.layoutManager = LinearLayoutManager(it)
                    // The adapter gets the activity view model's selectedIndex and a
                    // ReasonSelectAction that holds the same reason list and the dialog, so a
                    // selection can be matched to the list shown and act on this sheet.
                    adapter = RepeatOptionAdapter(
                        it.viewModel.selectedIndex,
                        ReasonSelectAction(reason, it, dialog)
                    )
                }
                (binding.recyclerView.adapter as RepeatOptionAdapter).submitList(reason)
                // The list is submitted after the adapter is attached, so the sheet already has
                // its rows when it shows.
                dialog.show()
            }
            }


              // Save validates the duration and network state before calling the server; it reads
              // the activity's viewModel rather than settings, so both must refer to the same
              // model for the checks to see what the user edited.
              5->    activity?.let {


                val viewModel = it.viewModel
                var hoursValid = true
                // The duration is checked only when hasHours is true, and a null hasHours unboxes
                // to false and skips the check. For example "4" fails, "5" passes, and an empty or
                // null value fails as if no duration were entered.
                if (safeUnbox(viewModel.hasHours.value)) {
                    var context = viewModel.defaultHours?.value
                    if (context != null && context.isNotEmpty()) {
                        val hrs = context.toInt()
                        hoursValid = hrs >= 5
                    } else {
                        hoursValid = false
                    }
                }
                val stID: Int
                if (hoursValid) {
                    // A null network state counts as offline, so the internet message is shown
                    // before the first connectivity value is known.
                    val networkState = MyBaseApp.instance.connectionLiveData.value
                    if (networkState == null || !networkState.isConnected) {
                        stID = R.string.default_internet_message
                    } else {
                        // The new dialog replaces whatever was in the shared
                        // LoadingDialogManager.progressDialog slot; it cannot be cancelled by back
                        // or by an outside touch, so the user waits for the request to finish.
                        val progressDialog = ProgressDialog(it)
                        progressDialog.setCancelable(false)
                        LoadingDialogManager.progressDialog = progressDialog
                        progressDialog.setCanceledOnTouchOutside(false)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        if (LoadingDialogManager.progressDialog?.isShowing == false) {
                            LoadingDialogManager.progressDialog?.show()
                        }
                        // The window is resized after show to fill the screen, covering the whole
                        // settings form while the request runs.
                        LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        // The activity is the lifecycle owner, so the observer stops when the
                        // activity is destroyed; JobSettingObserver receives the result of
                        // fetchCustomerSetting.
                        viewModel.fetchCustomerSetting().observe(it, JobSettingObserver(it))
                        // Returns here so the error dialog below is shown only for the two failure
                        // paths.
                        return
                    }

                } else {
                    stID = R.string.msg_enter_job_duration
                }

                // stID is either the internet message or the duration message, set by the two
                // failure branches above.
                AppUtils.showOkDialog2(it, message = it.getString(stID))
            }


        }
    }

    companion object {
        /**
         * sIncludes says that slot 0, the root layout, holds an include of
         * layout_network_connection whose binding goes into slot 44, which the constructor casts
         * to NetworkConnectionBinding. Its size of 89 matches the slot count given to mapBindings.
         */
        private val sIncludes: IncludedLayouts = IncludedLayouts(89)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("layout_network_connection"),
                intArrayOf(44),
                intArrayOf(R.layout.layout_network_connection)
            )
            // Views reached by resource id rather than by a binding tag are listed here with their
            // slots, 29 to 88; slots 0 to 28 are found by tag, and the constructor's casts rely on
            // these numbers.
            sViewsWithIds.put(R.id.viewLineItemJobType, 29)
            sViewsWithIds.put(R.id.viewLineItemJobScheduleType, 30)
            sViewsWithIds.put(R.id.viewLineItemJobHours, 31)
            sViewsWithIds.put(R.id.viewLineItemOptional, 32)
            sViewsWithIds.put(R.id.viewLineItemPrice, 33)
            sViewsWithIds.put(R.id.viewLine, 34)
            sViewsWithIds.put(R.id.viewLineSelectRepeat, 35)
            sViewsWithIds.put(R.id.viewLineRepeat, 36)
            sViewsWithIds.put(R.id.viewLineItem, 37)
            sViewsWithIds.put(R.id.viewJobNotes, 38)
            sViewsWithIds.put(R.id.viewExemptTax, 39)
            sViewsWithIds.put(R.id.viewStatusChange, 40)
            sViewsWithIds.put(R.id.viewVisitEdit, 41)
            sViewsWithIds.put(R.id.viewShowPrice, 42)
            sViewsWithIds.put(R.id.viewEditJobByFieldTechnician, 43)
            sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 45)
            sViewsWithIds.put(R.id.ivBack, 46)
            sViewsWithIds.put(R.id.textTitle, 47)
            sViewsWithIds.put(R.id.ivEdit, 48)
            sViewsWithIds.put(R.id.tvHintJobSetting, 49)
            sViewsWithIds.put(R.id.llLineItemJobType, 50)
            sViewsWithIds.put(R.id.rgJobType, 51)
            sViewsWithIds.put(R.id.llLineItemJobScheduleType, 52)
            sViewsWithIds.put(R.id.rgSchedule, 53)
            sViewsWithIds.put(R.id.llJobHours, 54)
            sViewsWithIds.put(R.id.barrierJobHours, 55)
            sViewsWithIds.put(R.id.llLineItemOptional, 56)
            sViewsWithIds.put(R.id.tvLineItemsOptional, 57)
            sViewsWithIds.put(R.id.llLineItemCost, 58)
            sViewsWithIds.put(R.id.tvLineItemsPrice, 59)
            sViewsWithIds.put(R.id.llPriority, 60)
            sViewsWithIds.put(R.id.tvTitlePriority, 61)
            sViewsWithIds.put(R.id.barrierPriority, 62)
            sViewsWithIds.put(R.id.llRepeat, 63)
            sViewsWithIds.put(R.id.tvTitleRepeat, 64)
            sViewsWithIds.put(R.id.barrierRepeatJob, 65)
            sViewsWithIds.put(R.id.llLineQty, 66)
            sViewsWithIds.put(R.id.tvTitleLine, 67)
            sViewsWithIds.put(R.id.barrierLineItem, 68)
            sViewsWithIds.put(R.id.llNote, 69)
            sViewsWithIds.put(R.id.tvTitleNotes, 70)
            sViewsWithIds.put(R.id.barrierJobNotes, 71)
            sViewsWithIds.put(R.id.llPropertyNotes, 72)
            sViewsWithIds.put(R.id.tvPropertyNotes, 73)
            sViewsWithIds.put(R.id.barrierExemptTax, 74)
            sViewsWithIds.put(R.id.llExemptTax, 75)
            sViewsWithIds.put(R.id.tvExemptTax, 76)
            sViewsWithIds.put(R.id.barrierStatusChange, 77)
            sViewsWithIds.put(R.id.llStatusChange, 78)
            sViewsWithIds.put(R.id.tvStatusChange, 79)
            sViewsWithIds.put(R.id.barrierVisitEdit, 80)
            sViewsWithIds.put(R.id.llVisitEdit, 81)
            sViewsWithIds.put(R.id.tvVisitEdit, 82)
            sViewsWithIds.put(R.id.barrierShowPrice, 83)
            sViewsWithIds.put(R.id.llShowPrice, 84)
            sViewsWithIds.put(R.id.tvShowPrice, 85)
            sViewsWithIds.put(R.id.barrierEditJobByFieldTechnician, 86)
            sViewsWithIds.put(R.id.llEditJobByFieldTechnician, 87)
            sViewsWithIds.put(R.id.tvEditJobByFieldTechnician, 88)
        }
    }
}
