/*
 * Runs one dashboard create action when a MotionLayout transition completes, choosing it by the
 * integer type fixed at construction. Types 0 and 1 open customer or job creation after role and
 * authority checks. Type 2 opens service creation. Types 3 and 4 open staff profile creation after
 * a subscription check and a trial check. The nested function classes are handed over as
 * callbacks: three reload the current user into the fragment's view model, and two open the
 * subscription plan screen for a result.
 */
package app.dashboard.listeners

import analytics.core.Analytics
import app.extensions.logEvent
import android.content.Intent
import androidx.constraintlayout.motion.widget.MotionLayout
import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

// The type decides which create action runs once the transition has completed.
class DashboardTransitionListener : MotionLayout.TransitionListener {
    private val fragment: DashboardFragment
    /**
     * Chooses the branch in onTransitionCompleted: 0 customer, 1 job, 2 service, 3 and 4 staff;
     * any other value does nothing.
     */
    private val type: Int

    constructor(type: Int, fragment: DashboardFragment) {
        this.type = type
        this.fragment = fragment
    }

    /**
     * Start, progress and trigger callbacks are left empty.
     */
    override fun onTransitionChange(motionLayout: MotionLayout, i: Int, i2: Int, f: Float) {}

    /**
     * Every branch returns right after its single action, so at most one dialog, screen or launch
     * happens per completed transition; the layout and state id arguments are ignored.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout, i: Int) {
        val i2 = type
        if (i2 == 0) {
            // A null user also passes this test, because null != "staff_admin" is true, so it goes
            // straight to customer creation; only staff_admin needs authority 1 in its customer
            // authorities.
            if (fragment.viewModel.currentUser?.role != "staff_admin") {
                fragment.onAddCustomerClick(true)
                return
            } else if (fragment.viewModel.currentUser?.profile?.authorities?.customersAuthorities?.contains(1) == true) {
                fragment.onAddCustomerClick(true)
                return
            } else {
                // With no attached context, the no-access dialog is skipped without any message.
                val context = fragment.context ?: return
                AppUtils.showOkDialog2(
                    context,
                    message = fragment.getString(R.string.msg_no_customer_access)
                )
                return
            }
        } else if (i2 == 1) {
            // When checkSubscriptionAndUpgrade returns true, the job flow stops here;
            // RefreshUserAction is passed in as the callback that reloads the current user.
            if (fragment.checkSubscriptionAndUpgrade(
                    fragment.viewModel.currentUser,
                    RefreshUserAction(
                        fragment
                    )
                )
            ) {
                return
            } else if (fragment.viewModel.currentUser?.role != "staff_admin") {
                fragment.onAddJobClick(true)
                return
            } else {
                // Only an explicit true passes, so a null user, profile, authorities or list is
                // treated as having no job access.
                if (fragment.viewModel.currentUser?.profile?.authorities?.jobsAuthorities?.contains(1) != true) {
                    val context = fragment.context ?: return
                    AppUtils.showOkDialog2(
                        context,
                        message = fragment.getString(R.string.msg_no_job_access)
                    )
                    return
                } else {
                    fragment.onAddJobClick(true)
                    return
                }
            }
        } else if (i2 == 2) {
            // Service creation runs with no role, authority or subscription check.
            fragment.onAddServiceClick(true)
            return
        } else if (i2 == 3) {
            // The tap is logged before any check, so it is recorded even when creation is then
            // blocked.
            Analytics.instance.logEvent(DashboardFragment.CreateAdminStaffTapEvent)
            if (fragment.checkSubscriptionAndUpgrade(
                    fragment.viewModel.currentUser,
                    RefreshUserAdminAction(
                        fragment
                    )
                )
            ) {
                return
            } else if (fragment.viewModel.isTrialExpired) {
                AppUtils.showTrialExpiredDialog(
                    fragment.requireContext(),
                    true,
                    UpgradeSubscriptionAction(
                        fragment
                    )
                )
                return
            } else {
                val intent = Intent(fragment.context, StaffProfileCreateActivity::class.java)
                // staff_type 0 here and 1 in the type 4 branch are the only difference between the
                // two staff creation intents.
                intent.putExtra("staff_type", 0)
                intent.putExtra(
                    "branch_id",
                    (fragment.viewModel.getSelectedBranch.value as CompanyBranchesBean?)?.id
                )
                fragment.startActivity(intent)
                return
            }
        } else if (i2 == 4) {
            Analytics.instance.logEvent(DashboardFragment.CreateStaffTapEvent)
            // Same gate order as type 3, but RefreshUserCustomerAction is the subscription
            // callback and CreateStaffProfileAction is given to the expired-trial dialog.
            if (fragment.checkSubscriptionAndUpgrade(
                    fragment.viewModel.currentUser,
                    RefreshUserCustomerAction(
                        fragment
                    )
                )
            ) {
                return
            } else if (fragment.viewModel.isTrialExpired) {
                AppUtils.showTrialExpiredDialog(
                    fragment.requireContext(),
                    true,
                    CreateStaffProfileAction(
                        fragment
                    )
                )
                return
            } else {
                val intent = Intent(fragment.context, StaffProfileCreateActivity::class.java)
                intent.putExtra("staff_type", 1)
                intent.putExtra(
                    "branch_id",
                    (fragment.viewModel.getSelectedBranch.value as CompanyBranchesBean?)?.id
                )
                fragment.startActivity(intent)
                return
            }
        } else {
            return
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, i: Int, i2: Int) {}
    override fun onTransitionTrigger(motionLayout: MotionLayout, i: Int, z: Boolean, f: Float) {}

    /**
     * Opens the plan screen from the trial-expired dialog and hands the result to
     * ResultCallback.
     */
    class UpgradeSubscriptionAction(private val fragment: DashboardFragment) : Function0<Unit> {
        override fun invoke() {
            val intent = Intent(fragment.context, SubscriptionPlanActivity::class.java)
            // Both plan-screen actions put the same is_from 0 and source_name extras; only the
            // result callback differs.
            intent.putExtra("is_from", 0)
            intent.putExtra("source_name", "Upgrade Popup")
            fragment.launchForResult(intent, ResultCallback(fragment))
        }
    }

    /**
     * Same plan screen as UpgradeSubscriptionAction, but its result goes to
     * ResultCallbackB.
     */
    class CreateStaffProfileAction(private val fragment: DashboardFragment) : Function0<Unit> {
        override fun invoke() {
            val intent = Intent(fragment.context, SubscriptionPlanActivity::class.java)
            intent.putExtra("is_from", 0)
            intent.putExtra("source_name", "Upgrade Popup")
            fragment.launchForResult(intent, ResultCallbackB(fragment))
        }
    }

    /**
     * Replaces the view model's current user with a fresh loadUser result; the type 1 job flow
     * hands it to the subscription check.
     */
    class RefreshUserAction(private val fragment: DashboardFragment) : Function0<Unit> {
        override fun invoke() {
            fragment.viewModel.currentUser = fragment.viewModel.loadUser()
        }
    }

    /**
     * Same reload as RefreshUserAction, handed to the subscription check by the type 3 flow.
     */
    class RefreshUserAdminAction(private val fragment: DashboardFragment) : Function0<Unit> {
        override fun invoke() {
            fragment.viewModel.currentUser = fragment.viewModel.loadUser()
        }
    }

    /**
     * Same reload again, handed to the subscription check by the type 4 flow.
     */
    class RefreshUserCustomerAction(private val fragment: DashboardFragment) : Function0<Unit> {
        override fun invoke() {
            fragment.viewModel.currentUser = fragment.viewModel.loadUser()
        }
    }
}
