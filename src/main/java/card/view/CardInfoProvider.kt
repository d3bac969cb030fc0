/*
 * Supplies the primary login info, which is the profile card's email, and reads it again each time
 * the repository reports a display-card change.
 */
package card.view

import core.option.Option
import core.option.toOption
import app.rx.dispatch.applySchedulers
import app.account.settings.PrimaryCardLoginInfoForSetting as PrimaryLoginInfo
import app.account.settings.PrimaryLoginInfoCallback
import io.reactivex.rxjava3.core.Observable

class CardInfoProvider(private val cardRepository: CardRepository) : PrimaryLoginInfoCallback {

    override fun getValue(): Option<PrimaryLoginInfo> {
        val card = cardRepository.findProfileCard()
        return (if (card == null) null else PrimaryLoginInfo(card.email)).toOption()
    }

    override fun observeChanges(): Observable<Option<PrimaryLoginInfo>> {
        // startWithItem gives subscribers a first value right away, because the merged change
        // stream emits nothing at the start.
        return cardRepository.observeDisplayCard()
            .startWithItem(Unit)
            .map { getValue() }
            .applySchedulers()
    }
}
