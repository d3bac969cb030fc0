/*
 * Keeps the current session in a mutable value. Each change re-reads it and emits it as an Option,
 * which is empty for null.
 */
package app.session

import core.option.Option
import core.option.toOption
import app.webview.MutableValue
import io.reactivex.rxjava3.core.Observable

class SessionStore : SessionSource {
    val sessions: MutableValue<Session?> = MutableValue(null)
    override fun observeChanges(): Observable<Option<Session>> =
            sessions.observeChanges().map { getValue() }

    override fun getValue(): Option<Session> = sessions.getValue().toOption()
}
