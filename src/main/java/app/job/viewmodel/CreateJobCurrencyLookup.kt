package app.job.viewmodel

import android.app.Application
import android.os.Build
import android.text.Html
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

internal suspend fun CreateJobViewModel.getCurrencyBeanByCode(code:String) {
    // This method is a coroutine function (marked with suspend) so it can only be called from a coroutine or another suspend function.
    val currencyValue = MyBaseApp.instance.lHelper.scheduleDao.loadCurrencyByCode(code)
    // A missing currency falls back to the USD label string.
    customerPhoneLive.value = currencyValue?.let {
        val symbol = it.currencySymbol.orEmpty()
        // A blank or null symbol shows the currency field instead of the symbol.
        if (symbol.isBlank()) {
            it.currency
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Symbols may be HTML entities, so they are decoded to plain text before display.
            Html.fromHtml(symbol, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(symbol).toString()
        }
    } ?: getApplication<Application>().getString(R.string.lbl_currency_code_usd)
}
