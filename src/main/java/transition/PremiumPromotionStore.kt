/*
 * Declares a ValueSource that supplies an optional Transition2 value.
 */
package transition

import core.option.Option
import app.webview.ValueSource

interface PremiumPromotionStore : ValueSource<Option<Transition2>>
