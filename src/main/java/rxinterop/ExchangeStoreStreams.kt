package rxinterop

import core.option.Option
import io.reactivex.rxjava3.core.Observable
import message.Message
import message.MessageValueSource
import message.VirtualCard
import message.VirtualCardValueSource

/*
 * The online exchange screen's stores (ex.SqliteStateProvider, ex.SharedUpdatesHolder) hold a
 * value only while subscribed and emit the current one as soon as they are subscribed: their
 * stream is their changes, not [ValueSource.getValue] first (which throws before the first load).
 */

/** The message about the own cards: the loaded one, then each reload. */
fun MessageValueSource.observe(): Observable<Message> = observeChanges()

/** The exchange QR code: the current one, then each new exchange URL's. */
fun VirtualCardValueSource.observe(): Observable<Option<VirtualCard>> = observeChanges()
