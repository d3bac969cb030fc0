/*
 * Callbacks that open the hiring list, or one hiring by id.
 */
package company.detail

interface CompanyHiringActions {
    fun openHiringList()
    fun openHiringDetail(hiringId: String)
}
