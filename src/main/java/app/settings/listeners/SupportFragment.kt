/*
 * Shows the support FAQ screen. The view is inflated through data binding and given a title, a
 * back button and a vertical list backed by FaqAdapter. The list is then filled from the view
 * model's static page request. Loading runs both when the view is created and when the base
 * fragment calls onReady, but only when connectivity reports connected; otherwise an internet
 * error dialog appears. Item taps and the request result go to separate handler classes that
 * receive this fragment.
 */
package app.settings.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseAppFragment
import app.ui.binding.RecyclerBinding
import app.network.connectivity.ConnectionModel
import app.adapter.FaqAdapter
import app.settings.viewmodel.EmptyAppViewModel
import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class SupportFragment : BaseAppFragment() {

    val viewModel: EmptyAppViewModel by viewModels()
    lateinit var binding: RecyclerBinding

    companion object {
        /**
         * Event names are built lazily on first access and shared by all instances.
         */
        val listItemTapEvent by lazy { "support_list_item_tap" }
        val contactSupportTapEvent by lazy { "support_contact_support_tap" }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, since the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_support, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setJobListModel(this)
        binding.lifecycleOwner = this
        binding.emptyState.titleText.text = getString(R.string.title_support)
        binding.emptyState.backButton.setOnClickListener(SupportBackClickListener(this))
        binding.emptyState.backButton.setImageResource(R.drawable.icn_arrow_next_gray)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = FaqAdapter(FaqItemClickHandler(this))
        loadStaticContent()
    }

    override fun onReady() {
        loadStaticContent()
    }

    fun loadStaticContent() {
        val apiHelper: ConnectionModel? = MyBaseApp.instance.connectionLiveData.value
        if (apiHelper != null && apiHelper.isConnected) {
            // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed even
            // if the fragment lives on.
            viewModel.getStaticPage().observe(viewLifecycleOwner, FaqResponseObserver(this))
        } else {
            AppUtils.showOkDialog2(
                requireContext(),
                message = getString(R.string.default_internet_message)
            )
        }
    }
}
