/*
 * Wraps one MutableValue holding the invitation check status so it can be passed out as a separate
 * reader and writer over the same value.
 */
package app.friendcard

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import scan.InvitationCheckStatus

class ScanStateStorage(
    private val readStore: MutableValue<InvitationCheckStatus>,
) : ValueSource<InvitationCheckStatus>,
    ValueConsumer<InvitationCheckStatus> {
    /**
     * This is an alias of readStore, not a second store.
     */
    private val writeStore = readStore

    override fun accept(value: InvitationCheckStatus) {
        writeStore.accept(value)
    }

    override fun observeChanges() = readStore.observeChanges()

    override fun getValue() = readStore.getValue()
}
