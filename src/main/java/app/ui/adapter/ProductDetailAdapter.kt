/*
 * Lists ProductEntity items as rows showing the name, a "quantity x unit price" line and the total
 * price. When built with isJobInfo, a row also shows the product's description, but only if that
 * description is non-empty. ProductDiffCallback matches rows by id and treats a row as changed
 * when any displayed field differs. onCreateViewHolder wraps the inflated row in a
 * BindingViewHolder, and onBindViewHolder fills in its labels.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.ProductEntity
import java.text.NumberFormat

class ProductDetailAdapter(private val isJobInfo: Boolean = false) :
    ListAdapter<ProductEntity, RecyclerView.ViewHolder>(ProductDiffCallback()) {

    class ProductDiffCallback : DiffUtil.ItemCallback<ProductEntity>() {
        override fun areItemsTheSame(
            oldItem: ProductEntity,
            newItem: ProductEntity
        ): Boolean {
            // Only the id identifies a row, so a product whose fields change keeps its row and is
            // rebound in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProductEntity,
            newItem: ProductEntity
        ): Boolean {
            // Every field shown in the row is compared, so any change to them rebinds the row.
            return oldItem.totalPrice == newItem.totalPrice &&
                    oldItem.name == newItem.name &&
                    oldItem.description == newItem.description &&
                    oldItem.quantity == newItem.quantity &&
                    oldItem.unitPrice == newItem.unitPrice
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<LabelBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_job_detail_sub_service,
                parent,
                false
            )
        )
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<LabelBinding>).apply {

            val item = getItem(position)

            binding.label3.text = item.name

            // With the default isJobInfo of false, the description is always GONE, whatever the
            // entity holds.
            if (isJobInfo) {
                binding.label2.visibility =
                    if (TextUtils.isEmpty(item.description)) View.GONE else View.VISIBLE
                binding.label2.text = item.description
            } else binding.label2.visibility = View.GONE

            // NumberFormat.getInstance() groups digits by the default locale, so a quantity of
            // 1500 becomes "1,500" in an English locale. That gives "1,500 x " followed by the
            // formatted unit price.
            binding.label1.text = String.format(
                "%s x %s",
                NumberFormat.getInstance().format(item.quantity),
                AppUtils.formatPrice(item.unitPrice)
            )

            // The total is the entity's stored totalPrice, not a product computed from quantity
            // and unitPrice.
            binding.label4.text = AppUtils.formatPrice(item.totalPrice)
        }
    }
}
