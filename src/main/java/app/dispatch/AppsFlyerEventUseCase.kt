/*
 * Declares a use case with no argument whose Single yields Unit.
 */
package app.dispatch

import app.dispatch5.SingleUseCase

interface AppsFlyerEventUseCase : SingleUseCase<Unit>
