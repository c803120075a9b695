/*
 * Function object that forwards two Int arguments to onTeamMemberClick on the JobHistoryViewHolder
 * given as receiver.
 */
package app.ui.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to JobHistoryViewHolder.onTeamMemberClick(Int, Int).
class TeamMemberClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        JobHistoryAdapter.JobHistoryViewHolder::class.java,
        "onTeamMemberClick",
        "onTeamMemberClick(II)V",
        0
    ),
    (Int, Int) -> Any? {

    /**
     * The receiver is cast on every call. A receiver of another type fails with
     * ClassCastException, and a null receiver fails with NullPointerException.
     */
    override fun invoke(p1: Int, p2: Int) {
        (receiver as JobHistoryAdapter.JobHistoryViewHolder).onTeamMemberClick(p1, p2)
    }
}
