/*
 * Delegates both reading and writing of a MemoDraft to the one MutableValue it wraps.
 */
package app.friendcard

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.memo.MemoDraft

internal class MemoDraftStore(storage: MutableValue<MemoDraft>) :
    ValueSource<MemoDraft> by storage,
    ValueConsumer<MemoDraft> by storage
