/*
 * Matches forms whose selected flag is exactly false, so removeAll with it keeps forms whose flag
 * is true or null.
 */
package app.job.callbacks

import com.velrevo.model.FCForm

val UnflaggedFormFilter: (FCForm) -> Boolean = { it.selected == false }
