/*
 * Function object, identical to TeamMemberClickRef, that forwards two Int arguments to
 * onTeamMemberClick on the JobHistoryViewHolder given as receiver.
 */
package app.ui.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Second bound reference to JobHistoryViewHolder.onTeamMemberClick(Int, Int).
class TeamMemberClickRefCopy(receiver: Any?) :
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
     * The receiver is cast on every call. A receiver that is null or not a JobHistoryViewHolder
     * throws instead of forwarding the call.
     */
    override fun invoke(p1: Int, p2: Int) {
        (receiver as JobHistoryAdapter.JobHistoryViewHolder).onTeamMemberClick(p1, p2)
    }
}
