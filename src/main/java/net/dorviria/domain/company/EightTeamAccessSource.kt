package net.dorviria.domain.company

/**
 * Where the team plan appeal was opened from; the landing page receives [value] as its
 * access_source query parameter. No caller names a source yet.
 */
enum class EightTeamAccessSource(val value: Int)
