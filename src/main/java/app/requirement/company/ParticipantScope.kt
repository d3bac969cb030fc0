/*
 * Two-valued scope, part or all, kept in EventDetail's infoViewState.
 */
package app.requirement.company

enum class ParticipantScope {
    PART,
    ALL,
}
