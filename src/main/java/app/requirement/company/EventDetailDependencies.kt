/*
 * Bundles the event repository and user settings, the same two collaborators
 * EventDetailViewModel's constructor takes.
 */
package app.requirement.company

import user.settings.UserSettings

class EventDetailDependencies(
    val eventRepository: EventRepository,
    val applicationFlagRepository: UserSettings
)
