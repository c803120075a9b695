/*
 * Leaves account setup for the home screen. A user type of exactly "staff" opens the staff home;
 * any other type, or a null user, opens the normal home. Outside HomeActivity nothing happens.
 */
package app.dashboard.listeners

import field.service.schedule.management.software.dashboard.ui.HomeActivity

class HomeActivityNavigator(private val fragment: AccountSetupFragment):(()->Unit){
    override fun invoke() {
        if (fragment.activity is HomeActivity) {
            if (fragment.viewModel.user?.userType != "staff")
                (fragment.activity as HomeActivity).showHomeFragment()
            else
                (fragment.activity as HomeActivity).showStaffHome()


        }
    }
}
