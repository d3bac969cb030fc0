package app.requirement.company

import user.settings.SettingRepository

/**
 * Groups the repositories that an event detail view model needs.
 */
class EventDetailDependencies(
    val eventRepository: EventRepository,
    val applicationFlagRepository: SettingRepository
)
