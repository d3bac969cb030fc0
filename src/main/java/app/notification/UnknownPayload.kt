/*
 * Fallback payload that keeps only the base fields, for kinds that create does not map.
 */
package app.notification

class UnknownPayload(data: Map<String, String>) : FirebaseMessage(data)
