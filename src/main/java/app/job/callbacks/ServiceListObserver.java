/*
 * Rebuilds the products and services screen whenever the observed list of SubServiceWithCurrency
 * emits. The list is filtered by the view model's searchQuery into both displayedServices and
 * filteredServices, the list view's adapter is told the data changed, and then the screen switches
 * between two states. The list state styles an index bar and shows it for more than four items;
 * the empty state shows a message instead. Both view model lists are cleared and refilled on each
 * emission, so afterwards they reflect only the latest list and query.
 */
package app.job.callbacks;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.ProductAndServiceActivity;
import field.service.schedule.management.software.services.models.SubServiceWithCurrency;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.ProductAndServiceBinding;
import app.util.CommonUtils;
import app.extensions.Analytics;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceListObserver implements Observer {
    public final ProductAndServiceActivity activity;

    public ServiceListObserver(ProductAndServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        {
            final ProductAndServiceActivity s = activity;
                // The payload is taken as the full, unfiltered service list; both passes below
                // read from it without changing it.
                List<SubServiceWithCurrency> it = (List) t;
                Intrinsics.checkNotNullParameter(s, "this$0");
                // Clearing first means the adds below replace the old content instead of appending
                // to it.
                s.getViewModel().displayedServices.clear();
                String str = s.getViewModel().searchQuery;
                boolean onSelectedZero = true;
                // A null or blank query, such as only spaces, skips filtering and copies every
                // item; any other query keeps items whose subService name contains it, ignoring
                // case, so the query oil keeps Oil Change and Boiler check but drops an item with
                // a null name.
                if (!(str == null || StringsKt.isBlank(str))) {
                    ArrayList displayed = s.getViewModel().displayedServices;
                    // Matches are appended to the list returned by
                    // CommonUtils.newArrayListChecked, which is then added to displayedServices in
                    // one addAll in source order.
                    ArrayList filtered = CommonUtils.newArrayListChecked(it, "it");
                    Iterator iterator = it.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        String str2 = ((SubServiceWithCurrency) next).subService.name;
                        boolean z = false;
                        if (str2 != null) {
                            // The query is re-read from the view model for each item, with null
                            // replaced by an empty string before the contains test.
                            String str3 = s.getViewModel().searchQuery;
                            if (str3 == null) {
                                str3 = "";
                            }
                            if (StringsKt.contains(str2, str3, true)) {
                                z = true;
                            }
                        }
                        if (z) {
                            filtered.add(next);
                        }
                    }
                    displayed.addAll(filtered);
                } else {
                    s.getViewModel().displayedServices.addAll(it);
                }
                // filteredServices is rebuilt with the same query test as displayedServices, so
                // both hold the same items after this point; changing the match rule means
                // changing both loops.
                s.getViewModel().filteredServices.clear();
                String str4 = s.getViewModel().searchQuery;
                if (!(str4 == null || StringsKt.isBlank(str4))) {
                    ArrayList filteredServices = s.getViewModel().filteredServices;
                    ArrayList filtered2 = CommonUtils.newArrayListChecked(it, "it");
                    Iterator iterator2 = it.iterator();
                    while (iterator2.hasNext()) {
                        Object next2 = iterator2.next();
                        String str5 = ((SubServiceWithCurrency) next2).subService.name;
                        boolean z2 = false;
                        if (str5 != null) {
                            String str6 = s.getViewModel().searchQuery;
                            if (str6 == null) {
                                str6 = "";
                            }
                            if (StringsKt.contains(str5, str6, true)) {
                                z2 = true;
                            }
                        }
                        if (z2) {
                            filtered2.add(next2);
                        }
                    }
                    filteredServices.addAll(filtered2);
                } else {
                    s.getViewModel().filteredServices.addAll(it);
                }
                ProductAndServiceBinding productAndServiceBinding = s.binding;
                if (productAndServiceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding = null;
                }
                // A null adapter skips the refresh without error; the visibility updates below
                // still run.
                RecyclerView.Adapter adapter = productAndServiceBinding.listView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ProductAndServiceBinding productAndServiceBinding2 = s.binding;
                if (productAndServiceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding2 = null;
                }
                Collection<SubServiceWithCurrency> collection = s.getViewModel().displayedServices;
                // onSelectedZero turns false only for an empty displayedServices, so
                // setIsSelectAll receives false for a non-empty list and true for an empty one,
                // which the empty path below then sets to false.
                if (collection == null || collection.isEmpty()) {
                    onSelectedZero = false;
                }
                productAndServiceBinding2.setIsSelectAll(Boolean.valueOf(!onSelectedZero));
                Collection<SubServiceWithCurrency> collection2 = s.getViewModel().displayedServices;
                // List state: styles the index bar, passes emptyLayout to Analytics.hide, sets the
                // bar from the item count, passes productLayout to Analytics.show and returns.
                if (!(collection2 == null || collection2.isEmpty())) {
                    ProductAndServiceBinding productAndServiceBinding3 = s.binding;
                    if (productAndServiceBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        productAndServiceBinding3 = null;
                    }
                    IndexFastScrollRecyclerView indexFastScrollRecyclerView = productAndServiceBinding3.listView;
                    // The 5sp dimension is read in pixels and rounded to the nearest int for the
                    // index text size, so 13.75px becomes 14; width and margin take the float
                    // dimensions as they are.
                    float dimension = indexFastScrollRecyclerView.getResources().getDimension(R.dimen.dimen_5sp);
                    indexFastScrollRecyclerView.setIndexTextSize(MathKt.roundToInt(dimension));
                    indexFastScrollRecyclerView.setIndexbarWidth(indexFastScrollRecyclerView.getResources().getDimension(R.dimen.dimen_10dp));
                    // The regular font is loaded through ResourcesCompat and handed to the index
                    // bar as its typeface.
                    Typeface font = ResourcesCompat.getFont(s, R.font.font_regular);
                    indexFastScrollRecyclerView.setIndexbarMargin(indexFastScrollRecyclerView.getResources().getDimension(R.dimen.dimen_100dp));
                    indexFastScrollRecyclerView.setTypeface(font);
                    indexFastScrollRecyclerView.setIndexBarTextColor(R.color.colorGrayC0);
                    ProductAndServiceBinding productAndServiceBinding4 = s.binding;
                    if (productAndServiceBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        productAndServiceBinding4 = null;
                    }
                    LinearLayout linearLayoutNoData = productAndServiceBinding4.emptyLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutNoData, "binding.llNoData");
                    Analytics.hide(linearLayoutNoData);
                    // Same threshold as ServiceLayoutListener: five or more items show the bar,
                    // four or fewer hide it, so both agree when the keyboard is closed.
                    if (s.getViewModel().displayedServices.size() > 4) {
                        ProductAndServiceBinding productAndServiceBinding5 = s.binding;
                        if (productAndServiceBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            productAndServiceBinding5 = null;
                        }
                        productAndServiceBinding5.listView.setIndexBarVisibility(true);
                    } else {
                        ProductAndServiceBinding productAndServiceBinding6 = s.binding;
                        if (productAndServiceBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            productAndServiceBinding6 = null;
                        }
                        productAndServiceBinding6.listView.setIndexBarVisibility(false);
                    }
                    ProductAndServiceBinding productAndServiceBinding7 = s.binding;
                    if (productAndServiceBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        productAndServiceBinding7 = null;
                    }
                    LinearLayout linearLayout = productAndServiceBinding7.productLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llSearch");
                    Analytics.show(linearLayout);
                    // Returning here keeps the two states apart: without it the empty-state code
                    // below would also run for a non-empty list.
                    return;
                }
                // Empty state: passes subtitleText to Analytics.show, hides the index bar, passes
                // productLayout to Analytics.hide, sets the select-all flag to false, writes the
                // no-products message into titleText and passes emptyLayout to Analytics.show.
                ProductAndServiceBinding productAndServiceBinding8 = s.binding;
                if (productAndServiceBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding8 = null;
                }
                AppCompatTextView appCompatTextView = productAndServiceBinding8.subtitleText;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvNoProduct");
                Analytics.show(appCompatTextView);
                ProductAndServiceBinding productAndServiceBinding9 = s.binding;
                if (productAndServiceBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding9 = null;
                }
                productAndServiceBinding9.listView.setIndexBarVisibility(false);
                ProductAndServiceBinding productAndServiceBinding10 = s.binding;
                if (productAndServiceBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding10 = null;
                }
                LinearLayout linearLayout2 = productAndServiceBinding10.productLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llSearch");
                Analytics.hide(linearLayout2);
                ProductAndServiceBinding productAndServiceBinding11 = s.binding;
                if (productAndServiceBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding11 = null;
                }
                productAndServiceBinding11.setIsSelectAll(Boolean.FALSE);
                // The colour span covers the full message text, from 0 to its length at that
                // moment; a single space is appended before the result goes into titleText.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(s.getString(R.string.msg_no_products_services));
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(s, R.color.textColorBlueA2)), 0, spannableString.length(), 0);
                ProductAndServiceBinding productAndServiceBinding12 = s.binding;
                if (productAndServiceBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding12 = null;
                }
                productAndServiceBinding12.titleText.setText(spannableString.append((CharSequence) " "));
                ProductAndServiceBinding productAndServiceBinding13 = s.binding;
                if (productAndServiceBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding13 = null;
                }
                LinearLayout linearLayout3 = productAndServiceBinding13.emptyLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.llNoData");
                Analytics.show(linearLayout3);

        }
    }
}
