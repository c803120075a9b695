/*
 * Binds authority rows, deciding each row's switch, sections and checkboxes from two sources:
 * whether the bean is in list, and which codes its operationList holds. Rows come from submitList,
 * while list is only checked for membership. readOnly is fixed at construction, so every row
 * either has its checkboxes locked or gets a click listener per checkbox, built from this adapter
 * and the row's holder.
 */
package app.adapter.holder.listeners

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hide
import app.extensions.show
import app.ui.binding.OptionsFormBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.staff.models.AuthorityBean

/**
 * A bean counts as enabled when list.contains finds it, which depends on AuthorityBean's equality.
 */
class AuthorityAdapter(
    val list: ArrayList<AuthorityBean>, val readOnly: Boolean,
    val callback: (authorityId: Int, enable: Int) -> Unit
) : ListAdapter<AuthorityBean, RecyclerView.ViewHolder>(AuthorityDiffCallback()) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below only builds
        // BindingViewHolder<OptionsFormBinding>.
        val bindingHolder =
            holder as BindingViewHolder<OptionsFormBinding>
        val item = getItem(position)
        val binding = bindingHolder.binding
        // The push checkbox is disabled on every bind, whatever readOnly says, and never gets a
        // click listener.
        binding.notifyPush.isClickable = false
        binding.notifyPush.isEnabled = false
        binding.titleText.text = item.name
        binding.subtitleText.text = item.description
        // Enabled rows turn the switch on and show both sections, and the option group also needs
        // type 1. Disabled rows hide all three views, so a recycled view never keeps a previous
        // row's visibility.
        if (list.contains(item)) {
            binding.enableSwitch.isChecked = true
            binding.sectionOne.visibility = View.VISIBLE
            binding.sectionThree.visibility = View.VISIBLE
            if(item.type == 1){
                binding.optionGroup.show()
            }else{
                binding.optionGroup.hide()
            }
        } else {
            binding.enableSwitch.isChecked = false
            binding.sectionOne.visibility = View.GONE
            binding.sectionThree.visibility = View.GONE
            binding.optionGroup.hide()
        }

        // This listener is attached in both read-only and editable mode.
        binding.sectionTwo.setOnClickListener(
            AuthorityActionZeroClickListener(this, bindingHolder)
        )
        //Operations list
        binding.notifyEmail.isChecked = item.operationList.contains("1")
        binding.notifyPush.isChecked = item.operationList.contains("2")
        binding.notifyCall.isChecked = item.operationList.contains("3")
        binding.notifySms.isChecked = item.operationList.contains("4")
        binding.optionTwo.isChecked = item.operationList.contains("5")
        binding.optionOne.isChecked = item.operationList.contains("6")
        // Checkbox states were just recomputed from the item's codes, so a recycled row shows only
        // the current item's codes before this branch locks the checkboxes or wires them.
        if (readOnly) {
            binding.notifyEmail.isClickable = false
            binding.notifyEmail.isEnabled = false
            binding.notifyCall.isClickable = false
            binding.notifyCall.isEnabled = false
            binding.notifySms.isClickable = false
            binding.notifySms.isEnabled = false
            binding.optionTwo.isClickable = false
            binding.optionOne.isEnabled = false
        } else {
            binding.notifyEmail.setOnClickListener(
                AuthorityActionOneClickListener(this, bindingHolder)
            )
            binding.notifyCall.setOnClickListener( AuthorityActionThreeClickListener(this, bindingHolder) )
            binding.notifySms.setOnClickListener( AuthorityActionFourClickListener(this, bindingHolder) )
            binding.optionTwo.setOnClickListener( AuthorityActionFiveClickListener(this, bindingHolder) )
            binding.optionOne.setOnClickListener(
                AuthorityActionSixClickListener(this, bindingHolder)
            )
        }
    }

    /**
     * Inflates item_admin_authorities and wraps the binding so onBindViewHolder reaches views
     * without lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: OptionsFormBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_admin_authorities, parent, false)
        return BindingViewHolder(binding)
    }


    /**
     * Both checks return false, so DiffUtil treats every submitted item as new and rebinds every
     * row on each submitList.
     */
    class AuthorityDiffCallback : DiffUtil.ItemCallback<AuthorityBean>() {
        override fun areItemsTheSame(oldItem: AuthorityBean, newItem: AuthorityBean): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: AuthorityBean, newItem: AuthorityBean): Boolean {
            return false
        }
    }
}
