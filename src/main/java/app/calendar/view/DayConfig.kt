/*
 * Bundles a day cell's size, its layout resource and the factory that binds its holder.
 */
package app.calendar.view

import app.calendar.model.Size

data class DayConfig(
    val size: Size,
    val dayViewRes: Int,
    val viewBinder: DayHolderFactory<BaseViewHolder>,
)
