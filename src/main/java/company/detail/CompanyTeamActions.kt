package company.detail

/**
 * Navigation actions for the colleague section of the company page.
 */
internal interface CompanyTeamActions {
    fun showAllColleagues()
    fun openEightTeamAppeal()
}
