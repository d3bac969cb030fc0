package app.card.edit

import java.util.concurrent.Callable
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo

/**
 * The first step of [CardEditUseCase] (kind 0): compares the email of my stored profile card with
 * the edited one. Gives the diff (NONE when unchanged, EMAIL_ADDRESS_EMPTY when cleared,
 * EMAIL_ADDRESS when changed to a non-empty address) and whether the email changed.
 */
class CardEditCallables(
    private val useCase: CardEditUseCase,
    private val cardId: CardId,
    private val editingCardInfo: EditingCardInfo,
    private val kind: Int
) : Callable<Pair<CardEditUseCase.Result.Diff, Boolean>> {

    override fun call(): Pair<CardEditUseCase.Result.Diff, Boolean> {
        check(kind == 0) { "unknown kind $kind" }
        val profile = useCase.editDao.getCard(cardId.value, Card.CardKind.Profile)
            ?: throw IllegalStateException("card must not be null")
        val emailChanged = profile.email != editingCardInfo.mail
        val diff = when {
            !emailChanged -> CardEditUseCase.Result.Diff.NONE
            editingCardInfo.mail.isNotEmpty() -> CardEditUseCase.Result.Diff.EMAIL_ADDRESS
            else -> CardEditUseCase.Result.Diff.EMAIL_ADDRESS_EMPTY
        }
        return diff to emailChanged
    }
}
