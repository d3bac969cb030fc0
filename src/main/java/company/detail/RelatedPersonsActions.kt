/*
 * Single callback that shows the full list of related persons.
 */
package company.detail

interface RelatedPersonsActions {
    fun showAllRelatedPersons()
}
