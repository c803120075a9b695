/*
 * Lists a job's team members, whose ids arrive in the intent as a JSON array string. onCreate sets
 * up the toolbar with a help button that opens a URL, observes the view model's staffList and
 * attaches the list adapter. If the ids parse, it then launches getStaffByStaffIds in the view
 * model's scope.
 */
package field.service.schedule.management.software.staff.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.staff.listeners.FieldStaffTeamMemberClick
import app.staff.listeners.TeamMembersObserver
import app.staff.viewmodel.FieldStaffListViewModel
import app.staff.viewmodel.getStaffByStaffIds
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.request.adapters.TeamListAdapter
import app.ui.binding.ActivityFieldStaffListBinding
import app.util2.AppUtils
import app.util2.LazyStamps
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R

class FieldStaffListActivity : BaseActivity() {
    lateinit var binding: ActivityFieldStaffListBinding

    /**
     * The getter is renamed so that on the JVM it does not clash with the explicit getViewModel()
     * at the end of the class.
     */
    @get:JvmName("viewModelDelegate") val viewModel: FieldStaffListViewModel by viewModels()

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_field_staff_list)
        binding.lifecycleOwner = this

        // The toolbar is set up on loadingBinding's root. The question icon opens a URL built from
        // LazyStamps' default tag and the current value of lazyStampQ.
        setupToolbar(
            view = binding.loadingBinding.root,
            title = getString(R.string.title_job_team_members),
            editIconResource = R.drawable.icn_question,
            editIconAction = {
                AppUtils.openUrl(
                    this,
                    app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, LazyStamps.lazyStampQ.value)
                )
            }
        )

        // The observer is attached before ids are requested, so the first result from
        // getStaffByStaffIds is not missed.
        getViewModel().staffList.observe(this, TeamMembersObserver(this))

        binding.listView.adapter = TeamListAdapter(FieldStaffTeamMemberClick(this))

        if (intent != null && intent.hasExtra("team_member_id")) {
            val idListJson: String? = intent?.getStringExtra("team_member_id")

            // For example, "[3, 7]" parses to [3, 7]. A null, empty or blank string gives null,
            // and then nothing is loaded. Malformed JSON makes Gson throw.
            val idList: List<Int>? = if (!idListJson.isNullOrBlank()) {
                // The boxed Integer class is used because the type argument of a generic List must
                // be an object type.
                val listType = TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
                Gson().fromJson(idListJson, listType)
            } else {
                null
            }

            idList?.let {
                // Because the load runs in viewModelScope, it survives activity recreation and is
                // cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { getStaffByStaffIds(viewModel, it) }
            }
        }
    }

    fun getViewModel(): FieldStaffListViewModel = viewModel
}
