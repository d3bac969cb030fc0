/*
 * Fetches invitation candidates from the friend card API and stores their person ids through the
 * given consumer. The Single emits Unit once they are stored. With no period every candidate is
 * requested; with a period only those in its range are requested.
 */
package app.concurrent.tasks

import api.client.ApiProvider
import api.client.FriendCardApi
import app.deeplink.DateFormatter
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.webview.ValueConsumer
import core.option.None
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.core.Single
import net.dorviria.component.invitation.InvitationPeriod
import net.dorviria.domain.person.PersonId

class InvitationPersonsByPeriodAction(
    private val apiClient: UseCaseDispatcher,
    private val clientProvider: ApiProvider<FriendCardApi>,
    private val repository: ValueConsumer<List<PersonId>>
) : OneArgUseCase<Option<InvitationPeriod>, Unit> {
    override val scope: UseCaseDispatcher
        get() = apiClient

    override fun getSingle(period: Option<InvitationPeriod>): Single<Unit> {
        // None asks for all candidates; Some sends the period's from and to, each formatted by
        // DateFormatter, as the range.
        return when(period) {
            None -> clientProvider.get().listFriendCardInvitationCandidates()
            is Some -> {
                val invitationPeriod = period.value
                clientProvider.get().getInvitationCandidatesInRange(
                    DateFormatter.format(invitationPeriod.from),
                    DateFormatter.format(invitationPeriod.to)
                )
            }
        }.doOnSuccess { invitationCandidates ->
            invitationCandidates.map { invitationCandidate ->
                PersonId(invitationCandidate["person_id"].asLong())
            }.toList().also { repository.accept(it) }
        }.map { Unit }
    }

}
