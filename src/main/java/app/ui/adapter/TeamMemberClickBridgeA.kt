package app.ui.adapter

/**
 * Forwards a team member click to the view holder.
 */
class TeamMemberClickBridgeA(
    private val target: JobHistoryAdapter.JobHistoryViewHolder
) : (Int, Int) -> Unit {

    /**
     * Passes both arguments through unchanged.
     */
    override fun invoke(action: Int, memberId: Int) {
        target.onTeamMemberClick(action, memberId)
    }
}
