/*
 * Shows a client's details and document list in a fragment that shares CustomerDetailsViewModel
 * with its host activity. onCreateView inflates the layout through data binding. onViewCreated
 * then wires the binding, builds a DocumentsAdapter over the view model's labelList and observes
 * labelsObservable. A tap on a row whose text starts with "documents/" requests a presigned URL
 * for the trimmed path and hands the result to DocumentOpenCallback.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.adapter3.DocumentsAdapter
import app.base.BaseAppFragment
import app.customer.viewmodel.CustomerDetailsViewModel
import app.ui.binding.SessionPanelBinding
import app.util2.PresignedUrlGenerator
import field.service.schedule.management.software.R

class ClientInfoFragment : BaseAppFragment() {

    companion object {
        const val Flags = 0
    }

    lateinit var binding: SessionPanelBinding

    /**
     * The view model is scoped to the activity's ViewModelStore and factory rather than the
     * fragment's, so the activity and its fragments share one instance.
     */
    val clientDetailsViewModel: CustomerDetailsViewModel by createViewModelLazy(
        CustomerDetailsViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_client_info, container, false)


        return binding.getRoot()
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Setting the lifecycle owner lets LiveData expressions in the layout update, and needs
        // binding to have been assigned in onCreateView first.
        binding.lifecycleOwner = this;
        binding.setCompanyInfo(this)
        binding.setSessionInfo(clientDetailsViewModel)
        binding.itemList.adapter =
            DocumentsAdapter(clientDetailsViewModel.labelList, false, ::onDocumentsItemClick)

        // Observing with the view lifecycle owner ends updates when the view is destroyed, so a
        // recreated view does not stack observers.
        clientDetailsViewModel.labelsObservable.observe(getViewLifecycleOwner() , ItemListObserver(this))

    }

    // Opens an uploaded document (path under "documents/") when its row is tapped.
    private fun onDocumentsItemClick(position: Int, type: Int, view: AppCompatTextView) {
        // Only clicks of type 0 open a document; any other type is ignored.
        if (type == 0) {
            val document = clientDetailsViewModel.labelList[position]
            if (document != null && document.startsWith("documents/")) {
                val path = clientDetailsViewModel.labelList[position]!!.trim()
                PresignedUrlGenerator(requireActivity()).generatePreSignedUrl(path, DocumentOpenCallback(this))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
