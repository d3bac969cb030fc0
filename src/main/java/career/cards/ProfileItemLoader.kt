/*
 * Produces a reactive source of profile rows for one person, built from sources of an optional
 * card id, the TaltaTia expand state and three boolean flags.
 */
package career.cards

import core.option.Option
import app.webview.ValueSource
import app.person.detail2.ReadOnlyBooleanFlow
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId

interface ProfileItemLoader {
    fun loadProfileItems(
        personId: PersonId,
        optionalCardIdsFlow: ValueSource<Option<CardId>>,
        taltaTiaExpandStateFlow: ValueSource<ExpandState>,
        premiumFlow: ReadOnlyBooleanFlow,
        paywallAbFlow: ReadOnlyBooleanFlow,
        isPersonalViewFlow: ReadOnlyBooleanFlow
    ): ValueSource<List<ProfileItem>>
}
