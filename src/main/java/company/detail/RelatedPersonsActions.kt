package company.detail

/**
 * Opens the full list of people related to the company.
 */
internal interface RelatedPersonsActions {
    fun showAllRelatedPersons()
}
