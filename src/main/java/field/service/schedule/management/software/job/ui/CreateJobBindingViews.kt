package field.service.schedule.management.software.job.ui

import android.view.View
import app.ui.binding.CreateJobActivityBinding
import field.service.schedule.management.software.R

/** The text shown in place of the selected-dates list while no date is picked (activity_create_job). */
val CreateJobActivityBinding.emptyDatesText: View
    get() = root.findViewById(R.id.emptyDatesText)
