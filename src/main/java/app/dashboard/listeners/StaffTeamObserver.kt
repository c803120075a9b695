/*
 * Feeds each new list of field staff statuses to the dashboard's team adapter. It passes whether
 * the list is empty to the binding's setVisible and, only while the fragment is visible, submits a
 * copy of the list and then posts a scroll to the top.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.model2.FieldStaffStatusModel
import app.payment.click.TeamStatusAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StaffTeamObserver(private val fragment: DashboardFragment) : Observer<List<FieldStaffStatusModel>> {

    override fun onChanged(t: List<FieldStaffStatusModel>) {
        val staffList = t
        val adapter = ArrayList<Any?>().apply { addAll(staffList!!) }

        fragment.binding.setVisible(staffList == null || staffList.isEmpty())

        if (!fragment.isVisible) return

        (fragment.binding.recyclerTwo.adapter as TeamStatusAdapter).apply {
            // The Gson round trip builds new model objects, separate from those in the observed
            // list.
            val gson = Gson()
            val json = gson.toJson(adapter)
            val type = TypeToken.getParameterized(
                List::class.java,
                FieldStaffStatusModel::class.java
            ).type

            val data = gson.fromJson<List<FieldStaffStatusModel>>(json, type)
            submitList(data)
        }
        fragment.binding.recyclerTwo.post(ScrollToTopRunnable(fragment))
    }
}
