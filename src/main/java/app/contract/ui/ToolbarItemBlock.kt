@file:JvmName("ToolbarItemBlock")

package app.contract.ui

import androidx.appcompat.widget.PopupMenu
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The block the contract details' options menu launches in the screen's lifecycle scope (the
 * binding is Java): it runs toolbarItemCoroutine for [menu].
 */
fun toolbarItemBlock(activity: ContractDetailsActivity, menu: PopupMenu): suspend CoroutineScope.() -> Unit =
    { activity.toolbarItemCoroutine(menu) }
