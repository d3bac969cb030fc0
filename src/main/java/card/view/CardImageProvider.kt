/*
 * Builds identification info (image, company, title, department) from the profile card, and
 * rebuilds it whenever the display-card sources change.
 */
package card.view

import app.cardinfo.CardIdentificationInfoSource
import app.cardinfo.MyCardIdentificationInfo
import net.dorviria.domain.card.CardImage
import core.option.Option
import core.option.toOption
import app.rx.dispatch.applySchedulers
import io.reactivex.rxjava3.core.Observable

class CardImageProvider(private val cardRepository: CardRepository) : CardIdentificationInfoSource {

    override fun getValue(): Option<MyCardIdentificationInfo> {
        val card = cardRepository.findProfileCard()
        return (if (card == null) null else {
            // A blank URL, whether empty or only whitespace, maps to NoImage, so "  " never
            // becomes a Url.
            val imageUrl = if (card.imageUrl.isBlank()) CardImage.NoImage else CardImage.Url(card.imageUrl)
            MyCardIdentificationInfo(imageUrl, card.companyName, card.title, card.department)
        }).toOption()
    }

    override fun observeChanges(): Observable<Option<MyCardIdentificationInfo>> {
        // The leading Unit gives a subscriber the current value at once; each later signal runs
        // getValue again, which queries the database again.
        return cardRepository.observeDisplayCard().startWithItem(Unit).map { getValue() }.applySchedulers()
    }
}
