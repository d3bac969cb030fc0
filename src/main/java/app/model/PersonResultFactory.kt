package app.model

/**
 * Builds the stored people result of a search (a Team row) before any search has filled it.
 */
object PersonResultFactory {

    /** An empty result under [id]: no members and a count of 0. */
    fun createEmpty(id: String): Team = Team(id = id)
}
