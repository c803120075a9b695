/*
 * Mutable drawer entry; four Int fields are required, and only the notification flag defaults to
 * false.
 */
package app.settings.model

data class NavigationDrawerBean(
    var icon: Int,
    var selectedIcon: Int,
    var name: Int,
    var type: Int,
    var isNewNotification: Boolean = false
)
