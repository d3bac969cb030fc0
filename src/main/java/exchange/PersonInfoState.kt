/*
 * Models the outcome of resolving a person as resolved, pending or failed, with each case carrying
 * a PersonInfo so callers can read it without checking the case.
 */
package exchange

import net.dorviria.domain.person.PersonId

sealed class PersonInfoState {
    abstract val info: PersonInfo

    // 解決済み
    class ResolvedState(override val info: PersonInfo) : PersonInfoState()

    // 保留
    class PendingState(override val info: PersonInfo) : PersonInfoState()

    // 失敗
    class FailedState(override val info: PersonInfo) : PersonInfoState()

    data class PersonInfo(
        val personId: PersonId,
        val personName: String,
        val companyName: String
    )

}
