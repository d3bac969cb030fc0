package updatedcompanies

/**
 * Tap on the footer under the recently updated companies, which opens the full list.
 */
interface UpdatedCompaniesFooterHandler {
    fun onClick()
}
