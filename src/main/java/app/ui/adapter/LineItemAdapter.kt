/*
 * Binds line-item rows through a ListAdapter, where each row's quantity, unit cost and total
 * fields report edits to the callback with the row position and a field kind. Each holder gets its
 * three ValueTextWatcher instances once, at creation, and every bind updates their position, since
 * recycled holders move between rows. Because the diff callback never reports contents as equal,
 * each submitted list rebinds every matched row, which also refreshes watcher positions and the
 * last row's Done action. Read-only mode is fixed for the whole adapter by the editable argument.
 */
package app.ui.adapter

import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import field.service.schedule.management.software.R
import app.common.SimpleTextWatcher
import app.job.model.UtilityModel
import app.ui.binding.FormBinding
import app.util.CommonUtils
import app.util2.DecimalInputFilter

/**
 * editable and currencySymbol apply to every row; currencySymbol is passed to each row's binding
 * as its title.
 */
class LineItemAdapter(flag: Boolean, val callback: (Int, Int) -> Unit, private val editable:Boolean = true, private val currencySymbol:String = "$") :
    ListAdapter<UtilityModel, LineItemAdapter.LineItemViewHolder>(LineItemDiffCallback()) {
    /**
     * Widens ListAdapter's protected getItem to public; getItemAt gives the same result.
     */
    public override fun getItem(position: Int): UtilityModel = super.getItem(position)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemViewHolder {
        val binding: FormBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.layout_line_item, parent, false
        )

        // Watcher types 0, 1 and 2 serve quantity, unit cost and total, as the holder's init
        // attaches them to etQty, etUnitCost and etTotal in that order.
        val utilityViewHolder = LineItemViewHolder(
            binding, ValueTextWatcher(listenerType = 0),
            ValueTextWatcher(listenerType = 1),
            ValueTextWatcher(listenerType = 2)
        )

        return utilityViewHolder
    }

    override fun onBindViewHolder(holder: LineItemViewHolder, position: Int) {
        val lineItemViewHolder = holder
        val utilityModel = getItem(position)
        lineItemViewHolder.view.setTitle(currencySymbol)
        lineItemViewHolder.view.setFormState(utilityModel)
        // Only hides and disables the image; because editable never changes for this adapter, no
        // holder ever needs it restored. INVISIBLE keeps the space the image occupies.
        if(!editable){
            lineItemViewHolder.view.imageView.setVisibility(View.INVISIBLE)
            lineItemViewHolder.view.imageView.isEnabled = false
        }
        // Editable rows get clear-text icons and enabled fields; read-only rows get neither
        if (editable) {
            lineItemViewHolder.view.inputLayoutTwo.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            lineItemViewHolder.view.etName.isEnabled = true
            lineItemViewHolder.view.inputLayoutOne.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            lineItemViewHolder.view.etDescription.isEnabled = true
            lineItemViewHolder.view.inputLayoutThree.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            lineItemViewHolder.view.etQty.isEnabled = true
            lineItemViewHolder.view.inputLayoutFive.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            lineItemViewHolder.view.etUnitCost.isEnabled = true
            lineItemViewHolder.view.inputLayoutFour.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            lineItemViewHolder.view.etTotal.isEnabled = true
        } else {
            lineItemViewHolder.view.inputLayoutTwo.endIconMode = TextInputLayout.END_ICON_NONE
            lineItemViewHolder.view.etName.isEnabled = false
            lineItemViewHolder.view.inputLayoutOne.endIconMode = TextInputLayout.END_ICON_NONE
            lineItemViewHolder.view.etDescription.isEnabled = false
            lineItemViewHolder.view.inputLayoutThree.endIconMode = TextInputLayout.END_ICON_NONE
            lineItemViewHolder.view.etQty.isEnabled = false
            lineItemViewHolder.view.inputLayoutFive.endIconMode = TextInputLayout.END_ICON_NONE
            lineItemViewHolder.view.etUnitCost.isEnabled = false
            lineItemViewHolder.view.inputLayoutFour.endIconMode = TextInputLayout.END_ICON_NONE
            lineItemViewHolder.view.etTotal.isEnabled = false
        }
        // Posting defers the pending bindings until after this bind pass, so bound views refresh from
        // the model once layout settles.
        lineItemViewHolder.view.root.post(RefreshRunnable(lineItemViewHolder))
        // A recycled holder keeps the watchers made in onCreateViewHolder, so they must learn the
        // row they now serve; without this, edits would be reported for the row the holder showed
        // before.
        lineItemViewHolder.listenerQty.position = lineItemViewHolder.adapterPosition
        lineItemViewHolder.listenerUnitCost.position = lineItemViewHolder.adapterPosition
        lineItemViewHolder.listenerTotal.position = lineItemViewHolder.adapterPosition

        CommonUtils.resetField(lineItemViewHolder.view.etName)
        CommonUtils.resetField(lineItemViewHolder.view.etDescription)
        // Fields being edited keep their current text
        if (!lineItemViewHolder.view.etQty.hasFocus()) CommonUtils.resetField(
            lineItemViewHolder.view.etQty
        )
        if (!lineItemViewHolder.view.etUnitCost.hasFocus()) CommonUtils.resetField(
            lineItemViewHolder.view.etUnitCost
        )
        if (!lineItemViewHolder.view.etTotal.hasFocus()) CommonUtils.resetField(
            lineItemViewHolder.view.etTotal
        )

        // The listener receives the holder rather than a fixed position.
        lineItemViewHolder.view.imageView.setOnClickListener(
            HolderZeroCallbackClickListener(
                this,
                holder
            )
        )
        // The last row's total field gets Done and every other row's gets Next; with three items,
        // rows 0 and 1 show Next and row 2 shows Done. This is set only during binding, so it
        // follows list changes only when rows are rebound.
        if (lineItemViewHolder.adapterPosition == itemCount - 1) {
            lineItemViewHolder.view.etTotal.imeOptions = EditorInfo.IME_ACTION_DONE
        } else {
            lineItemViewHolder.view.etTotal.imeOptions = EditorInfo.IME_ACTION_NEXT
        }
    }

    /**
     * areItemsTheSame matches by UtilityModel equality, and areContentsTheSame always answers
     * false, so every item kept across a submitList is dispatched as changed and rebound.
     */
    internal class LineItemDiffCallback : DiffUtil.ItemCallback<UtilityModel>() {
        override fun areItemsTheSame(
            oldItem: UtilityModel,
            newItem: UtilityModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UtilityModel,
            newItem: UtilityModel
        ): Boolean {
            return false
        }
    }

    fun getItemAt(position: Int): UtilityModel {
        return getItem(position)
    }

    inner class LineItemViewHolder internal constructor(
        val view: FormBinding,
        val listenerQty: ValueTextWatcher,
        val listenerUnitCost: ValueTextWatcher,
        val listenerTotal: ValueTextWatcher
    ) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * Watchers are attached here once per holder rather than in onBindViewHolder, where each
         * rebind of a recycled holder would add another watcher to the same field.
         */
        init {
            view.etQty.addTextChangedListener(listenerQty)
            view.etUnitCost.addTextChangedListener(listenerUnitCost)
            view.etTotal.addTextChangedListener(listenerTotal)
            listenerQty.setEditText(view.etQty)
            listenerUnitCost.setEditText(view.etUnitCost)
            listenerTotal.setEditText(view.etTotal)
            // Assigning filters replaces the field's whole filter array; only quantity is given a
            // DecimalInputFilter, with the integer and decimal limits passed here.
            view.etQty.filters =
                arrayOf<InputFilter>(DecimalInputFilter(integerLimit = 10, decimalLimit = 2))
            // These end-icon click listeners are set once per holder, since the adapter and holder
            // they receive stay the same for the holder's lifetime.
            view.inputLayoutThree.setEndIconOnClickListener(ClearDescriptionClickListener(this@LineItemAdapter,this))
            view.inputLayoutFive.setEndIconOnClickListener(ClearTitleClickListener(this@LineItemAdapter,this))
            view.inputLayoutFour.setEndIconOnClickListener(ClearSubtitleClickListener(this@LineItemAdapter,this))
        }
    }

    inner class ValueTextWatcher(private val listenerType: Int) : SimpleTextWatcher() {
        /**
         * Row this watcher reports for; 0 until the first bind sets it.
         */
        var position = 0
        private var editText: AppCompatEditText? = null
        override fun afterTextChanged(editable: Editable?) {
            // A blank field or a lone decimal point is not reported, so typing a leading point
            // waits for the first digit, while 3. is reported.
            if (editable.isNullOrBlank() || editable.toString() == ".") {
                return
            }
            // Only a focused field reports, so text set while the field lacks focus, such as
            // during binding, triggers no callback; typing 4 into row 2's unit cost calls
            // callback(2, 1).
            val customerClickListener = callback
            // Quantity and unit cost report 1, the total field reports 2
            if ((listenerType == 0 || listenerType == 1) && editText?.hasFocus() == true) {
                customerClickListener(position, 1)
            } else if (editText?.hasFocus() == true) {
                customerClickListener(position, 2)
            }
        }

        /**
         * Called once from the holder's init; until then editText is null and afterTextChanged
         * reports nothing.
         */
        fun setEditText(editText: AppCompatEditText) {
            this.editText = editText
        }
    }

}
