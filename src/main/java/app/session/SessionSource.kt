/*
 * A readable, observable source of the current session, empty when there is none.
 */
package app.session

import core.option.Option
import app.webview.ValueSource

interface SessionSource : ValueSource<Option<Session>>
