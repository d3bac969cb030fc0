package common

/**
 * Base of the display-state holders; kind tells the subclass apart.
 */
open class DisplayStateFactory(val kind: Int)
