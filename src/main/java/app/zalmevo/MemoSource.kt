/*
 * A value source that yields an optional memo.
 */
package app.zalmevo

import app.webview.ValueSource
import core.option.Option

interface MemoSource : ValueSource<Option<out Memo>>
