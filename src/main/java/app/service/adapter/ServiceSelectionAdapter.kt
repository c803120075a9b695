/*
 * Binds a fixed category list as checkable rows and marks those whose ids are in selectedIds.
 * Until preDrawDone is set, each bound row registers a one-shot pre-draw listener. The first
 * listener to fire sets the flag and passes its view to targetViewCallback, so later binds skip
 * registration.
 */
package app.service.adapter

import android.view.View

import androidx.core.view.OneShotPreDrawListener

import com.velrevo.model.Category

import field.service.schedule.management.software.R

import app.base.BaseBindingAdapter
import app.ui.binding.CheckableRowBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder

class ServiceSelectionAdapter(
    var preDrawDone: Boolean,
    val list: List<Category>,
    val selectedIds: ArrayList<Int>,
    val callback: (Int) -> Unit,
    val targetViewCallback: (View) -> Unit
) : BaseBindingAdapter<Category>(list, R.layout.item_service_selection) {
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        with((holder as BindingViewHolder<*>).binding as CheckableRowBinding) {
            container.isSelected = selectedIds.contains(list[position].id)
            checkBox.isChecked = selectedIds.contains(list[position].id)
            // Several rows bound before the first draw can each register. PreDrawAction's flag
            // check still limits the callback to one call.
            if (preDrawDone.not()) {
                OneShotPreDrawListener.add(root, PreDrawAction(root, this@ServiceSelectionAdapter))
            }
            labelText.text = list.get(position).name
            AppUtils.loadServiceImage(imageView, list.get(position).imageUrl ?: "")
            // Hides the divider only under the last row.
            divider.visibility = if (position == list.lastIndex) View.GONE else View.VISIBLE
            root.setOnClickListener(PositionClickListener(this@ServiceSelectionAdapter, position))
        }
    }

}
