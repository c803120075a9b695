package app.settings.listeners;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity;

import app.settings.viewmodel.CurrencyViewModel;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the full currency list and re-applies an empty filter so every currency is shown again.
 */
public final class AllCurrenciesObserver implements Observer {
	public final SelectCurrencyActivity currencyActivity;

	public AllCurrenciesObserver(SelectCurrencyActivity selectCurrencyActivity) {
		this.currencyActivity = selectCurrencyActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		SelectCurrencyActivity this$0 = this.currencyActivity;
		List it = (List) obj;
		int i = SelectCurrencyActivity.defaultFlags;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		CurrencyViewModel viewModel = this$0.getViewModel();
		Intrinsics.checkNotNullExpressionValue(it, "it");
		Objects.requireNonNull(viewModel);
		Intrinsics.checkNotNullParameter(it, "list");
		// Clearing before adding keeps repeated emissions from duplicating entries.
		viewModel.allCurrencies.clear();
		viewModel.allCurrencies.addAll(it);
		viewModel.filterCurrencies("");
	}
}
