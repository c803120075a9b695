/*
 * Lists contract terms passed as a JSON array in the "data" extra, and shows the contract's start
 * and end dates from "start_date" and "end_date". The terms are parsed into contractTerms before
 * the adapter is created, and ContractTermsAdapter is given that same list.
 */
package field.service.schedule.management.software.contract.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.contract.adapter.ContractTermsAdapter
import field.service.schedule.management.software.customer.models.ContractTermsBean
import app.ui.binding.ListContentBinding

class ContractTermsDetailsActivity : BaseActivity() {
    private lateinit var binding: ListContentBinding


    /**
     * Filled only in onCreate; each new activity instance starts empty, so recreation does not
     * duplicate terms.
     */
    private val contractTerms = ArrayList<ContractTermsBean>()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_contract_terms_details
        )

        setupToolbar(
            binding.emptyState.root,
            getString(R.string.title_contract_details)
        )

        // Parse the JSON array from intent
        if (intent.hasExtra("data")) {
            val terms = intent.getStringExtra("data")
            // hasExtra can be true while getStringExtra returns null, for example when the value
            // is not a string, so the null check is still needed; a blank string adds nothing.
            if (terms != null) {
                val parsedTerms = if (terms.isBlank()) {
                    null
                } else {
                    val type = TypeToken.getParameterized(
                        List::class.java,
                        ContractTermsBean::class.java
                    ).type
                    Gson().fromJson<List<ContractTermsBean>>(terms, type)
                }
                parsedTerms?.let { contractTerms.addAll(it) }
            }
        }

        if(intent.hasExtra("start_date"))
            // The start date goes into tvCount and the end date into tvEmpty; a missing extra
            // leaves that view's layout text unchanged.
            binding.tvCount.text = intent.getStringExtra("start_date")
        if(intent.hasExtra("end_date"))
            binding.tvEmpty.text = intent.getStringExtra("end_date")

        observeNetworkStatus(binding = binding.header)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is built after parsing, so it starts with every parsed term; a missing or
        // blank extra gives it an empty list.
        binding.recyclerView.adapter = ContractTermsAdapter(contractTerms)

    }
}
