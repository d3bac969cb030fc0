package net.dorviria.domain.company.team

/**
 * Id of the company team (the team network) the user belongs to; the API's team_network paths
 * take it as a number.
 */
data class TeamId(val rawValue: Long)
