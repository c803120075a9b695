/*
 * Handles clicks in the authorities list of AdminAuthoritiesActivity, receiving the row position
 * and a code for the clicked control, and acts only while binding.editable is false. Each branch
 * looks up the row's item in the AuthorityAdapter's currentList and either asks the view model to
 * toggle it or edits the item's operationList of string codes in place. Afterwards, a row whose
 * operation list has become empty is toggled through the view model and redrawn.
 */
package app.staff.listeners

import app.adapter.holder.listeners.AuthorityAdapter
import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity

class AuthorityItemClickHandler(private val activity: AdminAuthoritiesActivity) : (Int, Int) -> Unit {

    override fun invoke(position: Int, viewId: Int) {
        if (activity.binding.editable == false) {
            // 0 toggles the whole module, 1..4 toggle single operations, 5 and 6 are mutually exclusive
            when (viewId) {
                0 -> {
                    // Assumes the adapter is an AuthorityAdapter and the position is still inside
                    // currentList; otherwise the cast or the index lookup throws.
                    val item = (activity.binding.recyclerView.adapter as AuthorityAdapter).currentList[position]
                    activity. viewModel.toggleAuthority(item)
                    activity.binding.recyclerView.adapter?.notifyItemChanged(position)
                }

                1 -> {
                    val item = (activity.binding.recyclerView.adapter as AuthorityAdapter).currentList[position]
                    // Flips code "1" in place: ["1","3"] becomes ["3"], and ["3"] becomes
                    // ["3","1"]; this branch requests no row redraw.
                    if (item.operationList.contains("1"))
                        item.operationList.remove("1")
                    else
                        item.operationList.add("1")
                }

                2 -> {
                    val item = (activity.binding.recyclerView.adapter as AuthorityAdapter).currentList[position]
                    if (item.operationList.contains("2"))
                        item.operationList.remove("2")
                    else
                        item.operationList.add("2")
                }

                3 -> {
                    val item = (activity.binding.recyclerView.adapter as AuthorityAdapter).currentList[position]
                    if (item.operationList.contains("3"))
                        item.operationList.remove("3")
                    else
                        item.operationList.add("3")
                }

                4 -> {
                    val item = (activity.binding.recyclerView.adapter as AuthorityAdapter).currentList[position]
                    if (item.operationList.contains("4"))
                        item.operationList.remove("4")
                    else
                        item.operationList. add("4")
                }

                5 -> {
                    val item = (activity.binding.recyclerView.adapter as AuthorityAdapter).currentList[position]
                    // Removing both codes before adding leaves exactly one of them, so ["1","6"]
                    // becomes ["1","5"], and clicking 5 again keeps "5" rather than clearing it.
                    item.operationList.remove("5")
                    item.operationList.remove("6")
                    item.operationList.add("5")
                }

                6 -> {
                    val item = (activity.binding.recyclerView.adapter as AuthorityAdapter).currentList[position]
                    item.operationList.remove("5")
                    item.operationList.remove("6")
                    item.operationList.add("6")
                }
            }
            // a module with no operation left is toggled off
            if ((viewId in 1..6) && (activity.binding.recyclerView.adapter as AuthorityAdapter).currentList[position].operationList.size == 0) {
                // Only codes 1–4 can leave an empty list, since 5 and 6 always add an entry back:
                // with ["2"], a click on 2 gives size 0 and triggers this toggle.
                activity.viewModel.toggleAuthority((activity.binding.recyclerView.adapter as AuthorityAdapter).currentList[position])
                activity.binding.recyclerView.adapter?.notifyItemChanged(position)
            }
        }
    }
}
