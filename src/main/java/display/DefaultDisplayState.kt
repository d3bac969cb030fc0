/*
 * A DisplayStateFactory built with the argument 1, adding nothing else.
 */
package display

import common.DisplayStateFactory

class DefaultDisplayState : DisplayStateFactory(1)
