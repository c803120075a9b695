package app.settings.listeners;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity;

import app.settings.viewmodel.CurrencyViewModel;

import java.util.List;
import java.util.Objects;

/**
 * Replaces the full currency list and re-applies an empty filter so every currency is shown again.
 */
public final class CurrencyListObserver2 implements Observer {
	public final SelectCurrencyActivity currencyActivity;

	public CurrencyListObserver2(SelectCurrencyActivity selectCurrencyActivity) {
		this.currencyActivity = selectCurrencyActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		SelectCurrencyActivity this$0 = this.currencyActivity;
		List it = (List) obj;
		int i = SelectCurrencyActivity.defaultFlags;
		p.y.c.j_2.g(this$0, "this$0");
		CurrencyViewModel viewModel = this$0.getViewModel();
		p.y.c.j_2.f(it, "it");
		Objects.requireNonNull(viewModel);
		p.y.c.j_2.g(it, "list");
		// Clearing before adding keeps repeated emissions from duplicating entries.
		viewModel.allCurrencies.clear();
		viewModel.allCurrencies.addAll(it);
		viewModel.filterCurrencies("");
	}
}
