/*
 * Shows one row per payment method with the bean's icon, a subtitle naming the service and a title
 * of the form "<accept payment via> <service>". Stripe, Cash and Check map to string resources by
 * exact, case-sensitive name, and any other name is shown with its first letter title-cased.
 * Tapping a row passes the bean at that position to onPaymentMethodSelected.
 */
package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.settings.model.PaymentBean
import app.ui.binding.ItemActionBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import java.util.Locale

class PaymentMethodsAdapter(
    @JvmField val paymentMethods: List<PaymentBean>,
    @JvmField val onPaymentMethodSelected: (PaymentBean) -> Unit
) : BaseBindingAdapter<PaymentBean>(paymentMethods, R.layout.item_select_payment_methods) {


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolderBinding = holder as BindingViewHolder<ItemActionBinding>
        val binding: ItemActionBinding = viewHolderBinding.binding
        binding.actionIcon.setImageResource(paymentMethods[position].icon)


        when (paymentMethods[position].serviceName) {
            "Stripe" -> {
                binding.actionSubtitle.text = binding.root.context.getString(R.string.lbl_stripe)
                binding.actionTitle.text = "${binding.root.context.getString(R.string.lbl_accept_payment_via)} ${
                    binding.root.context.getString(R.string.lbl_stripe)
                }"
            }
            "Cash" -> {
                binding.actionSubtitle.text = binding.root.context.getString(R.string.lbl_cash)
                binding.actionTitle.text = "${binding.root.context.getString(R.string.lbl_accept_payment_via)} ${
                    binding.root.context.getString(R.string.lbl_cash)
                }"
            }
            "Check" -> {
                // The country code is compared ignoring case: in a US locale the text is
                // lbl_check, elsewhere lbl_cheque, and the title repeats the same choice.
                binding.actionSubtitle.text = if(Locale.getDefault().country.equals("us",true)) binding.root.context.getString(R.string.lbl_check) else
                                                                                                 binding.root.context.getString(R.string.lbl_cheque)
                binding.actionTitle.text = "${binding.root.context.getString(R.string.lbl_accept_payment_via)} ${
                    if(Locale.getDefault().country.equals("us",true)) binding.root.context.getString(R.string.lbl_check) else
                        binding.root.context.getString(R.string.lbl_cheque)
                }"
            }
            else -> {
                // For example, "paypal" becomes "Paypal". A null serviceName also reaches this
                // branch and the !! then throws, so every bean outside the named cases needs a
                // name.
                binding.actionSubtitle.text = paymentMethods[position].serviceName!!.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
                binding.actionTitle.text = "${binding.root.context.getString(R.string.lbl_accept_payment_via)} ${
                    paymentMethods[position].serviceName!!.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                }"

            }
        }

        // The lambda captures the position given to this bind and reads paymentMethods at that
        // index when tapped.
        binding.root.setOnClickListener {
            onPaymentMethodSelected.invoke(paymentMethods[position])
        }
        // Applies pending data-binding changes now instead of on the next frame, so the row shows
        // these values before it is drawn.
        binding.executePendingBindings()
    }
}
