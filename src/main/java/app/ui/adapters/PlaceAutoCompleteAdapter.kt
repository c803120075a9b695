/*
 * Feeds an address field with Google Places autocomplete predictions and renders each one as a
 * row. The filter builds a request from the typed text with a new session token and waits for the
 * Places call. It then refills the shared predictions list with the results plus one trailing null
 * entry. getView draws that null as a footer row, and draws a list holding only the null as the
 * no-address state. Failures also leave just the null entry and are reported to Crashlytics, while
 * tapping a row's close button passes its position to callBack.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.extensions.Analytics
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.ktx.api.net.awaitFindAutocompletePredictions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import field.service.schedule.management.software.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Simple provider for address suggestions from the Google Places API
 */
class PlaceAutoCompleteAdapter(mContext: Context, private val placesApi: PlacesClient, val callBack: (position: Int) -> Unit) : ArrayAdapter<AutocompletePrediction>(mContext, R.layout.item_autocomplete_place_list), Filterable {
    /**
     * Shared by the filter, getCount, getItem and getView; after any completed query it ends with
     * a null entry, so three predictions give a size of four.
     */
    private var predictions: ArrayList<AutocompletePrediction?> = ArrayList()
    /**
     * Public and replaced before every non-blank query, then attached to that query's request.
     */
    @JvmField var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    /**
     * One builder is reused; each query overwrites its query text and session token before build
     * is called.
     */
    val requestBuilder: FindAutocompletePredictionsRequest.Builder = FindAutocompletePredictionsRequest.builder()


    private class ViewHolder {
        var streetNameView: AppCompatTextView? = null
        var addressView: AppCompatTextView? = null
        var footerImage: AppCompatImageView? = null
        var containerLayout: RelativeLayout? = null
        var dividerView: View? = null
        var noAddressLayout: LinearLayout? = null
        var closeButton: AppCompatImageView? = null
    }

    @Override
    override fun getItem(position: Int): AutocompletePrediction? {
        // Returns null both when the list is empty and for the trailing footer entry.
        return if (predictions.isNotEmpty()) predictions[position] else null
    }

    /**
     * Captures the row position at bind time, so a recycled row gets a fresh listener on every
     * getView call.
     */
    private class ItemSelectClickListener(private val mAdapter: PlaceAutoCompleteAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            mAdapter.onItemClick(position)
        }
    }

    private fun onItemClick(position: Int) {
        callBack(position)
    }


    /**
     * Rows are recycled through a ViewHolder kept in the row's tag, so the view lookups run only
     * when a new row is inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val rowView: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            rowView = LayoutInflater.from(context).inflate(R.layout.item_autocomplete_place_list, parent, false)
            viewHolder.streetNameView = rowView.findViewById(R.id.tvStreetName) as AppCompatTextView
            viewHolder.addressView = rowView.findViewById(R.id.tvAddress) as AppCompatTextView
            viewHolder.footerImage = rowView.findViewById(R.id.ivPlace) as AppCompatImageView
            viewHolder.footerImage = rowView.findViewById(R.id.footerImageView) as AppCompatImageView
            viewHolder.containerLayout = rowView.findViewById(R.id.rlContainer) as RelativeLayout
            viewHolder.dividerView = rowView.findViewById(R.id.viewLine) as View
            viewHolder.noAddressLayout = rowView.findViewById(R.id.llNoAddress) as LinearLayout
            viewHolder.closeButton = rowView.findViewById(R.id.ivClose) as AppCompatImageView
            rowView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            rowView = convertView
        }
        // Only clicks on the close button reach callBack, each with this row's position.
        viewHolder.closeButton?.setOnClickListener(ItemSelectClickListener(this, position))

        val item = predictions[position]
        // More than one entry means at least one real prediction besides the trailing null; a list
        // holding just the null, as after zero results or a failure, shows the no-address layout
        // instead.
        if (predictions.size > 1) {
            viewHolder.noAddressLayout?.visibility = View.GONE
            if (item != null) {
                viewHolder.streetNameView?.text = item.getPrimaryText(null)
                viewHolder.addressView?.text = item.getSecondaryText(null)
                viewHolder.footerImage?.visibility = View.GONE
                viewHolder.containerLayout?.visibility = View.VISIBLE
                viewHolder.dividerView?.visibility = View.VISIBLE
            } else {
                // The trailing null entry is shown as the footer row
                viewHolder.dividerView?.visibility = View.GONE
                viewHolder.footerImage?.visibility = View.VISIBLE
                viewHolder.containerLayout?.visibility = View.GONE
            }
        } else {
            viewHolder.dividerView?.visibility = View.GONE
            viewHolder.footerImage?.visibility = View.GONE
            viewHolder.containerLayout?.visibility = View.GONE
            viewHolder.noAddressLayout?.visibility = View.VISIBLE
        }
        return rowView
    }

    @Override
    override fun getCount(): Int {
        // An empty list counts as zero rows, which holds only before the first completed query.
        return if (predictions.isNotEmpty()) predictions.size else 0
    }

    @Override
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's background thread; a null or blank constraint skips the request
             * and returns zero results, leaving predictions as they were.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults: FilterResults = FilterResults()
                if (constraint != null && !constraint.isNullOrBlank()) {
                    sessionToken = AutocompleteSessionToken.newInstance()
                    requestBuilder.setQuery(constraint.toString())
                    requestBuilder.setSessionToken(sessionToken)
                    // On any failure the list is reduced to the single null entry, so getView
                    // shows the no-address layout and the results report a count of one.
                    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                        exception.printStackTrace()
                        predictions.clear()
                        predictions.add(null)
                        filterResults.values = predictions
                        filterResults.count = predictions.size
                        // Sends the failure to Crashlytics, wrapped in an exception named after
                        // the Places call and tagged with this handler's name.
                        if ("release".equals("release", ignoreCase = true) && "https://backend.example/api/v1/".contains("backend.example")) {
                            val crashlytics = FirebaseCrashlytics.getInstance()
                            Analytics.logException(crashlytics, arrayOf("CoroutineExceptionHandler==>awaitFindAutocompletePredictions"),
                                    Exception("awaitFindAutocompletePredictions", exception))
                        }
                    }
                    // runBlocking holds the filter thread until the request finishes, so
                    // filterResults is filled before it is returned; the body itself runs on the
                    // main thread.
                    runBlocking(exceptionHandler) {
                        withContext(Dispatchers.Main) {
                            try {
                                val foo: FindAutocompletePredictionsRequest = requestBuilder.build()
                                val result = placesApi.awaitFindAutocompletePredictions(foo)
                                // Clearing, adding the results and then appending null keeps the
                                // footer entry last.
                                predictions.clear()
                                predictions.addAll(result.autocompletePredictions)
                                predictions.add(null)
                                filterResults.values = predictions
                                filterResults.count = predictions.size
                            } catch (e: Exception) {
                                // Exceptions caught here go to the handler directly, so they
                                // follow the same null-only path as uncaught ones.
                                exceptionHandler.handleException(coroutineContext, e)
                            }
                        }
                    }
                }
                return filterResults
            }

            /**
             * The results carry the adapter's own predictions list, so a count above zero only
             * refreshes the rows, while a blank query's empty results invalidate the list.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    this@PlaceAutoCompleteAdapter.notifyDataSetChanged()
                } else {
                    this@PlaceAutoCompleteAdapter.notifyDataSetInvalidated()
                }
            }
        }
    }
}
