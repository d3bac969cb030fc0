package careeractions

/**
 * Receives the request to edit the career summary (the edit button of the career summary section).
 */
interface CareerSummaryListener {
    fun showEditCareerSummary()
}
