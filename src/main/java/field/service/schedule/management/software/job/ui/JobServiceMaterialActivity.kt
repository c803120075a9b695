package field.service.schedule.management.software.job.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.extensions.Analytics
import app.extensions.showKeyboard
import app.util2.LazyStamps
import com.velrevo.model.Product
import com.velrevo.model.Reason
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.database.entities.UtilityEntity
import app.ui.binding.JobServiceMaterialActivityBinding
import app.ui.adapter.ReasonSpinnerAdapter
import app.job.callbacks.CursorEndRunnable
import app.job.callbacks.MaterialEnabledObserver
import app.job.callbacks.MaterialMessageObserver
import app.job.callbacks.MaterialTotalObserver
import app.job.callbacks.PriceTotalObserver
import app.job.callbacks.ReasonSelectionListener
import app.job.viewmodel.JobServiceMaterialViewModel
import app.util2.AppUtils
import app.util.CommonUtils
import java.math.BigDecimal

class JobServiceMaterialActivity : BaseActivity() {

    val viewModel: JobServiceMaterialViewModel by viewModels()
    private var speechTargetsName = true
    override fun getSnackbarAnchorView(): View = binding.root
    lateinit var binding: JobServiceMaterialActivityBinding

    /**
     * Binds the layout to this activity and the view model, then fills the fields from the intent
     * extras. With a "data" extra it opens as an edit of an existing item. It then wires the type
     * spinner and the observers that recompute the total and the save button's state as the user
     * types.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_service_material)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // The "branch_id" extra goes into selectedUnit; when it is absent the value is 0.
        viewModel.selectedUnit = intent.getIntExtra("branch_id",0)
        // An extra that is present but null yields "". When the extra is absent, the view model's
        // current unitData is used, or "" if that is null too.
        val currency = if (intent.hasExtra("currency_code")) intent.getStringExtra("currency_code") ?: "" else viewModel.unitData.value ?: ""
        viewModel.setCurrencyCode(currency)
        if (intent.hasExtra("data")) {
            val data = intent.getParcelableExtra<UtilityEntity>("data")
            viewModel.nameData.setValue(data?.name)
            viewModel.descriptionData.setValue(data?.description)
            viewModel.quantityData.setValue(data?.quantity.toString())
            viewModel.priceData.setValue(AppUtils.formatPrice(data?.unitPrice))
            viewModel.totalData.setValue(AppUtils.formatPrice(data?.totalPrice))
            // The box holds the exemption, the inverse of the item's taxable flag.
            viewModel.taxableData.setValue(data?.taxable?.not())
            viewModel.rowCount = data?.categoryId ?: 0
            // Save starts enabled only when validateInput returns -1, so a prefilled valid item
            // can be saved without further edits.
            viewModel.enabledData.setValue(viewModel.validateInput() == -1)
            // This flag makes returnProduct add "job_item_edit" to the result.
            viewModel.submitting = true
            binding.nameInput.showKeyboard()
            binding.descriptionInput.showKeyboard()
            binding.quantityInput.showKeyboard()
            binding.priceInput.showKeyboard()
        }
        val productName = intent.getStringExtra("product_name")
        // This runs after the edit branch, so rowCount taken from "data" is overwritten by
        // "category_id" only when that extra is supplied.
        viewModel.rowCount = intent.getIntExtra("category_id", viewModel.rowCount)
        // The curly quotes are stripped only when the name has both of them. For example, “Pipe”
        // becomes Pipe, while “Pipe stays as it is.
        if (productName != null) viewModel.nameData.value = productName.removeSurrounding("\u201c", "\u201d")
        binding.nameInput.showKeyboard()

        val titleText = getString(R.string.title_line_item)
        setupToolbar(binding.toolbarElevationBinding.root, titleText, editIconResource = R.drawable.icn_question, editIconAction = {
            AppUtils.openUrl(this, Analytics.buildUrl(LazyStamps.defaultTag, LazyStamps.lazyStampW.value))
        })
        observeNetworkStatus(binding = binding.networkConnectionBinding)
        binding.quantityInput.post(CursorEndRunnable(this))
        // Type 0 matches the Service entry below, so a new item is reported as a service until
        // selectItemType changes it.
        binding.setTaxRateId(0)
        val reasonList: ArrayList<Reason> = ArrayList()
        // The ids 0 and 1 must match the taxRateId test in returnProduct, where 0 means service
        // and anything else means product.
        reasonList.add(Reason(0, getString(R.string.lbl_service)))
        reasonList.add(Reason(1, getString(R.string.lbl_product)))
        val reasonAdapter = ReasonSpinnerAdapter(this, reasonList)
        binding.unitSpinner.adapter = reasonAdapter
        binding.unitSpinner.onItemSelectedListener = ReasonSelectionListener(this, reasonAdapter)
        viewModel.quantityData.observe(this, MaterialTotalObserver(this))
        viewModel.priceData.observe(this, PriceTotalObserver(this))
        // A price typed last enables the save button too (as the name and quantity do).
        viewModel.priceData.observe(this, MaterialEnabledObserver(this))
        viewModel.nameData.observe(this, MaterialEnabledObserver(this))
        viewModel.countData.observe(this, MaterialMessageObserver(this))
    }

    /**
     * Builds a Product from the current field values and returns it to the caller with RESULT_OK,
     * then closes the activity.
     */
    fun returnProduct() {
        val product = Product()
        product.name = viewModel.nameData.value
        product.description = viewModel.descriptionData.value
        // BigDecimal(String) throws NumberFormatException on text that is not a number, such as ""
        // or "1,5". A null field is passed on as a null quantity.
        product.quantity = viewModel.quantityData.value?.let { BigDecimal(it) }
        product.unitPrice = viewModel.priceData.value?.let { BigDecimal(it) }
        product.totalPrice = viewModel.totalData.value?.let { BigDecimal(it) }
        // The box is the item's tax exemption (a new service sends it as exempt_from_tax), so
        // taxable is its inverse: a null taxableData yields taxable = true.
        product.taxable = !(viewModel.taxableData.value ?: false)
        // The item type is the localized label text, not the numeric id.
        product.itemType = getString(if (binding.taxRateId == 0) R.string.lbl_service else R.string.lbl_product)
        product.currencyCode = viewModel.unitData.value
        // A null loadingData is sent as false.
        product.addServiceToList = viewModel.loadingData.value ?: false
        val returnIntent = Intent()
        returnIntent.putExtra("data", product)
        if (viewModel.submitting) returnIntent.putExtra("job_item_edit", true)
        // The caller's "position" is echoed back so it can find the edited row. The -1 default is
        // never used, because the extra is checked first.
        if (intent.hasExtra("position")) returnIntent.putExtra("position", intent.getIntExtra("position", -1))
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Starts voice input. A target of 0 fills the name, and any other value fills the description.
     */
    fun startSpeechRecognition(target: Int) {
        // The target is kept in a field because the result arrives later, in the callback.
        speechTargetsName = target == 0
        val intentSpeech = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        Analytics.addSpeechExtras(intentSpeech)
        try {
            launchForResult(intentSpeech) { result ->
                if (result.resultCode == RESULT_OK) {
                    val matches: ArrayList<String>? = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Only the first match is used; nothing changes when there is none.
                    val spokenText: String? = matches?.firstOrNull() ?: return@launchForResult
                    if (speechTargetsName) {
                        val currentValue = viewModel.nameData.value
                        // An empty or blank field is replaced by the spoken text. Otherwise the
                        // text is appended after a space, so "Copper" plus "pipe" becomes "Copper
                        // pipe".
                        if (currentValue.isNullOrBlank()) {
                            viewModel.nameData.setValue(spokenText).also { binding.nameInput.showKeyboard() }
                        } else {
                            viewModel.nameData.setValue(String.format("%s %s", viewModel.nameData.value ?: "", spokenText)).also { binding.nameInput.showKeyboard() }
                        }
                    } else {
                        // Same as the name branch, applied to the description field.
                        val currentValue = viewModel.descriptionData.value
                        if (currentValue.isNullOrBlank()) {
                            viewModel.descriptionData.setValue(spokenText).also { binding.descriptionInput.showKeyboard() }
                        } else {
                            viewModel.descriptionData.setValue(String.format("%s %s", viewModel.descriptionData.value ?: "", spokenText)).also { binding.descriptionInput.showKeyboard() }
                        }
                    }
                }
            }
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the recognition intent, the launch throws, and this dialog is
            // shown in place of voice input.
            AppUtils.showOkDialog2(this, message = getString(R.string.msg_speech_not_support))
        }
    }

    /**
     * Keeps the binding's taxRateId and the view model's unitTypeData in step. The binding decides
     * the item type label in returnProduct.
     */
    fun selectItemType(itemType: Int) {
        binding.setTaxRateId(itemType)
        viewModel.unitTypeData.value = itemType
    }

    companion object {
        const val NO_FLAG = 0
    }

}
