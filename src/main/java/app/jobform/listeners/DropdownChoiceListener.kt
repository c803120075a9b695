/*
 * Handles a pick from a bottom-sheet dropdown: it shows the chosen FCChoice name in the label,
 * closes the sheet and passes the name on as a dropdown_single_choice answer.
 */
package app.jobform.listeners

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.listener.DialogListener
import app.util.CommonUtils
import com.velrevo.model.FCChoice
import field.service.schedule.management.software.jobForms.ui.JobFormActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class DropdownChoiceListener(private val label: AppCompatTextView,
                             private val choices: ArrayList<FCChoice>,
                             private val dialog: BottomSheetDialog,
                             private val container: LinearLayout,
                             private val tag:String,
                             private val activity: JobFormActivity) : DialogListener {
    /**
     * position must be a valid index into choices. The answer is passed on only when the
     * container's tag equals this listener's tag; otherwise only the label changes.
     */
    override fun onItemSelected(position: Int) {
        label.text = choices[position].name
        dialog.dismiss()
        if(container.tag == tag)
        {
            val jsonAnswer = choices[position].name
            CommonUtils.callActivityWithTag(container,activity,"dropdown_single_choice",jsonAnswer)
        }
    }

    override fun onDismiss() {
        dialog.dismiss()
    }

}
