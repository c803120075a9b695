/*
 * Handles a tap on a category row by sending that row's category id back to the caller as an OK
 * result and closing the selection screen.
 */
package app.job.callbacks

import android.app.Activity
import android.content.Intent
import app.ui.adapter.CategoryAdapter
import field.service.schedule.management.software.job.ui.JobCategorySelectionActivity

class CategoryClickHandler(private val receiver : JobCategorySelectionActivity): Function1<Int, Unit>{
    override fun invoke(p1: Int) {
        val data = receiver.binding.categoryList.adapter as CategoryAdapter
        // p1 must be a valid index into the adapter's current list; the id goes under the
        // "category_id" extra.
        data.currentList[p1].let {item->
            receiver.apply {
                val returnIntent = Intent()
                returnIntent.putExtra("category_id", item.categoryId)
                setResult(Activity.RESULT_OK,returnIntent)
                finish()
            }
        }

    }
}
