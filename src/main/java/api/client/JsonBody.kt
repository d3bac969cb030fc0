package api.client

/**
 * Marks a request body that is written as JSON by Jackson (see [ApiConverterFactory]).
 */
interface JsonBody
