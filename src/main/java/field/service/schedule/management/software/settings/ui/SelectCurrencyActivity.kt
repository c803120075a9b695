/*
 * Lets the user pick a currency from a searchable list. The starting code comes from the
 * "currency_id" intent extra, the toolbar's help icon opens a help URL, and the list uses the
 * activity-owned currencies array with a click handler given this activity. Typing in the search
 * box goes to CurrencySearchWatcher, while one scheduleDao stream and the view model's
 * currencyLiveData are each observed by a listener that is also given this activity.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.database.entities.CurrencyEntity
import app.ui.binding.SelectCurrencyBinding
import app.adapter.CurrencyAdapter
import app.settings.listeners.CurrencyItemClickHandler
import app.settings.listeners.CurrencyListObserver
import app.settings.listeners.AllCurrenciesObserver
import app.settings.listeners.CurrencySearchWatcher
import app.settings.viewmodel.CurrencyViewModel
import app.util2.AppUtils
import app.util2.LazyStamps
import field.service.schedule.management.software.base.MyBaseApp

class SelectCurrencyActivity : BaseActivity() {

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    companion object {
        const val defaultFlags = 0
    }

    // Handle binding.
    lateinit var binding: SelectCurrencyBinding

    val viewModel: CurrencyViewModel by viewModels()
    /**
     * This one list instance is handed to CurrencyAdapter, and it starts empty because nothing in
     * onCreate adds to it directly.
     */
    @JvmField val currencies = ArrayList<CurrencyEntity>()
    /**
     * Remains empty when the intent has no "currency_id" extra; it becomes "USD" only when the key
     * exists but its value is null.
     */
    var currencyCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_currency)

        binding.setLifecycleOwner(this)
        // The view model and this activity are both bound to the layout, so layout expressions can
        // call into either.
        binding.setPresenter(viewModel)
        binding.setActivity(this)
        // Get intent extras.
        if (intent.hasExtra("currency_id")) {
            // Example: an extra of "EUR" gives "EUR", while a key present with a null value falls
            // back to "USD".
            currencyCode = intent.getStringExtra("currency_id") ?: "USD"
        }

        // Set toolbar.
        setupToolbar(binding.emptyState.root, getString(R.string.title_select_currency), editIconResource = R.drawable.icn_question, editIconAction = {
            AppUtils.openUrl(this, app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, null) /* article not known: help home */)
        })

        binding.currencyList.layoutManager = LinearLayoutManager(this)
        // The click handler is given this activity, so what a click changes is decided in that
        // handler and not here.
        binding.currencyList.adapter = CurrencyAdapter(currencies, CurrencyItemClickHandler(this))

        binding.searchEdit.addTextChangedListener(CurrencySearchWatcher(this))

        // The safe call means that if the DAO returns no LiveData, no observer is attached and
        // nothing from this source reaches the list.
        MyBaseApp.instance.lHelper.scheduleDao.observeCurrencies("")
            ?.observe(this, AllCurrenciesObserver(this))


        // Load data.
        viewModel.currencyLiveData.observe(
            this, CurrencyListObserver(this)
        )
    }
}
