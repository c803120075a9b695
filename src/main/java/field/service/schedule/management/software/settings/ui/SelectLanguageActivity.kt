/*
 * Lets the user choose the app language from a list held in LanguageViewModel, pre-selecting the
 * entry whose code matches the stored user's language. When opened with the "is_from" extra set,
 * the done button reads as an update instead. The adapter and the pre-selection both read
 * viewModel.languages, so the position found there is an index into the list the adapter shows.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import field.service.schedule.management.software.R
import app.base.BaseActivity
import app.ui.binding.SelectLanguageBinding
import app.settings.model.LanguageBeans
import app.adapter.LanguageAdapter
import app.settings.listeners.LanguageItemClickHandler
import app.settings.viewmodel.LanguageViewModel
import app.util2.AppUtils
import app.util2.LazyStamps

class SelectLanguageActivity : BaseActivity() {

    val viewModel: LanguageViewModel by viewModels()
    override fun getSnackbarAnchorView(): View {
        return binding.root
    }
    companion object {
        const val defaultFlags = 0
    }

    // Handle binding.
    lateinit var binding: SelectLanguageBinding
    /**
     * Set from the "is_from" extra in onCreate; it defaults to false when the extra is missing.
     */
    var isFromSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language)

        val toolbar = binding.toolbarElevation
        setupToolbar(toolbar.root, getString(R.string.title_language), editIconResource = R.drawable.icn_question, editIconAction = {
            AppUtils.openUrl(this@SelectLanguageActivity, app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, null) /* article not known: help home */)
        })

        binding.setLanguageViewModel(viewModel)

        binding.setLifecycleOwner(this)
        binding.setSelectLanguageActivity(this)
        // The progress indicator starts hidden, so the screen opens with the list usable.
        binding.setShowProgress(false)

        // Check if from settings.
        isFromSettings = intent.getBooleanExtra("is_from", false)
        // Only the label changes here; what the button does is outside this method.
        if(isFromSettings) binding.doneButton.setText(R.string.btn_update)
        // Handle network status.
        observeNetworkStatus(binding = binding.networkConnection)

        binding.languageList.layoutManager= LinearLayoutManager(this)
        // Item clicks go to LanguageItemClickHandler, which is given this activity.
        binding.languageList.adapter= LanguageAdapter(viewModel.languages, LanguageItemClickHandler(this))
        val languages = viewModel.languages
        // loadUser is called again for each element until a match is found; if it returns null,
        // only a language whose code is null could match.
        val selectItem: LanguageBeans? = languages.find{ it.code == viewModel.loadUser()?.languageCode }
        // Check language.
        val position: Int = languages.indexOf(selectItem)
        // With no match, indexOf returns -1 and the adapter's selectedPosition is left at its own
        // default. Example: a stored code equal to the third entry's code gives position 2.
        if (position != -1) {
                (binding.languageList.adapter as LanguageAdapter).selectedPosition = position
        }

    }
}
