/*
 * Team callbacks: showing all colleagues, and openEightTeamAppeal.
 */
package company.detail

interface CompanyTeamActions {
    fun showAllColleagues()
    fun openEightTeamAppeal()
}
