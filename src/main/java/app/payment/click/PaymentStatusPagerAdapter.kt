/*
 * Builds one pager page per payment status entry. Each page shows the paid and unpaid totals,
 * their sum, and a progress ring of the paid share. Pages are created on demand in
 * instantiateItem, added to the ViewPager and returned as their own keys, so destroyItem and
 * isViewFromObject work on the root view directly.
 */
package app.payment.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.R
import app.util2.AppUtils
import app.ui.binding.ProgressCardBinding
import app.model2.PaymentStatusModel

class PaymentStatusPagerAdapter(
        val context: Context,
        @JvmField val statusList: ArrayList<PaymentStatusModel>,
        @JvmField val onCallback: (String?) -> Unit
) : PagerAdapter() {
    var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: ProgressCardBinding = DataBindingUtil.inflate(inflater, R.layout.item_payment_status_pager, container, false)
        var data = statusList[position]

        binding.captionText.text = AppUtils.formatPrice(data.paidTotal)
        binding.valueText.text = AppUtils.formatPrice(data.unPaidTotal)
        // For paid 25 and unpaid 75, the total is 100 and the percent is 25. When the total is not
        // above zero, the division is skipped and the ring stays at 0.
        val total = data.paidTotal + data.unPaidTotal
        binding.percentText.text = "%s: %s".format(context.getString(R.string.lbl_total), AppUtils.formatPrice(total))
        var percent: Float = 0f
        if (total > 0)
            percent = (100 * data.paidTotal / total).toFloat()
        binding.progressBar.setProgressWithAnimation(percent, 50L)
        binding.progressBar.progressMax = 100f
        binding.root.setOnClickListener(PaymentClickListener(this, data))
        (container as ViewPager).addView(binding.root, 0)
        return binding.root
    }
    override fun destroyItem(container: ViewGroup, position: Int, mBean: Any) {
        (container as ViewPager).removeView(mBean as View)
    }
    override fun isViewFromObject(view: View, mBean: Any): Boolean {
        return view == mBean
    }
    override fun getCount(): Int {
        return statusList.size
    }
    override fun getItemPosition(mBean: Any): Int {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged,
        // so edits to statusList appear once that is called.
        return POSITION_NONE
    }

}
