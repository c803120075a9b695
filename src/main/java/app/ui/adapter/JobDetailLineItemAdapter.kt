package app.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.Analytics
import app.job.model.UtilityModel
import app.ui.binding.DetailGridBinding
import app.ui2.ExpandableText
import field.service.schedule.management.software.R

/**
 * Line item adapter
 * */
class JobDetailLineItemAdapter(
    private val context: Context? = null,
    private val displayMode: Int,
    private val currencyCode: String? = "USD",
    private val hideEmail: Boolean = true,
) : ListAdapter<UtilityModel, RecyclerView.ViewHolder>(LineItemDiffCallback()) {

    /**
     * Null when no context is given; descriptions are then never written and gridLabelTwo keeps
     * whatever text the recycled view had.
     */
    private var linkFormatter: ExpandableText? = null

    init {
        linkFormatter = context?.let {
            val builder = ExpandableText.Builder().apply {
                moreText = "More"
                lessText = "Less"
                moreColor = ContextCompat.getColor(it, R.color.colorPrimary)
                lessColor = ContextCompat.getColor(it, R.color.colorPrimary)
                underlineLinks = false
                toggleEnabled = true
            }

            builder.build()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as LineItemViewHolder).view) {
            val item = getItem(position)

            // When hideEmail is false, gridLabelTwo shows description, or the no-email label when
            // it is null or empty.
            if (!hideEmail) {
                if (TextUtils.isEmpty(item.description)) {
                    gridLabelTwo.text = gridLabelTwo.context.getString(R.string.lbl_no_email)
                } else {
                    linkFormatter?.bind(gridLabelTwo, item.description)
                }

                gridLabelTwo.visibility = View.VISIBLE
            } else {
                gridLabelTwo.visibility = View.GONE
            }

            gridLabelThree.text = item.name
            // A null quantity shows the text "null", because toString is called on a nullable
            // Double.
            gridLabelOne.text = item.quantity?.toDouble().toString()

            // Only the last row hides its divider. Because areContentsTheSame is false, rows are
            // rebound on each submit, which keeps this divider current after items are added.
            if (position < currentList.lastIndex) {
                gridDivider.visibility = View.VISIBLE
            } else {
                gridDivider.visibility = View.GONE
            }

            // Mode 0 shows unit and total prices with the currency prefix; any other mode hides
            // them along with their spacers.
            if (displayMode == 0) {
                gridLabelFive.visibility = View.VISIBLE
                gridLabelFour.visibility = View.VISIBLE
                gridSpacerOne.visibility = View.VISIBLE
                gridSpacerTwo.visibility = View.VISIBLE

                // Prices are printed as they are with no rounding, e.g. unitPrice 12.5 gives
                // currency prefix + "12.5".
                gridLabelFive.text = String.format(
                    "%s%s", Analytics.toCurrencySymbol(currencyCode),
                    item.unitPrice
                )
                gridLabelFour.text = String.format(
                    "%s%s", Analytics.toCurrencySymbol(currencyCode),
                    item.totalPrice
                )
            } else {
                gridLabelFive.visibility = View.GONE
                gridLabelFour.visibility = View.GONE
                gridSpacerOne.visibility = View.GONE
                gridSpacerTwo.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return LineItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_line_item,
                parent,
                false
            )
        )
    }

    /**
     * View holder
     * */
    inner class LineItemViewHolder(
        val view: DetailGridBinding
    ) : RecyclerView.ViewHolder(view.root)

    class LineItemDiffCallback : DiffUtil.ItemCallback<UtilityModel>() {
        override fun areItemsTheSame(oldItem: UtilityModel, newItem: UtilityModel): Boolean {
            // Full equality is used as identity, so an edited item is treated as a removal plus an
            // insert.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: UtilityModel, newItem: UtilityModel): Boolean {
            return false
        }
    }
}
