package app.request.callbacks

import android.content.Intent
import app.request.adapters.RequestListAdapter
import field.service.schedule.management.software.request.ui.RequestDetailActivity

class RequestListItemClickHandler(private val fragment: RequestListFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Takes the request at the clicked position and opens its detail screen by its id.
        val data = (fragment.binding.resultList.adapter as RequestListAdapter).currentList[position]
            ?.requestEntity
        fragment.startActivity(Intent(fragment.context, RequestDetailActivity::class.java).apply {
            putExtra("job_id", data?.id)
        })

    }
}
