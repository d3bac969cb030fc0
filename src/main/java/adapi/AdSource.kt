package adapi

import rz.w_2

/**
 * Wraps a w_2 so it can be handed to AdApiClients as one dependency.
 */
class AdSource(val source: w_2)
