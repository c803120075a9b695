/*
 * Predicate matching forms whose selected flag is false; a null flag does not match.
 */
package app.job.callbacks

import com.velrevo.model.FCForm

private val unsubmittedFilter: (FCForm) -> Boolean = { form ->
            form.selected == false
        }
