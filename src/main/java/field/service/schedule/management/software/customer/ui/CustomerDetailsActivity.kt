/*
 * Shows one customer's details in a two-tab pager (info and properties), bound to a
 * CustomerDetailsViewModel through data binding. onCreate wires up the layout, toolbar, tabs and
 * listeners. If the launching intent carries a customer_id, onCreate then asks the view model to
 * load that customer and hands the resulting LiveData to a CustomerDetailsObserver built with this
 * activity. The toolbar's option icon opens a popup menu that is rebuilt on every click. Which
 * items it shows depends on the user's role and customer authorities, and on the loaded customer's
 * inactive flag.
 */
package field.service.schedule.management.software.customer.ui

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import field.service.schedule.management.software.R
import app.ui.adapters.TabPagerAdapter
import app.base.BaseActivity
import app.ui.callbacks.CustomerDetailsHolder
import app.ui.callbacks.CustomerDetailsObserver
import app.ui.callbacks.CustomerDetailsPageListener
import app.ui.callbacks.CustomerInfoFragment
import app.ui.callbacks.CustomerMenuItemClickListener
import app.ui.callbacks.PropertyListFragment
import app.customer.viewmodel.CustomerDetailsViewModel
import app.data.customer.result.CustomerWithProperties
import app.ui.binding.ActivityCustomerDetailsBinding
class CustomerDetailsActivity : BaseActivity() {

    val viewModel: CustomerDetailsViewModel by viewModels()

    /**
     * Assigned in onCreate, so anything that reads it, such as getSnackbarAnchorView, must run
     * after that or it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCustomerDetailsBinding

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_customer_details)
        binding.setActivity(this)
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh while the
        // activity is active.
        binding.setLifecycleOwner(this)
        binding.setCustomerModel(viewModel)

        setupToolbar(binding.toolbarElevation.root, getString(R.string.title_customer),
                editIconResource = R.drawable.icn_option_menu, editIconAction = ::onToolbarItemClick)

        binding.fab.run {
            hide()
        }
        observeNetworkStatus(binding = binding.toolbarView)

        // Staff admins only see the option menu with customer authority 3 (edit) or 4 (delete)
        if(viewModel.user?.role == "staff_admin") {
            // A null anywhere along this chain, or authorities without the code, counts as no
            // permission; users of any other role keep the layout's default menu button
            // visibility.
            val permissions = viewModel.user?.profile?.authorities?.customersAuthorities
            val updatePermission = permissions?.contains(3) == true
            val deletePermission = permissions?.contains(4) == true
            binding.toolbarElevation.menuButton.visibility = if(updatePermission || deletePermission) View.VISIBLE else View.GONE
        }

        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragment(CustomerInfoFragment(), getString(R.string.title_customer_info))
        adapter.addFragment(PropertyListFragment(), getString(R.string.title_properties))

        binding.pager.adapter = adapter
        // The limit equals the tab count, two here, so neither fragment is destroyed while the
        // other is shown.
        binding.pager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(CustomerDetailsPageListener(adapter, this))
        binding.appBar.addOnOffsetChangedListener(CustomerDetailsHolder(this))


        if(intent.hasExtra("customer_id")) {
            // A missing extra means nothing is loaded; an extra of another type yields -1, and a
            // null result from loadCustomer skips observing.
            val customerId = intent.getIntExtra("customer_id", -1)
            viewModel.loadCustomer(customerId)?.observe(this, CustomerDetailsObserver(this))
        }
    }

    private fun onToolbarItemClick() {
        val menu = PopupMenu(this, binding.toolbarElevation.menuButton)
        menu.inflate(R.menu.menu_customer_options)
        menu.setOnMenuItemClickListener(CustomerMenuItemClickListener(menu, this))
        menu.menu.findItem(R.id.itemCall).let {
            it.isVisible = true
        }
        menu.menu.findItem(R.id.itemEmail).let {
            it.isVisible = true
        }
        menu.menu.findItem(R.id.itemMarkInactive).let {
            // Reads the last cached value without observing. With no customer loaded yet, or
            // inActive false, the title becomes mark inactive; only inActive true gives mark
            // active.
            val isActive = (viewModel.getCustomerLiveData().value as CustomerWithProperties?)?.customerBean?.inActive == true
            it.title = getString(if (isActive) R.string.menu_mark_active
            else R.string.menu_mark_inactive)
        }
        val user = viewModel.user
        val permissions = user?.profile?.authorities?.customersAuthorities
        val updatePermission = permissions?.contains(3) == true
        val deletePermission = permissions?.contains(4) == true
        // Permissions are computed for every role but are only consulted for staff_admin.
        if(user?.role == "staff_admin") {
            menu.menu.findItem(R.id.itemEdit).let {
                it.isVisible = updatePermission
            }
            menu.menu.findItem(R.id.itemDelete).let {
                it.isVisible = deletePermission
            }
            menu.menu.findItem(R.id.itemMarkInactive).let {
                it.isVisible = deletePermission
            }
        } else {
            // Other roles get edit and mark-inactive regardless of authorities, while delete keeps
            // whatever visibility the menu resource defines.
            menu.menu.findItem(R.id.itemEdit).let {
                it.isVisible = true
            }
            menu.menu.findItem(R.id.itemMarkInactive).let {
                it.isVisible = true
            }
        }

        menu.show()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
