/*
 * Wraps a UserIconBinder so that the public-participant binder can draw user avatars through it.
 */
package app.eventparticipant

import app.factory.UserIconBinder

class ParticipantIconBinder(
    val userIconImageBinder: UserIconBinder
)
