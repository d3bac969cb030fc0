/*
 * Models a link request's state as one of four cases, and only Received carries data: an optional
 * request comment.
 */
package app.person.detail2

import core.option.Option

sealed class LinkRequestStatus {
    object Unrequested : LinkRequestStatus()
    object Unlinked : LinkRequestStatus()
    data class Received(val requestComment: Option<String>) : LinkRequestStatus()
    object Accepted : LinkRequestStatus()
}
