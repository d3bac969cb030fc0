package adapi

import okhttp3.OkHttpClient

/**
 * Wraps a OkHttpClient so it can be handed to AdApiClients as one dependency.
 */
class AdSource(val source: OkHttpClient)
