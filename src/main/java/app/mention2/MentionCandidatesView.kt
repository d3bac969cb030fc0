package app.mention2

/**
 * A view dependency for [MentionEditController].
 */
interface MentionCandidatesView {

    /**
     * Clear any candidates displayed and hide the view.
     */
    fun clear()
}
