/*
 * Binds each ProductEntity in the list into an ItemStatsBinding row showing its name, its
 * description and its quantity and price lines. Rows are matched across list updates by
 * ProductDiffCallback. The description collapses through the shared imageLoader, and an empty one
 * shows a fallback string instead. Prices are hidden for a staff role in two cases: when fromType
 * is 1 and the stored customer setting turns price display off, or when viewMode is 1675. In
 * either case only the quantity stays and the total view is hidden. The customer setting is parsed
 * from SharedPreferences once, when the adapter is built.
 */
package app.ui.adapter

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemStatsBinding
import app.ui2.ExpandableText
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.BindingViewHolder
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.ProductEntity
import java.text.NumberFormat

class InvoiceServiceAdapter(val context: Context, isFrom: Int) :
    ListAdapter<ProductEntity, RecyclerView.ViewHolder>(ProductDiffCallback()) {

    var viewMode: Int = 0
    val fromType: Int = isFrom
    var currencySymbol: String = ""
    var userRole: String = "company"

    /**
     * Although lazy, this is first read while the adapter is being built, because the
     * customerSetting initializer calls it.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
    }

    // Read once when the adapter is created.
    val customerSetting: CustomerSetting? =
        Gson().fromJson(prefs.getString("job_customer_setting", ""), CustomerSetting::class.java)

    /**
     * Collapsed text shows at most 3 lines. The More and Less toggles use the primary colour and
     * do not animate.
     */
    var imageLoader: ExpandableText? = ExpandableText.Builder().apply {
        maxLines = 3
        minLines = 1
        moreText = "More"
        lessText = "Less"
        moreColor = ContextCompat.getColor(context, R.color.colorPrimary)
        lessColor = ContextCompat.getColor(context, R.color.colorPrimary)
        animated = false
        toggleEnabled = true
    }.build()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<*>
        val binding = bindingHolder.binding as ItemStatsBinding
        val model = getItem(position)
        binding.secondValueText.text = model.name
        binding.firstValueText.visibility = View.VISIBLE
        // TextUtils.isEmpty is true for both null and "", so both show the lbl_no_email string
        // instead of the expandable text.
        if (TextUtils.isEmpty(model.description)) {
            binding.firstValueText.text = binding.firstValueText.context.getString(R.string.lbl_no_email)
        } else {
            imageLoader?.bind(binding.firstValueText, model.description)
        }
        // Prices are hidden here only when showPrice is exactly false. A null setting, a null
        // jobSetting or a null showPrice makes the comparison false, so prices still show.
        if (fromType == 1 && userRole.equals("staff", ignoreCase = true)) {
            if (customerSetting?.jobSetting?.showPrice == false) {
                // NumberFormat.getInstance uses the default locale, so in US English a quantity of
                // 1234 becomes "1,234".
                binding.thirdValueText.text = NumberFormat.getInstance().format(model.quantity)
                binding.fourthValueText.visibility = View.GONE
                return
            }
        }
        // This check does not depend on fromType or on the customer setting.
        if (userRole.equals("staff", ignoreCase = true) && viewMode == 1675) {
            binding.thirdValueText.text = NumberFormat.getInstance().format(model.quantity)
            binding.fourthValueText.visibility = View.GONE
            return
        }
        binding.fourthValueText.visibility = View.VISIBLE
        // Builds "quantity x symbol price". For example, quantity 2 with symbol "$" gives "2 x $"
        // followed by the unit price from AppUtils.formatPrice.
        CommonUtils.formatIntoTextView(
            arrayOf<Any?>(
                NumberFormat.getInstance().format(model.quantity),
                currencySymbol,
                AppUtils.formatPrice(model.unitPrice)
            ),
            3,
            "%s x %s%s",
            "format(format, *args)",
            binding.thirdValueText
        )
        // The total line is the currency symbol joined directly to the formatted totalPrice.
        CommonUtils.formatIntoTextView(
            arrayOf<Any?>(currencySymbol, AppUtils.formatPrice(model.totalPrice)),
            2,
            "%s%s",
            "format(format, *args)",
            binding.fourthValueText
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            CommonUtils.inflateBinding(
                parent,
                R.layout.item_job_invoice_service,
                parent,
                false,
                "inflate(\n               \u2026rent, false\n            )"
            )
        )
    }

    /**
     * Rows are the same item when their ids are equal. Their contents are unchanged when
     * ProductEntity.equals says so.
     */
    class ProductDiffCallback : DiffUtil.ItemCallback<ProductEntity>() {
        override fun areItemsTheSame(oldItem: ProductEntity, newItem: ProductEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ProductEntity, newItem: ProductEntity): Boolean {
            return oldItem == newItem
        }
    }
}
