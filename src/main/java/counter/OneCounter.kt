package counter

import base.CounterBase

/**
 * A CounterBase fixed at 1.
 */
class OneCounter() : CounterBase(1)
