package app.colleague

import app.display.DisplayCount
import app.webview.ValueSource

/**
 * The number of memos of one person, kept current as memos change.
 */
interface MemoCountStore : ValueSource<DisplayCount>
