/*
 * Maps a CategoryBean to its trimmed name; a null name yields the text "null".
 */
package app.staff.listeners

import field.service.schedule.management.software.database.entities.CategoryBean

object CategoryNameMapper: (CategoryBean) -> String {
    override fun invoke(categoryBean: CategoryBean): String {
        return categoryBean.name?.trim().toString()
    }
}
