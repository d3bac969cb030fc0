package app.card

import app.person2.PersonSummary
import pr.MentionCandidate

/**
 * Makes a mention candidate from a person's summary, carrying over its display fields as they are.
 */
fun toMentionCandidate(person: PersonSummary): MentionCandidate = MentionCandidate(
    personId = person.personId,
    fullName = person.name,
    companyName = person.companyName,
    department = person.department,
    title = person.title,
    isLinked = person.isLinked,
)
