/*
 * Backs the bottom-sheet form in SelectServiceActivity. Cancel dismisses the sheet. Submit
 * normalises the typed name and, if it is non-empty, closes the activity with RESULT_OK and an
 * intent carrying the category IDs, the name and, when IDs exist, the category list.
 */
package app.staff.listeners

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.form.FormViewModel
import app.ui.binding.FormFieldBinding
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.staff.ui.SelectServiceActivity
import java.util.Locale

class ServiceSheetListener(
    private val activity: SelectServiceActivity,
    private val binding: FormFieldBinding,
) : FormViewModel {
    override fun onCancel() {
        activity.bottomSheetDialog?.dismiss()
    }

    override fun onSubmit() {
        // Example: " Plumbing, Heating " becomes "plumbing  heating", because each comma turns
        // into a space.
        val name = binding.inputField.text.toString().trim()
            .lowercase(Locale.US).replace(",", " ").trim()
        // An empty result returns early, leaving the sheet open and the activity running.
        if (TextUtils.isEmpty(name)) return
        activity.bottomSheetDialog?.dismiss()
        val intent = Intent()
        intent.putExtra("data", activity.viewModel.categoryIds)
        intent.putExtra("industry_name", name)
        if (activity.viewModel.categoryIds.isNotEmpty()) {
            val data: MutableList<CategoryBean> = ArrayList()
            // All of viewModel.categories is copied, not only the entries that match categoryIds.
            data.addAll(activity.viewModel.categories)
            intent.putParcelableArrayListExtra("category_list", ArrayList(data))
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
