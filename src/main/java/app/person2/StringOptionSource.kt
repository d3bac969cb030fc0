/*
 * Fixes ValueSupplier's value type to an optional String.
 */
package app.person2

import app.webview.ValueSupplier
import core.option.Option

interface StringOptionSource : ValueSupplier<Option<String>>
