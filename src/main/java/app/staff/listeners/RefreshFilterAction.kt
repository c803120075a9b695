/*
 * Writes the branch selection back to its current value, which re-notifies its observers when it
 * is a LiveData.
 */
package app.staff.listeners

class RefreshFilterAction(private val owner: StaffFragment) : () -> Unit {

    override fun invoke() {
        owner.staffViewModel.branchSelection.value = owner.staffViewModel.branchSelection.value
    }
}
