/*
 * Distinguishes content that is a company from content that is an event.
 */
package app.tallarex

enum class ContentKind {
    COMPANY,
    EVENT,
}
