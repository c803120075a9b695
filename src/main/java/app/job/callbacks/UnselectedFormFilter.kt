package app.job.callbacks

import com.velrevo.model.FCForm

class UnselectedFormFilter: (FCForm) -> Boolean {
    override fun invoke(form: FCForm): Boolean {
        val selected = form.selected
        // Null selection counts as not unsubmitted; only an explicit false passes.
        return selected == false
    }

    companion object {

        /**
         * One shared instance is exposed as a static field because the filter keeps no state.
         */
        @kotlin.jvm.JvmField
        val instance = UnselectedFormFilter()
    }
}
