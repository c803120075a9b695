/*
 * Checks AddServiceAdapter rows outside any app screen. rowsOf builds a RecyclerView of numbered
 * AddServiceBean items with the app theme and puts it on a plain FragmentActivity so touches reach
 * it. The adapter's callback records every non-negative action with its position. The tests then
 * check what each tap reports, when the remove control shows and what an empty row displays.
 */
package field.service.schedule.management.software.sharedui

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AddServiceAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.models.AddServiceBean
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contract service rows: what each tap reports to the billing screen, and when a row can go. */
@RunWith(RobolectricTestRunner::class)
class AddServiceRowsTest {

    /**
     * A new test instance is made for each test, so this list starts empty every time.
     */
    private val reported = ArrayList<Pair<Int, Int>>()

    private fun rowsOf(count: Int): RecyclerView {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // The beans are numbered 1 to count, and the callback drops negative actions, keeping only
        // those of 0 or more.
        list.adapter = AddServiceAdapter(ArrayList((1..count).map { AddServiceBean(it) })) { position, action, _ ->
            if (action >= 0) reported.add(position to action)
        }
        // on a screen's window (the default screen), where a finger reaches the rows
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContentView(list)
        // Idling lets the list lay out its rows, so the view holders exist when row() asks for
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * The cast fails if the row at that position has not been laid out.
     */
    private fun row(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position) as AddServiceAdapter.ServiceViewHolder).binding

    @Test
    fun tapsReportRemoveCategoryAndServiceForTheirRow() {
        val list = rowsOf(2)
        AppDriver.touch(row(list, 1).llRemove)
        AppDriver.touch(row(list, 1).llCategory)
        AppDriver.touch(row(list, 0).tvSubCategory)
        // The remove, category and sub-category taps report actions 0, 1 and 2 with their row's
        // position, in the order of the taps.
        assertEquals(listOf(1 to 0, 1 to 1, 0 to 2), reported)
    }

    @Test
    fun theOnlyRowCannotBeRemoved() {
        // With a single row the remove control is GONE, and with two rows it is VISIBLE.
        assertEquals(View.GONE, row(rowsOf(1), 0).llRemove.visibility)
        assertEquals(View.VISIBLE, row(rowsOf(2), 0).llRemove.visibility)
    }

    @Test
    fun rowsWithoutAServiceShowTheSelectHintsAndHideTheDetails() {
        val binding = row(rowsOf(1), 0)
        val context = binding.root.context
        assertEquals(context.getString(R.string.hint_select_category), binding.tvCategory.text.toString())
        assertEquals(context.getString(R.string.hint_select_sub_category), binding.tvSubCategory.text.toString())
        assertEquals(View.GONE, binding.llDetails.visibility)
        // The label is title_service followed by the bean's number, 1 for the first bean.
        assertEquals("${context.getString(R.string.title_service)} 1", binding.tvServiceId.text.toString())
    }
}
