package api.client

/**
 * Holds one value as it was handed over: the raw bytes of a response body read whole by
 * [ApiConverterFactory], or the object that an injector wraps.
 */
class ZalmeVoHolder(val value: Any)
