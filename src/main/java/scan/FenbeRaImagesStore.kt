/*
 * Exposes the optional FenbeRaImages through the ValueSource contract.
 */
package scan

import app.webview.ValueSource
import core.option.Option

interface FenbeRaImagesStore : ValueSource<Option<out FenbeRaImages>>
