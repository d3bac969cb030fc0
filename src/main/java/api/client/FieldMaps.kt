package api.client

/**
 * Extra form fields of a post update, sent through @FieldMap as name-value pairs.
 */
typealias RequestExtras = Map<String, String>

/**
 * Form fields of an OCR result card exchange, sent through @FieldMap as name-value pairs.
 */
typealias ExchangeFields = Map<String, String>
