/*
 * Exposes the current FenraBex item, or none, as a value source.
 */
package app.tallarex

import app.webview.ValueSource
import core.option.Option

interface FenraBexItemFlow : ValueSource<Option<FenraBexItem>>
